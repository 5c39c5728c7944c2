package privelix;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Java-side wrapper around one native task. Each public method checks array lengths, copies Java
 * arrays into direct buffers and forwards them to a matching private native method. Methods are
 * synchronized, so calls on the same task never run concurrently.
 */
public final class Task implements Closeable
{
  /**
   * Handle handed as the first argument to every native call in this class.
   */
  long native_task;

  
  /**
   * Null arrays are rejected, and subi, ptrb and ptre must all have the same length. nummat must
   * cover subj, and matidx and weights must cover the sum of nummat.
   */
  public synchronized 
  void putbararowlist (int[] subi,
                         long[] ptrb,
                         long[] ptre,
                         int[] subj,
                         long[] nummat,
                         long[] matidx,
                         double[] weights
                        )  throws Error
  {
    
    // A null array counts as length 0 in these comparisons, so the length checks run before the
    // null checks. If subi and ptrb are both null, both lengths read as 0 and the
    // NullPointerException for subi is thrown. If only subi is null, ArrayLengthException is
    // thrown first.
    int num_ = subi == null ? 0 : subi.length;
    if (! ( num_ == (ptrb == null ? 0 : ptrb.length) )) throw new ArrayLengthException("putbararowlist","num");
    if (! ( num_ == (ptre == null ? 0 : ptre.length) )) throw new ArrayLengthException("putbararowlist","num");
    if (  (subi == null) ) throw new NullPointerException("Argument subi must not be null");

    IntBuffer subi_buf_ = null;
    // The native side reads the buffer's memory directly, so it must be a direct buffer. Its byte
    // order is set to little-endian instead of ByteBuffer's big-endian default.
    if (subi != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*subi.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); subi_buf_ = subi == null ? null : tbuffer_.asIntBuffer();  }
    if (subi_buf_ != null) { subi_buf_.position(0); subi_buf_.put(subi); }

    if (  (ptrb == null) ) throw new NullPointerException("Argument ptrb must not be null");

