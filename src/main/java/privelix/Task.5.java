package privelix;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Every public method is synchronized on the Task, so calls on one instance reach the native side
 * one at a time. Most getters come in pairs: one fills one-element output arrays, the other
 * returns the single result.
 */
public final class Task implements Closeable
{
  /**
   * Handle passed as the first argument of every native call made by this class.
   */
  long native_task;

  /** <p>For each semidefinite variable <i>j</i>, this function returns the symmetric coefficient matrix <i>C<sub>j</sub></i>  component-wise in the triplet form.</p>
   * @param num  Receives the number of triplets.
   * @param subj  Semidefinite variable indexes.
   * @param subk  Row indexes.
   * @param subl  Column indexes.
   * @param valjkl  Coefficient values.
   */
  public synchronized void getbarcblocktriplet(long[] num,int[] subj, int[] subk, int[] subl, double[] valjkl) throws Error
  {
    // The count is fetched under this Task's monitor, which Java monitors allow again on reentry.
    // No other thread can change the count through this object before the fetch below.
    long    numTriplets = getnumbarcblocktriplets();
    /* Prepare argument num */
    ByteBuffer __b_num     = ByteBuffer.allocateDirect(8);
    // The byte order must be set before asLongBuffer(), because a view buffer keeps the order its
    // byte buffer had when the view was made. Making the view first would leave it big-endian.
    __b_num.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer __i_num     = __b_num.asLongBuffer();
    // num is in/out: num[0] is sent and then overwritten. A null or empty num skips both, and the
    // reported count is dropped.
    if (num != null && num.length > 0) __i_num.put(0,num[0]);
    
    if (subj == null) throw new java.lang.NullPointerException("Argument subj must not be null");
    /* Prepare argument subj */
    ByteBuffer __b_subj;
    IntBuffer __i_subj = null;
    if (subj != null)
    {
      // Four bytes per int element, so an array of 10 needs 40 bytes. The direct buffer starts
      // zeroed and is only read back after the call.
      __b_subj    = ByteBuffer.allocateDirect(subj.length*4);
      __b_subj.order(ByteOrder.LITTLE_ENDIAN);
      __i_subj    = (subj == null) ? null : __b_subj.asIntBuffer();
    }
    if (subk == null) throw new java.lang.NullPointerException("Argument subk must not be null");
    /* Prepare argument subk */
    ByteBuffer __b_subk;
    IntBuffer __i_subk = null;
    if (subk != null)
    {
      __b_subk    = ByteBuffer.allocateDirect(subk.length*4);
      __b_subk.order(ByteOrder.LITTLE_ENDIAN);
      __i_subk    = (subk == null) ? null : __b_subk.asIntBuffer();
    }
    if (subl == null) throw new java.lang.NullPointerException("Argument subl must not be null");
    /* Prepare argument subl */
    ByteBuffer __b_subl;
    IntBuffer __i_subl = null;
    if (subl != null)
    {
      __b_subl    = ByteBuffer.allocateDirect(subl.length*4);
      __b_subl.order(ByteOrder.LITTLE_ENDIAN);
      __i_subl    = (subl == null) ? null : __b_subl.asIntBuffer();
    }
    if (valjkl == null) throw new java.lang.NullPointerException("Argument valjkl must not be null");
    /* Prepare argument valjkl */
    ByteBuffer __b_valjkl;
    DoubleBuffer __i_valjkl = null;
    if (valjkl != null)
    {
      // Eight bytes per double, so 10 values need 80 bytes.
      __b_valjkl    = ByteBuffer.allocateDirect(valjkl.length*8);
      __b_valjkl.order(ByteOrder.LITTLE_ENDIAN);
      __i_valjkl    = (valjkl == null) ? null : __b_valjkl.asDoubleBuffer();
    }
    // Each array must hold at least numTriplets entries. That same count is passed to the native
    // call as maxnum, which bounds how much it may return. Longer arrays are allowed; their extra
    // slots are zeroed on return.
    if (subj != null && subj.length < numTriplets) throw new ArrayLengthException("getbarcblocktriplet","subj");
    if (subk != null && subk.length < numTriplets) throw new ArrayLengthException("getbarcblocktriplet","subk");
    if (subl != null && subl.length < numTriplets) throw new ArrayLengthException("getbarcblocktriplet","subl");
    if (valjkl != null && valjkl.length < numTriplets) throw new ArrayLengthException("getbarcblocktriplet","valjkl");

    p_getbarcblocktriplet(native_task,numTriplets,__i_num, __i_subj, __i_subk, __i_subl, __i_valjkl);

    // get() copies the whole array length, not just the triplet count. allocateDirect zero-fills,
    // so any position the native call did not write comes back as zero and overwrites the caller's
    // old value there.
    if (valjkl != null) {__i_valjkl.position(0);__i_valjkl.get(valjkl);}
    if (subl != null) {__i_subl.position(0);__i_subl.get(subl);}
    if (subk != null) {__i_subk.position(0);__i_subk.get(subk);}
    if (subj != null) {__i_subj.position(0);__i_subj.get(subj);}
    if (num != null && num.length > 0) num[0] = __i_num.get(0);
  }
  
