package privelix;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

/** <p> Represents a PRIVELIX task instance. </p> */
public final class  Task implements java.io.Closeable  {

/**
 * This handle is the first argument to every native call in this class. All public methods are
 * synchronized on this object, so calls on one task never overlap.
 */
long native_task;

/** <p> Sets a slice of the xx vector for the given solution. </p> */
    public synchronized  void putxxslice(

      soltype solType,

      int first,

      int last,

      double[] buffer
    ) throws privelix.Error {

      // A null array is rejected here, so from this point on buffer is non-null.
      if ( buffer == null )
        throw new java.lang.NullPointerException("Argument xx must not be null");
      
      DoubleBuffer buffer_ = null;
      if (buffer != null) {
        // The direct buffer takes 8 bytes per double, so 5 values take 40 bytes. An empty array
        // gives a zero-capacity buffer.
        java.nio.ByteBuffer jbuffer_ = java.nio.ByteBuffer.allocateDirect(8*(buffer.length));
        // The byte order must be set before asDoubleBuffer, because a view buffer keeps the order
        // its parent had when the view was created.
        jbuffer_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buffer_ = jbuffer_ == null ? (DoubleBuffer) null : jbuffer_.asDoubleBuffer();
      }

      // The bulk put copies the whole array from position 0, including entries past last-first.
      if (buffer_ != null) { buffer_.position(0); buffer_.put(buffer); }
      // The slice length is last-first, so first=2 and last=5 needs at least 3 entries, and longer
      // arrays are accepted. If last is below first the difference is negative and every length
      // passes. The check runs before the native call, so a short array never reaches it.
      if ( buffer != null && buffer.length < last-first )
        throw new privelix.ArrayLengthException("putxxslice","xx");
      p_putxxslice(native_task,
        solType.getValue(),
        first,last,
        buffer_
      );
    }
    private native void  p_putxxslice(
        long native_task,
        int _solType_tmp,
        int first_,int last_,
        DoubleBuffer buffer_) throws privelix.Error;

    /** <p> This function puts the \(y\)-vector. </p> */
    public synchronized  void puty(

      soltype solType,

      double[] buffer
    ) throws privelix.Error {

      if ( buffer == null )
        throw new java.lang.NullPointerException("Argument y must not be null");
      
      DoubleBuffer buffer_ = null;
      if (buffer != null) {
        java.nio.ByteBuffer jbuffer_ = java.nio.ByteBuffer.allocateDirect(8*(buffer.length));
        jbuffer_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buffer_ = jbuffer_ == null ? (DoubleBuffer) null : jbuffer_.asDoubleBuffer();
      }

      if (buffer_ != null) { buffer_.position(0); buffer_.put(buffer); }
      // The array must hold at least getnumcon() entries. This method holds the task's lock, so no
      // other synchronized call on this task can change that count before p_puty runs.
      if ( buffer != null && buffer.length < getnumcon() )
        throw new privelix.ArrayLengthException("puty","y");
      p_puty(native_task,
        solType.getValue(),
        buffer_
      );
    }
    private native void  p_puty(
        long native_task,
        int _solType_tmp,
        DoubleBuffer buffer_) throws privelix.Error;

    /** <p> This function puts a slice of the \(y\)-vector. </p> */
    public synchronized  void putyslice(

      soltype solType,

      int first,

      int last,

      double[] buffer
    ) throws privelix.Error {

      if ( buffer == null )
        throw new java.lang.NullPointerException("Argument y must not be null");
      
      DoubleBuffer buffer_ = null;
      if (buffer != null) {
        java.nio.ByteBuffer jbuffer_ = java.nio.ByteBuffer.allocateDirect(8*(buffer.length));
        jbuffer_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buffer_ = jbuffer_ == null ? (DoubleBuffer) null : jbuffer_.asDoubleBuffer();
      }

      if (buffer_ != null) { buffer_.position(0); buffer_.put(buffer); }
      // The rule is the same as in putxxslice: at least last-first entries, checked before the
      // native call.
      if ( buffer != null && buffer.length < last-first )
        throw new privelix.ArrayLengthException("putyslice","y");
      p_putyslice(native_task,
        solType.getValue(),
        first,last,
        buffer_
      );
    }
    private native void  p_putyslice(
        long native_task,
        int _solType_tmp,
        int first_,int last_,
        DoubleBuffer buffer_) throws privelix.Error;

