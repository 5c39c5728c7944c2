package privelix;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 *
 * Wraps a native optimization task and passes data to and from it through direct buffers.
 *
 */
public final class Task implements Closeable {
  /**
   * Handle of the native task; every native method receives it first. All public methods
   * synchronize on this Task, so two threads never run native calls on the same handle at once.
   */
  long native_task;

  
  
  /*    Primal violations. */ 


/**
 *
 * Obtains the primal violations for a subset of the semidefinite variables.
 *
 * @param solType  Selects a solution.
 * @param sub  Indexes of the elements to query.
 * @param viol  Receives one violation per element of <code>sub</code>; must be at least as long as <code>sub</code>.
 */
  public synchronized void getpviolbarvar (soltype solType, int[] sub, double[] viol) throws Error {
    int size_sub = sub==null ? 0 : sub.length;
    
    IntBuffer  sub_ = null;
    if (sub==null) throw new NullPointerException("Argument sub must not be null");
    if (sub!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*sub.length);
      // The byte order must be set before asIntBuffer is called, because the view keeps the order
      // the byte buffer has at that moment. The native call reads these four-byte slots as
      // little-endian ints.
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      sub_ = sub == null ? null : tmp.asIntBuffer();
    }
    if (sub_ != null) {
      // Writes every index starting at slot 0. The buffer was sized to sub.length, so it is filled
      // exactly.
      sub_.position(0);
      sub_.put(sub);
    }
    DoubleBuffer  viol_ = null;
    if (viol==null) throw new NullPointerException("Argument viol must not be null");
    if (viol!=null) {
      // Direct buffers start zeroed, and viol's incoming contents are never copied in, so viol
      // serves only as output. The copy-back fills all of viol: with 3 indexes and 5 slots,
      // viol[3] and viol[4] come back as whatever the native call leaves there, which is zero
      // unless it writes them.
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*viol.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      viol_ = viol == null ? null : tmp.asDoubleBuffer();
    }
    if (viol!=null&&viol.length<size_sub)
      throw new ArrayLengthException("getpviolbarvar","viol");
    
    // size_sub is the count of indexes read from sub_ and of results written to viol_. The length
    // check above guarantees viol_ has at least that many slots. An empty sub gives a count of 0
    // and zero-capacity buffers.
    p_getpviolbarvar(native_task, solType.getValue(), size_sub, sub_, viol_);
    
    // get copies viol.length doubles starting at the current position, so the position is set to 0
    // first.
    if (viol_ != null) {
      viol_.position(0);
      viol_.get(viol);
    }
    
  }
  private native void p_getpviolbarvar(long task_, int soltype_, int maxnum_, IntBuffer sub_, DoubleBuffer viol_) throws Error;
/**
 *
 * Obtains the primal violations for a subset of the cones.
 *
 * @param solType  Selects a solution.
 * @param sub  Indexes of the cones to query.
 * @param viol  Receives one violation per element of <code>sub</code>; must be at least as long as <code>sub</code>.
 */
  public synchronized void getpviolcones (soltype solType, int[] sub, double[] viol) throws Error {
    // Marshals data the same way as getpviolbarvar; only the native entry point differs.
    int size_sub = sub==null ? 0 : sub.length;
    
    IntBuffer  sub_ = null;
    if (sub==null) throw new NullPointerException("Argument sub must not be null");
    if (sub!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*sub.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      sub_ = sub == null ? null : tmp.asIntBuffer();
    }
    if (sub_ != null) {
      sub_.position(0);
      sub_.put(sub);
    }
    DoubleBuffer  viol_ = null;
    if (viol==null) throw new NullPointerException("Argument viol must not be null");
    if (viol!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*viol.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      viol_ = viol == null ? null : tmp.asDoubleBuffer();
    }
    if (viol!=null&&viol.length<size_sub)
      throw new ArrayLengthException("getpviolcones","viol");
    
    p_getpviolcones(native_task, solType.getValue(), size_sub, sub_, viol_);
    
    if (viol_ != null) {
      viol_.position(0);
      viol_.get(viol);
    }
    
  }
  private native void p_getpviolcones(long task_, int soltype_, int maxnum_, IntBuffer sub_, DoubleBuffer viol_) throws Error;
