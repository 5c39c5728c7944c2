/*
 * Exercises Env's dense and sparse linear algebra, its code descriptions and its licence checkout
 * against results worked out by hand. It also checks that bad input is refused with the package's
 * Error carrying a particular rescode. Tests that need an Env create their own and dispose of it
 * at the end.
 */
package privelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class EnvTest
{
  @Test
  public void gemmAndPotrfMatchResultsWorkedByHand()
  {
    Env env = new Env();
    // C = 2 A B + C, all row-wise: A B = [58 64; 139 154]
    double[] a = { 1, 2, 3, 4, 5, 6 }, b = { 7, 8, 9, 10, 11, 12 }, c = { 1, 0, 0, 1 };
    // With alpha 2 and beta 1 the result is 2*58+1=117, 2*64+0=128, 2*139+0=278 and 2*154+1=309.
    env.gemm(transpose.no, transpose.no, 2, 2, 3, 2.0, a, b, 1.0, c);
    assertArrayEquals(new double[] { 117, 128, 278, 309 }, c, 1e-12);

    // [4 2 2; 2 5 3; 2 3 6] = L L^T with L = [2 0 0; 1 2 0; 1 1 2]; the upper part stays
    double[] m = { 4, 2, 2, 2, 5, 3, 2, 3, 6 };
    env.potrf(uplo.lo, 3, m);
    // Read column by column, the expected array holds L's columns (2,1,1), (-,2,1) and (-,-,2),
    // with the upper entries 2, 2 and 3 left as they were given.
    assertArrayEquals(new double[] { 2, 1, 1, 2, 2, 1, 2, 3, 2 }, m, 1e-12);
    env.dispose();
  }

  @Test
  public void sparseCholeskyAndTriangularSolvesGiveBackTheSolution()
  {
    Env env = new Env();
    // lower triangle of A = [4 1 1; 1 3 0; 1 0 2]; A (1,2,3) = (9,7,7)
    int[] anzc = { 3, 1, 1 }, asubc = { 0, 1, 2, 1, 2 };
    // Column 0 holds rows 0, 1 and 2 at asubc positions 0 to 2, column 1 holds row 1 at position
    // 3, and column 2 holds row 2 at position 4, which matches the starts 0, 3 and 4.
    long[] aptrc = { 0, 3, 4 };
    double[] avalc = { 4, 1, 1, 3, 2 };
    int[][] perm = new int[1][], lnzc = new int[1][], lsubc = new int[1][];
    double[][] diag = new double[1][], lval = new double[1][];
    long[][] lptrc = new long[1][];
    long[] lensubnval = new long[1];
    env.computesparsecholesky(3, 1, 1e-14, anzc, aptrc, asubc, avalc, perm, diag, lnzc, lptrc,
                              lensubnval, lsubc, lval);
    assertEquals(lval[0].length, lensubnval[0]);
    double[] rhs = { 9, 7, 7 }, z = new double[3];
    // The right side is permuted by perm, solved with the factor and then with its transpose, and
    // the permutation is undone to get back x.
    for (int k = 0; k < 3; k++) z[k] = rhs[perm[0][k]];
    env.sparsetriangularsolvedense(transpose.no, lnzc[0], lptrc[0], lsubc[0], lval[0], z);
    env.sparsetriangularsolvedense(transpose.yes, lnzc[0], lptrc[0], lsubc[0], lval[0], z);
    double[] x = new double[3];
    for (int k = 0; k < 3; k++) x[perm[0][k]] = z[k];
    assertArrayEquals(new double[] { 1, 2, 3 }, x, 1e-12);
    assertArrayEquals(new double[3], diag[0], 0.0);
    env.dispose();
  }

  @Test
  public void codeDescriptionNamesTheCode()
  {
    StringBuffer sym = new StringBuffer(), text = new StringBuffer();
    Env.getcodedesc(rescode.err_lau_not_positive_definite, sym, text);
    assertEquals("PRX_ERR_LAU_NOT_POSITIVE_DEFINITE", sym.toString().trim());
    assertTrue(text.toString(), text.toString().contains("not positive definite"));
  }

  @Test
  public void licenceCheckoutIsRefused()
  {
    Env env = new Env();
    env.putlicensewait(1);
    try {
      env.checkoutlicense(feature.pts);
      fail("the licence was checked out");
    } catch (Error e) {
      assertEquals(rescode.err_license, e.getCode());
    }
    env.checkinall();
    env.dispose();
  }

  @Test
  public void invalidInputIsRefused()
  {
    Env env = new Env();
    // Each call pairs by index with a code below. [1 2; 2 1] has eigenvalue -1, m is -1, the
    // sparse matrix puts row 0 in column 1 above the diagonal, and the factor's single diagonal
    // value is 0.
    Runnable[] calls = {
      () -> env.potrf(uplo.lo, 2, new double[] { 1, 2, 2, 1 }),
      () -> env.gemm(transpose.no, transpose.no, -1, 1, 1, 1, new double[1], new double[1], 0,
                     new double[1]),
      () -> env.computesparsecholesky(2, 0, 0, new int[] { 1, 1 }, new long[] { 0, 1 },
                                      new int[] { 1, 0 }, new double[] { 1, 1 }, new int[1][],
                                      new double[1][], new int[1][], new long[1][], null,
                                      new int[1][], new double[1][]),
      () -> env.sparsetriangularsolvedense(transpose.no, new int[] { 1 }, new long[] { 0 },
                                           new int[] { 0 }, new double[] { 0 }, new double[1]),
    };
    rescode[] codes = {
      rescode.err_lau_not_positive_definite, rescode.err_lau_arg_m,
      rescode.err_lau_invalid_sparse_symmetric_matrix, rescode.err_lau_singular_matrix,
    };
    // fail throws an AssertionError, which is not the package's Error, so it escapes the catch and
    // fails the test.
    for (int k = 0; k < calls.length; k++) {
      try {
        calls[k].run();
        fail("call " + k + " was not refused");
      } catch (Error e) {
        assertEquals("call " + k, codes[k], e.getCode());
      }
    }
    env.dispose();
  }
}
