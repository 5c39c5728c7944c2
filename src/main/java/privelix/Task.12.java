package privelix;

/**
 * Every public method is synchronized on the instance, so calls on one Task run one at a time.
 * Each one passes native_task as the first argument of its native call.
 */
public final class Task implements java.io.Closeable {
  /**
   * This handle is passed unchanged as the task_ argument of every native method here.
   */
  long native_task;

  /** 
   * Prepare a task for use with basis solve. 
   *
   * @param basis The array must have length at least equal to the number of constraints in the optimization task. 
   */
  public synchronized void initbasissolve(int[] basis)
    throws Error
  {
    java.nio.ByteBuffer tmp_basis = null;
    java.nio.IntBuffer jtmp_basis = null;
    if (basis != null)
      {
        // Four bytes per int, so a basis of 3 entries takes 12 bytes. The buffer is direct so the
        // native side can address its memory.
        tmp_basis = java.nio.ByteBuffer.allocateDirect (basis.length * Integer.SIZE / 8);
        // The byte order must be set before asIntBuffer, because a view buffer takes the order its
        // backing ByteBuffer has when the view is created; swapping these two lines would leave
        // the view big-endian, the ByteBuffer default.
        tmp_basis.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_basis = (basis == null) ? null : tmp_basis.asIntBuffer ();
      } 

    // This check runs after allocation, so a too-short array still costs one direct allocation
    // before ArrayLengthException. A longer array is accepted, and all of its elements are
    // overwritten.
    if (basis != null && basis.length < this.getnumcon())
      throw new ArrayLengthException ("initbasissolve","basis");

    // Nothing is written into the buffer beforehand: the native call fills it, and the ints are
    // then copied back into basis. A null basis passes a null buffer, and nothing is copied back.
    p_initbasissolve(native_task,
                     jtmp_basis);
    if (jtmp_basis != null)
      {
        jtmp_basis.position (0);
        // The buffer holds exactly basis.length ints, so this bulk get fills the whole array.
        jtmp_basis.get (basis);
      }
  }

  /**
   * The native side receives the direct buffer, and any values it writes there are visible to the
   * caller through jtmp_basis.
   */
  private native void p_initbasissolve (long task_,
                                java.nio.IntBuffer _basis)
    throws Error;

