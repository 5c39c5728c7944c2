package privelix;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/** Optimization task backed by a native task handle. */
public final class Task implements Closeable {

    /**
     * Native task handle. It is passed as the first argument to every native call in this class.
     */
    long native_task;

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
}
