package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * Represents a constraint object.
 */
abstract public class Constraint
{
  private int[] nativeidxs = null;
  private int[] shape = null;
  private Model  model = null;

  /**
   * Shares the shape and index arrays of con without copying; only the model differs.
   */
  public Constraint(Constraint con, Model model_)
  {
    this.model = model_;
    this.shape = con.shape;
    this.nativeidxs = con.nativeidxs;
  }

  public Constraint(Model model_, final int[] shape, int[] nativeidxs_) 
  {
    this.model = model_;
    this.shape = shape;
    this.nativeidxs = nativeidxs_;
  }

  public String toString()
  {
    throw new UnimplementedError("Constraint.toString");
  }

  protected void toStringArray(long[] p, long offset, String[] b)
  {
  }

  /**
   * Gets the dual solution values of the constraint.
   * @return The dual values, one per constraint element.
   * @throws SolutionError
   */
  public double[] dual() throws SolutionError
  {
    // Result length equals the number of model rows this constraint refers to; false selects dual
    // values.
    double[] r = new double[nativeidxs.length];
    values(false, 0, r);
    return r;
  }

  /**
   * Gets the primal solution values (levels) of the constraint.
   * @return The level values, one per constraint element.
   * @throws SolutionError
   */
  public double[] level() throws SolutionError
  {
    // true selects primal levels, in the same order as nativeidxs.
    double[] r = new double[nativeidxs.length];
    values(true, 0, r);
    return r;
  }

  private void values(boolean whichsol, int which, double[] r) throws SolutionError
  {
    model.getConstraintValues(whichsol, this.nativeidxs, r, which);
  }

  /**
   * Replaces the expression of the constraint. The expression shape must
   * match the constraint shape, except for trailing dimensions of size one.
   * @param expr The new expression.
   */
  public void update(Expression expr)
  {
    int[] exprshape = expr.getShape();

    if (this.shape.length < exprshape.length)
      throw new DimensionError("Expression shape does not match constraint");
    for (int i = 0; i < exprshape.length; ++i)
    {
      if (exprshape[i] != this.shape[i])
        throw new DimensionError("Expression shape does not match constraint");
    }

    for (int i = exprshape.length; i < shape.length /* this.shape.length */ ; ++i)
      if (this.shape[i] != 1)
        throw new DimensionError("Expression shape does not match constraint");
    
    // Shapes agree when the expression matches the leading dimensions and every extra constraint
    // dimension is 1; e.g. a {3,1} constraint accepts a {3} expression but not {3,2}.
    model.update(nativeidxs, expr);
  }

