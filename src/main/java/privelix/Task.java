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

}