  /** 
   * Input a linear optimization problem with the constraint matrix given column-wise. 
   *
   * @param c The linear objective coefficients. 
   *
   * @param aptrb Offset of the first nonzero element of each column.
   *
   * @param aptre Offset of the last nonzero element of each column plus 1.
   *
   * @param asub Row subscripts of the nonzero values of the constraint matrix.
   *
   * @param aval Nonzero values of the constraint matrix.
   *
   * @param bkc Bound keys of the constraints.
   *
   * @param blc Lower bounds of the constraints.
   *
   * @param buc Upper bounds of the constraints.
   *
   * @param bkx Bound keys of the variables.
   *
   * @param blx Lower bounds of the variables.
   *
   * @param bux Upper bounds of the variables.
   */
  public synchronized void inputdata(int maxnumcon,int maxnumvar,double[] c,double cfix,int[] aptrb,int[] aptre,int[] asub,double[] aval,boundkey[] bkc,double[] blc,double[] buc,boundkey[] bkx,double[] blx,double[] bux)
    throws Error
  {
    // The constraint count is taken from buc, and blc and bkc must match it. A null array counts
    // as length 0, so a null passes here only when its partners are empty or null. For example,
    // buc of length 2 with blc null throws ArrayLengthException, not NullPointerException.
    int num0 = (buc == null) ? 0 : buc.length;
    if (num0 != ((blc == null) ? 0 : blc.length))
      throw new ArrayLengthException ("inputdata","numcon");
    if (num0 != ((bkc == null) ? 0 : bkc.length))
      throw new ArrayLengthException ("inputdata","numcon");
    // The variable count is taken from c, and every per-column array must match it, including
    // aptrb and aptre. c is the only input that may be null: it is never checked below, and a null
    // c hands the native call a null buffer with num1 = 0.
    int num1 = (c == null) ? 0 : c.length;
    if (num1 != ((bux == null) ? 0 : bux.length))
      throw new ArrayLengthException ("inputdata","numvar");
    if (num1 != ((blx == null) ? 0 : blx.length))
      throw new ArrayLengthException ("inputdata","numvar");
    if (num1 != ((bkx == null) ? 0 : bkx.length))
      throw new ArrayLengthException ("inputdata","numvar");
    if (num1 != ((aptrb == null) ? 0 : aptrb.length))
      throw new ArrayLengthException ("inputdata","numvar");
    if (num1 != ((aptre == null) ? 0 : aptre.length))
      throw new ArrayLengthException ("inputdata","numvar");
    java.nio.ByteBuffer tmp_c = null;
    java.nio.DoubleBuffer jtmp_c = null;
    if (c != null)
      {
        tmp_c = java.nio.ByteBuffer.allocateDirect (c.length * Double.SIZE / 8);
        tmp_c.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_c = (c == null) ? null : tmp_c.asDoubleBuffer ();
      } 

    if (jtmp_c != null)
      {
        jtmp_c.position (0);
        jtmp_c.put (c);
      }

    // The null checks come after the length checks, so a null array with empty partners passes
    // them and fails here. All arrays except c must be non-null, even when empty.
    if (aptrb == null)
      throw new NullPointerException ("Argument aptrb must not be null");

    java.nio.ByteBuffer tmp_aptrb = null;
    java.nio.IntBuffer jtmp_aptrb = null;
    if (aptrb != null)
      {
        tmp_aptrb = java.nio.ByteBuffer.allocateDirect (aptrb.length * Integer.SIZE / 8);
        tmp_aptrb.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_aptrb = (aptrb == null) ? null : tmp_aptrb.asIntBuffer ();
      } 

    if (jtmp_aptrb != null)
      {
        jtmp_aptrb.position (0);
        jtmp_aptrb.put (aptrb);
      }

    if (aptre == null)
      throw new NullPointerException ("Argument aptre must not be null");

    java.nio.ByteBuffer tmp_aptre = null;
    java.nio.IntBuffer jtmp_aptre = null;
    if (aptre != null)
      {
        tmp_aptre = java.nio.ByteBuffer.allocateDirect (aptre.length * Integer.SIZE / 8);
        tmp_aptre.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_aptre = (aptre == null) ? null : tmp_aptre.asIntBuffer ();
      } 

    if (jtmp_aptre != null)
      {
        jtmp_aptre.position (0);
        jtmp_aptre.put (aptre);
      }

    // asub and aval take their own lengths. Nothing here compares them with each other or with the
    // offsets in aptrb and aptre.
    if (asub == null)
      throw new NullPointerException ("Argument asub must not be null");

    java.nio.ByteBuffer tmp_asub = null;
    java.nio.IntBuffer jtmp_asub = null;
    if (asub != null)
      {
        tmp_asub = java.nio.ByteBuffer.allocateDirect (asub.length * Integer.SIZE / 8);
        tmp_asub.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_asub = (asub == null) ? null : tmp_asub.asIntBuffer ();
      } 

    if (jtmp_asub != null)
      {
        jtmp_asub.position (0);
        jtmp_asub.put (asub);
      }

    if (aval == null)
      throw new NullPointerException ("Argument aval must not be null");

    java.nio.ByteBuffer tmp_aval = null;
    java.nio.DoubleBuffer jtmp_aval = null;
    if (aval != null)
      {
        tmp_aval = java.nio.ByteBuffer.allocateDirect (aval.length * Double.SIZE / 8);
        tmp_aval.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_aval = (aval == null) ? null : tmp_aval.asDoubleBuffer ();
      } 

    if (jtmp_aval != null)
      {
        jtmp_aval.position (0);
        jtmp_aval.put (aval);
      }

    if (bkc == null)
      throw new NullPointerException ("Argument bkc must not be null");

    java.nio.ByteBuffer tmp_bkc = null;
    java.nio.IntBuffer jtmp_bkc = null;
    if (bkc != null)
      {
        tmp_bkc = java.nio.ByteBuffer.allocateDirect (bkc.length * Integer.SIZE / 8);
        tmp_bkc.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_bkc = (bkc == null) ? null : tmp_bkc.asIntBuffer ();
      } 

    if (jtmp_bkc != null)
      {
        jtmp_bkc.position (0);
        // Bound keys go to the native side as their int codes from getValue. A null element throws
        // NullPointerException partway through the fill.
        for (int k = 0; k < bkc.length; ++k)
          jtmp_bkc.put(bkc[k].getValue());
        
      }

    if (blc == null)
      throw new NullPointerException ("Argument blc must not be null");

    java.nio.ByteBuffer tmp_blc = null;
    java.nio.DoubleBuffer jtmp_blc = null;
    if (blc != null)
      {
        tmp_blc = java.nio.ByteBuffer.allocateDirect (blc.length * Double.SIZE / 8);
        tmp_blc.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_blc = (blc == null) ? null : tmp_blc.asDoubleBuffer ();
      } 

    if (jtmp_blc != null)
      {
        jtmp_blc.position (0);
        jtmp_blc.put (blc);
      }

    if (buc == null)
      throw new NullPointerException ("Argument buc must not be null");

    java.nio.ByteBuffer tmp_buc = null;
    java.nio.DoubleBuffer jtmp_buc = null;
    if (buc != null)
      {
        tmp_buc = java.nio.ByteBuffer.allocateDirect (buc.length * Double.SIZE / 8);
        tmp_buc.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_buc = (buc == null) ? null : tmp_buc.asDoubleBuffer ();
      } 

    if (jtmp_buc != null)
      {
        jtmp_buc.position (0);
        jtmp_buc.put (buc);
      }

    if (bkx == null)
      throw new NullPointerException ("Argument bkx must not be null");

    java.nio.ByteBuffer tmp_bkx = null;
    java.nio.IntBuffer jtmp_bkx = null;
    if (bkx != null)
      {
        tmp_bkx = java.nio.ByteBuffer.allocateDirect (bkx.length * Integer.SIZE / 8);
        tmp_bkx.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_bkx = (bkx == null) ? null : tmp_bkx.asIntBuffer ();
      } 

    if (jtmp_bkx != null)
      {
        jtmp_bkx.position (0);
        for (int k = 0; k < bkx.length; ++k)
          jtmp_bkx.put(bkx[k].getValue());
        
      }

    if (blx == null)
      throw new NullPointerException ("Argument blx must not be null");

    java.nio.ByteBuffer tmp_blx = null;
    java.nio.DoubleBuffer jtmp_blx = null;
    if (blx != null)
      {
        tmp_blx = java.nio.ByteBuffer.allocateDirect (blx.length * Double.SIZE / 8);
        tmp_blx.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_blx = (blx == null) ? null : tmp_blx.asDoubleBuffer ();
      } 

    if (jtmp_blx != null)
      {
        jtmp_blx.position (0);
        jtmp_blx.put (blx);
      }

    if (bux == null)
      throw new NullPointerException ("Argument bux must not be null");

    java.nio.ByteBuffer tmp_bux = null;
    java.nio.DoubleBuffer jtmp_bux = null;
    if (bux != null)
      {
        tmp_bux = java.nio.ByteBuffer.allocateDirect (bux.length * Double.SIZE / 8);
        tmp_bux.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_bux = (bux == null) ? null : tmp_bux.asDoubleBuffer ();
      } 

    if (jtmp_bux != null)
      {
        jtmp_bux.position (0);
        jtmp_bux.put (bux);
      }

    // maxnumcon and maxnumvar pass through unchecked. The counts sent are num0 and num1 as
    // measured above, not those two arguments.
    p_inputdata(native_task,
                maxnumcon,
                maxnumvar,
                num0,
                num1,
                jtmp_c,
                cfix,
                jtmp_aptrb,
                jtmp_aptre,
                jtmp_asub,
                jtmp_aval,
                jtmp_bkc,
                jtmp_blc,
                jtmp_buc,
                jtmp_bkx,
                jtmp_blx,
                jtmp_bux);
  }