  /**
   * Updates the terms of the constraint that belong to the given variable.
   * @param expr The new expression.
   * @param v    The variable whose terms are updated.
   */
  public void update(Expression expr, Variable v)
  {
    int    baseNd = this.getND();
    int[]  exprshape = expr.getShape();
    boolean sorted = true;
    long[]  insts;
    
    if (baseNd < exprshape.length)
      throw new DimensionError("Expression shape does not match constraint");
    for (int i = 0; i < exprshape.length; ++i)
    {
      if (exprshape[i] != this.shape[i])
        throw new DimensionError("Expression shape does not match constraint");
    }

    for (int i = exprshape.length; i < baseNd; ++i)
      if (this.shape[i] != 1)
        throw new DimensionError("Expression shape does not match constraint");
    

    // The variable indexes collected here choose which terms of the constraint expression are
    // replaced.
    int numInst = v.numInst();
    insts       = new long[numInst];


    // Fewer instances than elements: the four-argument form is used, and the sparsity pattern it
    // fills is not kept.
    if ( numInst < v.getSize() ) {     
      v.inst(0, new long[numInst], 0, insts);
    }
    else {
      v.inst(0, insts);
    }

    // Negative indexes are rejected before sorting, so only nonnegative indexes reach the model.
    for (int i = 0; i < numInst; ++i)
      if (insts[i] < 0)
        throw new UnimplementedError("Updating semidefinite terms is currently not possible");

    // Strictly increasing input has no duplicates, so the sort and dedup below can be skipped.
    for (int i = 0; i < numInst - 1; ++i)
      sorted = sorted && (insts[i] < insts[i+1]);

    int[] allcmps;

    if (sorted)
    {
      allcmps = new int[numInst];
      for (int i = 0; i < numInst; ++i)
        allcmps[i] = (int)(insts[i] - 1);
    }
    else
    {
      long[] pt = new long[numInst];
      for (int i = 0; i < numInst; ++i)
        pt[i] = i;

      // The counting below relies on pt listing insts in ascending order; insts itself is left
      // unchanged.
      CommonTools.argQsort(pt, insts, null, 0, numInst);

      /* Count number of unique elements */
      int uniqueElm = 1;
      // Duplicates are adjacent after ordering, so a strict increase marks a new value; e.g. insts
      // {5,3,5} gives pt {1,0,2}, two unique values and allcmps {2,4}.
      for (int i = 1; i < numInst; ++i)
        if (insts[(int)pt[i-1]] < insts[(int)pt[i]])
          ++uniqueElm;

      allcmps = new int[uniqueElm];
      allcmps[0] = (int)insts[(int)pt[0]] - 1;
      int q = 1;
      for (int i = 1; i < numInst; ++i)
      {
        if (insts[(int)pt[i-1]] < insts[(int)pt[i]])
        {
          allcmps[q]  = (int)insts[(int)pt[i]] - 1;
          ++q;
        }
      }
    }

    model.update(nativeidxs, expr, allcmps);
  }

  public Model get_model()
  {
    return this.model;
  }

  public int get_nd()
  {
    return this.shape.length;
  }

  /**
   * Unlike getSize, the product is accumulated in a long.
   */
  public long size()
  {
    long sh = 1;
    for (int i = 0; i < this.shape.length; ++i)
      sh *= this.shape[i];
    
    return sh;
  }

  /**
   * Stacks constraints together
   *
   * @param arg    List of constraints to stack
   * @param dim    Dimension to stack along
   * @return The stacked constraint.
   */
  public static Constraint stack(Constraint[] arg, int dim)
  {
    return dstack(arg, dim);
  }

  public static Constraint stack(Constraint  c1, Constraint  c2, Constraint  c3, int dim)
  {
    return dstack(new Constraint[] {c1,c2,c3}, dim);
  }

   public static Constraint stack(Constraint c1, Constraint c2, int dim)
   {
     return dstack(new Constraint[] {c1,c2}, dim);
   }

   /**
   * Equivalent to <code>stack(arg, 1)</code>
   */
  public static Constraint hstack(Constraint[] arg)
  {
    return dstack(arg, 1);
  }

  /**
   * Equivalent to <code>stack(arg, 0)</code>
   */
  public static Constraint vstack(Constraint[] arg)
  {
    return dstack(arg, 0);
  }

  public static Constraint hstack(Constraint c1, Constraint c2, Constraint c3)
  {
    return dstack(new Constraint[] {c1,c2,c3}, 1);
  }

  public static Constraint vstack(Constraint c1, Constraint c2, Constraint c3)
  {
    return dstack(new Constraint[] {c1,c2,c3}, 0);
  }

  public static Constraint hstack(Constraint c1, Constraint c2)
  {
    return dstack(new Constraint[] {c1,c2}, 1);
  }

  public static Constraint vstack(Constraint c1, Constraint c2)
  {
    return dstack(new Constraint[] {c1,c2}, 0);
  }

