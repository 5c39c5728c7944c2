package privelix.fusion;

/**
 * The symmetric counterpart of a linear domain: the linear domain it was made from, kept as a copy
 * so that later changes to that domain do not reach it. No Model call takes it yet.
 */
public class SymmetricLinearDomain {
  protected LinearDomain dom;

  protected SymmetricLinearDomain(LinearDomain dom) {
    // Holds only the copy, never the caller's object.
    this.dom = new LinearDomain(dom);
  }
}
