/*
 * Provides three growable stacks of ints, longs and doubles with separate top pointers, on which
 * expressions are built in place. alloc_expr reserves an expression's arrays and pushes a header
 * on the int stack, and pop_expr later recovers the bases by unwinding that layout in reverse. The
 * public base fields describe the expression most recently allocated or popped. Because popping is
 * only pointer arithmetic, expressions must be removed in the reverse order of their allocation.
 */
package privelix.fusion;

import privelix.fusion.Utils.Tools;

public class WorkStack {
  public int[] i32;
  public long[] i64;
  public double[] f64;
  public int pi32,pi64,pf64;
  public int nd,nnz,nelem;
  public boolean hassp;

  /**
   * sp_base holds a negative constant when the expression has no sparsity array.
   */
  public int ptr_base,shape_base,sp_base,nidxs_base,bfix_base,cof_base;

  public WorkStack() { final int bsize = 256;
    i32 = new int[bsize];
    i64 = new long[bsize];
    f64 = new double[bsize];
    pi32 = pi64 = pf64 = 0;
    nd=0; nnz=0; nelem=0;
    hassp = false;
    ptr_base = shape_base = sp_base = nidxs_base = bfix_base = cof_base = 0;
  }

  /**
   * The int-stack header reads, from the top, nd, then the nd shape entries, then nelem, nnz and
   * the sparsity flag, so each offset skips peek_nd() shape words; peek_dim(0) reads the entry at
   * shape_base+nd-1.
   */
  public boolean peek_hassp() { return peeki32( 3+peek_nd() )!=0;  }
  public int peek_nnz()  { return peeki32( 2+peek_nd() );  }
  public int peek_nelem() { return peeki32( 1+peek_nd() ); }
  public int peek_dim(int i)   { return peeki32( 1+i );  }
  public int peek_nd()   { return peeki32();  }

  public void alloc_expr(int nd,int nelem,int nnz,boolean hassp) {
    // Reserves in an order pop_expr undoes in reverse: cof and bfix on the double stack, nidxs and
    // the optional sp on the long stack, then ptr, flag, nnz, nelem, shape and nd on the int
    // stack. For nd 2, nelem 3 and nnz 5 without sparsity this takes 10 int, 5 long and 8 double
    // slots.
    int cof_base_ = allocf64(nnz);
    int bfix_base_ = allocf64(nelem);
    int nidxs_base_ = alloci64(nnz);
    int sp_base_ = hassp ? alloci64(nelem) : -9999;
    int ptr_base_ = alloci32(nelem+1);
    int shape_base_;
    pushi32(hassp?1:0);
    pushi32(nnz);
    pushi32(nelem);
    shape_base_ = alloci32(nd);
    pushi32(nd);

    this.nd = nd; this.nelem = nelem; this.nnz = nnz; this.hassp = hassp;
    this.shape_base= shape_base_;
    this.ptr_base = ptr_base_;
    this.nidxs_base = nidxs_base_;
    this.sp_base = sp_base_;
    this.cof_base = cof_base_;
    this.bfix_base = bfix_base_;


  }

  public void move_expr(WorkStack dst) {
    // Pops the expression to measure how many slots it uses on each stack, then appends copies of
    // those ranges to dst. This stack is left with the expression removed, and dst's base fields
    // are not updated.
    int pi32 = this.pi32;
    int pi64 = this.pi64;
    int pf64 = this.pf64;
    pop_expr();
    int pi32_ = dst.alloci32(pi32-this.pi32);
    int pi64_ = dst.alloci64(pi64-this.pi64);
    int pf64_ = dst.allocf64(pf64-this.pf64);
    Tools.arraycopy(i32,this.pi32,dst.i32,pi32_,pi32-this.pi32);
    Tools.arraycopy(i64,this.pi64,dst.i64,pi64_,pi64-this.pi64);
    Tools.arraycopy(f64,this.pf64,dst.f64,pf64_,pf64-this.pf64);
  }

  public void peek_expr() {
    // Runs pop_expr only to load the base fields, then restores the pointers so the expression
    // stays on the stack.
    int pi32 = this.pi32;
    int pi64 = this.pi64;
    int pf64 = this.pf64;
    pop_expr();
    this.pi32 = pi32;
    this.pi64 = pi64;
    this.pf64 = pf64;
  }

  public void pop_expr() {
    nd = popi32();
    shape_base = popi32(nd);
    nelem = popi32();
    nnz = popi32();
    hassp = popi32()!=0;
    ptr_base = popi32(1+nelem);
    sp_base = hassp ? popi64(nelem) : -9999;
    nidxs_base = popi64(nnz);
    bfix_base = popf64(nelem);
    cof_base = popf64(nnz);
  }

