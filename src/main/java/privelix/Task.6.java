package privelix;

import java.io.Closeable;
import java.nio.IntBuffer;

/**
 * Every public method here is synchronized on the Task, so calls on one instance run one at a
 * time. Arguments are copied into direct little-endian buffers for the native side and results are
 * copied back afterwards.
 */
public final class Task implements Closeable
{
  /**
   * Handle passed as the first argument to every native call in this class.
   */
  long native_task;
  
  public synchronized void getclist(int[] subj,
                                    double[] c) throws Error
  
  {
    // num comes from subj and tells the native side how many indices to read and how many values
    // to write.
    final int num = (subj == null? 0 : subj.length);
    
    if (subj == null)
      throw new NullPointerException("Argument subj must not be null");
    // Four bytes per int. For example, 3 indices need a 12-byte buffer.
    final java.nio.IntBuffer subj_ = subj == null? null : java.nio.ByteBuffer.allocateDirect(4*subj.length).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    if (subj != null)
    {
      subj_.position(0); subj_.put(subj);
    }
    
    if (c == null)
      throw new NullPointerException("Argument c must not be null");
    final java.nio.DoubleBuffer c_ = c == null? null : java.nio.ByteBuffer.allocateDirect(8*c.length).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    
    // c needs one slot per index in subj. A longer c is accepted.
    if (c != null && c.length < (num))
      throw new ArrayLengthException("getclist","c");
    
    p_getclist(native_task,num,subj_,c_);
    // The copy-back covers all of c, including slots past num.
    if (c_ != null) { c_.position(0); c_.get(c); }
  }
  
  private native void p_getclist(long task_,
                                 int num_,
                                 java.nio.IntBuffer subj_,
                                 java.nio.DoubleBuffer c_) throws Error;
  
  /**
   * Single-index form. Each output array receives its value only in element 0, and only when the
   * array is non-null and non-empty.
   */
  public synchronized void getconbound(int i,
                                       boundkey[] bk,
                                       double[] bl,
                                       double[] bu) throws Error
  
  {
    // One-slot buffers. bl and bu carry their current value in, while bk starts at zero because
    // allocateDirect zero-fills.
    final java.nio.IntBuffer bk_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    
    final java.nio.DoubleBuffer bl_ = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    { if (bl != null && bl.length > 0) bl_.put(0,bl[0]); }
    
    final java.nio.DoubleBuffer bu_ = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    { if (bu != null && bu.length > 0) bu_.put(0,bu[0]); }
    
    
    
    // Results go back in the order bu, bl, bk. Elements past index 0 are never touched.
    p_getconbound(native_task,i,bk_,bl_,bu_);    { if (bu != null && bu.length > 0) bu[0] = bu_.get(0); }
    { if (bl != null && bl.length > 0) bl[0] = bl_.get(0); }
    
    { if (bk != null && bk.length > 0) bk[0] = boundkey.fromValue(bk_.get(0)); }
  }
  
  private native void p_getconbound(long task_,
                                    int i_,
                                    java.nio.IntBuffer bk_,
                                    java.nio.DoubleBuffer bl_,
                                    java.nio.DoubleBuffer bu_) throws Error;
  
  public synchronized void getconboundslice(int first,
                                            int last,
                                            boundkey[] bk,
                                            double[] bl,
                                            double[] bu) throws Error
  
  {
    final java.nio.IntBuffer bk_ = bk == null? null : java.nio.ByteBuffer.allocateDirect(4*bk.length).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    if (bk_ != null)
    {
      bk_.position(0); for (int i = 0; i < bk.length; ++i) bk[i] = boundkey.fromValue(bk_.get());
    }
    
    final java.nio.DoubleBuffer bl_ = bl == null? null : java.nio.ByteBuffer.allocateDirect(8*bl.length).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    
    final java.nio.DoubleBuffer bu_ = bu == null? null : java.nio.ByteBuffer.allocateDirect(8*bu.length).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    
    // The slice covers last-first entries. For example, first=3 and last=7 needs at least 4
    // entries per array. A null array skips both this check and the copy-back.
    if (bk != null && bk.length < (last-first))
      throw new ArrayLengthException("getconboundslice","bk");
    if (bl != null && bl.length < (last-first))
      throw new ArrayLengthException("getconboundslice","bl");
    if (bu != null && bu.length < (last-first))
      throw new ArrayLengthException("getconboundslice","bu");
    
    p_getconboundslice(native_task,first,last,bk_,bl_,bu_);
    // The copy-back fills the whole array length, not only last-first entries.
    if (bu_ != null) { bu_.position(0); bu_.get(bu); }
    if (bl_ != null) { bl_.position(0); bl_.get(bl); }
    if (bk_ != null)
    {
      bk_.position(0); for (int i = 0; i < bk.length; ++i) bk[i] = boundkey.fromValue(bk_.get());
    }
  }
  