  protected static Constraint dstack(Constraint[] arg_, int dim)
  {
    // Determine model
    Model       m = null;


    // The model comes from the first argument; any later argument with a different non-null model
    // is an error.
    for (int i = 0; i < arg_.length; ++i)
      if (m == null)
        m = arg_[i].getModel();
      else
        if (arg_[i].model != null && arg_[i].model != m)
        {
          privelix.fusion.Utils.StringBuffer buf = new privelix.fusion.Utils.StringBuffer();

          String a_model_tag = "?";
          String b_model_tag = "?";
          if (m.getName().length() > 0) a_model_tag = m.getName();
          if (arg_[i].getModel().getName().length() > 0) b_model_tag = arg_[i].getModel().getName();

          buf.a("Constraints belong to different models: '").a(a_model_tag).a("' and '")
            .a(b_model_tag).a("'");

          throw new ModelError(buf.toString());
        } 
    // An empty list yields an empty constraint with shape {0} and no model; a single argument is
    // returned as is, not copied.
    if (arg_.length == 0)
      return new SliceConstraint(null,new int[] {0},new int[] {});
    else
      if (arg_.length == 1)
        return arg_[0];
      else
      { // Determine resulting dimensionality
        // The result takes the largest dimensionality among the arguments, plus one when stacking
        // along a new trailing dimension; e.g. two {3} constraints stacked on dim 1 give resultND
        // 2.
        int resultND = 1;
        for (int i = 0; i < arg_.length; ++i)
          resultND = (arg_[i].getND() > resultND) ? arg_[i].getND() : resultND;
        if (dim == resultND)
          ++resultND;

        // Missing trailing dimensions count as 1, so shapes {3} and {3,1} are treated alike.
        int[][] shape = new int[arg_.length][resultND]; // Pad with 'one' to match correct resulting dimensionality
        for (int i = 0; i < arg_.length; ++i)
          for (int j = 0; j < resultND; ++j)
            shape[i][j] = 1;

        int   shapelen = arg_.length;
        int[] sizes = new int[arg_.length];
        int   resultSize = 0;

        for (int i = 0; i < shapelen; ++i)
          sizes[i] = arg_[i].getSize();

        for (int i = 0; i < shapelen; ++i)
          resultSize += sizes[i];

        for (int i = 0; i < arg_.length; ++i)
        {
          int [] ashape = arg_[i].getShape();
          for (int j = 0; j < ashape.length; ++j)
            shape[i][j] = ashape[j];
        }

        // Every dimension except dim must agree across all arguments; the sizes along dim are
        // summed.
        if (dim < 0 || dim > resultND)
          throw new DimensionError("Invalid stacking dimension");

        // Make consistency checks
       
        for ( int j=0; j<dim; ++j )
          for ( int i=1; i<shapelen; ++i )
            if (shape[0][j] != shape[i][j])
              throw new DimensionError("Constraint dimensions do not match");
        for ( int j = dim+1; j<resultND; ++j )
          for ( int i=1; i<shapelen; ++i )
            if (shape[0][j] != shape[i][j])
              throw new DimensionError("Constraint dimensions do not match");

        int [] newnativeidxsUnsorted = new int[resultSize];

        int[] finalShape = shape[0].clone();
        for ( int j = 1; j<arg_.length; ++j )
          finalShape[dim] += shape[j][dim];


        // Along dim 0 row-major storage is simply concatenated.
        if (dim == 0)
        {
          int z = 0;
          for (int a = 0; a < arg_.length; ++a)
          {
            int[] argnativeidxs = arg_[a].nativeidxs;
            int   nelm = argnativeidxs.length;
            
            Tools.arraycopy( argnativeidxs, 0, newnativeidxsUnsorted, z, nelm);
            z += nelm;
          }
        }
        else
        {
          int[][] arr = new int[arg_.length][];
          for (int a = 0; a<arg_.length;++a)
            arr[a] = arg_[a].nativeidxs;

          if ( dim < resultND )
          {
            // before counts the blocks ahead of dim and after the elements in one slice of dim.
            // For each block, every argument contributes shape[a][dim]*after consecutive entries;
            // e.g. {2,3} and {2,1} on dim 1 give {2,4}, with 3 then 1 entries per row.
            int before = 1, after = 1;
            for ( int i = 0; i < dim; ++i )
              before*=finalShape[i];
              
            for ( int i = dim+1; i < resultND; ++i )
              after*=finalShape[i];

            int z = 0;
            for (int ii=0; ii<before; ++ii)
              for (int a=0; a<arg_.length;++a)
              {
                int astridu = 0;
                int stride  = shape[a][dim];
                for (int k=0; k<stride; ++k)
                  for (int j=0; j<after; ++j)
                    newnativeidxsUnsorted[z++] = arr[a][ii*stride*after+astridu++];
              }
          }
          else
          {
            int z = 0;
            int beforefdim = 1;

            for (int i = 0; i < resultND; ++i )
              beforefdim*=finalShape[i];
            
            for (int ii=0; ii<beforefdim; ++ii)
              for (int a=0; a<arg_.length;++a)
                newnativeidxsUnsorted[z++] = arr[a][ii];
          }
        }

        return new SliceConstraint(m,finalShape,newnativeidxsUnsorted);
      }
  }