  /**
   * The Java wrappers always pass arrays of at least maxnum_ elements, as checked before each
   * call.
   */
  private native void p_getbarcblocktriplet (long task$,long maxnum_,LongBuffer num_, IntBuffer subj_, IntBuffer subk_, IntBuffer subl_,DoubleBuffer valjkl_) throws Error;

  /** <p>For each semidefinite variable <i>j</i>, this function returns the symmetric coefficient matrix <i>C<sub>j</sub></i>  component-wise in the triplet form.</p>
   * @param subj  Semidefinite variable indexes.
   * @param subk  Row indexes.
   * @param subl  Column indexes.
   * @param valjkl  Coefficient values.
   * @return  returns the number of triplets.
   */
  public synchronized long getbarcblocktriplet(int[] subj, int[] subk, int[] subl, double[] valjkl) throws Error
  {
    // This is the upper bound used for the length checks below. The value returned at the end is
    // whatever the native call reports in num.
    long    num$2 = getnumbarcblocktriplets();
    /* Prepare argument num */
    ByteBuffer __b_num     = ByteBuffer.allocateDirect(8);
    __b_num.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer __i_num     = __b_num.asLongBuffer();
    
    if (subj == null) throw new java.lang.NullPointerException("Argument subj must not be null");
    /* Prepare argument subj */
    ByteBuffer __b_subj;
    IntBuffer __i_subj = null;
    if (subj != null)
    {
      __b_subj    = ByteBuffer.allocateDirect(subj.length*4);
      __b_subj.order(ByteOrder.LITTLE_ENDIAN);
      __i_subj    = (subj == null) ? null : __b_subj.asIntBuffer();
    }
    if (subk == null) throw new java.lang.NullPointerException("Argument subk must not be null");
    /* Prepare argument subk */
    ByteBuffer __b_subk;
    IntBuffer __i_subk = null;
    if (subk != null)
    {
      __b_subk    = ByteBuffer.allocateDirect(subk.length*4);
      __b_subk.order(ByteOrder.LITTLE_ENDIAN);
      __i_subk    = (subk == null) ? null : __b_subk.asIntBuffer();
    }
    if (subl == null) throw new java.lang.NullPointerException("Argument subl must not be null");
    /* Prepare argument subl */
    ByteBuffer __b_subl;
    IntBuffer __i_subl = null;
    if (subl != null)
    {
      __b_subl    = ByteBuffer.allocateDirect(subl.length*4);
      __b_subl.order(ByteOrder.LITTLE_ENDIAN);
      __i_subl    = (subl == null) ? null : __b_subl.asIntBuffer();
    }
    if (valjkl == null) throw new java.lang.NullPointerException("Argument valjkl must not be null");
    /* Prepare argument valjkl */
    ByteBuffer __b_valjkl;
    DoubleBuffer __i_valjkl = null;
    if (valjkl != null)
    {
      __b_valjkl    = ByteBuffer.allocateDirect(valjkl.length*8);
      __b_valjkl.order(ByteOrder.LITTLE_ENDIAN);
      __i_valjkl    = (valjkl == null) ? null : __b_valjkl.asDoubleBuffer();
    }
    if (subj != null && subj.length < num$2) throw new ArrayLengthException("getbarcblocktriplet","subj");
    if (subk != null && subk.length < num$2) throw new ArrayLengthException("getbarcblocktriplet","subk");
    if (subl != null && subl.length < num$2) throw new ArrayLengthException("getbarcblocktriplet","subl");
    if (valjkl != null && valjkl.length < num$2) throw new ArrayLengthException("getbarcblocktriplet","valjkl");

    p_getbarcblocktriplet(native_task,num$2,__i_num, __i_subj, __i_subk, __i_subl, __i_valjkl);

    if (valjkl != null) {__i_valjkl.position(0);__i_valjkl.get(valjkl);}
    if (subl != null) {__i_subl.position(0);__i_subl.get(subl);}
    if (subk != null) {__i_subk.position(0);__i_subk.get(subk);}
    if (subj != null) {__i_subj.position(0);__i_subj.get(subj);}
    // This can be smaller than num$2 when fewer triplets are reported. Array entries past it are
    // zero.
    return  __i_num.get(0);
  }
  /** <p>Returns linear term corresponding idx.</p>
   * @param idx  Index.
   * @param j  Which variable.
   * @param num  Receives the number of terms.
   * @param sub  Receives the term indexes.
   * @param weights  Receives the term weights.
   */
  public synchronized void getbarcidx(long idx,int[] j,long[] num,long[] sub,double[] weights) throws Error
  {
    // The term count for idx; sub and weights must each hold at least this many entries.
    long    num$2 = getbarcidxinfo(idx);
    /* Prepare argument j */
    ByteBuffer __b_j     = ByteBuffer.allocateDirect(4);
    __b_j.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_j     = __b_j.asIntBuffer();
    // j and num are in/out like num above. A null or empty array skips both directions.
    if (j != null && j.length > 0) __i_j.put(0,j[0]);
    
    /* Prepare argument num */
    ByteBuffer __b_num     = ByteBuffer.allocateDirect(8);
    __b_num.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer __i_num     = __b_num.asLongBuffer();
    if (num != null && num.length > 0) __i_num.put(0,num[0]);
    
    if (sub == null) throw new java.lang.NullPointerException("Argument sub must not be null");
    /* Prepare argument sub */
    ByteBuffer __b_sub;
    LongBuffer __i_sub = null;
    if (sub != null)
    {
      __b_sub    = ByteBuffer.allocateDirect(sub.length*8);
      __b_sub.order(ByteOrder.LITTLE_ENDIAN);
      __i_sub    = (sub == null) ? null : __b_sub.asLongBuffer();
    }
    if (weights == null) throw new java.lang.NullPointerException("Argument weights must not be null");
    /* Prepare argument weights */
    ByteBuffer __b_weights;
    DoubleBuffer __i_weights = null;
    if (weights != null)
    {
      __b_weights    = ByteBuffer.allocateDirect(weights.length*8);
      __b_weights.order(ByteOrder.LITTLE_ENDIAN);
      __i_weights    = (weights == null) ? null : __b_weights.asDoubleBuffer();
    }
    if (sub != null && sub.length < num$2) throw new ArrayLengthException("getbarcidx","sub");
    if (weights != null && weights.length < num$2) throw new ArrayLengthException("getbarcidx","weights");

    p_getbarcidx(native_task,idx,num$2,__i_j, __i_num, __i_sub, __i_weights);

    if (weights != null) {__i_weights.position(0);__i_weights.get(weights);}
    if (sub != null) {__i_sub.position(0);__i_sub.get(sub);}
    if (num != null && num.length > 0) num[0] = __i_num.get(0);
    if (j != null && j.length > 0) j[0] = __i_j.get(0);
  }
  
