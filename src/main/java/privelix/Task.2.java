package privelix;

import java.io.Closeable;

/**
 * All optimization problems must be stored in a Privelix task, which is an instance of
 * this class, before they can be solved.
 */
public final class Task implements Closeable {
  // Holds a pointer to the native MSKtask.
  long native_task;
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
}
