package privelix.fusion;

/**
 * A semidefinite variable: blocks of symmetric matrices over the dimensions conedim1 and conedim2,
 * one task semidefinite variable per block. Its elements are the matrix entries; (i,j) and (j,i)
 * are the same task element.
 */
public class PSDVariable extends ModelVariable implements SymmetricVariable {
  private String name;
  private int firstbarvar;
  private int numbarvar;
  private boolean names_flushed;

  private PSDVariable(PSDVariable v,Model m) {
    super(v,m);
    this.name = v.name;
    this.firstbarvar = v.firstbarvar;
    this.numbarvar = v.numbarvar;
    this.names_flushed = v.names_flushed;
  }

  /**
   * barelm holds the positions of the task elements, block after block, each block its lower
   * triangle column by column. The blocks run in row-major order over the dimensions other than
   * conedim1 and conedim2. The model has just appended the blocks as its last semidefinite
   * variables.
   */
  protected PSDVariable(Model m,String name,int mapidx,int[] shape,int conedim1,int conedim2,long[] barelm) {
    super(m,name,shape,mapidx,null,nativeIndexes(shape,conedim1,conedim2,barelm));
    int n = shape[conedim1];
    this.name = name;
    // Each block holds n(n+1)/2 elements: n 3 gives 6, so 12 entries in barelm make 2 blocks; n 0
    // gives 0 blocks.
    this.numbarvar = n > 0 ? barelm.length / (n*(n+1)/2) : 0;
    // Relies on the blocks being the task's last semidefinite variables.
    this.firstbarvar = m.task_numbarvar() - numbarvar;
    this.names_flushed = false;
  }

  private static long[] nativeIndexes(int[] shape,int conedim1,int conedim2,long[] barelm) {
    int size = 1;
    // size, trisize and the offsets are int arithmetic, so the shape's size must fit in an int.
    for (int d = 0; d < shape.length; ++d) size *= shape[d];
    int n = shape[conedim1];
    int trisize = n*(n+1)/2;
    long[] idxs = new long[size];
    for (int pos = 0; pos < size; ++pos) {
      // Split pos into the block (the other dimensions, row-major) and the matrix entry (a,b).
      int rem = pos, block = 0, blockstride = 1, a = 0, b = 0;
      // Shape {2,3,3} with conedim1 1, conedim2 2 and pos 13 gives b 1, a 1 and block 1.
      for (int d = shape.length-1; d >= 0; --d) {
        int c = rem % shape[d];
        rem /= shape[d];
        if (d == conedim1) a = c;
        else if (d == conedim2) b = c;
        else { block += c*blockstride; blockstride *= shape[d]; }
      }
      // Ordering to i >= j makes (a,b) and (b,a) read the same lower-triangle entry.
      int i = a > b ? a : b;
      int j = a > b ? b : a;
      // Column j of the triangle starts at j*(2n-j+1)/2, so entry (i,j) is at j*(2n-j-1)/2 + i:
      // for n 3, (1,1) is 3 and (2,2) is 5.
      idxs[pos] = -(barelm[block*trisize + j*(2*n-j-1)/2 + i]+1);
    }
    return idxs;
  }

  /**
   * Names are written once; the flag is copied into clones, and an empty name writes nothing.
   */
  protected void flushNames() {
    if (!names_flushed && name.length() > 0) {
      barvarNames(firstbarvar,numbarvar,name);
      names_flushed = true;
    }
  }

  protected ModelVariable clone(Model m) {
    return new PSDVariable(this,m);
  }
}
