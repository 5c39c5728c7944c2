package privelix.fusion;

/**
 * The symmetric counterpart of a range domain: the range domain it was made from, kept as a copy
 * so that later changes to that domain do not reach it. No Model call takes it yet.
 */
public class SymmetricRangeDomain {
  protected RangeDomain dom;

  protected SymmetricRangeDomain(RangeDomain dom) {
    // Holds only the copy, never the caller's object.
    this.dom = new RangeDomain(dom);
  }
}
