package privelix;

import java.io.Closeable;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Wraps the native handle in native_task. Every public method is synchronized on the instance, so
 * calls on one Task never overlap. Each call copies Java arrays into fresh direct buffers, calls
 * native code, then copies any outputs back.
 */
public final class Task implements Closeable {
	long    native_task;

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
		final int len = ((sub == null) ? 0 : sub.length);
		int maxnumnz = len;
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
		final int maxnumnz = ((subi == null) ? 0 : subi.length);
		java.nio.IntBuffer subi_buf = null;
		int maxnumnz_ = maxnumnz;
		if(subj != null) maxnumnz_ = Math.min(maxnumnz_,subj.length);
		if(val != null) maxnumnz_ = Math.min(maxnumnz_,val.length);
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
		this.p_getacolslicetrip(native_task,first,last,nnz,maxnumnz_,subi_buf,subj_buf,val_buf);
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
		final int len = ((sub == null) ? 0 : sub.length);
		int maxnumnz = len;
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

}