  private native void p_getbarcidx (long task$,long idx_,long maxnum_, IntBuffer j_, LongBuffer num_, LongBuffer sub_,DoubleBuffer weights_) throws Error;

  /** <p>Obtains the number of terms of a semidefinite variable coefficient.</p>
   * @param idx  It is index of barc.
   * @param value  Receives the number of terms.
   */
  public synchronized void getbarcidxinfo(long idx,long[] value) throws Error
  {
    /* Prepare argument value */
    ByteBuffer __b_value     = ByteBuffer.allocateDirect(8);
    __b_value.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer __i_value     = __b_value.asLongBuffer();
    // value[0] is sent to the native call and then replaced by the result. A null or empty value
    // makes the call's result unobservable.
    if (value != null && value.length > 0) __i_value.put(0,value[0]);
    
    p_getbarcidxinfo(native_task,idx,__i_value);

    if (value != null && value.length > 0) value[0] = __i_value.get(0);
  }
  
  private native void p_getbarcidxinfo (long task$,long idx_,LongBuffer dinfoitem_) throws Error;

  /** <p>Obtains the number of terms of a semidefinite variable coefficient.</p>
   * @param idx  It is index of barc.
   * @return  returns the number of terms.
   */
  public synchronized long getbarcidxinfo(long idx) throws Error
  {
    // This is a fresh zeroed buffer, so unlike the array overload nothing is sent in.
    ByteBuffer __b_value$ = ByteBuffer.allocateDirect(8);
    __b_value$.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer __i_value$ = __b_value$.asLongBuffer();
    p_getbarcidxinfo(native_task,idx,__i_value$);
    return  __i_value$.get(0);
  }
  /** <p>Obtains the position in barc.</p>
   * @param idx  Index of semidefinite variable coefficient.
   * @param j  Receives the variable index.
   */
  public synchronized void getbarcidxj(long idx,int[] j) throws Error
  {
    /* Prepare argument j */
    ByteBuffer __b_j     = ByteBuffer.allocateDirect(4);
    __b_j.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_j     = __b_j.asIntBuffer();
    if (j != null && j.length > 0) __i_j.put(0,j[0]);
    
    p_getbarcidxj(native_task,idx,__i_j);

    if (j != null && j.length > 0) j[0] = __i_j.get(0);
  }
  