  public void ensure_sparsity() {
    // Requires the expression to sit on top of both the int and long stacks: the flag lies nd+4
    // words below the int top and nelem nd+2 below it. When there is no sparsity, nelem long slots
    // filled with 0..nelem-1 are appended above nidxs, where pop_expr expects sp; the cached hassp
    // and sp_base fields are not updated.
    final int snd = i32[pi32-1];
    boolean hassp = i32[pi32-snd-4]!=0;
    if (!hassp)
      i32[pi32-snd-4]=1;
    else
      return;

    int nelem_ = i32[pi32-snd-2];
    int sp_base_ = alloci64(nelem_);
    for(int i=0,ie=nelem_; i < ie; ++i)
      i64[sp_base_+i]=i;
  }


  /**
   * Each alloc grows the array if needed, overwrites the new slots with a constant, advances the
   * pointer and returns the first slot's index; alloci32 reserves nothing and returns 0 for a
   * nonpositive size.
   */
  public int allocf64(int sz) { ensuref64(sz); int base = pf64; for(int i=pf64,ie=pf64+sz; i < ie; ++i) f64[i]=99997; pf64+=sz; return base; }
  public int alloci64(int sz) { ensurei64(sz); int base = pi64; for(int i=pi64,ie=pi64+sz; i < ie; ++i) i64[i]=99998; pi64+=sz; return base; }
  public int alloci32(int sz) { if (sz > 0) { ensurei32(sz); int base = pi32; for(int i=pi32,ie=pi32+sz; i < ie; ++i) i32[i]=99999; pi32+=sz; return base; } else return 0; }

  /**
   * Resets the three pointers only; the contents and cached base fields keep their values.
   */
  public void clear() { pi32 = pi64 = pf64 = 0; }

  public void pushf64(double d) { ensuref64(1); f64[pf64++]=d;  }
  public void pushi64(long i)   { ensurei64(1); i64[pi64++]=i;  }
  public void pushi32(int i)    { ensurei32(1); i32[pi32++]=i; }

  /**
   * Grows to twice the capacity when the request is smaller than it, otherwise by exactly sz,
   * which fits while the pointer is within capacity. With 256 slots and pointer 250, sz 10 gives
   * 512 and sz 300 gives 556; only slots below the pointer are copied.
   */
  public void ensuref64(int sz) { if (pf64+sz > f64.length) { int newsize = ( sz < f64.length) ? 2*f64.length : f64.length + sz; double[] newarr=new double[newsize]; Tools.arraycopy(f64,0,newarr,0,pf64); f64=newarr; } }
  public void ensurei64(int sz) { if (pi64+sz > i64.length) { int newsize = ( sz < i64.length) ? 2*i64.length : i64.length + sz; long[]   newarr=new long[newsize];   Tools.arraycopy(i64,0,newarr,0,pi64); i64=newarr; } }
  public void ensurei32(int sz) { if (pi32+sz > i32.length) { int newsize = ( sz < i32.length) ? 2*i32.length : i32.length + sz; int[] newarr=new int[newsize];     Tools.arraycopy(i32,0,newarr,0,pi32); i32=newarr; } }

  /**
   * Drops n slots and returns the new top, which is the first index of the removed block; pop_expr
   * uses this to recover each base.
   */
  public int popf64(int n) { pf64-=n; return pf64; }
  public int popi64(int n) { pi64-=n; return pi64; }
  public int popi32(int n) { pi32-=n; return pi32; }

  /**
   * Drops n slots after copying them, in stack order, into dst starting at ofs.
   */
  public void popf64(int n,double[] dst,int ofs) { pf64-=n; Tools.arraycopy(f64,pf64,dst,ofs,n); }
  public void popi64(int n,long[] dst,int ofs)   { pi64-=n; Tools.arraycopy(i64,pi64,dst,ofs,n); }
  public void popi32(int n,int[] dst,int ofs)       { pi32-=n; Tools.arraycopy(i32,pi32,dst,ofs,n); }

  public double  popf64() { return f64[--pf64]; }
  public long    popi64() { return i64[--pi64]; }
  public int    popi32() { return i32[--pi32]; }

  public double peekf64() { return f64[pf64-1]; }
  public long   peeki64() { return i64[pi64-1]; }
  public int   peeki32() { return i32[pi32-1]; }

  /**
   * i counts down from the top, so i = 0 reads the same slot as the argument-free peek.
   */
  public double peekf64(int i) { return f64[pf64-i-1]; }
  public long   peeki64(int i) { return i64[pi64-i-1]; }
  public int   peeki32(int i) { return i32[pi32-i-1]; }

}
