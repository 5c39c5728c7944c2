/*
 * Turns the child's result on src into a dense expression: with a sparsity pattern, every position
 * of the shape becomes an element, and positions without a sparse element get constant 0 and no
 * terms. The header is rebuilt with the flag cleared and the element count set to the shape size.
 * A result without sparsity is left as it is.
 */
package privelix.fusion;

import privelix.fusion.Utils.Tools;

public class ExprDense extends BaseExpression {
  private Expression expr;

  public ExprDense (Expression expr)
  { 
    super(expr.getShape());
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack src,WorkStack dst,WorkStack ws)
  { 
    expr.eval(src,dst,ws);
    src.peek_expr();
  
    if (src.hassp)
    {   // remove sparsity of top expression
      final int  nd    = src.nd, 
                 nnz   = src.nnz, 
                 nelem = src.nelem,
                 sp    = src.sp_base;

      int[] shape = new int[nd];
      Tools.arraycopy(src.i32,src.shape_base,shape,0,nd);
      int size = (int)Set.size(shape); /* Number of elements after flatten */

      // Pops the header: sparsity flag, term count, element count, the nd shape entries and nd.
      src.popi32(4+nd);
    
      // sparsity pattern covers all elements
      if (size == nelem)
      {                                                                 
        src.popi64(nelem);
        src.pushi32(0);
        src.pushi32(nnz);
        src.pushi32(nelem);
        
        int tmp = src.alloci32(nd);
        
        for (int i = 0; i < nd; ++i) src.i32[tmp+i] = shape[i];
        
        src.pushi32(nd);
        src.peek_expr();
      }
      else  /* size > nelem */
      {
        {                                        
          // The old ptr and constants are copied to ws first, since the larger arrays allocated
          // next on src can occupy the space they are popped from.
          int ptr_ws   = ws.alloci32(size+1),
              bfix_ws  = ws.allocf64(size);
          int[] i32_ws = ws.i32;
          double[] f64_ws = ws.f64;
          
          // get expression at src
          Tools.arraycopy(src.f64, src.bfix_base, f64_ws, bfix_ws, nelem);
          Tools.arraycopy(src.i32, src.ptr_base, i32_ws, ptr_ws, nelem+1);

          // strip sparsity
          src.popi32(nelem+1);
          src.popf64(nelem); 
          
          final int     ptr  = src.alloci32(size+1),
              bfix = src.allocf64(size);
          final double[] f64_X = src.f64;
          final int[] i32_X = src.i32;
          final long[] i64_X = src.i64;

          i32_X[ptr] = 0;
          if (nelem > 0)
          {
            // Sparsity indices are matched in increasing order. ptr[i+1] takes the old ptr end of
            // the last sparse element at or before i, so filler elements get empty term ranges.
            // Example with shape 4, sparsity 1,3 and old ptr 0,2,3: the new ptr is 0,0,2,2,3.
            for (int i = 0, k = 0; i < size; ++i) 
            {                    
              if (k < nelem && i64_X[sp+k] == i)  
              { f64_X[bfix + i] = f64_ws[bfix_ws+k]; k++; }
              else                          
                f64_X[bfix + i] = 0;

              i32_X[ptr + i + 1] = i32_ws[ptr_ws+k];
            }
          }
          else
          {
            for (int i = 0; i < size; ++i) { f64_X[bfix + i] = 0; i32_X[ptr + i + 1] = 0; }
          }

          // The sparsity indices are popped only after the loop has read them.
          src.popi64(nelem);
          src.pushi32(0);
          src.pushi32(nnz);
          src.pushi32(size);
        
        // push shape
        for (int i = 0; i < nd; ++i) src.pushi32(shape[i]);
          
        src.pushi32(nd);
        } // block
      } // else
      src.peek_expr();
    } // hassp
    
    ws.clear();
  }

  @Override public String toString() 
  { return new Utils.StringBuffer().a("ExprDense(").a(expr.toString()).a(")").toString(); }

} // Class ExprDense
