package privelix;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Wraps a native optimization task. Each public call allocates direct, little-endian buffers,
 * passes them to a private native method together with native_task, and copies the results back
 * into the caller's arrays. Methods are synchronized, so calls on one Task never run at the same
 * time.
 */
public final class Task implements Closeable {

    /**
     * Native handle passed as the first argument of every p_ call. All access to it goes through
     * synchronized methods.
     */
    long native_task;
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
      Object _t_buffer_slx= null;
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
      Object _t_buffer_snx= null;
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
      Object _t_buffer_snx= null;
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
      Object _t_buffer_skc= null;
      java.nio.IntBuffer t_buffer_skc = null;
      if (skc != null)
      {
        ByteBuffer t_b_skc = ByteBuffer.allocateDirect(4 * skc.length);
        t_b_skc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_skc = t_b_skc.asIntBuffer();
      }

      Object _t_buffer_skx= null;
      java.nio.IntBuffer t_buffer_skx = null;
      if (skx != null)
      {
        ByteBuffer t_b_skx = ByteBuffer.allocateDirect(4 * skx.length);
        t_b_skx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_skx = t_b_skx.asIntBuffer();
      }

      Object _t_buffer_skn= null;
      java.nio.IntBuffer t_buffer_skn = null;
      if (skn != null)
      {
        ByteBuffer t_b_skn = ByteBuffer.allocateDirect(4 * skn.length);
        t_b_skn.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_skn = t_b_skn.asIntBuffer();
      }

      Object _t_buffer_xc= null;
      java.nio.DoubleBuffer t_buffer_xc = null;
      if (xc != null)
      {
        ByteBuffer t_b_xc = ByteBuffer.allocateDirect(8 * xc.length);
        t_b_xc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_xc = xc == null ? null : t_b_xc.asDoubleBuffer();
      }

      Object _t_buffer_xx= null;
      java.nio.DoubleBuffer t_buffer_xx = null;
      if (xx != null)
      {
        ByteBuffer t_b_xx = ByteBuffer.allocateDirect(8 * xx.length);
        t_b_xx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_xx = xx == null ? null : t_b_xx.asDoubleBuffer();
      }

      Object _t_buffer_y= null;
      java.nio.DoubleBuffer t_buffer_y = null;
      if (y != null)
      {
        ByteBuffer t_b_y = ByteBuffer.allocateDirect(8 * y.length);
        t_b_y.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_y = y == null ? null : t_b_y.asDoubleBuffer();
      }

      Object _t_buffer_slc= null;
      java.nio.DoubleBuffer t_buffer_slc = null;
      if (slc != null)
      {
        ByteBuffer t_b_slc = ByteBuffer.allocateDirect(8 * slc.length);
        t_b_slc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_slc = slc == null ? null : t_b_slc.asDoubleBuffer();
      }

      Object _t_buffer_suc= null;
      java.nio.DoubleBuffer t_buffer_suc = null;
      if (suc != null)
      {
        ByteBuffer t_b_suc = ByteBuffer.allocateDirect(8 * suc.length);
        t_b_suc.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_suc = suc == null ? null : t_b_suc.asDoubleBuffer();
      }

      Object _t_buffer_slx= null;
      java.nio.DoubleBuffer t_buffer_slx = null;
      if (slx != null)
      {
        ByteBuffer t_b_slx = ByteBuffer.allocateDirect(8 * slx.length);
        t_b_slx.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_slx = slx == null ? null : t_b_slx.asDoubleBuffer();
      }

      Object _t_buffer_sux= null;
      java.nio.DoubleBuffer t_buffer_sux = null;
      if (sux != null)
      {
        ByteBuffer t_b_sux = ByteBuffer.allocateDirect(8 * sux.length);
        t_b_sux.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_sux = sux == null ? null : t_b_sux.asDoubleBuffer();
      }

      Object _t_buffer_snx= null;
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
      Object _t_buffer_values= null;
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
      Object _t_buffer_subi= null;
      java.nio.IntBuffer t_buffer_subi = null;
      if (subi != null)
      {
        ByteBuffer t_b_subi = ByteBuffer.allocateDirect(4 * subi.length);
        t_b_subi.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_subi = subi == null ? null : t_b_subi.asIntBuffer();
      }

      Object _t_buffer_subj= null;
      java.nio.IntBuffer t_buffer_subj = null;
      if (subj != null)
      {
        ByteBuffer t_b_subj = ByteBuffer.allocateDirect(4 * subj.length);
        t_b_subj.order(ByteOrder.LITTLE_ENDIAN);
        t_buffer_subj = subj == null ? null : t_b_subj.asIntBuffer();
      }

      Object _t_buffer_valij= null;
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
      String rollback_s = null;
      try { rollback_s = new String(arr_parvalue,"UTF-8"); } catch (UnsupportedEncodingException e) {}
      if (len != null && len.length > 0) len[0] = ilen.get(0);
      return rollback_s;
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

}
