package privelix.fusion;

/**
 * Hands out blocks of indexes, as the model maps its variables, constraints and cones to task
 * indexes. Block k, numbered in the order of allocation from 0, holds the consecutive indexes
 * start(k) ... start(k)+blocksize(k)-1; the indexes of all blocks together are 0 ... capacity()-1.
 */
public class LinkedBlocks
{
  private int[] bstart;
  private int[] bsize;
  private int   nblocks;
  private int   nidx;

  public LinkedBlocks()
  {
    bstart  = new int[16];
    bsize   = new int[16];
    nblocks = 0;
    nidx    = 0;
  }

  /** A copy, for a cloned model. */
  public LinkedBlocks(LinkedBlocks o)
  {
    // Arrays are cloned so the two models allocate independently.
    bstart  = o.bstart.clone();
    bsize   = o.bsize.clone();
    nblocks = o.nblocks;
    nidx    = o.nidx;
  }

  /** Allocates a block of n new indexes and returns its block number. */
  public int alloc(int n)
  {
    // A block of 0 is allowed; it takes a number but no indexes.
    if (n < 0)
      throw new LengthError("Invalid block size");
    // Doubles both arrays together when full; they start at 16, so 2*nblocks is never 0.
    if (nblocks == bstart.length)
    {
      bstart = CommonTools.resize(bstart,2*nblocks);
      bsize  = CommonTools.resize(bsize,2*nblocks);
    }
    // Blocks are consecutive: alloc(3), alloc(0), alloc(2) give starts 0, 3, 3 and capacity 5.
    bstart[nblocks] = nidx;
    bsize[nblocks]  = n;
    nidx += n;
    // Returns the number before the increment, so the first block is 0.
    return nblocks++;
  }

  /** The number of indexes of block id. */
  public int blocksize(int id)
  {
    chkid(id);
    return bsize[id];
  }

  /** The largest index of block id (one below its first index when the block is empty). */
  public int maxidx(int id)
  {
    chkid(id);
    // For the empty block above, 3 + 0 - 1 = 2.
    return bstart[id] + bsize[id] - 1;
  }

  /** Writes the indexes of block id, ascending, to target[offset ...]. */
  public void get(int id, int[] target, int offset)
  {
    chkid(id);
    // target needs room for blocksize(id) entries from offset, or an
    // ArrayIndexOutOfBoundsException follows.
    for (int i = 0; i < bsize[id]; ++i)
      target[offset+i] = bstart[id] + i;
  }

  /** The number of blocks allocated: block numbers are below it. */
  public int numblocks() { return nblocks; }

  /** The number of indexes allocated: all indexes are below it. */
  public int capacity() { return nidx; }

  private void chkid(int id)
  {
    // Block numbers are valid only below numblocks(); anything else is an IndexError.
    if (id < 0 || id >= nblocks)
      throw new IndexError("Invalid block index");
  }
}