  private native void p_getconboundslice(long task_,
                                         int first_,
                                         int last_,
                                         java.nio.IntBuffer bk_,
                                         java.nio.DoubleBuffer bl_,
                                         java.nio.DoubleBuffer bu_) throws Error;
  
  /**
   * Returns the cone type, parameter and member count through one-element arrays, and the member
   * indices through submem.
   */
  public synchronized void getcone(int k,
                                   conetype[] ct,
                                   double[] conepar,
                                   int[] nummem,
                                   int[] submem) throws Error
  
  {
    final java.nio.IntBuffer ct_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    
    final java.nio.DoubleBuffer conepar_ = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    { if (conepar != null && conepar.length > 0) conepar_.put(0,conepar[0]); }
    
    final java.nio.IntBuffer nummem_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (nummem != null && nummem.length > 0) nummem_.put(0,nummem[0]); }
    
    final java.nio.IntBuffer submem_ = submem == null? null : java.nio.ByteBuffer.allocateDirect(4*submem.length).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    
    // With submem null no size query is made, and the main call gets a null member buffer.
    if (submem != null)
    {
      // ask for the member count first to check that submem is large enough
      java.nio.IntBuffer nummem__ = IntBuffer.allocate(1);
      // Size query with only the member-count slot set, so the length of submem is checked before
      // the real call writes into submem_. This happens only when submem is given.
      p_getcone(native_task,k,null,null,null,nummem__);
      if (submem != null && submem.length < (nummem__.get(0)))
        throw new ArrayLengthException("getcone","submem");
    }
    