/**
 *
 * Obtains the primal violations for a subset of the constraints.
 *
 * @param solType  Selects a solution.
 * @param sub  Indexes of the constraints to query.
 * @param viol  Receives one violation per element of <code>sub</code>; must be at least as long as <code>sub</code>.
 */
  public synchronized void getpviolcon (soltype solType, int[] sub, double[] viol) throws Error {
    // Marshals data the same way as getpviolbarvar; only the native entry point differs.
    int size_sub = sub==null ? 0 : sub.length;
    
    IntBuffer  sub_ = null;
    if (sub==null) throw new NullPointerException("Argument sub must not be null");
    if (sub!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*sub.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      sub_ = sub == null ? null : tmp.asIntBuffer();
    }
    if (sub_ != null) {
      sub_.position(0);
      sub_.put(sub);
    }
    DoubleBuffer  viol_ = null;
    if (viol==null) throw new NullPointerException("Argument viol must not be null");
    if (viol!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*viol.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      viol_ = viol == null ? null : tmp.asDoubleBuffer();
    }
    if (viol!=null&&viol.length<size_sub)
      throw new ArrayLengthException("getpviolcon","viol");
    
    p_getpviolcon(native_task, solType.getValue(), size_sub, sub_, viol_);
    
    if (viol_ != null) {
      viol_.position(0);
      viol_.get(viol);
    }
    
  }
  private native void p_getpviolcon(long task_, int soltype_, int maxnum_, IntBuffer sub_, DoubleBuffer viol_) throws Error;
/**
 *
 * Obtains the primal violations for a subset of the variables.
 *
 * @param solType  Selects a solution.
 * @param sub  Indexes of the variables to query.
 * @param viol  Receives one violation per element of <code>sub</code>; must be at least as long as <code>sub</code>.
 */
  public synchronized void getpviolvar (soltype solType, int[] sub, double[] viol) throws Error {
    // Marshals data the same way as getpviolbarvar; only the native entry point differs.
    int size_sub = sub==null ? 0 : sub.length;
    
    IntBuffer  sub_ = null;
    if (sub==null) throw new NullPointerException("Argument sub must not be null");
    if (sub!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*sub.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      sub_ = sub == null ? null : tmp.asIntBuffer();
    }
    if (sub_ != null) {
      sub_.position(0);
      sub_.put(sub);
    }
    DoubleBuffer  viol_ = null;
    if (viol==null) throw new NullPointerException("Argument viol must not be null");
    if (viol!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*viol.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      viol_ = viol == null ? null : tmp.asDoubleBuffer();
    }
    if (viol!=null&&viol.length<size_sub)
      throw new ArrayLengthException("getpviolvar","viol");
    
    p_getpviolvar(native_task, solType.getValue(), size_sub, sub_, viol_);
    
    if (viol_ != null) {
      viol_.position(0);
      viol_.get(viol);
    }
    
  }
  private native void p_getpviolvar(long task_, int soltype_, int maxnum_, IntBuffer sub_, DoubleBuffer viol_) throws Error;

  
  /*    Quadratic constraints */ 


