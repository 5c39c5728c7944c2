package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * The base of the Expr* classes: keeps the shape; a subclass writes its value onto a WorkStack.
 */
public abstract class BaseExpression implements Expression {
  private int[] shape;

  /**
   * The shape is copied, so later changes to the caller's array do not reach the expression.
   */
  protected BaseExpression(int[] shape) {
    this.shape = Tools.arraycopy(shape);
  }

  public abstract void eval(WorkStack rs,WorkStack ws,WorkStack xs);

  /**
   * Each call starts with new stacks; pop_expr loads the result's fields from rs, which FlatExpr
   * then reads.
   */
  public FlatExpr eval() {
    WorkStack rs = new WorkStack();
    eval(rs,new WorkStack(),new WorkStack());
    rs.pop_expr();
    return new FlatExpr(rs);
  }

  /**
   * A copy, so callers cannot change the expression's shape.
   */
  public int[] getShape() { return Tools.arraycopy(shape); }

  public int getND() { return shape.length; }

  public int getDim(int i) { return shape[i]; }

  /**
   * Product of the dimensions; 1 for a scalar (empty shape).
   */
  public long getSize() {
    long size = 1;
    for (int i = 0; i < shape.length; ++i) size *= shape[i];
    return size;
  }

  /**
   * For an expression that the last pop_expr of ws loaded, the element at each row-major position
   * of a shape of size positions, or -1 where a sparse expression has none.
   */
  protected static int[] elementAt(WorkStack ws,int size) {
    int[] elem = new int[size];
    if (ws.hassp) {
      for (int i = 0; i < size; ++i) elem[i] = -1;
      // Each sparse position must be below size, or the store throws
      // ArrayIndexOutOfBoundsException.
      for (int i = 0; i < ws.nelem; ++i) elem[(int)ws.i64[ws.sp_base+i]] = i;
    }
    else
      for (int i = 0; i < size; ++i) elem[i] = i;
    return elem;
  }

  /**
   * Index of position pos along dimension dim of shape.
   */
  protected static int coord(int[] shape,int pos,int dim) {
    // Shape {2,3,4}, pos 17, dim 1: 17/4 = 4, 4%3 = 1, so 17 is (1,1,1).
    for (int d = shape.length-1; d > dim; --d) pos /= shape[d];
    return pos % shape[dim];
  }
}
