package privelix;

/**
 * Wraps one native task through the handle in native_task. Every public method is synchronized on
 * the instance, so calls on the same Task run one at a time and never touch the handle
 * concurrently.
 */
public final class Task implements java.io.Closeable
{
  long native_task;  
  
  /** Inputs a solution to the task. */
  public synchronized void putsolution(privelix.soltype whichsol_,stakey[] skc_,stakey[] skx_,stakey[] skn_,double[] xc_,double[] xx_,double[] y_,double[] slc_,double[] suc_,double[] slx_,double[] sux_,double[] snx_) throws privelix.Error
  {
    // Each of the eleven arrays is optional. A null array leaves its buffer null, and that null is
    // passed as-is to the native call. A non-null stakey array must hold no null elements, or
    // getValue throws NullPointerException.
    java.nio.IntBuffer skc_raw = null;
    if (skc_ != null)
    {
      // Direct buffers give the native side raw memory to read. An int array takes 4 bytes per
      // element, so 5 keys need 20 bytes. Arrays longer than 536,870,911 overflow the int product,
      // and allocateDirect then throws IllegalArgumentException.
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(skc_.length*4);
      // The order must be set before asIntBuffer is called, because a view buffer keeps the byte
      // order its parent had when the view was created.
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      skc_raw = byte_buffer.asIntBuffer();
    }
    if (skc_ != null)
    {
      skc_raw.position(0);
      for (int i = 0 ; i < skc_.length ; ++i) 
        skc_raw.put(skc_[i].getValue());
    }
    java.nio.IntBuffer skx_raw = null;
    if (skx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(skx_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      skx_raw = byte_buffer.asIntBuffer();
    }
    if (skx_ != null)
    {
      skx_raw.position(0);
      for (int i = 0 ; i < skx_.length ; ++i) 
        skx_raw.put(skx_[i].getValue());
    }
    java.nio.IntBuffer skn_raw = null;
    if (skn_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(skn_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      skn_raw = byte_buffer.asIntBuffer();
    }
    if (skn_ != null)
    {
      skn_raw.position(0);
      for (int i = 0 ; i < skn_.length ; ++i) 
        skn_raw.put(skn_[i].getValue());
    }
    java.nio.DoubleBuffer xc_raw = null;
    if (xc_ != null)
    {
      // Doubles take 8 bytes each, so 3 values need 24 bytes. Arrays longer than 268,435,455
      // overflow the int product.
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(xc_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      xc_raw = (xc_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (xc_raw != null) { xc_raw.position(0); xc_raw.put(xc_); }
    java.nio.DoubleBuffer xx_raw = null;
    if (xx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(xx_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      xx_raw = (xx_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (xx_raw != null) { xx_raw.position(0); xx_raw.put(xx_); }
    java.nio.DoubleBuffer y_raw = null;
    if (y_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(y_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      y_raw = (y_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (y_raw != null) { y_raw.position(0); y_raw.put(y_); }
    java.nio.DoubleBuffer slc_raw = null;
    if (slc_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(slc_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      slc_raw = (slc_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (slc_raw != null) { slc_raw.position(0); slc_raw.put(slc_); }
    java.nio.DoubleBuffer suc_raw = null;
    if (suc_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(suc_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      suc_raw = (suc_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (suc_raw != null) { suc_raw.position(0); suc_raw.put(suc_); }
    java.nio.DoubleBuffer slx_raw = null;
    if (slx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(slx_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      slx_raw = (slx_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (slx_raw != null) { slx_raw.position(0); slx_raw.put(slx_); }
    java.nio.DoubleBuffer sux_raw = null;
    if (sux_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(sux_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      sux_raw = (sux_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (sux_raw != null) { sux_raw.position(0); sux_raw.put(sux_); }
    java.nio.DoubleBuffer snx_raw = null;
    if (snx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(snx_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      snx_raw = (snx_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (snx_raw != null) { snx_raw.position(0); snx_raw.put(snx_); }
    // The solution type and status keys go down as their int codes from getValue. The buffers are
    // passed whole, and their lengths are not checked against the task here.
    p_putsolution(native_task,whichsol_.getValue(),skc_raw,skx_raw,skn_raw,xc_raw,xx_raw,y_raw,slc_raw,suc_raw,slx_raw,sux_raw,snx_raw);
      
  }
  private native void p_putsolution(long nativehandle,int whichsol_,java.nio.IntBuffer skc_,java.nio.IntBuffer skx_,java.nio.IntBuffer skn_,java.nio.DoubleBuffer xc_,java.nio.DoubleBuffer xx_,java.nio.DoubleBuffer y_,java.nio.DoubleBuffer slc_,java.nio.DoubleBuffer suc_,java.nio.DoubleBuffer slx_,java.nio.DoubleBuffer sux_,java.nio.DoubleBuffer snx_) throws privelix.Error;

  /** Inputs the dual variable of a solution. */
  public synchronized void putsolutionyi(int i_,privelix.soltype whichsol_,double y_) throws privelix.Error
  {
    p_putsolutionyi(native_task,i_,whichsol_.getValue(),y_);
      
  }
  private native void p_putsolutionyi(long nativehandle,int i_,int whichsol_,double y_) throws privelix.Error;

  /** Sets a string parameter. */
  public synchronized void putstrparam(privelix.sparam param_,java.lang.String parvalue_) throws privelix.Error
  {
    byte[] utf8_parvalue_ = null;
    // The string is encoded as UTF-8 and followed by a single zero byte, so "ab" becomes 3 bytes.
    // A null parvalue_ fails in getBytes with NullPointerException. No byte order is set because
    // the buffer holds single bytes.
    try { utf8_parvalue_ = parvalue_.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { }    java.nio.ByteBuffer parvalue__raw = java.nio.ByteBuffer.allocateDirect(utf8_parvalue_.length+1);
    parvalue__raw.put(utf8_parvalue_);
    parvalue__raw.put((byte)0);
    p_putstrparam(native_task,param_.getValue(),parvalue__raw);
      
  }
  private native void p_putstrparam(long nativehandle,int param_,java.nio.ByteBuffer parvalue_) throws privelix.Error;

  /**
   * Inputs the dual variables corresponding to the upper bounds on the constraints in a solution. 
   *  
   */
  public synchronized void putsuc(privelix.soltype whichsol_,double[] suc_) throws privelix.Error
  {
    if (suc_ == null) throw new NullPointerException("Argument suc must not be null");
    java.nio.DoubleBuffer suc_raw = null;
    if (suc_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(suc_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      suc_raw = (suc_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (suc_raw != null) { suc_raw.position(0); suc_raw.put(suc_); }
    // This length check runs only after the copy has been made. The array may be longer than
    // getnumcon(), but not shorter.
    if (suc_ != null && suc_.length < getnumcon()) throw new ArrayLengthException("putsuc","suc");
    p_putsuc(native_task,whichsol_.getValue(),suc_raw);
      
  }
  private native void p_putsuc(long nativehandle,int whichsol_,java.nio.DoubleBuffer suc_) throws privelix.Error;

  /**
   * Inputs the dual variables corresponding to the upper bounds on the constraints in a solution. 
   *  
   */
  public synchronized void putsucslice(privelix.soltype whichsol_,int first_,int last_,double[] suc_) throws privelix.Error
  {
    if (suc_ == null) throw new NullPointerException("Argument suc must not be null");
    java.nio.DoubleBuffer suc_raw = null;
    if (suc_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(suc_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      suc_raw = (suc_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (suc_raw != null) { suc_raw.position(0); suc_raw.put(suc_); }
    // A slice needs at least last_ - first_ values. For example, first_ = 2 and last_ = 5 need 3.
    // When last_ < first_ the difference is negative, so this check passes and the range is left
    // to the native call.
    if (suc_ != null && suc_.length < (last_ - first_)) throw new ArrayLengthException("putsucslice","suc");
    p_putsucslice(native_task,whichsol_.getValue(),first_,last_,suc_raw);
      
  }
  private native void p_putsucslice(long nativehandle,int whichsol_,int first_,int last_,java.nio.DoubleBuffer suc_) throws privelix.Error;

  /**
   * Inputs the dual variables of the primal bounds for a solution. 
   *  
   */
  public synchronized void putsux(privelix.soltype whichsol_,double[] sux_) throws privelix.Error
  {
    if (sux_ == null) throw new NullPointerException("Argument sux must not be null");
    java.nio.DoubleBuffer sux_raw = null;
    if (sux_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(sux_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      sux_raw = (sux_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (sux_raw != null) { sux_raw.position(0); sux_raw.put(sux_); }
    // sux_ must hold at least getnumvar() values, one per variable.
    if (sux_ != null && sux_.length < getnumvar()) throw new ArrayLengthException("putsux","sux");
    p_putsux(native_task,whichsol_.getValue(),sux_raw);
      
  }
  private native void p_putsux(long nativehandle,int whichsol_,java.nio.DoubleBuffer sux_) throws privelix.Error;

  /**
   * Inputs the dual variables of the primal bounds for a solution. 
   *  
   */
  public synchronized void putsuxslice(privelix.soltype whichsol_,int first_,int last_,double[] sux_) throws privelix.Error
  {
    if (sux_ == null) throw new NullPointerException("Argument sux must not be null");
    java.nio.DoubleBuffer sux_raw = null;
    if (sux_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(sux_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      sux_raw = (sux_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (sux_raw != null) { sux_raw.position(0); sux_raw.put(sux_); }
    // Same slice rule: at least last_ - first_ values.
    if (sux_ != null && sux_.length < (last_ - first_)) throw new ArrayLengthException("putsuxslice","sux");
    p_putsuxslice(native_task,whichsol_.getValue(),first_,last_,sux_raw);
      
  }
  private native void p_putsuxslice(long nativehandle,int whichsol_,int first_,int last_,java.nio.DoubleBuffer sux_) throws privelix.Error;

  /** Assigns a new name to the task. */
  public synchronized void puttaskname(java.lang.String taskname_) throws privelix.Error
  {
    byte[] utf8_taskname_ = null;
    // Encoded like the other strings, as UTF-8 bytes plus a trailing zero. A null task name throws
    // NullPointerException.
    try { utf8_taskname_ = taskname_.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { }    java.nio.ByteBuffer taskname__raw = java.nio.ByteBuffer.allocateDirect(utf8_taskname_.length+1);
    taskname__raw.put(utf8_taskname_);
    taskname__raw.put((byte)0);
    p_puttaskname(native_task,taskname__raw);
      
  }
  private native void p_puttaskname(long nativehandle,java.nio.ByteBuffer taskname_) throws privelix.Error;

  /** Changes the bound for one variable. */
  public synchronized void putvarbound(int j_,privelix.boundkey bkx_,double blx_,double bux_) throws privelix.Error
  {
    // The bound key goes down as its int code. Whether blx_ and bux_ are used depends on that key
    // on the native side.
    p_putvarbound(native_task,j_,bkx_.getValue(),blx_,bux_);
      
  }
  private native void p_putvarbound(long nativehandle,int j_,int bkx_,double blx_,double bux_) throws privelix.Error;

  /** Changes the bounds for one or more variables. */
  public synchronized void putvarboundlist(int[] sub_,privelix.boundkey[] bkx_,double[] blx_,double[] bux_) throws privelix.Error
  {
    // The count comes from sub_. A null array counts as length 0, so the equal-length checks run
    // before the null checks. With all four arrays null, those checks pass and the sub_ null check
    // then throws. Empty arrays give num_ = 0 and reach the native call.
    int num_ = (sub_ == null) ? 0 : sub_.length;
    // bkx_, blx_ and bux_ are parallel to sub_. Entry i of each applies to variable sub_[i].
    if (num_ != ((bkx_ == null) ? 0 : bkx_.length)) throw new ArrayLengthException("putvarboundlist","num");
    if (num_ != ((blx_ == null) ? 0 : blx_.length)) throw new ArrayLengthException("putvarboundlist","num");
    if (num_ != ((bux_ == null) ? 0 : bux_.length)) throw new ArrayLengthException("putvarboundlist","num");
    if (sub_ == null) throw new NullPointerException("Argument sub must not be null");
    java.nio.IntBuffer sub_raw = null;
    if (sub_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(sub_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      sub_raw = (sub_ != null) ? byte_buffer.asIntBuffer() : null;
    }
    if (sub_raw != null) { sub_raw.position(0); sub_raw.put(sub_); }
    if (bkx_ == null) throw new NullPointerException("Argument bkx must not be null");
    java.nio.IntBuffer bkx_raw = null;
    if (bkx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(bkx_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      bkx_raw = byte_buffer.asIntBuffer();
    }
    if (bkx_raw != null)
    {
      bkx_raw.position(0);
      // Each boundkey must be non-null, or getValue throws NullPointerException partway through
      // the fill.
      for (int i = 0 ; i < bkx_.length ; ++i) 
        bkx_raw.put(bkx_[i].getValue());
    }
    if (blx_ == null) throw new NullPointerException("Argument blx must not be null");
    java.nio.DoubleBuffer blx_raw = null;
    if (blx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(blx_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      blx_raw = (blx_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (blx_raw != null) { blx_raw.position(0); blx_raw.put(blx_); }
    if (bux_ == null) throw new NullPointerException("Argument bux must not be null");
    java.nio.DoubleBuffer bux_raw = null;
    if (bux_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(bux_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      bux_raw = (bux_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (bux_raw != null) { bux_raw.position(0); bux_raw.put(bux_); }
    p_putvarboundlist(native_task,num_,sub_raw,bkx_raw,blx_raw,bux_raw);
      
  }
  private native void p_putvarboundlist(long nativehandle,int num_,java.nio.IntBuffer sub_,java.nio.IntBuffer bkx_,java.nio.DoubleBuffer blx_,java.nio.DoubleBuffer bux_) throws privelix.Error;

  /** Changes the bounds for one or more variables. */
  public synchronized void putvarboundlistconst(int[] sub_,privelix.boundkey bkx_,double blx_,double bux_) throws privelix.Error
  {
    // A single key and pair of values are applied to every index in sub_. An empty sub_ gives num_
    // = 0.
    int num_ = (sub_ == null) ? 0 : sub_.length;
    if (sub_ == null) throw new NullPointerException("Argument sub must not be null");
    java.nio.IntBuffer sub_raw = null;
    if (sub_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(sub_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      sub_raw = (sub_ != null) ? byte_buffer.asIntBuffer() : null;
    }
    if (sub_raw != null) { sub_raw.position(0); sub_raw.put(sub_); }
    // A null bkx_ throws NullPointerException here, after the buffer has been built.
    p_putvarboundlistconst(native_task,num_,sub_raw,bkx_.getValue(),blx_,bux_);
      
  }
  private native void p_putvarboundlistconst(long nativehandle,int num_,java.nio.IntBuffer sub_,int bkx_,double blx_,double bux_) throws privelix.Error;

  /** Changes the bound for one or more variable. */
  public synchronized void putvarboundslice(int first_,int last_,privelix.boundkey[] bkx_,double[] blx_,double[] bux_) throws privelix.Error
  {
    if (bkx_ == null) throw new NullPointerException("Argument bkx must not be null");
    java.nio.IntBuffer bkx_raw = null;
    if (bkx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(bkx_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      bkx_raw = byte_buffer.asIntBuffer();
    }
    if (bkx_raw != null)
    {
      bkx_raw.position(0);
      for (int i = 0 ; i < bkx_.length ; ++i) 
        bkx_raw.put(bkx_[i].getValue());
    }
    if (blx_ == null) throw new NullPointerException("Argument blx must not be null");
    java.nio.DoubleBuffer blx_raw = null;
    if (blx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(blx_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      blx_raw = (blx_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (blx_raw != null) { blx_raw.position(0); blx_raw.put(blx_); }
    if (bux_ == null) throw new NullPointerException("Argument bux must not be null");
    java.nio.DoubleBuffer bux_raw = null;
    if (bux_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(bux_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      bux_raw = (bux_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (bux_raw != null) { bux_raw.position(0); bux_raw.put(bux_); }
    // The three slice arrays each need at least last_ - first_ entries. Extra entries are allowed.
    // The checks run after all three copies.
    if (bkx_ != null && bkx_.length < (last_ - first_)) throw new ArrayLengthException("putvarboundslice","bkx");
    if (blx_ != null && blx_.length < (last_ - first_)) throw new ArrayLengthException("putvarboundslice","blx");
    if (bux_ != null && bux_.length < (last_ - first_)) throw new ArrayLengthException("putvarboundslice","bux");
    p_putvarboundslice(native_task,first_,last_,bkx_raw,blx_raw,bux_raw);
      
  }
  private native void p_putvarboundslice(long nativehandle,int first_,int last_,java.nio.IntBuffer bkx_,java.nio.DoubleBuffer blx_,java.nio.DoubleBuffer bux_) throws privelix.Error;

  /** Changes the bound for one or more variables. */
  public synchronized void putvarboundsliceconst(int first_,int last_,privelix.boundkey bkx_,double blx_,double bux_) throws privelix.Error
  {
    // A single key and pair of values cover the whole range from first_ to last_. The range itself
    // is not checked here.
    p_putvarboundsliceconst(native_task,first_,last_,bkx_.getValue(),blx_,bux_);
      
  }
  private native void p_putvarboundsliceconst(long nativehandle,int first_,int last_,int bkx_,double blx_,double bux_) throws privelix.Error;

  /** Sets the name of a variable. */
  public synchronized void putvarname(int j_,java.lang.String varname_) throws privelix.Error
  {
    byte[] utf8_varname_ = null;
    // Variable j_ gets the name as UTF-8 bytes plus a trailing zero. A null varname_ throws
    // NullPointerException.
    try { utf8_varname_ = varname_.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { }    java.nio.ByteBuffer varname__raw = java.nio.ByteBuffer.allocateDirect(utf8_varname_.length+1);
    varname__raw.put(utf8_varname_);
    varname__raw.put((byte)0);
    p_putvarname(native_task,j_,varname__raw);
      
  }
  private native void p_putvarname(long nativehandle,int j_,java.nio.ByteBuffer varname_) throws privelix.Error;

  /** Inputs the primal and dual solution variables for variables. */
  public synchronized void putvarsolutionj(int j_,privelix.soltype whichsol_,privelix.stakey stakey_,double xx_,double xc_,double y_,double slx_) throws privelix.Error
  {
    // All values for one variable are set in one native call, with the status key passed as its
    // int code.
    p_putvarsolutionj(native_task,j_,whichsol_.getValue(),stakey_.getValue(),xx_,xc_,y_,slx_);
      
  }
  private native void p_putvarsolutionj(long nativehandle,int j_,int whichsol_,int stakey_,double xx_,double xc_,double y_,double slx_) throws privelix.Error;

  /** Sets the variable type of one variable. */
  public synchronized void putvartype(int j_,privelix.variabletype vartype_) throws privelix.Error
  {
    p_putvartype(native_task,j_,vartype_.getValue());
      
  }
  private native void p_putvartype(long nativehandle,int j_,int vartype_) throws privelix.Error;

  /** Sets the variable type for one or more variables. */
  public synchronized void putvartypelist(int[] subj_,privelix.variabletype[] vartype_) throws privelix.Error
  {
    // subj_ and vartype_ are parallel. Entry i sets the type of variable subj_[i]. A null array
    // counts as length 0 in the length check, which runs first.
    int num_ = (subj_ == null) ? 0 : subj_.length;
    if (num_ != ((vartype_ == null) ? 0 : vartype_.length)) throw new ArrayLengthException("putvartypelist","num");
    if (subj_ == null) throw new NullPointerException("Argument subj must not be null");
    java.nio.IntBuffer subj_raw = null;
    if (subj_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(subj_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      subj_raw = (subj_ != null) ? byte_buffer.asIntBuffer() : null;
    }
    if (subj_raw != null) { subj_raw.position(0); subj_raw.put(subj_); }
    if (vartype_ == null) throw new NullPointerException("Argument vartype must not be null");
    java.nio.IntBuffer vartype_raw = null;
    if (vartype_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(vartype_.length*4);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      vartype_raw = byte_buffer.asIntBuffer();
    }
    if (vartype_raw != null)
    {
      vartype_raw.position(0);
      // A null element in vartype_ throws NullPointerException from getValue.
      for (int i = 0 ; i < vartype_.length ; ++i) 
        vartype_raw.put(vartype_[i].getValue());
    }
    p_putvartypelist(native_task,num_,subj_raw,vartype_raw);
      
  }
  private native void p_putvartypelist(long nativehandle,int num_,java.nio.IntBuffer subj_,java.nio.IntBuffer vartype_) throws privelix.Error;

  /**
   * Passes the xc vector of a solution to the native task and copies the
   * buffer back into the given array afterwards.
   */
  public synchronized void putxc(privelix.soltype whichsol_,double[] xc_) throws privelix.Error
  {
    if (xc_ == null) throw new NullPointerException("Argument xc must not be null");
    java.nio.DoubleBuffer xc_raw = null;
    if (xc_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(xc_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      xc_raw = (xc_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    // xc_ must hold at least getnumcon() values. The check runs before the native call, so a short
    // array reaches the native side with no buffer.
    if (xc_ != null && xc_.length < getnumcon()) throw new ArrayLengthException("putxc","xc");
    p_putxc(native_task,whichsol_.getValue(),xc_raw);
      // After the native call, the buffer contents are read back into xc_ from index 0,
      // overwriting as many entries as the buffer holds.
      if (xc_raw != null) { xc_raw.position(0); xc_raw.get(xc_); }
  }
  private native void p_putxc(long nativehandle,int whichsol_,java.nio.DoubleBuffer xc_) throws privelix.Error;

  /**
   * Sets a slice of the xc vector of a solution. 
   *  
   */
  public synchronized void putxcslice(privelix.soltype whichsol_,int first_,int last_,double[] xc_) throws privelix.Error
  {
    if (xc_ == null) throw new NullPointerException("Argument xc must not be null");
    java.nio.DoubleBuffer xc_raw = null;
    if (xc_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(xc_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      xc_raw = (xc_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (xc_raw != null) { xc_raw.position(0); xc_raw.put(xc_); }
    // The xc slice needs at least last_ - first_ values.
    if (xc_ != null && xc_.length < (last_ - first_)) throw new ArrayLengthException("putxcslice","xc");
    p_putxcslice(native_task,whichsol_.getValue(),first_,last_,xc_raw);
      
  }
  private native void p_putxcslice(long nativehandle,int whichsol_,int first_,int last_,java.nio.DoubleBuffer xc_) throws privelix.Error;

  /**
   * Sets the primal variable solution vector. 
   *  
   */
  public synchronized void putxx(privelix.soltype whichsol_,double[] xx_) throws privelix.Error
  {
    if (xx_ == null) throw new NullPointerException("Argument xx must not be null");
    java.nio.DoubleBuffer xx_raw = null;
    if (xx_ != null)
    {
      java.nio.ByteBuffer byte_buffer = java.nio.ByteBuffer.allocateDirect(xx_.length*8);
      byte_buffer.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      xx_raw = (xx_ != null) ? byte_buffer.asDoubleBuffer() : null;
    }
    if (xx_raw != null) { xx_raw.position(0); xx_raw.put(xx_); }
    // xx_ must hold at least getnumvar() values, one per variable. Longer arrays are passed whole.
    if (xx_ != null && xx_.length < getnumvar()) throw new ArrayLengthException("putxx","xx");
    p_putxx(native_task,whichsol_.getValue(),xx_raw);
      
  }
  private native void p_putxx(long nativehandle,int whichsol_,java.nio.DoubleBuffer xx_) throws privelix.Error;
     
};
