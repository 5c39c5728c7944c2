/*
 * Declares the operations a model variable offers: shape and size queries, setting and reading
 * solution values, switching between continuous and integer, and views that pick, index, slice,
 * reshape, transpose or take diagonals. Each view returns a Variable, so view calls can be
 * chained, and asExpr exposes the variable as an Expression.
 */
package privelix.fusion;

public interface Variable extends Expression {
  public String toString();

  public int numInst();
  public int inst(int i,long[] newidxs,int insercept,long[] libuf);
  public void inst(int i,long[] newidxs);

  public int getND();
  public int[] getShape();
  public Model getModel();
  public long getSize();

  public void setLevel(double[] value);

  public Variable reshape(int[] shape);

  public void set_values(double[] values,boolean islevel);

  /**
   * Reading results through dual, level or values may throw SolutionError; setLevel and set_values
   * declare no checked exception.
   */
  public double[] dual() throws SolutionError;

  public double[] level() throws SolutionError;

  public void values(int which,double[] res,boolean islevel) throws SolutionError;

  public void make_continuous();

  public void make_integer();

  public void makeContinuous();

  public void makeInteger();

  public Variable transpose();

  public Variable pick(int[] perm,int[] idx,int[] size);
  public Variable pick(int[] perm,int[] idx);
  public Variable pick(int[][] idx);

  public Variable pick(int[] idx);

  public Variable antidiag();
  public Variable antidiag(int offset);

  public Variable diag();
  public Variable diag(int offset);

  public Variable index(int[] idx);
  public Variable index(int i0,int i1,int i2);
  public Variable index(int i0,int i1);
  public Variable index(int idx);

  public Variable slice(int[] first, int[] last);
  public Variable slice(int first, int last);

  public Expression asExpr();
}
