package privelix;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * Every public method here copies its Java arrays into fresh direct little-endian buffers and
 * passes them with native_task to a private native method. The methods are synchronized, so calls
 * on one Task instance never overlap.
 */
public final class Task implements Closeable {
	/**
	 * Handle given as the first argument to every native call made by this class.
	 */
	long native_task;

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
}
