package privelix;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Every public method here copies Java arrays into little-endian direct buffers and passes them,
 * together with native_task, to a native method. Result arrays are copied back from their buffers
 * afterward. The methods are synchronized, so calls on one Task run one at a time.
 */
final public class Task implements Closeable
{
  /**
   * This handle is passed as the first argument to every native call of this object.
   */
  long native_task;

  /**
   * Any of the four weight buffers may be null, because primalrepair passes null for a null weight
   * array.
   */
  private native void p_primalrepair(
    long primrep_task,
    DoubleBuffer primrep_wlc,
    DoubleBuffer primrep_wuc,
    DoubleBuffer primrep_wlx,
    DoubleBuffer primrep_wux
  ) throws Error;

  /**
   * 
   * Attempts to repair a primal infeasible optimization problem
   * by adjusting the bounds on the constraints and variables.
   * 
   * @param wlc Weights associated with relaxing lower bound on the constraints. May be null.
   * @param wuc Weights associated with relaxing upper bound on the constraints. May be null.
   * @param wlx Weights associated with relaxing lower bound on the variables. May be null.
   * @param wux Weights associated with relaxing upper bound on the variables. May be null.
   * 
   */
  public synchronized void primalrepair(
    double[] wlc,
    double[] wuc,
    double[] wlx,
    double[] wux
  ) throws Error


  {
    DoubleBuffer buf_primrep_wlc = null;


    if (wlc != null)
    {
      // The size is in bytes, 8 per double, so 3 weights take 24 bytes. For lengths above
      // 268435455 the product overflows int, and allocateDirect throws IllegalArgumentException
      // before any length check below runs.
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wlc.length);
      // The byte order must be set on _bb before asDoubleBuffer is called, because the view takes
      // the order the byte buffer has at that moment. Every buffer in this class is made
      // little-endian the same way.
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wlc = wlc == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wlc != null)
    {
      buf_primrep_wlc.position(0);
      buf_primrep_wlc.put(wlc);
    }


    DoubleBuffer buf_primrep_wuc = null;


    if (wuc != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wuc.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wuc = wuc == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wuc != null)
    {
      buf_primrep_wuc.position(0);
      buf_primrep_wuc.put(wuc);
    }


    DoubleBuffer buf_primrep_wlx = null;


    if (wlx != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wlx.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wlx = wlx == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wlx != null)
    {
      buf_primrep_wlx.position(0);
      buf_primrep_wlx.put(wlx);
    }


    DoubleBuffer buf_primrep_wux = null;


    if (wux != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wux.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wux = wux == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wux != null)
    {
      buf_primrep_wux.position(0);
      buf_primrep_wux.put(wux);
    }



    // The weights are copied into direct buffers before these checks, so a short array is refused
    // only after its buffer is allocated. Only arrays shorter than the constraint or variable
    // count are refused. A longer array passes, and its whole buffer goes to the native call. A
    // null array skips both the copy and the check and reaches the native call as null.
    if (wlc != null && wlc.length < (int) getnumcon())
    {
      throw new ArrayLengthException("primalrepair","wlc");
    }

    if (wuc != null && wuc.length < (int) getnumcon())
    {
      throw new ArrayLengthException("primalrepair","wuc");
    }

    if (wlx != null && wlx.length < (int) getnumvar())
    {
      throw new ArrayLengthException("primalrepair","wlx");
    }