    /** <p> Reads a data file, inferring its format from the file name. </p> */
    public synchronized  void readdata(

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      // UTF-8 is a charset every Java platform must support, so the catch is not reached and
      // filename_ is set. A null filename throws NullPointerException here, before any native
      // call.
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      // One extra byte holds the terminating zero: "model.lp" is 8 bytes and needs 9. Non-ASCII
      // characters take more than one byte in UTF-8, so the size follows the encoded bytes, not
      // String.length().
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      // The trailing zero byte marks where the string ends in the buffer.
      filename_buffer.put((byte)0);
      p_readdataautoformat(native_task,
        filename_buffer
      );
    }
    private native void  p_readdataautoformat(
        long native_task,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Reads a data file in the given format and compression type. </p> */
    public synchronized  void readdataformat(

      String filename,

      dataformat dataFormat,

      compresstype compressType
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_readdataformat(native_task,
        filename_buffer,
        dataFormat.getValue(),
        compressType.getValue()
      );
    }
    private native void  p_readdataformat(
        long native_task,
        java.nio.ByteBuffer filename,
        int _dataFormat_tmp,
        int _compressType_tmp) throws privelix.Error;

    /** <p> Reads task data from a JSON string. </p> */
    public synchronized  void readjsonstring(

      String data
    ) throws privelix.Error {

      byte[] data_ = null;
      ByteBuffer data_buffer = null;
      // The whole data string is encoded, not a file name. Its UTF-8 byte count plus one for the
      // terminator sets the buffer size, so large models need an equally large direct buffer.
      try { data_ = data.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      data_buffer = ByteBuffer.allocateDirect(data_.length + 1);
      data_buffer.put(data_);
      data_buffer.put((byte)0);
      p_readjsonstring(native_task,
        data_buffer
      );
    }
    private native void  p_readjsonstring(
        long native_task,
        java.nio.ByteBuffer data) throws privelix.Error;

    /** <p> Reads a problem data from a string in LP file format. </p> */
    public synchronized  void readlpstring(

      String data
    ) throws privelix.Error {

      byte[] data_ = null;
      ByteBuffer data_buffer = null;
      try { data_ = data.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      data_buffer = ByteBuffer.allocateDirect(data_.length + 1);
      data_buffer.put(data_);
      data_buffer.put((byte)0);
      p_readlpstring(native_task,
        data_buffer
      );
    }
    private native void  p_readlpstring(
        long native_task,
        java.nio.ByteBuffer data) throws privelix.Error;

    /** <p> Reads a problem data from a OPF string. </p> */
    public synchronized  void readopfstring(

      String data
    ) throws privelix.Error {

      byte[] data_ = null;
      ByteBuffer data_buffer = null;
      try { data_ = data.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      data_buffer = ByteBuffer.allocateDirect(data_.length + 1);
      data_buffer.put(data_);
      data_buffer.put((byte)0);
      p_readopfstring(native_task,
        data_buffer
      );
    }
    private native void  p_readopfstring(
        long native_task,
        java.nio.ByteBuffer data) throws privelix.Error;

    /** <p> Reads a parameter file. </p> */
    public synchronized  void readparamfile(

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_readparamfile(native_task,
        filename_buffer
      );
    }
    private native void  p_readparamfile(
        long native_task,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Read problem data from a string in PTF format. </p> */
    public synchronized  void readptfstring(

      String data
    ) throws privelix.Error {

      byte[] data_ = null;
      ByteBuffer data_buffer = null;
      try { data_ = data.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      data_buffer = ByteBuffer.allocateDirect(data_.length + 1);
      data_buffer.put(data_);
      data_buffer.put((byte)0);
      p_readptfstring(native_task,
        data_buffer
      );
    }
    private native void  p_readptfstring(
        long native_task,
        java.nio.ByteBuffer data) throws privelix.Error;

    /** <p> Reads a solution file into the given solution. </p> */
    public synchronized  void readsolution(

      soltype solType,

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_readsolution(native_task,
        solType.getValue(),
        filename_buffer
      );
    }
    private native void  p_readsolution(
        long native_task,
        int _solType_tmp,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Prints a read summary to the given stream. </p> */
    public synchronized  void readsummary(

      streamtype whichstream
    ) throws privelix.Error {

      p_readsummary(native_task,
        whichstream.getValue()
      );
    }
    private native void  p_readsummary(
        long native_task,
        int _whichstream_tmp) throws privelix.Error;

    /** <p> Loads task data from a file. </p> */
    public synchronized  void readtask(

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_readtask(native_task,
        filename_buffer
      );
    }
    private native void  p_readtask(
        long native_task,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Removes a subset of symmetric positive semidefinite variables from the problem. </p> */
    public synchronized  void removebarvars(

      int[] subset
    ) throws privelix.Error {

      // The count comes from the array and goes to the native call as a separate argument next to
      // the buffer.
      int subset_length = 0;
      if (subset != null) subset_length = subset.length;

      if ( subset == null )
        throw new java.lang.NullPointerException("Argument subset must not be null");
      
      IntBuffer subset_ = null;
      if (subset != null) {
        // Each index takes 4 bytes, so 3 indices take 12 bytes. An empty subset gives length 0 and
        // a zero-capacity buffer.
        java.nio.ByteBuffer jsubset_ = java.nio.ByteBuffer.allocateDirect(4*(subset.length));
        jsubset_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        subset_ = jsubset_ == null ? (IntBuffer) null : jsubset_.asIntBuffer();
      }

      if (subset_ != null) { subset_.position(0); subset_.put(subset); }
      // Indices are passed as given, with no range or duplicate checks on this side.
      p_removebarvars(native_task,subset_length,
        subset_
      );
    }
    private native void  p_removebarvars(
        long native_task,
        int subset_len_,
        IntBuffer subset_) throws privelix.Error;

    /** <p> Removes a subset of conic constraints from the problem. </p> */
    public synchronized  void removecones(

      int[] subset
    ) throws privelix.Error {

      int subset_length = 0;
      if (subset != null) subset_length = subset.length;

      if ( subset == null )
        throw new java.lang.NullPointerException("Argument subset must not be null");
      
      IntBuffer subset_ = null;
      if (subset != null) {
        java.nio.ByteBuffer jsubset_ = java.nio.ByteBuffer.allocateDirect(4*(subset.length));
        jsubset_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        subset_ = jsubset_ == null ? (IntBuffer) null : jsubset_.asIntBuffer();
      }

      if (subset_ != null) { subset_.position(0); subset_.put(subset); }
      p_removecones(native_task,subset_length,
        subset_
      );
    }
    private native void  p_removecones(
        long native_task,
        int subset_len_,
        IntBuffer subset_) throws privelix.Error;

    /** <p> Removes a subset of constraints from the problem. </p> */
    public synchronized  void removecons(

      int[] subset
    ) throws privelix.Error {

      int subset_length = 0;
      if (subset != null) subset_length = subset.length;

      if ( subset == null )
        throw new java.lang.NullPointerException("Argument subset must not be null");
      
      IntBuffer subset_ = null;
      if (subset != null) {
        java.nio.ByteBuffer jsubset_ = java.nio.ByteBuffer.allocateDirect(4*(subset.length));
        jsubset_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        subset_ = jsubset_ == null ? (IntBuffer) null : jsubset_.asIntBuffer();
      }

      if (subset_ != null) { subset_.position(0); subset_.put(subset); }
      p_removecons(native_task,subset_length,
        subset_
      );
    }
    private native void  p_removecons(
        long native_task,
        int subset_len_,
        IntBuffer subset_) throws privelix.Error;

    /** <p> Removes a subset of variables from the problem. </p> */
    public synchronized  void removevars(

      int[] subset
    ) throws privelix.Error {

      int subset_length = 0;
      if (subset != null) subset_length = subset.length;

      if ( subset == null )
        throw new java.lang.NullPointerException("Argument subset must not be null");
      
      IntBuffer subset_ = null;
      if (subset != null) {
        java.nio.ByteBuffer jsubset_ = java.nio.ByteBuffer.allocateDirect(4*(subset.length));
        jsubset_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        subset_ = jsubset_ == null ? (IntBuffer) null : jsubset_.asIntBuffer();
      }

      if (subset_ != null) { subset_.position(0); subset_.put(subset); }
      p_removevars(native_task,subset_length,
        subset_
      );
    }
    private native void  p_removevars(
        long native_task,
        int subset_len_,
        IntBuffer subset_) throws privelix.Error;

    /** <p> Resizes an existing task to the given dimensions. </p> */
    public synchronized  void resizetask(

      int maxnumcon,

      int maxnumvar,

      int maxnumcone,

      long maxnumanz,

      long maxnumafe
    ) throws privelix.Error {

      // maxnumanz and maxnumafe are long while the other limits are int, so only those two can
      // exceed Integer.MAX_VALUE.
      p_resizetask(native_task,
        maxnumcon,
        maxnumvar,
        maxnumcone,
        maxnumanz,
        maxnumafe
      );
    }
    private native void  p_resizetask(
        long native_task,
        int maxnumcon,
        int maxnumvar,
        int maxnumcone,
        long maxnumanz,
        long maxnumafe) throws privelix.Error;

    /** <p> Writes a sensitivity report to the given stream. </p> */
    public synchronized  void sensitivityreport(

      streamtype whichstream
    ) throws privelix.Error {

      p_sensitivityreport(native_task,
        whichstream.getValue()
      );
    }
    private native void  p_sensitivityreport(
        long native_task,
        int _whichstream_tmp) throws privelix.Error;

    /** <p> Resets the parameters to their default values. </p> */
    public synchronized  void setdefaults(

    ) throws privelix.Error {

      p_setdefaults(native_task);
    }
    private native void  p_setdefaults(
        long native_task) throws privelix.Error;

    /** <p> Checks whether a solution of the given type is defined. </p> */
    public synchronized  void solutiondef(

      soltype whichsol,

      boolean[] isdef
    ) throws privelix.Error {

      // A single 4-byte int carries the boolean, 1 for true and 0 for false. allocateDirect
      // zero-fills, so without an input value the native call starts from 0.
      ByteBuffer isdef_ = java.nio.ByteBuffer.allocateDirect(4);
      isdef_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer isdef_buf = isdef_==null ? (IntBuffer) null : isdef_.asIntBuffer();
      // The caller's isdef[0] is copied in only when the array has at least one element.
      if (isdef != null && isdef.length > 0)
        isdef_buf.put(0, ((boolean)isdef[0]) ? 1 : 0);
      p_solutiondef(native_task,
        whichsol.getValue(),isdef_buf);
      // A null or empty isdef still runs the native call, but the result is then dropped.
      if (isdef != null && isdef.length > 0)
        isdef[0] = isdef_buf.get(0) != 0;
    }
    private native void  p_solutiondef(
        long native_task,
        int _whichsol_tmp,
        IntBuffer isdef_) throws privelix.Error;

    /**
     * This is the same query returning the flag directly, and any nonzero int reads as true.
     */
    public synchronized  boolean solutiondef(

      soltype whichsol
    ) throws privelix.Error {

      ByteBuffer isdef_ = java.nio.ByteBuffer.allocateDirect(4);
      isdef_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer isdef_buf = isdef_==null ? (IntBuffer) null : isdef_.asIntBuffer();
      p_solutiondef(native_task,
        whichsol.getValue(),isdef_buf);
      return isdef_buf.get(0) != 0;
    }

    /** <p> Prints a short summary of a specified solution. </p> */
    public synchronized  void solutionsummary(

      streamtype whichstream
    ) throws privelix.Error {

      p_solutionsummary(native_task,
        whichstream.getValue()
      );
    }
    private native void  p_solutionsummary(
        long native_task,
        int _whichstream_tmp) throws privelix.Error;

    /** <p> Solves a linear system with the current basis or its transpose; the sparse right-hand side in sub and val is overwritten by the result. </p> */
    public synchronized  void solvewithbasis(

      int transp,

      int[] numnz,

      int[] sub,

      double[] val
    ) throws privelix.Error {

      // numnz is both input and output. numnz[0] goes in and is replaced by the value after the
      // call. A null or empty array leaves the zero-filled buffer as the input, and the result is
      // then dropped.
      ByteBuffer numnz_ = java.nio.ByteBuffer.allocateDirect(4);
      numnz_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer numnz_buf = numnz_==null ? (IntBuffer) null : numnz_.asIntBuffer();
      if (numnz != null && numnz.length > 0)
        numnz_buf.put(0, numnz[0]);

      IntBuffer sub_ = null;
      if (sub != null) {
        java.nio.ByteBuffer jsub_ = java.nio.ByteBuffer.allocateDirect(4*(sub.length));
        jsub_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        sub_ = jsub_ == null ? (IntBuffer) null : jsub_.asIntBuffer();
      }

      // sub and val are copied in before the call and copied back after it, so the caller's arrays
      // are overwritten with the result.
      if (sub_ != null) { sub_.position(0); sub_.put(sub); }

      DoubleBuffer val_ = null;
      if (val != null) {
        java.nio.ByteBuffer jval_ = java.nio.ByteBuffer.allocateDirect(8*(val.length));
        jval_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        val_ = jval_ == null ? (DoubleBuffer) null : jval_.asDoubleBuffer();
      }

      if (val_ != null) { val_.position(0); val_.put(val); }
      // Both arrays must hold at least getnumcon() entries. Either may be null, in which case a
      // null buffer is handed to the native call.
      if ( sub != null && sub.length < getnumcon() )
        throw new privelix.ArrayLengthException("solvewithbasis","sub");
      if ( val != null && val.length < getnumcon() )
        throw new privelix.ArrayLengthException("solvewithbasis","val");
      p_solvewithbasis(native_task,
        transp,
        numnz_buf,
        sub_,
        val_
      );
    // Copy-back fills each array from position 0 over its full length, which works because each
    // buffer's capacity equals its array's length.
    if (val_ != null) { val_.position(0); val_.get(val); }
    if (sub_ != null) { sub_.position(0); sub_.get(sub); }
    if (numnz != null && numnz.length > 0)
      numnz[0] = numnz_buf.get(0);
    }
    private native void  p_solvewithbasis(
        long native_task,
        int transp_,
        IntBuffer numnz_,
        IntBuffer sub_,
        DoubleBuffer val_) throws privelix.Error;

    /**
     * This variant takes numnz by value and returns the count after the call, instead of updating
     * an array.
     */
    public synchronized  int solvewithbasis(

      int transp,

      int numnz,

      int[] sub,

      double[] val
    ) throws privelix.Error {

      ByteBuffer numnz_ = java.nio.ByteBuffer.allocateDirect(4);
      numnz_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer numnz_buf = numnz_==null ? (IntBuffer) null : numnz_.asIntBuffer();
      numnz_buf.put(0,numnz);

      IntBuffer sub_ = null;
      if (sub != null) {
        java.nio.ByteBuffer jsub_ = java.nio.ByteBuffer.allocateDirect(4*(sub.length));
        jsub_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        sub_ = jsub_ == null ? (IntBuffer) null : jsub_.asIntBuffer();
      }

      if (sub_ != null) { sub_.position(0); sub_.put(sub); }

      DoubleBuffer val_ = null;
      if (val != null) {
        java.nio.ByteBuffer jval_ = java.nio.ByteBuffer.allocateDirect(8*(val.length));
        jval_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        val_ = jval_ == null ? (DoubleBuffer) null : jval_.asDoubleBuffer();
      }

      if (val_ != null) { val_.position(0); val_.put(val); }
      if ( sub != null && sub.length < getnumcon() )
        throw new privelix.ArrayLengthException("solvewithbasis","sub");
      if ( val != null && val.length < getnumcon() )
        throw new privelix.ArrayLengthException("solvewithbasis","val");
      p_solvewithbasis(native_task,
        transp,
        numnz_buf,
        sub_,
        val_
      );
    if (val_ != null) { val_.position(0); val_.get(val); }
    if (sub_ != null) { sub_.position(0); sub_.get(sub); }
    return numnz_buf.get(0);
    }

    /** <p> Parses a cone type string. </p> */
    public synchronized  void strtoconetype(

      String str,

      conetype[] conetype
    ) throws privelix.Error {

      byte[] str_ = null;
      ByteBuffer str_buffer = null;
      try { str_ = str.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      str_buffer = ByteBuffer.allocateDirect(str_.length + 1);
      str_buffer.put(str_);
      str_buffer.put((byte)0);
      // The buffer is output only, and nothing is written into it before the call.
      ByteBuffer conetype_ = java.nio.ByteBuffer.allocateDirect(4);
      conetype_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer conetype_buf = conetype_==null ? (IntBuffer) null : conetype_.asIntBuffer();
      p_strtoconetype(native_task,
        str_buffer,conetype_buf);
      // The int result is mapped back through conetype.fromValue. A null or empty conetype array
      // drops it, though errors from the native call still propagate as privelix.Error.
      if (conetype != null && conetype.length > 0)
        conetype[0] = privelix.conetype.fromValue(conetype_buf.get(0));
    }
    private native void  p_strtoconetype(
        long native_task,
        java.nio.ByteBuffer str,
        IntBuffer conetype_) throws privelix.Error;

    /** <p> Parses a status key string. </p> */
    public synchronized  void strtosk(

      String str,

      stakey[] sk
    ) throws privelix.Error {

      byte[] str_ = null;
      ByteBuffer str_buffer = null;
      try { str_ = str.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      str_buffer = ByteBuffer.allocateDirect(str_.length + 1);
      str_buffer.put(str_);
      str_buffer.put((byte)0);
      ByteBuffer sk_ = java.nio.ByteBuffer.allocateDirect(4);
      sk_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer sk_buf = sk_==null ? (IntBuffer) null : sk_.asIntBuffer();
      p_strtosk(native_task,
        str_buffer,sk_buf);
      // This is mapped with stakey.fromValue and follows the same null and empty-array rule as
      // strtoconetype.
      if (sk != null && sk.length > 0)
        sk[0] = privelix.stakey.fromValue(sk_buf.get(0));
    }
    private native void  p_strtosk(
        long native_task,
        java.nio.ByteBuffer str,
        IntBuffer sk_) throws privelix.Error;

    /** <p> Reformulates the problem in conic form. </p> */
    public synchronized  void toconic(

    ) throws privelix.Error {

      p_toconic(native_task);
    }
    private native void  p_toconic(
        long native_task) throws privelix.Error;

    /** <p> Updates the information items of the given solution. </p> */
    public synchronized  void updatesolutioninfo(

      soltype whichsol
    ) throws privelix.Error {

      p_updatesolutioninfo(native_task,
        whichsol.getValue()
      );
    }
    private native void  p_updatesolutioninfo(
        long native_task,
        int _whichsol_tmp) throws privelix.Error;

    /** <p> Writes problem data to a file. </p> */
    public synchronized  void writedata(

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_writedata(native_task,
        filename_buffer
      );
    }
    private native void  p_writedata(
        long native_task,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Writes a solution in JSON format to a file. </p> */
    public synchronized  void writejsonsol(

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_writejsonsol(native_task,
        filename_buffer
      );
    }
    private native void  p_writejsonsol(
        long native_task,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Write a parameter file. </p> */
    public synchronized  void writeparamfile(

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_writeparamfile(native_task,
        filename_buffer
      );
    }
    private native void  p_writeparamfile(
        long native_task,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Writes the given solution to a file. </p> */
    public synchronized  void writesolution(

      soltype whichsol,

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_writesolution(native_task,
        whichsol.getValue(),
        filename_buffer
      );
    }
    private native void  p_writesolution(
        long native_task,
        int _whichsol_tmp,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Writes the current task data to a file. </p> */
    public synchronized  void writetask(

      String filename
    ) throws privelix.Error {

      byte[] filename_ = null;
      ByteBuffer filename_buffer = null;
      try { filename_ = filename.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {};
      filename_buffer = ByteBuffer.allocateDirect(filename_.length + 1);
      filename_buffer.put(filename_);
      filename_buffer.put((byte)0);
      p_writetask(native_task,
        filename_buffer
      );
    }
    private native void  p_writetask(
        long native_task,
        java.nio.ByteBuffer filename) throws privelix.Error;

    /** <p> Appends the collected statistics. </p> */
    public synchronized  void appendstat(

    ) throws privelix.Error {

      p_appendstat(native_task);
    }
    private native void  p_appendstat(
        long native_task) throws privelix.Error;

    /** <p> Obtains the number of threads employed by the mixed-integer optimizer for the current task. </p> */
    public synchronized  void getmionumthreads(

      int[] numthreads
    ) throws privelix.Error {

      // numthreads[0], if present, is the starting value and is replaced by the value after the
      // call.
      ByteBuffer numthreads_ = java.nio.ByteBuffer.allocateDirect(4);
      numthreads_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer numthreads_buf = numthreads_==null ? (IntBuffer) null : numthreads_.asIntBuffer();
      if (numthreads != null && numthreads.length > 0)
        numthreads_buf.put(0, numthreads[0]);
      p_getmionumthreads(native_task,
        numthreads_buf);
      if (numthreads != null && numthreads.length > 0)
        numthreads[0] = numthreads_buf.get(0);
    }
    private native void  p_getmionumthreads(
        long native_task,
        IntBuffer numthreads_) throws privelix.Error;

    /**
     * This variant returns the count directly, and its only input is the zero-filled buffer.
     */
    public synchronized  int getmionumthreads(

    ) throws privelix.Error {

      ByteBuffer numthreads_ = java.nio.ByteBuffer.allocateDirect(4);
      numthreads_.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      IntBuffer numthreads_buf = numthreads_==null ? (IntBuffer) null : numthreads_.asIntBuffer();
      p_getmionumthreads(native_task,
        numthreads_buf);
      return numthreads_buf.get(0);
    }

    /** <p> Starts the statistics collection. </p> */
    public synchronized  void startstat(

    ) throws privelix.Error {

      p_startstat(native_task);
    }
    private native void  p_startstat(
        long native_task) throws privelix.Error;

    /** <p> Stops the statistics collection. </p> */
    public synchronized  void stopstat(

    ) throws privelix.Error {

      p_stopstat(native_task);
    }
    private native void  p_stopstat(
        long native_task) throws privelix.Error;

    /**
     * This lets a task be used in try-with-resources. Being synchronized, it waits for any running
     * call on this task to finish before dispose() runs.
     */
    public synchronized  void close() { dispose(); }
}
