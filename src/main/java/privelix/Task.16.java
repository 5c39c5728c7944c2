package privelix;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

/**
 * A PRIVELIX task.
 */
public final class Task implements Closeable {
  /**
   * Opaque handle to the native task. Every public method passes it as the first argument to a
   * native call, and all of them are synchronized, so calls on one Task never overlap.
   */
  long native_task;

  /**
   * Replaces a slice of coefficients in the objective.
   * 
   * Replaces a slice of coefficients in the linear objective vector $c$.
   * 
   * @param first the index of the first coefficient in the slice
   * @param last the index of the last coefficient in the slice plus one
   * @param c the coefficient values
   * @throws privelix.Error
   */
  public synchronized void putcslice(int first, int last, double[] c) throws Error {
    if (c == null)
      throw new NullPointerException("Argument slice must not be null");
    DoubleBuffer c_buf = null;
    if (c != null) {
      // A direct buffer is used because its memory lies outside the Java heap, where native code
      // can address it. Each double takes 8 bytes, so 3 coefficients need 24 bytes. The size is
      // computed in int arithmetic, so from 268,435,456 elements it wraps negative and
      // allocateDirect throws.
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(c));
      // The byte order is set on the backing buffer before asDoubleBuffer is called, because a
      // view buffer fixes its byte order when it is created. If these steps were swapped, the view
      // would keep the default big-endian order.
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      c_buf = c == null ? null : tmpbb.asDoubleBuffer();
    }
    if (c_buf != null) {
      // The copy fills from index 0. After put, the position rests at the array length, not at 0.
      c_buf.position(0);
      c_buf.put(c);
    }
    // The array is copied before this check runs. An array longer than the slice is accepted, and
    // only a shorter one fails. With first = 2 and last = 5, at least 3 values are needed; with
    // first == last, an empty array passes.
    if (c != null && c.length < last - first)
      throw new ArrayLengthException("putcslice", "slice");