    if (wux != null && wux.length < (int) getnumvar())
    {
      throw new ArrayLengthException("primalrepair","wux");
    }
    // The native call receives the buffers, not the arrays, so later changes to the weight arrays
    // do not reach it.
    p_primalrepair
    (
    native_task,
      buf_primrep_wlc,
      buf_primrep_wuc,
      buf_primrep_wlx,
      buf_primrep_wux
    );

  }

  private native void p_primalsensitivity(
    long primsen_task,
    int primsen_numi,
    IntBuffer primsen_subi,
    IntBuffer primsen_marki,
    int primsen_numj,
    IntBuffer primsen_subj,
    IntBuffer primsen_markj,
    DoubleBuffer primsen_leftpricei,
    DoubleBuffer primsen_rightpricei,
    DoubleBuffer primsen_leftrangei,
    DoubleBuffer primsen_rightrangei,
    DoubleBuffer primsen_leftpricej,
    DoubleBuffer primsen_rightpricej,
    DoubleBuffer primsen_leftrangej,
    DoubleBuffer primsen_rightrangej
  ) throws Error;

  /**
   * 
   * Perform sensitivity analysis on the upper and lower bounds of
   * constraints and variables.
   * 
   * 
   * @param subi Indexes of constraints to analyze.
   * @param marki `mark`: L='Left', R='Right'.
   * @param subj Indexes of variables to analyze.
   * @param markj `mark`: L='Left', R='Right'.
   * @param leftpricei Left derivative `[privelix.DPARAM_SENSITIVITY_TYPE]` of the objective w.r.t. the perturbation.
   * @param rightpricei Right derivative `[privelix.DPARAM_SENSITIVITY_TYPE]` of the objective w.r.t. the perturbation.
   * @param leftrangei Left end of the interval for which the basis is stable `[privelix.DPARAM_SENSITIVITY_TYPE]`.
   * @param rightrangei Right end of the interval for which the basis is stable `[privelix.DPARAM_SENSITIVITY_TYPE]`.
   * @param leftpricej Left derivative `[privelix.DPARAM_SENSITIVITY_TYPE]` of the objective w.r.t. the perturbation.
   * @param rightpricej Right derivative `[privelix.DPARAM_SENSITIVITY_TYPE]` of the objective w.r.t. the perturbation.
   * @param leftrangej Left end of the interval for which the basis is stable `[privelix.DPARAM_SENSITIVITY_TYPE]`.
   * @param rightrangej Right end of the interval for which the basis is stable `[privelix.DPARAM_SENSITIVITY_TYPE]`.
   * 
   */
  public synchronized void primalsensitivity(
    int[] subi,
    mark[] marki,
    int[] subj,
    mark[] markj,
    double[] leftpricei,
    double[] rightpricei,
    double[] leftrangei,
    double[] rightrangei,
    double[] leftpricej,
    double[] rightpricej,
    double[] leftrangej,
    double[] rightrangej
  ) throws Error


  {
    // numi is taken from subi, and marki must have the same length. For example, subi {4, 7} with
    // two marks gives numi 2. If both are null, numi is 0 and this check passes, but the null test
    // on subi below then throws.
    int numi_tmp = (int) (subi == null ? 0 : subi.length );


    if (numi_tmp != (int) (marki == null ? 0 : marki.length) )
    {
      throw new ArrayLengthException("primalsensitivity","numi");
    }
    final int primsen_numi = numi_tmp;


    if (subi == null) throw new NullPointerException("Argument subi must not be null");
    IntBuffer buf_primsen_subi = null;


    if (subi != null)
    {
      // Ints take 4 bytes each, so two indexes take 8 bytes.
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subi.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_subi = subi == null ? null : _bb.asIntBuffer();
    }


    if (buf_primsen_subi != null)
    {
      buf_primsen_subi.position(0);
      buf_primsen_subi.put(subi);
    }


    // A null marki gets this far only when subi is empty, because any other subi length already
    // fails the count check above.
    if (marki == null) throw new NullPointerException("Argument marki must not be null");
    IntBuffer buf_primsen_marki = null;


    if (marki != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*marki.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_marki = _bb.asIntBuffer();
    }


    if (buf_primsen_marki != null)
    {
      buf_primsen_marki.position(0);
      // Each mark is stored as the int from getValue, so a null element in marki throws
      // NullPointerException here.
      for (int _tmpidx_marki = 0; _tmpidx_marki < marki.length; ++_tmpidx_marki)
          buf_primsen_marki.put(marki[_tmpidx_marki].getValue());
    }


    int numj_tmp = (int) (subj == null ? 0 : subj.length );


    // subj and markj follow the same rule: they must have equal lengths, and that length becomes
    // numj.
    if (numj_tmp != (int) (markj == null ? 0 : markj.length) )
    {
      throw new ArrayLengthException("primalsensitivity","numj");
    }
    final int primsen_numj = numj_tmp;


    if (subj == null) throw new NullPointerException("Argument subj must not be null");
    IntBuffer buf_primsen_subj = null;


    if (subj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_subj = subj == null ? null : _bb.asIntBuffer();
    }


    if (buf_primsen_subj != null)
    {
      buf_primsen_subj.position(0);
      buf_primsen_subj.put(subj);
    }


    if (markj == null) throw new NullPointerException("Argument markj must not be null");
    IntBuffer buf_primsen_markj = null;


    if (markj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*markj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_markj = _bb.asIntBuffer();
    }


    if (buf_primsen_markj != null)
    {
      buf_primsen_markj.position(0);
      for (int _tmpidx_markj = 0; _tmpidx_markj < markj.length; ++_tmpidx_markj)
          buf_primsen_markj.put(markj[_tmpidx_markj].getValue());
    }


    // The eight result buffers are only allocated, not filled. A new direct buffer starts as
    // zeros, and the native call writes into it. A null result array stays null and is neither
    // passed as memory nor copied back.
    DoubleBuffer buf_primsen_leftpricei = null;


    if (leftpricei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftpricei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftpricei = leftpricei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightpricei = null;


    if (rightpricei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightpricei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightpricei = rightpricei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_leftrangei = null;


    if (leftrangei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftrangei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftrangei = leftrangei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightrangei = null;


    if (rightrangei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightrangei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightrangei = rightrangei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_leftpricej = null;


    if (leftpricej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftpricej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftpricej = leftpricej == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightpricej = null;


    if (rightpricej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightpricej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightpricej = rightpricej == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_leftrangej = null;


    if (leftrangej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftrangej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftrangej = leftrangej == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightrangej = null;


    if (rightrangej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightrangej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightrangej = rightrangej == null ? null : _bb.asDoubleBuffer();
    }



    // A result array must hold at least numi entries, or numj for the j arrays. A longer array is
    // accepted, and its buffer covers the array's full length.
    if (leftpricei != null && leftpricei.length < (int) primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","leftpricei");
    }

    if (rightpricei != null && rightpricei.length < (int) primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","rightpricei");
    }

    if (leftrangei != null && leftrangei.length < (int) primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","leftrangei");
    }

    if (rightrangei != null && rightrangei.length < (int) primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","rightrangei");
    }

    if (leftpricej != null && leftpricej.length < (int) primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","leftpricej");
    }

    if (rightpricej != null && rightpricej.length < (int) primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","rightpricej");
    }

    if (leftrangej != null && leftrangej.length < (int) primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","leftrangej");
    }

    if (rightrangej != null && rightrangej.length < (int) primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","rightrangej");
    }
    p_primalsensitivity
    (
    native_task,
      primsen_numi,
      buf_primsen_subi,
      buf_primsen_marki,
      primsen_numj,
      buf_primsen_subj,
      buf_primsen_markj,
      buf_primsen_leftpricei,
      buf_primsen_rightpricei,
      buf_primsen_leftrangei,
      buf_primsen_rightrangei,
      buf_primsen_leftpricej,
      buf_primsen_rightpricej,
      buf_primsen_leftrangej,
      buf_primsen_rightrangej
    );

    // Results are copied back only after the native call returns. get fills the whole array
    // because each buffer was sized from that same array. If the native call throws, no result
    // array is changed.
    if (buf_primsen_rightrangej != null)
    {
      buf_primsen_rightrangej.position(0);
      buf_primsen_rightrangej.get(rightrangej);
    }

    if (buf_primsen_leftrangej != null)
    {
      buf_primsen_leftrangej.position(0);
      buf_primsen_leftrangej.get(leftrangej);
    }

    if (buf_primsen_rightpricej != null)
    {
      buf_primsen_rightpricej.position(0);
      buf_primsen_rightpricej.get(rightpricej);
    }

    if (buf_primsen_leftpricej != null)
    {
      buf_primsen_leftpricej.position(0);
      buf_primsen_leftpricej.get(leftpricej);
    }

    if (buf_primsen_rightrangei != null)
    {
      buf_primsen_rightrangei.position(0);
      buf_primsen_rightrangei.get(rightrangei);
    }

    if (buf_primsen_leftrangei != null)
    {
      buf_primsen_leftrangei.position(0);
      buf_primsen_leftrangei.get(leftrangei);
    }

    if (buf_primsen_rightpricei != null)
    {
      buf_primsen_rightpricei.position(0);
      buf_primsen_rightpricei.get(rightpricei);
    }

    if (buf_primsen_leftpricei != null)
    {
      buf_primsen_leftpricei.position(0);
      buf_primsen_leftpricei.get(leftpricei);
    }

  }

  private native void p_putacol(
    long task_,
    int j_,
    int nzj_,
    IntBuffer subj_,
    DoubleBuffer valj_
  ) throws Error;

  /**
   * 
   * Replaces all coefficients in one column of :math:`\tilde A`.
   * 
   * @param j Column index.
   * @param subj Column subscripts.
   * @param valj Column coefficients.
   * 
   */
  public synchronized void putacol(int j,
                      int[] subj,
                      double[] valj) throws Error {
    // nzj comes from subj, and valj must match it. For example, subj {0, 2} with valj {1.5, -1.0}
    // gives nzj 2. The error names the count, nzj, rather than either array.
    int nzj_tmp = (int) (subj == null ? 0 : subj.length );


    if (nzj_tmp != (int) (valj == null ? 0 : valj.length) )
    {
      throw new ArrayLengthException("putacol","nzj");
    }
    final int nzj = nzj_tmp;


    if (subj == null) throw new NullPointerException("Argument subj must not be null");
    IntBuffer buf_subj = null;


    if (subj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_subj = subj == null ? null : _bb.asIntBuffer();
    }


    if (buf_subj != null)
    {
      buf_subj.position(0);
      buf_subj.put(subj);
    }


    // A null valj gets this far only when subj is empty, because otherwise the count check above
    // throws first.
    if (valj == null) throw new NullPointerException("Argument valj must not be null");
    DoubleBuffer buf_valj = null;


    if (valj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*valj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_valj = valj == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_valj != null)
    {
      buf_valj.position(0);
      buf_valj.put(valj);
    }


    // The column index j is passed through without a check here.
    p_putacol(native_task, j, nzj, buf_subj, buf_valj);

  }

  private native void p_putacollist(
    long task_,
    int num_,
    IntBuffer sub_,
    IntBuffer ptrb_,
    IntBuffer ptre_,
    IntBuffer asub_,
    DoubleBuffer aval_
  ) throws Error;

  public synchronized void putacollist(
    int[] sub,
    int[] ptrb,
    int[] ptre,
    int[] asub,
    double[] aval
  ) throws Error


  {
    // num comes from sub, and ptrb and ptre must both have that length. Here asub and aval are
    // compared neither with num nor with each other.
    int num_tmp = (int) (sub == null ? 0 : sub.length )
    ;

    if (num_tmp != (int) (ptrb == null ? 0 : ptrb.length)  )
    {
      throw new ArrayLengthException("putacollist","num");
    }
    if (num_tmp != (int) (ptre == null ? 0 : ptre.length)  )
    {
      throw new ArrayLengthException("putacollist","num");
    }
    final int num = num_tmp;


    if (sub == null) throw new NullPointerException("Argument sub must not be null");
    IntBuffer buf_sub = null;


    if (sub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*sub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_sub = sub == null ? null : _bb.asIntBuffer();
    }


    if (buf_sub != null)
    {
      buf_sub.position(0);
      buf_sub.put(sub);
    }


    if (ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
    IntBuffer buf_ptrb = null;


    if (ptrb != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptrb.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptrb = ptrb == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptrb != null)
    {
      buf_ptrb.position(0);
      buf_ptrb.put(ptrb);
    }


    if (ptre == null) throw new NullPointerException("Argument ptre must not be null");
    IntBuffer buf_ptre = null;


    if (ptre != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptre.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptre = ptre == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptre != null)
    {
      buf_ptre.position(0);
      buf_ptre.put(ptre);
    }


    if (asub == null) throw new NullPointerException("Argument asub must not be null");
    IntBuffer buf_asub = null;


    if (asub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*asub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_asub = asub == null ? null : _bb.asIntBuffer();
    }


    if (buf_asub != null)
    {
      buf_asub.position(0);
      buf_asub.put(asub);
    }


    if (aval == null) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer buf_aval = null;


    if (aval != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*aval.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_aval = aval == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_aval != null)
    {
      buf_aval.position(0);
      buf_aval.put(aval);
    }


    p_putacollist(native_task, num, buf_sub, buf_ptrb, buf_ptre, buf_asub, buf_aval);

  }

  private native void p_putacolslice(
    long task_,
    int first_,
    int last_,
    IntBuffer ptrb_,
    IntBuffer ptre_,
    IntBuffer asub_,
    DoubleBuffer aval_
  ) throws Error;

  /**
   * This overload checks no lengths. first and last go through as given, and each array only has
   * to be non-null.
   */
  public synchronized void putacolslice(
    int first,
    int last,
    int[] ptrb,
    int[] ptre,
    int[] asub,
    double[] aval
  ) throws Error


  {
    if (ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
    IntBuffer buf_ptrb = null;


    if (ptrb != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptrb.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptrb = ptrb == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptrb != null)
    {
      buf_ptrb.position(0);
      buf_ptrb.put(ptrb);
    }


    if (ptre == null) throw new NullPointerException("Argument ptre must not be null");
    IntBuffer buf_ptre = null;


    if (ptre != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptre.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptre = ptre == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptre != null)
    {
      buf_ptre.position(0);
      buf_ptre.put(ptre);
    }


    if (asub == null) throw new NullPointerException("Argument asub must not be null");
    IntBuffer buf_asub = null;


    if (asub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*asub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_asub = asub == null ? null : _bb.asIntBuffer();
    }


    if (buf_asub != null)
    {
      buf_asub.position(0);
      buf_asub.put(asub);
    }


    if (aval == null) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer buf_aval = null;


    if (aval != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*aval.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_aval = aval == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_aval != null)
    {
      buf_aval.position(0);
      buf_aval.put(aval);
    }


    p_putacolslice(native_task, first, last, buf_ptrb, buf_ptre, buf_asub, buf_aval);

  }

  private native void p_putacolslice64(
    long task_,
    int first_,
    int last_,
    LongBuffer ptrb_,
    LongBuffer ptre_,
    IntBuffer asub_,
    DoubleBuffer aval_
  ) throws Error;

  /**
   * This overload works like the int one, except that ptrb and ptre are longs and take 8 bytes per
   * entry. asub stays int and aval stays double, and it calls p_putacolslice64.
   */
  public synchronized void putacolslice(
    int first,
    int last,
    long[] ptrb,
    long[] ptre,
    int[] asub,
    double[] aval
  ) throws Error


  {
    if (ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
    LongBuffer buf_ptrb = null;


    if (ptrb != null)
    {
      // Longs take 8 bytes each, so 4 entries take 32 bytes.
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*ptrb.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptrb = ptrb == null ? null : _bb.asLongBuffer();
    }


    if (buf_ptrb != null)
    {
      buf_ptrb.position(0);
      buf_ptrb.put(ptrb);
    }


    if (ptre == null) throw new NullPointerException("Argument ptre must not be null");
    LongBuffer buf_ptre = null;


    if (ptre != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*ptre.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptre = ptre == null ? null : _bb.asLongBuffer();
    }


    if (buf_ptre != null)
    {
      buf_ptre.position(0);
      buf_ptre.put(ptre);
    }


    if (asub == null) throw new NullPointerException("Argument asub must not be null");
    IntBuffer buf_asub = null;


    if (asub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*asub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_asub = asub == null ? null : _bb.asIntBuffer();
    }


    if (buf_asub != null)
    {
      buf_asub.position(0);
      buf_asub.put(asub);
    }


    if (aval == null) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer buf_aval = null;


    if (aval != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*aval.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_aval = aval == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_aval != null)
    {
      buf_aval.position(0);
      buf_aval.put(aval);
    }


    p_putacolslice64(native_task, first, last, buf_ptrb, buf_ptre, buf_asub, buf_aval);

  }

  private native void p_putaij(
    long task_,
    int i_,
    int j_,
    double alpha_
  ) throws Error;

  /**
   * 
   * Changes a single value in the linear coefficient matrix.
   * 
   * @param i Constraint index.
   * @param j Variable index.
   * @param alpha New coefficient.
   * 
   */
  public synchronized void putaij(
    int i,
    int j,
    double alpha
  ) throws Error


  {
    // The single coefficient is passed straight through, and i and j are not checked here.
    p_putaij(native_task,i,j,alpha);

  }

  private native void p_putaijlist64(
    long task_,
    long num_,
    IntBuffer subi_,
    IntBuffer subj_,
    DoubleBuffer valij_
  ) throws Error;

  /**
   * 
   * Changes one or more entries in the constraint matrix.
   * 
   * @param subi Constraint subscripts.
   * @param subj Variable subscripts.
   * @param valij Changes in constraint coefficients.
   * 
   */
  public synchronized void putaijlist(
    int[] subi,
    int[] subj,
    double[] valij
  ) throws Error


  {
    // The count is kept as a long to match the num parameter of p_putaijlist64, although array
    // lengths are ints. The length errors name the native routine, putaijlist64.
    long num_tmp = (long) (subi == null ? 0 : subi.length )
    ;

    if (num_tmp != (long) (subj == null ? 0 : subj.length)  )
    {
      throw new ArrayLengthException("putaijlist64","num");
    }
    if (num_tmp != (long) (valij == null ? 0 : valij.length)  )
    {
      throw new ArrayLengthException("putaijlist64","num");
    }
    final long num = num_tmp;


    if (subi == null) throw new NullPointerException("Argument subi must not be null");
    IntBuffer buf_subi = null;


    if (subi != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subi.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_subi = subi == null ? null : _bb.asIntBuffer();
    }


    if (buf_subi != null)
    {
      buf_subi.position(0);
      buf_subi.put(subi);
    }


    if (subj == null) throw new NullPointerException("Argument subj must not be null");
    IntBuffer buf_subj = null;


    if (subj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_subj = subj == null ? null : _bb.asIntBuffer();
    }


    if (buf_subj != null)
    {
      buf_subj.position(0);
      buf_subj.put(subj);
    }


    // A null valij gets this far only when subi and subj are both empty, because any other length
    // mismatch throws above.
    if (valij == null) throw new NullPointerException("Argument valij must not be null");
    DoubleBuffer buf_valij = null;


    if (valij != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*valij.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_valij = valij == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_valij != null)
    {
      buf_valij.position(0);
      buf_valij.put(valij);
    }


    p_putaijlist64(native_task, num, buf_subi, buf_subj, buf_valij);

  }

}