  private native void p_getbarcidxj (long task$,long idx_, IntBuffer j_) throws Error;

  /** <p>Obtains sparsity pattern of semidefinite part.</p>
   * @param num  Receives the number of non-zero values.
   * @param idxj  Index of non-zero j.
   */
  public synchronized void getbarcsparsity(long[] num,long[] idxj) throws Error
  {
    // The nonzero count of the semidefinite part; idxj must hold at least this many indexes.
    long num$2 = getnumbarcnz();
    /* Prepare argument num */
    ByteBuffer __b_num     = ByteBuffer.allocateDirect(8);
    __b_num.order(ByteOrder.LITTLE_ENDIAN);
    LongBuffer __i_num     = __b_num.asLongBuffer();
    if (num != null && num.length > 0) __i_num.put(0,num[0]);
    
    if (idxj == null) throw new java.lang.NullPointerException("Argument idxj must not be null");
    /* Prepare argument idxj */
    ByteBuffer __b_idxj;
    LongBuffer __i_idxj = null;
    if (idxj != null)
    {
      __b_idxj    = ByteBuffer.allocateDirect(idxj.length*8);
      __b_idxj.order(ByteOrder.LITTLE_ENDIAN);
      __i_idxj    = (idxj == null) ? null : __b_idxj.asLongBuffer();
    }
    if (idxj != null && idxj.length < num$2) throw new ArrayLengthException("getbarcsparsity","idxj");

    p_getbarcsparsity(native_task,num$2,__i_num, __i_idxj);

    if (idxj != null) {__i_idxj.position(0);__i_idxj.get(idxj);}
    if (num != null && num.length > 0) num[0] = __i_num.get(0);
  }
  