/**
 *
 * Obtains the quadratic terms of constraint <code>k</code>.
 *
 * @param k  Index of the constraint.
 * @param result  If not empty, its first element is passed in and receives the number of terms returned.
 * @param qcsubi  Receives the row subscripts.
 * @param qcsubj  Receives the column subscripts.
 * @param qcval  Receives the values.
 */
  public synchronized void getqconk (int k, long[] result, int[] qcsubi, int[] qcsubj, double[] qcval) throws Error {
    // The term count is read once here for the native call, but each length check below queries it
    // again. Because this method holds the Task's monitor, no other synchronized method of this
    // Task runs in between.
    long numNz = getnumqconknz(k);
    int idx = 0;
    
    int size_qcsubi = qcsubi==null ? 0 : qcsubi.length;
    
    int size_qcsubj = qcsubj==null ? 0 : qcsubj.length;
    // idx becomes the smallest of the three output lengths and is passed as the native maxnum_.
    // With lengths 5, 4 and 6 it is 4.
    if (qcsubj != null)
      idx = size_qcsubi > size_qcsubj ? size_qcsubj : size_qcsubi;
    
    int size_qcval = qcval==null ? 0 : qcval.length;
    if (qcval != null)
      idx = idx > size_qcval ? size_qcval : idx;
    
    ByteBuffer _res = ByteBuffer.allocateDirect(8);
    _res.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer res = _res.asLongBuffer();
    
    // Only result[0] is passed in. With a null or empty result the count slot starts at zero,
    // because direct buffers are zero-initialized, and nothing is written back.
    if (result != null && result.length > 0)
      res.put(0,result[0]);
    IntBuffer  qcsubi_ = null;
    if (qcsubi==null) throw new NullPointerException("Argument qcsubi must not be null");
    if (qcsubi!=null) {
      // The current contents of the output arrays are not copied into these buffers; only their
      // lengths matter.
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*qcsubi.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      qcsubi_ = qcsubi == null ? null : tmp.asIntBuffer();
    }
    
    IntBuffer  qcsubj_ = null;
    if (qcsubj==null) throw new NullPointerException("Argument qcsubj must not be null");
    if (qcsubj!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*qcsubj.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      qcsubj_ = qcsubj == null ? null : tmp.asIntBuffer();
    }
    
    DoubleBuffer  qcval_ = null;
    if (qcval==null) throw new NullPointerException("Argument qcval must not be null");
    if (qcval!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*qcval.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      qcval_ = qcval == null ? null : tmp.asDoubleBuffer();
    }
    // Every output array must hold all terms of constraint k. So once these checks pass, idx, the
    // smallest length, is never below the count.
    if (qcsubi!=null&&qcsubi.length<getnumqconknz(k))
      throw new ArrayLengthException("getqconk64","qcsubi");
    if (qcsubj!=null&&qcsubj.length<getnumqconknz(k))
      throw new ArrayLengthException("getqconk64","qcsubj");
    if (qcval!=null&&qcval.length<getnumqconknz(k))
      throw new ArrayLengthException("getqconk64","qcval");
    
    // Arguments follow the native signature: the term count, the capacity idx, the in/out count
    // slot, then the three outputs.
    p_getqconk64(native_task, k, numNz, idx, res, qcsubi_, qcsubj_, qcval_);
    
    if(qcval_ !=null) {
      qcval_.position(0);
      qcval_.get(qcval);
    }
    
    if(qcsubj_ !=null) {
      qcsubj_.position(0);
      qcsubj_.get(qcsubj);
    }
    
    if(qcsubi_ !=null) {
      qcsubi_.position(0);
      qcsubi_.get(qcsubi);
    }
    
    // Writes back the count the native call left in the slot.
    if (result != null&&result.length > 0)
      result[0] = res.get(0);
    
  }
  private native void p_getqconk64(long task_, int k_, long numnz_, int maxnum_, LongBuffer numnz , IntBuffer qcsubi, IntBuffer qcsubj, DoubleBuffer qcval) throws Error;
  
  /**
   *
   * Obtains the quadratic terms of constraint <code>k</code>.
   *
   * @param k  Index of the constraint.
   * @param qcsubi  Receives the row subscripts.
   * @param qcsubj  Receives the column subscripts.
   * @param qcval  Receives the values.
   * @return  The number of terms returned.
   */
    public synchronized long getqconk (int k, int[] qcsubi, int[] qcsubj, double[] qcval) throws Error {
      long numNz = getnumqconknz(k);
      int idx = 0;
      
      int size_qcsubi = qcsubi==null ? 0 : qcsubi.length;
      
      int size_qcsubj = qcsubj==null ? 0 : qcsubj.length;
      // Same capacity rule as the other overload: idx is the minimum of the three output lengths.
      if (qcsubj != null)
        idx = size_qcsubi > size_qcsubj ? size_qcsubj : size_qcsubi;
      
      int size_qcval = qcval==null ? 0 : qcval.length;
      if (qcval != null)
        idx = idx > size_qcval ? size_qcval : idx;
      
      // Unlike the overload that takes result, this slot is never seeded, so the native call sees
      // zero in it. Its value after the call is the return value.
      ByteBuffer _numqz = ByteBuffer.allocateDirect(8);
      _numqz.order(ByteOrder.LITTLE_ENDIAN);
      LongBuffer numqz = _numqz.asLongBuffer();
      
      IntBuffer  qcsubi_ = null;
      if (qcsubi==null) throw new NullPointerException("Argument qcsubi must not be null");
      if (qcsubi!=null) {
        ByteBuffer  tmp = ByteBuffer.allocateDirect(4*qcsubi.length);
        tmp.order(ByteOrder.LITTLE_ENDIAN);
        qcsubi_ = qcsubi == null ? null : tmp.asIntBuffer();
      }
      
      IntBuffer  qcsubj_ = null;
      if (qcsubj==null) throw new NullPointerException("Argument qcsubj must not be null");
      if (qcsubj!=null) {
        ByteBuffer  tmp = ByteBuffer.allocateDirect(4*qcsubj.length);
        tmp.order(ByteOrder.LITTLE_ENDIAN);
        qcsubj_ = qcsubj == null ? null : tmp.asIntBuffer();
      }
      
      DoubleBuffer  qcval_ = null;
      if (qcval==null) throw new NullPointerException("Argument qcval must not be null");
      if (qcval!=null) {
        ByteBuffer  tmp = ByteBuffer.allocateDirect(8*qcval.length);
        tmp.order(ByteOrder.LITTLE_ENDIAN);
        qcval_ = qcval == null ? null : tmp.asDoubleBuffer();
      }
      if (qcsubi!=null&&qcsubi.length<getnumqconknz(k))
        throw new ArrayLengthException("getqconk64","qcsubi");
      if (qcsubj!=null&&qcsubj.length<getnumqconknz(k))
        throw new ArrayLengthException("getqconk64","qcsubj");
      if (qcval!=null&&qcval.length<getnumqconknz(k))
        throw new ArrayLengthException("getqconk64","qcval");
      
      p_getqconk64(native_task, k, numNz, idx, numqz, qcsubi_, qcsubj_, qcval_);
      
      if(qcval_ !=null) {
        qcval_.position(0);
        qcval_.get(qcval);
      }
      
      if(qcsubj_ !=null) {
        qcsubj_.position(0);
        qcsubj_.get(qcsubj);
      }
      
      if(qcsubi_ !=null) {
        qcsubi_.position(0);
        qcsubi_.get(qcsubi);
      }
      
      return (numqz.get(0));
    }

   
  
  /*    Quadratic objective */ 


