package privelix.fusion;

import privelix.fusion.Utils.StringBuffer;

/**
 * The actual constraint class. A constraint is in many ways similar to a variable.
 * 
 */

public abstract class ModelConstraint extends Constraint
{
  private String  name;
  private boolean names_flushed;
  private int[]   nativeidxs;
  private int[]   shape;

  /**
   * The copy shares the index and shape arrays with v rather than duplicating them.
   */
  protected ModelConstraint( ModelConstraint v, Model M)
  {
    super(v,M); 
    name = v.name;
    names_flushed = v.names_flushed;
    nativeidxs = v.nativeidxs;
    shape = v.shape;
  }

  protected ModelConstraint (Model M, String name, int[] shape, int[] nativeidxs)
  {
    super(M,shape,nativeidxs);
    this.name = name;
    this.names_flushed = false;
    this.nativeidxs = nativeidxs;
    this.shape = shape;
  }

  /**
   * Get the constraint properties as a string.
   *
   * @return String representation of the constraint.
   */
  @Override
  public String toString()
  { 
    StringBuffer buf = new StringBuffer();
    buf.a("Constraint('") 
      .a(name)
      .a("')");
    return buf.toString();
  }

  /**
   * Create a copy of this constraint belonging to the given model.
   *
   * @param M The model object to use.
   */
  abstract protected ModelConstraint clone(Model M);

  protected void flushNames()
  {
    Model M = getModel();
    // names_flushed is set only in the named branch. An unnamed constraint therefore calls
    // connames again on every flush.
    if (!this.names_flushed)
    {
      if (name.length() == 0) 
      {
        M.connames(nativeidxs,"",new int[]{getSize()},null);
      }
      else
      {
        StringBuffer buf = new StringBuffer();
        // Builds a pattern such as "c[%0,%1]" for a 2-dimensional constraint. A constraint with
        // zero dimensions gets "c[]" with shape {1}.
        buf.a(name).a("[");
        if (getND() > 0)
          buf.a("%0");
        for (int k = 1; k < getND() ; ++k)
          buf.a(",%")
            .a(k);
        buf.a("]");
        M.connames(nativeidxs,buf.toString(),getND() > 0 ? this.getShape() : new int[]{1},null);

        this.names_flushed = true;
      }
    }

  }

}
