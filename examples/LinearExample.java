import java.util.Arrays;

import privelix.fusion.*;

/**
 * A small linear model in Fusion, solved on the stand-in:
 *   maximize 3 x0 + 5 x1
 *   subject to x0 <= 4, 2 x1 <= 12, 3 x0 + 2 x1 <= 18, x >= 0.
 * Its optimum is x = (2, 6) with value 36.
 * Run from the repository root after the build:
 *   java -Djava.library.path=target -cp target/classes examples/LinearExample.java
 */
public class LinearExample
{
  public static void main(String[] args)
  {
    Model M = new Model("wyndor");
    try
    {
      Variable x = M.variable("x", new int[]{ 2, 1 }, Domain.greaterThan(0.0));
      // The triplets (rows 0,1,2,2; columns 0,1,0,1; values 1,2,3,2) form the 3x2 matrix
      // [[1,0],[0,2],[3,2]], so at x = (2,6) the rows read 2, 12 and 18.
      Constraint c = M.constraint("c", new ExprMulLeft(3, 2, new int[]{ 0, 1, 2, 2 }, new int[]{ 0, 1, 0, 1 },
                                                       new double[]{ 1, 2, 3, 2 }, x),
                                  Domain.lessThan(Matrix.dense(3, 1, new double[]{ 4, 12, 18 })));
      // x has shape 2x1, so it is reshaped to a vector of 2 to match the two weights.
      M.objective("profit", ObjectiveSense.Maximize, new ExprInner(x.reshape(new int[]{ 2 }), new double[]{ 3, 5 }));
      M.solve();
      System.out.println("x        = " + Arrays.toString(x.level()));
      System.out.println("duals    = " + Arrays.toString(c.dual()));
      System.out.println("value    = " + M.primalObjValue());
      System.out.println("solution = " + M.getPrimalSolutionStatus());
      System.out.println("problem  = " + M.getProblemStatus());
    }
    finally
    {
      // In finally, so the model is released even when solve or a query throws.
      M.dispose();
    }
  }
}
