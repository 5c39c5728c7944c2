package privelix;

/**
 * Java face of one native optimizer task. Every public method is synchronized, so calls on the
 * same Task run one at a time. Each call passes native_task as the first argument to a private
 * native method. Scalar outputs travel through one-element caller arrays, and all data crosses to
 * native code in direct little-endian buffers.
 */
public final class Task implements java.io.Closeable
{
    /**
     * Handle passed unchanged as the first argument of every native call below.
     */
    long native_task;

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
    public synchronized void getlintinf(privelix.liinfitem whichliinf, long[] iinfvalue) throws privelix.Error
    {
        java.nio.LongBuffer buf_iinfvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_iinfvalue = tmpbuf.asLongBuffer(); }
        if (iinfvalue != null && iinfvalue.length > 0) buf_iinfvalue.put(0, iinfvalue[0]);
        p_getlintinf(native_task, whichliinf.getValue(), buf_iinfvalue);
        if (iinfvalue != null && iinfvalue.length > 0) iinfvalue[0] = buf_iinfvalue.get(0);
    }
    private native void p_getlintinf(long task_,int whichliinf, java.nio.LongBuffer iinfvalue_) throws privelix.Error;

    public synchronized long getlintinf(privelix.liinfitem whichliinf) throws privelix.Error
    {
        java.nio.LongBuffer buf_iinfvalue;
        { java.nio.ByteBuffer tmpbuf   = java.nio.ByteBuffer.allocateDirect(8); tmpbuf.order(java.nio.ByteOrder.LITTLE_ENDIAN); buf_iinfvalue = tmpbuf.asLongBuffer(); }
        p_getlintinf(native_task, whichliinf.getValue(), buf_iinfvalue);
        return buf_iinfvalue.get(0);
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

}