  private native void p_getbarcsparsity (long task$,long maxnumnz_,LongBuffer num_, LongBuffer idxj_) throws Error;

  /** <p>Obtains a part of the solution corresponds dual slacks s.</p>
   * @param whichsol  Which solution.
   * @param j  Index of the variable.
   * @param barsj  Receives the dual slack values.
   */
  public synchronized void getbarsj(soltype whichsol,int j,double[] barsj) throws Error
  {
    if (barsj == null) throw new java.lang.NullPointerException("Argument barsj must not be null");
    /* Prepare argument barsj */
    ByteBuffer __b_barsj;
    DoubleBuffer __i_barsj = null;
    if (barsj != null)
    {
      __b_barsj    = ByteBuffer.allocateDirect(barsj.length*8);
      __b_barsj.order(ByteOrder.LITTLE_ENDIAN);
      __i_barsj    = (barsj == null) ? null : __b_barsj.asDoubleBuffer();
    }
    // barsj must hold getlenbarvarj(j) values, the full length for variable j.
    if (barsj != null && barsj.length < getlenbarvarj(j)) throw new ArrayLengthException("getbarsj","barsj");

    // The enum goes to the native side as its int value. A null whichsol throws
    // NullPointerException here.
    p_getbarsj(native_task,whichsol.getValue(),j,__i_barsj);

    if (barsj != null) {__i_barsj.position(0);__i_barsj.get(barsj);}
  }
  
  private native void p_getbarsj (long task$,int whichsol_,int j_, DoubleBuffer barsj_) throws Error;

  /** <p>Obtains a slice of the dual slacs s.</p>
   * @param whichsol  Selects a solution
   * @param j  Index of the variable.
   * @param first  First element in the slice.
   * @param last  Last element plus 1 in the slice.
   * @param barsslice  Dual slack values.
   */
  public synchronized void getbarsslice(soltype whichsol,int j,int first,long last,double[] barsslice) throws Error
  {
    if (barsslice == null) throw new java.lang.NullPointerException("Argument barsslice must not be null");
    /* Prepare argument barsslice */
    ByteBuffer __b_barsslice;
    DoubleBuffer __i_barsslice = null;
    if (barsslice != null)
    {
      __b_barsslice    = ByteBuffer.allocateDirect(barsslice.length*8);
      __b_barsslice.order(ByteOrder.LITTLE_ENDIAN);
      __i_barsslice    = (barsslice == null) ? null : __b_barsslice.asDoubleBuffer();
    }
    // The check is against last, not last - first. With first = 2 and last = 5 the array must have
    // at least 5 entries, although the slice spans 3.
    if (barsslice != null && barsslice.length < last) throw new ArrayLengthException("getbarsslice","barsslice");

    p_getbarsslice(native_task,whichsol.getValue(),j,first,last,__i_barsslice);

    if (barsslice != null) {__i_barsslice.position(0);__i_barsslice.get(barsslice);}
  }
  
  private native void p_getbarsslice (long task$,int whichsol_,int j_,int first_,long last_, DoubleBuffer barsslice_) throws Error;

  /**
   * Retrieve semidefinite variable name.
   * @param i  Index of the variable.
   * @param name  Receives the name.
   */
  public synchronized void getbarvarname(int i, StringBuffer name) throws Error
  {
    // One extra byte for the zero terminator. A 5-byte name gives sizename 6, and the buffer and
    // array are one larger, 7 bytes.
    int sizename = 1+getbarvarnamelen(i);
    byte[] utf8array;

    ByteBuffer __utf8;
    __utf8 = ByteBuffer.allocateDirect(sizename+1);

    p_getbarvarname(native_task,i,sizename,__utf8);
    
    utf8array = new byte[sizename+1];
    __utf8.get(utf8array);
    // UTF-8 is supported on every Java platform, so the catch never runs. A null name fails with
    // NullPointerException here, after the native call.
    try { name.append(new String(utf8array,"UTF-8")); } catch(UnsupportedEncodingException __e) {}
  }

