package privelix.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FusionLeafTest
{
  @Test
  public void helperRules()
  {
    // Info names are the camelCase of the item constants; an unknown one gives null.
    assertEquals(privelix.dinfitem.intpnt_primal_obj, SolverInfo.getdouinf("intpntPrimalObj"));
    assertEquals(privelix.iinfitem.sim_primal_iter, SolverInfo.getintinf("simPrimalIter"));
    assertEquals(privelix.liinfitem.mio_simplex_iter, SolverInfo.getlintinf("mioSimplexIter"));
    assertNull(SolverInfo.getdouinf("intpnt_primal_obj"));

    // Blocks get consecutive indexes after the earlier blocks.
    LinkedBlocks b = new LinkedBlocks();
    b.alloc(3);
    int k = b.alloc(2);
    int[] idx = new int[3];
    b.get(k, idx, 1);
    assertArrayEquals(new int[] { 0, 3, 4 }, idx);
    assertEquals(4, b.maxidx(k));
    assertEquals(5, b.capacity());

    // Triplets are sorted by row then column, and repeated entries add up.
    int[][] si = new int[1][], sj = new int[1][];
    double[][] sv = new double[1][];
    CommonTools.tripletSort(new int[] { 1, 0, 1 }, new int[] { 0, 2, 0 }, new double[] { 1.5, 2.0, 0.5 },
                            si, sj, sv, 3, 2, 3);
    assertArrayEquals(new int[] { 0, 1 }, si[0]);
    assertArrayEquals(new int[] { 2, 0 }, sj[0]);
    assertArrayEquals(new double[] { 2.0, 2.0 }, sv[0], 0.0);

    assertEquals(2, CommonTools.binarySearchL(new long[] { 1, 4, 7 }, 5));
    try { Utils.Tools.toInt("1.5"); throw new AssertionError(); } catch (ValueConversionError e) { }
  }
}