    LongBuffer ptrb_buf_ = null;
    if (ptrb != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*ptrb.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); ptrb_buf_ = ptrb == null ? null : tbuffer_.asLongBuffer();  }
    if (ptrb_buf_ != null) { ptrb_buf_.position(0); ptrb_buf_.put(ptrb); }

    if (  (ptre == null) ) throw new NullPointerException("Argument ptre must not be null");

    LongBuffer ptre_buf_ = null;
    if (ptre != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*ptre.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); ptre_buf_ = ptre == null ? null : tbuffer_.asLongBuffer();  }
    if (ptre_buf_ != null) { ptre_buf_.position(0); ptre_buf_.put(ptre); }

    if (  (subj == null) ) throw new NullPointerException("Argument subj must not be null");

    IntBuffer subj_buf_ = null;
    if (subj != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*subj.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); subj_buf_ = subj == null ? null : tbuffer_.asIntBuffer();  }
    if (subj_buf_ != null) { subj_buf_.position(0); subj_buf_.put(subj); }

    if (  (nummat == null) ) throw new NullPointerException("Argument nummat must not be null");

    LongBuffer nummat_buf_ = null;
    if (nummat != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*nummat.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); nummat_buf_ = nummat == null ? null : tbuffer_.asLongBuffer();  }
    if (nummat_buf_ != null) { nummat_buf_.position(0); nummat_buf_.put(nummat); }

    if (  (matidx == null) ) throw new NullPointerException("Argument matidx must not be null");

    LongBuffer matidx_buf_ = null;
    if (matidx != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*matidx.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); matidx_buf_ = matidx == null ? null : tbuffer_.asLongBuffer();  }
    if (matidx_buf_ != null) { matidx_buf_.position(0); matidx_buf_.put(matidx); }

    if (  (weights == null) ) throw new NullPointerException("Argument weights must not be null");

    DoubleBuffer weights_buf_ = null;
    if (weights != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*weights.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); weights_buf_ = weights == null ? null : tbuffer_.asDoubleBuffer();  }
    if (weights_buf_ != null) { weights_buf_.position(0); weights_buf_.put(weights); }

    // All buffers are already filled at this point, but nothing reaches native code until these
    // checks pass. nummat may be longer than subj.
    if (nummat != null && nummat.length < subj.length)
      throw new ArrayLengthException("putbararowlist","nummat");
    // matidx and weights need at least as many entries as nummat sums to
    if (matidx != null)
    {
      // The sum covers every entry of nummat, including any beyond subj.length. For example,
      // nummat {2, 0, 3} requires at least 5 entries.
      long _lengthtot = 0;
      for (long x : nummat) { _lengthtot += x; }
      if (matidx.length < _lengthtot)
        throw new ArrayLengthException("putbararowlist","matidx");
    }
    if (weights != null)
    {
      long _lengthtot = 0;
      for (long x : nummat) { _lengthtot += x; }
      if (weights.length < _lengthtot)
        throw new ArrayLengthException("putbararowlist","weights");
    }
    

    p_putbararowlist(native_task,num_,subi_buf_,ptrb_buf_,ptre_buf_,subj_buf_,nummat_buf_,matidx_buf_,weights_buf_);
  }
  private native void p_putbararowlist(long task,int num_,IntBuffer subi_,LongBuffer ptrb_,LongBuffer ptre_,IntBuffer subj_,LongBuffer nummat_,LongBuffer matidx_,DoubleBuffer weights_) throws Error;

  
  /**
   * num is passed to native code as the entry count. Each array must hold at least num entries,
   * and longer arrays are accepted.
   */
  public synchronized 
  void putbarcblocktriplet (long num,
                         int[] subj,
                         int[] subk,
                         int[] subl,
                         double[] valjkl
                        )  throws Error
  {
    
    if (  (subj == null) ) throw new NullPointerException("Argument subj must not be null");

    IntBuffer subj_buf_ = null;
    if (subj != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*subj.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); subj_buf_ = subj == null ? null : tbuffer_.asIntBuffer();  }
    if (subj_buf_ != null) { subj_buf_.position(0); subj_buf_.put(subj); }

    if (  (subk == null) ) throw new NullPointerException("Argument subk must not be null");

    IntBuffer subk_buf_ = null;
    if (subk != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*subk.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); subk_buf_ = subk == null ? null : tbuffer_.asIntBuffer();  }
    if (subk_buf_ != null) { subk_buf_.position(0); subk_buf_.put(subk); }

    if (  (subl == null) ) throw new NullPointerException("Argument subl must not be null");

    IntBuffer subl_buf_ = null;
    if (subl != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*subl.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); subl_buf_ = subl == null ? null : tbuffer_.asIntBuffer();  }
    if (subl_buf_ != null) { subl_buf_.position(0); subl_buf_.put(subl); }

    if (  (valjkl == null) ) throw new NullPointerException("Argument valjkl must not be null");

    DoubleBuffer valjkl_buf_ = null;
    if (valjkl != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*valjkl.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); valjkl_buf_ = valjkl == null ? null : tbuffer_.asDoubleBuffer();  }
    if (valjkl_buf_ != null) { valjkl_buf_.position(0); valjkl_buf_.put(valjkl); }

    // An int length is widened to long for comparison with num. A zero or negative num passes all
    // four checks.
    if (subj != null && subj.length < num)
      throw new ArrayLengthException("putbarcblocktriplet","subj");
    if (subk != null && subk.length < num)
      throw new ArrayLengthException("putbarcblocktriplet","subk");
    if (subl != null && subl.length < num)
      throw new ArrayLengthException("putbarcblocktriplet","subl");
    if (valjkl != null && valjkl.length < num)
      throw new ArrayLengthException("putbarcblocktriplet","valjkl");
    

    p_putbarcblocktriplet(native_task,num,subj_buf_,subk_buf_,subl_buf_,valjkl_buf_);
  }
  private native void p_putbarcblocktriplet(long task,long num_,IntBuffer subj_,IntBuffer subk_,IntBuffer subl_,DoubleBuffer valjkl_) throws Error;

  
  /**
   * sub and weights must have equal length. That common length becomes the count.
   */
  public synchronized 
  void putbarcj (int j,
                         long[] sub,
                         double[] weights
                        )  throws Error
  {
    
    // Held as long here because the native count parameter is long, unlike putclist's int.
    long num_ = sub == null ? 0 : sub.length;
    if (! ( num_ == (weights == null ? 0 : weights.length) )) throw new ArrayLengthException("putbarcj","num");
    if (  (sub == null) ) throw new NullPointerException("Argument sub must not be null");

    LongBuffer sub_buf_ = null;
    if (sub != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*sub.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); sub_buf_ = sub == null ? null : tbuffer_.asLongBuffer();  }
    if (sub_buf_ != null) { sub_buf_.position(0); sub_buf_.put(sub); }

    if (  (weights == null) ) throw new NullPointerException("Argument weights must not be null");

    DoubleBuffer weights_buf_ = null;
    if (weights != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*weights.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); weights_buf_ = weights == null ? null : tbuffer_.asDoubleBuffer();  }
    if (weights_buf_ != null) { weights_buf_.position(0); weights_buf_.put(weights); }

    

    p_putbarcj(native_task,j,num_,sub_buf_,weights_buf_);
  }
  private native void p_putbarcj(long task,int j_,long num_,LongBuffer sub_,DoubleBuffer weights_) throws Error;

  
  /**
   * barsj must hold at least as many values as getlenbarvarj(j) reports, and extra values are
   * accepted.
   */
  public synchronized 
  void putbarsj (soltype whichsol,
                         int j,
                         double[] barsj
                        )  throws Error
  {
    
    if (  (barsj == null) ) throw new NullPointerException("Argument barsj must not be null");

    DoubleBuffer barsj_buf_ = null;
    if (barsj != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*barsj.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); barsj_buf_ = barsj == null ? null : tbuffer_.asDoubleBuffer();  }
    if (barsj_buf_ != null) { barsj_buf_.position(0); barsj_buf_.put(barsj); }

    // getlenbarvarj is called while this method holds the task's monitor. This works because Java
    // monitors are reentrant.
    if (barsj != null && barsj.length < getlenbarvarj(j))
        throw new ArrayLengthException("putbarsj","barsj");
     

    p_putbarsj(native_task,whichsol.getValue(),j,barsj_buf_);

     

  }
  private native void p_putbarsj(long task,int whichsol_,int j,DoubleBuffer barsj_) throws Error;

  
  /**
   * The name is passed as a zero-terminated UTF-8 byte string.
   */
  public synchronized 
  void putbarvarname (int j,
                         String name
                        )  throws Error
  {
    
    byte[]  name_external_ = null;
    ByteBuffer name_buf_ = null;
    // UTF-8 is a charset every Java platform must support, so the catch never runs. A null name
    // throws NullPointerException from getBytes.
    try { name_external_ = name.getBytes("UTF-8"); } catch (UnsupportedEncodingException  e) { }

    // Sized by encoded bytes, not chars, plus one for the terminator. For example, "x1" needs 3
    // bytes, while "é" alone needs 3 because it encodes to 2 bytes.
    name_buf_ = ByteBuffer.allocateDirect(1 + name_external_.length);
    name_buf_.put(name_external_);
    // The terminating zero marks the end of the string for the native side.
    name_buf_.put((byte)0);

    

    p_putbarvarname(native_task,j,name_buf_);
  }
  private native void p_putbarvarname(long task,int j_,ByteBuffer name_) throws Error;

  
  public synchronized 
  void putbarxj (soltype whichsol,
                         int j,
                         double[] barxj
                        )  throws Error
  {
    
    if (  (barxj == null) ) throw new NullPointerException("Argument barxj must not be null");

    DoubleBuffer barxj_buf_ = null;
    if (barxj != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*barxj.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); barxj_buf_ = barxj == null ? null : tbuffer_.asDoubleBuffer();  }
    if (barxj_buf_ != null) { barxj_buf_.position(0); barxj_buf_.put(barxj); }

    if (barxj != null && barxj.length < getlenbarvarj(j))
        throw new ArrayLengthException("putbarxj","barxj");
     

    p_putbarxj(native_task,whichsol.getValue(),j,barxj_buf_);

     

  }
  private native void p_putbarxj(long task,int whichsol_,int j,DoubleBuffer barxj_) throws Error;

  
  public synchronized 
  void putcfix (double cfix
                        )  throws Error
  {
    

    p_putcfix(native_task,cfix);

     

  }
  private native void p_putcfix(long task,double cfix_) throws Error;

  
  public synchronized 
  void putcj (int j,
                         double cj
                        )  throws Error
  {
    

    p_putcj(native_task,j,cj);

     

  }
  private native void p_putcj(long task,int j_,double cj_) throws Error;

  
  /**
   * subj and val must have equal length. Both must be non-null, and the shared length becomes the
   * count.
   */
  public synchronized 
  void putclist (int[] subj,
                         double[] val
                        )  throws Error
  {
    
    int num_ = subj == null ? 0 : subj.length;
    if (! ( num_ == (val == null ? 0 : val.length) )) throw new ArrayLengthException("putclist","num");
    if (  (subj == null) ) throw new NullPointerException("Argument subj must not be null");

    IntBuffer subj_buf_ = null;
    if (subj != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*subj.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); subj_buf_ = subj == null ? null : tbuffer_.asIntBuffer();  }
    if (subj_buf_ != null) { subj_buf_.position(0); subj_buf_.put(subj); }

    if (  (val == null) ) throw new NullPointerException("Argument val must not be null");

    DoubleBuffer val_buf_ = null;
    if (val != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*val.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); val_buf_ = val == null ? null : tbuffer_.asDoubleBuffer();  }
    if (val_buf_ != null) { val_buf_.position(0); val_buf_.put(val); }

    

    p_putclist(native_task,num_,subj_buf_,val_buf_);
  }
  private native void p_putclist(long task,int num_,IntBuffer subj_,DoubleBuffer val_) throws Error;

  
  public synchronized 
  void putconbound (int i,
                         boundkey bkc,
                         double blc,
                         double buc
                        )  throws Error
  {
    

    p_putconbound(native_task,i,bkc.getValue(),blc,buc);

     

  }
  private native void p_putconbound(long task,int i_,int bkc_,double blc_,double buc_) throws Error;

  
  /**
   * sub, bkc, blc and buc must all have the same length, which becomes the count.
   */
  public synchronized 
  void putconboundlist (int[] sub,
                         boundkey[] bkc,
                         double[] blc,
                         double[] buc
                        )  throws Error
  {
    
    int num_ = sub == null ? 0 : sub.length;
    if (! ( num_ == (bkc == null ? 0 : bkc.length) )) throw new ArrayLengthException("putconboundlist","num");
    if (! ( num_ == (blc == null ? 0 : blc.length) )) throw new ArrayLengthException("putconboundlist","num");
    if (! ( num_ == (buc == null ? 0 : buc.length) )) throw new ArrayLengthException("putconboundlist","num");
    if (  (sub == null) ) throw new NullPointerException("Argument sub must not be null");

    IntBuffer sub_buf_ = null;
    if (sub != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*sub.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); sub_buf_ = sub == null ? null : tbuffer_.asIntBuffer();  }
    if (sub_buf_ != null) { sub_buf_.position(0); sub_buf_.put(sub); }

    if (  (bkc == null) ) throw new NullPointerException("Argument bkc must not be null");

    IntBuffer bkc_buf_ = null;
    if (bkc != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*bkc.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); bkc_buf_ = tbuffer_.asIntBuffer();  }
    // Enum values cannot be bulk-copied, so each is stored as its getValue() integer. A null
    // element throws NullPointerException here.
    if (bkc_buf_ != null) { bkc_buf_.position(0); for (int i_ = 0; i_ < bkc.length; ++i_) bkc_buf_.put(bkc[i_].getValue()); }

    if (  (blc == null) ) throw new NullPointerException("Argument blc must not be null");

    DoubleBuffer blc_buf_ = null;
    if (blc != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*blc.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); blc_buf_ = blc == null ? null : tbuffer_.asDoubleBuffer();  }
    if (blc_buf_ != null) { blc_buf_.position(0); blc_buf_.put(blc); }

    if (  (buc == null) ) throw new NullPointerException("Argument buc must not be null");

    DoubleBuffer buc_buf_ = null;
    if (buc != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*buc.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); buc_buf_ = buc == null ? null : tbuffer_.asDoubleBuffer();  }
    if (buc_buf_ != null) { buc_buf_.position(0); buc_buf_.put(buc); }

    

    p_putconboundlist(native_task,num_,sub_buf_,bkc_buf_,blc_buf_,buc_buf_);
  }
  private native void p_putconboundlist(long task,int num_,IntBuffer sub_,IntBuffer bkc_,DoubleBuffer blc_,DoubleBuffer buc_) throws Error;

  
  /**
   * One bound key and one pair of bounds apply to every index in sub. A null bkc throws
   * NullPointerException at the native call, after sub has been copied.
   */
  public synchronized 
  void putconboundlistconst (int[] sub,
                         boundkey bkc,
                         double blc,
                         double buc
                        )  throws Error
  {
    
    int num_ = sub == null ? 0 : sub.length;
    if (  (sub == null) ) throw new NullPointerException("Argument sub must not be null");

    IntBuffer sub_buf_ = null;
    if (sub != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*sub.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); sub_buf_ = sub == null ? null : tbuffer_.asIntBuffer();  }
    if (sub_buf_ != null) { sub_buf_.position(0); sub_buf_.put(sub); }

    

    p_putconboundlistconst(native_task,num_,sub_buf_,bkc.getValue(),blc,buc);
  }
  private native void p_putconboundlistconst(long task,int num_,IntBuffer sub_,int bkc_,double blc_,double buc_) throws Error;

  
  /**
   * bkc, blc and buc must each hold at least last - first entries. For example, first = 2 and last
   * = 5 require at least 3 entries each.
   */
  public synchronized 
  void putconboundslice (int first,
                         int last,
                         boundkey[] bkc,
                         double[] blc,
                         double[] buc
                        )  throws Error
  {
    
    if (  (bkc == null) ) throw new NullPointerException("Argument bkc must not be null");

    IntBuffer bkc_buf_ = null;
    if (bkc != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*bkc.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); bkc_buf_ = tbuffer_.asIntBuffer();  }
    if (bkc_buf_ != null) { bkc_buf_.position(0); for (int i_ = 0; i_ < bkc.length; ++i_) bkc_buf_.put(bkc[i_].getValue()); }

    if (  (blc == null) ) throw new NullPointerException("Argument blc must not be null");

    DoubleBuffer blc_buf_ = null;
    if (blc != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*blc.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); blc_buf_ = blc == null ? null : tbuffer_.asDoubleBuffer();  }
    if (blc_buf_ != null) { blc_buf_.position(0); blc_buf_.put(blc); }

    if (  (buc == null) ) throw new NullPointerException("Argument buc must not be null");

    DoubleBuffer buc_buf_ = null;
    if (buc != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(8*buc.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); buc_buf_ = buc == null ? null : tbuffer_.asDoubleBuffer();  }
    if (buc_buf_ != null) { buc_buf_.position(0); buc_buf_.put(buc); }

    // When last is less than or equal to first, the required length is zero or negative, so any
    // non-null array passes.
    if (bkc != null && bkc.length < (int)(last - first))
      throw new ArrayLengthException("putconboundslice","bkc");
    if (blc != null && blc.length < (int)(last - first))
      throw new ArrayLengthException("putconboundslice","blc");
    if (buc != null && buc.length < (int)(last - first))
      throw new ArrayLengthException("putconboundslice","buc");
     

    p_putconboundslice(native_task,first,last,bkc_buf_,blc_buf_,buc_buf_);

     

  }
  private native void p_putconboundslice(long task,int first_,int last_,IntBuffer bkc_,DoubleBuffer blc_,DoubleBuffer buc_) throws Error;

  
  /**
   * No Java-side checks are made; only a null bkc is caught here, through getValue().
   */
  public synchronized 
  void putconboundsliceconst (int first,
                         int last,
                         boundkey bkc,
                         double blc,
                         double buc
                        )  throws Error
  {
    

    p_putconboundsliceconst(native_task,first,last,bkc.getValue(),blc,buc);

     

  }
  private native void p_putconboundsliceconst(long task,int first_,int last_,int bkc_,double blc_,double buc_) throws Error;

  
  /**
   * The member count is taken from submem's length, so no separate count argument exists.
   */
  public synchronized 
  void putcone (int k,
                         conetype ct,
                         double conepar,
                         int[] submem
                        )  throws Error
  {
    
    int nummem_ = submem == null ? 0 : submem.length;
    if (  (submem == null) ) throw new NullPointerException("Argument submem must not be null");

    IntBuffer submem_buf_ = null;
    if (submem != null)
    { ByteBuffer tbuffer_ = ByteBuffer.allocateDirect(4*submem.length); tbuffer_.order(ByteOrder.LITTLE_ENDIAN); submem_buf_ = submem == null ? null : tbuffer_.asIntBuffer();  }
    if (submem_buf_ != null) { submem_buf_.position(0); submem_buf_.put(submem); }

    

    p_putcone(native_task,k,ct.getValue(),conepar,nummem_,submem_buf_);
  }
  private native void p_putcone(long task,int k_,int ct_,double conepar_,int nummem_,IntBuffer submem_) throws Error;

  
  /**
   * The name is encoded the same way as in putbarvarname.
   */
  public synchronized 
  void putconename (int i,
                         String name
                        )  throws Error
  {
    
    byte[]  name_external_ = null;
    ByteBuffer name_buf_ = null;
    try { name_external_ = name.getBytes("UTF-8"); } catch (UnsupportedEncodingException  e) { }

    name_buf_ = ByteBuffer.allocateDirect(1 + name_external_.length);
    name_buf_.put(name_external_);
    name_buf_.put((byte)0);

    

    p_putconename(native_task,i,name_buf_);
  }
  private native void p_putconename(long task,int i_,ByteBuffer name_) throws Error;

  
  /**
   * The name is encoded the same way as in putbarvarname.
   */
  public synchronized 
  void putconname (int i,
                         String conname
                        )  throws Error
  {
    
    byte[]  conname_external_ = null;
    ByteBuffer conname_buf_ = null;
    try { conname_external_ = conname.getBytes("UTF-8"); } catch (UnsupportedEncodingException  e) { }

    conname_buf_ = ByteBuffer.allocateDirect(1 + conname_external_.length);
    conname_buf_.put(conname_external_);
    conname_buf_.put((byte)0);

    

    p_putconname(native_task,i,conname_buf_);
  }
  private native void p_putconname(long task,int i_,ByteBuffer conname_) throws Error;

  
  /**
   * whichsol and sk cross to native code as their getValue() integers. A null for either throws
   * NullPointerException before the call.
   */
  public synchronized 
  void putconsolutioni (int i,
                         soltype whichsol,
                         stakey sk,
                         double x,
                         double sl,
                         double su
                        )  throws Error
  {
    

    p_putconsolutioni(native_task,i,whichsol.getValue(),sk.getValue(),x,sl,su);

     

  }
  private native void p_putconsolutioni(long task,int i_,int whichsol_,int sk_,double x_,double sl_,double su_) throws Error;

}