  private native void p_getbarvarname (long task$,int i_,int sizename_, ByteBuffer name_) throws Error;

  /**
   * Retrieve semidefinite variable name.
   * @param i  Index of the variable.
   * @return name
   */
  public synchronized String getbarvarname(int i) throws Error
  {
    int sizename = 1+getbarvarnamelen(i);
    byte[] utf8array;

    ByteBuffer __utf8;
    __utf8 = ByteBuffer.allocateDirect(sizename+1);

    p_getbarvarname(native_task,i,sizename,__utf8);
    
    utf8array = new byte[sizename+1];
    __utf8.get(utf8array);
    // UTF-8 is always available, so null is never returned in practice.
    try { return new String(utf8array,"UTF-8"); } catch(UnsupportedEncodingException __e) { return null; }
  }
  /** <p>Obtains the index of a semidefinite variable from its name.</p>
   * @param somename  Name of the variable.
   * @param blockdim  Block dimension.
   * @param blockidx  Cone index.
   */
  public synchronized void getbarvarnameindex(String somename,int[] blockdim,int[] blockidx) throws Error
  {
    byte[] __utf8array = null;
    // UTF-8 is always supported, so __utf8array is set whenever somename is non-null. A null
    // somename throws NullPointerException from getBytes.
    try { __utf8array = somename.getBytes("UTF-8"); } catch (UnsupportedEncodingException __e) { }
    /* Zero-terminated copy of the name */
    ByteBuffer __utf8 = ByteBuffer.allocateDirect(__utf8array.length+1);
    // The size counts UTF-8 bytes, not chars: "ab" needs 2 + 1 = 3 bytes, while a character
    // encoded in two bytes counts twice.
    __utf8.put(__utf8array);
    __utf8.put((byte)0);
    /* Prepare argument blockdim */
    ByteBuffer __b_blockdim     = ByteBuffer.allocateDirect(4);
    __b_blockdim.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_blockdim     = __b_blockdim.asIntBuffer();
    // blockdim and blockidx are in/out one-element arrays. Null or empty arrays are skipped both
    // ways.
    if (blockdim != null && blockdim.length > 0) __i_blockdim.put(0,blockdim[0]);
    
    /* Prepare argument blockidx */
    ByteBuffer __b_blockidx     = ByteBuffer.allocateDirect(4);
    __b_blockidx.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_blockidx     = __b_blockidx.asIntBuffer();
    if (blockidx != null && blockidx.length > 0) __i_blockidx.put(0,blockidx[0]);
    
    p_getbarvarnameindex(native_task,__utf8,__i_blockdim, __i_blockidx);

    if (blockidx != null && blockidx.length > 0) blockidx[0] = __i_blockidx.get(0);
    if (blockdim != null && blockdim.length > 0) blockdim[0] = __i_blockdim.get(0);
  }
  
  private native void p_getbarvarnameindex (long task$, ByteBuffer somename_,IntBuffer blockdim_,IntBuffer blockidx_) throws Error;

  /** <p>Obtains the index of a semidefinite variable from its name.</p>
   * @param somename  Name of the variable.
   * @param blockdim  Block dimension.
   * @return  returns cone index.
   */
  public synchronized int getbarvarnameindex(String somename,int[] blockdim) throws Error
  {
    byte[] __utf8array = null;
    try { __utf8array = somename.getBytes("UTF-8"); } catch (UnsupportedEncodingException __e) { }
    /* Zero-terminated copy of the name */
    ByteBuffer __utf8 = ByteBuffer.allocateDirect(__utf8array.length+1);
    __utf8.put(__utf8array);
    __utf8.put((byte)0);
    /* Prepare argument blockdim */
    ByteBuffer __b_blockdim     = ByteBuffer.allocateDirect(4);
    __b_blockdim.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_blockdim     = __b_blockdim.asIntBuffer();
    if (blockdim != null && blockdim.length > 0) __i_blockdim.put(0,blockdim[0]);
    
    // The cone index is output only, so no caller value is sent in.
    ByteBuffer __b_blockidx$ = ByteBuffer.allocateDirect(4);
    __b_blockidx$.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_blockidx$ = __b_blockidx$.asIntBuffer();
    p_getbarvarnameindex(native_task,__utf8,__i_blockdim, __i_blockidx$);
    if (blockdim != null && blockdim.length > 0) blockdim[0] = __i_blockdim.get(0);
    return  __i_blockidx$.get(0);
  }