  /**
   * Gets an element from constraint
   *
   * @param i    Index of the element
   *
   * @return The selected element as a constraint.
   */
  public Constraint index(int[] i)
  {    
    if (i.length != this.shape.length)
      throw new DimensionError("variable shape and slice do not match");
    
    for (int j=0; j < shape.length; ++j)
      if (i[j] < 0 || i[j] >= this.shape[j])
        throw new IndexError("index is out of bounds");

    long[] dim = new long[this.shape.length];
    
    // Row-major strides: shape {2,3} gives {3,1}, so index {1,2} maps to 1*3+2*1 = 5.
    dim[this.shape.length - 1] = 1;
    for (int j = 1; j < this.shape.length; ++j)
      dim[this.shape.length - j - 1] = dim[this.shape.length - j]*this.shape[this.shape.length - j];
    
    int ii = 0;
    for (int j = 0; j < this.shape.length; ++j)
        ii += dim[j]*i[j];

    // The result is a scalar constraint with shape {} sharing the selected model row.
    return new SliceConstraint(this.model, new int[0], new int[] { this.nativeidxs[ii] });
  }

  /**
   * Gets an element from constraint
   * 
   * @param i    Index of the element
   * @return The selected element as a constraint.
   */
  public Constraint index(int i)
  {
    // A scalar constraint accepts only index 0 and returns itself.
    if (this.shape.length == 0 && i == 0)
      return this;
    else if (this.shape.length != 1)
      throw new DimensionError("Variable shape and slice do not match");

    if (i < 0 || i >= this.shape[0])
      throw new IndexError("Index is out of bounds");

    return new SliceConstraint(this.model, new int[0], new int[] { this.nativeidxs[i] });
  }

