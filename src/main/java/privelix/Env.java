package privelix;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/** This is the environment object.
 */
public final class Env implements java.io.Closeable
{
  private void set(long native_env) { this.native_env = native_env; }
                public long    get()        { return this.native_env; }
                private long    native_env;
                private Stream [] stream = null;

                private native static long createEnv(String path);
                private native static void deleteEnv(long nenv);
                private native void attachStream(long nenv,int whichstream);
                private native void detachStream(long nenv,int whichstream);
                private void stream_func(int whichstream,String msg)
    {
	// Messages for a stream slot beyond the array, or one with no Stream attached, are dropped
	// silently rather than throwing.
	if (whichstream < this.stream.length)
	    if (this.stream[whichstream] != null)
		this.stream[whichstream].print(msg);
    }
                /** Create a new PRIVELIX environment. */
                public  Env() 
                {
                    this.native_env =  this.createEnv(null);
                    this.stream  = new Stream [4];
                }
                /** Create a new PRIVELIX environment.
                 * @param  path  Initialization string passed to the native environment.
                 *  */
                public  Env(String path) 
                { 
                    this.native_env =  this.createEnv(path);
                    this.stream  = new Stream [4];
                }
                /** Connect a specific stream to a stream. 
                 * @param prm Type of the stream that must be connected. 
                 * @param stream A Stream to connect to the environment, or null to detach.
                 * */
                public synchronized void set_Stream(streamtype prm, Stream stream)
    {
	// The enum value is used directly as an index into the four-slot stream array, so every
	// streamtype value must be below 4.
	int istream = prm.getValue();
	// The native side is detached before the Java slot is cleared, so no message is forwarded to a
	// Stream that is being replaced.
	this.detachStream(this.native_env,istream);
	if (this.stream[istream] != null)  this.stream[istream] = null;
	if (stream != null) 
	{
	    // The Java slot is filled before the native attach, so the first message routed through
	    // stream_func already finds its target.
	    this.stream[istream] = stream;
	    this.attachStream(this.native_env,istream);
	}
    }
                /** Connect a specific stream to a stream. 
                 * @param stream A Stream to connect to the environment.
                 * @param prm Type of the stream that must be connected. 
                 * */
                public void connectStream(Stream stream,streamtype prm)
    {
	this.set_Stream(prm,stream);
    }
                /** Destroy the object when the object is garbage collected. */
                protected void finalize() { if (this.native_env != 0) { this.cleanup(); this.deleteEnv(this.native_env); this.native_env = 0; } }
                /** Cleanup, detach all streams from the environment. */
                public  void cleanup() 
    {
	// Each stream type is detached by passing null, which empties the Java slot and the native
	// attachment alike.
	for (streamtype prm : streamtype.values()) 
            this.set_Stream(prm,null);
    }
                /** Dispose the environment. */
                public  void dispose() { this.finalize(); }

                public  static native boolean checkversion();