  /** <p>Obtains the length of a semidefinite variable name.</p>
   * @param i  Index of the variable.
   * @param len  Receives the length of the name.
   */
  public synchronized void getbarvarnamelen(int i,int[] len) throws Error
  {
    /* Prepare argument len */
    ByteBuffer __b_len     = ByteBuffer.allocateDirect(4);
    __b_len.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_len     = __b_len.asIntBuffer();
    if (len != null && len.length > 0) __i_len.put(0,len[0]);
    
    p_getbarvarnamelen(native_task,i,__i_len);

    if (len != null && len.length > 0) len[0] = __i_len.get(0);
  }
  
  private native void p_getbarvarnamelen (long task$,int i_, IntBuffer len_) throws Error;

  /** <p>Length of name of semidefinite variable</p>
   */
  public synchronized int getbarvarnamelen(int i) throws Error
  {
    ByteBuffer __b_len$ = ByteBuffer.allocateDirect(4);
    __b_len$.order(ByteOrder.LITTLE_ENDIAN);
    IntBuffer __i_len$ = __b_len$.asIntBuffer();
    p_getbarvarnamelen(native_task,i,__i_len$);
    return  __i_len$.get(0);
  }
  /** <p>Obtains a part of the solution corresponds primal variables X.</p>
   * @param whichsol  Which solution.
   * @param j  Index of the variable.
   * @param barxj  Receives the solution values.
   */
  public synchronized void getbarxj(soltype whichsol,int j,double[] barxj) throws Error
  {
    if (barxj == null) throw new java.lang.NullPointerException("Argument barxj must not be null");
    /* Prepare argument barxj */
    ByteBuffer __b_barxj;
    DoubleBuffer __i_barxj = null;
    if (barxj != null)
    {
      __b_barxj    = ByteBuffer.allocateDirect(barxj.length*8);
      __b_barxj.order(ByteOrder.LITTLE_ENDIAN);
      __i_barxj    = (barxj == null) ? null : __b_barxj.asDoubleBuffer();
    }
    // barxj must hold getlenbarvarj(j) values.
    if (barxj != null && barxj.length < getlenbarvarj(j)) throw new ArrayLengthException("getbarxj","barxj");

    p_getbarxj(native_task,whichsol.getValue(),j,__i_barxj);

    if (barxj != null) {__i_barxj.position(0);__i_barxj.get(barxj);}
  }
  
  private native void p_getbarxj (long task$,int whichsol_,int j_, DoubleBuffer barxj_) throws Error;

  /** <p>Obtains a slice of X.</p>
   * @param whichsol  Selects a solution
   * @param j  Index of the variable.
   * @param first  First element in the slice.
   * @param last  Last element plus 1 in the slice.
   * @param barxslice  Solution values.
   */
  public synchronized void getbarxslice(soltype whichsol,int j,int first,long last,double[] barxslice) throws Error
  {
    if (barxslice == null) throw new java.lang.NullPointerException("Argument barxslice must not be null");
    /* Prepare argument barxslice */
    ByteBuffer __b_barxslice;
    DoubleBuffer __i_barxslice = null;
    if (barxslice != null)
    {
      __b_barxslice    = ByteBuffer.allocateDirect(barxslice.length*8);
      __b_barxslice.order(ByteOrder.LITTLE_ENDIAN);
      __i_barxslice    = (barxslice == null) ? null : __b_barxslice.asDoubleBuffer();
    }
    // As in getbarsslice, the array must reach index last - 1, not just hold last - first values.
    if (barxslice != null && barxslice.length < last) throw new ArrayLengthException("getbarxslice","barxslice");

    p_getbarxslice(native_task,whichsol.getValue(),j,first,last,__i_barxslice);

    if (barxslice != null) {__i_barxslice.position(0);__i_barxslice.get(barxslice);}
  }
  
