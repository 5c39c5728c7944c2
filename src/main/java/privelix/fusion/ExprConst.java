package privelix.fusion;

import privelix.fusion.Utils.Tools;

/** A constant expression, either dense or given by values at a list of sparsity indexes. */
 
public class ExprConst extends BaseExpression {
  private   long []sparsity; /* sparsity pattern or null. */
  private   double [] bfix;         /* constant values. */

  public ExprConst(int[] shape,
                   long[] sparsityIdx, /* May be null in which case the values are dense. */
                   double[] value)
  {
    super(shape);
    
    this.bfix     = Tools.arraycopy(value);
    this.sparsity = null != sparsityIdx ? Tools.arraycopy(sparsityIdx) : null;

    validate(shape,value,sparsityIdx);
  }

  public ExprConst(int[] shape, 
                   long[] sparsityIdx,
                   double value)
  {
    super(shape);
    // A null sparsity means a dense value, one per element of the shape.
    long n = null == sparsityIdx ? Set.size(shape) : sparsityIdx.length;
    double[] value_ = new double[(int)n];
    for (int i = 0; i < n; ++i) value_[i] = value;
    this.bfix = value_;
    
    this.sparsity = null != sparsityIdx ? Tools.arraycopy(sparsityIdx) : null;

    validate(shape,this.bfix,sparsityIdx);
  }

  @Override public void eval(WorkStack ws,WorkStack dst,WorkStack ptr) {
    int[] shape = getShape();
    int    len_bfix = bfix.length;
    // A sparsity list that covers every element is treated as dense in the flag.
    boolean has_sparsity = sparsity != null && sparsity.length < Set.size(shape);
    
    // The pointer array is reserved before the header is pushed, and every entry is set to 0 at
    // the end because a constant has no terms.
    int  ptr_src   = ws.alloci32(len_bfix+1);
    
    // The header is pushed in reverse of its read order, with the number of dimensions ending on
    // top.
    ws.pushi32(has_sparsity ? 1 : 0);  // sparsity flag
    ws.pushi32(0);                     // no non-zeros
    ws.pushi32(len_bfix);              // num. exp.
    for (int i = 0, l = shape.length; i < l; ++i) ws.pushi32(shape[i]); 
    ws.pushi32(shape.length);          // number of dimensions
    // Sparsity indices are pushed only when the flag is 1; they are omitted when they cover the
    // whole shape.
    if (has_sparsity) 
    {
      int sp_base = ws.alloci64(sparsity.length);
      long[] i64 = ws.i64;
      for (int i = 0, l = sparsity.length; i < l; ++i) i64[sp_base+i] = sparsity[i];
    }
    int tmp = ws.allocf64(bfix.length);
    
    double[] f64 = ws.f64;
    for (int i = 0, l = bfix.length; i < l; ++i) f64[tmp+i] = bfix[i];
    
    int[] i32 = ws.i32;
    for (int i = 0; i < len_bfix+1; ++i) i32[ptr_src+i] = 0;
  } 
  
  private static void validate (int[] shape, double[] value, long[] sps) 
  { 
    long n = Set.size(shape);
    
    if (null != sps) 
    {                
      if (sps.length != value.length) 
        throw new LengthError("Mismatching data lengths");
      
      // Indices must fall in the range [0, size of shape).
      for (int i = 0; i < sps.length; ++i)
        if (sps[i] < 0 || sps[i] >= n) 
          throw new IndexError("Invalid sparsity index");
    } 
    else 
    {
      if (value.length != n)     
        throw new LengthError("Mismatching data length");
    }
  }

  @Override public String toString() { return "ExprConst()"; }
} // class ExprConst
