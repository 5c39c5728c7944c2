package privelix;

import java.nio.ByteBuffer;

// Methods of the Task class: direct-buffer getters.
public final class Task implements java.io.Closeable
{
  /**
   * This handle is passed unchanged as the first argument of every native call below.
   */
  long native_task;

  public synchronized int getnumanz() throws Error
  {
    // A direct buffer is used so the native side can write into it. Four bytes hold exactly one
    // int.
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    // The order must be set before asIntBuffer(), because a view buffer keeps the byte order its
    // source had when the view was created. Setting it afterwards would not affect o_1.
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getnumanz(native_task, o_1);
      // The absolute get(0) reads the value the native call wrote at offset 0, independent of the
      // view's position.
      return o_1.get(0);
    }
  }

  /**
   * Array form: element 0 is copied in before the call and overwritten after it. A null or empty
   * array skips both copies, but the native call still runs and its result is dropped.
   */
  public synchronized void getnumanz64(long[] _pnumanz) throws Error
  {
    // Eight bytes hold exactly one long.
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    // This seeds the slot with the caller's value. Without it the slot starts at zero, since
    // allocateDirect zero-fills new buffers.
    if (_pnumanz!=null && _pnumanz.length > 0) o_1.put(0,_pnumanz[0]);
    {
      p_getnumanz64(native_task, o_1);
    }
    if (_pnumanz!=null && _pnumanz.length > 0) _pnumanz[0] = o_1.get(0);
  }

  private native void p_getnumanz64(long native_task, java.nio.LongBuffer numanz) throws Error;

  /**
   * Return-value form: this uses the same native call as the array overload but copies nothing in,
   * so the slot starts zero-filled.
   */
  public synchronized long getnumanz64() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    {
      p_getnumanz64(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumbarablocktriplets(long[] _pnuml) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    if (_pnuml!=null && _pnuml.length > 0) o_1.put(0,_pnuml[0]);
    {
      p_getnumbarablocktriplets(native_task, o_1);
    }
    if (_pnuml!=null && _pnuml.length > 0) _pnuml[0] = o_1.get(0);
  }

  private native void p_getnumbarablocktriplets(long native_task, java.nio.LongBuffer num) throws Error;

  public synchronized long getnumbarablocktriplets() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    {
      p_getnumbarablocktriplets(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumbaranz(long[] _pnumanz) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    if (_pnumanz!=null && _pnumanz.length > 0) o_1.put(0,_pnumanz[0]);
    {
      p_getnumbaranz(native_task, o_1);
    }
    if (_pnumanz!=null && _pnumanz.length > 0) _pnumanz[0] = o_1.get(0);
  }

  private native void p_getnumbaranz(long native_task, java.nio.LongBuffer numanz) throws Error;

  public synchronized long getnumbaranz() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    {
      p_getnumbaranz(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumbarcblocktriplets(long[] _pnuml) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    if (_pnuml!=null && _pnuml.length > 0) o_1.put(0,_pnuml[0]);
    {
      p_getnumbarcblocktriplets(native_task, o_1);
    }
    if (_pnuml!=null && _pnuml.length > 0) _pnuml[0] = o_1.get(0);
  }

  private native void p_getnumbarcblocktriplets(long native_task, java.nio.LongBuffer num) throws Error;

  public synchronized long getnumbarcblocktriplets() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    {
      p_getnumbarcblocktriplets(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumbarcnz(long[] _pnumbarcnz) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    if (_pnumbarcnz!=null && _pnumbarcnz.length > 0) o_1.put(0,_pnumbarcnz[0]);
    {
      p_getnumbarcnz(native_task, o_1);
    }
    if (_pnumbarcnz!=null && _pnumbarcnz.length > 0) _pnumbarcnz[0] = o_1.get(0);
  }

  private native void p_getnumbarcnz(long native_task, java.nio.LongBuffer numbarcnz) throws Error;

  public synchronized long getnumbarcnz() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    {
      p_getnumbarcnz(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumbarvar(int[] _pnumbarvar) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_pnumbarvar!=null && _pnumbarvar.length > 0) o_1.put(0,_pnumbarvar[0]);
    {
      p_getnumbarvar(native_task, o_1);
    }
    if (_pnumbarvar!=null && _pnumbarvar.length > 0) _pnumbarvar[0] = o_1.get(0);
  }

  private native void p_getnumbarvar(long native_task, java.nio.IntBuffer numbarvar) throws Error;

  public synchronized int getnumbarvar() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getnumbarvar(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumcon(int[] _pnumcon) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_pnumcon!=null && _pnumcon.length > 0) o_1.put(0,_pnumcon[0]);
    {
      p_getnumcon(native_task, o_1);
    }
    if (_pnumcon!=null && _pnumcon.length > 0) _pnumcon[0] = o_1.get(0);
  }

  private native void p_getnumcon(long native_task, java.nio.IntBuffer numcon) throws Error;

  public synchronized int getnumcon() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getnumcon(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumcone(int[] _pnumcone) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_pnumcone!=null && _pnumcone.length > 0) o_1.put(0,_pnumcone[0]);
    {
      p_getnumcone(native_task, o_1);
    }
    if (_pnumcone!=null && _pnumcone.length > 0) _pnumcone[0] = o_1.get(0);
  }

  private native void p_getnumcone(long native_task, java.nio.IntBuffer numcone) throws Error;

  public synchronized int getnumcone() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getnumcone(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumconemem(int k, int[] _pnumconemem) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_pnumconemem!=null && _pnumconemem.length > 0) o_1.put(0,_pnumconemem[0]);
    {
      p_getnumconemem(native_task, k, o_1);
    }
    if (_pnumconemem!=null && _pnumconemem.length > 0) _pnumconemem[0] = o_1.get(0);
  }

  private native void p_getnumconemem(long native_task, int k, java.nio.IntBuffer numconemem) throws Error;

  public synchronized void getnumintvar(int[] _numintvar) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_numintvar!=null && _numintvar.length > 0) o_1.put(0,_numintvar[0]);
    {
      p_getnumintvar(native_task, o_1);
    }
    if (_numintvar!=null && _numintvar.length > 0) _numintvar[0] = o_1.get(0);
  }

  private native void p_getnumintvar(long native_task, java.nio.IntBuffer numintvar) throws Error;

  public synchronized void getnumparam(parametertype partype, int[] _numparam) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_numparam!=null && _numparam.length > 0) o_1.put(0,_numparam[0]);
    {
      p_getnumparam(native_task, partype.getValue(), o_1);
    }
    if (_numparam!=null && _numparam.length > 0) _numparam[0] = o_1.get(0);
  }

  private native void p_getnumparam(long native_task, int partype, java.nio.IntBuffer numparam) throws Error;

  /**
   * Both overloads of getnumqconknz call the 64-bit native entry point, so the count always comes
   * back as a long.
   */
  public synchronized void getnumqconknz(int k, long[] _pnumqcnz) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    if (_pnumqcnz!=null && _pnumqcnz.length > 0) o_1.put(0,_pnumqcnz[0]);
    {
      p_getnumqconknz64(native_task, k, o_1);
    }
    if (_pnumqcnz!=null && _pnumqcnz.length > 0) _pnumqcnz[0] = o_1.get(0);
  }

  private native void p_getnumqconknz64(long native_task, int k, java.nio.LongBuffer numqcnz) throws Error;

  public synchronized long getnumqconknz(int k) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    {
      p_getnumqconknz64(native_task, k, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumqobjnz(long[] _pnumqonz) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    if (_pnumqonz!=null && _pnumqonz.length > 0) o_1.put(0,_pnumqonz[0]);
    {
      p_getnumqobjnz64(native_task, o_1);
    }
    if (_pnumqonz!=null && _pnumqonz.length > 0) _pnumqonz[0] = o_1.get(0);
  }

  private native void p_getnumqobjnz64(long native_task, java.nio.LongBuffer numqonz) throws Error;

  public synchronized long getnumqobjnz() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    {
      p_getnumqobjnz64(native_task, o_1);
      return o_1.get(0);
    }
  }

  public synchronized void getnumsymmat(long[] _pnumsymmat) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.LongBuffer o_1 = b_1.asLongBuffer();
    if (_pnumsymmat!=null && _pnumsymmat.length > 0) o_1.put(0,_pnumsymmat[0]);
    {
      p_getnumsymmat(native_task, o_1);
    }
    if (_pnumsymmat!=null && _pnumsymmat.length > 0) _pnumsymmat[0] = o_1.get(0);
  }

  private native void p_getnumsymmat(long native_task, java.nio.LongBuffer numsymmat) throws Error;

  public synchronized void getnumvar(int[] _pnumvar) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_pnumvar!=null && _pnumvar.length > 0) o_1.put(0,_pnumvar[0]);
    {
      p_getnumvar(native_task, o_1);
    }
    if (_pnumvar!=null && _pnumvar.length > 0) _pnumvar[0] = o_1.get(0);
  }

  private native void p_getnumvar(long native_task, java.nio.IntBuffer numvar) throws Error;

  public synchronized int getnumvar() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getnumvar(native_task, o_1);
      return o_1.get(0);
    }
  }

  /**
   * Appends to result rather than replacing it, so any existing contents of the StringBuffer are
   * kept in front of the name.
   */
  public synchronized void getobjname(StringBuffer result) throws Error
  {
    // getobjnamelen() is synchronized too. Reentrant locking lets it run while this method holds
    // the monitor, and no other thread using this object can change the name between the two
    // calls.
    int sizelen_1 = getobjnamelen();
    sizelen_1 += 1;
    // Worked sizes: a name length of 5 gives sizelen_1 = 6, which is passed as the size, and a
    // 7-byte buffer.
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(sizelen_1+1);
    {
      p_getobjname(native_task, sizelen_1, b_1);
    }
    // The array matches the buffer capacity, so get(arr_1) reads every byte from position 0. A
    // longer array would throw BufferUnderflowException.
    byte[] arr_1 = new byte[sizelen_1+1];
    b_1.get(arr_1);
    try
    {
      // UTF-8 is a charset every Java platform must support, so the catch below is not reached in
      // practice.
      result.append(new String(arr_1,"UTF-8"));
    }
    catch (java.io.UnsupportedEncodingException e_1) { }
  }

  private native void p_getobjname(long native_task, int sizeobjname, java.nio.ByteBuffer objname) throws Error;

  public synchronized String getobjname() throws Error
  {
    int sizelen_1 = getobjnamelen();
    sizelen_1 += 1;
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(sizelen_1+1);
    {
      p_getobjname(native_task, sizelen_1, b_1);
    }
    byte[] arr_1 = new byte[sizelen_1+1];
    b_1.get(arr_1);
    // ret_1 stays null only if decoding throws, which does not happen for UTF-8 on a standard
    // platform.
    String ret_1 = null;
    try
    {
      ret_1 = new String(arr_1,"UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e_1) { }
    return ret_1;
  }

  public synchronized void getobjnamelen(int[] _objnamez) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_objnamez!=null && _objnamez.length > 0) o_1.put(0,_objnamez[0]);
    {
      p_getobjnamelen(native_task, o_1);
    }
    if (_objnamez!=null && _objnamez.length > 0) _objnamez[0] = o_1.get(0);
  }

  private native void p_getobjnamelen(long native_task, java.nio.IntBuffer objnamez) throws Error;

  public synchronized int getobjnamelen() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getobjnamelen(native_task, o_1);
      return o_1.get(0);
    }
  }

  /**
   * Unlike the numeric array getters, nothing is copied in here, because the enum slot is only an
   * output. A null or empty array still runs the native call.
   */
  public synchronized void getobjsense(objsense[] _sense) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getobjsense(native_task, o_1);
    }
    // fromValue maps the raw int written by the native side to the matching enum constant.
    if (_sense != null && _sense.length > 0) _sense[0] = objsense.fromValue(o_1.get(0));
  }

  private native void p_getobjsense(long native_task, java.nio.IntBuffer sense) throws Error;

  public synchronized objsense getobjsense() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getobjsense(native_task, o_1);
      // The relative get() reads index 0 because the view is fresh at position 0. Advancing the
      // position does not matter, since the buffer is discarded.
      return objsense.fromValue(o_1.get());
    }
  }

  public synchronized void getparammax(parametertype partype, int[] _parammax) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    if (_parammax!=null && _parammax.length > 0) o_1.put(0,_parammax[0]);
    {
      p_getparammax(native_task, partype.getValue(), o_1);
    }
    if (_parammax!=null && _parammax.length > 0) _parammax[0] = o_1.get(0);
  }

  private native void p_getparammax(long native_task, int partype, java.nio.IntBuffer parammax) throws Error;

  /**
   * The name is appended to parname, so existing contents of the StringBuffer are kept.
   */
  public synchronized void getparamname(parametertype partype, int param, StringBuffer parname) throws Error
  {
    // The buffer is a fixed 1025 bytes for every param, and the native call receives no size
    // argument. The whole 1025 bytes are decoded below.
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(1024+1);
    {
      p_getparamname(native_task, partype.getValue(), param, b_1);
    }
    byte[] arr_1 = new byte[1024+1];
    b_1.get(arr_1);
    try
    {
      parname.append(new String(arr_1,"UTF-8"));
    }
    catch (java.io.UnsupportedEncodingException e_1) { }
  }

  private native void p_getparamname(long native_task, int partype, int param, java.nio.ByteBuffer parname) throws Error;

  public synchronized void getprimalobj(soltype whichsol, double[] _primalobj) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.DoubleBuffer o_1 = b_1.asDoubleBuffer();
    if (_primalobj!=null && _primalobj.length > 0) o_1.put(0,_primalobj[0]);
    {
      p_getprimalobj(native_task, whichsol.getValue(), o_1);
    }
    if (_primalobj!=null && _primalobj.length > 0) _primalobj[0] = o_1.get(0);
  }

  private native void p_getprimalobj(long native_task, int whichsol, java.nio.DoubleBuffer primalobj) throws Error;

  public synchronized double getprimalobj(soltype whichsol) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.DoubleBuffer o_1 = b_1.asDoubleBuffer();
    {
      p_getprimalobj(native_task, whichsol.getValue(), o_1);
      return o_1.get(0);
    }
  }

  /**
   * Each norm has its own 8-byte buffer and follows the array rule: index 0 is copied in, index 0
   * is copied out, and a null or empty array is skipped.
   */
  public synchronized void getprimalsolutionnorms(soltype whichsol, double[] _xnorm, double[] _y1norm, double[] _y2norm) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(8);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.DoubleBuffer o_1 = b_1.asDoubleBuffer();
    if (_xnorm!=null && _xnorm.length > 0) o_1.put(0,_xnorm[0]);
    ByteBuffer b_2 = java.nio.ByteBuffer.allocateDirect(8);
    b_2.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.DoubleBuffer o_2 = b_2.asDoubleBuffer();
    if (_y1norm!=null && _y1norm.length > 0) o_2.put(0,_y1norm[0]);
    ByteBuffer b_3 = java.nio.ByteBuffer.allocateDirect(8);
    b_3.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.DoubleBuffer o_3 = b_3.asDoubleBuffer();
    if (_y2norm!=null && _y2norm.length > 0) o_3.put(0,_y2norm[0]);
    {
      p_getprimalsolutionnorms(native_task, whichsol.getValue(), o_1, o_2, o_3);
    }
    // Copy-back runs in the order y2, y1, x. If one array is passed for several norms, the norm
    // written last wins. For example, the same array passed as _xnorm and _y2norm ends up holding
    // xnorm.
    if (_y2norm!=null && _y2norm.length > 0) _y2norm[0] = o_3.get(0);
    if (_y1norm!=null && _y1norm.length > 0) _y1norm[0] = o_2.get(0);
    if (_xnorm!=null && _xnorm.length > 0) _xnorm[0] = o_1.get(0);
  }

  private native void p_getprimalsolutionnorms(long native_task, int whichsol, java.nio.DoubleBuffer xnorm, java.nio.DoubleBuffer y1norm, java.nio.DoubleBuffer y2norm) throws Error;

  /**
   * Like getobjsense, this only writes the enum out after the call. No value is copied in.
   */
  public synchronized void getprobtype(problemtype[] _probtype) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getprobtype(native_task, o_1);
    }
    if (_probtype != null && _probtype.length > 0) _probtype[0] = problemtype.fromValue(o_1.get(0));
  }

  private native void p_getprobtype(long native_task, java.nio.IntBuffer probtype) throws Error;

  public synchronized problemtype getprobtype() throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getprobtype(native_task, o_1);
      return problemtype.fromValue(o_1.get());
    }
  }

  /**
   * whichsol selects the solution whose status is read. Its int value is what the native call
   * receives.
   */
  public synchronized void getprosta(soltype whichsol, prosta[] _prosta) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getprosta(native_task, whichsol.getValue(), o_1);
    }
    if (_prosta != null && _prosta.length > 0) _prosta[0] = prosta.fromValue(o_1.get(0));
  }

  private native void p_getprosta(long native_task, int whichsol, java.nio.IntBuffer prosta) throws Error;

  /**
   * The relative get() reads index 0 of a fresh view, matching the absolute read in the array
   * overload.
   */
  public synchronized prosta getprosta(soltype whichsol) throws Error
  {
    ByteBuffer b_1 = java.nio.ByteBuffer.allocateDirect(4);
    b_1.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer o_1 = b_1.asIntBuffer();
    {
      p_getprosta(native_task, whichsol.getValue(), o_1);
      return prosta.fromValue(o_1.get());
    }
  }

}