  private native void p_getbarxslice (long task$,int whichsol_,int j_,int first_,long last_, DoubleBuffer barxslice_) throws Error;

  /** <p>Obtains all objective coefficients.</p>
   * @param c  Linear terms of the objective as a dense vector. The length is the number of variables.
   */
  public synchronized void getc(double[] c) throws Error
  {
    /* Prepare argument c */
    ByteBuffer __b_c;
    DoubleBuffer __i_c = null;
    // Unlike the other array getters, c may be null. A null buffer is then passed on, no length
    // check runs and nothing is copied back.
    if (c != null)
    {
      __b_c    = ByteBuffer.allocateDirect(c.length*8);
      __b_c.order(ByteOrder.LITTLE_ENDIAN);
      __i_c    = (c == null) ? null : __b_c.asDoubleBuffer();
    }
    // c must hold one coefficient per variable. With 7 variables, a length of 6 throws.
    if (c != null && c.length < getnumvar()) throw new ArrayLengthException("getc","c");

    p_getc(native_task,__i_c);

    if (c != null) {__i_c.position(0);__i_c.get(c);}
  }
  
  private native void p_getc (long task$, DoubleBuffer c_) throws Error;

  /** <p>Obtains the fixed term in the objective.</p>
   * @param cfix  Objective fixed term.
   */
  public synchronized void getcfix(double[] cfix) throws Error
  {
    /* Prepare argument cfix */
    ByteBuffer __b_cfix     = ByteBuffer.allocateDirect(8);
    __b_cfix.order(ByteOrder.LITTLE_ENDIAN);
    DoubleBuffer __i_cfix     = __b_cfix.asDoubleBuffer();
    // cfix[0] is sent in and then overwritten with the fixed term. A null or empty cfix loses the
    // result.
    if (cfix != null && cfix.length > 0) __i_cfix.put(0,cfix[0]);
    
    p_getcfix(native_task,__i_cfix);

    if (cfix != null && cfix.length > 0) cfix[0] = __i_cfix.get(0);
  }
  
  private native void p_getcfix (long task$, DoubleBuffer cfix_) throws Error;

  /** <p>Obtains the fixed term in the objective.</p>
   * @return  returns objective fixed term.
   */
  public synchronized double getcfix() throws Error
  {
    ByteBuffer __b_cfix$ = ByteBuffer.allocateDirect(8);
    __b_cfix$.order(ByteOrder.LITTLE_ENDIAN);
    DoubleBuffer __i_cfix$ = __b_cfix$.asDoubleBuffer();
    p_getcfix(native_task,__i_cfix$);
    return  __i_cfix$.get(0);
  }
  /** <p>Obtains one objective coefficient.</p>
   * @param j  Index of the variable.
   * @param cj  Linear term of variable.
   */
  public synchronized void getcj(int j,double[] cj) throws Error
  {
    /* Prepare argument cj */
    ByteBuffer __b_cj     = ByteBuffer.allocateDirect(8);
    __b_cj.order(ByteOrder.LITTLE_ENDIAN);
    DoubleBuffer __i_cj     = __b_cj.asDoubleBuffer();
    // cj[0] is in/out. A null or empty cj drops the coefficient.
    if (cj != null && cj.length > 0) __i_cj.put(0,cj[0]);
    
    p_getcj(native_task,j,__i_cj);

    if (cj != null && cj.length > 0) cj[0] = __i_cj.get(0);
  }
  
  private native void p_getcj (long task$,int j_, DoubleBuffer cj_) throws Error;
}
