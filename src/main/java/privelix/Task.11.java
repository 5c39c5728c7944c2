package privelix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Java side of a task held in native memory. Each public method copies its arguments into direct
 * little-endian buffers, calls the matching private p_ native method with native_task, and copies
 * the results back into the caller's arrays. The methods are synchronized, so native calls on one
 * Task run one at a time.
 */
public final class Task implements java.io.Closeable {
  /**
   * Handle passed as the first argument to every native call in this class.
   */
  long       native_task;

  private native void p_getstrparamlen (long t, int param, IntBuffer len) throws Error;
  public synchronized  int  getstrparamlen (sparam iparam) throws Error {
    ByteBuffer b0;
    IntBuffer bp0;
    // The byte order is set before asIntBuffer because a view buffer keeps the byte order its
    // ByteBuffer had when the view was made. Setting it afterwards would not change the order the
    // view uses.
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    p_getstrparamlen(native_task, iparam.getValue(), bp0);
    // The native call writes the length into element 0 of the buffer.
    return (bp0.get(0));
  }

  public synchronized void getsuc ( soltype sol, double[] suc) throws Error
  {
    { if ((suc) == null) throw new java.lang.NullPointerException("Argument suc must not be null"); };
    DoubleBuffer bsuc0 = null;
    if (suc != null) { ByteBuffer b = ByteBuffer.allocateDirect(suc.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bsuc0 = ((suc) == null) ? null : b.asDoubleBuffer(); };
    // suc must hold at least getnumcon() entries, one per constraint. A longer array is allowed.
    if ((((suc)) != null)
        && ((suc)).length < ((getnumcon()))) { throw new ArrayLengthException("getsuc","suc"); }
    p_getsuc (native_task,((sol).getValue()),bsuc0);
    if (bsuc0 != null)
    { bsuc0.position(0);bsuc0.get(suc); }
    return;
  }
  private native void p_getsuc (long task,int sol,DoubleBuffer suc) throws Error;

  public synchronized void getsucslice ( soltype sol, int first, int last, double[] suc) throws Error
  {
    DoubleBuffer bsuc0 = null;
    if (suc != null) { ByteBuffer b = ByteBuffer.allocateDirect(suc.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bsuc0 = ((suc) == null) ? null : b.asDoubleBuffer(); };
    if ((((suc)) != null)
        && ((suc)).length < ((last-first))) { throw new ArrayLengthException("getsucslice","suc"); }
    p_getsucslice (native_task,((sol).getValue()),(first),(last),bsuc0);
    // The whole array is overwritten from the buffer, not only the first last-first entries.
    if (bsuc0 != null)
    { bsuc0.position(0);bsuc0.get(suc); }
    return;
  }
  private native void p_getsucslice (long task,int sol,int first,int last,DoubleBuffer suc) throws Error;

  public synchronized void getsux ( soltype sol, double[] sux) throws Error
  {
    { if ((sux) == null) throw new java.lang.NullPointerException("Argument sux must not be null"); };
    DoubleBuffer bsux0 = null;
    if (sux != null) { ByteBuffer b = ByteBuffer.allocateDirect(sux.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bsux0 = ((sux) == null) ? null : b.asDoubleBuffer(); };
    if ((((sux)) != null)
        && ((sux)).length < ((getnumvar()))) { throw new ArrayLengthException("getsux","sux"); }
    p_getsux (native_task,((sol).getValue()),bsux0);
    if (bsux0 != null)
    { bsux0.position(0);bsux0.get(sux); }
    return;
  }
  private native void p_getsux (long task,int sol,DoubleBuffer sux) throws Error;

  public synchronized void getsuxslice ( soltype sol, int first, int last, double[] sux) throws Error
  {
    DoubleBuffer bsux0 = null;
    if (sux != null) { ByteBuffer b = ByteBuffer.allocateDirect(sux.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bsux0 = ((sux) == null) ? null : b.asDoubleBuffer(); };
    if ((((sux)) != null)
        && ((sux)).length < ((last-first))) { throw new ArrayLengthException("getsuxslice","sux"); }
    p_getsuxslice (native_task,((sol).getValue()),(first),(last),bsux0);
    if (bsux0 != null)
    { bsux0.position(0);bsux0.get(sux); }
    return;
  }
  private native void p_getsuxslice (long task,int sol,int first,int last,DoubleBuffer sux) throws Error;

  public synchronized void getsymmatinfo ( long idx, int[] dim, long[] nz, symmattype[] type) throws Error
  {
    ByteBuffer b0;
    IntBuffer bp0;
    ByteBuffer b1;
    LongBuffer bp1;
    ByteBuffer b2;
    IntBuffer bp2;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    // Output parameters are arrays of one element. Element 0 is copied into the buffer before the
    // call and copied back after it. A null or empty array is skipped on both sides without error.
    if (dim != null  && (0) < dim.length) bp0.put(0,(int)(dim)[(0)]);
    b1 = ByteBuffer.allocateDirect(1*8);  b1.order(ByteOrder.LITTLE_ENDIAN);
    bp1 = b1.asLongBuffer();
    if (nz != null  && (0) < nz.length) bp1.put(0,(long)(nz)[(0)]);
    b2 = ByteBuffer.allocateDirect(1*4);  b2.order(ByteOrder.LITTLE_ENDIAN);
    bp2 = b2.asIntBuffer();
    p_getsymmatinfo(native_task,(idx),bp0,bp1,bp2);
    // type is never pre-filled. Only its result is read and mapped through symmattype.fromValue.
    if (type != null  && (0) < type.length) (type)[(0)] = (symmattype.fromValue(bp2.get(0)));
    if (nz != null  && (0) < nz.length) (nz)[(0)] = (bp1.get(0));
    if (dim != null  && (0) < dim.length) (dim)[(0)] = (bp0.get(0));
    return;
  }
  private native void p_getsymmatinfo (long task,long idx,IntBuffer dim,LongBuffer nz,IntBuffer type) throws Error;

  public synchronized void gettaskname ( java.lang.StringBuffer name) throws Error
  {
    int buflen = 1+gettasknamelen();
    // buflen is the name length plus one terminating byte. The buffer adds one more byte. For a
    // name of 5 bytes, buflen is 6, the buffer holds 7 bytes, and all 7 are read into bary.
    ByteBuffer bname0 = ByteBuffer.allocateDirect (1+ buflen*1);
    p_gettaskname(native_task,(buflen),bname0);
    byte[] bary;
    bary = new byte [buflen+1];
    bname0.get(bary);
    // The name is appended, not assigned, so text already in name stays in front of it. UTF-8 is a
    // charset every Java platform must support, so this catch is not reached in practice.
    try { name.append ((new String(bary,"UTF-8"))); } catch (java.io.UnsupportedEncodingException _ex) { };
    return;
  }
  private native void p_gettaskname (long task,int buflen,ByteBuffer name) throws Error;

  public synchronized java.lang.String gettaskname () throws Error
  {
    int buflen = 1+gettasknamelen();
    ByteBuffer bname0 = ByteBuffer.allocateDirect (1+ buflen*1);
    p_gettaskname(native_task,(buflen),bname0);
    byte[] bary; java.lang.String __result;
    bary = new byte [buflen+1];
    bname0.get(bary); __result = null;
    // __result stays null only if the catch runs.
    try { __result = (new String(bary,"UTF-8"));} catch (java.io.UnsupportedEncodingException _ex) { };
    return (__result);
  }

  public synchronized void gettasknamelen ( int[] buflen) throws Error
  {
    ByteBuffer b0;
    IntBuffer bp0;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    // The current buflen[0] is sent in before the native call overwrites it.
    if (buflen != null  && (0) < buflen.length) bp0.put(0,(int)(buflen)[(0)]);
    p_gettasknamelen(native_task,bp0);
    if (buflen != null  && (0) < buflen.length) (buflen)[(0)] = (bp0.get(0));
    return;
  }
  private native void p_gettasknamelen (long task,IntBuffer buflen) throws Error;

  public synchronized int gettasknamelen()  throws Error
  { int buflen;
    ByteBuffer b0;
    IntBuffer bp0;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    p_gettasknamelen(native_task,bp0);
    buflen = bp0.get(0);
    return (buflen);
  }

  public synchronized void getvarbound ( int i, boundkey[] bk, double[] bl, double[] bu) throws Error
  {
    ByteBuffer b0;
    IntBuffer bp0;
    ByteBuffer b1;
    DoubleBuffer bp1;
    ByteBuffer b2;
    DoubleBuffer bp2;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    b1 = ByteBuffer.allocateDirect(1*8);  b1.order(ByteOrder.LITTLE_ENDIAN);
    bp1 = b1.asDoubleBuffer();
    // bk is not pre-filled; only bl and bu send their current values in.
    if (bl != null  && (0) < bl.length) bp1.put(0,(double)(bl)[(0)]);
    b2 = ByteBuffer.allocateDirect(1*8);  b2.order(ByteOrder.LITTLE_ENDIAN);
    bp2 = b2.asDoubleBuffer();
    if (bu != null  && (0) < bu.length) bp2.put(0,(double)(bu)[(0)]);
    p_getvarbound(native_task,(i),bp0,bp1,bp2);
    if (bu != null  && (0) < bu.length) (bu)[(0)] = (bp2.get(0));
    if (bl != null  && (0) < bl.length) (bl)[(0)] = (bp1.get(0));
    if (bk != null  && (0) < bk.length) (bk)[(0)] = (boundkey.fromValue(bp0.get(0)));
    return;
  }
  private native void p_getvarbound (long task,int i,IntBuffer bk,DoubleBuffer bl,DoubleBuffer bu) throws Error;

  public synchronized void getvarboundslice ( int first, int last, boundkey[] bk, double[] bl, double[] bu) throws Error
  {
    IntBuffer bbk0 = null;
    if (bk != null) { ByteBuffer b = ByteBuffer.allocateDirect(bk.length*4); b.order (ByteOrder.LITTLE_ENDIAN); bbk0 = ((bk) == null) ? null : b.asIntBuffer(); };
    DoubleBuffer bbl1 = null;
    if (bl != null) { ByteBuffer b = ByteBuffer.allocateDirect(bl.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bbl1 = ((bl) == null) ? null : b.asDoubleBuffer(); };
    DoubleBuffer bbu2 = null;
    if (bu != null) { ByteBuffer b = ByteBuffer.allocateDirect(bu.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bbu2 = ((bu) == null) ? null : b.asDoubleBuffer(); };
    // Each of bk, bl and bu may be null independently. Each non-null one must hold at least
    // last-first entries.
    if ((((bk)) != null)
        && ((bk)).length < ((last-first))) { throw new ArrayLengthException("getvarboundslice","bk"); }
    if ((((bl)) != null)
        && ((bl)).length < ((last-first))) { throw new ArrayLengthException("getvarboundslice","bl"); }
    if ((((bu)) != null)
        && ((bu)).length < ((last-first))) { throw new ArrayLengthException("getvarboundslice","bu"); }
    p_getvarboundslice (native_task,(first),(last),bbk0,bbl1,bbu2);
    if (bbu2 != null)
    { bbu2.position(0);bbu2.get(bu); }
    if (bbl1 != null)
    { bbl1.position(0);bbl1.get(bl); }
    if (bbk0 != null)
    { bbk0.position(0);for (int i0 = 0; i0 < (bk).length; ++i0) { (bk)[i0] = boundkey.fromValue(bbk0.get()); } } ;
    return;
  }
  private native void p_getvarboundslice (long task,int first,int last,IntBuffer bk,DoubleBuffer bl,DoubleBuffer bu) throws Error;

  public synchronized void getvarname ( int j, java.lang.StringBuffer name) throws Error
  {
    // The buffer size comes from getvarnamelen(j), the same index that is read, plus one
    // terminating byte.
    int buflen = 1+getvarnamelen(j);
    ByteBuffer bname1 = ByteBuffer.allocateDirect (1+ buflen*1);
    p_getvarname(native_task,(j),(buflen),bname1);
    byte[] bary;
    bary = new byte [buflen+1];
    bname1.get(bary);
    try { name.append ((new String(bary,"UTF-8"))); } catch (java.io.UnsupportedEncodingException _ex) { };
    return;
  }
  private native void p_getvarname (long task,int j,int buflen,ByteBuffer name) throws Error;

  public synchronized java.lang.String getvarname ( int j) throws Error
  {
    int buflen = 1+getvarnamelen(j);
    ByteBuffer bname1 = ByteBuffer.allocateDirect (1+ buflen*1);
    p_getvarname(native_task,(j),(buflen),bname1);
    byte[] bary; java.lang.String __result;
    bary = new byte [buflen+1];
    bname1.get(bary); __result = null;
    try { __result = (new String(bary,"UTF-8"));} catch (java.io.UnsupportedEncodingException _ex) { };
    return (__result);
  }

  public synchronized void getvarnameindex ( java.lang.String somename, int[] asgn, int[] index) throws Error
  {
    ByteBuffer bsomename0 = null;
    { byte[] bytes = null; try { bytes = (somename).getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException _ex) {} bsomename0 = ByteBuffer.allocateDirect(1 + bytes.length); bsomename0.put(bytes); bsomename0.put((byte)0); };
    ByteBuffer b1;
    IntBuffer bp1;
    ByteBuffer b2;
    IntBuffer bp2;
    b1 = ByteBuffer.allocateDirect(1*4);  b1.order(ByteOrder.LITTLE_ENDIAN);
    bp1 = b1.asIntBuffer();
    // asgn and index are in/out. Their current element 0 is sent and the native result is written
    // back.
    if (asgn != null  && (0) < asgn.length) bp1.put(0,(int)(asgn)[(0)]);
    b2 = ByteBuffer.allocateDirect(1*4);  b2.order(ByteOrder.LITTLE_ENDIAN);
    bp2 = b2.asIntBuffer();
    if (index != null  && (0) < index.length) bp2.put(0,(int)(index)[(0)]);
    p_getvarnameindex(native_task,bsomename0,bp1,bp2);
    if (index != null  && (0) < index.length) (index)[(0)] = (bp2.get(0));
    if (asgn != null  && (0) < asgn.length) (asgn)[(0)] = (bp1.get(0));
    return;
  }
  private native void p_getvarnameindex (long task,ByteBuffer somename,IntBuffer asgn,IntBuffer index) throws Error;

  public synchronized int getvarnameindex ( java.lang.String somename, int[] asgn)  throws Error
  { int index;
    ByteBuffer bsomename0 = null;
    { byte[] bytes = null; try { bytes = (somename).getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException _ex) {} bsomename0 = ByteBuffer.allocateDirect(1 + bytes.length); bsomename0.put(bytes); bsomename0.put((byte)0); };
    ByteBuffer b1;
    IntBuffer bp1;
    ByteBuffer b2;
    IntBuffer bp2;
    b1 = ByteBuffer.allocateDirect(1*4);  b1.order(ByteOrder.LITTLE_ENDIAN);
    bp1 = b1.asIntBuffer();
    if (asgn != null  && (0) < asgn.length) bp1.put(0,(int)(asgn)[(0)]);
    b2 = ByteBuffer.allocateDirect(1*4);  b2.order(ByteOrder.LITTLE_ENDIAN);
    bp2 = b2.asIntBuffer();
    // index is not pre-filled here. Its result becomes the return value.
    p_getvarnameindex(native_task,bsomename0,bp1,bp2);
    if (asgn != null  && (0) < asgn.length) (asgn)[(0)] = (bp1.get(0));
    index = bp2.get(0);
    return (index);
  }

  public synchronized void getvarnamelen ( int i, int[] len) throws Error
  {
    ByteBuffer b0;
    IntBuffer bp0;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    if (len != null  && (0) < len.length) bp0.put(0,(int)(len)[(0)]);
    p_getvarnamelen(native_task,(i),bp0);
    if (len != null  && (0) < len.length) (len)[(0)] = (bp0.get(0));
    return;
  }
  private native void p_getvarnamelen (long task,int i,IntBuffer len) throws Error;

  public synchronized int getvarnamelen ( int i)  throws Error
  { int len;
    ByteBuffer b0;
    IntBuffer bp0;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    p_getvarnamelen(native_task,(i),bp0);
    len = bp0.get(0);
    return (len);
  }

  public synchronized void getvartype ( int j, variabletype[] vartype) throws Error
  {
    ByteBuffer b0;
    IntBuffer bp0;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    p_getvartype(native_task,(j),bp0);
    // If vartype is null or empty, the native call still runs but its result is dropped.
    if (vartype != null  && (0) < vartype.length) (vartype)[(0)] = (variabletype.fromValue(bp0.get(0)));
    return;
  }
  private native void p_getvartype (long task,int j,IntBuffer vartype) throws Error;

  public synchronized variabletype getvartype ( int j)  throws Error
  { variabletype vartype;
    ByteBuffer b0;
    IntBuffer bp0;
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    p_getvartype(native_task,(j),bp0);
    // The native integer result is mapped back through variabletype.fromValue.
    vartype = variabletype.fromValue(bp0.get(0));
    return (vartype);
  }

  public synchronized void getvartypelist ( int[] subj, variabletype[] vartype) throws Error
  {
    { if ((subj) == null) throw new java.lang.NullPointerException("Argument subj must not be null"); };
    IntBuffer bsubj0 = null;
    if (subj != null) { ByteBuffer b = ByteBuffer.allocateDirect(subj.length*4); b.order (ByteOrder.LITTLE_ENDIAN); bsubj0 = ((subj) == null) ? null : b.asIntBuffer(); };
    IntBuffer bvartype1 = null;
    // A null vartype passes a null buffer, and nothing is copied back.
    if (vartype != null) { ByteBuffer b = ByteBuffer.allocateDirect(vartype.length*4); b.order (ByteOrder.LITTLE_ENDIAN); bvartype1 = b.asIntBuffer(); };
    if (bsubj0 != null)
    { bsubj0.position(0);bsubj0.put(subj); }
    if ((((vartype)) != null)
        && ((vartype)).length < ((((subj) == null) ? 0 : ((subj)).length))) { throw new ArrayLengthException("getvartypelist","vartype"); }
    p_getvartypelist (native_task,(((subj) == null) ? 0 : ((subj)).length),bsubj0,bvartype1);
    if (bvartype1 != null)
    { bvartype1.position(0);for (int i1 = 0; i1 < (vartype).length; ++i1) { (vartype)[i1] = variabletype.fromValue(bvartype1.get()); } } ;
    return;
  }
  private native void p_getvartypelist (long task,int num,IntBuffer subj,IntBuffer vartype) throws Error;

  public synchronized void getxc ( soltype whichsol, double[] xc) throws Error
  {
    { if ((xc) == null) throw new java.lang.NullPointerException("Argument xc must not be null"); };
    DoubleBuffer bxc0 = null;
    if (xc != null) { ByteBuffer b = ByteBuffer.allocateDirect(xc.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bxc0 = ((xc) == null) ? null : b.asDoubleBuffer(); };
    if ((((xc)) != null)
        && ((xc)).length < ((getnumcon()))) { throw new ArrayLengthException("getxc","xc"); }
    p_getxc (native_task,((whichsol).getValue()),bxc0);
    if (bxc0 != null)
    { bxc0.position(0);bxc0.get(xc); }
    return;
  }
  private native void p_getxc (long task,int whichsol,DoubleBuffer xc) throws Error;

  public synchronized void getxcslice ( soltype whichsol, int first, int last, double[] xc) throws Error
  {
    DoubleBuffer bxc0 = null;
    if (xc != null) { ByteBuffer b = ByteBuffer.allocateDirect(xc.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bxc0 = ((xc) == null) ? null : b.asDoubleBuffer(); };
    if ((((xc)) != null)
        && ((xc)).length < ((last-first))) { throw new ArrayLengthException("getxcslice","xc"); }
    p_getxcslice (native_task,((whichsol).getValue()),(first),(last),bxc0);
    if (bxc0 != null)
    { bxc0.position(0);bxc0.get(xc); }
    return;
  }
  private native void p_getxcslice (long task,int whichsol,int first,int last,DoubleBuffer xc) throws Error;

  public synchronized void getxx ( soltype whichsol, double[] xx) throws Error
  {
    { if ((xx) == null) throw new java.lang.NullPointerException("Argument xx must not be null"); };
    DoubleBuffer bxx0 = null;
    if (xx != null) { ByteBuffer b = ByteBuffer.allocateDirect(xx.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bxx0 = ((xx) == null) ? null : b.asDoubleBuffer(); };
    if ((((xx)) != null)
        && ((xx)).length < ((getnumvar()))) { throw new ArrayLengthException("getxx","xx"); }
    p_getxx (native_task,((whichsol).getValue()),bxx0);
    if (bxx0 != null)
    { bxx0.position(0);bxx0.get(xx); }
    return;
  }
  private native void p_getxx (long task,int whichsol,DoubleBuffer xx) throws Error;

  public synchronized void getxxslice ( soltype whichsol, int first, int last, double[] xx) throws Error
  {
    DoubleBuffer bxx0 = null;
    if (xx != null) { ByteBuffer b = ByteBuffer.allocateDirect(xx.length*8); b.order (ByteOrder.LITTLE_ENDIAN); bxx0 = ((xx) == null) ? null : b.asDoubleBuffer(); };
    if ((((xx)) != null)
        && ((xx)).length < ((last-first))) { throw new ArrayLengthException("getxxslice","xx"); }
    // With a null xx, a null buffer is passed to the native call and nothing is copied back.
    p_getxxslice (native_task,((whichsol).getValue()),(first),(last),bxx0);
    if (bxx0 != null)
    { bxx0.position(0);bxx0.get(xx); }
    return;
  }
  private native void p_getxxslice (long task,int whichsol,int first,int last,DoubleBuffer xx) throws Error;

  public synchronized void gety ( soltype whichsol, double[] y) throws Error
  {
    { if ((y) == null) throw new java.lang.NullPointerException("Argument y must not be null"); };
    DoubleBuffer by0 = null;
    if (y != null) { ByteBuffer b = ByteBuffer.allocateDirect(y.length*8); b.order (ByteOrder.LITTLE_ENDIAN); by0 = ((y) == null) ? null : b.asDoubleBuffer(); };
    if ((((y)) != null)
        && ((y)).length < ((getnumcon()))) { throw new ArrayLengthException("gety","y"); }
    p_gety (native_task,((whichsol).getValue()),by0);
    if (by0 != null)
    { by0.position(0);by0.get(y); }
    return;
  }
  private native void p_gety (long task,int whichsol,DoubleBuffer y) throws Error;

  public synchronized void getyslice ( soltype whichsol, int first, int last, double[] y) throws Error
  {
    DoubleBuffer by0 = null;
    if (y != null) { ByteBuffer b = ByteBuffer.allocateDirect(y.length*8); b.order (ByteOrder.LITTLE_ENDIAN); by0 = ((y) == null) ? null : b.asDoubleBuffer(); };
    if ((((y)) != null)
        && ((y)).length < ((last-first))) { throw new ArrayLengthException("getyslice","y"); }
    p_getyslice (native_task,((whichsol).getValue()),(first),(last),by0);
    if (by0 != null)
    { by0.position(0);by0.get(y); }
    return;
  }
  private native void p_getyslice (long task,int whichsol,int first,int last,DoubleBuffer y) throws Error;

}