  /**
   * The int arrays arrive as IntBuffers and the doubles as DoubleBuffers, all direct and
   * little-endian. The counts are passed separately, because the buffers carry no shape.
   */
  private native void p_inputdata (long task_,
                           int _maxnumcon, 
                           int _maxnumvar, 
                           int _numcon, 
                           int _numvar, 
                           java.nio.DoubleBuffer _c, 
                           double _cfix, 
                           java.nio.IntBuffer _aptrb, 
                           java.nio.IntBuffer _aptre, 
                           java.nio.IntBuffer _asub, 
                           java.nio.DoubleBuffer _aval, 
                           java.nio.IntBuffer _bkc, 
                           java.nio.DoubleBuffer _blc, 
                           java.nio.DoubleBuffer _buc, 
                           java.nio.IntBuffer _bkx,
                           java.nio.DoubleBuffer _blx, 
                           java.nio.DoubleBuffer _bux)
    throws Error;

  /** 
   * Input a linear optimization problem with the constraint matrix given column-wise, using 64 bit column offsets. 
   *
   * @param c The linear objective coefficients. 
   *
   * @param aptrb Offset of the first nonzero element of each column (64 bit).
   *
   * @param aptre Offset of the last nonzero element of each column plus 1 (64 bit).
   *
   * @param asub Row subscripts of the nonzero values of the constraint matrix.
   *
   * @param aval Nonzero values of the constraint matrix.
   *
   * @param bkc Bound keys of the constraints.
   *
   * @param blc Lower bounds of the constraints.
   *
   * @param buc Upper bounds of the constraints.
   *
   * @param bkx Bound keys of the variables.
   *
   * @param blx Lower bounds of the variables.
   *
   * @param bux Upper bounds of the variables.
   */
  public synchronized void inputdata(int maxnumcon,int maxnumvar,double[] c,double cfix,long[] aptrb,long[] aptre,int[] asub,double[] aval,boundkey[] bkc,double[] blc,double[] buc,boundkey[] bkx,double[] blx,double[] bux)
    throws Error
  {
    // This follows the same rules as the 32-bit overload, but the exceptions name "inputdata64",
    // which separates the two in error reports.
    int num0 = (buc == null) ? 0 : buc.length;
    if (num0 != ((blc == null) ? 0 : blc.length))
      throw new ArrayLengthException ("inputdata64","numcon");
    if (num0 != ((bkc == null) ? 0 : bkc.length))
      throw new ArrayLengthException ("inputdata64","numcon");
    int num1 = (c == null) ? 0 : c.length;
    if (num1 != ((bux == null) ? 0 : bux.length))
      throw new ArrayLengthException ("inputdata64","numvar");
    if (num1 != ((blx == null) ? 0 : blx.length))
      throw new ArrayLengthException ("inputdata64","numvar");
    if (num1 != ((bkx == null) ? 0 : bkx.length))
      throw new ArrayLengthException ("inputdata64","numvar");
    if (num1 != ((aptrb == null) ? 0 : aptrb.length))
      throw new ArrayLengthException ("inputdata64","numvar");
    if (num1 != ((aptre == null) ? 0 : aptre.length))
      throw new ArrayLengthException ("inputdata64","numvar");
    java.nio.ByteBuffer tmp_c = null;
    java.nio.DoubleBuffer jtmp_c = null;
    if (c != null)
      {
        tmp_c = java.nio.ByteBuffer.allocateDirect (c.length * Double.SIZE / 8);
        tmp_c.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_c = (c == null) ? null : tmp_c.asDoubleBuffer ();
      } 

    if (jtmp_c != null)
      {
        jtmp_c.position (0);
        jtmp_c.put (c);
      }

    if (aptrb == null)
      throw new NullPointerException ("Argument aptrb must not be null");

    java.nio.ByteBuffer tmp_aptrb = null;
    java.nio.LongBuffer jtmp_aptrb = null;
    if (aptrb != null)
      {
        // Each offset takes eight bytes, so 3 columns need 24 bytes per offset array. Only aptrb
        // and aptre are 64-bit; asub stays int.
        tmp_aptrb = java.nio.ByteBuffer.allocateDirect (aptrb.length * Long.SIZE / 8);
        tmp_aptrb.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_aptrb = (aptrb == null) ? null : tmp_aptrb.asLongBuffer ();
      } 

    if (jtmp_aptrb != null)
      {
        jtmp_aptrb.position (0);
        jtmp_aptrb.put (aptrb);
      }

    if (aptre == null)
      throw new NullPointerException ("Argument aptre must not be null");

    java.nio.ByteBuffer tmp_aptre = null;
    java.nio.LongBuffer jtmp_aptre = null;
    if (aptre != null)
      {
        tmp_aptre = java.nio.ByteBuffer.allocateDirect (aptre.length * Long.SIZE / 8);
        tmp_aptre.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_aptre = (aptre == null) ? null : tmp_aptre.asLongBuffer ();
      } 

    if (jtmp_aptre != null)
      {
        jtmp_aptre.position (0);
        jtmp_aptre.put (aptre);
      }

    if (asub == null)
      throw new NullPointerException ("Argument asub must not be null");

    java.nio.ByteBuffer tmp_asub = null;
    java.nio.IntBuffer jtmp_asub = null;
    if (asub != null)
      {
        tmp_asub = java.nio.ByteBuffer.allocateDirect (asub.length * Integer.SIZE / 8);
        tmp_asub.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_asub = (asub == null) ? null : tmp_asub.asIntBuffer ();
      } 

    if (jtmp_asub != null)
      {
        jtmp_asub.position (0);
        jtmp_asub.put (asub);
      }

    if (aval == null)
      throw new NullPointerException ("Argument aval must not be null");

    java.nio.ByteBuffer tmp_aval = null;
    java.nio.DoubleBuffer jtmp_aval = null;
    if (aval != null)
      {
        tmp_aval = java.nio.ByteBuffer.allocateDirect (aval.length * Double.SIZE / 8);
        tmp_aval.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_aval = (aval == null) ? null : tmp_aval.asDoubleBuffer ();
      } 

    if (jtmp_aval != null)
      {
        jtmp_aval.position (0);
        jtmp_aval.put (aval);
      }

    if (bkc == null)
      throw new NullPointerException ("Argument bkc must not be null");

    java.nio.ByteBuffer tmp_bkc = null;
    java.nio.IntBuffer jtmp_bkc = null;
    if (bkc != null)
      {
        tmp_bkc = java.nio.ByteBuffer.allocateDirect (bkc.length * Integer.SIZE / 8);
        tmp_bkc.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_bkc = (bkc == null) ? null : tmp_bkc.asIntBuffer ();
      } 

    if (jtmp_bkc != null)
      {
        jtmp_bkc.position (0);
        for (int k = 0; k < bkc.length; ++k)
          jtmp_bkc.put(bkc[k].getValue());
        
      }

    if (blc == null)
      throw new NullPointerException ("Argument blc must not be null");

    java.nio.ByteBuffer tmp_blc = null;
    java.nio.DoubleBuffer jtmp_blc = null;
    if (blc != null)
      {
        tmp_blc = java.nio.ByteBuffer.allocateDirect (blc.length * Double.SIZE / 8);
        tmp_blc.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_blc = (blc == null) ? null : tmp_blc.asDoubleBuffer ();
      } 

    if (jtmp_blc != null)
      {
        jtmp_blc.position (0);
        jtmp_blc.put (blc);
      }

    if (buc == null)
      throw new NullPointerException ("Argument buc must not be null");

    java.nio.ByteBuffer tmp_buc = null;
    java.nio.DoubleBuffer jtmp_buc = null;
    if (buc != null)
      {
        tmp_buc = java.nio.ByteBuffer.allocateDirect (buc.length * Double.SIZE / 8);
        tmp_buc.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_buc = (buc == null) ? null : tmp_buc.asDoubleBuffer ();
      } 

    if (jtmp_buc != null)
      {
        jtmp_buc.position (0);
        jtmp_buc.put (buc);
      }

    if (bkx == null)
      throw new NullPointerException ("Argument bkx must not be null");

    java.nio.ByteBuffer tmp_bkx = null;
    java.nio.IntBuffer jtmp_bkx = null;
    if (bkx != null)
      {
        tmp_bkx = java.nio.ByteBuffer.allocateDirect (bkx.length * Integer.SIZE / 8);
        tmp_bkx.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_bkx = (bkx == null) ? null : tmp_bkx.asIntBuffer ();
      } 

    if (jtmp_bkx != null)
      {
        jtmp_bkx.position (0);
        for (int k = 0; k < bkx.length; ++k)
          jtmp_bkx.put(bkx[k].getValue());
        
      }

    if (blx == null)
      throw new NullPointerException ("Argument blx must not be null");

    java.nio.ByteBuffer tmp_blx = null;
    java.nio.DoubleBuffer jtmp_blx = null;
    if (blx != null)
      {
        tmp_blx = java.nio.ByteBuffer.allocateDirect (blx.length * Double.SIZE / 8);
        tmp_blx.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_blx = (blx == null) ? null : tmp_blx.asDoubleBuffer ();
      } 

    if (jtmp_blx != null)
      {
        jtmp_blx.position (0);
        jtmp_blx.put (blx);
      }

    if (bux == null)
      throw new NullPointerException ("Argument bux must not be null");

    java.nio.ByteBuffer tmp_bux = null;
    java.nio.DoubleBuffer jtmp_bux = null;
    if (bux != null)
      {
        tmp_bux = java.nio.ByteBuffer.allocateDirect (bux.length * Double.SIZE / 8);
        tmp_bux.order (java.nio.ByteOrder.LITTLE_ENDIAN);
        jtmp_bux = (bux == null) ? null : tmp_bux.asDoubleBuffer ();
      } 

    if (jtmp_bux != null)
      {
        jtmp_bux.position (0);
        jtmp_bux.put (bux);
      }

    p_inputdata64(native_task,
                maxnumcon,
                maxnumvar,
                num0,
                num1,
                jtmp_c,
                cfix,
                jtmp_aptrb,
                jtmp_aptre,
                jtmp_asub,
                jtmp_aval,
                jtmp_bkc,
                jtmp_blc,
                jtmp_buc,
                jtmp_bkx,
                jtmp_blx,
                jtmp_bux);
  }