    p_putcslice(native_task, first, last, c_buf);
  }

  private native void p_putcslice(long task_, int first, int last, DoubleBuffer c) throws Error;

  /**
   * Sets a double parameter.
   * 
   * Sets a double parameter.
   * 
   * @param param which parameter.
   * @param parvalue parameter value.
   * @throws privelix.Error
   */
  public synchronized void putdouparam(dparam param, double parvalue) throws Error {
    // getValue supplies the int code that the native layer receives. A null param throws
    // NullPointerException before any native call.
    p_putdouparam(native_task, param.getValue(), parvalue);
  }

  private native void p_putdouparam(long task_, int param, double parvalue) throws Error;

  /**
   * Sets an integer parameter.
   * 
   * Sets an integer parameter.
   * 
   * @param param which parameter.
   * @param parvalue parameter value.
   * @throws privelix.Error
   */
  public synchronized void putintparam(iparam param, int parvalue) throws Error {
    p_putintparam(native_task, param.getValue(), parvalue);
  }

  private native void p_putintparam(long task_, int param, int parvalue) throws Error;

  /**
   * Sets the number of preallocated non-zero entries in A.
   * 
   * @param maxnumanz
   * @throws privelix.Error
   */
  public synchronized void putmaxnumanz(long maxnumanz) throws Error {
    // maxnumanz is a long, unlike the int hints for constraints and variables, so the preallocated
    // nonzero count can exceed the int range.
    p_putmaxnumanz(native_task, maxnumanz);
  }

  private native void p_putmaxnumanz(long task_, long maxnumanz) throws Error;

  /**
   * Sets the number of preallocated symmetric matrix variables.
   * 
   * @param hint the estimated number
   * @throws privelix.Error
   */
  public synchronized void putmaxnumbarvar(int hint) throws Error {
    p_putmaxnumbarvar(native_task, hint);
  }

  private native void p_putmaxnumbarvar(long task_, int hint) throws Error;

  /**
   * Sets the number of preallocated constraints in the optimization task.
   * 
   * Sets the number of preallocated constraints in the optimization task.
   * 
   * @param hint The estimated size
   * @throws privelix.Error
   */
  public synchronized void putmaxnumcon(int hint) throws Error {
    p_putmaxnumcon(native_task, hint);
  }

  private native void p_putmaxnumcon(long task_, int hint) throws Error;

  /**
   * Sets the number of preallocated conic constraints in the optimization task.
   * 
   * Sets the number of preallocated conic constraints in the optimization task.
   * 
   * @param hint The estimated number
   * @throws privelix.Error
   */
  public synchronized void putmaxnumcone(int hint) throws Error {
    p_putmaxnumcone(native_task, hint);
  }

  private native void p_putmaxnumcone(long task_, int hint) throws Error;

  /**
   * Sets the number of preallocated non-zero entries in quadratic terms.
   * 
   * @param maxnumqnz
   * @throws privelix.Error
   */
  public synchronized void putmaxnumqnz(long maxnumqnz) throws Error {
    // This count is a long as well, so it can exceed the int range.
    p_putmaxnumqnz(native_task, maxnumqnz);
  }

  private native void p_putmaxnumqnz(long task_, long maxnumqnz) throws Error;

  /**
   * Sets the number of preallocated variables in the optimization task.
   * 
   * Sets the number of preallocated variables in the optimization task.
   * 
   * @param hint The estimated size
   * @throws privelix.Error
   */
  public synchronized void putmaxnumvar(int hint) throws Error {
    p_putmaxnumvar(native_task, hint);
  }

  private native void p_putmaxnumvar(long task_, int hint) throws Error;

  /**
   * Sets a double parameter by name.
   * 
   * @param paramname Name of a parameter.
   * @param parvalue Parameter value.
   * @throws privelix.Error
   */
  public synchronized void putnadouparam(String paramname, double parvalue) throws Error {
    byte[] bytes = null;
    try {
      // The name is encoded as UTF-8, so a non-ASCII character takes more than one byte and the
      // buffer can be longer than paramname.length().
      bytes = paramname.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    // One extra byte holds the zero terminator written below, so the name is passed as a C-style
    // string; "abc" becomes 4 bytes.
    ByteBuffer paramname_buf = ByteBuffer.allocateDirect(bytes.length + 1);
    paramname_buf.put(bytes);
    paramname_buf.put((byte) 0);
    p_putnadouparam(native_task, paramname_buf, parvalue);
  }

  private native void p_putnadouparam(long task_, ByteBuffer paramname, double parvalue) throws Error;

  /**
   * Sets an integer parameter by name.
   * 
   * @param paramname Name of a parameter.
   * @param parvalue Parameter value.
   * @throws privelix.Error
   */
  public synchronized void putnaintparam(String paramname, int parvalue) throws Error {
    byte[] bytes = null;
    try {
      bytes = paramname.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    ByteBuffer paramname_buf = ByteBuffer.allocateDirect(bytes.length + 1);
    paramname_buf.put(bytes);
    paramname_buf.put((byte) 0);
    p_putnaintparam(native_task, paramname_buf, parvalue);
  }

  private native void p_putnaintparam(long task_, ByteBuffer paramname, int parvalue) throws Error;

  /**
   * Sets a string parameter by name.
   * 
   * @param paramname Name of a parameter.
   * @param parvalue Parameter value.
   * @throws privelix.Error
   */
  public synchronized void putnastrparam(String paramname, String parvalue) throws Error {
    byte[] bytes = null;
    try {
      bytes = paramname.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    ByteBuffer paramname_buf = ByteBuffer.allocateDirect(bytes.length + 1);
    paramname_buf.put(bytes);
    paramname_buf.put((byte) 0);
    // bytes is reset so the second encoding starts from null rather than from the name's bytes.
    bytes = null;
    try {
      bytes = parvalue.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    // The value gets its own buffer with its own terminator, separate from the name's buffer.
    ByteBuffer parvalue_buf = ByteBuffer.allocateDirect(bytes.length + 1);
    parvalue_buf.put(bytes);
    parvalue_buf.put((byte) 0);
    p_putnastrparam(native_task, paramname_buf, parvalue_buf);
  }

  private native void p_putnastrparam(long task_, ByteBuffer paramname, ByteBuffer parvalue) throws Error;

  /**
   * Assigns a new name to the objective.
   * 
   * Assigns a new name to the objective.
   * 
   * @param objname The name of the objective.
   * @throws privelix.Error
   */
  public synchronized void putobjname(String objname) throws Error {
    byte[] bytes = null;
    try {
      bytes = objname.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    ByteBuffer objname_buf = ByteBuffer.allocateDirect(bytes.length + 1);
    objname_buf.put(bytes);
    objname_buf.put((byte) 0);
    p_putobjname(native_task, objname_buf);
  }

  private native void p_putobjname(long task_, ByteBuffer objname) throws Error;

  /**
   * Sets the objective sense.
   * 
   * Sets the objective sense of the task
   * 
   * @param sense The objective sense of the task
   * @throws privelix.Error
   */
  public synchronized void putobjsense(objsense sense) throws Error {
    p_putobjsense(native_task, sense.getValue());
  }

  private native void p_putobjsense(long task_, int sense) throws Error;

  /**
   * Set a parameter by name.
   * 
   * This function sets a named optimizer parameter.
   * 
   * @param parname Parameter name.
   * @param parvalue Parameter value.
   * @throws privelix.Error
   */
  public synchronized void putparam(String parname, String parvalue) throws Error {
    byte[] bytes = null;
    try {
      bytes = parname.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    ByteBuffer parname_buf = ByteBuffer.allocateDirect(bytes.length + 1);
    parname_buf.put(bytes);
    parname_buf.put((byte) 0);
    bytes = null;
    try {
      bytes = parvalue.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
    }
    // The value is passed as a zero-terminated UTF-8 string as well, even when it spells a number.
    ByteBuffer parvalue_buf = ByteBuffer.allocateDirect(bytes.length + 1);
    parvalue_buf.put(bytes);
    parvalue_buf.put((byte) 0);
    p_putparam(native_task, parname_buf, parvalue_buf);
  }

  private native void p_putparam(long task_, ByteBuffer parname, ByteBuffer parvalue) throws Error;

  /**
   * Replaces quadratic entries in the constraints.
   * 
   * @param qcsubk the constraint indexes of the q matrix to replace
   * @param qcsubi row subscripts for all q nonzeros in the constraint
   *          entries
   * @param qcsubj column subscripts for all q nonzeros in the constraint
   *          entries
   * @param qcval coefficient values for all q nonzeros in the constraint
   *          entries
   * @throws privelix.Error
   */
  public synchronized void putqcon(int[] qcsubk, int[] qcsubi, int[] qcsubj, double[] qcval) throws Error {
    int numqcnz = 0;
    // The nonzero count comes from qcsubi alone, and qcsubj and qcval must have exactly that
    // length. A null array passes these length checks only when numqcnz is 0, and is then rejected
    // by the null checks below. So a null qcsubj with a non-empty qcsubi ends in
    // ArrayLengthException, not NullPointerException.
    if (qcsubi != null)
      numqcnz = java.lang.reflect.Array.getLength(qcsubi);
    if (qcsubj != null) {
      if (numqcnz != java.lang.reflect.Array.getLength(qcsubj))
        throw new ArrayLengthException("putqcon", "numqcnz");
    } else {
      if (numqcnz != 0)
        throw new ArrayLengthException("putqcon", "numqcnz");
    }
    if (qcval != null) {
      if (numqcnz != java.lang.reflect.Array.getLength(qcval))
        throw new ArrayLengthException("putqcon", "numqcnz");
    } else {
      if (numqcnz != 0)
        throw new ArrayLengthException("putqcon", "numqcnz");
    }
    // qcsubk is only required to be non-null; its length is not compared with numqcnz here.
    if (qcsubk == null)
      throw new NullPointerException("Argument qcsubk must not be null");
    IntBuffer qcsubk_buf = null;
    if (qcsubk != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(qcsubk));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qcsubk_buf = qcsubk == null ? null : tmpbb.asIntBuffer();
    }
    if (qcsubk_buf != null) {
      qcsubk_buf.position(0);
      qcsubk_buf.put(qcsubk);
    }
    if (qcsubi == null)
      throw new NullPointerException("Argument qcsubi must not be null");
    IntBuffer qcsubi_buf = null;
    if (qcsubi != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(qcsubi));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qcsubi_buf = qcsubi == null ? null : tmpbb.asIntBuffer();
    }
    if (qcsubi_buf != null) {
      qcsubi_buf.position(0);
      qcsubi_buf.put(qcsubi);
    }
    if (qcsubj == null)
      throw new NullPointerException("Argument qcsubj must not be null");
    IntBuffer qcsubj_buf = null;
    if (qcsubj != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(qcsubj));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qcsubj_buf = qcsubj == null ? null : tmpbb.asIntBuffer();
    }
    if (qcsubj_buf != null) {
      qcsubj_buf.position(0);
      qcsubj_buf.put(qcsubj);
    }
    if (qcval == null)
      throw new NullPointerException("Argument qcval must not be null");
    DoubleBuffer qcval_buf = null;
    if (qcval != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(qcval));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qcval_buf = qcval == null ? null : tmpbb.asDoubleBuffer();
    }
    if (qcval_buf != null) {
      qcval_buf.position(0);
      qcval_buf.put(qcval);
    }
    // numqcnz is passed alongside the buffers, so the native call receives the count taken from
    // qcsubi.
    p_putqcon(native_task, numqcnz, qcsubk_buf, qcsubi_buf, qcsubj_buf, qcval_buf);
  }

  private native void p_putqcon(long task_, int numqcnz, IntBuffer qcsubk, IntBuffer qcsubi,
      IntBuffer qcsubj, DoubleBuffer qcval) throws Error;

  /**
   * Puts (all) quadratic coefficients in one constraint.
   * 
   * This function puts (all) quadratic coefficients in one constraint.
   * 
   * @param k The constraint index.
   * @param qcsubi row subscripts of the quadratic terms
   * @param qcsubj column subscripts the quadratic terms
   * @param qcval values of the quadratic term
   * @throws privelix.Error
   */
  public synchronized void putqconk(int k, int[] qcsubi, int[] qcsubj, double[] qcval) throws Error {
    int numqcnz = 0;
    // Same rule as in putqcon: qcsubi sets the count, the other two arrays must match it, and
    // length mismatches are reported before null arguments.
    if (qcsubi != null)
      numqcnz = java.lang.reflect.Array.getLength(qcsubi);
    if (qcsubj != null) {
      if (numqcnz != java.lang.reflect.Array.getLength(qcsubj))
        throw new ArrayLengthException("putqconk", "numqcnz");
    } else {
      if (numqcnz != 0)
        throw new ArrayLengthException("putqconk", "numqcnz");
    }
    if (qcval != null) {
      if (numqcnz != java.lang.reflect.Array.getLength(qcval))
        throw new ArrayLengthException("putqconk", "numqcnz");
    } else {
      if (numqcnz != 0)
        throw new ArrayLengthException("putqconk", "numqcnz");
    }
    if (qcsubi == null)
      throw new NullPointerException("Argument qcsubi must not be null");
    IntBuffer qcsubi_buf = null;
    if (qcsubi != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(qcsubi));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qcsubi_buf = qcsubi == null ? null : tmpbb.asIntBuffer();
    }
    if (qcsubi_buf != null) {
      qcsubi_buf.position(0);
      qcsubi_buf.put(qcsubi);
    }
    if (qcsubj == null)
      throw new NullPointerException("Argument qcsubj must not be null");
    IntBuffer qcsubj_buf = null;
    if (qcsubj != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(qcsubj));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qcsubj_buf = qcsubj == null ? null : tmpbb.asIntBuffer();
    }
    if (qcsubj_buf != null) {
      qcsubj_buf.position(0);
      qcsubj_buf.put(qcsubj);
    }
    if (qcval == null)
      throw new NullPointerException("Argument qcval must not be null");
    DoubleBuffer qcval_buf = null;
    if (qcval != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(qcval));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qcval_buf = qcval == null ? null : tmpbb.asDoubleBuffer();
    }
    if (qcval_buf != null) {
      qcval_buf.position(0);
      qcval_buf.put(qcval);
    }
    // k selects the single constraint whose quadratic terms are given here, whereas putqcon takes
    // a separate array of constraint indexes.
    p_putqconk(native_task, k, numqcnz, qcsubi_buf, qcsubj_buf, qcval_buf);
  }

  private native void p_putqconk(long task_, int k, int numqcnz, IntBuffer qcsubi, IntBuffer qcsubj,
      DoubleBuffer qcval) throws Error;

  /**
   * Sets a number of entries in the quadratic term of the objective.
   * 
   * Sets a number of elements in the quadratic term of the objective.
   * 
   * @param qoi row subscripts for quadratic objective terms
   * @param qoj column subscripts for quadratic objective terms
   * @param qov coefficients of quadratic objective terms
   * @throws privelix.Error
   */
  public synchronized void putqobj(int[] qoi, int[] qoj, double[] qov) throws Error {
    int numqonz = 0;
    // The count comes from qoi, and qoj and qov must have the same length. As in putqcon, a length
    // mismatch is reported before a null argument.
    if (qoi != null)
      numqonz = java.lang.reflect.Array.getLength(qoi);
    if (qoj != null) {
      if (numqonz != java.lang.reflect.Array.getLength(qoj))
        throw new ArrayLengthException("putqobj", "numqonz");
    } else {
      if (numqonz != 0)
        throw new ArrayLengthException("putqobj", "numqonz");
    }
    if (qov != null) {
      if (numqonz != java.lang.reflect.Array.getLength(qov))
        throw new ArrayLengthException("putqobj", "numqonz");
    } else {
      if (numqonz != 0)
        throw new ArrayLengthException("putqobj", "numqonz");
    }
    if (qoi == null)
      throw new NullPointerException("Argument qosubi must not be null");
    IntBuffer qoi_buf = null;
    if (qoi != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(qoi));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qoi_buf = qoi == null ? null : tmpbb.asIntBuffer();
    }
    if (qoi_buf != null) {
      qoi_buf.position(0);
      qoi_buf.put(qoi);
    }
    if (qoj == null)
      throw new NullPointerException("Argument qosubj must not be null");
    IntBuffer qoj_buf = null;
    if (qoj != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(qoj));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qoj_buf = qoj == null ? null : tmpbb.asIntBuffer();
    }
    if (qoj_buf != null) {
      qoj_buf.position(0);
      qoj_buf.put(qoj);
    }
    if (qov == null)
      throw new NullPointerException("Argument qoval must not be null");
    DoubleBuffer qov_buf = null;
    if (qov != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(qov));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      qov_buf = qov == null ? null : tmpbb.asDoubleBuffer();
    }
    if (qov_buf != null) {
      qov_buf.position(0);
      qov_buf.put(qov);
    }
    p_putqobj(native_task, numqonz, qoi_buf, qoj_buf, qov_buf);
  }

  private native void p_putqobj(long task_, int numqonz, IntBuffer qoi, IntBuffer qoj, DoubleBuffer qov)
      throws Error;

  /**
   * Sets one entry in the quadratic term of the objective.
   * 
   * Sets one element in the quadratic term of the objective.
   * 
   * @param i row position of the quadratic term.
   * @param j column position of the quadratic term.
   * @param qoval new coefficient of the quadratic term.
   * @throws privelix.Error
   */
  public synchronized void putqobjij(int i, int j, double qoval) throws Error {
    p_putqobjij(native_task, i, j, qoval);
  }

  private native void p_putqobjij(long task_, int i, int j, double qoval) throws Error;

  /**
   * Sets the status keys for the constraints.
   * 
   * Sets the status keys for the constraints.
   * 
   * @param whichsol Selects a solution.
   * @param skc Status keys for the constraints.
   * @throws privelix.Error
   */
  public synchronized void putskc(soltype whichsol, stakey[] skc) throws Error {
    if (skc == null)
      throw new NullPointerException("Argument skc must not be null");
    IntBuffer skc_buf = null;
    if (skc != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(skc));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      skc_buf = tmpbb.asIntBuffer();
    }
    if (skc_buf != null) {
      skc_buf.position(0);
      // Each status key is stored as the int from getValue, 4 bytes per key. A null element throws
      // NullPointerException here, after the buffer has been allocated.
      for (int tmpi = 0; tmpi < skc.length; ++tmpi)
        skc_buf.put(skc[tmpi].getValue());
    }
    // The whole-array form needs at least getnumcon() keys, and extra keys are accepted. getnumcon
    // is called while this method holds the task's monitor, which works because Java monitors are
    // reentrant.
    if (skc != null && skc.length < getnumcon())
      throw new ArrayLengthException("putskc", "skc");

    // whichsol is also converted with getValue, so a null whichsol throws only after the keys have
    // been copied and counted.
    p_putskc(native_task, whichsol.getValue(), skc_buf);
  }

  private native void p_putskc(long task_, int whichsol, IntBuffer skc) throws Error;

  /**
   * Sets the status keys of the constraints.
   * 
   * Sets the status key for a slice of the constraints.
   * 
   * @param whichsol Selects a solution.
   * @param first The first constraint in the slice
   * @param last Last index plus 1 in the slice
   * @param skc Status keys for the constraints.
   * @throws privelix.Error
   */
  public synchronized void putskcslice(soltype whichsol, int first, int last, stakey[] skc) throws Error {
    // Unlike the other setters here, a null skc is not rejected. The buffer allocation and the
    // length check are both skipped, and a null buffer reaches p_putskcslice.
    IntBuffer skc_buf = null;
    if (skc != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(skc));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      skc_buf = tmpbb.asIntBuffer();
    }
    if (skc_buf != null) {
      skc_buf.position(0);
      for (int tmpi = 0; tmpi < skc.length; ++tmpi)
        skc_buf.put(skc[tmpi].getValue());
    }
    // The slice needs last - first keys; for example, first = 10 and last = 14 need at least 4.
    if (skc != null && skc.length < last - first)
      throw new ArrayLengthException("putskcslice", "skc");

    p_putskcslice(native_task, whichsol.getValue(), first, last, skc_buf);
  }

  private native void p_putskcslice(long task_, int whichsol, int first, int last, IntBuffer skc) throws Error;

  /**
   * Sets the status keys for the scalar variables.
   * 
   * Sets the status keys for the scalar variables.
   * 
   * @param whichsol Selects a solution.
   * @param skx Status keys for the variables.
   * @throws privelix.Error
   */
  public synchronized void putskx(soltype whichsol, stakey[] skx) throws Error {
    if (skx == null)
      throw new NullPointerException("Argument skx must not be null");
    IntBuffer skx_buf = null;
    if (skx != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(skx));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      skx_buf = tmpbb.asIntBuffer();
    }
    if (skx_buf != null) {
      skx_buf.position(0);
      for (int tmpi = 0; tmpi < skx.length; ++tmpi)
        skx_buf.put(skx[tmpi].getValue());
    }
    // At least getnumvar() keys are needed, one per scalar variable; more are accepted.
    if (skx != null && skx.length < getnumvar())
      throw new ArrayLengthException("putskx", "skx");

    p_putskx(native_task, whichsol.getValue(), skx_buf);
  }

  private native void p_putskx(long task_, int whichsol, IntBuffer skx) throws Error;

  /**
   * Sets the status keys of the scalar variables.
   * 
   * Sets the status keys of a slice of the variables.
   * 
   * @param whichsol Selects a solution.
   * @param first The first variable in the slice
   * @param last Last index plus 1 in the slice
   * @param skx Status keys for the variables.
   * @throws privelix.Error
   */
  public synchronized void putskxslice(soltype whichsol, int first, int last, stakey[] skx) throws Error {
    if (skx == null)
      throw new NullPointerException("Argument skx must not be null");
    IntBuffer skx_buf = null;
    if (skx != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(4 * java.lang.reflect.Array.getLength(skx));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      skx_buf = tmpbb.asIntBuffer();
    }
    if (skx_buf != null) {
      skx_buf.position(0);
      for (int tmpi = 0; tmpi < skx.length; ++tmpi)
        skx_buf.put(skx[tmpi].getValue());
    }
    // Only the first last - first keys belong to the slice; a longer array is still copied in
    // full.
    if (skx != null && skx.length < last - first)
      throw new ArrayLengthException("putskxslice", "skx");

    p_putskxslice(native_task, whichsol.getValue(), first, last, skx_buf);
  }

  private native void p_putskxslice(long task_, int whichsol, int first, int last, IntBuffer skx) throws Error;

  /**
   * Sets the slc values of a solution for all the constraints.
   * 
   * @param whichsol Selects a solution.
   * @param slc Values for the constraints.
   * @throws privelix.Error
   */
  public synchronized void putslc(soltype whichsol, double[] slc) throws Error {
    if (slc == null)
      throw new NullPointerException("Argument slc must not be null");
    DoubleBuffer slc_buf = null;
    if (slc != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(slc));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      slc_buf = slc == null ? null : tmpbb.asDoubleBuffer();
    }
    if (slc_buf != null) {
      slc_buf.position(0);
      slc_buf.put(slc);
    }
    // At least getnumcon() values are needed, one per constraint.
    if (slc != null && slc.length < getnumcon())
      throw new ArrayLengthException("putslc", "slc");

    p_putslc(native_task, whichsol.getValue(), slc_buf);
  }

  private native void p_putslc(long task_, int whichsol, DoubleBuffer slc) throws Error;

  /**
   * Sets the slc values of a solution for a slice of the constraints.
   * 
   * @param whichsol Selects a solution.
   * @param first The first constraint in the slice.
   * @param last Last index plus 1 in the slice.
   * @param slc Values for the constraints.
   * @throws privelix.Error
   */
  public synchronized void putslcslice(soltype whichsol, int first, int last, double[] slc) throws Error {
    if (slc == null)
      throw new NullPointerException("Argument slc must not be null");
    DoubleBuffer slc_buf = null;
    if (slc != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(slc));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      slc_buf = slc == null ? null : tmpbb.asDoubleBuffer();
    }
    if (slc_buf != null) {
      slc_buf.position(0);
      slc_buf.put(slc);
    }
    // At least last - first values are needed; with first == last, an empty array passes.
    if (slc != null && slc.length < last - first)
      throw new ArrayLengthException("putslcslice", "slc");

    p_putslcslice(native_task, whichsol.getValue(), first, last, slc_buf);
  }

  private native void p_putslcslice(long task_, int whichsol, int first, int last, DoubleBuffer slc) throws Error;

  /**
   * Sets the slx values of a solution for all the variables.
   * 
   * @param whichsol Selects a solution.
   * @param slx Values for the variables.
   * @throws privelix.Error
   */
  public synchronized void putslx(soltype whichsol, double[] slx) throws Error {
    if (slx == null)
      throw new NullPointerException("Argument slx must not be null");
    DoubleBuffer slx_buf = null;
    if (slx != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(slx));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      slx_buf = slx == null ? null : tmpbb.asDoubleBuffer();
    }
    if (slx_buf != null) {
      slx_buf.position(0);
      slx_buf.put(slx);
    }
    // At least getnumvar() values are needed, one per variable.
    if (slx != null && slx.length < getnumvar())
      throw new ArrayLengthException("putslx", "slx");

    p_putslx(native_task, whichsol.getValue(), slx_buf);
  }

  private native void p_putslx(long task_, int whichsol, DoubleBuffer slx) throws Error;

  /**
   * Sets the slx values of a solution for a slice of the variables.
   * 
   * @param whichsol Selects a solution.
   * @param first The first variable in the slice.
   * @param last Last index plus 1 in the slice.
   * @param slx Values for the variables.
   * @throws privelix.Error
   */
  public synchronized void putslxslice(soltype whichsol, int first, int last, double[] slx) throws Error {
    if (slx == null)
      throw new NullPointerException("Argument slx must not be null");
    DoubleBuffer slx_buf = null;
    if (slx != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(slx));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      slx_buf = slx == null ? null : tmpbb.asDoubleBuffer();
    }
    if (slx_buf != null) {
      slx_buf.position(0);
      slx_buf.put(slx);
    }
    if (slx != null && slx.length < last - first)
      throw new ArrayLengthException("putslxslice", "slx");

    p_putslxslice(native_task, whichsol.getValue(), first, last, slx_buf);
  }

  private native void p_putslxslice(long task_, int whichsol, int first, int last, DoubleBuffer slx) throws Error;

  /**
   * Sets the snx values of a solution for all the variables.
   * 
   * @param whichsol Selects a solution.
   * @param sux Values for the variables.
   * @throws privelix.Error
   */
  public synchronized void putsnx(soltype whichsol, double[] sux) throws Error {
    if (sux == null)
      throw new NullPointerException("Argument sux must not be null");
    DoubleBuffer sux_buf = null;
    if (sux != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(sux));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      sux_buf = sux == null ? null : tmpbb.asDoubleBuffer();
    }
    if (sux_buf != null) {
      sux_buf.position(0);
      sux_buf.put(sux);
    }
    // At least getnumvar() values are needed, one per variable.
    if (sux != null && sux.length < getnumvar())
      throw new ArrayLengthException("putsnx", "sux");

    p_putsnx(native_task, whichsol.getValue(), sux_buf);
  }

  private native void p_putsnx(long task_, int whichsol, DoubleBuffer sux) throws Error;

  /**
   * Sets the snx values of a solution for a slice of the variables.
   * 
   * @param whichsol Selects a solution.
   * @param first The first variable in the slice.
   * @param last Last index plus 1 in the slice.
   * @param sux Values for the variables.
   * @throws privelix.Error
   */
  public synchronized void putsnxslice(soltype whichsol, int first, int last, double[] sux) throws Error {
    if (sux == null)
      throw new NullPointerException("Argument snx must not be null");
    DoubleBuffer sux_buf = null;
    if (sux != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(sux));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      sux_buf = sux == null ? null : tmpbb.asDoubleBuffer();
    }
    if (sux_buf != null) {
      sux_buf.position(0);
      sux_buf.put(sux);
    }
    // At least last - first values are needed for the slice.
    if (sux != null && sux.length < last - first)
      throw new ArrayLengthException("putsnxslice", "snx");

    p_putsnxslice(native_task, whichsol.getValue(), first, last, sux_buf);
  }

  private native void p_putsnxslice(long task_, int whichsol, int first, int last, DoubleBuffer sux) throws Error;

}