    // The member list is copied back over the whole submem array. A longer submem is accepted and
    // its tail is overwritten too.
    p_getcone(native_task,k,ct_,conepar_,nummem_,submem_);
    if (submem_ != null) { submem_.position(0); submem_.get(submem); }
    { if (nummem != null && nummem.length > 0) nummem[0] = nummem_.get(0); }
    { if (conepar != null && conepar.length > 0) conepar[0] = conepar_.get(0); }
    { if (ct != null && ct.length > 0) ct[0] = conetype.fromValue(ct_.get(0)); }
  }
  
  private native void p_getcone(long task_,
                                int k_,
                                java.nio.IntBuffer ct_,
                                java.nio.DoubleBuffer conepar_,
                                java.nio.IntBuffer nummem_,
                                java.nio.IntBuffer submem_) throws Error;
  
  public synchronized void getconeinfo(int k,
                                       conetype[] ct,
                                       double[] conepar,
                                       int[] nummem) throws Error
  
  {
    final java.nio.IntBuffer ct_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    
    final java.nio.DoubleBuffer conepar_ = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    { if (conepar != null && conepar.length > 0) conepar_.put(0,conepar[0]); }
    
    final java.nio.IntBuffer nummem_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (nummem != null && nummem.length > 0) nummem_.put(0,nummem[0]); }
    
    
    
    p_getconeinfo(native_task,k,ct_,conepar_,nummem_);    { if (nummem != null && nummem.length > 0) nummem[0] = nummem_.get(0); }
    { if (conepar != null && conepar.length > 0) conepar[0] = conepar_.get(0); }
    
    { if (ct != null && ct.length > 0) ct[0] = conetype.fromValue(ct_.get(0)); }
  }
  
  private native void p_getconeinfo(long task_,
                                    int k_,
                                    java.nio.IntBuffer ct_,
                                    java.nio.DoubleBuffer conepar_,
                                    java.nio.IntBuffer nummem_) throws Error;
  
  public  synchronized void getconename( int i,StringBuffer  buffer) throws Error  {
    
    // One byte is added to the name length, and the buffer gets one more on top. For example, a
    // 4-character name gives len 5 and a 6-byte buffer.
    final int len = 1+getconenamelen (
        i
        );
    final byte[] arr = new byte[len+1];
    final java.nio.ByteBuffer name_buf = java.nio.ByteBuffer.allocateDirect(len+1);
    p_getconename(
      native_task, 
      i, 
      len,name_buf);
    name_buf.get(arr);
    
    // UTF-8 must be present on every Java platform, so this catch is not reached in practice.
    try {buffer.append(new String(arr,
                               "UTF-8"));}catch(java.io.UnsupportedEncodingException e) {}
  }
  
  private native void p_getconename (
      long task,
      int i_,
      int len,
      java.nio.ByteBuffer name_) throws Error;
  
  /**
   * Same buffer sizing as the StringBuffer overload, but the name is returned instead of appended.
   */
  public synchronized String getconename ( int i) throws Error  {
    
    final int len = 1+getconenamelen (
        i
        );
    final byte[] arr = new byte[len+1];
    final java.nio.ByteBuffer name_buf = java.nio.ByteBuffer.allocateDirect(len+1);
    p_getconename(
      native_task, 
      i, 
      len,name_buf);
    name_buf.get(arr);
    
    String name_p = null;
    try { name_p = new String(arr,
                              "UTF-8"); } catch(java.io.UnsupportedEncodingException e) {}
    return name_p;
  }
  
  /**
   * Looks a cone name up. asgn and index are in/out slots: element 0 is sent in and then
   * overwritten with the result.
   */
  public  synchronized void getconenameindex(String name,int[] asgn,int[] index) throws Error  {
    java.nio.ByteBuffer name_tmp = null;
    byte[] name_tmp_utf8;
    // A null name throws NullPointerException here, before any native call.
    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException _st_row__ex) { name_tmp_utf8 = null; }
    // One extra byte holds the NUL terminator. For example, "Ab" encodes to 2 bytes, giving 3 in
    // total.
    name_tmp = java.nio.ByteBuffer.allocateDirect(name_tmp_utf8.length+1); 
    name_tmp.put(name_tmp_utf8); 
    name_tmp.put((byte)0); 
    final java.nio.IntBuffer asgn_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (asgn != null && asgn.length > 0) asgn_.put(0,asgn[0]); }
    
    final java.nio.IntBuffer index_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (index != null && index.length > 0) index_.put(0,index[0]); }
    
    p_getconenameindex (native_task,name_tmp,asgn_,index_);
    { if (index != null && index.length > 0) index[0] = index_.get(0); }
    { if (asgn != null && asgn.length > 0) asgn[0] = asgn_.get(0); }
  }
  private native void p_getconenameindex(long task,
                                          java.nio.ByteBuffer name_,
                                          java.nio.IntBuffer asgn_,
                                          java.nio.IntBuffer index_) throws Error;
  
  /**
   * Returns the index directly instead of through an array, and sends no starting value for it.
   */
  public synchronized int getconenameindex(String name,int[] asgn) throws Error
  {java.nio.ByteBuffer name_tmp = null;
    byte[] name_tmp_utf8;

    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException _st_row__ex) { name_tmp_utf8 = null; }
    name_tmp = java.nio.ByteBuffer.allocateDirect(name_tmp_utf8.length+1); 

    name_tmp.put(name_tmp_utf8); 

    name_tmp.put((byte)0); 
    
    final java.nio.IntBuffer asgn_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (asgn != null && asgn.length > 0) asgn_.put(0,asgn[0]); }
    
    // Fresh zero-filled slot, so the native side sees 0 as the incoming index.
    final java.nio.IntBuffer _tmp_index = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();

    
    p_getconenameindex(native_task,name_tmp,asgn_,_tmp_index);

    
    { if (asgn != null && asgn.length > 0) asgn[0] = asgn_.get(0); }
    
    return _tmp_index.get(0);
  }
  
  
  /**
   * The array form writes the length into len[0]. A null or empty len leaves the caller with
   * nothing.
   */
  public synchronized void getconenamelen ( int i,int[] len) throws Error  {
    
    final java.nio.IntBuffer len_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (len != null && len.length > 0) len_.put(0,len[0]); }
    
    p_getconenamelen(
      native_task, 
      i, 
      len_
      ); 
    { if (len != null && len.length > 0) len[0] = len_.get(0); }
  }
  
  private native void p_getconenamelen (
      long task,
      int i_,
      java.nio.IntBuffer len_) throws Error;
  
  /**
   * Returns the name length. getconename adds one to this value before sizing its buffer.
   */
  public synchronized int getconenamelen ( int i) throws Error  
{
    
    final java.nio.IntBuffer _tmp_len = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    
    
    p_getconenamelen ( 
      native_task, 
      i, 
      _tmp_len ); 
    
    
    return _tmp_len.get(0);
  }
  
  /**
   * Same sizing and decoding as getconename, applied to constraint names.
   */
  public  synchronized void getconname( int i,StringBuffer  buffer) throws Error  {
    
    final int len = 1+getconnamelen (
        i
        );
    final byte[] arr = new byte[len+1];
    final java.nio.ByteBuffer name_buf = java.nio.ByteBuffer.allocateDirect(len+1);
    p_getconname(
      native_task, 
      i, 
      len,name_buf);
    name_buf.get(arr);
    
    try {buffer.append(new String(arr,
                               "UTF-8"));}catch(java.io.UnsupportedEncodingException e) {}
  }
  
  private native void p_getconname (
      long task,
      int i_,
      int len,
      java.nio.ByteBuffer name_) throws Error;
  
  public synchronized String getconname ( int i) throws Error  {
    
    final int len = 1+getconnamelen (
        i
        );
    final byte[] arr = new byte[len+1];
    final java.nio.ByteBuffer name_buf = java.nio.ByteBuffer.allocateDirect(len+1);
    p_getconname(
      native_task, 
      i, 
      len,name_buf);
    name_buf.get(arr);
    
    String name_p = null;
    try { name_p = new String(arr,
                              "UTF-8"); } catch(java.io.UnsupportedEncodingException e) {}
    return name_p;
  }
  
  /**
   * Constraint counterpart of getconenameindex, with the same NUL-terminated UTF-8 encoding of
   * name.
   */
  public  synchronized void getconnameindex(String name,int[] asgn,int[] index) throws Error  {
    java.nio.ByteBuffer name_tmp = null;
    byte[] name_tmp_utf8;
    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException _st_row__ex) { name_tmp_utf8 = null; }
    name_tmp = java.nio.ByteBuffer.allocateDirect(name_tmp_utf8.length+1); 
    name_tmp.put(name_tmp_utf8); 
    name_tmp.put((byte)0); 
    final java.nio.IntBuffer asgn_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (asgn != null && asgn.length > 0) asgn_.put(0,asgn[0]); }
    
    final java.nio.IntBuffer index_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (index != null && index.length > 0) index_.put(0,index[0]); }
    
    p_getconnameindex (native_task,name_tmp,asgn_,index_);
    { if (index != null && index.length > 0) index[0] = index_.get(0); }
    { if (asgn != null && asgn.length > 0) asgn[0] = asgn_.get(0); }
  }
  private native void p_getconnameindex(long task,
                                        java.nio.ByteBuffer name_,
                                        java.nio.IntBuffer asgn_,
                                        java.nio.IntBuffer index_) throws Error;
  
  /**
   * Returns the constraint index. The index slot starts at zero rather than at a caller value.
   */
  public synchronized int getconnameindex(String name,int[] asgn) throws Error
  {java.nio.ByteBuffer name_tmp = null;
    byte[] name_tmp_utf8;

    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException _st_row__ex) { name_tmp_utf8 = null; }
    name_tmp = java.nio.ByteBuffer.allocateDirect(name_tmp_utf8.length+1); 

    name_tmp.put(name_tmp_utf8); 

    name_tmp.put((byte)0); 
    
    final java.nio.IntBuffer asgn_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (asgn != null && asgn.length > 0) asgn_.put(0,asgn[0]); }
    
    final java.nio.IntBuffer _tmp_index = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();

    
    p_getconnameindex(native_task,name_tmp,asgn_,_tmp_index);

    
    { if (asgn != null && asgn.length > 0) asgn[0] = asgn_.get(0); }
    
    return _tmp_index.get(0);
  }
  
  
  public synchronized void getconnamelen ( int i,int[] len) throws Error  {
    
    final java.nio.IntBuffer len_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (len != null && len.length > 0) len_.put(0,len[0]); }
    
    p_getconnamelen(
      native_task, 
      i, 
      len_
      ); 
    { if (len != null && len.length > 0) len[0] = len_.get(0); }
  }
  
  private native void p_getconnamelen (
      long task,
      int i_,
      java.nio.IntBuffer len_) throws Error;
  
  public synchronized int getconnamelen ( int i) throws Error  
{
    
    final java.nio.IntBuffer _tmp_len = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    
    
    p_getconnamelen ( 
      native_task, 
      i, 
      _tmp_len ); 
    
    
    return _tmp_len.get(0);
  }
  
  /**
   * Reads a slice of c into the caller's array. A null c skips the length check and passes a null
   * buffer to the native side.
   */
  public synchronized void getcslice(int first,
                                     int last,
                                     double[] c) throws Error
  
  {
    final java.nio.DoubleBuffer c_ = c == null? null : java.nio.ByteBuffer.allocateDirect(8*c.length).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    
    // The array needs last-first slots. For example, first=2 and last=5 needs 3.
    if (c != null && c.length < (last-first))
      throw new ArrayLengthException("getcslice","c");
    
    p_getcslice(native_task,first,last,c_);
    if (c_ != null) { c_.position(0); c_.get(c); }
  }
  
  private native void p_getcslice(long task_,
                                  int first_,
                                  int last_,
                                  java.nio.DoubleBuffer c_) throws Error;
  
  /**
   * One-slot in/out form. dimbarvarj[0] is sent in and then replaced by the result.
   */
  public synchronized void getdimbarvarj(int j,
                                         int[] dimbarvarj) throws Error
  
  {
    final java.nio.IntBuffer dimbarvarj_ = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    { if (dimbarvarj != null && dimbarvarj.length > 0) dimbarvarj_.put(0,dimbarvarj[0]); }
    
    
    
    p_getdimbarvarj(native_task,j,dimbarvarj_);    { if (dimbarvarj != null && dimbarvarj.length > 0) dimbarvarj[0] = dimbarvarj_.get(0); }
  }
  
  private native void p_getdimbarvarj(long task_,
                                      int j_,
                                      java.nio.IntBuffer dimbarvarj_) throws Error;
  
  /**
   * Value-returning form. The slot starts at zero because no caller value is passed in.
   */
  public synchronized int getdimbarvarj(int j) throws

	Error
{
    
    final java.nio.IntBuffer _tmp_dimbarvarj = java.nio.ByteBuffer.allocateDirect(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer();
    
    
    p_getdimbarvarj ( 
      native_task, 
      j, 
      _tmp_dimbarvarj ); 
    
    
    return _tmp_dimbarvarj.get(0);
  }
  
  /**
   * whichdinf is sent as its integer value, so a null whichdinf throws before the native call.
   */
  public synchronized void getdouinf(dinfitem whichdinf,
                                     double[] dvalue) throws Error
  
  {
    final java.nio.DoubleBuffer dvalue_ = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    { if (dvalue != null && dvalue.length > 0) dvalue_.put(0,dvalue[0]); }
    
    
    
    p_getdouinf(native_task,whichdinf.getValue(),dvalue_);    { if (dvalue != null && dvalue.length > 0) dvalue[0] = dvalue_.get(0); }
  }
  
  private native void p_getdouinf(long task_,
                                  int whichdinf_,
                                  java.nio.DoubleBuffer dvalue_) throws Error;
  
  /**
   * Same as the array form, but the value is returned directly.
   */
  public synchronized double getdouinf(dinfitem whichdinf) throws

	Error
{
    
    final java.nio.DoubleBuffer _tmp_dvalue = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    
    
    p_getdouinf ( 
      native_task, 
      whichdinf.getValue(), 
      _tmp_dvalue ); 
    
    
    return _tmp_dvalue.get(0);
  }
  
  /**
   * param is sent as its integer value. parvalue[0] is written only if parvalue is non-null and
   * non-empty.
   */
  public synchronized void getdouparam(dparam param,
                                       double[] parvalue) throws Error
  
  {
    final java.nio.DoubleBuffer parvalue_ = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    { if (parvalue != null && parvalue.length > 0) parvalue_.put(0,parvalue[0]); }
    
    
    
    p_getdouparam(native_task,param.getValue(),parvalue_);    { if (parvalue != null && parvalue.length > 0) parvalue[0] = parvalue_.get(0); }
  }
  
  private native void p_getdouparam(long task_,
                                    int param_,
                                    java.nio.DoubleBuffer parvalue_) throws Error;
  
  /**
   * Returns the parameter value directly, using a zero-filled slot as the input.
   */
  public synchronized double getdouparam(dparam param) throws

	Error
{
    
    final java.nio.DoubleBuffer _tmp_parvalue = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    
    
    p_getdouparam ( 
      native_task, 
      param.getValue(), 
      _tmp_parvalue ); 
    
    
    return _tmp_parvalue.get(0);
  }
  
  /**
   * whichsol picks the solution by its integer value. The objective comes back in dualobj[0] when
   * that slot exists.
   */
  public synchronized void getdualobj(soltype whichsol,
                                      double[] dualobj) throws Error
  
  {
    final java.nio.DoubleBuffer dualobj_ = java.nio.ByteBuffer.allocateDirect(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).asDoubleBuffer();
    { if (dualobj != null && dualobj.length > 0) dualobj_.put(0,dualobj[0]); }
    
    
    
    p_getdualobj(native_task,whichsol.getValue(),dualobj_);    { if (dualobj != null && dualobj.length > 0) dualobj[0] = dualobj_.get(0); }
  }
  
  private native void p_getdualobj(long task_,
                                   int whichsol_,
                                   java.nio.DoubleBuffer dualobj_) throws Error;
}