  /**
   * This differs from p_inputdata only in the LongBuffer types of the two offset arrays.
   */
  private native void p_inputdata64 (long task_,
                           int _maxnumcon, 
                           int _maxnumvar, 
                           int _numcon, 
                           int _numvar, 
                           java.nio.DoubleBuffer _c, 
                           double _cfix, 
                           java.nio.LongBuffer _aptrb, 
                           java.nio.LongBuffer _aptre, 
                           java.nio.IntBuffer _asub, 
                           java.nio.DoubleBuffer _aval, 
                           java.nio.IntBuffer _bkc, 
                           java.nio.DoubleBuffer _blc, 
                           java.nio.DoubleBuffer _buc, 
                           java.nio.IntBuffer _bkx,
                           java.nio.DoubleBuffer _blx, 
                           java.nio.DoubleBuffer _bux)
    throws Error;

  /** 
   * Checks for existance of a double parameter name. 
   *
   * @param[In]     parname   Parameter name.
   * @param[Out]    dparams   Parameter code.
   */
  public synchronized void isdouparname(String parname, dparam[] dparams)
    throws Error
  {
    // The name is sent as a zero-terminated UTF-8 byte string. "abc" becomes 4 bytes, and a
    // two-byte character such as "é" becomes 3. A null parname throws NullPointerException from
    // getBytes.
    byte buf[] = null;
    // Every Java platform must support UTF-8, so this catch does not run and buf is non-null
    // below.
    try { buf = parname.getBytes("UTF-8"); }
    catch (java.io.UnsupportedEncodingException e) { }
    java.nio.ByteBuffer tmp_buf = java.nio.ByteBuffer.allocateDirect (buf.length+1);
    tmp_buf.put (buf);
    tmp_buf.put ((byte)0);
    // This is a one-int result slot, little-endian like the other buffers, which the native call
    // writes.
    java.nio.ByteBuffer tmp_result = java.nio.ByteBuffer.allocateDirect (Integer.SIZE/8);
    tmp_result.order (java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer jresult = tmp_result.asIntBuffer ();
    p_isdouparname(native_task,tmp_buf,jresult);
    // The code is read at index 0 and stored only if the caller gave a non-empty array. Otherwise
    // the lookup still runs, and its result is dropped.
    if (dparams != null && dparams.length > 0)
      dparams[0] = dparam.fromValue (jresult.get (0));
  }

  /**
   * The name buffer holds zero-terminated UTF-8, and the param buffer has room for one int.
   */
  private native void p_isdouparname(long task_,java.nio.ByteBuffer parname,java.nio.IntBuffer param)
    throws Error;

  /** 
   * Checks for existance of a integer parameter name. 
   *
   * @param[In]     parname   Parameter name.
   * @param[Out]    iparams   Parameter code.
   */
  public synchronized void isintparname(String parname, iparam[] iparams)
    throws Error
  {
    byte buf[] = null;
    try { buf = parname.getBytes("UTF-8"); }
    catch (java.io.UnsupportedEncodingException e) { }
    java.nio.ByteBuffer tmp_buf = java.nio.ByteBuffer.allocateDirect (buf.length+1);
    tmp_buf.put (buf);
    tmp_buf.put ((byte)0);
    java.nio.ByteBuffer tmp_result = java.nio.ByteBuffer.allocateDirect (Integer.SIZE/8);
    tmp_result.order (java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer jresult = tmp_result.asIntBuffer ();
    p_isintparname(native_task,tmp_buf,jresult);
    // The result is dropped when iparams is null or empty, as for double parameters.
    if (iparams != null && iparams.length > 0)
      iparams[0] = iparam.fromValue (jresult.get (0));
  }

  private native void p_isintparname(long task_,java.nio.ByteBuffer parname,java.nio.IntBuffer param)
    throws Error;

  /** 
   * Checks for existance of a string parameter name. 
   *
   * @param[In]     parname   Parameter name.
   * @param[Out]    sparams   Parameter code.
   */
  public synchronized void isstrparname(String parname, sparam[] sparams)
    throws Error
  {
    byte buf[] = null;
    try { buf = parname.getBytes("UTF-8"); }
    catch (java.io.UnsupportedEncodingException e) { }
    java.nio.ByteBuffer tmp_buf = java.nio.ByteBuffer.allocateDirect (buf.length+1);
    tmp_buf.put (buf);
    tmp_buf.put ((byte)0);
    java.nio.ByteBuffer tmp_result = java.nio.ByteBuffer.allocateDirect (Integer.SIZE/8);
    tmp_result.order (java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer jresult = tmp_result.asIntBuffer ();
    p_isstrparname(native_task,tmp_buf,jresult);
    // The result is dropped when sparams is null or empty, as for double parameters.
    if (sparams != null && sparams.length > 0)
      sparams[0] = sparam.fromValue (jresult.get (0));
  }

  private native void p_isstrparname(long task_,java.nio.ByteBuffer parname,java.nio.IntBuffer param)
    throws Error;

  /** 
   * Link a file to a task stream. 
   *
   * @param whichstream The stream. 
   *
   * @param filename Name of the file. 
   *
   * @param append Append flag passed to the native library.
   */
  public synchronized void linkfiletostream(streamtype whichstream,String filename,int append)
    throws Error
  {
    // filename is sent zero-terminated, like the parameter names. append goes to the native side
    // unchanged as an int, and a null whichstream throws NullPointerException before the native
    // call.
    byte buf[] = null;
    try { buf = filename.getBytes("UTF-8"); }
    catch (java.io.UnsupportedEncodingException e) { }
    java.nio.ByteBuffer tmp_buf = java.nio.ByteBuffer.allocateDirect (buf.length+1);
    tmp_buf.put (buf);
    tmp_buf.put ((byte)0);
    p_linkfiletotaskstream(native_task,whichstream.getValue(),tmp_buf,append);
  }

  /**
   * The stream is passed as its int code, and the file name as a zero-terminated UTF-8 buffer.
   */
  private native void p_linkfiletotaskstream (long task_,
                                      int _whichstream, 
                                      java.nio.ByteBuffer _filename, 
                                      int _append)
    throws Error;

  /** 
   * Prints a short summary for one task solution. 
   *
   * @param[In]     whichstream   The stream.
   * @param[In]     whichsol      Selects a solution.
   */
  public synchronized void onesolutionsummary(streamtype whichstream,soltype whichsol)
    throws Error
  {
    // Both enums are converted to their int codes, so a null argument throws NullPointerException
    // before the native call.
    p_onesolutionsummary(native_task,whichstream.getValue(),whichsol.getValue());
  }

  private native void p_onesolutionsummary (long task_,
                                            int _whichstream, 
                                            int _whichsol)
    throws Error;

  /** 
   * Optimizes the task on a remote solver server. 
   *
   * @param access Address of the server.
   *
   * @param password Password.
   *
   * @param response Result code from the solver.
   */
  public synchronized void optimizermt(String access,String password,rescode[] response)
    throws Error
  {
    // access and password are encoded separately into two zero-terminated buffers. Each needs its
    // own trailing zero, so the native side can tell where each string ends.
    byte buf[] = null;
    try { buf = access.getBytes("UTF-8"); }
    catch (java.io.UnsupportedEncodingException e) { }
    java.nio.ByteBuffer tmp_buf = java.nio.ByteBuffer.allocateDirect (buf.length+1);
    tmp_buf.put (buf);
    tmp_buf.put ((byte)0);
    byte buf1[] = null;
    try { buf1 = password.getBytes("UTF-8"); }
    catch (java.io.UnsupportedEncodingException e) { }
    java.nio.ByteBuffer tmp_buf1 = java.nio.ByteBuffer.allocateDirect (buf1.length+1);
    tmp_buf1.put (buf1);
    tmp_buf1.put ((byte)0);
    java.nio.ByteBuffer tmp_response = java.nio.ByteBuffer.allocateDirect (Integer.SIZE/8);
    tmp_response.order (java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer jresponse = tmp_response.asIntBuffer ();
    p_optimizermt(native_task,tmp_buf,tmp_buf1,jresponse);
    // The response code is stored only into a non-empty array. With null or an empty array, the
    // optimization still runs.
    if (response != null && response.length > 0)
      response[0] = rescode.fromValue (jresponse.get (0));
  }

  /**
   * addrname and password are separate zero-terminated buffers, and response has room for one int.
   */
  private native void p_optimizermt(long task_,java.nio.ByteBuffer addrname,java.nio.ByteBuffer password,java.nio.IntBuffer response)
    throws Error;

  /** 
   * Prints an optimizer summary to a stream. 
   *
   * @param[In]     whichstream   The stream.
   */
  public synchronized void optimizersummary(streamtype whichstream)
    throws Error
  {
    p_optimizersummary(native_task,whichstream.getValue());
  }

  private native void p_optimizersummary (long task_,
                                          int _whichstream)
    throws Error;

  /** 
   * Optimize the task. 
   *
   * @param[Out]    trmcode       The termination response code.
   */
  public synchronized void optimize(rescode[] trmcode)
    throws Error
  {
    // This direct four-byte slot receives the termination code from the native optimizer.
    java.nio.ByteBuffer tmp_trmcode = java.nio.ByteBuffer.allocateDirect (Integer.SIZE/8);
    tmp_trmcode.order (java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer jtmp_trmcode = tmp_trmcode.asIntBuffer ();
    p_optimizetrm(native_task,jtmp_trmcode);
    // The termination code is discarded when trmcode is null or empty. Use optimize() to get it as
    // a return value instead.
    if (trmcode != null && trmcode.length > 0)
      trmcode[0] = rescode.fromValue (jtmp_trmcode.get (0));
  }

  /**
   * Both optimize overloads call this one native method.
   */
  private native void p_optimizetrm(long task_,java.nio.IntBuffer trmcode)
    throws Error;

  /** 
   * Optimize the task. 
   *
   * @return The termination response code.
   */
  public synchronized rescode optimize()
    throws Error
  {
    java.nio.ByteBuffer tmp_trmcode = java.nio.ByteBuffer.allocateDirect (Integer.SIZE/8);
    tmp_trmcode.order (java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer jtmp_trmcode = tmp_trmcode.asIntBuffer ();
    p_optimizetrm(native_task,jtmp_trmcode);
    // The relative get reads position 0 of the fresh buffer, the same slot the other overload
    // reads with get(0).
    return rescode.fromValue (jtmp_trmcode.get ());
  }
}