/**
 *
 * Obtains the quadratic terms of the objective.
 *
 * @param result  If not empty, its first element is passed in and receives the number of terms returned.
 * @param qosubi  Receives the row subscripts.
 * @param qosubj  Receives the column subscripts.
 * @param qoval  Receives the values.
 */
  public synchronized void getqobj (long[] result, int[] qosubi, int[] qosubj, double[] qoval) throws Error {
    // The count is read once and used both for the length checks and for the native call.
    long nzk = getnumqobjnz();
    int idx = 0;
    
    int size_qosubi = qosubi==null ? 0 : qosubi.length;
    
    int size_qosubj = qosubj==null ? 0 : qosubj.length;
    if (qosubj != null)
      idx = size_qosubi > size_qosubj ? size_qosubj : size_qosubi;
    
    int size_qoval = qoval==null ? 0 : qoval.length;
    if (qoval != null)
      idx = idx > size_qoval ? size_qoval : idx;
    
    ByteBuffer _res = ByteBuffer.allocateDirect(8);
    _res.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer res = _res.asLongBuffer();
    
    // result[0] seeds the count slot only when result is non-empty. Otherwise the slot starts at
    // zero and the count is not written back.
    if (result != null && result.length > 0)
      res.put(0,result[0]);
    IntBuffer  qosubi_ = null;
    if (qosubi==null) throw new NullPointerException("Argument qosubi must not be null");
    if (qosubi!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*qosubi.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      qosubi_ = qosubi == null ? null : tmp.asIntBuffer();
    }
    
    IntBuffer  qosubj_ = null;
    if (qosubj==null) throw new NullPointerException("Argument qosubj must not be null");
    if (qosubj!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(4*qosubj.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      qosubj_ = qosubj == null ? null : tmp.asIntBuffer();
    }
    
    DoubleBuffer  qoval_ = null;
    if (qoval==null) throw new NullPointerException("Argument qoval must not be null");
    if (qoval!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*qoval.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      qoval_ = qoval == null ? null : tmp.asDoubleBuffer();
    }
    if (qosubi!=null&&qosubi.length<nzk)
      throw new ArrayLengthException("getqobj64","qosubi");
    if (qosubj!=null&&qosubj.length<nzk)
      throw new ArrayLengthException("getqobj64","qosubj");
    if (qoval!=null&&qoval.length<nzk)
      throw new ArrayLengthException("getqobj64","qoval");
    
    p_getqobj64(native_task, nzk, idx, res, qosubi_, qosubj_, qoval_);
    
    if(qoval_ !=null) {
      qoval_.position(0);
      qoval_.get(qoval);
    }
    
    if(qosubj_ !=null) {
      qosubj_.position(0);
      qosubj_.get(qosubj);
    }
    
    if(qosubi_ !=null) {
      qosubi_.position(0);
      qosubi_.get(qosubi);
    }
    
    if (result != null&&result.length > 0)
      result[0] = res.get(0);
    
  }
  private native void p_getqobj64(long task_, long nzk_, int maxnum_, LongBuffer numnz , IntBuffer qosubi, IntBuffer qosubj, DoubleBuffer qoval) throws Error;

   
    
/**
 *
 * Obtains one coefficient of the quadratic term of the objective.
 *
 * @param i  Row index of the coefficient.
 * @param j  Column index of the coefficient.
 * @param qoij  If not empty, its first element is passed in and receives the coefficient.
 */
    public synchronized void getqobjij (int i, int j, double[] qoij) throws Error {
      ByteBuffer _qoij = ByteBuffer.allocateDirect(8);
      _qoij.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer qoij_ = _qoij.asDoubleBuffer();
      // qoij[0] seeds the slot. When qoij is null or empty, the native call still runs on a zeroed
      // slot and its output is dropped.
      if (qoij != null && qoij.length > 0)
        qoij_.put(0, qoij[0]);
      p_getqobjij(native_task, i, j, qoij_);
      if (qoij != null && qoij.length > 0)
        qoij[0] = qoij_.get(0);
    }

    private native void p_getqobjij(long task_, int i_, int j_, DoubleBuffer qoij_) throws Error;

  
  /*    Reduced costs */ 


/**
 *
 * Obtains reduced costs for a slice of the variables.
 *
 * @param whichsol  Selects a solution.
 * @param first  The slice consists of variables with indices: `first`, `first`+1, ..., `last`-1.
 * @param last  The slice consists of variables with indices: `first`, `first`+1, ..., `last`-1.
 * @param redcosts  Receives the reduced costs for the slice.
 */
  public synchronized void getreducedcosts (soltype whichsol, int first, int last, double[] redcosts) throws Error {
    
    // redcosts is not checked for null. A null array passes a null buffer to the native call, and
    // nothing is copied back.
    DoubleBuffer  redcosts_ = null;
    if (redcosts!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*redcosts.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      redcosts_ = redcosts == null ? null : tmp.asDoubleBuffer();
    }
    // The slice needs last-first elements. When last is not above first the requirement is zero or
    // negative, so any array passes this check.
    if (redcosts!=null&&redcosts.length<last-first)
      throw new ArrayLengthException("getreducedcosts","redcosts");
    
    p_getreducedcosts(native_task, whichsol.getValue(), first, last, redcosts_);
    
    if (redcosts_ != null) {
      redcosts_.position(0);
      redcosts_.get(redcosts);
    }
    
  }
  private native void p_getreducedcosts(long task_, int whichsol_, int first_, int last_, DoubleBuffer redcosts_) throws Error;

  
  /*    Solution status keys for the constraints */ 


/**
 *
 * Obtains status keys for the constraints.
 *
 * @param whichsol  Selects a solution.
 * @param skc  status keys for the constraints.
 */
  public synchronized void getskc (soltype whichsol, stakey[] skc) throws Error {
    

    IntBuffer skc_= null;
    if (skc!=null) {
      ByteBuffer tmp = ByteBuffer.allocateDirect(4*skc.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      skc_ = tmp.asIntBuffer();
    }
    // skc needs one key per constraint. A null skc skips the check and the conversion, and a null
    // buffer goes to the native call.
    if (skc != null && skc.length < getnumcon())
      throw new ArrayLengthException("getskc","skc");

    p_getskc(native_task, whichsol.getValue(), skc_);
    
    if (skc_!=null) {
      skc_.position(0);
      // get() reads relative to the position, so the position is reset first. Each int is mapped
      // through stakey.fromValue. Every slot of skc is converted, including those past the
      // constraint count; they hold whatever the native call left there, zero unless written.
      for (int i = 0; i < skc.length; ++i)
        skc[i] = stakey.fromValue(skc_.get());
    }
    
  }
  private native void p_getskc(long task_, int whichsol_, IntBuffer skc_) throws Error;

/**
 *
 * Obtains status keys for a slice of the constraints.
 *
 * @param whichsol  Selects a solution.
 * @param first  The slice consists of values with indices: `first`, `first`+1, ..., `last`-1.
 * @param last  The slice consists of values with indices: `first`, `first`+1, ..., `last`-1.
 * @param skc  Status keys for the constraints.
 */
  public synchronized void getskcslice (soltype whichsol, int first, int last, stakey[] skc) throws Error {
    

    IntBuffer skc_= null;
    if (skc!=null) {
      ByteBuffer tmp = ByteBuffer.allocateDirect(4*skc.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      skc_ = tmp.asIntBuffer();
    }
    // The slice needs last-first keys; null skc is passed through as a null buffer.
    if (skc != null && skc.length < last-first)
      throw new ArrayLengthException("getskcslice","skc");

    p_getskcslice(native_task, whichsol.getValue(), first, last, skc_);
    
    if (skc_!=null) {
      skc_.position(0);
      // Every slot of skc is converted, not just the last-first written ones.
      for (int i = 0; i < skc.length; ++i)
        skc[i] = stakey.fromValue(skc_.get());
    }
    
  }
  private native void p_getskcslice(long task_, int whichsol_, int first_, int last_, IntBuffer skc_) throws Error;

  
  /*    Solution status keys for the cones */ 


/**
 *
 * Obtains status keys for the conic constraints.
 *
 * @param whichsol  Selects a solution.
 * @param skn  status keys for the cones.
 */
  public synchronized void getskn (soltype whichsol, stakey[] skn) throws Error {
    

    IntBuffer skn_= null;
    if (skn!=null) {
      ByteBuffer tmp = ByteBuffer.allocateDirect(4*skn.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      skn_ = tmp.asIntBuffer();
    }
    // skn needs one key per cone as reported by getnumcone.
    if (skn != null && skn.length < getnumcone())
      throw new ArrayLengthException("getskn","skn");

    p_getskn(native_task, whichsol.getValue(), skn_);
    
    if (skn_!=null) {
      skn_.position(0);
      // Converts all of skn, including slots past the cone count.
      for (int i = 0; i < skn.length; ++i)
        skn[i] = stakey.fromValue(skn_.get());
    }
    
  }
  private native void p_getskn(long task_, int whichsol_, IntBuffer skn_) throws Error;

  
  /*    Solution status keys for the variables */ 


/**
 *
 * Obtains status keys for the scalar variables.
 *
 * @param whichsol  Selects a solution.
 * @param skx  status keys for the variables.
 */
  public synchronized void getskx (soltype whichsol, stakey[] skx) throws Error {
    

    IntBuffer skx_= null;
    if (skx!=null) {
      ByteBuffer tmp = ByteBuffer.allocateDirect(4*skx.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      skx_ = tmp.asIntBuffer();
    }
    // skx needs one key per variable as reported by getnumvar.
    if (skx != null && skx.length < getnumvar())
      throw new ArrayLengthException("getskx","skx");

    p_getskx(native_task, whichsol.getValue(), skx_);
    
    if (skx_!=null) {
      skx_.position(0);
      // Converts all of skx, including slots past the variable count.
      for (int i = 0; i < skx.length; ++i)
        skx[i] = stakey.fromValue(skx_.get());
    }
    
  }
  private native void p_getskx(long task_, int whichsol_, IntBuffer skx_) throws Error;

/**
 *
 * Obtains status keys for a slice of the scalar variables.
 *
 * @param whichsol  Selects a solution.
 * @param first  The slice consists of values with indices: `first`, `first`+1, ..., `last`-1.
 * @param last  The slice consists of values with indices: `first`, `first`+1, ..., `last`-1.
 * @param skx  Status keys for the variables.
 */
  public synchronized void getskxslice (soltype whichsol, int first, int last, stakey[] skx) throws Error {
    

    IntBuffer skx_= null;
    if (skx!=null) {
      ByteBuffer tmp = ByteBuffer.allocateDirect(4*skx.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      skx_ = tmp.asIntBuffer();
    }
    // The slice needs last-first keys; null skx is passed through as a null buffer.
    if (skx != null && skx.length < last-first)
      throw new ArrayLengthException("getskxslice","skx");

    p_getskxslice(native_task, whichsol.getValue(), first, last, skx_);
    
    if (skx_!=null) {
      skx_.position(0);
      // Every slot of skx is converted, not just the slice length.
      for (int i = 0; i < skx.length; ++i)
        skx[i] = stakey.fromValue(skx_.get());
    }
    
  }
  private native void p_getskxslice(long task_, int whichsol_, int first_, int last_, IntBuffer skx_) throws Error;

  
  /*    Solution values */ 


/**
 *
 * Obtains the slc values of a solution for all constraints.
 *
 * @param whichsol  Selects a solution.
 * @param slc  Receives one value per constraint.
 */
  public synchronized void getslc (soltype whichsol, double[] slc) throws Error {
    

    DoubleBuffer  slc_ = null;
    // slc must not be null here. getslcslice, by contrast, accepts null and passes a null buffer
    // on.
    if (slc==null) throw new NullPointerException("Argument slc must not be null");
    if (slc!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*slc.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      slc_ = slc == null ? null : tmp.asDoubleBuffer();
    }
    // slc needs one value per constraint; a longer array is filled entirely on copy-back.
    if (slc!=null&&slc.length<getnumcon())
      throw new ArrayLengthException("getslc","slc");
    
    p_getslc(native_task, whichsol.getValue(), slc_);
    
    if (slc_ != null) {
      slc_.position(0);
      slc_.get(slc);
    }
    
  }
  private native void p_getslc(long task_, int whichsol_, DoubleBuffer slc_) throws Error;
/**
 *
 * Obtains the slc values of a solution for a slice of the constraints.
 *
 * @param whichsol  Selects a solution.
 * @param first  The slice consists of values with indices: `first`, `first`+1, ..., `last`-1.
 * @param last  The slice consists of values with indices: `first`, `first`+1, ..., `last`-1.
 * @param slc  Receives one value per constraint in the slice.
 */
  public synchronized void getslcslice (soltype whichsol, int first, int last, double[] slc) throws Error {
    
    DoubleBuffer  slc_ = null;
    // slc may be null in this method; a null buffer then reaches the native call and nothing is
    // copied back.
    if (slc!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*slc.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      slc_ = slc == null ? null : tmp.asDoubleBuffer();
    }
    // Needs last-first values; a negative difference passes any array.
    if (slc!=null&&slc.length<last-first)
      throw new ArrayLengthException("getslcslice","slc");
    
    p_getslcslice(native_task, whichsol.getValue(), first, last, slc_);
    
    if (slc_ != null) {
      slc_.position(0);
      slc_.get(slc);
    }
    
  }
  private native void p_getslcslice(long task_, int whichsol_, int first_, int last_, DoubleBuffer slc_) throws Error;
/**
 *
 * Obtains the slx values of a solution for all variables.
 *
 * @param whichsol  Selects a solution.
 * @param slx  Receives one value per variable.
 */
  public synchronized void getslx (soltype whichsol, double[] slx) throws Error {
    

    DoubleBuffer  slx_ = null;
    // slx must not be null and must hold one value per variable.
    if (slx==null) throw new NullPointerException("Argument slx must not be null");
    if (slx!=null) {
      ByteBuffer  tmp = ByteBuffer.allocateDirect(8*slx.length);
      tmp.order(ByteOrder.LITTLE_ENDIAN);
      slx_ = slx == null ? null : tmp.asDoubleBuffer();
    }
    if (slx!=null&&slx.length<getnumvar())
      throw new ArrayLengthException("getslx","slx");
    
    p_getslx(native_task, whichsol.getValue(), slx_);
    
    if (slx_ != null) {
      slx_.position(0);
      slx_.get(slx);
    }
    
  }

}