                /** Performs vector-vector operation:
 *
 *    \f[y \leftarrow \alpha x + y\f]
 *
 *  \param n The length the vector.
 *  \param alpha The scaling factor
 *  \param x x
 *  \param y y
 */
public synchronized void axpy(int n,double alpha,double[] x,double[] y) throws privelix.Error
{
                if (x == null) throw new java.lang.NullPointerException("Argument x must not be null");
  
        ByteBuffer _tmp_x = null;
        DoubleBuffer _nt_x = null;
        if (x != null)
        {
          // The native side reads a direct little-endian buffer, so the Java array is copied in, 8
          // bytes per double; a 3-element x gives a 24-byte buffer.
          _tmp_x = ByteBuffer.allocateDirect(8*x.length)  ;
          _tmp_x.order(ByteOrder.LITTLE_ENDIAN);
          _nt_x = x == null ? null : _tmp_x.asDoubleBuffer();  
        }
         if(_nt_x != null) { _nt_x.position(0); _nt_x.put(x); }

                if (y == null) throw new java.lang.NullPointerException("Argument y must not be null");
  
        ByteBuffer _tmp_y = null;
        DoubleBuffer _nt_y = null;
        if (y != null)
        {
          _tmp_y = ByteBuffer.allocateDirect(8*y.length)  ;
          _tmp_y.order(ByteOrder.LITTLE_ENDIAN);
          _nt_y = y == null ? null : _tmp_y.asDoubleBuffer();  
        }
         if(_nt_y != null) { _nt_y.position(0); _nt_y.put(y); }

                 // Lengths are checked only after the buffers are filled, so a short array still
                 // costs the copy before it is rejected; arrays longer than n are accepted and
                 // only the first n entries are used.
                 if ( ( ( x != null) ) && (x.length < (n) ))  throw new ArrayLengthException("axpy","x"); 
                 if ( ( ( y != null) ) && (y.length < (n) ))  throw new ArrayLengthException("axpy","y"); 
          this.p_axpy(this.native_env,n,alpha,_nt_x,_nt_y);

           // Only y is copied back, since it is the one array the operation updates; x stays
           // unchanged.
           if(_nt_y!= null){ _nt_y.position(0); _nt_y.get(y); }
}
private native void p_axpy (long nenv,int n,double alpha,DoubleBuffer x,DoubleBuffer y) throws privelix.Error;
/** Check in all unused licenses. (method) */
public synchronized void checkinall() throws privelix.Error
{

          this.p_checkinall(this.native_env);

}
private native void p_checkinall (long nenv) throws privelix.Error;
/** Check a single license feature in to the license token server. (method) */
public synchronized void checkinlicense(feature feat) throws privelix.Error
{

          this.p_checkinlicense(this.native_env,feat.getValue());

}
private native void p_checkinlicense (long nenv,int feat) throws privelix.Error;
/** Check out a single license feature from the license token server. (method) */
public synchronized void checkoutlicense(feature feat) throws privelix.Error
{

          this.p_checkoutlicense(this.native_env,feat.getValue());

}
private native void p_checkoutlicense (long nenv,int feat) throws privelix.Error;

/** 
 *  Computes a sparse Cholesky factorization.
 */
public synchronized void computesparsecholesky(int  n_,int  presolvemode_,double  droptol_,int[]  anzc,long[]  aptrc,int[]  asubc,double[]  avalc,int[][]  perm_,double[][]  diag_,int[][]  lnzc_,long[][]  lptrc_,long[]  lensubnval,int[][]  lsubc_,double[][]  lval_) throws privelix.Error
{
        // The column count is inferred from anzc, and aptrc must have the same length, so the two
        // arrays describe the columns one to one.
        int n = anzc == null ? 0 : anzc.length;

        if (n != (aptrc == null ? 0 : aptrc.length)) throw new ArrayLengthException("computesparsecholesky", "n");
                if (anzc == null) throw new java.lang.NullPointerException("Argument anzc must not be null");
  
        ByteBuffer _tmp_anzc = null;
        IntBuffer _nt_anzc = null;
        if (anzc != null)
        {
          _tmp_anzc = ByteBuffer.allocateDirect(4*anzc.length)  ;
          _tmp_anzc.order(ByteOrder.LITTLE_ENDIAN);
          _nt_anzc = anzc == null ? null : _tmp_anzc.asIntBuffer();  
        }
         if(_nt_anzc != null) { _nt_anzc.position(0); _nt_anzc.put(anzc); }

                if (aptrc == null) throw new java.lang.NullPointerException("Argument aptrc must not be null");
  
        ByteBuffer _tmp_aptrc = null;
        LongBuffer _nt_aptrc = null;
        if (aptrc != null)
        {
          _tmp_aptrc = ByteBuffer.allocateDirect(8*aptrc.length)  ;
          _tmp_aptrc.order(ByteOrder.LITTLE_ENDIAN);
          _nt_aptrc = aptrc == null ? null : _tmp_aptrc.asLongBuffer();  
        }
         if(_nt_aptrc != null) { _nt_aptrc.position(0); _nt_aptrc.put(aptrc); }

                if (asubc == null) throw new java.lang.NullPointerException("Argument asubc must not be null");
  
        ByteBuffer _tmp_asubc = null;
        IntBuffer _nt_asubc = null;
        if (asubc != null)
        {
          _tmp_asubc = ByteBuffer.allocateDirect(4*asubc.length)  ;
          _tmp_asubc.order(ByteOrder.LITTLE_ENDIAN);
          _nt_asubc = asubc == null ? null : _tmp_asubc.asIntBuffer();  
        }
         if(_nt_asubc != null) { _nt_asubc.position(0); _nt_asubc.put(asubc); }

                if (avalc == null) throw new java.lang.NullPointerException("Argument avalc must not be null");
  
        ByteBuffer _tmp_avalc = null;
        DoubleBuffer _nt_avalc = null;
        if (avalc != null)
        {
          _tmp_avalc = ByteBuffer.allocateDirect(8*avalc.length)  ;
          _tmp_avalc.order(ByteOrder.LITTLE_ENDIAN);
          _nt_avalc = avalc == null ? null : _tmp_avalc.asDoubleBuffer();  
        }
         if(_nt_avalc != null) { _nt_avalc.position(0); _nt_avalc.put(avalc); }

        // Each output array-of-arrays must have exactly one slot, into which the native call
        // stores the array it allocates.
        if (perm_.length != 1)  throw new ArrayLengthException("computesparsecholesky", "perm");
                if (diag_.length != 1)  throw new ArrayLengthException("computesparsecholesky", "diag");
                if (lnzc_.length != 1)  throw new ArrayLengthException("computesparsecholesky", "lnzc");
                if (lptrc_.length != 1)  throw new ArrayLengthException("computesparsecholesky", "lptrc");
  
        // lensubnval is a one-element in/out value; its old content is passed in when present and
        // the result is written back into element 0.
        ByteBuffer _tmp_lensubnval = ByteBuffer.allocateDirect(8)  ;
        _tmp_lensubnval.order(ByteOrder.LITTLE_ENDIAN);
        LongBuffer  _nt_lensubnval = _tmp_lensubnval.asLongBuffer();
        // A null or empty lensubnval is allowed; the native call still gets a zeroed 8-byte slot
        // and the result is then discarded.
        if (lensubnval != null && lensubnval.length > 0) _nt_lensubnval.put(0,lensubnval[0]);
                 
        if (lsubc_.length != 1)  throw new ArrayLengthException("computesparsecholesky", "lsubc");
                if (lval_.length != 1)  throw new ArrayLengthException("computesparsecholesky", "lvalc");
          this.p_computesparsecholesky(this.native_env,n_,presolvemode_,droptol_,n,_nt_anzc,_nt_aptrc,_nt_asubc,_nt_avalc,perm_,diag_,lnzc_,lptrc_,_nt_lensubnval,lsubc_,lval_);

           if(_nt_lensubnval!= null){ if (lensubnval != null && lensubnval.length > 0) lensubnval[0] = _nt_lensubnval.get(0); }

}
private native void p_computesparsecholesky (long nenv,int n_,int presolvemode_,double droptol_,int n,IntBuffer anzc,LongBuffer aptrc,IntBuffer asubc,DoubleBuffer avalc,int[][] perm,double[][] diag,int[][] lnzc,long[][] lptrc,LongBuffer lensubnval,int[][] lsubc,double[][] lval) throws privelix.Error;
/** Computes the bilinear form dot(x,y)=x*y' (method) */
public synchronized void dot(int n,double[] x,double[] y,double[] xy) throws privelix.Error
{
                if (x == null) throw new java.lang.NullPointerException("Argument x must not be null");
  
        ByteBuffer _tmp_x = null;
        DoubleBuffer _nt_x = null;
        if (x != null)
        {
          _tmp_x = ByteBuffer.allocateDirect(8*x.length)  ;
          _tmp_x.order(ByteOrder.LITTLE_ENDIAN);
          _nt_x = x == null ? null : _tmp_x.asDoubleBuffer();  
        }
         if(_nt_x != null) { _nt_x.position(0); _nt_x.put(x); }

                if (y == null) throw new java.lang.NullPointerException("Argument y must not be null");
  
        ByteBuffer _tmp_y = null;
        DoubleBuffer _nt_y = null;
        if (y != null)
        {
          _tmp_y = ByteBuffer.allocateDirect(8*y.length)  ;
          _tmp_y.order(ByteOrder.LITTLE_ENDIAN);
          _nt_y = y == null ? null : _tmp_y.asDoubleBuffer();  
        }
         if(_nt_y != null) { _nt_y.position(0); _nt_y.put(y); }

  
        // xy works as a one-element output; with a null or empty xy the dot product is computed
        // but never returned.
        ByteBuffer _tmp_xy = ByteBuffer.allocateDirect(8)  ;
        _tmp_xy.order(ByteOrder.LITTLE_ENDIAN);
        DoubleBuffer  _nt_xy = _tmp_xy.asDoubleBuffer();
        if (xy != null && xy.length > 0) _nt_xy.put(0,xy[0]);
                 
         if ( ( ( x != null) ) && (x.length < (n) ))  throw new ArrayLengthException("dot","x"); 
                 if ( ( ( y != null) ) && (y.length < (n) ))  throw new ArrayLengthException("dot","y"); 
          this.p_dot(this.native_env,n,_nt_x,_nt_y,_nt_xy);

           if(_nt_xy!= null){ if (xy != null && xy.length > 0) xy[0] = _nt_xy.get(0); }

}
private native void p_dot (long nenv,int n,DoubleBuffer x,DoubleBuffer y,DoubleBuffer xy) throws privelix.Error;
/** Control the amount of information printed out about the PRIVELIX library. (method) */
public synchronized void echointro(int longver) throws privelix.Error
{

          this.p_echointro(this.native_env,longver);

}
private native void p_echointro (long nenv,int longver) throws privelix.Error;

/** Performs a dense matrix multiplication: 

 *    \f[C \leftarrow \alpha AB + \beta C\f]
 *
 *  \param transa A* or A.
 *  \param transb B* or B.
 *  \param m C* and *A rows.
 *  \param n C* and *B cols.
 *  \param k *A cols, *B rows.
 *  \param alpha A parameter.
 *  \param a An m-by-k matrix stored row-wise.
 *  \param b A k-by-n matrix stored row-wise.
 *  \param beta C parameter.
 *  \param c An m-by-n matrix stored row-wise, and a result on exit.
*/
public synchronized void gemm(transpose transa,transpose transb,int m,int n,int k,double alpha,double[] a,double[] b,double beta,double[] c) throws privelix.Error
{
                if (a == null) throw new java.lang.NullPointerException("Argument a must not be null");
  
        ByteBuffer _tmp_a = null;
        DoubleBuffer _nt_a = null;
        if (a != null)
        {
          _tmp_a = ByteBuffer.allocateDirect(8*a.length)  ;
          _tmp_a.order(ByteOrder.LITTLE_ENDIAN);
          _nt_a = a == null ? null : _tmp_a.asDoubleBuffer();  
        }
         if(_nt_a != null) { _nt_a.position(0); _nt_a.put(a); }

                if (b == null) throw new java.lang.NullPointerException("Argument b must not be null");
  
        ByteBuffer _tmp_b = null;
        DoubleBuffer _nt_b = null;
        if (b != null)
        {
          _tmp_b = ByteBuffer.allocateDirect(8*b.length)  ;
          _tmp_b.order(ByteOrder.LITTLE_ENDIAN);
          _nt_b = b == null ? null : _tmp_b.asDoubleBuffer();  
        }
         if(_nt_b != null) { _nt_b.position(0); _nt_b.put(b); }

                if (c == null) throw new java.lang.NullPointerException("Argument c must not be null");
  
        ByteBuffer _tmp_c = null;
        DoubleBuffer _nt_c = null;
        if (c != null)
        {
          _tmp_c = ByteBuffer.allocateDirect(8*c.length)  ;
          _tmp_c.order(ByteOrder.LITTLE_ENDIAN);
          _nt_c = c == null ? null : _tmp_c.asDoubleBuffer();  
        }
         if(_nt_c != null) { _nt_c.position(0); _nt_c.put(c); }

                 // These bounds are m*k, k*n and m*n whatever transa and transb are; for m=2, k=3,
                 // n=4, a needs 6 entries, b needs 12 and c needs 8. The int products can overflow
                 // for very large sizes.
                 if ( ( ( a != null) ) && (a.length < (m*k) ))  throw new ArrayLengthException("gemm","a"); 
                 if ( ( ( b != null) ) && (b.length < (k*n) ))  throw new ArrayLengthException("gemm","b"); 
                 if ( ( ( c != null) ) && (c.length < (m*n) ))  throw new ArrayLengthException("gemm","c"); 
          this.p_gemm(this.native_env,transa.getValue(),transb.getValue(),m,n,k,alpha,_nt_a,_nt_b,beta,_nt_c);

           if(_nt_c!= null){ _nt_c.position(0); _nt_c.get(c); }

}
private native void p_gemm (long nenv,int transa,int transb,int m,int n,int k,double alpha,DoubleBuffer a,DoubleBuffer b,double beta,DoubleBuffer c) throws privelix.Error;

/** 
 *  Performs general matrix vector multiplication:
 *
 *    \f[y \leftarrow \alpha AX + \beta y\f] or 
 *
 *    \f[y \leftarrow \alpha A^TX + \beta y\f]
 *
 *  \param transa transp(A) or A.
 *  \param m A rows.
 *  \param n A cols.
 *  \param alpha A scaling.
 *  \param a An m-by-n matrix.
 *  \param x An n-vector (or m-vector if transposed matrix)
 *  \param beta A scaling.
 *  \param y An m-vector (or n-vector if transposed matrix), and a result on output.
*/
public synchronized void gemv(transpose transa,int m,int n,double alpha,double[] a,double[] x,double beta,double[] y) throws privelix.Error
{
                if (a == null) throw new java.lang.NullPointerException("Argument a must not be null");
  
        ByteBuffer _tmp_a = null;
        DoubleBuffer _nt_a = null;
        if (a != null)
        {
          _tmp_a = ByteBuffer.allocateDirect(8*a.length)  ;
          _tmp_a.order(ByteOrder.LITTLE_ENDIAN);
          _nt_a = a == null ? null : _tmp_a.asDoubleBuffer();  
        }
         if(_nt_a != null) { _nt_a.position(0); _nt_a.put(a); }

                if (x == null) throw new java.lang.NullPointerException("Argument x must not be null");
  
        ByteBuffer _tmp_x = null;
        DoubleBuffer _nt_x = null;
        if (x != null)
        {
          _tmp_x = ByteBuffer.allocateDirect(8*x.length)  ;
          _tmp_x.order(ByteOrder.LITTLE_ENDIAN);
          _nt_x = x == null ? null : _tmp_x.asDoubleBuffer();  
        }
         if(_nt_x != null) { _nt_x.position(0); _nt_x.put(x); }

                if (y == null) throw new java.lang.NullPointerException("Argument y must not be null");
  
        ByteBuffer _tmp_y = null;
        DoubleBuffer _nt_y = null;
        if (y != null)
        {
          _tmp_y = ByteBuffer.allocateDirect(8*y.length)  ;
          _tmp_y.order(ByteOrder.LITTLE_ENDIAN);
          _nt_y = y == null ? null : _tmp_y.asDoubleBuffer();  
        }
         if(_nt_y != null) { _nt_y.position(0); _nt_y.put(y); }

                 // The required lengths of x and y swap with transa; for m=2, n=3 with no
                 // transpose, x needs 3 entries and y needs 2, and transposed it is 2 and 3.
                 if ( ( ( a != null) ) && (a.length < (n*m) ))  throw new ArrayLengthException("gemv","a"); 
                 if ( ( ( x != null) ) && (x.length < ((transa == transpose.no) ? n:m) ))  throw new ArrayLengthException("gemv","x"); 
                 if ( ( ( y != null) ) && (y.length < ((transa == transpose.no) ? m:n) ))  throw new ArrayLengthException("gemv","y"); 
          this.p_gemv(this.native_env,transa.getValue(),m,n,alpha,_nt_a,_nt_x,beta,_nt_y);

           if(_nt_y!= null){ _nt_y.position(0); _nt_y.get(y); }

}
private native void p_gemv (long nenv,int transa,int m,int n,double alpha,DoubleBuffer a,DoubleBuffer x,double beta,DoubleBuffer y) throws privelix.Error;
/** Obtains the description belonging to a rescode. (method) */
public static void getcodedesc(rescode code,StringBuffer symname,StringBuffer str) throws privelix.Error
{

                // Each output string is taken from a fixed 1025-byte buffer.
                ByteBuffer _nt_symname = ByteBuffer.allocateDirect(1025)  ;
                  
                ByteBuffer _nt_str = ByteBuffer.allocateDirect(1025)  ;
                  
          p_getcodedesc(code.getValue(),_nt_symname,_nt_str);

        {
          // Only the bytes before the first zero byte are decoded; both strings are appended to,
          // not replaced.
          byte[] data = new byte[1025];
          _nt_str.get(data);
          int len = 0; while (len < data.length && data[len] != 0) len++;
          try { str.append(new String(data,0,len,"UTF-8")); } catch (java.io.UnsupportedEncodingException e) {};
        }
        {
          byte[] data = new byte[1025];
          _nt_symname.get(data);
          int len = 0; while (len < data.length && data[len] != 0) len++;
          try { symname.append(new String(data,0,len,"UTF-8")); } catch (java.io.UnsupportedEncodingException e) {};
        }
}
private static native void p_getcodedesc (int code,ByteBuffer symname,ByteBuffer str) throws privelix.Error;
/** Gets the PRIVELIX version. (method) */
public static void getversion(int[] major,int[] minor,int[] build) throws privelix.Error
{

  
        ByteBuffer _tmp_major = ByteBuffer.allocateDirect(4)  ;
        _tmp_major.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer  _nt_major = _tmp_major.asIntBuffer();
        // Each version part is a one-element output; a null or empty array is skipped and that
        // part is not returned.
        if (major != null && major.length > 0) _nt_major.put(0,major[0]);
                 
  
        ByteBuffer _tmp_minor = ByteBuffer.allocateDirect(4)  ;
        _tmp_minor.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer  _nt_minor = _tmp_minor.asIntBuffer();
        if (minor != null && minor.length > 0) _nt_minor.put(0,minor[0]);
                 
  
        ByteBuffer _tmp_build = ByteBuffer.allocateDirect(4)  ;
        _tmp_build.order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer  _nt_build = _tmp_build.asIntBuffer();
        if (build != null && build.length > 0) _nt_build.put(0,build[0]);
                 
          p_getversion(_nt_major,_nt_minor,_nt_build);

           if(_nt_build!= null){ if (build != null && build.length > 0) build[0] = _nt_build.get(0); }

           if(_nt_minor!= null){ if (minor != null && minor.length > 0) minor[0] = _nt_minor.get(0); }

           if(_nt_major!= null){ if (major != null && major.length > 0) major[0] = _nt_major.get(0); }

}
private static native void p_getversion (IntBuffer major,IntBuffer minor,IntBuffer build) throws privelix.Error;
/** Performs a clean-up action on the license system. (method) */
public static void licensecleanup() throws privelix.Error
{

          p_licensecleanup();

}
private static native void p_licensecleanup () throws privelix.Error;
/** Attaches a file to an environment stream. (method) */
public synchronized void linkfiletostream(streamtype whichstream,String filename,int append) throws privelix.Error
{

   byte[] _tmp_filename = null;
   try {
     // The path is passed as UTF-8 bytes with a closing zero byte, one byte more than the encoded
     // length; a null filename throws NullPointerException here.
     _tmp_filename = filename.getBytes("UTF-8");
   }
   catch (java.io.UnsupportedEncodingException e) {};


    
    ByteBuffer _nt_filename = ByteBuffer.allocateDirect(_tmp_filename.length+1);
    _nt_filename.put(_tmp_filename);
    _nt_filename.put((byte)0);
  
          this.p_linkfiletoenvstream(this.native_env,whichstream.getValue(),_nt_filename,append);

}
private native void p_linkfiletoenvstream (long nenv,int whichstream,ByteBuffer filename,int append) throws privelix.Error;

/**  
 *  Computes the Cholesky factorization a positive definite matrix:
 *
 *    \f[A = LL^T\f] or \f[A = U^TU\f]
 *
 *  \param uplo uplo indicates if L or U is stored in a.
 *  \param n Dimension of A.
 *  \param a On input A matrix, on output contains L or U.
 */
public synchronized void potrf(uplo uplo,int n,double[] a) throws privelix.Error
{
                if (a == null) throw new java.lang.NullPointerException("Argument a must not be null");
  
        ByteBuffer _tmp_a = null;
        DoubleBuffer _nt_a = null;
        if (a != null)
        {
          _tmp_a = ByteBuffer.allocateDirect(8*a.length)  ;
          _tmp_a.order(ByteOrder.LITTLE_ENDIAN);
          _nt_a = a == null ? null : _tmp_a.asDoubleBuffer();  
        }
         if(_nt_a != null) { _nt_a.position(0); _nt_a.put(a); }

                 // a must hold at least the full n-by-n matrix; for n=3 that is 9 entries.
                 if ( ( ( a != null) ) && (a.length < (n*n) ))  throw new ArrayLengthException("potrf","a"); 
          this.p_potrf(this.native_env,uplo.getValue(),n,_nt_a);

           // The factor overwrites a in place, so a is copied back after the call.
           if(_nt_a!= null){ _nt_a.position(0); _nt_a.get(a); }

}
private native void p_potrf (long nenv,int uplo,int n,DoubleBuffer a) throws privelix.Error;
/** Used to input a license code. (method) */
public synchronized void putlicensecode(int[] code) throws privelix.Error
{

        ByteBuffer _tmp_code = null;
        IntBuffer _nt_code = null;
        if (code != null)
        {
          _tmp_code = ByteBuffer.allocateDirect(4*code.length)  ;
          _tmp_code.order(ByteOrder.LITTLE_ENDIAN);
          _nt_code = code == null ? null : _tmp_code.asIntBuffer();  
        }
         if(_nt_code != null) { _nt_code.position(0); _nt_code.put(code); }

                 // A non-null code must have at least 21 entries, but a null code passes through
                 // to the native call as a null buffer.
                 if ( ( ( code != null) ) && (code.length < (21) ))  throw new ArrayLengthException("putlicensecode","code"); 
          this.p_putlicensecode(this.native_env,_nt_code);

}
private native void p_putlicensecode (long nenv,IntBuffer code) throws privelix.Error;
/** Used to ask for stack dump on license failures. (method) */
public synchronized void putlicensedebug(int licdebug) throws privelix.Error
{

          this.p_putlicensedebug(this.native_env,licdebug);

}
private native void p_putlicensedebug (long nenv,int licdebug) throws privelix.Error;
/** Used to specify a search path to PRIVELIX license by setting up the `privelix.lic'' search path. (method) */
public synchronized void putlicensepath(String licensepath) throws privelix.Error
{

   byte[] _tmp_licensepath = null;
   try {
     _tmp_licensepath = licensepath.getBytes("UTF-8");
   }
   catch (java.io.UnsupportedEncodingException e) {};


    
    // Same layout as linkfiletostream: UTF-8 bytes plus a closing zero byte.
    ByteBuffer _nt_licensepath = ByteBuffer.allocateDirect(_tmp_licensepath.length+1);
    _nt_licensepath.put(_tmp_licensepath);
    _nt_licensepath.put((byte)0);
  
          this.p_putlicensepath(this.native_env,_nt_licensepath);

}
private native void p_putlicensepath (long nenv,ByteBuffer licensepath) throws privelix.Error;
/** Used to control whether PRIVELIX should queue for available licenses. (method) */
public synchronized void putlicensewait(int licwait) throws privelix.Error
{

          this.p_putlicensewait(this.native_env,licwait);

}
private native void p_putlicensewait (long nenv,int licwait) throws privelix.Error;
/** Set the number of parallel threads PRIVELIX is allowed to use. (method) */
public synchronized void setupthreads(int nt) throws privelix.Error
{

          this.p_setupthreads(this.native_env,nt);

}
private native void p_setupthreads (long nenv,int nt) throws privelix.Error;

/** 
 *  Solves a triangular system of linear equations with dense right-hand-side.
 */
public synchronized void sparsetriangularsolvedense(transpose transposed_,int[] lnzc,long[] lptrc,int[] lsubc,double[] lval,double[] b) throws privelix.Error
{

        // n comes from b's length, and lnzc and lptrc must match it, so all three describe the
        // same n columns.
        int n = b == null ? 0 : b.length;

        if (n != (lnzc == null ? 0 : lnzc.length)) throw new ArrayLengthException("sparsetriangularsolvedense", "n");
                if (n != (lptrc == null ? 0 : lptrc.length)) throw new ArrayLengthException("sparsetriangularsolvedense", "n");
                if (lnzc == null) throw new java.lang.NullPointerException("Argument lnzc must not be null");
  
        ByteBuffer _tmp_lnzc = null;
        IntBuffer _nt_lnzc = null;
        if (lnzc != null)
        {
          _tmp_lnzc = ByteBuffer.allocateDirect(4*lnzc.length)  ;
          _tmp_lnzc.order(ByteOrder.LITTLE_ENDIAN);
          _nt_lnzc = lnzc == null ? null : _tmp_lnzc.asIntBuffer();  
        }
         if(_nt_lnzc != null) { _nt_lnzc.position(0); _nt_lnzc.put(lnzc); }

                if (lptrc == null) throw new java.lang.NullPointerException("Argument lptrc must not be null");
  
        ByteBuffer _tmp_lptrc = null;
        LongBuffer _nt_lptrc = null;
        if (lptrc != null)
        {
          _tmp_lptrc = ByteBuffer.allocateDirect(8*lptrc.length)  ;
          _tmp_lptrc.order(ByteOrder.LITTLE_ENDIAN);
          _nt_lptrc = lptrc == null ? null : _tmp_lptrc.asLongBuffer();  
        }
         if(_nt_lptrc != null) { _nt_lptrc.position(0); _nt_lptrc.put(lptrc); }

        // lsubc and lval must have equal length; that common length is what the native call
        // receives as lensubnval.
        long lensubnval = lsubc == null ? 0 : lsubc.length;
                if (lensubnval != (lval == null ? 0 : lval.length)) throw new ArrayLengthException("sparsetriangularsolvedense", "lensubnval");
                if (lsubc == null) throw new java.lang.NullPointerException("Argument lsubc must not be null");
  
        ByteBuffer _tmp_lsubc = null;
        IntBuffer _nt_lsubc = null;
        if (lsubc != null)
        {
          _tmp_lsubc = ByteBuffer.allocateDirect(4*lsubc.length)  ;
          _tmp_lsubc.order(ByteOrder.LITTLE_ENDIAN);
          _nt_lsubc = lsubc == null ? null : _tmp_lsubc.asIntBuffer();  
        }
         if(_nt_lsubc != null) { _nt_lsubc.position(0); _nt_lsubc.put(lsubc); }

                if (lval == null) throw new java.lang.NullPointerException("Argument lvalc must not be null");
  
        ByteBuffer _tmp_lval = null;
        DoubleBuffer _nt_lval = null;
        if (lval != null)
        {
          _tmp_lval = ByteBuffer.allocateDirect(8*lval.length)  ;
          _tmp_lval.order(ByteOrder.LITTLE_ENDIAN);
          _nt_lval = lval == null ? null : _tmp_lval.asDoubleBuffer();  
        }
         if(_nt_lval != null) { _nt_lval.position(0); _nt_lval.put(lval); }

                if (b == null) throw new java.lang.NullPointerException("Argument b must not be null");
  
        ByteBuffer _tmp_b = null;
        DoubleBuffer _nt_b = null;
        if (b != null)
        {
          _tmp_b = ByteBuffer.allocateDirect(8*b.length)  ;
          _tmp_b.order(ByteOrder.LITTLE_ENDIAN);
          _nt_b = b == null ? null : _tmp_b.asDoubleBuffer();  
        }
         if(_nt_b != null) { _nt_b.position(0); _nt_b.put(b); }

                 if ( ( ( lnzc != null) ) && (lnzc.length < (n) ))  throw new ArrayLengthException("sparsetriangularsolvedense","lnzc"); 
                 if ( ( ( lptrc != null) ) && (lptrc.length < (n) ))  throw new ArrayLengthException("sparsetriangularsolvedense","lptrc"); 
                 if ( ( ( lsubc != null) ) && (lsubc.length < (lensubnval) ))  throw new ArrayLengthException("sparsetriangularsolvedense","lsubc"); 
                 if ( ( ( lval != null) ) && (lval.length < (lensubnval) ))  throw new ArrayLengthException("sparsetriangularsolvedense","lvalc"); 
                 if ( ( ( b != null) ) && (b.length < (n) ))  throw new ArrayLengthException("sparsetriangularsolvedense","b"); 
          this.p_sparsetriangularsolvedense(this.native_env,transposed_.getValue(),n,_nt_lnzc,_nt_lptrc,lensubnval,_nt_lsubc,_nt_lval,_nt_b);

           // The solution overwrites b, so b is copied back.
           if(_nt_b!= null){ _nt_b.position(0); _nt_b.get(b); }

}
private native void p_sparsetriangularsolvedense (long nenv,int transposed_,int n_,IntBuffer lnzc,LongBuffer lptrc,long lensubnval,IntBuffer lsubc,DoubleBuffer lval,DoubleBuffer b) throws privelix.Error;

/** 
 *  Computes the eigenvalues of a symmetric matrix.
 *
 *  \param uplo uplo indicates if A stores the lower or upper part of the matrix.
 *  \param n Dimension of A
 *  \param a A symmetric n-by-n matrix
 *  \param w The computed eigenvalues
 */
public synchronized void syeig(uplo uplo,int n,double[] a,double[] w) throws privelix.Error
{
                if (a == null) throw new java.lang.NullPointerException("Argument a must not be null");
  
        ByteBuffer _tmp_a = null;
        DoubleBuffer _nt_a = null;
        if (a != null)
        {
          _tmp_a = ByteBuffer.allocateDirect(8*a.length)  ;
          _tmp_a.order(ByteOrder.LITTLE_ENDIAN);
          _nt_a = a == null ? null : _tmp_a.asDoubleBuffer();  
        }
         if(_nt_a != null) { _nt_a.position(0); _nt_a.put(a); }

                if (w == null) throw new java.lang.NullPointerException("Argument w must not be null");
  
        ByteBuffer _tmp_w = null;
        DoubleBuffer _nt_w = null;
        if (w != null)
        {
          _tmp_w = ByteBuffer.allocateDirect(8*w.length)  ;
          _tmp_w.order(ByteOrder.LITTLE_ENDIAN);
          // w is output only, so its current values are not copied into the buffer.
          _nt_w = w == null ? null : _tmp_w.asDoubleBuffer();  
        }
         
                 if ( ( ( a != null) ) && (a.length < (n*n) ))  throw new ArrayLengthException("syeig","a"); 
                 if ( ( ( w != null) ) && (w.length < (n) ))  throw new ArrayLengthException("syeig","w"); 
          this.p_syeig(this.native_env,uplo.getValue(),n,_nt_a,_nt_w);

           if(_nt_w!= null){ _nt_w.position(0); _nt_w.get(w); }

}
private native void p_syeig (long nenv,int uplo,int n,DoubleBuffer a,DoubleBuffer w) throws privelix.Error;

/** 
 *  Computes eigenvalue decomposition of a symmetric matrix:
 *
 *    \f[A = Q^TWQ\f]
 *
 *  \param uplo uplo indicates if A stores the lower or upper part of the matrix.
 *  \param n Dimension of A
 *  \param a A symmetric n-by-n matrix
 *  \param w The computed eigenvalues
 *  \return Q On return, A contains the computed eigenvectors, arranged column-wise.
 */
public synchronized void syevd(uplo uplo,int n,double[] a,double[] w) throws privelix.Error
{
                if (a == null) throw new java.lang.NullPointerException("Argument a must not be null");
  
        ByteBuffer _tmp_a = null;
        DoubleBuffer _nt_a = null;
        if (a != null)
        {
          _tmp_a = ByteBuffer.allocateDirect(8*a.length)  ;
          _tmp_a.order(ByteOrder.LITTLE_ENDIAN);
          _nt_a = a == null ? null : _tmp_a.asDoubleBuffer();  
        }
         if(_nt_a != null) { _nt_a.position(0); _nt_a.put(a); }

                if (w == null) throw new java.lang.NullPointerException("Argument w must not be null");
  
        ByteBuffer _tmp_w = null;
        DoubleBuffer _nt_w = null;
        if (w != null)
        {
          _tmp_w = ByteBuffer.allocateDirect(8*w.length)  ;
          _tmp_w.order(ByteOrder.LITTLE_ENDIAN);
          _nt_w = w == null ? null : _tmp_w.asDoubleBuffer();  
        }
         
                 if ( ( ( a != null) ) && (a.length < (n*n) ))  throw new ArrayLengthException("syevd","a"); 
                 if ( ( ( w != null) ) && (w.length < (n) ))  throw new ArrayLengthException("syevd","w"); 
          this.p_syevd(this.native_env,uplo.getValue(),n,_nt_a,_nt_w);

           // Eigenvalues go into w and the eigenvectors overwrite a, so both are copied back.
           if(_nt_w!= null){ _nt_w.position(0); _nt_w.get(w); }

           if(_nt_a!= null){ _nt_a.position(0); _nt_a.get(a); }

}
private native void p_syevd (long nenv,int uplo,int n,DoubleBuffer a,DoubleBuffer w) throws privelix.Error;

/** 
 *  Performs a rank-k update of a symmetric matrix:
 *
 *    \f[C \leftarrow \alpha AA^T + \beta C\f] or
 * 
 *    \f[C \leftarrow \alpha A^TA + \beta C\f]
 *
 *  \param uplo Selects the part of C that is updated.
 *  \param trans If trans == norm, AA^T is formed. Otherwise A^TA.
 *  \param n C* and *A rows.
 *  \param k *A cols.
 *  \param alpha A parameter.
 *  \param a A n-by-k matrix A*
 *  \param beta C parameter.
 *  \return c A n-by-n symmetric matrix C.
 */
public synchronized void syrk(uplo uplo,transpose trans,int n,int k,double alpha,double[] a,double beta,double[] c) throws privelix.Error
{
                if (a == null) throw new java.lang.NullPointerException("Argument a must not be null");
  
        ByteBuffer _tmp_a = null;
        DoubleBuffer _nt_a = null;
        if (a != null)
        {
          _tmp_a = ByteBuffer.allocateDirect(8*a.length)  ;
          _tmp_a.order(ByteOrder.LITTLE_ENDIAN);
          _nt_a = a == null ? null : _tmp_a.asDoubleBuffer();  
        }
         if(_nt_a != null) { _nt_a.position(0); _nt_a.put(a); }

                if (c == null) throw new java.lang.NullPointerException("Argument c must not be null");
  
        ByteBuffer _tmp_c = null;
        DoubleBuffer _nt_c = null;
        if (c != null)
        {
          _tmp_c = ByteBuffer.allocateDirect(8*c.length)  ;
          _tmp_c.order(ByteOrder.LITTLE_ENDIAN);
          _nt_c = c == null ? null : _tmp_c.asDoubleBuffer();  
        }
         if(_nt_c != null) { _nt_c.position(0); _nt_c.put(c); }

                 // The a bound is n*k whether or not trans is set, and c is checked as a full
                 // n-by-n array.
                 if ( ( ( a != null) ) && (a.length < (n*k) ))  throw new ArrayLengthException("syrk","a"); 
                 if ( ( ( c != null) ) && (c.length < (n*n) ))  throw new ArrayLengthException("syrk","c"); 
          this.p_syrk(this.native_env,uplo.getValue(),trans.getValue(),n,k,alpha,_nt_a,beta,_nt_c);

           // Only c is updated and copied back; a is left unchanged.
           if(_nt_c!= null){ _nt_c.position(0); _nt_c.get(c); }

}
private native void p_syrk (long nenv,int uplo,int trans,int n,int k,double alpha,DoubleBuffer a,double beta,DoubleBuffer c) throws privelix.Error;

/**
 * Closing goes through dispose and finalize, so an Env can be closed repeatedly and used in
 * try-with-resources.
 */
public void close() { dispose(); }

public static void reload_library()
{
    String libname = "mosekjava9_0";
    try
    {
        String osstr = System.getProperty("os.name");
        String osarch = System.getProperty("os.arch");
        String prefix,ext;
        if(osstr.contains("OS X"))       { prefix = "lib"; ext = ".jnilib"; }
		else if(osstr.contains("Windows"))    { prefix = ""; ext = ".dll"; }
	    else                                  { prefix = "lib"; ext = ".so"; }
		
	    // The folder that holds this class's jar or classes is where the native libraries are
	    // looked for; URL escapes such as %20 in the path are decoded first.
	    String privelix_path = 
		    URLDecoder.decode(Env.class.getProtectionDomain().getCodeSource().getLocation().getPath(),"UTF-8");     
	    java.io.File privelix_parent_dir = (new java.io.File(privelix_path)).getParentFile();

            // The core solver DLL has to be loaded ahead of the JNI wrapper so that the wrapper's
            // dependency resolves.
            if (osstr.contains("Windows"))
	    {
			/* On windows we need to load 'privelix*.dll' before loading mosekjava. 
			 * Since the library name is different on 32 and 64bit systems we need to do a bit more work */
			String privelix_dll = null;
			// Only the os.arch value "i386" picks the 32-bit DLL name; every other architecture
			// picks the 64-bit name.
			if("i386".equals(osarch)) privelix_dll  = (new java.io.File(privelix_parent_dir,"privelix9_0.dll")).getPath();
			else                 privelix_dll  = (new java.io.File(privelix_parent_dir,"privelix64_9_0.dll")).getPath();
			System.load(privelix_dll);
	    }
	    
            String full_path = (new java.io.File(privelix_parent_dir,prefix+libname+ext)).getPath();
            System.out.println("Attempt to load:"+full_path);
            System.load(full_path);
        }
        catch(java.lang.UnsatisfiedLinkError linkerr)
        {
            System.loadLibrary(libname);
        }
	catch (java.io.UnsupportedEncodingException e) { }
}
/* Loads the native library when the class is initialized. */
static {
                  // The native library has to be in place before any native method of this class
                  // runs, including the one called by the constructor.
                  reload_library();
                  }

}