  /**
   * Slices a constraint.
   * @param first  Coordinate of first element.
   * @param last   Coordinate one past the last element.
   * @return The sliced constraint.
   */
  public Constraint slice(int[] first, int[] last)
  {
    if (first.length != last.length)
      throw new SliceError("invalid slice");

    if (first.length != this.shape.length)
      throw new DimensionError("variable shape and slice do not match");

    for (int i = 0; i < this.shape.length; ++i)
    {
      if (first[i] < 0 || last[i] > this.shape[i])
        throw new IndexError("slice is out of bounds");
      
      if ( first[i] > last[i] )
        throw new SliceError("invalid slice");
    }

    // Shape
    int[] slicedShape = new int[shape.length];

    int sel_data_sz = 1;

    for ( int i=0; i<shape.length; ++i )
    {
      slicedShape[i] = last[i] - first[i];
      sel_data_sz *= slicedShape[i];
    }
      
    
    // An empty range in any dimension gives an empty result that keeps the sliced shape.
    if (sel_data_sz == 0)
      return new SliceConstraint(this.model, slicedShape, new int[0]);
    else
    {
      int[] newnativeidxs = new int[sel_data_sz];

      int[] offsets = new int[shape.length];
      int[] strides = new int[shape.length];

      // Row-major strides of the full shape, used to map coordinates into nativeidxs.
      strides[shape.length - 1] = 1;
      for (int j = 1; j < shape.length; ++j)
        strides[shape.length - j - 1] = strides[shape.length - j]*shape[shape.length - j];
          
      int offset = 0;
      for (int j = 0; j < shape.length; ++j)
        offset += first[j] * strides[j];
      
      // offsets[j] holds the linear position where the current run of dimension j started; all
      // begin at the position of first.
      for (int j = 0; j < shape.length; ++j)
        offsets[j] = offset;

      int[] ptr = new int[shape.length];
      for ( int j=0; j<ptr.length; ++j ) 
        ptr[j] = first[j];

      // Walks the selection like an odometer: the last coordinate advances, and on reaching last
      // it resets to first while the next outer coordinate steps by its stride. E.g. shape {3,4},
      // first {1,1}, last {3,3} picks positions 5,6,9,10.
      for (int i = 0; i < sel_data_sz; ++i)
      {
        newnativeidxs[i] = nativeidxs[offsets[shape.length - 1]];
        ptr[shape.length-1]++;
        offsets[shape.length - 1] += strides[shape.length - 1];
        
        if ( ptr[shape.length - 1] >= last[shape.length - 1] )
        {
          int j=shape.length-1;
          for ( ; j > 0 && ptr[j] >= last[j]; --j)
          {
            ptr[j] = first[j];
            ++ptr[j-1];
            offsets[j-1] += strides[j - 1];
          }
          
            // Inner dimensions restart from the offset of the dimension that just advanced.
            for (int kk=j+1; kk<shape.length; ++kk)
            offsets[kk] = offsets[j];
        }
      }
        
      return new SliceConstraint(this.getModel(), slicedShape, newnativeidxs);
    }
  }


  /**
   * Slices a one-dimensional constraint
   * 
   * @param first  Index of first element.
   * @param last   Index one past the last element.
   * @return The sliced constraint.
   */
  public Constraint slice(int first, int last)
  {
    if (shape.length != 1)
      throw new DimensionError("Variable shape and slice do not match");
        
    // The full range returns this constraint itself instead of a copy.
    if ( first == 0 && last == shape[0] )
      return this;
    else if ( first < 0 || last > shape[0] )
      throw new IndexError("Slice is out of bounds");
    else if ( first > last )
      throw new SliceError("Invalid slice");
    else
    {
      int[] xnativeidxs = new int[last-first];
      for (int j = first, i = 0; j <last; ++i,++j)
        xnativeidxs[i] = nativeidxs[j];
    
      return new SliceConstraint(this.model, new int[] {last-first}, xnativeidxs);
    }
  }
  
  /**
   * Gets the dimensionality of the constraint.
   *
   * @return The dimensionality of the constraint.
   */
  public int getND()
  {
    return this.shape.length;
  }
  
  
  /**
   * Gets the size of the constraint.
   *
   * @return The size of the constraint.
   */
  public int getSize()
  {
    int sz = 1;
    for ( int j=0; j<this.shape.length; ++j )
      sz *= this.shape[j];
    
    return sz;
  }

    /**
     * Gets the underlying model object.
     *
     * @return The model object that owns the constraint.
     */
  public Model getModel()
  {
    return this.model;
  }

  /**
   * Gets the constraint shape.
   *
   * @return A copy of the shape of the constraint.
   */
  public int[] getShape()
  {
    // A copy, so callers cannot change the constraint's shape through the returned array.
    int[] tmp =  new int[this.shape.length];
    for ( int j=0; j<this.shape.length; ++j )
      tmp[j] = this.shape[j];
    return tmp;
  }

}
