package privelix;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Java handle over one native task. Every public method is synchronized, so calls on the same task
 * never overlap. The three callback fields share a single native progress hook.
 */
public final class Task implements Closeable
{
  /**
   * Native task handle. It is set to 0 once the task has been deleted by dispose or finalize.
   */
  long native_task;
  /**
   * Counts how many of progress, datacallback and itgsolcallback are non-null. The native hook is
   * attached when the count reaches 1 and detached when it drops to 0.
   */
  private int cbsattached;
  private Progress progress;
  private DataCallback datacallback;
  private ItgSolutionCallback itgsolcallback;
  /**
   * One slot per stream type value. Every constructor sizes it to 4.
   */
  private Stream[] stream;

  // Load the native library from the directory holding the jar, falling back to the library path.
  static
  {
    String libname = "mosekjava9_0";
    try
    {
      String osname = System.getProperty("os.name");
      String ext;
      String prefix;
      if (osname.contains("OS X")) {
          ext = ".jnilib";
          prefix = "lib";
      }
      else if (osname.contains("Windows")) {
          ext = ".dll";
          prefix = "";
      }
      else {
          ext = ".so";
          prefix = "lib";
      }
      // Location of the jar or directory holding Env. It is URL-decoded because a code source path
      // escapes characters such as spaces as %20.
      String path = URLDecoder.decode(Env.class.getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8");
      // Keeps the path up to and including the last '/'. For example, "/opt/m/x.jar" on Linux
      // gives "/opt/m/libmosekjava9_0.so". If no library is found there, the UnsatisfiedLinkError
      // handler searches java.library.path instead.
      System.load(path.substring(0, path.lastIndexOf('/') + 1) + prefix + libname + ext);
    }
    catch (UnsatisfiedLinkError e) { System.loadLibrary(libname); }
    catch (UnsupportedEncodingException e) {}
  }

  private native void attachStream (long task, int whichstream);
  private native void detachStream (long task, int whichstream);
  private native void attachProgress (long task);
  private native void detachProgress (long task);

  /**
   * A message for an index beyond the array, or for a slot with no Stream, is dropped silently.
   */
  private void stream_func(int whichstream, String msg)
  {
    if (whichstream < this.stream.length && this.stream[whichstream] != null)
        this.stream[whichstream].print (msg);
  }

  /**
   * Called by the native optimize while the progress hook is attached, with the information items
   * indexed by their codes. A non-zero result from a callback stops the solve.
   */
  private int progress_func(int caller, double[] douinf, int[] intinf, long[] lintinf)
  {
    callbackcode code = callbackcode.fromValue(caller);
    int r = 0;
    if (this.progress != null) r |= this.progress.progress(code);
    if (this.datacallback != null) r |= this.datacallback.callback(code, douinf, intinf, lintinf);
    return r;
  }

  /**
   * Called by the native optimize with each new integer solution while the hook is attached.
   */
  private void itgsol_func(double[] xx)
  {
    if (this.itgsolcallback != null) this.itgsolcallback.callback(xx);
  }

  /**
   * Swapping one callback for another leaves the count unchanged. Only null to non-null changes
   * raise it, and only non-null to null changes lower it.
   */
  public synchronized void set_Progress(Progress progress)
  {
    if (this.progress != null) {
        this.progress = progress;
        if (this.progress == null) cbsattached--;
        if (cbsattached == 0) detachProgress (native_task);
    }
    else {
        this.progress = progress;
        if (this.progress != null) cbsattached++;
        if (cbsattached == 1) attachProgress (native_task);
    }
  }


  /** Deprecated. */
  @Deprecated
  public synchronized void set_Progress(DataCallback callback)
  { set_InfoCallback(callback); }


  /**
   * Follows the same counting rules as set_Progress(Progress), and shares the same native hook.
   */
  public synchronized void set_InfoCallback(DataCallback datacallback)
  {
    if (this.datacallback != null) {
        this.datacallback = datacallback;
        if (this.datacallback == null) cbsattached--;
        if (cbsattached == 0) detachProgress (native_task);
    }
    else {
        this.datacallback = datacallback;
        if (this.datacallback != null) cbsattached++;
        if (cbsattached == 1) attachProgress (native_task);
    }
  }



  /**
   * Follows the same counting rules as set_Progress(Progress), and shares the same native hook.
   */
  public synchronized void set_ItgSolutionCallback(ItgSolutionCallback itgsolcallback)
  {
    if (this.itgsolcallback != null) {
        this.itgsolcallback = itgsolcallback;
        if (this.itgsolcallback == null) cbsattached--;
        if (cbsattached == 0) detachProgress (native_task);
    }
    else {
        this.itgsolcallback = itgsolcallback;
        if (this.itgsolcallback != null) cbsattached++;
        if (cbsattached == 1) attachProgress (native_task);
    }
  }




  /**
   * Clears only progress and datacallback. The native hook stays attached while an integer
   * solution callback is still set.
   */
  public synchronized void unset_Progress()
  {
    if (this.progress != null || this.datacallback != null) {
        if (this.progress != null) {
            this.progress = null;
            cbsattached--;
        }
        if (this.datacallback != null) {
            this.datacallback = null;
            cbsattached--;
        }

        // The count reaches zero only when itgsolcallback is also null.
        if (cbsattached == 0) {
            detachProgress (native_task);
        }
    }
  }

  /**
   * The native stream is always detached first, even if the slot was empty. It is reattached only
   * for a non-null stream, so passing null turns that stream off.
   */
  public synchronized void set_Stream(streamtype whichstream, Stream stream)
  {
    int _whichstream = whichstream.getValue();
    detachStream (native_task, _whichstream);
    if (this.stream[_whichstream] != null) {
        this.stream[_whichstream] = null;
    }
    if (stream != null) {
        this.stream[_whichstream] = stream;
        attachStream (native_task, _whichstream);
    }
  }

  // Native methods
  private native long p_createTask(Env env, int maxnumcon, int maxnumvar);
  private native void p_deleteTask(long task);
  private native long p_cloneTask(long task);

  public Task(Env env, int maxnumcon, int maxnumvar)
  {
    this.native_task = this.p_createTask(env,maxnumcon,maxnumvar);
    this.stream = new Stream[4];
    this.progress  = null;
  }
  public Task(Env env)
  {
    this.native_task = this.p_createTask(env,0,0);
    this.stream = new Stream[4];
    this.progress  = null;
  }

  /**
   * Wraps an existing native handle without creating a task. The new Java object starts with no
   * callbacks or streams attached.
   */
  private Task(long native_task)
  {
    this.native_task = native_task;
    this.stream = new Stream[4];
    this.progress  = null;
  }

  /**
  Creates a new task holding a native clone of the native task of 'task'.
  */
  public Task(Task task)
  {
    // Callbacks and streams are not carried over. The clone starts with none attached on the Java
    // side.
    this.native_task = this.p_cloneTask(task.native_task);
    this.stream = new Stream[4];
    this.progress  = null;
  }


  /**
   * A zero handle marks the task as deleted, so a repeated dispose or a later finalize does
   * nothing. Callbacks and streams are detached while the handle is still valid, before the native
   * task is deleted.
   */
  @Override protected synchronized void finalize()
  {
    if (this.native_task != 0)
    {
      cleanup();
      this.p_deleteTask(this.native_task);
      this.native_task = 0;
    }
  }
  public synchronized void cleanup()
  {
    // Exceptions are swallowed so that finalize still goes on to delete the native task.
    try
    {
      this.unset_Progress();
      for (streamtype t : streamtype.values())
      {
        this.set_Stream(t,null);
      }
    }
    catch (Exception e) {}
  }
  /**
   * Explicit release. It takes the same path as finalization.
   */
  public void  dispose() { finalize(); }
                
  // Native methods
   private native void p_putvarnamelist(long task, int num, IntBuffer varidx, LongBuffer voffset, ByteBuffer vnames);

  /**
  Assigns names to the variables given by 'varidx'. A null name is passed as an empty string.
  */
  public synchronized void putvarnamelist(int[] varidx,String[] vnames)
  {
     // Only the first min(varidx.length, vnames.length) pairs are used. Any extra entries are
     // ignored.
     final int num = (varidx.length < vnames.length) ? varidx.length : vnames.length;
     byte[][] nbytes = new byte[num][];
     int k = 0,e = 0, p;
     // The byte order is set before asIntBuffer because a view takes the order its buffer has when
     // the view is created.
     ByteBuffer buf_indices = java.nio.ByteBuffer.allocateDirect(num*4); buf_indices.order(ByteOrder.LITTLE_ENDIAN);
     IntBuffer idx_indices = buf_indices.asIntBuffer();
     idx_indices.put(varidx, 0, num);
     // Holds num+1 offsets. Name i occupies [off[i], off[i+1]), and that range includes its
     // terminating zero byte.
     ByteBuffer buf_p = java.nio.ByteBuffer.allocateDirect(8*(num+1)); buf_p.order(ByteOrder.LITTLE_ENDIAN);
     LongBuffer idx_p = buf_p.asLongBuffer();
     for (int i=0;i<num;++i)
     {
         if (vnames[i] != null) {
             // Buffer size comes from UTF-8 byte lengths, not char counts.
             try { nbytes[i] = vnames[i].getBytes("UTF-8"); e += nbytes[i].length; }
             catch (java.io.UnsupportedEncodingException ex) {}
         }
     }
    // Adds one terminator byte per name. Example: names "x", null, "yz" give e=3 and k=6, the
    // bytes "x\0", "\0", "yz\0", and offsets 0,2,3,6.
    k = e+num;
    idx_p.put(0,0);
    ByteBuffer buf_names = java.nio.ByteBuffer.allocateDirect(k);
    for (int i=0;i<num;++i)
    {
        if (nbytes[i] != null) buf_names.put(nbytes[i]);
        buf_names.put((byte) 0);
        p = buf_names.position();
        idx_p.put(i+1,p);
    }

    p_putvarnamelist(native_task,num,idx_indices,idx_p,buf_names);
  }
  // Native methods
   private native void p_analyzenames(long task, int whichstream, int nametype) throws Error;

  /**
  This function analyzes the names and issues an
  error if something is wrong.
  */
  public synchronized void analyzenames(streamtype whichstream, nametype nametype) throws Error
  {
     p_analyzenames(native_task,whichstream.getValue(),nametype.getValue());
  }
  // Native methods
   private native void p_analyzeproblem(long task, int whichstream) throws Error;

  /**
  Analyze and print statistics about the problem data.
  By printing an analysis of the problem data to the log stream it is possible to get an impression on the structure of the problem and detect possible causes of numerical problems.
  */
  public synchronized void analyzeproblem(streamtype whichstream) throws Error
  {
     p_analyzeproblem(native_task,whichstream.getValue());
  }
  // Native methods
   private native void p_analyzesolution(long task, int whichstream, int whichsol) throws Error;

  /**
  Print information related to the quality of the solution.
  Prints some information related to the quality of the solution to
  facilitate the analysis of the solution and provide diagnostics
  regarding the solution's numerical stability.
  */
  public synchronized void analyzesolution(streamtype whichstream, soltype whichsol) throws Error
  {
     p_analyzesolution(native_task,whichstream.getValue(),whichsol.getValue());
  }
  // Native methods
   private native void p_appendbarvars(long task, int num, IntBuffer dim) throws Error;

  /**
  Appends symmetric matrix variables of the given dimension. The dimension argument 'dim' is the dimension of a symmetric variable.
  */
  public synchronized void appendbarvars(int[] dim) throws Error
  {
     // A null dim is rejected with NullPointerException before any native call. An empty array
     // passes num 0.
     int num = (dim == null) ? 0 : dim.length;
     if (dim == null)
             throw new NullPointerException("Argument dim must not be null");
     java.nio.ByteBuffer      buf_dim = null;
     java.nio.IntBuffer       idx_dim = null;
     if (dim != null) {
             buf_dim = java.nio.ByteBuffer.allocateDirect(dim.length*4);
             buf_dim.order(ByteOrder.LITTLE_ENDIAN);
             idx_dim = (dim == null) ? null : buf_dim.asIntBuffer();
     }
     if (dim != null && idx_dim != null) { idx_dim.position(0); idx_dim.put(dim); }

     p_appendbarvars(native_task,num,idx_dim);
  }
  // Native methods
   private native void p_appendcone(long task, int ct, double conepar, int nummem, IntBuffer submem) throws Error;

  /**
  Appends a cone of the given type over the variables listed in 'submem'.
  */
  public synchronized void appendcone(conetype ct, double conepar, int[] submem) throws Error
  {
     int nummem = (submem == null) ? 0 : submem.length;
     if (submem == null)
             throw new NullPointerException("Argument submem must not be null");
     java.nio.ByteBuffer      buf_submem = null;
     java.nio.IntBuffer       idx_submem = null;
     if (submem != null) {
             buf_submem = java.nio.ByteBuffer.allocateDirect(submem.length*4);
             buf_submem.order(ByteOrder.LITTLE_ENDIAN);
             idx_submem = (submem == null) ? null : buf_submem.asIntBuffer();
     }
     if (submem != null && idx_submem != null) { idx_submem.position(0); idx_submem.put(submem); }

     p_appendcone(native_task,ct.getValue(),conepar,nummem,idx_submem);
  }
  // Native methods
   private native void p_appendconeseq(long task, int ct, double conepar, int nummem, int j) throws Error;

  /**
  Similar to appendcone but appends a cone whose members are a sequential list of variables starting at 'j'.
  */
  public synchronized void appendconeseq(conetype ct, double conepar, int nummem, int j) throws Error
  {
     p_appendconeseq(native_task,ct.getValue(),conepar,nummem,j);
  }
  // Native methods
   private native void p_appendconesseq(long task, int num, IntBuffer ct, DoubleBuffer conepar, IntBuffer nummem, int j) throws Error;

  /**
  Appends cones whose members are consecutive variables starting at 'j'.
  */
  public synchronized void appendconesseq(conetype[] ct, double[] conepar, int[] nummem, int j) throws Error
  {
     // Lengths are compared before the null checks, with a null array counting as length 0. A null
     // array among non-empty ones therefore fails as ArrayLengthException, while all-null arrays
     // end in the NullPointerException for ct.
     int num_tmp0 = (ct == null) ? 0 : ct.length;
        if (num_tmp0 != (conepar == null ? 0 : conepar.length))
              throw new ArrayLengthException("appendconesseq", "num");
       if (num_tmp0 != (nummem == null ? 0 : nummem.length))
           throw new ArrayLengthException("appendconesseq", "num");
       final int num = num_tmp0;
     if (ct == null)
             throw new NullPointerException("Argument ct must not be null");
     java.nio.ByteBuffer      buf_ct = null;
     java.nio.IntBuffer       idx_ct = null;
     if (ct != null) {
             buf_ct = java.nio.ByteBuffer.allocateDirect(ct.length*4);
             buf_ct.order(ByteOrder.LITTLE_ENDIAN);
             idx_ct = (ct == null) ? null : buf_ct.asIntBuffer();
     }
     // Enum entries are converted one by one to their int codes.
     if (ct != null && idx_ct != null) 
         { idx_ct.position(0); for (int i = 0; i < ct.length; ++i) idx_ct.put(ct[i].getValue()); }
     if (conepar == null)
             throw new NullPointerException("Argument conepar must not be null");
     java.nio.ByteBuffer      buf_conepar = null;
     java.nio.DoubleBuffer    idx_conepar = null;
     if (conepar != null) {
             buf_conepar = java.nio.ByteBuffer.allocateDirect(conepar.length*8);
             buf_conepar.order(ByteOrder.LITTLE_ENDIAN);
             idx_conepar = (conepar == null) ? null : buf_conepar.asDoubleBuffer();
     }
     if (conepar != null && idx_conepar != null) { idx_conepar.position(0); idx_conepar.put(conepar); }

     if (nummem == null)
             throw new NullPointerException("Argument nummem must not be null");
     java.nio.ByteBuffer      buf_nummem = null;
     java.nio.IntBuffer       idx_nummem = null;
     if (nummem != null) {
             buf_nummem = java.nio.ByteBuffer.allocateDirect(nummem.length*4);
             buf_nummem.order(ByteOrder.LITTLE_ENDIAN);
             idx_nummem = (nummem == null) ? null : buf_nummem.asIntBuffer();
     }
     if (nummem != null && idx_nummem != null) { idx_nummem.position(0); idx_nummem.put(nummem); }

     p_appendconesseq(native_task,num,idx_ct,idx_conepar,idx_nummem,j);
  }
  // Native methods
   private native void p_appendcons(long task, int num) throws Error;

  /**
  Appends a number of constraints to the task.
  */
  public synchronized void appendcons(int num) throws Error
  {
     p_appendcons(native_task,num);
  }
  // Native methods
   private native void p_appendsparsesymmat(long task, int dim, long nz, IntBuffer subi, IntBuffer subj, DoubleBuffer valij, LongBuffer idx) throws Error;

  /**
  Appends a general sparse symmetric matrix to the storage of symmetric matrices. The
  matrix is specified by a sparse list of $(i,j,\alpha_{ij})$ triplets of the lower triangular part.
  */
  public synchronized void appendsparsesymmat(int dim, int[] subi, int[] subj, double[] valij, long[] idx) throws Error
  {
     // nz is a long. subj and valij must have the same length as subi.
     long nz = (subi == null) ? 0 : subi.length;
        if (nz != (subj == null ? 0 : subj.length))
              throw new ArrayLengthException("appendsparsesymmat", "nz");
             
    if (nz != (valij == null ? 0 : valij.length))
           throw new ArrayLengthException("appendsparsesymmat", "nz");
      if (subi == null)
             throw new NullPointerException("Argument subi must not be null");
     java.nio.ByteBuffer      buf_subi = null;
     java.nio.IntBuffer       idx_subi = null;
     if (subi != null) {
             buf_subi = java.nio.ByteBuffer.allocateDirect(subi.length*4);
             buf_subi.order(ByteOrder.LITTLE_ENDIAN);
             idx_subi = (subi == null) ? null : buf_subi.asIntBuffer();
     }
     if (subi != null && idx_subi != null) { idx_subi.position(0); idx_subi.put(subi); }

     if (subj == null)
             throw new NullPointerException("Argument subj must not be null");
     java.nio.ByteBuffer      buf_subj = null;
     java.nio.IntBuffer       idx_subj = null;
     if (subj != null) {
             buf_subj = java.nio.ByteBuffer.allocateDirect(subj.length*4);
             buf_subj.order(ByteOrder.LITTLE_ENDIAN);
             idx_subj = (subj == null) ? null : buf_subj.asIntBuffer();
     }
     if (subj != null && idx_subj != null) { idx_subj.position(0); idx_subj.put(subj); }

     if (valij == null)
             throw new NullPointerException("Argument valij must not be null");
     java.nio.ByteBuffer      buf_valij = null;
     java.nio.DoubleBuffer    idx_valij = null;
     if (valij != null) {
             buf_valij = java.nio.ByteBuffer.allocateDirect(valij.length*8);
             buf_valij.order(ByteOrder.LITTLE_ENDIAN);
             idx_valij = (valij == null) ? null : buf_valij.asDoubleBuffer();
     }
     if (valij != null && idx_valij != null) { idx_valij.position(0); idx_valij.put(valij); }

     // One-element slot that the native call writes the new matrix id into. idx[0] is sent in and
     // then overwritten with the result. If idx is null or empty, the id is discarded.
     ByteBuffer buf_idx = java.nio.ByteBuffer.allocateDirect(8);
     buf_idx.order(ByteOrder.LITTLE_ENDIAN);
     final java.nio.LongBuffer idx_idx = buf_idx.asLongBuffer();
     if (idx != null && idx.length >0)  idx_idx.put(0, idx[0]);

     p_appendsparsesymmat(native_task,dim,nz,idx_subi,idx_subj,idx_valij,idx_idx);
      if (idx != null && idx.length >0) idx[0] = idx_idx.get(0);
  }

/**
  Appends a general sparse symmetric matrix to the storage of symmetric matrices and returns a unique identification number idx of the matrix.<br>
  <br>
  The matrix is specified by a sparse list of  (i,j,value)  triplets of the lower triangular part.
  */
  public synchronized long appendsparsesymmat(int dim, int[] subi, int[] subj, double[] valij) throws Error
  {
     long nz = (subi == null) ? 0 : subi.length;
        if (nz != (subj == null ? 0 : subj.length))
              throw new ArrayLengthException("appendsparsesymmat", "nz");
             
    if (nz != (valij == null ? 0 : valij.length))
           throw new ArrayLengthException("appendsparsesymmat", "nz");
      if (subi == null)
             throw new NullPointerException("Argument subi must not be null");
     java.nio.ByteBuffer      buf_subi = null;
     java.nio.IntBuffer       idx_subi = null;
     if (subi != null) {
             buf_subi = java.nio.ByteBuffer.allocateDirect(subi.length*4);
             buf_subi.order(ByteOrder.LITTLE_ENDIAN);
             idx_subi = (subi == null) ? null : buf_subi.asIntBuffer();
     }
     if (subi != null && idx_subi != null) { idx_subi.position(0); idx_subi.put(subi); }

     if (subj == null)
             throw new NullPointerException("Argument subj must not be null");
     java.nio.ByteBuffer      buf_subj = null;
     java.nio.IntBuffer       idx_subj = null;
     if (subj != null) {
             buf_subj = java.nio.ByteBuffer.allocateDirect(subj.length*4);
             buf_subj.order(ByteOrder.LITTLE_ENDIAN);
             idx_subj = (subj == null) ? null : buf_subj.asIntBuffer();
     }
     if (subj != null && idx_subj != null) { idx_subj.position(0); idx_subj.put(subj); }

     if (valij == null)
             throw new NullPointerException("Argument valij must not be null");
     java.nio.ByteBuffer      buf_valij = null;
     java.nio.DoubleBuffer    idx_valij = null;
     if (valij != null) {
             buf_valij = java.nio.ByteBuffer.allocateDirect(valij.length*8);
             buf_valij.order(ByteOrder.LITTLE_ENDIAN);
             idx_valij = (valij == null) ? null : buf_valij.asDoubleBuffer();
     }
     if (valij != null && idx_valij != null) { idx_valij.position(0); idx_valij.put(valij); }

     ByteBuffer buf_idx = java.nio.ByteBuffer.allocateDirect(8);
     buf_idx.order(ByteOrder.LITTLE_ENDIAN);
     final java.nio.LongBuffer idx_idx = buf_idx.asLongBuffer();

     p_appendsparsesymmat(native_task,dim,nz,idx_subi,idx_subj,idx_valij,idx_idx);
      
     // Id written by the native call.
     return idx_idx.get(0);     
  }



  // Native methods
   private native void p_appendsparsesymmatlist(long task, int num, IntBuffer dim, LongBuffer nz, IntBuffer subi, IntBuffer subj, DoubleBuffer valij, LongBuffer idx) throws Error;

  /**
  Appends a list of sparse symmetric matrices to the storage of symmetric matrices.<br>
  <br>
  The  k  'th matrix is specified by a sparse list of  (i,j,value)  triplets of the lower triangular part.
  */
  public synchronized void appendsparsesymmatlist(int[] dim, long[] nz, int[] subi, int[] subj, double[] valij, long[] idx) throws Error
  {
     // dim and nz must have equal length. subi, subj and valij hold the triplets of all matrices
     // back to back.
     int num = (dim == null) ? 0 : dim.length;
    if (num != (nz == null ? 0 : nz.length))
           throw new ArrayLengthException("appendsparsesymmatlist", "num");
      if (dim == null)
             throw new NullPointerException("Argument dims must not be null");
     java.nio.ByteBuffer      buf_dim = null;
     java.nio.IntBuffer       idx_dim = null;
     if (dim != null) {
             buf_dim = java.nio.ByteBuffer.allocateDirect(dim.length*4);
             buf_dim.order(ByteOrder.LITTLE_ENDIAN);
             idx_dim = (dim == null) ? null : buf_dim.asIntBuffer();
     }
     if (dim != null && idx_dim != null) { idx_dim.position(0); idx_dim.put(dim); }

     if (nz == null)
             throw new NullPointerException("Argument nz must not be null");
     java.nio.ByteBuffer      buf_nz = null;
     java.nio.LongBuffer      idx_nz = null;
     if (nz != null) {
             buf_nz = java.nio.ByteBuffer.allocateDirect(nz.length*8);
             buf_nz.order(ByteOrder.LITTLE_ENDIAN);
             idx_nz = (nz == null) ? null : buf_nz.asLongBuffer();
     }
     if (nz != null && idx_nz != null) { idx_nz.position(0); idx_nz.put(nz); }

     if (subi == null)
             throw new NullPointerException("Argument subi must not be null");
     java.nio.ByteBuffer      buf_subi = null;
     java.nio.IntBuffer       idx_subi = null;
     if (subi != null) {
             buf_subi = java.nio.ByteBuffer.allocateDirect(subi.length*4);
             buf_subi.order(ByteOrder.LITTLE_ENDIAN);
             idx_subi = (subi == null) ? null : buf_subi.asIntBuffer();
     }
     if (subi != null && idx_subi != null) { idx_subi.position(0); idx_subi.put(subi); }

     if (subj == null)
             throw new NullPointerException("Argument subj must not be null");
     java.nio.ByteBuffer      buf_subj = null;
     java.nio.IntBuffer       idx_subj = null;
     if (subj != null) {
             buf_subj = java.nio.ByteBuffer.allocateDirect(subj.length*4);
             buf_subj.order(ByteOrder.LITTLE_ENDIAN);
             idx_subj = (subj == null) ? null : buf_subj.asIntBuffer();
     }
     if (subj != null && idx_subj != null) { idx_subj.position(0); idx_subj.put(subj); }

     if (valij == null)
             throw new NullPointerException("Argument valij must not be null");
     java.nio.ByteBuffer      buf_valij = null;
     java.nio.DoubleBuffer    idx_valij = null;
     if (valij != null) {
             buf_valij = java.nio.ByteBuffer.allocateDirect(valij.length*8);
             buf_valij.order(ByteOrder.LITTLE_ENDIAN);
             idx_valij = (valij == null) ? null : buf_valij.asDoubleBuffer();
     }
     if (valij != null && idx_valij != null) { idx_valij.position(0); idx_valij.put(valij); }

     if (idx == null)
             throw new NullPointerException("Argument idx must not be null");
     java.nio.ByteBuffer      buf_idx = null;
     java.nio.LongBuffer      idx_idx = null;
     if (idx != null) {
             buf_idx = java.nio.ByteBuffer.allocateDirect(idx.length*8);
             buf_idx.order(ByteOrder.LITTLE_ENDIAN);
             idx_idx = (idx == null) ? null : buf_idx.asLongBuffer();
     }
     // Each triplet array must hold at least the sum of nz. For example, nz={2,3} needs at least 5
     // entries. Longer arrays are accepted.
     if (subi != null) { long _tmp_length = 0; for(long _tmp : nz) _tmp_length += _tmp; if (subi.length < _tmp_length) throw new ArrayLengthException("appendsparsesymmatlist", "subi"); }
     if (subj != null) { long _tmp_length = 0; for(long _tmp : nz) _tmp_length += _tmp; if (subj.length < _tmp_length) throw new ArrayLengthException("appendsparsesymmatlist", "subj"); }
     if (valij != null) { long _tmp_length = 0; for(long _tmp : nz) _tmp_length += _tmp; if (valij.length < _tmp_length) throw new ArrayLengthException("appendsparsesymmatlist", "valij"); }
     // idx receives one id per matrix, so it needs at least num entries.
     if (idx != null && idx.length < num) throw new ArrayLengthException("appendsparsesymmatlist", "idx");

     p_appendsparsesymmatlist(native_task,num,idx_dim,idx_nz,idx_subi,idx_subj,idx_valij,idx_idx);
     // Copies the ids written by the native call back into the whole of idx.
     if (idx_idx != null) {idx_idx.position(0); idx_idx.get(idx); }
  }
  // Native methods
   private native void p_appendvars(long task, int num) throws Error;

  /**
  Appends a number of variables to the task.
  */
  public synchronized void appendvars(int num) throws Error
  {
     p_appendvars(native_task,num);
  }


/**
 * All optimization problems must be stored in a Privelix task, which is an instance of
 * this class, before they can be solved.
 */
/**
 *  Requests the result of an asynchronous optimization from a server.
 *
 * \b ARGUMENTS:
 *
 * @param [in] server The server from which to retrieve the results.
 * @param [in] port The network port to use.
 * @param [in] token The token identifying the job.

 */

  public synchronized void asyncgetresult(java.lang.String server,java.lang.String port,java.lang.String token,boolean[] accepted,rescode[] trm,rescode[] r)
      throws Error {
    // Every shown method locks this Task, so calls through one native_task never overlap from
    // Java. Each string goes to native code as a NUL-terminated UTF-8 byte sequence in a direct
    // buffer. A null server, port or token throws NullPointerException here, before anything is
    // sent.
    byte[] server_encoded = null;
    // Every Java platform must support UTF-8, so this catch never runs and server_encoded is
    // always set once getBytes returns.
    try { server_encoded = server.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    // Capacity counts encoded bytes, not characters, plus one for the terminator: "abc" needs 4
    // bytes and "é" needs 3.
    java.nio.ByteBuffer server_native = java.nio.ByteBuffer.allocateDirect(server_encoded.length + 1);
    server_native.put(server_encoded);
    // Without this trailing zero the native side has no end marker for the string.
    server_native.put((byte)0);
    byte[] port_encoded = null;
    try { port_encoded = port.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer port_native = java.nio.ByteBuffer.allocateDirect(port_encoded.length + 1);
    port_native.put(port_encoded);
    port_native.put((byte)0);
    byte[] token_encoded = null;
    try { token_encoded = token.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer token_native = java.nio.ByteBuffer.allocateDirect(token_encoded.length + 1);
    token_native.put(token_encoded);
    token_native.put((byte)0);
    // A direct buffer sits outside the Java heap at an address the native call can write into; 4
    // bytes hold one int.
    java.nio.ByteBuffer buf_accepted = java.nio.ByteBuffer.allocateDirect(4);
    // Order must be set before the int view is made, because the view keeps the order it had at
    // creation. Without this line the default big-endian order would apply.
    buf_accepted.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_accepted_native = buf_accepted.asIntBuffer();
    // accepted is in and out: its first element seeds the slot. With a null or empty array the
    // slot stays 0, since a newly allocated direct buffer is zero-filled.
    if ( accepted != null &&accepted.length > 0)
      buf_accepted_native.put(0,accepted[0] ? 1 : 0);
    java.nio.ByteBuffer buf_trm = java.nio.ByteBuffer.allocateDirect(4);
    buf_trm.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_trm_native = buf_trm.asIntBuffer();
    java.nio.ByteBuffer buf_r = java.nio.ByteBuffer.allocateDirect(4);
    buf_r.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_r_native = buf_r.asIntBuffer();
    // The three int buffers are the only way results come back, so they are read only after this
    // call returns.
    p_asyncgetresult(native_task,server_native,port_native,token_native,buf_accepted_native,buf_trm_native,buf_r_native);
    // Each out array is optional. Only index 0 is written, and a null or empty array drops that
    // result.
    if ( r != null &&r.length > 0)
      r[0] = rescode.fromValue( buf_r_native.get(0) );
    if ( trm != null &&trm.length > 0)
      trm[0] = rescode.fromValue( buf_trm_native.get(0) );
    if ( accepted != null &&accepted.length > 0)
      accepted[0] = (buf_accepted_native.get(0) != 0);
  }
  private native void p_asyncgetresult(long task_,java.nio.ByteBuffer server_,java.nio.ByteBuffer port_,java.nio.ByteBuffer token_,java.nio.IntBuffer accepted_,java.nio.IntBuffer trm_,java.nio.IntBuffer r_) throws Error;

  /**
   * Same native call as the overload above, but accepted is returned instead of passed in, so the
   * native side always starts with 0 in that slot.
   */
  public synchronized boolean asyncgetresult(java.lang.String server,java.lang.String port,java.lang.String token,rescode[] trm,rescode[] r)
      throws Error {
    byte[] server_encoded = null;
    try { server_encoded = server.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer server_native = java.nio.ByteBuffer.allocateDirect(server_encoded.length + 1);
    server_native.put(server_encoded);
    server_native.put((byte)0);
    byte[] port_encoded = null;
    try { port_encoded = port.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer port_native = java.nio.ByteBuffer.allocateDirect(port_encoded.length + 1);
    port_native.put(port_encoded);
    port_native.put((byte)0);
    byte[] token_encoded = null;
    try { token_encoded = token.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer token_native = java.nio.ByteBuffer.allocateDirect(token_encoded.length + 1);
    token_native.put(token_encoded);
    token_native.put((byte)0);
    java.nio.ByteBuffer buf_accepted = java.nio.ByteBuffer.allocateDirect(4);
    buf_accepted.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_accepted_native = buf_accepted.asIntBuffer();
    java.nio.ByteBuffer buf_trm = java.nio.ByteBuffer.allocateDirect(4);
    buf_trm.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_trm_native = buf_trm.asIntBuffer();
    java.nio.ByteBuffer buf_r = java.nio.ByteBuffer.allocateDirect(4);
    buf_r.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_r_native = buf_r.asIntBuffer();
    p_asyncgetresult(native_task,server_native,port_native,token_native,buf_accepted_native,buf_trm_native,buf_r_native);
    if ( r != null &&r.length > 0)
      r[0] = rescode.fromValue( buf_r_native.get(0) );
    if ( trm != null &&trm.length > 0)
      trm[0] = rescode.fromValue( buf_trm_native.get(0) );
    // Any nonzero value left by the native side counts as true.
    return (buf_accepted_native.get(0) != 0);
  }
/**
 *  Start to optimize a task on a remote server.
 *
 * @param [in] server Name of server.
 * @param [in] port The network port to use.
 * @param [out] password A password that can be used to retrieve the results of the optimization.
 *
 */

  public synchronized void asyncoptimize(java.lang.String server,java.lang.String port,StringBuffer password)
      throws Error {
    // Strings are passed as in asyncgetresult. password must be non-null; the result is appended
    // after whatever it already holds, and only after the native call succeeds.
    byte[] server_encoded = null;
    try { server_encoded = server.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer server_native = java.nio.ByteBuffer.allocateDirect(server_encoded.length + 1);
    server_native.put(server_encoded);
    server_native.put((byte)0);
    byte[] port_encoded = null;
    try { port_encoded = port.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer port_native = java.nio.ByteBuffer.allocateDirect(port_encoded.length + 1);
    port_native.put(port_encoded);
    port_native.put((byte)0);
    // Fixed 34-byte area that the native side fills. Java never puts into it, so its position
    // stays 0 and the get below reads from the start.
    java.nio.ByteBuffer password_native = java.nio.ByteBuffer.allocateDirect(34);
    p_asyncoptimize(native_task,server_native,port_native,password_native);
    // All 34 bytes are decoded, not just those before the first zero byte.
    byte[] password_bytes = new byte[34];
    password_native.get(password_bytes);
    try { password.append(new java.lang.String(password_bytes,"UTF-8")); }
    catch ( java.io.UnsupportedEncodingException e ) {}
  }
  private native void p_asyncoptimize(long task_,java.nio.ByteBuffer server_,java.nio.ByteBuffer port_,java.nio.ByteBuffer password_) throws Error;

  /**
   * Returns the password instead of appending it. The catch below cannot run for UTF-8, so the
   * result is not null once the native call returns.
   */
  public synchronized java.lang.String asyncoptimize(java.lang.String server,java.lang.String port)
      throws Error {
    byte[] server_encoded = null;
    try { server_encoded = server.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer server_native = java.nio.ByteBuffer.allocateDirect(server_encoded.length + 1);
    server_native.put(server_encoded);
    server_native.put((byte)0);
    byte[] port_encoded = null;
    try { port_encoded = port.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer port_native = java.nio.ByteBuffer.allocateDirect(port_encoded.length + 1);
    port_native.put(port_encoded);
    port_native.put((byte)0);
    java.nio.ByteBuffer password_native = java.nio.ByteBuffer.allocateDirect(34);
    p_asyncoptimize(native_task,server_native,port_native,password_native);
    byte[] password_bytes = new byte[34];
    password_native.get(password_bytes);
    java.lang.String password = null;
    try { password = new java.lang.String(password_bytes,"UTF-8"); }
    catch ( java.io.UnsupportedEncodingException e ) {}

    return password;
  }
/**
 *  Request status of asynchronous call.
 *
 *
 * \b ARGUMENTS:
 *
 * @param [in] server The server from which to retrieve the results.
 * @param [in] port The port to be used for the communication.
 * @param [in] token The token identifying the job.

 */

  public synchronized void asyncpoll(java.lang.String server,java.lang.String port,java.lang.String token,boolean[] accepted,rescode[] trm,rescode[] r)
      throws Error {
    // Same argument handling and in/out rules as the boolean-array form of asyncgetresult.
    byte[] server_encoded = null;
    try { server_encoded = server.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer server_native = java.nio.ByteBuffer.allocateDirect(server_encoded.length + 1);
    server_native.put(server_encoded);
    server_native.put((byte)0);
    byte[] port_encoded = null;
    try { port_encoded = port.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer port_native = java.nio.ByteBuffer.allocateDirect(port_encoded.length + 1);
    port_native.put(port_encoded);
    port_native.put((byte)0);
    byte[] token_encoded = null;
    try { token_encoded = token.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer token_native = java.nio.ByteBuffer.allocateDirect(token_encoded.length + 1);
    token_native.put(token_encoded);
    token_native.put((byte)0);
    java.nio.ByteBuffer buf_accepted = java.nio.ByteBuffer.allocateDirect(4);
    buf_accepted.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_accepted_native = buf_accepted.asIntBuffer();
    if ( accepted != null &&accepted.length > 0)
      buf_accepted_native.put(0,accepted[0] ? 1 : 0);
    java.nio.ByteBuffer buf_trm = java.nio.ByteBuffer.allocateDirect(4);
    buf_trm.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_trm_native = buf_trm.asIntBuffer();
    java.nio.ByteBuffer buf_r = java.nio.ByteBuffer.allocateDirect(4);
    buf_r.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_r_native = buf_r.asIntBuffer();
    p_asyncpoll(native_task,server_native,port_native,token_native,buf_accepted_native,buf_trm_native,buf_r_native);
    if ( r != null &&r.length > 0)
      r[0] = rescode.fromValue( buf_r_native.get(0) );
    if ( trm != null &&trm.length > 0)
      trm[0] = rescode.fromValue( buf_trm_native.get(0) );
    if ( accepted != null &&accepted.length > 0)
      accepted[0] = (buf_accepted_native.get(0) != 0);
  }
  private native void p_asyncpoll(long task_,java.nio.ByteBuffer server_,java.nio.ByteBuffer port_,java.nio.ByteBuffer token_,java.nio.IntBuffer accepted_,java.nio.IntBuffer trm_,java.nio.IntBuffer r_) throws Error;

  /**
   * Boolean-returning form of asyncpoll; accepted starts at 0 for the native call.
   */
  public synchronized boolean asyncpoll(java.lang.String server,java.lang.String port,java.lang.String token,rescode[] trm,rescode[] r)
      throws Error {
    byte[] server_encoded = null;
    try { server_encoded = server.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer server_native = java.nio.ByteBuffer.allocateDirect(server_encoded.length + 1);
    server_native.put(server_encoded);
    server_native.put((byte)0);
    byte[] port_encoded = null;
    try { port_encoded = port.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer port_native = java.nio.ByteBuffer.allocateDirect(port_encoded.length + 1);
    port_native.put(port_encoded);
    port_native.put((byte)0);
    byte[] token_encoded = null;
    try { token_encoded = token.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer token_native = java.nio.ByteBuffer.allocateDirect(token_encoded.length + 1);
    token_native.put(token_encoded);
    token_native.put((byte)0);
    java.nio.ByteBuffer buf_accepted = java.nio.ByteBuffer.allocateDirect(4);
    buf_accepted.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_accepted_native = buf_accepted.asIntBuffer();
    java.nio.ByteBuffer buf_trm = java.nio.ByteBuffer.allocateDirect(4);
    buf_trm.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_trm_native = buf_trm.asIntBuffer();
    java.nio.ByteBuffer buf_r = java.nio.ByteBuffer.allocateDirect(4);
    buf_r.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.IntBuffer buf_r_native = buf_r.asIntBuffer();
    p_asyncpoll(native_task,server_native,port_native,token_native,buf_accepted_native,buf_trm_native,buf_r_native);
    if ( r != null &&r.length > 0)
      r[0] = rescode.fromValue( buf_r_native.get(0) );
    if ( trm != null &&trm.length > 0)
      trm[0] = rescode.fromValue( buf_trm_native.get(0) );
    return (buf_accepted_native.get(0) != 0);
  }
/**
 *  Requests that an job is aborted.
 *
 *
 * \b ARGUMENTS:
 *
 * @param [in] server The server on which the job runs.
 * @param [in] port The network port to use.
 * @param [in] token The token identifying the job.

 */

  public synchronized void asyncstop(java.lang.String server,java.lang.String port,java.lang.String token)
      throws Error {
    byte[] server_encoded = null;
    try { server_encoded = server.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer server_native = java.nio.ByteBuffer.allocateDirect(server_encoded.length + 1);
    server_native.put(server_encoded);
    server_native.put((byte)0);
    byte[] port_encoded = null;
    try { port_encoded = port.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer port_native = java.nio.ByteBuffer.allocateDirect(port_encoded.length + 1);
    port_native.put(port_encoded);
    port_native.put((byte)0);
    byte[] token_encoded = null;
    try { token_encoded = token.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer token_native = java.nio.ByteBuffer.allocateDirect(token_encoded.length + 1);
    token_native.put(token_encoded);
    token_native.put((byte)0);
    p_asyncstop(native_task,server_native,port_native,token_native);
  }
  private native void p_asyncstop(long task_,java.nio.ByteBuffer server_,java.nio.ByteBuffer port_,java.nio.ByteBuffer token_) throws Error;

  /**
   * Both values are in and out. Each array's first element seeds an 8-byte slot and then receives
   * the result. A null or empty array gives a zero slot and gets nothing back.
   */
  public synchronized void basiscond(double[] nrmbasis,double[] nrmbasisinv)
      throws Error {
    java.nio.ByteBuffer buf_nrmbasis = java.nio.ByteBuffer.allocateDirect(8);
    buf_nrmbasis.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.DoubleBuffer buf_nrmbasis_native = buf_nrmbasis.asDoubleBuffer();
    if ( nrmbasis != null &&nrmbasis.length > 0)
      buf_nrmbasis_native.put(0,nrmbasis[0]);
    java.nio.ByteBuffer buf_nrmbasisinv = java.nio.ByteBuffer.allocateDirect(8);
    buf_nrmbasisinv.order(java.nio.ByteOrder.LITTLE_ENDIAN);
    java.nio.DoubleBuffer buf_nrmbasisinv_native = buf_nrmbasisinv.asDoubleBuffer();
    if ( nrmbasisinv != null &&nrmbasisinv.length > 0)
      buf_nrmbasisinv_native.put(0,nrmbasisinv[0]);
    p_basiscond(native_task,buf_nrmbasis_native,buf_nrmbasisinv_native);
    if ( nrmbasisinv != null &&nrmbasisinv.length > 0)
      nrmbasisinv[0] = buf_nrmbasisinv_native.get(0);
    if ( nrmbasis != null &&nrmbasis.length > 0)
      nrmbasis[0] = buf_nrmbasis_native.get(0);
  }
  private native void p_basiscond(long task_,java.nio.DoubleBuffer nrmbasis_,java.nio.DoubleBuffer nrmbasisinv_) throws Error;
/**
 *  Perform general convexity check on task.

 */

  public synchronized void checkconvexity()
      throws Error {
    p_checkconvexity(native_task);
  }
  private native void p_checkconvexity(long task_) throws Error;
/**
 *  Check memory allocation of a task.
 *
 * @param [in] file Name of the code file where the check is called.
 * @param [in] line Line in the code file where the check is called.

 */

  public synchronized void checkmem(java.lang.String file,int line)
      throws Error {
    byte[] file_encoded = null;
    try { file_encoded = file.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
    java.nio.ByteBuffer file_native = java.nio.ByteBuffer.allocateDirect(file_encoded.length + 1);
    file_native.put(file_encoded);
    file_native.put((byte)0);
    p_checkmemtask(native_task,file_native,line);
  }
  private native void p_checkmemtask(long task_,java.nio.ByteBuffer file_,int line_) throws Error;

  /**
   * lower and finite go to native code as plain ints; nothing here checks or converts them.
   */
  public synchronized void chgconbound(int i,int lower,int finite,double value)
      throws Error {
    p_chgconbound(native_task,i,lower,finite,value);
  }
  private native void p_chgconbound(long task_,int i_,int lower_,int finite_,double value_) throws Error;

  public synchronized void chgvarbound(int j,int lower,int finite,double value)
      throws Error {
    p_chgvarbound(native_task,j,lower,finite,value);
  }
  private native void p_chgvarbound(long task_,int j_,int lower_,int finite_,double value_) throws Error;
/**
 *  Commit all cached problem changes.

 */

  public synchronized void commitchanges()
      throws Error {
    p_commitchanges(native_task);
  }
  private native void p_commitchanges(long task_) throws Error;

  public synchronized void deletesolution(soltype which)
      throws Error {
    // A null which throws NullPointerException here, before the native call.
    p_deletesolution(native_task,which.getValue());
  }
  private native void p_deletesolution(long task_,int which) throws Error;

  public synchronized void dualsensitivity(int[] subj,double[] leftpricej,double[] rightpricej,double[] leftrangej,double[] rightrangej)
      throws Error {
    // num comes from subj. The null check just after it means num is only used with a non-null
    // subj.
    int num = subj==null ? 0 : subj.length;
    if ( subj == null ) { throw new java.lang.NullPointerException("Argument subj must not be null"); }
      java.nio.ByteBuffer buf_subj = null;
      if ( subj != null )
      {
        // The size is length*4 in int arithmetic. An array longer than Integer.MAX_VALUE/4
        // overflows it, and then the allocation or the copy fails.
        buf_subj = java.nio.ByteBuffer.allocateDirect(subj.length*4);
        buf_subj.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.IntBuffer buf_subj_native = (subj == null ) ? null : buf_subj.asIntBuffer();
      if (buf_subj_native != null) {
        buf_subj_native.position(0);
        buf_subj_native.put(subj);
      }
      // The four result arrays are optional. A null one passes a null buffer and gets nothing
      // back.
      java.nio.ByteBuffer buf_leftpricej = null;
      if (leftpricej != null)
      {
        buf_leftpricej = java.nio.ByteBuffer.allocateDirect(leftpricej.length*8);
        buf_leftpricej.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.DoubleBuffer buf_leftpricej_native = (leftpricej==null) ? null : buf_leftpricej.asDoubleBuffer();
      java.nio.ByteBuffer buf_rightpricej = null;
      if (rightpricej != null)
      {
        buf_rightpricej = java.nio.ByteBuffer.allocateDirect(rightpricej.length*8);
        buf_rightpricej.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.DoubleBuffer buf_rightpricej_native = (rightpricej==null) ? null : buf_rightpricej.asDoubleBuffer();
      java.nio.ByteBuffer buf_leftrangej = null;
      if (leftrangej != null)
      {
        buf_leftrangej = java.nio.ByteBuffer.allocateDirect(leftrangej.length*8);
        buf_leftrangej.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.DoubleBuffer buf_leftrangej_native = (leftrangej==null) ? null : buf_leftrangej.asDoubleBuffer();
      java.nio.ByteBuffer buf_rightrangej = null;
      if (rightrangej != null)
      {
        buf_rightrangej = java.nio.ByteBuffer.allocateDirect(rightrangej.length*8);
        buf_rightrangej.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.DoubleBuffer buf_rightrangej_native = (rightrangej==null) ? null : buf_rightrangej.asDoubleBuffer();
      // Each result array needs at least num entries: a subj of 3 indexes rejects a 2-element
      // leftpricej. These checks run before the native call, so when one fails no caller array has
      // changed.
      if (leftpricej != null && leftpricej.length < num)
      {
        throw new ArrayLengthException("dualsensitivity","leftpricej");
      }
      if (rightpricej != null && rightpricej.length < num)
      {
        throw new ArrayLengthException("dualsensitivity","rightpricej");
      }
      if (leftrangej != null && leftrangej.length < num)
      {
        throw new ArrayLengthException("dualsensitivity","leftrangej");
      }
      if (rightrangej != null && rightrangej.length < num)
      {
        throw new ArrayLengthException("dualsensitivity","rightrangej");
      }
      p_dualsensitivity(native_task,num,buf_subj_native,buf_leftpricej_native,buf_rightpricej_native,buf_leftrangej_native,buf_rightrangej_native);
      // The whole buffer is copied back, so entries at index num and above are overwritten too,
      // with zero unless the native call wrote there.
      if (buf_rightrangej_native != null) {
        buf_rightrangej_native.position(0);
        buf_rightrangej_native.get(rightrangej);
      }
      if (buf_leftrangej_native != null) {
        buf_leftrangej_native.position(0);
        buf_leftrangej_native.get(leftrangej);
      }
      if (buf_rightpricej_native != null) {
        buf_rightpricej_native.position(0);
        buf_rightpricej_native.get(rightpricej);
      }
      if (buf_leftpricej_native != null) {
        buf_leftpricej_native.position(0);
        buf_leftpricej_native.get(leftpricej);
      }
  }
  private native void p_dualsensitivity(long task_,int num,java.nio.IntBuffer subj_,java.nio.DoubleBuffer leftpricej_,java.nio.DoubleBuffer rightpricej_,java.nio.DoubleBuffer leftrangej_,java.nio.DoubleBuffer rightrangej_) throws Error;
/**
 *  Generates cone names from cone index.
 *
 * @param [in] subk Indexes of the cones to be named.
 * @param [in] basename Base name of the cone names.

 */

  public synchronized void generateconenames(int[] subk,java.lang.String basename,int[] dims,long[] sp)
      throws Error {
    // num counts subk and ndims counts dims, independently of each other; only sp is checked
    // against num.
    int num = subk==null ? 0 : subk.length;
    if ( subk == null ) { throw new java.lang.NullPointerException("Argument subk must not be null"); }
      java.nio.ByteBuffer buf_subk = null;
      if ( subk != null )
      {
        buf_subk = java.nio.ByteBuffer.allocateDirect(subk.length*4);
        buf_subk.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.IntBuffer buf_subk_native = (subk == null ) ? null : buf_subk.asIntBuffer();
      if (buf_subk_native != null) {
        buf_subk_native.position(0);
        buf_subk_native.put(subk);
      }
      byte[] basename_encoded = null;
      try { basename_encoded = basename.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
      java.nio.ByteBuffer basename_native = java.nio.ByteBuffer.allocateDirect(basename_encoded.length + 1);
      basename_native.put(basename_encoded);
      basename_native.put((byte)0);
      int ndims = dims==null ? 0 : dims.length;
      if ( dims == null ) { throw new java.lang.NullPointerException("Argument dims must not be null"); }
      java.nio.ByteBuffer buf_dims = null;
      if ( dims != null )
      {
        buf_dims = java.nio.ByteBuffer.allocateDirect(dims.length*4);
        buf_dims.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.IntBuffer buf_dims_native = (dims == null ) ? null : buf_dims.asIntBuffer();
      if (buf_dims_native != null) {
        buf_dims_native.position(0);
        buf_dims_native.put(dims);
      }
      // sp is input only. It is copied in and never copied back, so the caller's array is left as
      // it was.
      java.nio.ByteBuffer buf_sp = null;
      if (sp != null)
      {
        buf_sp = java.nio.ByteBuffer.allocateDirect(sp.length*8);
        buf_sp.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.LongBuffer buf_sp_native = (sp==null) ? null : buf_sp.asLongBuffer();
      if (buf_sp_native != null) {
        buf_sp_native.position(0);
        buf_sp_native.put(sp);
      }
      // sp may be null, but if given it needs at least num entries: subk {0,1,2} needs sp of
      // length 3 or more. This check runs only after every buffer is built.
      if (sp != null && sp.length < num)
      {
        throw new ArrayLengthException("generateconenames","sp");
      }
      p_generateconenames(native_task,num,buf_subk_native,basename_native,ndims,buf_dims_native,buf_sp_native);
  }
  private native void p_generateconenames(long task_,int num,java.nio.IntBuffer subk_,java.nio.ByteBuffer basename_,int ndims,java.nio.IntBuffer dims_,java.nio.LongBuffer sp_) throws Error;
/**
 *  Generates constraints names from constraint index.
 *
 * @param [in] subi Indexes of the constraints to be named.
 * @param [in] basename Base name of the constraint names.

 */

  public synchronized void generateconnames(int[] subi,java.lang.String basename,int[] dims,long[] sp)
      throws Error {
    // Same rules as generateconenames, with subi in place of subk.
    int num = subi==null ? 0 : subi.length;
    if ( subi == null ) { throw new java.lang.NullPointerException("Argument subi must not be null"); }
      java.nio.ByteBuffer buf_subi = null;
      if ( subi != null )
      {
        buf_subi = java.nio.ByteBuffer.allocateDirect(subi.length*4);
        buf_subi.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.IntBuffer buf_subi_native = (subi == null ) ? null : buf_subi.asIntBuffer();
      if (buf_subi_native != null) {
        buf_subi_native.position(0);
        buf_subi_native.put(subi);
      }
      byte[] basename_encoded = null;
      try { basename_encoded = basename.getBytes("UTF-8"); } catch ( java.io.UnsupportedEncodingException e ) {}
      java.nio.ByteBuffer basename_native = java.nio.ByteBuffer.allocateDirect(basename_encoded.length + 1);
      basename_native.put(basename_encoded);
      basename_native.put((byte)0);
      int ndims = dims==null ? 0 : dims.length;
      if ( dims == null ) { throw new java.lang.NullPointerException("Argument dims must not be null"); }
      java.nio.ByteBuffer buf_dims = null;
      if ( dims != null )
      {
        buf_dims = java.nio.ByteBuffer.allocateDirect(dims.length*4);
        buf_dims.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.IntBuffer buf_dims_native = (dims == null ) ? null : buf_dims.asIntBuffer();
      if (buf_dims_native != null) {
        buf_dims_native.position(0);
        buf_dims_native.put(dims);
      }
      java.nio.ByteBuffer buf_sp = null;
      if (sp != null)
      {
        buf_sp = java.nio.ByteBuffer.allocateDirect(sp.length*8);
        buf_sp.order(java.nio.ByteOrder.LITTLE_ENDIAN);
      }
      java.nio.LongBuffer buf_sp_native = (sp==null) ? null : buf_sp.asLongBuffer();
      if (buf_sp_native != null) {
        buf_sp_native.position(0);
        buf_sp_native.put(sp);
      }
      if (sp != null && sp.length < num)
      {
        throw new ArrayLengthException("generateconnames","sp");
      }
      p_generateconnames(native_task,num,buf_subi_native,basename_native,ndims,buf_dims_native,buf_sp_native);
  }

/**
 * Wraps the native handle in native_task. Every public method is synchronized on the instance, so
 * calls on one Task never overlap. Each call copies Java arrays into fresh direct buffers, calls
 * native code, then copies any outputs back.
 */

	private native void p_generateconnames(long task, int subi_len, IntBuffer subi, java.nio.ByteBuffer format, int dims_len, IntBuffer dims, LongBuffer sp) throws Error;
	public synchronized void generatevarnames(int subi[], String format, int dims[], long[] sp) throws Error {
		final int n = (subi == null) ? 0 : subi.length;
		java.nio.IntBuffer subi_buf = null;
		if(subi == null) throw new NullPointerException("Argument subj must not be null");
		else if(subi != null) {
			// Direct buffers give native code a stable memory address to read and write. The byte
			// order must be set before asIntBuffer, because a view buffer keeps the order its byte
			// buffer had when the view was made.
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(subi.length*4);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			subi_buf = (subi == null) ? null : b.asIntBuffer();
		}
		if(subi_buf != null) {
			subi_buf.position(0);
			subi_buf.put(subi);
		}
		byte[] utf8str = null;
		try { utf8str = format.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) {}
		// The format goes over as UTF-8 bytes plus one trailing zero byte, so native code can read
		// it as a zero-terminated string. For example, "x[%0]" is 5 bytes and fills a 6-byte
		// buffer.
		final java.nio.ByteBuffer format_bytebuf = java.nio.ByteBuffer.allocateDirect(utf8str.length+1); format_bytebuf.put(utf8str); format_bytebuf.put((byte)0);
		final int dims_len = (dims == null) ? 0 : dims.length;
		java.nio.IntBuffer dims_buf = null;
		if(dims == null) throw new NullPointerException("Argument dims must not be null");
		else if(dims != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(dims.length*4);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			dims_buf = (dims == null) ? null : b.asIntBuffer();
		}
		if(dims_buf != null) {
			dims_buf.position(0);
			dims_buf.put(dims);
		}
		java.nio.LongBuffer sp_buf = null;
		if(sp != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(sp.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			sp_buf = (sp == null) ? null : b.asLongBuffer();
		}
		if(sp_buf != null) {
			sp_buf.position(0);
			sp_buf.put(sp);
		}
		// sp may be null, and is then passed as a null buffer. If it is given, it must have at
		// least as many entries as subi.
		if(sp != null && sp.length < n) throw new privelix.ArrayLengthException("generatevarnames","sp");
		// n is the length of subi and dims_len the length of dims. The natives get the counts
		// separately from the buffers.
		this.p_generatevarnames(native_task,n,subi_buf,format_bytebuf,dims_len,dims_buf,sp_buf);
	}
	private native void p_generatevarnames(long task, int subi_len, IntBuffer subi, java.nio.ByteBuffer format, int dims_len, IntBuffer dims, LongBuffer sp) throws Error;

	public synchronized void getacol(int j, int nz[], int subj[], double[] valj) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asIntBuffer();
		// The caller's nz[0] is copied in before the call and the result is copied back after it.
		// A null or empty nz still gets a buffer, but the count is then discarded.
		if(nz != null && nz.length > 0) nz_buf.put(0,nz[0]);
		java.nio.IntBuffer subj_buf = null;
		if(subj == null) throw new NullPointerException("Argument subj must not be null");
		else if(subj != null) {
			final java.nio.ByteBuffer b2 = java.nio.ByteBuffer.allocateDirect(subj.length*4);
			b2.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			subj_buf = (subj == null) ? null : b2.asIntBuffer();
		}
		java.nio.DoubleBuffer valj_buf = null;
		if(valj == null) throw new NullPointerException("Argument valj must not be null");
		else if(valj != null) {
			final java.nio.ByteBuffer b2 = java.nio.ByteBuffer.allocateDirect(valj.length*8);
			b2.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			valj_buf = (valj == null) ? null : b2.asDoubleBuffer();
		}
		// The count is fetched twice, once per check. Calling the synchronized overload from here
		// works because the monitor is reentrant, and other threads cannot change the task through
		// this object in between.
		if(subj != null && subj.length < getacolnumnz(j)) throw new privelix.ArrayLengthException("getacol","subj");
		if(valj != null && valj.length < getacolnumnz(j)) throw new privelix.ArrayLengthException("getacol","valj");
		this.p_getacol(native_task,j,nz_buf,subj_buf,valj_buf);
		// get(array) reads from the buffer's current position, so each buffer is rewound first.
		// Outputs are copied back only after the native call returns without throwing.
		if(valj_buf != null) { valj_buf.position(0); valj_buf.get(valj); }
		if(subj_buf != null) { subj_buf.position(0); subj_buf.get(subj); }
		if(nz != null && nz.length > 0) nz[0] = nz_buf.get(0);
	}
	private native void p_getacol(long task, int j, IntBuffer nz, IntBuffer subj, DoubleBuffer valj) throws Error;

	public synchronized void getacolnumnz(int j, int[] nz) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asIntBuffer();
		if(nz != null && nz.length > 0) nz_buf.put(0,nz[0]);
		this.p_getacolnumnz(native_task,j,nz_buf);
		if(nz != null && nz.length > 0) nz[0] = nz_buf.get(0);
	}
	private native void p_getacolnumnz(long task, int j, IntBuffer nz) throws Error;

	/**
	 * Same native call as the array overload, but the count comes back as the return value.
	 */
	public synchronized int getacolnumnz(int j) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asIntBuffer();
		this.p_getacolnumnz(native_task,j,nz_buf);
		return nz_buf.get(0);
	}

	public synchronized void getacolslice(int first, int last, long ptrb[], long ptre[], int sub[], double[] val) throws Error {
		// The total count is read before anything is allocated, so the length checks below compare
		// against it. maxnumnz is the smaller of sub.length and val.length. With 10 and 8 it is 8.
		final long nnz = getacolslicenumnz(first,last);
		int maxnumnz = (sub == null) ? 0 : sub.length;
		if(val != null) maxnumnz = Math.min(maxnumnz,val.length);
		java.nio.LongBuffer ptrb_buf = null;
		if(ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
		else if(ptrb != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(ptrb.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			ptrb_buf = (ptrb == null) ? null : b.asLongBuffer();
		}
		java.nio.LongBuffer ptre_buf = null;
		if(ptre == null) throw new NullPointerException("Argument ptre must not be null");
		else if(ptre != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(ptre.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			ptre_buf = (ptre == null) ? null : b.asLongBuffer();
		}
		java.nio.IntBuffer sub_buf = null;
		if(sub == null) throw new NullPointerException("Argument sub must not be null");
		else if(sub != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(sub.length*4);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			sub_buf = (sub == null) ? null : b.asIntBuffer();
		}
		java.nio.DoubleBuffer val_buf = null;
		if(val == null) throw new NullPointerException("Argument val must not be null");
		else if(val != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(val.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			val_buf = (val == null) ? null : b.asDoubleBuffer();
		}
		// ptrb and ptre need at least last-first entries. For example, first=2 and last=5 need 3.
		// If last is below first, the difference is negative and the check always passes.
		if(ptrb != null && ptrb.length < last-first) throw new privelix.ArrayLengthException("getacolslice64","ptrb");
		if(ptre != null && ptre.length < last-first) throw new privelix.ArrayLengthException("getacolslice64","ptre");
		// This compares the int length against the long count. A slice count above
		// Integer.MAX_VALUE therefore always fails here.
		if(sub != null && sub.length < nnz) throw new privelix.ArrayLengthException("getacolslice64","sub");
		if(val != null && val.length < nnz) throw new privelix.ArrayLengthException("getacolslice64","val");
		// The native receives both nnz and maxnumnz, the capacity the caller's sub and val arrays
		// provide.
		this.p_getacolslice64(native_task,first,last,nnz,maxnumnz,ptrb_buf,ptre_buf,sub_buf,val_buf);
		if(val_buf != null) { val_buf.position(0); val_buf.get(val); }
		if(sub_buf != null) { sub_buf.position(0); sub_buf.get(sub); }
		if(ptre_buf != null) { ptre_buf.position(0); ptre_buf.get(ptre); }
		if(ptrb_buf != null) { ptrb_buf.position(0); ptrb_buf.get(ptrb); }

	}
	private native void p_getacolslice64(long task, int first, int last, long nnz, int len, LongBuffer ptrb, LongBuffer ptre, IntBuffer sub, DoubleBuffer val) throws Error;

	/**
	 * Slice counts are 64-bit, unlike the single row, column and piece counts, which are int.
	 */
	public synchronized void getacolslicenumnz(int first, int last, long[] nnz) throws Error {
		java.nio.ByteBuffer b;
		java.nio.LongBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(8);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asLongBuffer();
		if(nnz != null && nnz.length > 0) nz_buf.put(0,nnz[0]);
		this.p_getacolslicenumnz64(native_task,first,last,nz_buf);
		if(nnz != null && nnz.length > 0) nnz[0] = nz_buf.get(0);
	}
	private native void p_getacolslicenumnz64(long task, int first, int last, LongBuffer nz) throws Error;

	/**
	 * This returns the count directly. The array overload above returns it through nnz[0].
	 */
	public synchronized long getacolslicenumnz(int first, int last) throws Error {
		java.nio.ByteBuffer b;
		java.nio.LongBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(8);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asLongBuffer();
		this.p_getacolslicenumnz64(native_task,first,last,nz_buf);
		return nz_buf.get(0);
	}

	/**
	 * Unlike getacolslice, every array here is optional, and a null one is passed as a null
	 * buffer. The size checks apply only to arrays that are given.
	 */
	public synchronized void getacolslicetrip(int first, int last, int subi[], int subj[], double[] val) throws Error {
		final long nnz = getacolslicenumnz(first,last);
		// The capacity starts from subi's length, or 0 when subi is null, and only shrinks from
		// there. With subi null, the value passed to the native is 0 even if subj and val are
		// given. With lengths 6, 4 and 5 it is 4.
		int maxnumnz = ((subi == null) ? 0 : subi.length);
		java.nio.IntBuffer subi_buf = null;
		if(subj != null) maxnumnz = Math.min(maxnumnz,subj.length);
		if(val != null) maxnumnz = Math.min(maxnumnz,val.length);
		if(subi != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(subi.length*4);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			subi_buf = (subi == null) ? null : b.asIntBuffer();
		}
		java.nio.IntBuffer subj_buf = null;
		if(subj != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(subj.length*4);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			subj_buf = (subj == null) ? null : b.asIntBuffer();
		}
		java.nio.DoubleBuffer val_buf = null;
		if(val != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(val.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			val_buf = (val == null) ? null : b.asDoubleBuffer();
		}
		// A given array must hold the whole slice. Being larger than nnz is fine.
		if(subi != null && subi.length < nnz) throw new privelix.ArrayLengthException("getacolslicetrip","subi");
		if(subj != null && subj.length < nnz) throw new privelix.ArrayLengthException("getacolslicetrip","subj");
		if(val != null && val.length < nnz) throw new privelix.ArrayLengthException("getacolslicetrip","val");
		this.p_getacolslicetrip(native_task,first,last,nnz,maxnumnz,subi_buf,subj_buf,val_buf);
		if(val_buf != null) { val_buf.position(0); val_buf.get(val); }
		if(subj_buf != null) { subj_buf.position(0); subj_buf.get(subj); }
		if(subi_buf != null) { subi_buf.position(0); subi_buf.get(subi); }

	}
	private native void p_getacolslicetrip(long task, int first, int last, long nnz, int len, IntBuffer subi, IntBuffer subj, DoubleBuffer val) throws Error;

	/**
	 * Array-form twin of getaij(int,int). The value goes in through aij[0] and comes back there,
	 * and only if aij has at least one element.
	 */
	public synchronized void getaij(int i, int j, double[] aij) throws Error {
		java.nio.ByteBuffer b;
		java.nio.DoubleBuffer aij_buf;
		b = java.nio.ByteBuffer.allocateDirect(8);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		aij_buf = b.asDoubleBuffer();
		if(aij != null && aij.length > 0) aij_buf.put(0,aij[0]);
		this.p_getaij(native_task,i,j,aij_buf);
		if(aij != null && aij.length > 0) aij[0] = aij_buf.get(0);
	}
	private native void p_getaij(long task, int i, int j, DoubleBuffer aij) throws Error;

	public synchronized double getaij(int i, int j) throws Error {
		java.nio.ByteBuffer b;
		java.nio.DoubleBuffer aij_buf;
		b = java.nio.ByteBuffer.allocateDirect(8);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		aij_buf = b.asDoubleBuffer();
		this.p_getaij(native_task,i,j,aij_buf);
		return aij_buf.get(0);
	}

	/**
	 * This counts over a block of rows firsti..lasti and columns firstj..lastj. The result is an
	 * int, unlike the long slice counts.
	 */
	public synchronized void getapiecenumnz(int firsti, int lasti, int firstj, int lastj, int[] nz) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asIntBuffer();
		if(nz != null && nz.length > 0) nz_buf.put(0,nz[0]);
		this.p_getapiecenumnz(native_task,firsti,lasti,firstj,lastj,nz_buf);
		if(nz != null && nz.length > 0) nz[0] = nz_buf.get(0);
	}
	private native void p_getapiecenumnz(long task, int firsti, int lasti, int firstj, int lastj, IntBuffer nz) throws Error;

	public synchronized int getapiecenumnz(int firsti, int lasti, int firstj, int lastj) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asIntBuffer();
		this.p_getapiecenumnz(native_task,firsti,lasti,firstj,lastj,nz_buf);
		return nz_buf.get(0);
	}

	public synchronized void getarow(int i, int nzi[], int subi[], double[] vali) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nzi_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nzi_buf = b.asIntBuffer();
		if(nzi != null && nzi.length > 0) nzi_buf.put(0,nzi[0]);
		java.nio.IntBuffer subi_buf = null;
		if(subi == null) throw new NullPointerException("Argument subi must not be null");
		else if(subi != null) {
			final java.nio.ByteBuffer b2 = java.nio.ByteBuffer.allocateDirect(subi.length*4);
			b2.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			subi_buf = (subi == null) ? null : b2.asIntBuffer();
		}
		java.nio.DoubleBuffer vali_buf = null;
		if(vali == null) throw new NullPointerException("Argument vali must not be null");
		else if(vali != null) {
			final java.nio.ByteBuffer b2 = java.nio.ByteBuffer.allocateDirect(vali.length*8);
			b2.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			vali_buf = (vali == null) ? null : b2.asDoubleBuffer();
		}
		// The same double count-and-check as getacol. subi and vali must each hold the full row
		// count before the native call.
		if(subi != null && subi.length < getarownumnz(i)) throw new privelix.ArrayLengthException("getarow","subi");
		if(vali != null && vali.length < getarownumnz(i)) throw new privelix.ArrayLengthException("getarow","vali");
		this.p_getarow(native_task,i,nzi_buf,subi_buf,vali_buf);
		if(vali_buf != null) { vali_buf.position(0); vali_buf.get(vali); }
		if(subi_buf != null) { subi_buf.position(0); subi_buf.get(subi); }
		if(nzi != null && nzi.length > 0) nzi[0] = nzi_buf.get(0);
	}
	private native void p_getarow(long task, int i, IntBuffer nzi, IntBuffer subi, DoubleBuffer vali) throws Error;

	public synchronized void getarownumnz(int i, int[] nzi) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nzi_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nzi_buf = b.asIntBuffer();
		if(nzi != null && nzi.length > 0) nzi_buf.put(0,nzi[0]);
		this.p_getarownumnz(native_task,i,nzi_buf);
		if(nzi != null && nzi.length > 0) nzi[0] = nzi_buf.get(0);
	}
	private native void p_getarownumnz(long task, int i, IntBuffer nzi) throws Error;

	public synchronized int getarownumnz(int i) throws Error {
		java.nio.ByteBuffer b;
		java.nio.IntBuffer nzi_buf;
		b = java.nio.ByteBuffer.allocateDirect(4);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nzi_buf = b.asIntBuffer();
		this.p_getarownumnz(native_task,i,nzi_buf);
		return nzi_buf.get(0);
	}

	/**
	 * Row twin of getacolslice. The length rules, maxnumnz and copy-back are the same, with rows
	 * in place of columns.
	 */
	public synchronized void getarowslice(int first, int last, long ptrb[], long ptre[], int sub[], double[] val) throws Error {
		final long nnz = getarowslicenumnz(first,last);
		int maxnumnz = (sub == null) ? 0 : sub.length;
		if(val != null) maxnumnz = Math.min(maxnumnz,val.length);
		java.nio.LongBuffer ptrb_buf = null;
		if(ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
		else if(ptrb != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(ptrb.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			ptrb_buf = (ptrb == null) ? null : b.asLongBuffer();
		}
		java.nio.LongBuffer ptre_buf = null;
		if(ptre == null) throw new NullPointerException("Argument ptre must not be null");
		else if(ptre != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(ptre.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			ptre_buf = (ptre == null) ? null : b.asLongBuffer();
		}
		java.nio.IntBuffer sub_buf = null;
		if(sub == null) throw new NullPointerException("Argument sub must not be null");
		else if(sub != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(sub.length*4);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			sub_buf = (sub == null) ? null : b.asIntBuffer();
		}
		java.nio.DoubleBuffer val_buf = null;
		if(val == null) throw new NullPointerException("Argument val must not be null");
		else if(val != null) {
			final java.nio.ByteBuffer b = java.nio.ByteBuffer.allocateDirect(val.length*8);
			b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
			val_buf = (val == null) ? null : b.asDoubleBuffer();
		}
		// The pointer arrays need last-first entries. For first=0 and last=4 that is 4.
		if(ptrb != null && ptrb.length < last-first) throw new privelix.ArrayLengthException("getarowslice64","ptrb");
		if(ptre != null && ptre.length < last-first) throw new privelix.ArrayLengthException("getarowslice64","ptre");
		if(sub != null && sub.length < nnz) throw new privelix.ArrayLengthException("getarowslice64","sub");
		if(val != null && val.length < nnz) throw new privelix.ArrayLengthException("getarowslice64","val");
		this.p_getarowslice64(native_task,first,last,nnz,maxnumnz,ptrb_buf,ptre_buf,sub_buf,val_buf);
		if(val_buf != null) { val_buf.position(0); val_buf.get(val); }
		if(sub_buf != null) { sub_buf.position(0); sub_buf.get(sub); }
		if(ptre_buf != null) { ptre_buf.position(0); ptre_buf.get(ptre); }
		if(ptrb_buf != null) { ptrb_buf.position(0); ptrb_buf.get(ptrb); }

	}
	private native void p_getarowslice64(long task, int first, int last, long nnz, int len, LongBuffer ptrb, LongBuffer ptre, IntBuffer sub, DoubleBuffer val) throws Error;

	/**
	 * The caller's nnz[0] is sent in and then overwritten with the row-slice count. A null or
	 * empty nnz discards the result.
	 */
	public synchronized void getarowslicenumnz(int first, int last, long[] nnz) throws Error {
		java.nio.ByteBuffer b;
		java.nio.LongBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(8);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asLongBuffer();
		if(nnz != null && nnz.length > 0) nz_buf.put(0,nnz[0]);
		this.p_getarowslicenumnz64(native_task,first,last,nz_buf);
		if(nnz != null && nnz.length > 0) nnz[0] = nz_buf.get(0);
	}
	private native void p_getarowslicenumnz64(long task, int first, int last, LongBuffer nz) throws Error;

	public synchronized long getarowslicenumnz(int first, int last) throws Error {
		java.nio.ByteBuffer b;
		java.nio.LongBuffer nz_buf;
		b = java.nio.ByteBuffer.allocateDirect(8);
		b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
		nz_buf = b.asLongBuffer();
		this.p_getarowslicenumnz64(native_task,first,last,nz_buf);
		return nz_buf.get(0);
	}


/** Optimization task backed by a native task handle. */


    public synchronized void getarowslicetrip(int first,
            int last,
            int[] subi,
            int[] subj,
            double[] val) throws Error {
        // The count is taken while holding this Task's lock, so no other synchronized method of
        // this Task can change the slice between the count and the native call.
        long numnz = getarowslicenumnz(first, last);
        // maxnumnz is the smallest length among the non-null output arrays. For example, lengths
        // 10, 8 and 12 give 8.
        int maxnumnz = subi == null ? 0 : subi.length;
        if (subj != null) {
            maxnumnz = Math.min(maxnumnz, subj.length);
        }
        if (val != null) {
            maxnumnz = Math.min(maxnumnz, val.length);
        }

        // These output buffers are never filled from the caller's arrays. Whatever the arrays held
        // before the call is discarded and replaced on return.
        ByteBuffer b_subi = null;
        IntBuffer p_subi = null;
        if (subi != null) {
            // The view buffer takes the byte order its ByteBuffer has when asIntBuffer is called,
            // so order() must run first. The size is length * 4 in int arithmetic, so an array of
            // 536,870,912 or more entries overflows to a negative size and allocateDirect throws
            // IllegalArgumentException.
            b_subi = ByteBuffer.allocateDirect(subi.length * 4);
            b_subi.order(ByteOrder.LITTLE_ENDIAN);
            p_subi = subi == null ? null : b_subi.asIntBuffer();
        }
        ByteBuffer b_subj = null;
        IntBuffer p_subj = null;
        if (subj != null) {
            b_subj = ByteBuffer.allocateDirect(subj.length * 4);
            b_subj.order(ByteOrder.LITTLE_ENDIAN);
            p_subj = subj == null ? null : b_subj.asIntBuffer();
        }
        ByteBuffer b_val = null;
        DoubleBuffer p_val = null;
        if (val != null) {
            b_val = ByteBuffer.allocateDirect(val.length * 8);
            b_val.order(ByteOrder.LITTLE_ENDIAN);
            p_val = val == null ? null : b_val.asDoubleBuffer();
        }

        // The length checks run only after the buffers are allocated. If a check throws, those
        // buffers are dropped, and the caller's arrays are left untouched.
        if (subi != null && subi.length < numnz)
            throw new ArrayLengthException("getarowslicetrip", "subi");
        if (subj != null && subj.length < numnz)
            throw new ArrayLengthException("getarowslicetrip", "subj");
        if (val != null && val.length < numnz)
            throw new ArrayLengthException("getarowslicetrip", "val");
        p_getarowslicetrip(native_task,
                first,
                last,
                numnz,
                maxnumnz,
                p_subi,
                p_subj,
                p_val);
        // Each view's capacity equals its array's length, so get() overwrites the whole caller
        // array, not just the first numnz entries. allocateDirect zero-fills, so any slot the
        // native call does not write comes back as 0.
        if (p_val != null) {
            // get(array) reads from the current position, so it is reset to 0 in case the native
            // call moved it.
            p_val.position(0);
            p_val.get(val);
        }
        if (p_subj != null) {
            p_subj.position(0);
            p_subj.get(subj);
        }
        if (p_subi != null) {
            p_subi.position(0);
            p_subi.get(subi);
        }
    }

    private native void p_getarowslicetrip(long task,
            int first,
            int last,
            long numnz,
            int maxnumnz,
            IntBuffer subi,
            IntBuffer subj,
            DoubleBuffer val) throws Error;

    /** Obtains the truncation tolerance for the linear constraint matrix
    into tolzero[0].
     */
    public synchronized void getatruncatetol(double[] tolzero) throws Error {
        // tolzero is required, and it needs at least one element, or ArrayLengthException is
        // thrown below.
        if (tolzero == null)
            throw new NullPointerException("Argument tolzero must not be null");


        ByteBuffer b_tolzero = null;
        DoubleBuffer p_tolzero = null;
        if (tolzero != null) {
            // The buffer covers the whole array, so entries after index 0 are also overwritten on
            // return.
            b_tolzero = ByteBuffer.allocateDirect(tolzero.length * 8);
            b_tolzero.order(ByteOrder.LITTLE_ENDIAN);
            p_tolzero = tolzero == null ? null : b_tolzero.asDoubleBuffer();
        }

        if (tolzero != null && tolzero.length < 1)
            throw new ArrayLengthException("getatruncatetol", "tolzero");
        p_getatruncatetol(native_task, p_tolzero);
        if (p_tolzero != null) {
            p_tolzero.position(0);
            p_tolzero.get(tolzero);
        }
    }

    private native void p_getatruncatetol(long task,
            DoubleBuffer tolzero) throws Error;

    /** Obtains barA in block triplet form (subi, subj, subk, subl, valijkl).
    The arrays must hold at least getnumbarablocktriplets() entries; the
    number of triplets written is stored in num[0].
     */
    public synchronized void getbarablocktriplet(long[] num,
            int[] subi,
            int[] subj,
            int[] subk,
            int[] subl,
            double[] valijkl) throws Error {
        // maxnum is the total number of block triplets. Each of the five arrays must hold at least
        // that many, or ArrayLengthException is thrown.
        long maxnum = getnumbarablocktriplets();

        // num is in/out. Its first element seeds the native count and receives the written count
        // afterwards. A null or empty num is neither read nor written, and the native call still
        // gets its own one-element buffer.
        ByteBuffer b_num = ByteBuffer.allocateDirect(8);
        b_num.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer p_num = b_num.asLongBuffer();
        if (num != null && num.length > 0)
            p_num.put(0, num[0]);

        // Each null check runs before that array's buffer is allocated. A null later in the list
        // therefore throws only after the earlier buffers have been allocated.
        if (subi == null)
            throw new NullPointerException("Argument subi must not be null");


        ByteBuffer b_subi = null;
        IntBuffer p_subi = null;
        if (subi != null) {
            b_subi = ByteBuffer.allocateDirect(subi.length * 4);
            b_subi.order(ByteOrder.LITTLE_ENDIAN);
            p_subi = subi == null ? null : b_subi.asIntBuffer();
        }

        if (subj == null)
            throw new NullPointerException("Argument subj must not be null");


        ByteBuffer b_subj = null;
        IntBuffer p_subj = null;
        if (subj != null) {
            b_subj = ByteBuffer.allocateDirect(subj.length * 4);
            b_subj.order(ByteOrder.LITTLE_ENDIAN);
            p_subj = subj == null ? null : b_subj.asIntBuffer();
        }

        if (subk == null)
            throw new NullPointerException("Argument subk must not be null");


        ByteBuffer b_subk = null;
        IntBuffer p_subk = null;
        if (subk != null) {
            b_subk = ByteBuffer.allocateDirect(subk.length * 4);
            b_subk.order(ByteOrder.LITTLE_ENDIAN);
            p_subk = subk == null ? null : b_subk.asIntBuffer();
        }

        if (subl == null)
            throw new NullPointerException("Argument subl must not be null");


        ByteBuffer b_subl = null;
        IntBuffer p_subl = null;
        if (subl != null) {
            b_subl = ByteBuffer.allocateDirect(subl.length * 4);
            b_subl.order(ByteOrder.LITTLE_ENDIAN);
            p_subl = subl == null ? null : b_subl.asIntBuffer();
        }

        if (valijkl == null)
            throw new NullPointerException("Argument valijkl must not be null");


        ByteBuffer b_valijkl = null;
        DoubleBuffer p_valijkl = null;
        if (valijkl != null) {
            b_valijkl = ByteBuffer.allocateDirect(valijkl.length * 8);
            b_valijkl.order(ByteOrder.LITTLE_ENDIAN);
            p_valijkl = valijkl == null ? null : b_valijkl.asDoubleBuffer();
        }

        // The comparisons are between an int length and a long count, so a count above
        // Integer.MAX_VALUE always fails here.
        if (subi != null && subi.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subi");
        if (subj != null && subj.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subj");
        if (subk != null && subk.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subk");
        if (subl != null && subl.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subl");
        if (valijkl != null && valijkl.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "valijkl");
        p_getbarablocktriplet(native_task,
                maxnum,
                p_num,
                p_subi,
                p_subj,
                p_subk,
                p_subl,
                p_valijkl);
        if (p_valijkl != null) {
            p_valijkl.position(0);
            p_valijkl.get(valijkl);
        }
        if (p_subl != null) {
            p_subl.position(0);
            p_subl.get(subl);
        }
        if (p_subk != null) {
            p_subk.position(0);
            p_subk.get(subk);
        }
        if (p_subj != null) {
            p_subj.position(0);
            p_subj.get(subj);
        }
        if (p_subi != null) {
            p_subi.position(0);
            p_subi.get(subi);
        }
        // The count is copied back last, after all five arrays have been filled.
        if (num != null && num.length > 0)
            num[0] = p_num.get(0);
    }

    private native void p_getbarablocktriplet(long task,
            long maxnum,
            LongBuffer num_,
            IntBuffer subi,
            IntBuffer subj,
            IntBuffer subk,
            IntBuffer subl,
            DoubleBuffer valijkl) throws Error;

    /**
     * Same as the overload above, but the number of triplets written is returned. The count buffer
     * is not seeded, so the native call starts from the zero written by allocateDirect.
     */
    public synchronized long getbarablocktriplet(int[] subi,
            int[] subj,
            int[] subk,
            int[] subl,
            double[] valijkl) throws Error {
        long maxnum = getnumbarablocktriplets();

        ByteBuffer b_num = ByteBuffer.allocateDirect(8);
        b_num.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer p_num = b_num.asLongBuffer();

        if (subi == null)
            throw new NullPointerException("Argument subi must not be null");


        ByteBuffer b_subi = null;
        IntBuffer p_subi = null;
        if (subi != null) {
            b_subi = ByteBuffer.allocateDirect(subi.length * 4);
            b_subi.order(ByteOrder.LITTLE_ENDIAN);
            p_subi = subi == null ? null : b_subi.asIntBuffer();
        }

        if (subj == null)
            throw new NullPointerException("Argument subj must not be null");


        ByteBuffer b_subj = null;
        IntBuffer p_subj = null;
        if (subj != null) {
            b_subj = ByteBuffer.allocateDirect(subj.length * 4);
            b_subj.order(ByteOrder.LITTLE_ENDIAN);
            p_subj = subj == null ? null : b_subj.asIntBuffer();
        }

        if (subk == null)
            throw new NullPointerException("Argument subk must not be null");


        ByteBuffer b_subk = null;
        IntBuffer p_subk = null;
        if (subk != null) {
            b_subk = ByteBuffer.allocateDirect(subk.length * 4);
            b_subk.order(ByteOrder.LITTLE_ENDIAN);
            p_subk = subk == null ? null : b_subk.asIntBuffer();
        }

        if (subl == null)
            throw new NullPointerException("Argument subl must not be null");


        ByteBuffer b_subl = null;
        IntBuffer p_subl = null;
        if (subl != null) {
            b_subl = ByteBuffer.allocateDirect(subl.length * 4);
            b_subl.order(ByteOrder.LITTLE_ENDIAN);
            p_subl = subl == null ? null : b_subl.asIntBuffer();
        }

        if (valijkl == null)
            throw new NullPointerException("Argument valijkl must not be null");


        ByteBuffer b_valijkl = null;
        DoubleBuffer p_valijkl = null;
        if (valijkl != null) {
            b_valijkl = ByteBuffer.allocateDirect(valijkl.length * 8);
            b_valijkl.order(ByteOrder.LITTLE_ENDIAN);
            p_valijkl = valijkl == null ? null : b_valijkl.asDoubleBuffer();
        }

        if (subi != null && subi.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subi");
        if (subj != null && subj.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subj");
        if (subk != null && subk.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subk");
        if (subl != null && subl.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "subl");
        if (valijkl != null && valijkl.length < maxnum)
            throw new ArrayLengthException("getbarablocktriplet", "valijkl");
        p_getbarablocktriplet(native_task,
                maxnum,
                p_num,
                p_subi,
                p_subj,
                p_subk,
                p_subl,
                p_valijkl);
        if (p_valijkl != null) {
            p_valijkl.position(0);
            p_valijkl.get(valijkl);
        }
        if (p_subl != null) {
            p_subl.position(0);
            p_subl.get(subl);
        }
        if (p_subk != null) {
            p_subk.position(0);
            p_subk.get(subk);
        }
        if (p_subj != null) {
            p_subj.position(0);
            p_subj.get(subj);
        }
        if (p_subi != null) {
            p_subi.position(0);
            p_subi.get(subi);
        }
        return p_num.get(0);
    }

    /** Obtains the element of barA at index idx: its position (i, j) and
    the terms (sub, weights) of its weighted sum. The arrays sub and weights
    must hold at least getbaraidxinfo(idx) entries.
     */
    public synchronized void getbaraidx(long idx,
            int[] i,
            int[] j,
            long[] num,
            long[] sub,
            double[] weights) throws Error {
        // maxnum is the number of terms for this idx. sub and weights must hold at least that
        // many, and a null for either throws NullPointerException.
        long maxnum = getbaraidxinfo(idx);

        // i, j and num are single-value in/out slots. The first element of each is passed in and
        // then overwritten with the result. A null or empty array skips both steps for that slot.
        ByteBuffer b_i = ByteBuffer.allocateDirect(4);
        b_i.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer p_i = b_i.asIntBuffer();
        if (i != null && i.length > 0)
            p_i.put(0, i[0]);

        ByteBuffer b_j = ByteBuffer.allocateDirect(4);
        b_j.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer p_j = b_j.asIntBuffer();
        if (j != null && j.length > 0)
            p_j.put(0, j[0]);

        ByteBuffer b_num = ByteBuffer.allocateDirect(8);
        b_num.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer p_num = b_num.asLongBuffer();
        if (num != null && num.length > 0)
            p_num.put(0, num[0]);

        if (sub == null)
            throw new NullPointerException("Argument sub must not be null");


        ByteBuffer b_sub = null;
        LongBuffer p_sub = null;
        if (sub != null) {
            b_sub = ByteBuffer.allocateDirect(sub.length * 8);
            b_sub.order(ByteOrder.LITTLE_ENDIAN);
            p_sub = sub == null ? null : b_sub.asLongBuffer();
        }

        if (weights == null)
            throw new NullPointerException("Argument weights must not be null");


        ByteBuffer b_weights = null;
        DoubleBuffer p_weights = null;
        if (weights != null) {
            b_weights = ByteBuffer.allocateDirect(weights.length * 8);
            b_weights.order(ByteOrder.LITTLE_ENDIAN);
            p_weights = weights == null ? null : b_weights.asDoubleBuffer();
        }

        if (sub != null && sub.length < maxnum)
            throw new ArrayLengthException("getbaraidx", "sub");
        if (weights != null && weights.length < maxnum)
            throw new ArrayLengthException("getbaraidx", "weights");
        p_getbaraidx(native_task,
                idx,
                maxnum,
                p_i,
                p_j,
                p_num,
                p_sub,
                p_weights);
        if (p_weights != null) {
            p_weights.position(0);
            p_weights.get(weights);
        }
        if (p_sub != null) {
            p_sub.position(0);
            p_sub.get(sub);
        }
        if (num != null && num.length > 0)
            num[0] = p_num.get(0);
        if (j != null && j.length > 0)
            j[0] = p_j.get(0);
        if (i != null && i.length > 0)
            i[0] = p_i.get(0);
    }

    private native void p_getbaraidx(long task,
            long idx,
            long maxnum,
            IntBuffer i,
            IntBuffer j,
            LongBuffer num_,
            LongBuffer sub,
            DoubleBuffer weights) throws Error;

    /**
     * Same as the overload above, but the number of terms is returned instead of stored in num[0].
     * The count buffer starts at zero.
     */
    public synchronized long getbaraidx(long idx,
            int[] i,
            int[] j,
            long[] sub,
            double[] weights) throws Error {
        long maxnum = getbaraidxinfo(idx);

        ByteBuffer b_i = ByteBuffer.allocateDirect(4);
        b_i.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer p_i = b_i.asIntBuffer();
        if (i != null && i.length > 0)
            p_i.put(0, i[0]);

        ByteBuffer b_j = ByteBuffer.allocateDirect(4);
        b_j.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer p_j = b_j.asIntBuffer();
        if (j != null && j.length > 0)
            p_j.put(0, j[0]);

        ByteBuffer b_num = ByteBuffer.allocateDirect(8);
        b_num.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer p_num = b_num.asLongBuffer();

        if (sub == null)
            throw new NullPointerException("Argument sub must not be null");


        ByteBuffer b_sub = null;
        LongBuffer p_sub = null;
        if (sub != null) {
            b_sub = ByteBuffer.allocateDirect(sub.length * 8);
            b_sub.order(ByteOrder.LITTLE_ENDIAN);
            p_sub = sub == null ? null : b_sub.asLongBuffer();
        }

        if (weights == null)
            throw new NullPointerException("Argument weights must not be null");


        ByteBuffer b_weights = null;
        DoubleBuffer p_weights = null;
        if (weights != null) {
            b_weights = ByteBuffer.allocateDirect(weights.length * 8);
            b_weights.order(ByteOrder.LITTLE_ENDIAN);
            p_weights = weights == null ? null : b_weights.asDoubleBuffer();
        }

        if (sub != null && sub.length < maxnum)
            throw new ArrayLengthException("getbaraidx", "sub");
        if (weights != null && weights.length < maxnum)
            throw new ArrayLengthException("getbaraidx", "weights");
        p_getbaraidx(native_task,
                idx,
                maxnum,
                p_i,
                p_j,
                p_num,
                p_sub,
                p_weights);
        if (p_weights != null) {
            p_weights.position(0);
            p_weights.get(weights);
        }
        if (p_sub != null) {
            p_sub.position(0);
            p_sub.get(sub);
        }
        if (j != null && j.length > 0)
            j[0] = p_j.get(0);
        if (i != null && i.length > 0)
            i[0] = p_i.get(0);
        return p_num.get(0);
    }

    /** Obtains the (i,j) position of the element of barA at index idx
    into i[0] and j[0].
     */
    public synchronized void getbaraidxij(long idx,
            int[] i,
            int[] j) throws Error {

        // Both slots are optional. With a null or empty i or j, the native result for that slot is
        // computed but dropped.
        ByteBuffer b_i = ByteBuffer.allocateDirect(4);
        b_i.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer p_i = b_i.asIntBuffer();
        if (i != null && i.length > 0)
            p_i.put(0, i[0]);

        ByteBuffer b_j = ByteBuffer.allocateDirect(4);
        b_j.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer p_j = b_j.asIntBuffer();
        if (j != null && j.length > 0)
            p_j.put(0, j[0]);

        p_getbaraidxij(native_task,
                idx,
                p_i,
                p_j);
        if (j != null && j.length > 0)
            j[0] = p_j.get(0);
        if (i != null && i.length > 0)
            i[0] = p_i.get(0);
    }

    private native void p_getbaraidxij(long task,
            long idx,
            IntBuffer i,
            IntBuffer j) throws Error;

    /** Obtains the number of terms in the weighted sum of the element of
    barA at index idx; this is the array size needed by getbaraidx.
     */
    public synchronized void getbaraidxinfo(long idx,
            long[] num) throws Error {

        // The caller's num[0] is passed in as well as read back. A null or empty num makes this
        // call discard its result.
        ByteBuffer b_num = ByteBuffer.allocateDirect(8);
        b_num.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer p_num = b_num.asLongBuffer();
        if (num != null && num.length > 0)
            p_num.put(0, num[0]);

        p_getbaraidxinfo(native_task,
                idx,
                p_num);
        if (num != null && num.length > 0)
            num[0] = p_num.get(0);
    }

    private native void p_getbaraidxinfo(long task,
            long idx,
            LongBuffer num_) throws Error;

    /**
     * Returns the term count directly. The native call sees 0 as the incoming value.
     */
    public synchronized long getbaraidxinfo(long idx) throws Error {

        ByteBuffer b_num = ByteBuffer.allocateDirect(8);
        b_num.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer p_num = b_num.asLongBuffer();

        p_getbaraidxinfo(native_task,
                idx,
                p_num);
        return p_num.get(0);
    }

    /** Obtains the sparsity pattern of barA as a list of indexes in idxij,
    which must hold at least getnumbaranz() entries; the number of indexes
    written is stored in num[0].
     */
    public synchronized void getbarasparsity(long[] num,
            long[] idxij) throws Error {
        // idxij must hold at least getnumbaranz() entries. The number actually written comes back
        // in num[0].
        long maxnumnz = getnumbaranz();

        ByteBuffer b_num = ByteBuffer.allocateDirect(8);
        b_num.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer p_num = b_num.asLongBuffer();
        if (num != null && num.length > 0)
            p_num.put(0, num[0]);

        if (idxij == null)
            throw new NullPointerException("Argument idxij must not be null");


        ByteBuffer b_idxij = null;
        LongBuffer p_idxij = null;
        if (idxij != null) {
            b_idxij = ByteBuffer.allocateDirect(idxij.length * 8);
            b_idxij.order(ByteOrder.LITTLE_ENDIAN);
            p_idxij = idxij == null ? null : b_idxij.asLongBuffer();
        }

        // A shorter idxij throws ArrayLengthException before any native call. A longer one is
        // overwritten in full, with zeros past whatever the native call wrote.
        if (idxij != null && idxij.length < maxnumnz)
            throw new ArrayLengthException("getbarasparsity", "idxij");
        p_getbarasparsity(native_task,
                maxnumnz,
                p_num,
                p_idxij);
        if (p_idxij != null) {
            p_idxij.position(0);
            p_idxij.get(idxij);
        }
        if (num != null && num.length > 0)
            num[0] = p_num.get(0);
    }

    private native void p_getbarasparsity(long task,
            long maxnumnz,
            LongBuffer numnz_,
            LongBuffer idxij) throws Error;

/**
 * Every public method is synchronized on the Task, so calls on one instance reach the native side
 * one at a time. Most getters come in pairs: one fills one-element output arrays, the other
 * returns the single result.
 */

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

/**
 * Every public method here is synchronized on the Task, so calls on one instance run one at a
 * time. Arguments are copied into direct little-endian buffers for the native side and results are
 * copied back afterwards.
 */
  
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
    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { name_tmp_utf8 = null; }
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

    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { name_tmp_utf8 = null; }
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
    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { name_tmp_utf8 = null; }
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

    try { name_tmp_utf8 = name.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { name_tmp_utf8 = null; }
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

/**
 * Java face of one native optimizer task. Every public method is synchronized, so calls on the
 * same Task run one at a time. Each call passes native_task as the first argument to a private
 * native method. Scalar outputs travel through one-element caller arrays, and all data crosses to
 * native code in direct little-endian buffers.
 */

    /**
     * Each of the seven arrays is optional. When one is null or empty, the native side still gets
     * its own 8-byte buffer, but nothing is copied in or out. When present, only element 0 is read
     * before the call and overwritten after it, and a longer array keeps its other entries.
     */
    public synchronized void getdualsolutionnorms(privelix.soltype whichsol, double[] nrmy, double[] nrmslc, double[] nrmsuc, double[] nrmslx, double[] nrmsux, double[] nrmsnx, double[] nrmbars) throws privelix.Error
    {
        // Each buffer holds exactly one double (8 bytes) in little-endian order, so the native
        // side can read and write it in place.
        java.nio.DoubleBuffer buf_nrmy;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_nrmy = tmpbuf.asDoubleBuffer(); }
        // The caller's current value is seeded into the buffer first, so element 0 is sent in as
        // well as read back.
        if (nrmy != null && nrmy.length > 0) buf_nrmy.put(0, nrmy[0]);
        java.nio.DoubleBuffer buf_nrmslc;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_nrmslc = tmpbuf.asDoubleBuffer(); }
        if (nrmslc != null && nrmslc.length > 0) buf_nrmslc.put(0, nrmslc[0]);
        java.nio.DoubleBuffer buf_nrmsuc;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_nrmsuc = tmpbuf.asDoubleBuffer(); }
        if (nrmsuc != null && nrmsuc.length > 0) buf_nrmsuc.put(0, nrmsuc[0]);
        java.nio.DoubleBuffer buf_nrmslx;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_nrmslx = tmpbuf.asDoubleBuffer(); }
        if (nrmslx != null && nrmslx.length > 0) buf_nrmslx.put(0, nrmslx[0]);
        java.nio.DoubleBuffer buf_nrmsux;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_nrmsux = tmpbuf.asDoubleBuffer(); }
        if (nrmsux != null && nrmsux.length > 0) buf_nrmsux.put(0, nrmsux[0]);
        java.nio.DoubleBuffer buf_nrmsnx;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_nrmsnx = tmpbuf.asDoubleBuffer(); }
        if (nrmsnx != null && nrmsnx.length > 0) buf_nrmsnx.put(0, nrmsnx[0]);
        java.nio.DoubleBuffer buf_nrmbars;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_nrmbars = tmpbuf.asDoubleBuffer(); }
        if (nrmbars != null && nrmbars.length > 0) buf_nrmbars.put(0, nrmbars[0]);
        // If this call throws privelix.Error, no caller array has been written yet, because the
        // copy-back below runs only after it returns.
        p_getdualsolutionnorms(native_task, whichsol.getValue(), buf_nrmy, buf_nrmslc, buf_nrmsuc, buf_nrmslx, buf_nrmsux, buf_nrmsnx, buf_nrmbars);
        // The copy-back order does not matter, since each value comes from its own buffer.
        if (nrmbars != null && nrmbars.length > 0) nrmbars[0] = buf_nrmbars.get(0);
        if (nrmsnx != null && nrmsnx.length > 0) nrmsnx[0] = buf_nrmsnx.get(0);
        if (nrmsux != null && nrmsux.length > 0) nrmsux[0] = buf_nrmsux.get(0);
        if (nrmslx != null && nrmslx.length > 0) nrmslx[0] = buf_nrmslx.get(0);
        if (nrmsuc != null && nrmsuc.length > 0) nrmsuc[0] = buf_nrmsuc.get(0);
        if (nrmslc != null && nrmslc.length > 0) nrmslc[0] = buf_nrmslc.get(0);
        if (nrmy != null && nrmy.length > 0) nrmy[0] = buf_nrmy.get(0);
    }
    private native void p_getdualsolutionnorms(long task_,int whichsol, java.nio.DoubleBuffer nrmy_,java.nio.DoubleBuffer nrmslc_,java.nio.DoubleBuffer nrmsuc_,java.nio.DoubleBuffer nrmslx_,java.nio.DoubleBuffer nrmsux_,java.nio.DoubleBuffer nrmsnx_,java.nio.DoubleBuffer nrmbars_) throws privelix.Error;

    /**
     * sub lists the indices to query, and viol receives one value per index. Both must be
     * non-null, and viol must have at least sub.length entries. For example, sub of length 3 with
     * viol of length 2 throws ArrayLengthException before the native call, while viol of length 5
     * is accepted.
     */
    public synchronized void getdviolbarvar(privelix.soltype whichsol, int[] sub, double[] viol) throws privelix.Error
    {
        // numsub is taken from the length of sub rather than passed in, so every entry of sub is
        // sent.
        int numsub = ((sub == null) ? 0 : sub.length);
        java.nio.IntBuffer buf_sub = null;
        // This null check runs before allocation, so the sub != null guards that follow always
        // hold.
        if (sub == null) throw new NullPointerException("Argument sub must not be null");
        if (sub != null)
        {
            // 4 bytes per int. An empty sub gives a zero-capacity buffer and numsub 0.
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(4*sub.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_sub = (sub == null) ? null : tmpbuf.asIntBuffer();
        }
        if (buf_sub != null) { buf_sub.position(0); buf_sub.put(sub); };
        java.nio.DoubleBuffer buf_viol = null;
        if (viol == null) throw new NullPointerException("Argument viol must not be null");
        if (viol != null)
        {
            // 8 bytes per double, sized to all of viol rather than to numsub entries.
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(8*viol.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_viol = (viol == null) ? null : tmpbuf.asDoubleBuffer();
        }
        // Checked after both buffers are built but before the native call, so a short viol throws
        // without any native work.
        if (viol != null && viol.length < numsub)
            throw new ArrayLengthException("getdviolbarvar","viol");
        p_getdviolbarvar(native_task, whichsol.getValue(), numsub, buf_sub, buf_viol);
        // All of viol is copied back, including entries past numsub. With sub of length 3 and viol
        // of length 5, entries 3 and 4 are overwritten from the buffer too.
        if (buf_viol != null) { buf_viol.position(0); buf_viol.get(viol); }
    }
    private native void p_getdviolbarvar(long task_,int whichsol, int numsub,java.nio.IntBuffer sub_,java.nio.DoubleBuffer viol_) throws privelix.Error;

    /**
     * Same contract as getdviolbarvar: sub and viol non-null, viol at least as long as sub, and
     * all of viol copied back after the call.
     */
    public synchronized void getdviolcon(privelix.soltype whichsol, int[] sub, double[] viol) throws privelix.Error
    {
        int numsub = ((sub == null) ? 0 : sub.length);
        java.nio.IntBuffer buf_sub = null;
        if (sub == null) throw new NullPointerException("Argument sub must not be null");
        if (sub != null)
        {
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(4*sub.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_sub = (sub == null) ? null : tmpbuf.asIntBuffer();
        }
        if (buf_sub != null) { buf_sub.position(0); buf_sub.put(sub); };
        java.nio.DoubleBuffer buf_viol = null;
        if (viol == null) throw new NullPointerException("Argument viol must not be null");
        if (viol != null)
        {
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(8*viol.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_viol = (viol == null) ? null : tmpbuf.asDoubleBuffer();
        }
        if (viol != null && viol.length < numsub)
            throw new ArrayLengthException("getdviolcon","viol");
        p_getdviolcon(native_task, whichsol.getValue(), numsub, buf_sub, buf_viol);
        if (buf_viol != null) { buf_viol.position(0); buf_viol.get(viol); }
    }
    private native void p_getdviolcon(long task_,int whichsol, int numsub,java.nio.IntBuffer sub_,java.nio.DoubleBuffer viol_) throws privelix.Error;

    /**
     * Same contract as getdviolbarvar: sub and viol non-null, viol at least as long as sub, and
     * all of viol copied back after the call.
     */
    public synchronized void getdviolcones(privelix.soltype whichsol, int[] sub, double[] viol) throws privelix.Error
    {
        int numsub = ((sub == null) ? 0 : sub.length);
        java.nio.IntBuffer buf_sub = null;
        if (sub == null) throw new NullPointerException("Argument sub must not be null");
        if (sub != null)
        {
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(4*sub.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_sub = (sub == null) ? null : tmpbuf.asIntBuffer();
        }
        if (buf_sub != null) { buf_sub.position(0); buf_sub.put(sub); };
        java.nio.DoubleBuffer buf_viol = null;
        if (viol == null) throw new NullPointerException("Argument viol must not be null");
        if (viol != null)
        {
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(8*viol.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_viol = (viol == null) ? null : tmpbuf.asDoubleBuffer();
        }
        if (viol != null && viol.length < numsub)
            throw new ArrayLengthException("getdviolcones","viol");
        p_getdviolcones(native_task, whichsol.getValue(), numsub, buf_sub, buf_viol);
        if (buf_viol != null) { buf_viol.position(0); buf_viol.get(viol); }
    }
    private native void p_getdviolcones(long task_,int whichsol, int numsub,java.nio.IntBuffer sub_,java.nio.DoubleBuffer viol_) throws privelix.Error;

    /**
     * Same contract as getdviolbarvar: sub and viol non-null, viol at least as long as sub, and
     * all of viol copied back after the call.
     */
    public synchronized void getdviolvar(privelix.soltype whichsol, int[] sub, double[] viol) throws privelix.Error
    {
        int numsub = ((sub == null) ? 0 : sub.length);
        java.nio.IntBuffer buf_sub = null;
        if (sub == null) throw new NullPointerException("Argument sub must not be null");
        if (sub != null)
        {
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(4*sub.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_sub = (sub == null) ? null : tmpbuf.asIntBuffer();
        }
        if (buf_sub != null) { buf_sub.position(0); buf_sub.put(sub); };
        java.nio.DoubleBuffer buf_viol = null;
        if (viol == null) throw new NullPointerException("Argument viol must not be null");
        if (viol != null)
        {
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(8*viol.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_viol = (viol == null) ? null : tmpbuf.asDoubleBuffer();
        }
        if (viol != null && viol.length < numsub)
            throw new ArrayLengthException("getdviolvar","viol");
        p_getdviolvar(native_task, whichsol.getValue(), numsub, buf_sub, buf_viol);
        if (buf_viol != null) { buf_viol.position(0); buf_viol.get(viol); }
    }
    private native void p_getdviolvar(long task_,int whichsol, int numsub,java.nio.IntBuffer sub_,java.nio.DoubleBuffer viol_) throws privelix.Error;

    /**
     * The native call writes the handle of a new native task into an 8-byte buffer, and a new Task
     * built from that handle goes into element 0. inftask1 must be non-null, and the Task is
     * stored only when the array has at least one element.
     */
    public synchronized void getinfeasiblesubproblem(privelix.soltype whichsol, Task[] inftask1) throws privelix.Error
    {
        java.nio.LongBuffer buf_inftask1;
        { java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_inftask1 = tmpbuf.asLongBuffer(); }
        p_getinfeasiblesubproblem(native_task, whichsol.getValue(), buf_inftask1);
        if (inftask1.length > 0) inftask1[0] = new Task(buf_inftask1.get(0));
    }
    private native void p_getinfeasiblesubproblem(long task_,int whichsol, java.nio.LongBuffer inftask1_) throws privelix.Error;

    /**
     * Same native call, but the new Task is returned directly instead of through an array.
     */
    public synchronized Task getinfeasiblesubproblem(privelix.soltype whichsol) throws privelix.Error
    {
        java.nio.LongBuffer buf_inftask1;
        { java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_inftask1 = tmpbuf.asLongBuffer(); }
        p_getinfeasiblesubproblem(native_task, whichsol.getValue(), buf_inftask1);
        return new Task(buf_inftask1.get(0));
    }

    /**
     * Looks up the index of the item named infitemname, which must be non-null. infindex follows
     * the usual one-element convention: it is optional, and element 0 is both sent and read back.
     */
    public synchronized void getinfindex(privelix.inftype inftype, java.lang.String infitemname, int[] infindex) throws privelix.Error
    {
        byte buf_infitemname[] = null;
        // Every Java platform must support UTF-8, so the empty catch is not reached in practice.
        try { buf_infitemname = infitemname.getBytes("UTF-8"); } catch (java.io.UnsupportedEncodingException e) { }
        // One extra byte holds the terminating zero, so the native side receives a zero-terminated
        // string. For example, "abc" becomes 4 bytes.
        java.nio.ByteBuffer buf_infitemname_nullterm = java.nio.ByteBuffer.allocateDirect(buf_infitemname.length+1);
        buf_infitemname_nullterm.put(buf_infitemname);
        buf_infitemname_nullterm.put((byte)0);
        java.nio.IntBuffer buf_infindex;
        { java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_infindex = tmpbuf.asIntBuffer(); }
        if (infindex != null && infindex.length > 0) buf_infindex.put(0, infindex[0]);
        p_getinfindex(native_task, inftype.getValue(), buf_infitemname_nullterm, buf_infindex);
        if (infindex != null && infindex.length > 0) infindex[0] = buf_infindex.get(0);
    }
    private native void p_getinfindex(long task_,int inftype, java.nio.ByteBuffer infitemname_,java.nio.IntBuffer infindex_) throws privelix.Error;

    /**
     * maxnum may be null, in which case the native side gets a null buffer. Otherwise it must hold
     * at least 1024 entries, or ArrayLengthException is thrown before the native call. The whole
     * array is overwritten afterwards.
     */
    public synchronized void getinfmax(privelix.inftype infitemtype, int[] maxnum) throws privelix.Error
    {
        java.nio.IntBuffer buf_maxnum = null;
        if (maxnum != null)
        {
            // 4 bytes per int, sized to the full caller array rather than to 1024.
            java.nio.ByteBuffer tmpbuf = java.nio.ByteBuffer.allocateDirect(4*maxnum.length);
            tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            buf_maxnum = (maxnum == null) ? null : tmpbuf.asIntBuffer();
        }
        if (maxnum != null && maxnum.length < 1024)
            throw new ArrayLengthException("getinfmax","infmax");
        p_getinfmax(native_task, infitemtype.getValue(), buf_maxnum);
        if (buf_maxnum != null) { buf_maxnum.position(0); buf_maxnum.get(maxnum); }
    }
    private native void p_getinfmax(long task_,int infitemtype, java.nio.IntBuffer maxnum_) throws privelix.Error;

    /**
     * The native side writes into a fixed 1025-byte buffer. The decoded text is appended to
     * infitemname, so its existing content is kept.
     */
    public synchronized void getinfname(privelix.inftype inftype, int infindex, StringBuffer infitemname) throws privelix.Error
    {
        java.nio.ByteBuffer buf_infitemname = java.nio.ByteBuffer.allocateDirect(1025);
        p_getinfname(native_task, inftype.getValue(), infindex, buf_infitemname);
        byte bytebuf[] = new byte[1025];
        buf_infitemname.get(bytebuf);
        try { infitemname.append(new String(bytebuf,"UTF-8")); } catch (java.io.UnsupportedEncodingException e) { }
    }
    private native void p_getinfname(long task_,int inftype, int infindex, java.nio.ByteBuffer infitemname_) throws privelix.Error;

    /**
     * The value comes back through element 0 of iinfvalue when that array is non-null and
     * non-empty. Otherwise it is fetched and dropped.
     */
    public synchronized void getintinf(privelix.iinfitem whichiinf, int[] iinfvalue) throws privelix.Error
    {
        java.nio.IntBuffer buf_iinfvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_iinfvalue = tmpbuf.asIntBuffer(); }
        if (iinfvalue != null && iinfvalue.length > 0) buf_iinfvalue.put(0, iinfvalue[0]);
        p_getintinf(native_task, whichiinf.getValue(), buf_iinfvalue);
        if (iinfvalue != null && iinfvalue.length > 0) iinfvalue[0] = buf_iinfvalue.get(0);
    }
    private native void p_getintinf(long task_,int whichiinf, java.nio.IntBuffer iinfvalue_) throws privelix.Error;

    /**
     * Same query, but the value is returned directly and no caller array is involved.
     */
    public synchronized int getintinf(privelix.iinfitem whichiinf) throws privelix.Error
    {
        java.nio.IntBuffer buf_iinfvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_iinfvalue = tmpbuf.asIntBuffer(); }
        p_getintinf(native_task, whichiinf.getValue(), buf_iinfvalue);
        return buf_iinfvalue.get(0);
    }

    /**
     * Same one-element convention: parvalue is optional, and element 0 is both sent and read back.
     */
    public synchronized void getintparam(privelix.iparam param, int[] parvalue) throws privelix.Error
    {
        java.nio.IntBuffer buf_parvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_parvalue = tmpbuf.asIntBuffer(); }
        if (parvalue != null && parvalue.length > 0) buf_parvalue.put(0, parvalue[0]);
        p_getintparam(native_task, param.getValue(), buf_parvalue);
        if (parvalue != null && parvalue.length > 0) parvalue[0] = buf_parvalue.get(0);
    }
    private native void p_getintparam(long task_,int param, java.nio.IntBuffer parvalue_) throws privelix.Error;

    /**
     * Same query, returning the parameter value directly.
     */
    public synchronized int getintparam(privelix.iparam param) throws privelix.Error
    {
        java.nio.IntBuffer buf_parvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_parvalue = tmpbuf.asIntBuffer(); }
        p_getintparam(native_task, param.getValue(), buf_parvalue);
        return buf_parvalue.get(0);
    }

    /**
     * The length is a long, so the buffer holds 8 bytes. The caller array follows the usual
     * one-element convention.
     */
    public synchronized void getlenbarvarj(int i, long[] lenbarvarj) throws privelix.Error
    {
        java.nio.LongBuffer buf_lenbarvarj;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_lenbarvarj = tmpbuf.asLongBuffer(); }
        if (lenbarvarj != null && lenbarvarj.length > 0) buf_lenbarvarj.put(0, lenbarvarj[0]);
        p_getlenbarvarj(native_task, i, buf_lenbarvarj);
        if (lenbarvarj != null && lenbarvarj.length > 0) lenbarvarj[0] = buf_lenbarvarj.get(0);
    }
    private native void p_getlenbarvarj(long task_,int i, java.nio.LongBuffer lenbarvarj_) throws privelix.Error;

    public synchronized long getlenbarvarj(int i) throws privelix.Error
    {
        java.nio.LongBuffer buf_lenbarvarj;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_lenbarvarj = tmpbuf.asLongBuffer(); }
        p_getlenbarvarj(native_task, i, buf_lenbarvarj);
        return buf_lenbarvarj.get(0);
    }

    /**
     * Uses 8-byte long storage where getintinf uses a 4-byte int, so the caller array must be
     * long[].
     */
    public synchronized void getlintinf(privelix.liinfitem whichliinf, long[] liinfvalue) throws privelix.Error
    {
        java.nio.LongBuffer buf_liinfvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_liinfvalue = tmpbuf.asLongBuffer(); }
        if (liinfvalue != null && liinfvalue.length > 0) buf_liinfvalue.put(0, liinfvalue[0]);
        p_getlintinf(native_task, whichliinf.getValue(), buf_liinfvalue);
        if (liinfvalue != null && liinfvalue.length > 0) liinfvalue[0] = buf_liinfvalue.get(0);
    }
    private native void p_getlintinf(long task_,int whichliinf, java.nio.LongBuffer iinfvalue_) throws privelix.Error;

    public synchronized long getlintinf(privelix.liinfitem whichliinf) throws privelix.Error
    {
        java.nio.LongBuffer buf_liinfvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_liinfvalue = tmpbuf.asLongBuffer(); }
        p_getlintinf(native_task, whichliinf.getValue(), buf_liinfvalue);
        return buf_liinfvalue.get(0);
    }

    /**
     * This calls the 64-bit native entry, which is why the output is long[] and the buffer holds 8
     * bytes. getnumanz below uses a 4-byte int instead.
     */
    public synchronized void getmaxnumanz(long[] maxnumanz_) throws privelix.Error
    {
        java.nio.LongBuffer buf_maxnumanz_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumanz_ = tmpbuf.asLongBuffer(); }
        if (maxnumanz_ != null && maxnumanz_.length > 0) buf_maxnumanz_.put(0, maxnumanz_[0]);
        p_getmaxnumanz64(native_task, buf_maxnumanz_);
        if (maxnumanz_ != null && maxnumanz_.length > 0) maxnumanz_[0] = buf_maxnumanz_.get(0);
    }
    private native void p_getmaxnumanz64(long task_,java.nio.LongBuffer maxnumanz_) throws privelix.Error;

    /**
     * Same 64-bit query, returning the value directly.
     */
    public synchronized long getmaxnumanz() throws privelix.Error
    {
        java.nio.LongBuffer buf_maxnumanz_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumanz_ = tmpbuf.asLongBuffer(); }
        p_getmaxnumanz64(native_task, buf_maxnumanz_);
        return buf_maxnumanz_.get(0);
    }

    /**
     * Same one-element convention with a 4-byte int.
     */
    public synchronized void getmaxnumbarvar(int[] maxnumbarvar_) throws privelix.Error
    {
        java.nio.IntBuffer buf_maxnumbarvar_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumbarvar_ = tmpbuf.asIntBuffer(); }
        if (maxnumbarvar_ != null && maxnumbarvar_.length > 0) buf_maxnumbarvar_.put(0, maxnumbarvar_[0]);
        p_getmaxnumbarvar(native_task, buf_maxnumbarvar_);
        if (maxnumbarvar_ != null && maxnumbarvar_.length > 0) maxnumbarvar_[0] = buf_maxnumbarvar_.get(0);
    }
    private native void p_getmaxnumbarvar(long task_,java.nio.IntBuffer maxnumbarvar_) throws privelix.Error;

    public synchronized int getmaxnumbarvar() throws privelix.Error
    {
        java.nio.IntBuffer buf_maxnumbarvar_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumbarvar_ = tmpbuf.asIntBuffer(); }
        p_getmaxnumbarvar(native_task, buf_maxnumbarvar_);
        return buf_maxnumbarvar_.get(0);
    }

    public synchronized void getmaxnumcon(int[] maxnumcon_) throws privelix.Error
    {
        java.nio.IntBuffer buf_maxnumcon_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumcon_ = tmpbuf.asIntBuffer(); }
        if (maxnumcon_ != null && maxnumcon_.length > 0) buf_maxnumcon_.put(0, maxnumcon_[0]);
        p_getmaxnumcon(native_task, buf_maxnumcon_);
        if (maxnumcon_ != null && maxnumcon_.length > 0) maxnumcon_[0] = buf_maxnumcon_.get(0);
    }
    private native void p_getmaxnumcon(long task_,java.nio.IntBuffer maxnumcon_) throws privelix.Error;

    public synchronized void getmaxnumcone(int[] maxnumcone_) throws privelix.Error
    {
        java.nio.IntBuffer buf_maxnumcone_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumcone_ = tmpbuf.asIntBuffer(); }
        if (maxnumcone_ != null && maxnumcone_.length > 0) buf_maxnumcone_.put(0, maxnumcone_[0]);
        p_getmaxnumcone(native_task, buf_maxnumcone_);
        if (maxnumcone_ != null && maxnumcone_.length > 0) maxnumcone_[0] = buf_maxnumcone_.get(0);
    }
    private native void p_getmaxnumcone(long task_,java.nio.IntBuffer maxnumcone_) throws privelix.Error;

    /**
     * Same 64-bit native entry and long[] output as getmaxnumanz.
     */
    public synchronized void getmaxnumqnz(long[] maxnumqnz_) throws privelix.Error
    {
        java.nio.LongBuffer buf_maxnumqnz_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumqnz_ = tmpbuf.asLongBuffer(); }
        if (maxnumqnz_ != null && maxnumqnz_.length > 0) buf_maxnumqnz_.put(0, maxnumqnz_[0]);
        p_getmaxnumqnz64(native_task, buf_maxnumqnz_);
        if (maxnumqnz_ != null && maxnumqnz_.length > 0) maxnumqnz_[0] = buf_maxnumqnz_.get(0);
    }
    private native void p_getmaxnumqnz64(long task_,java.nio.LongBuffer maxnumqnz_) throws privelix.Error;

    public synchronized void getmaxnumvar(int[] maxnumvar_) throws privelix.Error
    {
        java.nio.IntBuffer buf_maxnumvar_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxnumvar_ = tmpbuf.asIntBuffer(); }
        if (maxnumvar_ != null && maxnumvar_.length > 0) buf_maxnumvar_.put(0, maxnumvar_[0]);
        p_getmaxnumvar(native_task, buf_maxnumvar_);
        if (maxnumvar_ != null && maxnumvar_.length > 0) maxnumvar_[0] = buf_maxnumvar_.get(0);
    }
    private native void p_getmaxnumvar(long task_,java.nio.IntBuffer maxnumvar_) throws privelix.Error;

    /**
     * Both outputs are optional and independent, so either may be null or empty without affecting
     * the other.
     */
    public synchronized void getmemusage(long[] meminuse, long[] maxmemuse) throws privelix.Error
    {
        java.nio.LongBuffer buf_meminuse;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_meminuse = tmpbuf.asLongBuffer(); }
        if (meminuse != null && meminuse.length > 0) buf_meminuse.put(0, meminuse[0]);
        java.nio.LongBuffer buf_maxmemuse;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_maxmemuse = tmpbuf.asLongBuffer(); }
        if (maxmemuse != null && maxmemuse.length > 0) buf_maxmemuse.put(0, maxmemuse[0]);
        p_getmemusagetask(native_task, buf_meminuse, buf_maxmemuse);
        if (maxmemuse != null && maxmemuse.length > 0) maxmemuse[0] = buf_maxmemuse.get(0);
        if (meminuse != null && meminuse.length > 0) meminuse[0] = buf_meminuse.get(0);
    }
    private native void p_getmemusagetask(long task_,java.nio.LongBuffer meminuse_,java.nio.LongBuffer maxmemuse_) throws privelix.Error;

    /**
     * Unlike getmaxnumanz, this uses a 4-byte int buffer and an int[] output.
     */
    public synchronized void getnumanz(int[] numanz_) throws privelix.Error
    {
        java.nio.IntBuffer buf_numanz_;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(4); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_numanz_ = tmpbuf.asIntBuffer(); }
        if (numanz_ != null && numanz_.length > 0) buf_numanz_.put(0, numanz_[0]);
        p_getnumanz(native_task, buf_numanz_);
        if (numanz_ != null && numanz_.length > 0) numanz_[0] = buf_numanz_.get(0);
    }
    private native void p_getnumanz(long task_,java.nio.IntBuffer numanz_) throws privelix.Error;


// Methods of the Task class: direct-buffer getters.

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


/**
 *
 * Wraps a native optimization task and passes data to and from it through direct buffers.
 *
 */

  
  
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
    int maxnum = 0;
    
    int size_qcsubi = qcsubi==null ? 0 : qcsubi.length;
    
    int size_qcsubj = qcsubj==null ? 0 : qcsubj.length;
    // maxnum becomes the smallest of the three output lengths and is passed as the native maxnum_.
    // With lengths 5, 4 and 6 it is 4.
    if (qcsubj != null)
      maxnum = size_qcsubi > size_qcsubj ? size_qcsubj : size_qcsubi;
    
    int size_qcval = qcval==null ? 0 : qcval.length;
    if (qcval != null)
      maxnum = maxnum > size_qcval ? size_qcval : maxnum;
    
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
    // Every output array must hold all terms of constraint k. So once these checks pass, maxnum, the
    // smallest length, is never below the count.
    if (qcsubi!=null&&qcsubi.length<getnumqconknz(k))
      throw new ArrayLengthException("getqconk64","qcsubi");
    if (qcsubj!=null&&qcsubj.length<getnumqconknz(k))
      throw new ArrayLengthException("getqconk64","qcsubj");
    if (qcval!=null&&qcval.length<getnumqconknz(k))
      throw new ArrayLengthException("getqconk64","qcval");
    
    // Arguments follow the native signature: the term count, the capacity maxnum, the in/out count
    // slot, then the three outputs.
    p_getqconk64(native_task, k, numNz, maxnum, res, qcsubi_, qcsubj_, qcval_);
    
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
      int maxnum = 0;
      
      int size_qcsubi = qcsubi==null ? 0 : qcsubi.length;
      
      int size_qcsubj = qcsubj==null ? 0 : qcsubj.length;
      // Same capacity rule as the other overload: maxnum is the minimum of the three output lengths.
      if (qcsubj != null)
        maxnum = size_qcsubi > size_qcsubj ? size_qcsubj : size_qcsubi;
      
      int size_qcval = qcval==null ? 0 : qcval.length;
      if (qcval != null)
        maxnum = maxnum > size_qcval ? size_qcval : maxnum;
      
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
      
      p_getqconk64(native_task, k, numNz, maxnum, numqz, qcsubi_, qcsubj_, qcval_);
      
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
    int maxnum = 0;
    
    int size_qosubi = qosubi==null ? 0 : qosubi.length;
    
    int size_qosubj = qosubj==null ? 0 : qosubj.length;
    if (qosubj != null)
      maxnum = size_qosubi > size_qosubj ? size_qosubj : size_qosubi;
    
    int size_qoval = qoval==null ? 0 : qoval.length;
    if (qoval != null)
      maxnum = maxnum > size_qoval ? size_qoval : maxnum;
    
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
    
    p_getqobj64(native_task, nzk, maxnum, res, qosubi_, qosubj_, qoval_);
    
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


/**
 * Wraps a native optimization task. Each public call allocates direct, little-endian buffers,
 * passes them to a private native method together with native_task, and copies the results back
 * into the caller's arrays. Methods are synchronized, so calls on one Task never run at the same
 * time.
 */

    private native void p_getslx
       (long task,
       	int whichsol,
       	DoubleBuffer slx)
    throws Error;
    /**
     * Reads slx for the index range t_first..t_last into slx. A null slx gives the native call a
     * null buffer and copies nothing back.
     */
    synchronized public void getslxslice
        (soltype whichsol,
         int     t_first,
         int     t_last,
         double[] slx)
    throws Error
    {
      java.nio.DoubleBuffer t_buffer_slx = null;
      if (slx != null)
      {
        // Direct buffer so native code can use its memory in place. Its size is 8 bytes per
        // double, sized to the whole array: 10 elements means 80 bytes.
        ByteBuffer t_b_slx = ByteBuffer.allocateDirect(8 * slx.length);
        // Fixes the byte order the double view uses, so Java and the native side read the same
        // bytes the same way.
        t_b_slx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_slx = slx == null ? null : t_b_slx.asDoubleBuffer();
      }

      // The check runs before the native call. On failure the caller's array is left untouched.
      // Required length is t_last - t_first, for example 7 - 3 = 4 elements.
      if (slx != null && slx.length < (t_last) - (t_first)) throw new ArrayLengthException("getslxslice","slx");
      p_getslxslice(native_task,whichsol.getValue(),t_first,t_last,t_buffer_slx);
      // Native code writes through the buffer, so results reach slx only by this copy. The
      // position is reset so the bulk get starts at element 0 and fills the whole array.
      if (t_buffer_slx != null) { t_buffer_slx.position(0); t_buffer_slx.get(slx); }
    }

    private native void p_getslxslice(long task,int whichsol,int t_first,int t_last,DoubleBuffer slx)
    throws Error;

    /**
     * Reads snx for every variable. Unlike the slice form, a null array is rejected before any
     * allocation.
     */
    synchronized public void getsnx
        (soltype whichsol,
         double[] snx)
    throws Error
    {
      if (snx == null) throw new java.lang.NullPointerException("Argument snx must not be null");
      java.nio.DoubleBuffer t_buffer_snx = null;
      if (snx != null)
      {
        ByteBuffer t_b_snx = ByteBuffer.allocateDirect(8 * snx.length);
        t_b_snx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_snx = snx == null ? null : t_b_snx.asDoubleBuffer();
      }

      // The array must hold at least getnumvar() entries. Longer arrays are allowed, and the
      // copy-back below overwrites their full length.
      if (snx != null && snx.length < getnumvar()) throw new ArrayLengthException("getsnx","snx");
      p_getsnx(native_task,whichsol.getValue(),t_buffer_snx);
      if (t_buffer_snx != null) { t_buffer_snx.position(0); t_buffer_snx.get(snx); }
    }

    private native void p_getsnx(long task,int whichsol,DoubleBuffer snx)
    throws Error;

    /**
     * Same contract as getslxslice, but for snx.
     */
    synchronized public void getsnxslice
        (soltype whichsol,
         int     t_first,
         int     t_last,
         double[] snx)
    throws Error
    {
      java.nio.DoubleBuffer t_buffer_snx = null;
      if (snx != null)
      {
        ByteBuffer t_b_snx = ByteBuffer.allocateDirect(8 * snx.length);
        t_b_snx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_snx = snx == null ? null : t_b_snx.asDoubleBuffer();
      }

      if (snx != null && snx.length < (t_last) - (t_first)) throw new ArrayLengthException("getsnxslice","snx");
      p_getsnxslice(native_task,whichsol.getValue(),t_first,t_last,t_buffer_snx);
      if (t_buffer_snx != null) { t_buffer_snx.position(0); t_buffer_snx.get(snx); }
    }

    private native void p_getsnxslice(long task,int whichsol,int t_first,int t_last,DoubleBuffer snx)
    throws Error;

    /**
     * Out-parameter form. Only solsta[0] is written, and only when the array is non-null and
     * non-empty; otherwise the status is fetched and dropped.
     */
    synchronized public void getsolsta
        (soltype whichsol,
         solsta[] solsta)
    throws Error
    {
      // A single 4-byte int slot receives the status code from native code.
      ByteBuffer isolsta_b = ByteBuffer.allocateDirect(4);
      isolsta_b.order(ByteOrder.LITTLE_ENDIAN);
      IntBuffer isolsta = isolsta_b.asIntBuffer();
      p_getsolsta(native_task,whichsol.getValue(),isolsta);
      if (solsta != null && solsta.length > 0) solsta[0] = privelix.solsta.fromValue(isolsta.get(0));
    }

    private native void p_getsolsta(long task,int whichsol,IntBuffer solsta)
    throws Error;

    /**
     * Returning form of getsolsta. The buffer is fresh, so the relative get() reads index 0.
     */
    synchronized public solsta getsolsta
        (soltype whichsol)
    throws Error
    {
      ByteBuffer isolsta_b = ByteBuffer.allocateDirect(4);
      isolsta_b.order(ByteOrder.LITTLE_ENDIAN);
      IntBuffer isolsta = isolsta_b.asIntBuffer();
      p_getsolsta(native_task,whichsol.getValue(),isolsta);
      return solsta.fromValue(isolsta.get());
    }

    /**
     * Fetches a full solution. Every array argument is optional: a null array is passed to native
     * code as a null buffer and left unchanged. Status codes come back as raw ints and are mapped
     * to enums after the call.
     */
    synchronized public void getsolution
        (soltype whichsol,
         prosta[] prosta,
         solsta[] solsta,
         stakey[] skc,
         stakey[] skx,
         stakey[] skn,
         double[] xc,
         double[] xx,
         double[] y,
         double[] slc,
         double[] suc,
         double[] slx,
         double[] sux,
         double[] snx)
    throws Error
    {
      ByteBuffer iprosta_b = ByteBuffer.allocateDirect(4);
      iprosta_b.order(ByteOrder.LITTLE_ENDIAN);
      IntBuffer iprosta = iprosta_b.asIntBuffer();
      ByteBuffer isolsta_b = ByteBuffer.allocateDirect(4);
      isolsta_b.order(ByteOrder.LITTLE_ENDIAN);
      IntBuffer isolsta = isolsta_b.asIntBuffer();
      java.nio.IntBuffer t_buffer_skc = null;
      if (skc != null)
      {
        ByteBuffer t_b_skc = ByteBuffer.allocateDirect(4 * skc.length);
        t_b_skc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_skc = t_b_skc.asIntBuffer();
      }

      java.nio.IntBuffer t_buffer_skx = null;
      if (skx != null)
      {
        ByteBuffer t_b_skx = ByteBuffer.allocateDirect(4 * skx.length);
        t_b_skx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_skx = t_b_skx.asIntBuffer();
      }

      java.nio.IntBuffer t_buffer_skn = null;
      if (skn != null)
      {
        ByteBuffer t_b_skn = ByteBuffer.allocateDirect(4 * skn.length);
        t_b_skn.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_skn = t_b_skn.asIntBuffer();
      }

      java.nio.DoubleBuffer t_buffer_xc = null;
      if (xc != null)
      {
        ByteBuffer t_b_xc = ByteBuffer.allocateDirect(8 * xc.length);
        t_b_xc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_xc = xc == null ? null : t_b_xc.asDoubleBuffer();
      }

      java.nio.DoubleBuffer t_buffer_xx = null;
      if (xx != null)
      {
        ByteBuffer t_b_xx = ByteBuffer.allocateDirect(8 * xx.length);
        t_b_xx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_xx = xx == null ? null : t_b_xx.asDoubleBuffer();
      }

      java.nio.DoubleBuffer t_buffer_y = null;
      if (y != null)
      {
        ByteBuffer t_b_y = ByteBuffer.allocateDirect(8 * y.length);
        t_b_y.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_y = y == null ? null : t_b_y.asDoubleBuffer();
      }

      java.nio.DoubleBuffer t_buffer_slc = null;
      if (slc != null)
      {
        ByteBuffer t_b_slc = ByteBuffer.allocateDirect(8 * slc.length);
        t_b_slc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_slc = slc == null ? null : t_b_slc.asDoubleBuffer();
      }

      java.nio.DoubleBuffer t_buffer_suc = null;
      if (suc != null)
      {
        ByteBuffer t_b_suc = ByteBuffer.allocateDirect(8 * suc.length);
        t_b_suc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_suc = suc == null ? null : t_b_suc.asDoubleBuffer();
      }

      java.nio.DoubleBuffer t_buffer_slx = null;
      if (slx != null)
      {
        ByteBuffer t_b_slx = ByteBuffer.allocateDirect(8 * slx.length);
        t_b_slx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_slx = slx == null ? null : t_b_slx.asDoubleBuffer();
      }

      java.nio.DoubleBuffer t_buffer_sux = null;
      if (sux != null)
      {
        ByteBuffer t_b_sux = ByteBuffer.allocateDirect(8 * sux.length);
        t_b_sux.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_sux = sux == null ? null : t_b_sux.asDoubleBuffer();
      }

      java.nio.DoubleBuffer t_buffer_snx = null;
      if (snx != null)
      {
        ByteBuffer t_b_snx = ByteBuffer.allocateDirect(8 * snx.length);
        t_b_snx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_snx = snx == null ? null : t_b_snx.asDoubleBuffer();
      }

      // Length rules: constraint arrays need getnumcon() entries, variable arrays need
      // getnumvar(), and skn needs getnumcone(). All checks finish before the native call, so a
      // short array causes no partial writes.
      if (skc != null && skc.length < getnumcon()) throw new ArrayLengthException("getsolution","skc");
      if (skx != null && skx.length < getnumvar()) throw new ArrayLengthException("getsolution","skx");
      if (skn != null && skn.length < getnumcone()) throw new ArrayLengthException("getsolution","skn");
      if (xc != null && xc.length < getnumcon()) throw new ArrayLengthException("getsolution","xc");
      if (xx != null && xx.length < getnumvar()) throw new ArrayLengthException("getsolution","xx");
      if (y != null && y.length < getnumcon()) throw new ArrayLengthException("getsolution","y");
      if (slc != null && slc.length < getnumcon()) throw new ArrayLengthException("getsolution","slc");
      if (suc != null && suc.length < getnumcon()) throw new ArrayLengthException("getsolution","suc");
      if (slx != null && slx.length < getnumvar()) throw new ArrayLengthException("getsolution","slx");
      if (sux != null && sux.length < getnumvar()) throw new ArrayLengthException("getsolution","sux");
      if (snx != null && snx.length < getnumvar()) throw new ArrayLengthException("getsolution","snx");
      p_getsolution(native_task,whichsol.getValue(),iprosta,isolsta,t_buffer_skc,t_buffer_skx,t_buffer_skn,t_buffer_xc,t_buffer_xx,t_buffer_y,t_buffer_slc,t_buffer_suc,t_buffer_slx,t_buffer_sux,t_buffer_snx);
      // Each int code is turned into a stakey one element at a time across the whole array length,
      // not just the required count.
      if (t_buffer_skc != null) { t_buffer_skc.position(0);for (int t_j=0;t_j<skc.length;++t_j) skc[t_j] = stakey.fromValue(t_buffer_skc.get()); }
      if (t_buffer_skx != null) { t_buffer_skx.position(0);for (int t_j=0;t_j<skx.length;++t_j) skx[t_j] = stakey.fromValue(t_buffer_skx.get()); }
      if (t_buffer_skn != null) { t_buffer_skn.position(0);for (int t_j=0;t_j<skn.length;++t_j) skn[t_j] = stakey.fromValue(t_buffer_skn.get()); }
      if (t_buffer_snx != null) { t_buffer_snx.position(0); t_buffer_snx.get(snx); }
      if (t_buffer_sux != null) { t_buffer_sux.position(0); t_buffer_sux.get(sux); }
      if (t_buffer_slx != null) { t_buffer_slx.position(0); t_buffer_slx.get(slx); }
      if (t_buffer_suc != null) { t_buffer_suc.position(0); t_buffer_suc.get(suc); }
      if (t_buffer_slc != null) { t_buffer_slc.position(0); t_buffer_slc.get(slc); }
      if (t_buffer_y != null) { t_buffer_y.position(0); t_buffer_y.get(y); }
      if (t_buffer_xx != null) { t_buffer_xx.position(0); t_buffer_xx.get(xx); }
      if (t_buffer_xc != null) { t_buffer_xc.position(0); t_buffer_xc.get(xc); }
      // The status slots are read last, after the native call has filled them, and are written
      // only into non-empty arrays.
      if (solsta != null && solsta.length > 0) solsta[0] = privelix.solsta.fromValue(isolsta.get(0));
      if (prosta != null && prosta.length > 0) prosta[0] = privelix.prosta.fromValue(iprosta.get(0));
    }

    private native void p_getsolution
        (long task,
         int whichsol,
         IntBuffer prosta,
         IntBuffer solsta,
         IntBuffer skc,
         IntBuffer skx,
         IntBuffer skn,
         DoubleBuffer xc,
         DoubleBuffer xx,
         DoubleBuffer y,
         DoubleBuffer slc,
         DoubleBuffer suc,
         DoubleBuffer slx,
         DoubleBuffer sux,
         DoubleBuffer snx)
    throws Error;

    /**
     * Each single-element array works as an in/out slot. Its current value is copied into the
     * buffer before the call and replaced by the native result afterwards. Null or empty arrays
     * still get a buffer, whose result is then dropped.
     */
    synchronized public void getsolutioninfo
        (soltype whichsol,
         double[] pobjval,
         double[] pviolcon,
         double[] pviolvar,
         double[] dobjval,
         double[] dviolcon,
         double[] dviolvar,
         double[] sviolcon,
         double[] sviolvar,
         double[] sviolbarvar,
         double[] sviolcones,
         double[] sviolitg)
    throws Error
    {
      ByteBuffer t_b_pobjval = ByteBuffer.allocateDirect(8);
      t_b_pobjval.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_pobjval = t_b_pobjval.asDoubleBuffer();
      // Seeds the slot with the caller's value, so whatever native code leaves unwritten keeps it.
      if (pobjval != null && pobjval.length > 0) t_buffer_pobjval.put(0,pobjval[0]);
      ByteBuffer t_b_pviolcon = ByteBuffer.allocateDirect(8);
      t_b_pviolcon.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_pviolcon = t_b_pviolcon.asDoubleBuffer();
      if (pviolcon != null && pviolcon.length > 0) t_buffer_pviolcon.put(0,pviolcon[0]);
      ByteBuffer t_b_pviolvar = ByteBuffer.allocateDirect(8);
      t_b_pviolvar.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_pviolvar = t_b_pviolvar.asDoubleBuffer();
      if (pviolvar != null && pviolvar.length > 0) t_buffer_pviolvar.put(0,pviolvar[0]);
      ByteBuffer t_b_dobjval = ByteBuffer.allocateDirect(8);
      t_b_dobjval.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_dobjval = t_b_dobjval.asDoubleBuffer();
      if (dobjval != null && dobjval.length > 0) t_buffer_dobjval.put(0,dobjval[0]);
      ByteBuffer t_b_dviolcon = ByteBuffer.allocateDirect(8);
      t_b_dviolcon.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_dviolcon = t_b_dviolcon.asDoubleBuffer();
      if (dviolcon != null && dviolcon.length > 0) t_buffer_dviolcon.put(0,dviolcon[0]);
      ByteBuffer t_b_dviolvar = ByteBuffer.allocateDirect(8);
      t_b_dviolvar.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_dviolvar = t_b_dviolvar.asDoubleBuffer();
      if (dviolvar != null && dviolvar.length > 0) t_buffer_dviolvar.put(0,dviolvar[0]);
      ByteBuffer t_b_sviolcon = ByteBuffer.allocateDirect(8);
      t_b_sviolcon.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_sviolcon = t_b_sviolcon.asDoubleBuffer();
      if (sviolcon != null && sviolcon.length > 0) t_buffer_sviolcon.put(0,sviolcon[0]);
      ByteBuffer t_b_sviolvar = ByteBuffer.allocateDirect(8);
      t_b_sviolvar.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_sviolvar = t_b_sviolvar.asDoubleBuffer();
      if (sviolvar != null && sviolvar.length > 0) t_buffer_sviolvar.put(0,sviolvar[0]);
      ByteBuffer t_b_sviolbarvar = ByteBuffer.allocateDirect(8);
      t_b_sviolbarvar.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_sviolbarvar = t_b_sviolbarvar.asDoubleBuffer();
      if (sviolbarvar != null && sviolbarvar.length > 0) t_buffer_sviolbarvar.put(0,sviolbarvar[0]);
      ByteBuffer t_b_sviolcones = ByteBuffer.allocateDirect(8);
      t_b_sviolcones.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_sviolcones = t_b_sviolcones.asDoubleBuffer();
      if (sviolcones != null && sviolcones.length > 0) t_buffer_sviolcones.put(0,sviolcones[0]);
      ByteBuffer t_b_sviolitg = ByteBuffer.allocateDirect(8);
      t_b_sviolitg.order(ByteOrder.LITTLE_ENDIAN);
      DoubleBuffer t_buffer_sviolitg = t_b_sviolitg.asDoubleBuffer();
      if (sviolitg != null && sviolitg.length > 0) t_buffer_sviolitg.put(0,sviolitg[0]);
      p_getsolutioninfo
      (native_task,
       whichsol.getValue(),
       t_buffer_pobjval,
       t_buffer_pviolcon,
       t_buffer_pviolvar,
       t_buffer_dobjval,
       t_buffer_dviolcon,
       t_buffer_dviolvar,
       t_buffer_sviolcon,
       t_buffer_sviolvar,
       t_buffer_sviolbarvar,
       t_buffer_sviolcones,
       t_buffer_sviolitg);
      if (sviolitg != null && sviolitg.length > 0) sviolitg[0] = t_buffer_sviolitg.get(0);
      if (sviolcones != null && sviolcones.length > 0) sviolcones[0] = t_buffer_sviolcones.get(0);
      if (sviolbarvar != null && sviolbarvar.length > 0) sviolbarvar[0] = t_buffer_sviolbarvar.get(0);
      if (sviolvar != null && sviolvar.length > 0) sviolvar[0] = t_buffer_sviolvar.get(0);
      if (sviolcon != null && sviolcon.length > 0) sviolcon[0] = t_buffer_sviolcon.get(0);
      if (dviolvar != null && dviolvar.length > 0) dviolvar[0] = t_buffer_dviolvar.get(0);
      if (dviolcon != null && dviolcon.length > 0) dviolcon[0] = t_buffer_dviolcon.get(0);
      if (dobjval != null && dobjval.length > 0) dobjval[0] = t_buffer_dobjval.get(0);
      if (pviolvar != null && pviolvar.length > 0) pviolvar[0] = t_buffer_pviolvar.get(0);
      if (pviolcon != null && pviolcon.length > 0) pviolcon[0] = t_buffer_pviolcon.get(0);
      if (pobjval != null && pobjval.length > 0) pobjval[0] = t_buffer_pobjval.get(0);
    }

    private native void p_getsolutioninfo(long task,int whichsol,DoubleBuffer pobjval,DoubleBuffer pviolcon,DoubleBuffer pviolvar,DoubleBuffer dobjval,DoubleBuffer dviolcon,DoubleBuffer dviolvar,DoubleBuffer sviolcon,DoubleBuffer sviolvar,DoubleBuffer sviolbarvar,DoubleBuffer sviolcones,DoubleBuffer sviolitg)
    throws Error;

    /**
     * Reads values for the item whichitem over first..last. The array needs at least last - first
     * entries.
     */
    synchronized public void getsolutionslice
        (soltype  whichsol,
         solitem  whichitem,
         int      first,
         int      last,
         double[] values)
    throws Error
    {
      java.nio.DoubleBuffer t_buffer_values = null;
      if (values != null)
      {
        ByteBuffer t_b_values = ByteBuffer.allocateDirect(8 * values.length);
        t_b_values.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_values = values == null ? null : t_b_values.asDoubleBuffer();
      }

      if (values != null && values.length < (last) - (first)) throw new ArrayLengthException("getsolutionslice","values");
      p_getsolutionslice(native_task,whichsol.getValue(),whichitem.getValue(),first,last,t_buffer_values);
      if (t_buffer_values != null) { t_buffer_values.position(0); t_buffer_values.get(values); }
    }

    private native void p_getsolutionslice(long task,int whichsol,int whichitem,int first,int last,DoubleBuffer values)
    throws Error;

    /**
     * Reads the triplets of a sparse symmetric matrix. The required length is queried first, so
     * the arrays are checked against the matrix's own size.
     */
    synchronized public void getsparsesymmat
        (long matrixIdx,
         int[] subi,
         int[] subj,
         double[] valij)
    throws Error
    {
      // Heap buffer used only to receive maxlen from p_getsymmatinfo. The other outputs are passed
      // as null, so only the length is requested.
      LongBuffer tmp_maxlen = LongBuffer.allocate(1);
      p_getsymmatinfo(native_task,matrixIdx,null,tmp_maxlen,null);
      long maxlen = tmp_maxlen.get(0);
      java.nio.IntBuffer t_buffer_subi = null;
      if (subi != null)
      {
        ByteBuffer t_b_subi = ByteBuffer.allocateDirect(4 * subi.length);
        t_b_subi.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_subi = subi == null ? null : t_b_subi.asIntBuffer();
      }

      java.nio.IntBuffer t_buffer_subj = null;
      if (subj != null)
      {
        ByteBuffer t_b_subj = ByteBuffer.allocateDirect(4 * subj.length);
        t_b_subj.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_subj = subj == null ? null : t_b_subj.asIntBuffer();
      }

      java.nio.DoubleBuffer t_buffer_valij = null;
      if (valij != null)
      {
        ByteBuffer t_b_valij = ByteBuffer.allocateDirect(8 * valij.length);
        t_b_valij.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_valij = valij == null ? null : t_b_valij.asDoubleBuffer();
      }

      // Each of subi, subj and valij must hold maxlen entries. maxlen is a long, so the comparison
      // widens the int length.
      if (subi != null && subi.length < maxlen) throw new ArrayLengthException("getsparsesymmat","subi");
      if (subj != null && subj.length < maxlen) throw new ArrayLengthException("getsparsesymmat","subj");
      if (valij != null && valij.length < maxlen) throw new ArrayLengthException("getsparsesymmat","valij");
      // maxlen is passed along so native code knows how many entries it may write.
      p_getsparsesymmat(native_task,matrixIdx,maxlen,t_buffer_subi,t_buffer_subj,t_buffer_valij);
      if (t_buffer_valij != null) { t_buffer_valij.position(0); t_buffer_valij.get(valij); }
      if (t_buffer_subj != null) { t_buffer_subj.position(0); t_buffer_subj.get(subj); }
      if (t_buffer_subi != null) { t_buffer_subi.position(0); t_buffer_subi.get(subi); }
    }

    private native void p_getsparsesymmat(long task,long matrixIdx,long maxlen,IntBuffer subi,IntBuffer subj,DoubleBuffer valij)
    throws Error;

    /**
     * Appends the string value of param to parvalue. If len is given, len[0] is sent in and
     * replaced by the length native code reports.
     */
    synchronized public void getstrparam
        (sparam param,
         int[] len,
         StringBuffer parvalue)
    throws Error
    {
      // Capacity is one more than the length from getstrparamlen. For a length of 5, bufsize is 6,
      // the byte buffer holds 7 bytes and 7 bytes are decoded.
      int bufsize = getstrparamlen(param) + 1;
      ByteBuffer ilen_b = ByteBuffer.allocateDirect(4);
      ilen_b.order(ByteOrder.LITTLE_ENDIAN);
      IntBuffer ilen = ilen_b.asIntBuffer();
      if (len != null && len.length > 0) ilen.put(0,len[0]);
      ByteBuffer b_parvalue = ByteBuffer.allocateDirect(bufsize + 1);
      p_getstrparam(native_task,param.getValue(),bufsize,ilen,b_parvalue);
      byte[] arr_parvalue = new byte[bufsize+1];
      // The buffer's position is still 0 after the native call, so this reads all bufsize + 1
      // bytes.
      b_parvalue.get(arr_parvalue);
      // The bytes are decoded as UTF-8. UTF-8 is always supported by the platform, so the catch is
      // never reached in practice.
      try { parvalue.append(new String(arr_parvalue,"UTF-8")); } catch (UnsupportedEncodingException e) {}
      if (len != null && len.length > 0) len[0] = ilen.get(0);
    }

    private native void p_getstrparam(long task,int param,int bufsize,IntBuffer len,ByteBuffer parvalue)
    throws Error;

    /**
     * Returning form of getstrparam, using the same buffer sizes and len handling. It returns null
     * only if decoding throws.
     */
    synchronized public String getstrparam
        (sparam param,
         int[] len)
    throws Error
    {
      int bufsize = getstrparamlen(param) + 1;
      ByteBuffer ilen_b = ByteBuffer.allocateDirect(4);
      ilen_b.order(ByteOrder.LITTLE_ENDIAN);
      IntBuffer ilen = ilen_b.asIntBuffer();
      if (len != null && len.length > 0) ilen.put(0,len[0]);
      ByteBuffer b_parvalue = ByteBuffer.allocateDirect(bufsize + 1);
      p_getstrparam(native_task,param.getValue(),bufsize,ilen,b_parvalue);
      byte[] arr_parvalue = new byte[bufsize+1];
      b_parvalue.get(arr_parvalue);
      String parvalue_str = null;
      try { parvalue_str = new String(arr_parvalue,"UTF-8"); } catch (UnsupportedEncodingException e) {}
      if (len != null && len.length > 0) len[0] = ilen.get(0);
      return parvalue_str;
    }

    /**
     * Reports the length of the string value of param in len[0]. A null or empty len still makes
     * the native call, but the result is dropped.
     */
    synchronized public void getstrparamlen
        (sparam param,
         int[] len)
    throws Error
    {
      ByteBuffer ilen_b = ByteBuffer.allocateDirect(4);
      ilen_b.order(ByteOrder.LITTLE_ENDIAN);
      IntBuffer ilen = ilen_b.asIntBuffer();
      if (len != null && len.length > 0) ilen.put(0,len[0]);
      p_getstrparamlen(native_task,param.getValue(),ilen);
      if (len != null && len.length > 0) len[0] = ilen.get(0);
    }


/**
 * Java side of a task held in native memory. Each public method copies its arguments into direct
 * little-endian buffers, calls the matching private p_ native method with native_task, and copies
 * the results back into the caller's arrays. The methods are synchronized, so native calls on one
 * Task run one at a time.
 */

  private native void p_getstrparamlen (long t, int param, IntBuffer len) throws Error;
  public synchronized  int  getstrparamlen (sparam param) throws Error {
    ByteBuffer b0;
    IntBuffer bp0;
    // The byte order is set before asIntBuffer because a view buffer keeps the byte order its
    // ByteBuffer had when the view was made. Setting it afterwards would not change the order the
    // view uses.
    b0 = ByteBuffer.allocateDirect(1*4);  b0.order(ByteOrder.LITTLE_ENDIAN);
    bp0 = b0.asIntBuffer();
    p_getstrparamlen(native_task, param.getValue(), bp0);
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
    if (dim != null  && (0) < dim.length) bp0.put(0,dim[0]);
    b1 = ByteBuffer.allocateDirect(1*8);  b1.order(ByteOrder.LITTLE_ENDIAN);
    bp1 = b1.asLongBuffer();
    if (nz != null  && (0) < nz.length) bp1.put(0,nz[0]);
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
    if (buflen != null  && (0) < buflen.length) bp0.put(0,buflen[0]);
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
    if (bl != null  && (0) < bl.length) bp1.put(0,bl[0]);
    b2 = ByteBuffer.allocateDirect(1*8);  b2.order(ByteOrder.LITTLE_ENDIAN);
    bp2 = b2.asDoubleBuffer();
    if (bu != null  && (0) < bu.length) bp2.put(0,bu[0]);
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
    if (asgn != null  && (0) < asgn.length) bp1.put(0,asgn[0]);
    b2 = ByteBuffer.allocateDirect(1*4);  b2.order(ByteOrder.LITTLE_ENDIAN);
    bp2 = b2.asIntBuffer();
    if (index != null  && (0) < index.length) bp2.put(0,index[0]);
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
    if (asgn != null  && (0) < asgn.length) bp1.put(0,asgn[0]);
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
    if (len != null  && (0) < len.length) bp0.put(0,len[0]);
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


/**
 * Every public method is synchronized on the instance, so calls on one Task run one at a time.
 * Each one passes native_task as the first argument of its native call.
 */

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

/**
 * Every public method here copies Java arrays into little-endian direct buffers and passes them,
 * together with native_task, to a native method. Result arrays are copied back from their buffers
 * afterward. The methods are synchronized, so calls on one Task run one at a time.
 */

  /**
   * Any of the four weight buffers may be null, because primalrepair passes null for a null weight
   * array.
   */
  private native void p_primalrepair(
    long primrep_task,
    DoubleBuffer primrep_wlc,
    DoubleBuffer primrep_wuc,
    DoubleBuffer primrep_wlx,
    DoubleBuffer primrep_wux
  ) throws Error;

  /**
   * 
   * Attempts to repair a primal infeasible optimization problem
   * by adjusting the bounds on the constraints and variables.
   * 
   * @param wlc Weights associated with relaxing lower bound on the constraints. May be null.
   * @param wuc Weights associated with relaxing upper bound on the constraints. May be null.
   * @param wlx Weights associated with relaxing lower bound on the variables. May be null.
   * @param wux Weights associated with relaxing upper bound on the variables. May be null.
   * 
   */
  public synchronized void primalrepair(
    double[] wlc,
    double[] wuc,
    double[] wlx,
    double[] wux
  ) throws Error


  {
    DoubleBuffer buf_primrep_wlc = null;


    if (wlc != null)
    {
      // The size is in bytes, 8 per double, so 3 weights take 24 bytes. For lengths above
      // 268435455 the product overflows int, and allocateDirect throws IllegalArgumentException
      // before any length check below runs.
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wlc.length);
      // The byte order must be set on _bb before asDoubleBuffer is called, because the view takes
      // the order the byte buffer has at that moment. Every buffer in this class is made
      // little-endian the same way.
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wlc = wlc == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wlc != null)
    {
      buf_primrep_wlc.position(0);
      buf_primrep_wlc.put(wlc);
    }


    DoubleBuffer buf_primrep_wuc = null;


    if (wuc != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wuc.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wuc = wuc == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wuc != null)
    {
      buf_primrep_wuc.position(0);
      buf_primrep_wuc.put(wuc);
    }


    DoubleBuffer buf_primrep_wlx = null;


    if (wlx != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wlx.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wlx = wlx == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wlx != null)
    {
      buf_primrep_wlx.position(0);
      buf_primrep_wlx.put(wlx);
    }


    DoubleBuffer buf_primrep_wux = null;


    if (wux != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*wux.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primrep_wux = wux == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_primrep_wux != null)
    {
      buf_primrep_wux.position(0);
      buf_primrep_wux.put(wux);
    }



    // The weights are copied into direct buffers before these checks, so a short array is refused
    // only after its buffer is allocated. Only arrays shorter than the constraint or variable
    // count are refused. A longer array passes, and its whole buffer goes to the native call. A
    // null array skips both the copy and the check and reaches the native call as null.
    if (wlc != null && wlc.length < getnumcon())
    {
      throw new ArrayLengthException("primalrepair","wlc");
    }

    if (wuc != null && wuc.length < getnumcon())
    {
      throw new ArrayLengthException("primalrepair","wuc");
    }

    if (wlx != null && wlx.length < getnumvar())
    {
      throw new ArrayLengthException("primalrepair","wlx");
    }

    if (wux != null && wux.length < getnumvar())
    {
      throw new ArrayLengthException("primalrepair","wux");
    }
    // The native call receives the buffers, not the arrays, so later changes to the weight arrays
    // do not reach it.
    p_primalrepair
    (
    native_task,
      buf_primrep_wlc,
      buf_primrep_wuc,
      buf_primrep_wlx,
      buf_primrep_wux
    );

  }

  private native void p_primalsensitivity(
    long primsen_task,
    int primsen_numi,
    IntBuffer primsen_subi,
    IntBuffer primsen_marki,
    int primsen_numj,
    IntBuffer primsen_subj,
    IntBuffer primsen_markj,
    DoubleBuffer primsen_leftpricei,
    DoubleBuffer primsen_rightpricei,
    DoubleBuffer primsen_leftrangei,
    DoubleBuffer primsen_rightrangei,
    DoubleBuffer primsen_leftpricej,
    DoubleBuffer primsen_rightpricej,
    DoubleBuffer primsen_leftrangej,
    DoubleBuffer primsen_rightrangej
  ) throws Error;

  /**
   * 
   * Perform sensitivity analysis on the upper and lower bounds of
   * constraints and variables.
   * 
   * 
   * @param subi Indexes of constraints to analyze.
   * @param marki `mark`: L='Left', R='Right'.
   * @param subj Indexes of variables to analyze.
   * @param markj `mark`: L='Left', R='Right'.
   * @param leftpricei Left derivative `[privelix.iparam.sensitivity_type]` of the objective w.r.t. the perturbation.
   * @param rightpricei Right derivative `[privelix.iparam.sensitivity_type]` of the objective w.r.t. the perturbation.
   * @param leftrangei Left end of the interval for which the basis is stable `[privelix.iparam.sensitivity_type]`.
   * @param rightrangei Right end of the interval for which the basis is stable `[privelix.iparam.sensitivity_type]`.
   * @param leftpricej Left derivative `[privelix.iparam.sensitivity_type]` of the objective w.r.t. the perturbation.
   * @param rightpricej Right derivative `[privelix.iparam.sensitivity_type]` of the objective w.r.t. the perturbation.
   * @param leftrangej Left end of the interval for which the basis is stable `[privelix.iparam.sensitivity_type]`.
   * @param rightrangej Right end of the interval for which the basis is stable `[privelix.iparam.sensitivity_type]`.
   * 
   */
  public synchronized void primalsensitivity(
    int[] subi,
    mark[] marki,
    int[] subj,
    mark[] markj,
    double[] leftpricei,
    double[] rightpricei,
    double[] leftrangei,
    double[] rightrangei,
    double[] leftpricej,
    double[] rightpricej,
    double[] leftrangej,
    double[] rightrangej
  ) throws Error


  {
    // numi is taken from subi, and marki must have the same length. For example, subi {4, 7} with
    // two marks gives numi 2. If both are null, numi is 0 and this check passes, but the null test
    // on subi below then throws.
    int numi_tmp = (subi == null ? 0 : subi.length );


    if (numi_tmp != (marki == null ? 0 : marki.length) )
    {
      throw new ArrayLengthException("primalsensitivity","numi");
    }
    final int primsen_numi = numi_tmp;


    if (subi == null) throw new NullPointerException("Argument subi must not be null");
    IntBuffer buf_primsen_subi = null;


    if (subi != null)
    {
      // Ints take 4 bytes each, so two indexes take 8 bytes.
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subi.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_subi = subi == null ? null : _bb.asIntBuffer();
    }


    if (buf_primsen_subi != null)
    {
      buf_primsen_subi.position(0);
      buf_primsen_subi.put(subi);
    }


    // A null marki gets this far only when subi is empty, because any other subi length already
    // fails the count check above.
    if (marki == null) throw new NullPointerException("Argument marki must not be null");
    IntBuffer buf_primsen_marki = null;


    if (marki != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*marki.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_marki = _bb.asIntBuffer();
    }


    if (buf_primsen_marki != null)
    {
      buf_primsen_marki.position(0);
      // Each mark is stored as the int from getValue, so a null element in marki throws
      // NullPointerException here.
      for (int _tmpidx_marki = 0; _tmpidx_marki < marki.length; ++_tmpidx_marki)
          buf_primsen_marki.put(marki[_tmpidx_marki].getValue());
    }


    int numj_tmp = (subj == null ? 0 : subj.length );


    // subj and markj follow the same rule: they must have equal lengths, and that length becomes
    // numj.
    if (numj_tmp != (markj == null ? 0 : markj.length) )
    {
      throw new ArrayLengthException("primalsensitivity","numj");
    }
    final int primsen_numj = numj_tmp;


    if (subj == null) throw new NullPointerException("Argument subj must not be null");
    IntBuffer buf_primsen_subj = null;


    if (subj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_subj = subj == null ? null : _bb.asIntBuffer();
    }


    if (buf_primsen_subj != null)
    {
      buf_primsen_subj.position(0);
      buf_primsen_subj.put(subj);
    }


    if (markj == null) throw new NullPointerException("Argument markj must not be null");
    IntBuffer buf_primsen_markj = null;


    if (markj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*markj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_markj = _bb.asIntBuffer();
    }


    if (buf_primsen_markj != null)
    {
      buf_primsen_markj.position(0);
      for (int _tmpidx_markj = 0; _tmpidx_markj < markj.length; ++_tmpidx_markj)
          buf_primsen_markj.put(markj[_tmpidx_markj].getValue());
    }


    // The eight result buffers are only allocated, not filled. A new direct buffer starts as
    // zeros, and the native call writes into it. A null result array stays null and is neither
    // passed as memory nor copied back.
    DoubleBuffer buf_primsen_leftpricei = null;


    if (leftpricei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftpricei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftpricei = leftpricei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightpricei = null;


    if (rightpricei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightpricei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightpricei = rightpricei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_leftrangei = null;


    if (leftrangei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftrangei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftrangei = leftrangei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightrangei = null;


    if (rightrangei != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightrangei.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightrangei = rightrangei == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_leftpricej = null;


    if (leftpricej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftpricej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftpricej = leftpricej == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightpricej = null;


    if (rightpricej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightpricej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightpricej = rightpricej == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_leftrangej = null;


    if (leftrangej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*leftrangej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_leftrangej = leftrangej == null ? null : _bb.asDoubleBuffer();
    }


    DoubleBuffer buf_primsen_rightrangej = null;


    if (rightrangej != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*rightrangej.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_primsen_rightrangej = rightrangej == null ? null : _bb.asDoubleBuffer();
    }



    // A result array must hold at least numi entries, or numj for the j arrays. A longer array is
    // accepted, and its buffer covers the array's full length.
    if (leftpricei != null && leftpricei.length < primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","leftpricei");
    }

    if (rightpricei != null && rightpricei.length < primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","rightpricei");
    }

    if (leftrangei != null && leftrangei.length < primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","leftrangei");
    }

    if (rightrangei != null && rightrangei.length < primsen_numi)
    {
      throw new ArrayLengthException("primalsensitivity","rightrangei");
    }

    if (leftpricej != null && leftpricej.length < primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","leftpricej");
    }

    if (rightpricej != null && rightpricej.length < primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","rightpricej");
    }

    if (leftrangej != null && leftrangej.length < primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","leftrangej");
    }

    if (rightrangej != null && rightrangej.length < primsen_numj)
    {
      throw new ArrayLengthException("primalsensitivity","rightrangej");
    }
    p_primalsensitivity
    (
    native_task,
      primsen_numi,
      buf_primsen_subi,
      buf_primsen_marki,
      primsen_numj,
      buf_primsen_subj,
      buf_primsen_markj,
      buf_primsen_leftpricei,
      buf_primsen_rightpricei,
      buf_primsen_leftrangei,
      buf_primsen_rightrangei,
      buf_primsen_leftpricej,
      buf_primsen_rightpricej,
      buf_primsen_leftrangej,
      buf_primsen_rightrangej
    );

    // Results are copied back only after the native call returns. get fills the whole array
    // because each buffer was sized from that same array. If the native call throws, no result
    // array is changed.
    if (buf_primsen_rightrangej != null)
    {
      buf_primsen_rightrangej.position(0);
      buf_primsen_rightrangej.get(rightrangej);
    }

    if (buf_primsen_leftrangej != null)
    {
      buf_primsen_leftrangej.position(0);
      buf_primsen_leftrangej.get(leftrangej);
    }

    if (buf_primsen_rightpricej != null)
    {
      buf_primsen_rightpricej.position(0);
      buf_primsen_rightpricej.get(rightpricej);
    }

    if (buf_primsen_leftpricej != null)
    {
      buf_primsen_leftpricej.position(0);
      buf_primsen_leftpricej.get(leftpricej);
    }

    if (buf_primsen_rightrangei != null)
    {
      buf_primsen_rightrangei.position(0);
      buf_primsen_rightrangei.get(rightrangei);
    }

    if (buf_primsen_leftrangei != null)
    {
      buf_primsen_leftrangei.position(0);
      buf_primsen_leftrangei.get(leftrangei);
    }

    if (buf_primsen_rightpricei != null)
    {
      buf_primsen_rightpricei.position(0);
      buf_primsen_rightpricei.get(rightpricei);
    }

    if (buf_primsen_leftpricei != null)
    {
      buf_primsen_leftpricei.position(0);
      buf_primsen_leftpricei.get(leftpricei);
    }

  }

  private native void p_putacol(
    long task_,
    int j_,
    int nzj_,
    IntBuffer subj_,
    DoubleBuffer valj_
  ) throws Error;

  /**
   * 
   * Replaces all coefficients in one column of :math:`\tilde A`.
   * 
   * @param j Column index.
   * @param subj Column subscripts.
   * @param valj Column coefficients.
   * 
   */
  public synchronized void putacol(int j,
                      int[] subj,
                      double[] valj) throws Error {
    // nzj comes from subj, and valj must match it. For example, subj {0, 2} with valj {1.5, -1.0}
    // gives nzj 2. The error names the count, nzj, rather than either array.
    int nzj_tmp = (subj == null ? 0 : subj.length );


    if (nzj_tmp != (valj == null ? 0 : valj.length) )
    {
      throw new ArrayLengthException("putacol","nzj");
    }
    final int nzj = nzj_tmp;


    if (subj == null) throw new NullPointerException("Argument subj must not be null");
    IntBuffer buf_subj = null;


    if (subj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_subj = subj == null ? null : _bb.asIntBuffer();
    }


    if (buf_subj != null)
    {
      buf_subj.position(0);
      buf_subj.put(subj);
    }


    // A null valj gets this far only when subj is empty, because otherwise the count check above
    // throws first.
    if (valj == null) throw new NullPointerException("Argument valj must not be null");
    DoubleBuffer buf_valj = null;


    if (valj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*valj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_valj = valj == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_valj != null)
    {
      buf_valj.position(0);
      buf_valj.put(valj);
    }


    // The column index j is passed through without a check here.
    p_putacol(native_task, j, nzj, buf_subj, buf_valj);

  }

  private native void p_putacollist(
    long task_,
    int num_,
    IntBuffer sub_,
    IntBuffer ptrb_,
    IntBuffer ptre_,
    IntBuffer asub_,
    DoubleBuffer aval_
  ) throws Error;

  public synchronized void putacollist(
    int[] sub,
    int[] ptrb,
    int[] ptre,
    int[] asub,
    double[] aval
  ) throws Error


  {
    // num comes from sub, and ptrb and ptre must both have that length. Here asub and aval are
    // compared neither with num nor with each other.
    int num_tmp = (sub == null ? 0 : sub.length )
    ;

    if (num_tmp != (ptrb == null ? 0 : ptrb.length)  )
    {
      throw new ArrayLengthException("putacollist","num");
    }
    if (num_tmp != (ptre == null ? 0 : ptre.length)  )
    {
      throw new ArrayLengthException("putacollist","num");
    }
    final int num = num_tmp;


    if (sub == null) throw new NullPointerException("Argument sub must not be null");
    IntBuffer buf_sub = null;


    if (sub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*sub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_sub = sub == null ? null : _bb.asIntBuffer();
    }


    if (buf_sub != null)
    {
      buf_sub.position(0);
      buf_sub.put(sub);
    }


    if (ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
    IntBuffer buf_ptrb = null;


    if (ptrb != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptrb.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptrb = ptrb == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptrb != null)
    {
      buf_ptrb.position(0);
      buf_ptrb.put(ptrb);
    }


    if (ptre == null) throw new NullPointerException("Argument ptre must not be null");
    IntBuffer buf_ptre = null;


    if (ptre != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptre.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptre = ptre == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptre != null)
    {
      buf_ptre.position(0);
      buf_ptre.put(ptre);
    }


    if (asub == null) throw new NullPointerException("Argument asub must not be null");
    IntBuffer buf_asub = null;


    if (asub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*asub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_asub = asub == null ? null : _bb.asIntBuffer();
    }


    if (buf_asub != null)
    {
      buf_asub.position(0);
      buf_asub.put(asub);
    }


    if (aval == null) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer buf_aval = null;


    if (aval != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*aval.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_aval = aval == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_aval != null)
    {
      buf_aval.position(0);
      buf_aval.put(aval);
    }


    p_putacollist(native_task, num, buf_sub, buf_ptrb, buf_ptre, buf_asub, buf_aval);

  }

  private native void p_putacolslice(
    long task_,
    int first_,
    int last_,
    IntBuffer ptrb_,
    IntBuffer ptre_,
    IntBuffer asub_,
    DoubleBuffer aval_
  ) throws Error;

  /**
   * This overload checks no lengths. first and last go through as given, and each array only has
   * to be non-null.
   */
  public synchronized void putacolslice(
    int first,
    int last,
    int[] ptrb,
    int[] ptre,
    int[] asub,
    double[] aval
  ) throws Error


  {
    if (ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
    IntBuffer buf_ptrb = null;


    if (ptrb != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptrb.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptrb = ptrb == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptrb != null)
    {
      buf_ptrb.position(0);
      buf_ptrb.put(ptrb);
    }


    if (ptre == null) throw new NullPointerException("Argument ptre must not be null");
    IntBuffer buf_ptre = null;


    if (ptre != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*ptre.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptre = ptre == null ? null : _bb.asIntBuffer();
    }


    if (buf_ptre != null)
    {
      buf_ptre.position(0);
      buf_ptre.put(ptre);
    }


    if (asub == null) throw new NullPointerException("Argument asub must not be null");
    IntBuffer buf_asub = null;


    if (asub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*asub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_asub = asub == null ? null : _bb.asIntBuffer();
    }


    if (buf_asub != null)
    {
      buf_asub.position(0);
      buf_asub.put(asub);
    }


    if (aval == null) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer buf_aval = null;


    if (aval != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*aval.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_aval = aval == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_aval != null)
    {
      buf_aval.position(0);
      buf_aval.put(aval);
    }


    p_putacolslice(native_task, first, last, buf_ptrb, buf_ptre, buf_asub, buf_aval);

  }

  private native void p_putacolslice64(
    long task_,
    int first_,
    int last_,
    LongBuffer ptrb_,
    LongBuffer ptre_,
    IntBuffer asub_,
    DoubleBuffer aval_
  ) throws Error;

  /**
   * This overload works like the int one, except that ptrb and ptre are longs and take 8 bytes per
   * entry. asub stays int and aval stays double, and it calls p_putacolslice64.
   */
  public synchronized void putacolslice(
    int first,
    int last,
    long[] ptrb,
    long[] ptre,
    int[] asub,
    double[] aval
  ) throws Error


  {
    if (ptrb == null) throw new NullPointerException("Argument ptrb must not be null");
    LongBuffer buf_ptrb = null;


    if (ptrb != null)
    {
      // Longs take 8 bytes each, so 4 entries take 32 bytes.
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*ptrb.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptrb = ptrb == null ? null : _bb.asLongBuffer();
    }


    if (buf_ptrb != null)
    {
      buf_ptrb.position(0);
      buf_ptrb.put(ptrb);
    }


    if (ptre == null) throw new NullPointerException("Argument ptre must not be null");
    LongBuffer buf_ptre = null;


    if (ptre != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*ptre.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_ptre = ptre == null ? null : _bb.asLongBuffer();
    }


    if (buf_ptre != null)
    {
      buf_ptre.position(0);
      buf_ptre.put(ptre);
    }


    if (asub == null) throw new NullPointerException("Argument asub must not be null");
    IntBuffer buf_asub = null;


    if (asub != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*asub.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_asub = asub == null ? null : _bb.asIntBuffer();
    }


    if (buf_asub != null)
    {
      buf_asub.position(0);
      buf_asub.put(asub);
    }


    if (aval == null) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer buf_aval = null;


    if (aval != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*aval.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_aval = aval == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_aval != null)
    {
      buf_aval.position(0);
      buf_aval.put(aval);
    }


    p_putacolslice64(native_task, first, last, buf_ptrb, buf_ptre, buf_asub, buf_aval);

  }

  private native void p_putaij(
    long task_,
    int i_,
    int j_,
    double alpha_
  ) throws Error;

  /**
   * 
   * Changes a single value in the linear coefficient matrix.
   * 
   * @param i Constraint index.
   * @param j Variable index.
   * @param alpha New coefficient.
   * 
   */
  public synchronized void putaij(
    int i,
    int j,
    double alpha
  ) throws Error


  {
    // The single coefficient is passed straight through, and i and j are not checked here.
    p_putaij(native_task,i,j,alpha);

  }

  private native void p_putaijlist64(
    long task_,
    long num_,
    IntBuffer subi_,
    IntBuffer subj_,
    DoubleBuffer valij_
  ) throws Error;

  /**
   * 
   * Changes one or more entries in the constraint matrix.
   * 
   * @param subi Constraint subscripts.
   * @param subj Variable subscripts.
   * @param valij Changes in constraint coefficients.
   * 
   */
  public synchronized void putaijlist(
    int[] subi,
    int[] subj,
    double[] valij
  ) throws Error


  {
    // The count is kept as a long to match the num parameter of p_putaijlist64, although array
    // lengths are ints. The length errors name the native routine, putaijlist64.
    long num_tmp = (long) (subi == null ? 0 : subi.length )
    ;

    if (num_tmp != (long) (subj == null ? 0 : subj.length)  )
    {
      throw new ArrayLengthException("putaijlist64","num");
    }
    if (num_tmp != (long) (valij == null ? 0 : valij.length)  )
    {
      throw new ArrayLengthException("putaijlist64","num");
    }
    final long num = num_tmp;


    if (subi == null) throw new NullPointerException("Argument subi must not be null");
    IntBuffer buf_subi = null;


    if (subi != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subi.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_subi = subi == null ? null : _bb.asIntBuffer();
    }


    if (buf_subi != null)
    {
      buf_subi.position(0);
      buf_subi.put(subi);
    }


    if (subj == null) throw new NullPointerException("Argument subj must not be null");
    IntBuffer buf_subj = null;


    if (subj != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(4*subj.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_subj = subj == null ? null : _bb.asIntBuffer();
    }


    if (buf_subj != null)
    {
      buf_subj.position(0);
      buf_subj.put(subj);
    }


    // A null valij gets this far only when subi and subj are both empty, because any other length
    // mismatch throws above.
    if (valij == null) throw new NullPointerException("Argument valij must not be null");
    DoubleBuffer buf_valij = null;


    if (valij != null)
    {
      ByteBuffer _bb = ByteBuffer.allocateDirect(8*valij.length);
      _bb.order(ByteOrder.LITTLE_ENDIAN);
      buf_valij = valij == null ? null : _bb.asDoubleBuffer();
    }


    if (buf_valij != null)
    {
      buf_valij.position(0);
      buf_valij.put(valij);
    }


    p_putaijlist64(native_task, num, buf_subi, buf_subj, buf_valij);

  }


/**
 * Every public method here copies its Java arrays into fresh direct little-endian buffers and
 * passes them with native_task to a private native method. The methods are synchronized, so calls
 * on one Task instance never overlap.
 */

  /**
   * 
   * Replaces all the items in one row of the linear coefficient matrix (A)
   * with a sparse set of values.
   *  
   * @param i Row index.
   * @param sub Sparsity pattern.
   * @param val Values in added columns of constraints.
   */
  public synchronized void putarow
    (int i, int[] sub, double[] val)
  throws privelix.Error
  {
    // nzi is the number of entries in sub, and val must have the same count. A sub of 3 with a val
    // of 2 throws ArrayLengthException("putarow", "nzi").
    int nzi = (sub == null) ? 0 : (sub.length);
    // The length check runs before the null checks. A null sub with a non-empty val fails with
    // ArrayLengthException. A null sub with an empty val passes the check (0 == 0) and then fails
    // with NullPointerException.
    if (nzi != ((val == null) ? 0 : (val.length)))
      throw new privelix.ArrayLengthException("putarow","nzi");
    if ( sub == null ) throw new NullPointerException("Argument subi must not be null");
    IntBuffer subBuf = null;
    if ( sub != null )
    {
      ByteBuffer bbsub = ByteBuffer.allocateDirect((sub.length)*4);
      // The order has to be set before asIntBuffer, because a view buffer keeps the byte order its
      // byte buffer had when the view was made. The ints therefore reach the native call as 4-byte
      // little-endian values, so a sub of 3 entries takes 12 bytes.
      bbsub.order(ByteOrder.LITTLE_ENDIAN);
      subBuf = (sub == null) ? null : bbsub.asIntBuffer();
    }
    if( subBuf != null )
    {
      subBuf.position(0);subBuf.put(sub);
    }
    if ( val == null ) throw new NullPointerException("Argument vali must not be null");
    DoubleBuffer valBuf = null;
    if ( val != null )
    {
      // Doubles take 8 bytes each, so 3 values need a 24-byte buffer.
      ByteBuffer bbval = ByteBuffer.allocateDirect((val.length)*8);
      bbval.order(ByteOrder.LITTLE_ENDIAN);
      valBuf = (val == null) ? null : bbval.asDoubleBuffer();
    }
    if( valBuf != null )
    {
      valBuf.position(0);valBuf.put(val);
    }
    p_putarow
      (native_task,i, nzi, subBuf, valBuf);

  }

  /**
   * Receives the row index, the entry count and the two filled direct buffers.
   */
  private native void p_putarow
    (long native_task_,int i_,int nzi_,IntBuffer sub_,DoubleBuffer val_)
    throws privelix.Error;

  /**
  @param sub List of constraint indexes.
  @param ptrb Pointer to the first element in each constraint row.
  @param ptre Pointer to the last element plus one in each constraint row.
  @param asub Problem structure.
  @param aval Problem coefficients.

Replaces all the items in a list of rows of the constraint matrix (A) with a sparse set of values.
 */
  public synchronized void putarowlist
    (int[] sub, int[] ptrb, int[] ptre, int[] asub, double[] aval)
  throws privelix.Error
  {
    // num comes from sub, and ptrb and ptre must match it exactly. asub and aval are not checked
    // against each other or against num here. For example, sub = {3, 5} requires two-entry ptrb
    // and ptre.
    int num = (sub == null) ? 0 : (sub.length);
    if (num != ((ptrb == null) ? 0 : (ptrb.length)))
      throw new privelix.ArrayLengthException("putarowlist","num");
    if (num != ((ptre == null) ? 0 : (ptre.length)))
      throw new privelix.ArrayLengthException("putarowlist","num");
    if ( sub == null ) throw new NullPointerException("Argument sub must not be null");
    IntBuffer subBuf = null;
    if ( sub != null )
    {
      ByteBuffer bbsub = ByteBuffer.allocateDirect((sub.length)*4);
      bbsub.order(ByteOrder.LITTLE_ENDIAN);
      subBuf = (sub == null) ? null : bbsub.asIntBuffer();
    }
    if( subBuf != null )
    {
      // put copies the caller's array, so later changes to sub do not reach the buffer handed to
      // the native call.
      subBuf.position(0);subBuf.put(sub);
    }
    if ( ptrb == null ) throw new NullPointerException("Argument ptrb must not be null");
    IntBuffer ptrbBuf = null;
    if ( ptrb != null )
    {
      // ptrb and ptre here are 32-bit, 4 bytes per entry. The 64-bit overload uses 8.
      ByteBuffer bbptrb = ByteBuffer.allocateDirect((ptrb.length)*4);
      bbptrb.order(ByteOrder.LITTLE_ENDIAN);
      ptrbBuf = (ptrb == null) ? null : bbptrb.asIntBuffer();
    }
    if( ptrbBuf != null )
    {
      ptrbBuf.position(0);ptrbBuf.put(ptrb);
    }
    if ( ptre == null ) throw new NullPointerException("Argument ptre must not be null");
    IntBuffer ptreBuf = null;
    if ( ptre != null )
    {
      ByteBuffer bbptre = ByteBuffer.allocateDirect((ptre.length)*4);
      bbptre.order(ByteOrder.LITTLE_ENDIAN);
      ptreBuf = (ptre == null) ? null : bbptre.asIntBuffer();
    }
    if( ptreBuf != null )
    {
      ptreBuf.position(0);ptreBuf.put(ptre);
    }
    if ( asub == null ) throw new NullPointerException("Argument asub must not be null");
    IntBuffer asubBuf = null;
    if ( asub != null )
    {
      ByteBuffer bbasub = ByteBuffer.allocateDirect((asub.length)*4);
      bbasub.order(ByteOrder.LITTLE_ENDIAN);
      asubBuf = (asub == null) ? null : bbasub.asIntBuffer();
    }
    if( asubBuf != null )
    {
      asubBuf.position(0);asubBuf.put(asub);
    }
    if ( aval == null ) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer avalBuf = null;
    if ( aval != null )
    {
      ByteBuffer bbaval = ByteBuffer.allocateDirect((aval.length)*8);
      bbaval.order(ByteOrder.LITTLE_ENDIAN);
      avalBuf = (aval == null) ? null : bbaval.asDoubleBuffer();
    }
    if( avalBuf != null )
    {
      avalBuf.position(0);avalBuf.put(aval);
    }
    // num is passed next to the buffers as a separate count. Only sub, ptrb and ptre are
    // guaranteed to have num entries.
    p_putarowlist
      (native_task,num, subBuf, ptrbBuf, ptreBuf, asubBuf, avalBuf);

  }

  private native void p_putarowlist
    (long native_task_,int num_,IntBuffer sub_,IntBuffer ptrb_,IntBuffer ptre_,IntBuffer asub_,DoubleBuffer aval_)
    throws privelix.Error;
    
      /**
       * Overload that takes 64-bit row pointers. ptrb and ptre go into 8-byte LongBuffers while
       * sub and asub stay 32-bit, and the call goes to p_putarowlist64. Errors report the name
       * "putarowlist64".
       */
      public synchronized void putarowlist(int[] sub, long[] ptrb, long[] ptre, int[] asub, double[] aval) throws privelix.Error {
    int num = (sub == null) ? 0 : sub.length;
    
    // As in the 32-bit overload, sub, ptrb and ptre must all have the same length. A mismatch is
    // reported before any null check, so a null array only passes here when the others are empty.
    if (num != (ptrb == null ? 0 : ptrb.length)) {
      throw new privelix.ArrayLengthException("putarowlist64", "num");
    } else if (num != (ptre == null ? 0 : ptre.length)) {
      throw new privelix.ArrayLengthException("putarowlist64", "num");
    } else {
      if (sub == null) {
        throw new NullPointerException("Argument sub must not be null");
      } else {
        IntBuffer subBuf = null;
        if (sub != null) {
          ByteBuffer bbsub = ByteBuffer.allocateDirect(sub.length * 4);
          bbsub.order(ByteOrder.LITTLE_ENDIAN);
          subBuf = sub == null ? null : bbsub.asIntBuffer();
        }
        
        if (subBuf != null) {
          subBuf.position(0);
          subBuf.put(sub);
        }
        
        if (ptrb == null) {
          throw new NullPointerException("Argument ptrb must not be null");
        } else {
          LongBuffer ptrbBuf = null;
          if (ptrb != null) {
            ByteBuffer bbptrb = ByteBuffer.allocateDirect(ptrb.length * 8);
            bbptrb.order(ByteOrder.LITTLE_ENDIAN);
            ptrbBuf = ptrb == null ? null : bbptrb.asLongBuffer();
          }
          
          if (ptrbBuf != null) {
            ptrbBuf.position(0);
            ptrbBuf.put(ptrb);
          }
          
          if (ptre == null) {
            throw new NullPointerException("Argument ptre must not be null");
          } else {
            LongBuffer ptreBuf = null;
            if (ptre != null) {
              ByteBuffer bbptre = ByteBuffer.allocateDirect(ptre.length * 8);
              bbptre.order(ByteOrder.LITTLE_ENDIAN);
              ptreBuf = ptre == null ? null : bbptre.asLongBuffer();
            }
            
            if (ptreBuf != null) {
              ptreBuf.position(0);
              ptreBuf.put(ptre);
            }
            
            if (asub == null) {
              throw new NullPointerException("Argument asub must not be null");
            } else {
              IntBuffer asubBuf = null;
              if (asub != null) {
                ByteBuffer bbasub = ByteBuffer.allocateDirect(asub.length * 4);
                bbasub.order(ByteOrder.LITTLE_ENDIAN);
                asubBuf = asub == null ? null : bbasub.asIntBuffer();
              }
              
              if (asubBuf != null) {
                asubBuf.position(0);
                asubBuf.put(asub);
              }
              
              if (aval == null) {
                throw new NullPointerException("Argument aval must not be null");
              } else {
                DoubleBuffer avalBuf = null;
                if (aval != null) {
                  ByteBuffer bbaval = ByteBuffer.allocateDirect(aval.length * 8);
                  bbaval.order(ByteOrder.LITTLE_ENDIAN);
                  avalBuf = aval == null ? null : bbaval.asDoubleBuffer();
                }
                
                if (avalBuf != null) {
                  avalBuf.position(0);
                  avalBuf.put(aval);
                }
                
                p_putarowlist64(this.native_task, num, subBuf, ptrbBuf, ptreBuf, asubBuf, avalBuf);
              }
            }
          }
        }
      }
    }
  }
  
  private native void p_putarowlist64(long arg0, int arg1, IntBuffer arg2, LongBuffer arg3, LongBuffer arg4, IntBuffer arg5, DoubleBuffer arg6) throws privelix.Error;

  /**
  @param first First row in the slice.
  @param last Last row plus one in the slice.
  @param ptrb Row start pointers.
  @param ptre Row end pointers.

Replaces all the items in a sequence of rows of the constraint matrix (A) with a sparse set of values.
 */
  public synchronized void putarowslice
    (int first, int last, int[] ptrb, int[] ptre, int[] asub, double[] aval)
  throws privelix.Error
  {
    // Null checks run before the slice-length checks. A null array fails with NullPointerException
    // even when last - first is zero.
    if ( ptrb == null ) throw new NullPointerException("Argument ptrb must not be null");
    IntBuffer ptrbBuf = null;
    if ( ptrb != null )
    {
      ByteBuffer bbptrb = ByteBuffer.allocateDirect((ptrb.length)*4);
      bbptrb.order(ByteOrder.LITTLE_ENDIAN);
      ptrbBuf = (ptrb == null) ? null : bbptrb.asIntBuffer();
    }
    if( ptrbBuf != null )
    {
      ptrbBuf.position(0);ptrbBuf.put(ptrb);
    }
    if ( ptre == null ) throw new NullPointerException("Argument ptre must not be null");
    IntBuffer ptreBuf = null;
    if ( ptre != null )
    {
      ByteBuffer bbptre = ByteBuffer.allocateDirect((ptre.length)*4);
      bbptre.order(ByteOrder.LITTLE_ENDIAN);
      ptreBuf = (ptre == null) ? null : bbptre.asIntBuffer();
    }
    if( ptreBuf != null )
    {
      ptreBuf.position(0);ptreBuf.put(ptre);
    }
    if ( asub == null ) throw new NullPointerException("Argument asub must not be null");
    IntBuffer asubBuf = null;
    if ( asub != null )
    {
      ByteBuffer bbasub = ByteBuffer.allocateDirect((asub.length)*4);
      bbasub.order(ByteOrder.LITTLE_ENDIAN);
      asubBuf = (asub == null) ? null : bbasub.asIntBuffer();
    }
    if( asubBuf != null )
    {
      asubBuf.position(0);asubBuf.put(asub);
    }
    if ( aval == null ) throw new NullPointerException("Argument aval must not be null");
    DoubleBuffer avalBuf = null;
    if ( aval != null )
    {
      ByteBuffer bbaval = ByteBuffer.allocateDirect((aval.length)*8);
      bbaval.order(ByteOrder.LITTLE_ENDIAN);
      avalBuf = (aval == null) ? null : bbaval.asDoubleBuffer();
    }
    if( avalBuf != null )
    {
      avalBuf.position(0);avalBuf.put(aval);
    }
    // Bounds are checked only after all four buffers are filled. ptrb and ptre need at least last
    // - first entries and may be longer; for first = 2, last = 5 each needs 3. When last is below
    // first the difference is negative and both checks pass.
    if( ptrb != null && ptrb.length < (last - first) )
      throw new privelix.ArrayLengthException("putarowslice","ptrb");
    if( ptre != null && ptre.length < (last - first) )
      throw new privelix.ArrayLengthException("putarowslice","ptre");
    p_putarowslice
      (native_task,first, last, ptrbBuf, ptreBuf, asubBuf, avalBuf);

  }

  private native void p_putarowslice
    (long native_task_,int first_,int last_,IntBuffer ptrb_,IntBuffer ptre_,IntBuffer asub_,DoubleBuffer aval_)
    throws privelix.Error;
    
    
  /**
   * Overload of putarowslice with 64-bit ptrb and ptre, each element taking 8 bytes, for example 3
   * pointers take 24 bytes.
   */
  public synchronized void putarowslice(int first, int last, long[] ptrb, long[] ptre, int[] asub, double[] aval) throws privelix.Error {
    if (ptrb == null) {
      throw new NullPointerException("Argument ptrb must not be null");
    } else {
      LongBuffer ptrbBuf = null;
      if (ptrb != null) {
        ByteBuffer bbptrb = ByteBuffer.allocateDirect(ptrb.length * 8);
        bbptrb.order(ByteOrder.LITTLE_ENDIAN);
        ptrbBuf = ptrb == null ? null : bbptrb.asLongBuffer();
      }
      
      if (ptrbBuf != null) {
        ptrbBuf.position(0);
        ptrbBuf.put(ptrb);
      }
      
      if (ptre == null) {
        throw new NullPointerException("Argument ptre must not be null");
      } else {
        LongBuffer ptreBuf = null;
        if (ptre != null) {
          ByteBuffer bbptre = ByteBuffer.allocateDirect(ptre.length * 8);
          bbptre.order(ByteOrder.LITTLE_ENDIAN);
          ptreBuf = ptre == null ? null : bbptre.asLongBuffer();
        }
        
        if (ptreBuf != null) {
          ptreBuf.position(0);
          ptreBuf.put(ptre);
        }
        
        if (asub == null) {
          throw new NullPointerException("Argument asub must not be null");
        } else {
          IntBuffer asubBuf = null;
          if (asub != null) {
            ByteBuffer bbasub = ByteBuffer.allocateDirect(asub.length * 4);
            bbasub.order(ByteOrder.LITTLE_ENDIAN);
            asubBuf = asub == null ? null : bbasub.asIntBuffer();
          }
          
          if (asubBuf != null) {
            asubBuf.position(0);
            asubBuf.put(asub);
          }
          
          if (aval == null) {
            throw new NullPointerException("Argument aval must not be null");
          } else {
            DoubleBuffer avalBuf = null;
            if (aval != null) {
              ByteBuffer bbaval = ByteBuffer.allocateDirect(aval.length * 8);
              bbaval.order(ByteOrder.LITTLE_ENDIAN);
              avalBuf = aval == null ? null : bbaval.asDoubleBuffer();
            }
            
            if (avalBuf != null) {
              avalBuf.position(0);
              avalBuf.put(aval);
            }
            
            // As in the 32-bit overload, ptrb and ptre need at least last - first entries. This
            // check runs after every buffer has been allocated and filled.
            if (ptrb != null && ptrb.length < last - first) {
              throw new privelix.ArrayLengthException("putarowslice64", "ptrb");
            } else if (ptre != null && ptre.length < last - first) {
              throw new privelix.ArrayLengthException("putarowslice64", "ptre");
            } else {
              p_putarowslice64(this.native_task, first, last, ptrbBuf, ptreBuf, asubBuf, avalBuf);
            }
          }
        }
      }
    }
  }
  
  private native void p_putarowslice64(long arg0, int arg1, int arg2, LongBuffer arg3, LongBuffer arg4, IntBuffer arg5, DoubleBuffer arg6) throws privelix.Error;

  /**
   * tolzero is forwarded unchanged with no range check, so any double, NaN or negative included,
   * reaches the native call.
   */
  public synchronized void putatruncatetol(double tolzero) throws privelix.Error {
    p_putatruncatetol(this.native_task, tolzero);
  }
  
  private native void p_putatruncatetol(long arg0, double arg1) throws privelix.Error;

  /**
  Sets entries in the block triplet form for symmetric matrix variables.

  @param num Number of elements in the block triplet form.
  */
  public synchronized void putbarablocktriplet(long num, int[] subi, int[] subj, int[] subk, int[] subl, double[] valijkl) throws privelix.Error {
          
      // All five arrays must be non-null even when num is 0, because the null checks come before
      // the length checks.
      if (subi == null) {
        throw new NullPointerException("Argument subi must not be null");
      } else {
        IntBuffer subiBuf = null;
        if (subi != null) {
          ByteBuffer bbsubi = ByteBuffer.allocateDirect(subi.length * 4);
          bbsubi.order(ByteOrder.LITTLE_ENDIAN);
          subiBuf = subi == null ? null : bbsubi.asIntBuffer();
        }
        
        if (subiBuf != null) {
          subiBuf.position(0);
          subiBuf.put(subi);
        }
        
        if (subj == null) {
          throw new NullPointerException("Argument subj must not be null");
        } else {
          IntBuffer subjBuf = null;
          if (subj != null) {
            ByteBuffer bbsubj = ByteBuffer.allocateDirect(subj.length * 4);
            bbsubj.order(ByteOrder.LITTLE_ENDIAN);
            subjBuf = subj == null ? null : bbsubj.asIntBuffer();
          }
          
          if (subjBuf != null) {
            subjBuf.position(0);
            subjBuf.put(subj);
          }
          
          if (subk == null) {
            throw new NullPointerException("Argument subk must not be null");
          } else {
            IntBuffer subkBuf = null;
            if (subk != null) {
              ByteBuffer bbsubk = ByteBuffer.allocateDirect(subk.length * 4);
              bbsubk.order(ByteOrder.LITTLE_ENDIAN);
              subkBuf = subk == null ? null : bbsubk.asIntBuffer();
            }
            
            if (subkBuf != null) {
              subkBuf.position(0);
              subkBuf.put(subk);
            }
            
            if (subl == null) {
              throw new NullPointerException("Argument subl must not be null");
            } else {
              IntBuffer sublBuf = null;
              if (subl != null) {
                ByteBuffer bbsubl = ByteBuffer.allocateDirect(subl.length * 4);
                bbsubl.order(ByteOrder.LITTLE_ENDIAN);
                sublBuf = subl == null ? null : bbsubl.asIntBuffer();
              }
              
              if (sublBuf != null) {
                sublBuf.position(0);
                sublBuf.put(subl);
              }
              
              if (valijkl == null) {
                throw new NullPointerException("Argument valijkl must not be null");
              } else {
                DoubleBuffer valijklBuf = null;
                if (valijkl != null) {
                  ByteBuffer bbvalijkl = ByteBuffer.allocateDirect(valijkl.length * 8);
                  bbvalijkl.order(ByteOrder.LITTLE_ENDIAN);
                  valijklBuf = valijkl == null ? null : bbvalijkl.asDoubleBuffer();
                }
                
                if (valijklBuf != null) {
                  valijklBuf.position(0);
                  valijklBuf.put(valijkl);
                }
                
                // Each array must hold at least num entries. Longer arrays are accepted and copied
                // in full. The int lengths are widened to long for the comparison with num.
                if (subi != null && subi.length < num) {
                  throw new privelix.ArrayLengthException("putbarablocktriplet", "subi");
                } else if (subj != null && subj.length < num) {
                  throw new privelix.ArrayLengthException("putbarablocktriplet", "subj");
                } else if (subk != null && subk.length < num) {
                  throw new privelix.ArrayLengthException("putbarablocktriplet", "subk");
                } else if (subl != null && subl.length < num) {
                  throw new privelix.ArrayLengthException("putbarablocktriplet", "subl");
                } else if (valijkl != null && valijkl.length < num) {
                  throw new privelix.ArrayLengthException("putbarablocktriplet", "valijkl");
                } else {
                  // num is passed as given, not taken from any array length.
                  p_putbarablocktriplet(this.native_task, num, subiBuf, subjBuf, subkBuf, sublBuf, valijklBuf);
                }
              }
            }
          }
        }
      }
  }
  
  private native void p_putbarablocktriplet(long arg0, long arg1, IntBuffer arg2, IntBuffer arg3, IntBuffer arg4, IntBuffer arg5, DoubleBuffer arg6) throws privelix.Error;

  public synchronized void putbaraij(int i, int j, long[] sub, double[] weights) throws privelix.Error {
    // num is the length of sub, widened to long for the native call. weights must have the same
    // length, for example 4 entries in sub need 4 weights.
    long num = ((sub == null )  ? 0 : sub.length);
    if( num != ((weights == null )? 0: weights.length))
     throw new privelix.ArrayLengthException("putbaraij","num");
    
      if (sub == null) {
        throw new NullPointerException("Argument sub must not be null");
      } else {
        LongBuffer subBuf = null;
        if (sub != null) {
          ByteBuffer bbsub = ByteBuffer.allocateDirect(sub.length * 8);
          bbsub.order(ByteOrder.LITTLE_ENDIAN);
          subBuf = sub == null ? null : bbsub.asLongBuffer();
        }
        
        if (subBuf != null) {
          subBuf.position(0);
          subBuf.put(sub);
        }
        
        if (weights == null) {
          throw new NullPointerException("Argument weights must not be null");
        } else {
          DoubleBuffer weightsBuf = null;
          if (weights != null) {
            ByteBuffer bbweights = ByteBuffer.allocateDirect(weights.length * 8);
            bbweights.order(ByteOrder.LITTLE_ENDIAN);
            weightsBuf = weights == null ? null : bbweights.asDoubleBuffer();
          }
          
          if (weightsBuf != null) {
            weightsBuf.position(0);
            weightsBuf.put(weights);
          }
          
          // num goes to the native call as a long, matching the long subscripts in sub.
          p_putbaraij(this.native_task, i, j, num, subBuf, weightsBuf);
        }
      }
  }
  
  private native void p_putbaraij(long arg0, int arg1, int arg2, long arg3, LongBuffer arg4, DoubleBuffer arg5) throws privelix.Error;
  
  public synchronized void putbaraijlist(int[] subi, int[] subj, long[] alphaptrb, long[] alphaptre, long[] matidx, double[] weights) throws privelix.Error {
    int num = (subi == null) ? 0 : subi.length;
    
    // subj, alphaptrb and alphaptre must each have exactly as many entries as subi. matidx and
    // weights are not compared with anything here and are copied whole.
    if (num != (subj == null ? 0 : subj.length)) {
      
      throw new privelix.ArrayLengthException("putbaraijlist", "num");
    } else if (num != (alphaptrb == null ? 0 : alphaptrb.length)) {
      throw new privelix.ArrayLengthException("putbaraijlist", "num");
    } else if (num != (alphaptre == null ? 0 : alphaptre.length)) {
      throw new privelix.ArrayLengthException("putbaraijlist", "num");
    } else {
      if (subi == null) {
        throw new NullPointerException("Argument subi must not be null");
      } else {
        IntBuffer subiBuf = null;
        if (subi != null) {
          ByteBuffer bbsubi = ByteBuffer.allocateDirect(subi.length * 4);
          bbsubi.order(ByteOrder.LITTLE_ENDIAN);
          subiBuf = subi == null ? null : bbsubi.asIntBuffer();
        }
        
        if (subiBuf != null) {
          subiBuf.position(0);
          subiBuf.put(subi);
        }
        
        if (subj == null) {
          throw new NullPointerException("Argument subj must not be null");
        } else {
          IntBuffer subjBuf = null;
          if (subj != null) {
            ByteBuffer bbsubj = ByteBuffer.allocateDirect(subj.length * 4);
            bbsubj.order(ByteOrder.LITTLE_ENDIAN);
            subjBuf = subj == null ? null : bbsubj.asIntBuffer();
          }
          
          if (subjBuf != null) {
            subjBuf.position(0);
            subjBuf.put(subj);
          }
          
          if (alphaptrb == null) {
            throw new NullPointerException("Argument alphaptrb must not be null");
          } else {
            LongBuffer alphaptrbBuf = null;
            if (alphaptrb != null) {
              ByteBuffer bbalphaptrb = ByteBuffer.allocateDirect(alphaptrb.length * 8);
              bbalphaptrb.order(ByteOrder.LITTLE_ENDIAN);
              alphaptrbBuf = alphaptrb == null ? null : bbalphaptrb.asLongBuffer();
            }
            
            if (alphaptrbBuf != null) {
              alphaptrbBuf.position(0);
              alphaptrbBuf.put(alphaptrb);
            }
            
            if (alphaptre == null) {
              throw new NullPointerException("Argument alphaptre must not be null");
            } else {
              LongBuffer alphaptreBuf = null;
              if (alphaptre != null) {
                ByteBuffer bbalphaptre = ByteBuffer.allocateDirect(alphaptre.length * 8);
                bbalphaptre.order(ByteOrder.LITTLE_ENDIAN);
                alphaptreBuf = alphaptre == null ? null : bbalphaptre.asLongBuffer();
              }
              
              if (alphaptreBuf != null) {
                alphaptreBuf.position(0);
                alphaptreBuf.put(alphaptre);
              }
              
              if (matidx == null) {
                throw new NullPointerException("Argument matidx must not be null");
              } else {
                LongBuffer matidxBuf = null;
                if (matidx != null) {
                  ByteBuffer bbmatidx = ByteBuffer.allocateDirect(matidx.length * 8);
                  bbmatidx.order(ByteOrder.LITTLE_ENDIAN);
                  matidxBuf = matidx == null ? null : bbmatidx.asLongBuffer();
                }
                
                if (matidxBuf != null) {
                  matidxBuf.position(0);
                  matidxBuf.put(matidx);
                }
                
                if (weights == null) {
                  throw new NullPointerException("Argument weights must not be null");
                } else {
                  DoubleBuffer weightsBuf = null;
                  if (weights != null) {
                    ByteBuffer bbweights = ByteBuffer.allocateDirect(weights.length * 8);
                    bbweights.order(ByteOrder.LITTLE_ENDIAN);
                    weightsBuf = weights == null ? null : bbweights.asDoubleBuffer();
                  }
                  
                  if (weightsBuf != null) {
                    weightsBuf.position(0);
                    weightsBuf.put(weights);
                  }
                  
                  // num is the shared length of subi, subj, alphaptrb and alphaptre. The lengths
                  // of matidx and weights are passed only as buffer sizes.
                  p_putbaraijlist(this.native_task, num, subiBuf, subjBuf, alphaptrbBuf, alphaptreBuf, matidxBuf, weightsBuf);
                }
              }
            }
          }
        }
      }
    }
  }
  
  private native void p_putbaraijlist(long arg0, int arg1, IntBuffer arg2, IntBuffer arg3, LongBuffer arg4, LongBuffer arg5, LongBuffer arg6, DoubleBuffer arg7) throws privelix.Error;

/**
 * Java-side wrapper around one native task. Each public method checks array lengths, copies Java
 * arrays into direct buffers and forwards them to a matching private native method. Methods are
 * synchronized, so calls on the same task never run concurrently.
 */

  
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
    if (bkc != null && bkc.length < (last - first))
      throw new ArrayLengthException("putconboundslice","bkc");
    if (blc != null && blc.length < (last - first))
      throw new ArrayLengthException("putconboundslice","blc");
    if (buc != null && buc.length < (last - first))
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


/**
 * A PRIVELIX task.
 */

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
   * @param snx Values for the variables.
   * @throws privelix.Error
   */
  public synchronized void putsnx(soltype whichsol, double[] snx) throws Error {
    if (snx == null)
      throw new NullPointerException("Argument sux must not be null");
    DoubleBuffer snx_buf = null;
    if (snx != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(snx));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      snx_buf = snx == null ? null : tmpbb.asDoubleBuffer();
    }
    if (snx_buf != null) {
      snx_buf.position(0);
      snx_buf.put(snx);
    }
    // At least getnumvar() values are needed, one per variable.
    if (snx != null && snx.length < getnumvar())
      throw new ArrayLengthException("putsnx", "sux");

    p_putsnx(native_task, whichsol.getValue(), snx_buf);
  }

  private native void p_putsnx(long task_, int whichsol, DoubleBuffer sux) throws Error;

  /**
   * Sets the snx values of a solution for a slice of the variables.
   * 
   * @param whichsol Selects a solution.
   * @param first The first variable in the slice.
   * @param last Last index plus 1 in the slice.
   * @param snx Values for the variables.
   * @throws privelix.Error
   */
  public synchronized void putsnxslice(soltype whichsol, int first, int last, double[] snx) throws Error {
    if (snx == null)
      throw new NullPointerException("Argument snx must not be null");
    DoubleBuffer snx_buf = null;
    if (snx != null) {
      ByteBuffer tmpbb = ByteBuffer.allocateDirect(8 * java.lang.reflect.Array.getLength(snx));
      tmpbb.order(ByteOrder.LITTLE_ENDIAN);
      snx_buf = snx == null ? null : tmpbb.asDoubleBuffer();
    }
    if (snx_buf != null) {
      snx_buf.position(0);
      snx_buf.put(snx);
    }
    // At least last - first values are needed for the slice.
    if (snx != null && snx.length < last - first)
      throw new ArrayLengthException("putsnxslice", "snx");

    p_putsnxslice(native_task, whichsol.getValue(), first, last, snx_buf);
  }

  private native void p_putsnxslice(long task_, int whichsol, int first, int last, DoubleBuffer sux) throws Error;


/**
 * Wraps one native task through the handle in native_task. Every public method is synchronized on
 * the instance, so calls on the same Task run one at a time and never touch the handle
 * concurrently.
 */
  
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
   * Passes the xc vector of a solution to the native task.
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
    if (xc_raw != null) { xc_raw.position(0); xc_raw.put(xc_); }
    // xc_ must hold at least getnumcon() values. The check runs before the native call, so a short
    // array throws before anything reaches the native side.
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
     

/** <p> Represents a PRIVELIX task instance. </p> */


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
        isdef_buf.put(0, isdef[0] ? 1 : 0);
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
