/*
 * Wraps one native optimization task per model: it builds the task, writes variables, constraints,
 * cones, bounds and objective into it, runs the solver and copies the results into Java-side
 * solution structs. All models share one lazily created environment obtained through globalEnv,
 * and each model owns its task until dispose releases it. Mutating methods clear synched, and
 * task_solve sets it again only after every defined solution has been read back. Native
 * PrivelixException failures are rethrown as UnexpectedError, except solver errors during
 * optimize, which become OptimizeError.
 */
package privelix.fusion;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

import privelix.DataCallback;
import privelix.Env;
import privelix.PrivelixException;
import privelix.Progress;
import privelix.Task;
import privelix.Warning;
import privelix.boundkey;
import privelix.conetype;
import privelix.fusion.Utils.Tools;
import privelix.iparam;
import privelix.objsense;
import privelix.soltype;

/**
   BaseModel is the common model class for all PRIVELIX Fusion models.
   It implements API and helpers for managing the underlying
   privelix.Task object.
*/
public class BaseModel implements Closeable
{
  /**********************************************
   Variables
  **********************************************/
  private static Env _global_env = null; /* Global environment */
  /**
   * Incremented on every globalEnv call and decremented once per disposed model; the shared
   * environment itself is never released here.
   */
  private static int env_counter = 0;

  /**
   * Set to null by dispose; every task_ method dereferences it, so none may be called after
   * disposal.
   */
  private Task task;        /* PRIVELIX task */
  private final String modelname;
  protected SolutionStruct sol_itr = null;  /*!< Interior point solution. */
  protected SolutionStruct sol_bas = null;  /*!< Basic solution. */
  protected SolutionStruct sol_itg = null;  /*!< Integer solution. */
  private DataCallback     user_callback = null;
  private Progress         user_progress = null;
  /**
   * Installed as the task's progress handler by both constructors; task_break_solve raises its
   * flag and task_solve clears it before each optimize.
   */
  private BreakCallback    breaksolve = new BreakCallback();
  private String[] namex;
  private java.io.Writer logwriter;
  /**
   * False after any model change made through the mutating helpers, true only after task_solve has
   * fetched all solutions without error.
   */
  protected boolean synched;
  private long cumtime = 0;
  
  
  /**************************************************************************
   * Overridable actions.
   *************************************************************************/
  protected void task_setnumvar(int num_) {}

  /**************************************************************************
   * Environment
   **************************************************************************/

  protected static Env globalEnv() 
  { 
    // Creates the shared environment on first use only; later calls return the same instance but
    // still bump env_counter.
    try
    {
      if (_global_env==null)
        _global_env = new Env();

      env_counter ++;
      return _global_env;
    }
    catch (PrivelixException e)
    {
      // A failure creating the environment surfaces as an unchecked UnexpectedError, so callers
      // need no checked exception handling.
      throw new UnexpectedError(e.toString());
    }
  }

  protected static void env_putlicensecode(int[] code)
  {
    globalEnv().putlicensecode(code);
  }

  protected static void env_putlicensepath(String path)
  {
    globalEnv().putlicensepath(path);
  }

  protected static void env_putlicensewait(boolean wait)
  {
    // The environment takes the flag as an int, so true maps to 1 and false to 0.
    globalEnv().putlicensewait(wait?1:0);
  }

  protected static String env_getversion()
  {
    // One-element arrays act as output parameters that Env.getversion fills in place.
    int major[] = new int[1];
    int minor[] = new int[1];
    int rev[]   = new int[1];

    Env.getversion(major,minor,rev);

    // Joins the three parts with dots as major.minor.revision.
    return String.format("%d.%d.%d",major[0],minor[0],rev[0]);
  }

  /**************************************************************************
   * Task
   **************************************************************************/

  /**
     Creates a new model by cloning the argument model.
  */
  protected BaseModel(BaseModel model)
  {
    // The copy takes the name, a cloned task and clones of any existing solutions, but starts with
    // no log writer and no user callbacks.
    this.modelname = model.modelname;
    this.task = new Task(model.task); /* clone task */
    // Stays false until every setup step has run, so the finally block can release the cloned task
    // if any step throws.
    boolean succ = false;
    try
    {
      // Same default parameters as the named constructor, reapplied to the cloned task.
      this.task.putintparam(iparam.log_expand, 0);                  
      this.task.putintparam(iparam.remove_unused_solutions, 1);
      this.namex = new String[128];
      this.sol_itr = (model.sol_itr!=null) ? model.sol_itr.clone() : null;
      this.sol_bas = (model.sol_bas!=null) ? model.sol_bas.clone() : null;
      this.sol_itg = (model.sol_itg!=null) ? model.sol_itg.clone() : null;
      this.logwriter = null;
      // The log stream reads logwriter on each message, so a writer set later through
      // task_setLogHandler takes effect at once; write or flush failures are dropped so logging
      // never interrupts the solver.
      task.set_Stream(privelix.streamtype.log,new privelix.Stream() {
          public void stream(String msg) {
            if (logwriter!=null)
            {
              try
              {
                logwriter.write(msg);
                logwriter.flush();
              }
              catch (IOException _ignored_) {}
            }
          }
        });
      task.set_Progress(this.breaksolve);
      succ = true;
    }
    finally
    {
      // Disposing here keeps a half-built model from holding a native task that nothing else could
      // release.
      if (!succ)
      {
        task.dispose();
        task = null;
      }
    }
  }

  protected BaseModel(String name,String license)
  {
    this.modelname = name;
    // A fresh empty task created in the shared environment; the license argument is not used by
    // this constructor.
    this.task = new Task(globalEnv(),0,0);
    boolean succ = false;
    try
    {
      /* default settings */
      this.task.putintparam(iparam.log_expand, 0);                  
      this.task.putintparam(iparam.remove_unused_solutions, 1);

      // Without a name the task keeps whatever name it was created with.
      if (name != null)
        this.task.puttaskname(name);
      this.namex = new String[128];
      this.logwriter = null;
      this.task.set_Stream(privelix.streamtype.log,new privelix.Stream() {
          public void stream(String msg) {
            if (logwriter!=null)
            {
              try
              {
                logwriter.write(msg);
                logwriter.flush();
              }
              catch (IOException _ignored_) {}
            }
          }
        });
      this.task.set_Progress(this.breaksolve);
      succ = true;
    }
    finally
    {
      if (!succ)
      {
        task.dispose();
        task = null;
      }
    }
  }

  /*!
   * Return info item of type double.
   *
   * \param name Name of info item
   * \return     Value of info item
   */

  protected double task_get_dinf(String name)
  {
    // The text name is mapped to a native info item first; an unknown name raises NameError before
    // the task is queried.
    privelix.dinfitem item =  SolverInfo.getdouinf(name);

    if (item==null)
      throw new NameError("Invalid double info name");
    return task.getdouinf(item);
  }

  /*!
   * Return info item of type int.
   *
   * \param name Name of info item
   * \return     Value of info item
   */
  protected int task_get_iinf(String name)
  {
    privelix.iinfitem item =  SolverInfo.getintinf(name);
    if (item == null)
      throw new NameError("Invalid integer info name");
    return task.getintinf(item);
  }

  /*!
   * Return info item of type long.
   *
   * \param name Name of info item
   * \return     Value of info item
   */
  protected long task_get_liinf(String name)
  {
    privelix.liinfitem item = SolverInfo.getlintinf(name);
    if (item==null)
      throw new NameError("Invalid long integer info name");
    return task.getlintinf(item);
  }

  protected void task_put_param(String name,String val)
  {
    // Parameters are passed by their text name, so checking the name and value is left to the
    // task.
    task.putnastrparam(name,val);
  }

  protected void task_put_param(String name,double val)
  {
    task.putnadouparam(name,val);
  }

  protected void task_put_param(String name,int val)
  {
    task.putnaintparam(name,val);
  }

  protected void task_setLogHandler(Writer logh)
  {
    // Stored only; the log stream installed by the constructor picks it up on the next message.
    logwriter = logh;
  }
  
  protected void task_setDataCallbackHandler(DataCallback callbackh)
  {
    user_callback = callbackh;
    // Registers the user's data callback with the task as its progress handler.
    task.set_Progress(user_callback);
  }
  
  protected void task_setCallbackHandler(Progress callbackh)
  {
    user_progress  = callbackh;
    // Registers the user's progress callback with the task as its progress handler.
    task.set_Progress(user_progress);
  }
  

  /**
   * ptrb must hold subi.length+1 offsets: row subi[i] spans sub and val from ptrb[i] up to
   * ptrb[i+1]. For subi={3,5} and ptrb={0,2,5}, the loop builds ptrb_={0,2} and ptre={2,5}, so row
   * 3 takes entries 0..1 and row 5 takes entries 2..4.
   */
  protected void task_putarowlist(int subi[],long ptrb[],int sub[],double val[])
  {
    synched = false;
    try
    {
      long ptrb_[];
      long ptre[];
      {
        int _len = subi.length;
        ptrb_ = new long[_len];
        ptre = new long[_len];
        for (int i = 0; i < _len; ++i)
        {
          ptrb_[i] = ptrb[i];
          ptre[i] = ptrb[i+1];
        }
      }
      
      task.putarowlist(subi,ptrb_,ptre,sub,val);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }

  protected void task_putaijlist(int subi[],int subj[],double valij[],long len)
  {
    synched = false;
    
    // Arrays longer than len are copied down to their first len entries, because the task call
    // takes the whole array length as the entry count; each array must hold at least len entries
    // or arraycopy throws.
    int subi_[] = (subi.length != len) ? new int[(int)len] : subi;
    if (subi_ != subi)
      System.arraycopy(subi,0,subi_,0,(int)len);
    
    int subj_[] = (subj.length != len) ? new int[(int)len] : subj;
    if (subj_ != subj)
      System.arraycopy(subj,0,subj_,0,(int)len);
    
    double valij_[] = (valij.length != len) ? new double[(int)len] : valij;
    if (valij_ != valij)
      System.arraycopy(valij,0,valij_,0,(int)len);

    try
    {      
      task.putaijlist(subi_,subj_,valij_);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }

  /**
   Append symmetric matrices to the task.
  */
  protected long[] task_appendsymmatlist(int dims[], long[] nnzi,int[] subi,int[] subj, double[] vali)
  {
    // Sized to one slot per matrix; the task fills in the index it assigns to each appended
    // matrix.
    long[] matidx = new long[dims.length];
    task.appendsparsesymmatlist(dims, nnzi, subi, subj, vali, matidx);
    return matidx;
  }

  /*!
   * Add quadratic term to expressions in the task expressions view.
   *
   * \param is Row indexes.
   * \param js Column indexes.
   * \param ks Sparse symmetric matrix indexes.
   *
   */
  protected void task_putbaraijlist(int[] is, int[] js, long[] ks)
  {
    // Entry i is given the span from i to i+1 in ks and vals, so each (is[i], js[i]) entry gets
    // exactly the one matrix ks[i] with weight 1.0; ks must have at least is.length entries.
    long[] nums = new long[is.length];
    double[] vals = new double[is.length];
    long[] indx = new long[is.length];
    
    for (int i=0; i<is.length; ++i) 
      {
        nums[i] = i;
        indx[i] = i+1;
        vals[i] = 1.0;
      }

    task.putbaraijlist(is, js, nums, indx, ks, vals);
  }
  
  /*!
   * Add quadratic term to rows of the task expressions view.
   *
   * \param rowidx Row indexes.
   * \param ptrb   Row start pointers; row i ends where row i+1 starts.
   * \param colidx Column indexes.
   * \param ks     Sparse symmetric matrix indexes.
   *
   */
  protected void task_putbararowlist(int[] rowidx, long[] ptrb, int[] colidx, long[] ks)
  {
    // Converts the shared pointer array into separate start and end arrays: row rowidx[i] covers
    // colidx entries from ptrb[i] up to ptrb[i+1], so ptrb needs rowidx.length+1 offsets.
    long[] starta = new long[rowidx.length];
    long[] enda   = new long[rowidx.length];
    for (int i = 0; i < rowidx.length; ++i)
    {
      starta[i] = ptrb[i];
      enda[i]   = ptrb[i+1];
    }    
    
    // Each column entry gets a count of 1 and a weight of 1.0, pairing it with the single matrix
    // at the same position in ks.
    long [] num = new long[colidx.length];
    double[] val = new double[colidx.length];
    for (int i = 0; i < colidx.length; ++i)
    {
      num[i] = 1;
      val[i] = 1.0;
    }
      
    task.putbararowlist(rowidx, starta, enda, colidx, num, ks, val);
  }
  
  /*!
   * Put the objective's symmetric matrix terms as block triplets.
   */
  protected void task_putbarc(int[] barvar,int[] barrow,int[] barcol,double[] barval)
  {      
    // The triplet count is taken from barvar, so barrow, barcol and barval must be at least as
    // long.
    task.putbarcblocktriplet(barvar.length,barvar,barrow,barcol,barval);
  }

  protected void task_putobjectivename(String name)
  {
    try
    {
      // A null name is written as the empty string.
      if (name != null)
        task.putobjname(name);
      else
        task.putobjname("");
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }
  
  protected void task_putobjective(boolean sense_max,int[] subj,double[] valj,double c0)
  {
    synched = false;
    try
    {
      // Builds a dense coefficient vector over every variable, so variables missing from subj get
      // coefficient 0 and any old value is overwritten.
      double objvec[] = new double[task.getnumvar()];
      int subi[] = Tools.range(objvec.length);
      // Repeated indices add up: subj={1,1} with valj={2,3} gives objvec[1]=5.
      for (int i = 0; i < subj.length; ++i)
        objvec[subj[i]] += valj[i];

      // All coefficients are written first, then the constant term and the sense.
      task.putclist(subi,objvec);
      task.putcfix(c0);
      task.putobjsense(sense_max ?  objsense.maximize : objsense.minimize);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }
  
  protected void task_putclist(int subi[],double objvec[])
  {
    synched = false;
    try
    {
      // Only the listed indices change; coefficients of other variables keep their values.
      task.putclist(subi,objvec);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }

  /**
   * Shrinks the task back to the given counts, each compared with its current count and acted on
   * only when the task has more.
   */
  protected void task_cleanup(int numvar,int numcon,int numcone,int numbarvar)
  {
    try
    {
      int curnumvar = task.getnumvar();
      int curnumcon = task.getnumcon();
      int curnumcone = task.getnumcone();
      int curnumbarvar = task.getnumbarvar();
      
      // Cones are removed before the surplus variables are fixed.
      if (numcone < curnumcone)
        task.removecones(Tools.range(numcone,curnumcone));
      
      // Surplus variables are not removed but fixed at 0, which keeps every variable index
      // unchanged; with numvar=3 and 5 current variables, variables 3 and 4 get fixed bounds of 0.
      if (numvar < curnumvar)
      {
        // bou stays all zeros and serves as both the lower and the upper bound.
        double[] bou = new double[curnumvar - numvar];
        boundkey[] bkx = new boundkey[curnumvar - numvar];
        for (int i = 0; i < curnumvar - numvar; ++i)
          bkx[i] = boundkey.fx;
        task.putvarboundslice(numvar,curnumvar,bkx,bou,bou);
      }
      if (numcon < curnumcon)
        task.removecons(Tools.range(numcon,curnumcon));
      
      if (numbarvar < curnumbarvar)
        task.removebarvars(Tools.range(numbarvar,curnumbarvar));
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
   }
  
  protected void task_write(String filename)
  {
    try
    {
      // These two parameters stay set on the task after the write, so they also apply to any later
      // writes.
      task.putintparam(iparam.opf_write_solutions,1);       
      task.putintparam(iparam.write_ignore_incompatible_items,1);
      task.writedata(filename);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
   }
  
  protected Task task_get() {return task;}

  /**
   * Translates native solution and problem status codes into the Fusion enums; the soltype
   * argument does not change the result.
   */
  private void convertSolutionStatus(privelix.soltype soltype,
                                          SolutionStruct sol,
                                          privelix.solsta solstatus,
                                          privelix.prosta prosta)
  {
    // Each solution status sets a primal and a dual status; an infeasibility certificate belongs
    // to the opposite side, so prim_infeas_cer sets dstatus to Certificate and leaves pstatus
    // Unknown.
    switch (solstatus)
    {
    case optimal:
      sol.pstatus = SolutionStatus.Optimal;
      sol.dstatus = SolutionStatus.Optimal;
      break;
    // An integer-optimal solution has no dual part, so the dual status stays Unknown.
    case integer_optimal:
      sol.pstatus = SolutionStatus.Optimal;
      sol.dstatus = SolutionStatus.Unknown;
      break;
    case prim_and_dual_feas:
      sol.pstatus = SolutionStatus.Feasible;
      sol.dstatus = SolutionStatus.Feasible;
      break;
    case prim_feas:
      sol.pstatus = SolutionStatus.Feasible;
      sol.dstatus = SolutionStatus.Unknown;
      break;
    case dual_feas:
      sol.pstatus = SolutionStatus.Unknown;
      sol.dstatus = SolutionStatus.Feasible;
      break;
    case prim_infeas_cer:
      sol.pstatus = SolutionStatus.Unknown;
      sol.dstatus = SolutionStatus.Certificate;
      break;
    case dual_infeas_cer:
      sol.pstatus = SolutionStatus.Certificate;
      sol.dstatus = SolutionStatus.Unknown;
      break;
    case prim_illposed_cer:
      sol.pstatus = SolutionStatus.Unknown;
      sol.dstatus = SolutionStatus.IllposedCert;
      break;
    case dual_illposed_cer:
      sol.pstatus = SolutionStatus.IllposedCert;
      sol.dstatus = SolutionStatus.Unknown;
      break;
    // Any status not listed leaves both sides Unknown.
    default:
      sol.pstatus = SolutionStatus.Unknown;
      sol.dstatus = SolutionStatus.Unknown;
    }

    switch (prosta)
    {
    case unknown:
      sol.probstatus = ProblemStatus.Unknown;
      break;
    case prim_and_dual_feas:
      sol.probstatus = ProblemStatus.PrimalAndDualFeasible;
      break;
    case prim_feas:
      sol.probstatus = ProblemStatus.PrimalFeasible;
      break;
    case dual_feas:
      sol.probstatus = ProblemStatus.DualFeasible;
      break;
    case prim_infeas:
      sol.probstatus = ProblemStatus.PrimalInfeasible;
      break;
    case dual_infeas:
      sol.probstatus = ProblemStatus.DualInfeasible;
      break;
    case prim_and_dual_infeas:
      sol.probstatus = ProblemStatus.PrimalAndDualInfeasible;
      break;
    case ill_posed:
      sol.probstatus = ProblemStatus.IllPosed;
      break;
    case prim_infeas_or_unbounded:
      sol.probstatus = ProblemStatus.PrimalInfeasibleOrUnbounded;
      break;
    // Problem states not listed above map to Unknown.
    default:
      sol.probstatus = ProblemStatus.Unknown;
      break;
    }
  }

  protected void task_break_solve()
  {
    // Only sets the flag; the running solve sees it through the breaksolve progress handler.
    breaksolve.setbreak(true);
  }

  /*!
   * Optimize the task and fetch all defined solutions.
   * \throws OptimizeError if optimization fails
   */
  protected void task_solve()
    throws OptimizeError
  {

    // Stays false until all defined solutions are read, so the finally block can drop partly
    // filled results.
    boolean succ = false;
    synched = false;
    try
    {
      boolean has_bas = false;
      boolean has_itr = false;
      boolean has_itg = false;
      
      privelix.rescode r = privelix.rescode.ok;

      try
      {
        // Clears any stop request left over from an earlier solve, so it cannot end this run
        // early.
        breaksolve.setbreak(false);
        task.optimize();
        // Writes the solver's summary to the log stream, and so to logwriter if one is set.
        task.solutionsummary(privelix.streamtype.log);
      }
      catch (privelix.Error e) 
      {
        // Solver errors become OptimizeError; warnings are ignored so that whatever solutions
        // exist are still read.
        throw new OptimizeError(e.toString()); 
      }
      catch (Warning _w)
      {
      }
      
      int numcon = task.getnumcon();
      int numvar = task.getnumvar();
      int numcone = task.getnumcone();
      int numbar = task.getnumbarvar();
              
      // Counts the lower-triangle entries of all matrix variables, dim*(1+dim)/2 each: dimensions
      // 2 and 3 give 3+6=9 entries.
      int bavarnnz = 0;
      for (int i = 0; i < numbar; ++i)
      {
        int dim = task.getdimbarvarj(i);
        bavarnnz += dim*(1+dim)/2;
      }
      
      has_bas = task.solutiondef(soltype.bas);
      has_itr = task.solutiondef(soltype.itr);
      has_itg = task.solutiondef(soltype.itg);

      // Old solutions are cleared first, so a type the solver did not define this time stays null
      // and no result from a previous solve survives.
      sol_itr = null;
      sol_bas = null;
      sol_itg = null;

      {
        // Output holders reused by all three solution reads; each status conversion uses the
        // values just fetched for that type.
        privelix.prosta[] prosta = new privelix.prosta[1];
        privelix.solsta[] solsta = new privelix.solsta[1];
        double[] dva = new double[1];
        
        if (has_itr)
        {
          sol_itr = new SolutionStruct(numvar,numcon,numcone,bavarnnz);
          task.getsolution(soltype.itr,
                           prosta,          solsta,
                           null,             null,   null,
                           sol_itr.xc,      sol_itr.xx,      sol_itr.y,
                           sol_itr.slc,     sol_itr.suc,
                           sol_itr.slx,     sol_itr.sux,     sol_itr.snx);
        
          // The variable dual is slx - sux, plus snx when the struct carries an snx array; e.g.
          // slx=2, sux=0.5, snx=0.25 gives yx=1.75.
          if (sol_itr.snx != null)
            for (int i = 0; i < numvar; ++i)
              sol_itr.yx[i] = sol_itr.slx[i] - sol_itr.sux[i] + sol_itr.snx[i];
          else
            for (int i = 0; i < numvar; ++i)
              sol_itr.yx[i] = sol_itr.slx[i] - sol_itr.sux[i] ;
          
          // Matrix values and duals are read only when the task has matrix variables, each as a
          // packed slice of bavarnnz entries.
          if (numbar > 0)
          {
            task.getbarxslice(soltype.itr, 0, numbar, bavarnnz, sol_itr.barx);   
            task.getbarsslice(soltype.itr, 0, numbar, bavarnnz, sol_itr.bars);                    
          }
          
          task.getprimalobj(soltype.itr, dva);
          sol_itr.pobj = dva[0];
          task.getdualobj(soltype.itr, dva);
          sol_itr.dobj = dva[0];
          
          convertSolutionStatus(soltype.itr,sol_itr,solsta[0],prosta[0]);
        }
        
        if (has_bas)
        {
          sol_bas = new SolutionStruct(numvar,numcon,numcone,bavarnnz);
          task.getsolution(soltype.bas,
                           prosta,          solsta,
                           null,             null,   null,
                           sol_bas.xc,      sol_bas.xx,      sol_bas.y,
                           sol_bas.slc,     sol_bas.suc,
                           sol_bas.slx,     sol_bas.sux,     sol_bas.snx);
        
          // The basic solution uses only slx - sux for the variable duals.
          for (int i = 0; i < numvar; ++i)
            sol_bas.yx[i] = sol_bas.slx[i] - sol_bas.sux[i];
          if (numbar > 0)
          {
            task.getbarxslice(soltype.bas, 0, numbar, bavarnnz, sol_bas.barx);   
            task.getbarsslice(soltype.bas, 0, numbar, bavarnnz, sol_bas.bars);                    
          }
          
          task.getprimalobj(soltype.bas, dva);
          sol_bas.pobj = dva[0];
          task.getdualobj(soltype.bas, dva);
          sol_bas.dobj = dva[0];
          
          convertSolutionStatus(soltype.bas,sol_bas,solsta[0],prosta[0]);
        }
        
        if (has_itg)
        {
          sol_itg = new SolutionStruct(numvar,numcon,numcone,bavarnnz);
          // Only primal values are read for the integer solution; the dual arrays and dobj are not
          // filled.
          task.getsolution(soltype.itg,
                           prosta,          solsta,
                           null,             null,   null,
                           sol_itg.xc,      sol_itg.xx,      null,
                           null, null,
                           null,  null,  null);
        
          if (numbar > 0)
          {
            task.getbarxslice(soltype.itg, 0, numbar, bavarnnz, sol_itg.barx);   
            task.getbarsslice(soltype.itg, 0, numbar, bavarnnz, sol_itg.bars);                    
          }
          
          task.getprimalobj(soltype.itg, dva);
          sol_itg.pobj = dva[0];
          
          convertSolutionStatus(soltype.itg,sol_itg,solsta[0],prosta[0]);
        }
        
        succ = true;        
        // Set only after every defined solution has been read; a failure at any step leaves
        // synched false.
        synched = true;
      }
    }
    catch (PrivelixException e) 
    {
      // Failures while reading results are not solver errors and surface as UnexpectedError
      // instead of OptimizeError.
      throw new UnexpectedError(e.toString()); 
    }
    finally {
      if (!succ)
      {
        sol_itr = null;
        sol_bas = null;
        sol_itg = null;
      }
    }
  }

 
  protected int task_barvardim(int idx)
  {
    // Calls the task directly; this getter does not convert a native failure into UnexpectedError
    // like its neighbours do.
    return task.getdimbarvarj(idx);
  }
  
  protected int task_numbarvar()    
  {
    try { return task.getnumbarvar(); }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }
  
  protected int task_numcon()    
  {
    try { return task.getnumcon(); }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());} 
  }
  
  protected int task_numvar()
  {
    try { return task.getnumvar(); }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
    
  }

  protected int task_numcone()    
  {
    try { return task.getnumcone(); }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());} 
  }
  
  protected void task_format_var_names(int[] indices,
                                       String name,
                                       int[] dims,
                                       long[] sp)
  {
    // The pattern, dimensions and sparsity arrays go to the task unchanged; the task generates the
    // names.
    try { task.generatevarnames(indices,name,dims,sp);}
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }

  protected void task_format_con_names(int[] indices,
                                       String name,
                                       int[] dims,
                                       long[] sp)
  {
    try { task.generateconnames(indices,name,dims,sp);}
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }
  
  protected void task_format_cone_names(int[] indices,
                                       String name,
                                       int[] dims,
                                       long[] sp)
  {
    try {task.generateconenames(indices,name,dims,sp);}
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }
  
  protected void task_con_name(int index, String name)
  {
    try { task.putconname(index, name);}
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }

  protected void task_var_name(int index, String name)
  {
    try { task.putvarname(index, name);}
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }
  
  protected void task_cone_name(int index, String name)
  {
    try { task.putconename(index,name);}
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }
  
  protected void task_barvar_name(int index, String name)
  {
    try { task.putbarvarname(index, name);}
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }
  
  /*!
   * Set objective coeffecient c.
   * 
   * @param subj    indices of columns to set
   * @param valj    values to set
   * @param fixterm value of fixed coefficient    
   * @throws UnexpectedError
   */
  protected void task_putc(int[] subj,double[] valj,double fixterm)
  {
    // Like task_putobjective it writes a dense vector over all variables, but entries are assigned
    // rather than added, so for repeated indices the last value wins: subj={1,1} with valj={2,3}
    // gives 3.
    synched = false;
    try
    {
      int numvar = task.getnumvar();
      
      int[] subi = new int[numvar];
      double[] objvec = new double[numvar];
      for (int i = 0; i < numvar; ++i)
        subi[i] = i;
      for (int i = 0; i < subj.length; ++i)
        objvec[subj[i]] = valj[i];
      task.putclist(subi,objvec);
      task.putcfix(fixterm);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }

  /**
   * Applies one bound key to every listed variable; a null lower or upper array is replaced by
   * zeros of matching length.
   */
  private void task_putvarboundlist(
                                      int[] subj,
                                      double[] blx,
                                      double[] bux,
                                      privelix.boundkey bkx
                                    )
  {
    synched = false;
    final int len = subj.length;
    // A null array turns into zeros, as passed by task_var_putboundlist_fr.
    if (blx == null) 
      blx = new double[len];
    if (bux == null) 
      bux = new double[len];
    // The single key is repeated for each index, since the task call takes one key per entry.
    privelix.boundkey bkxlist[] = new privelix.boundkey[len];
    for (int i = 0; i < len; ++i)
      bkxlist[i] = bkx;
    try 
    {
      task.putvarboundlist(subj, bkxlist, blx, bux);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }

  /**
   * Constraint counterpart of task_putvarboundlist: one shared key, with null bound arrays
   * replaced by zeros.
   */
  private void task_putconboundlist(
                                    int[] subj,
                                    double[] blc,
                                    double[] buc,
                                    privelix.boundkey bkc
                                   )
  {
    synched = false;
    final int len = subj.length;
    if (blc == null)
      blc = new double[len];
    if (buc == null)
      buc = new double[len];
    privelix.boundkey bkclist[] = new privelix.boundkey[len];
    for (int i = 0; i < len; ++i)
      bkclist[i] = bkc;
    try 
    {
      task.putconboundlist(subj, bkclist, blc, buc);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }
  
  protected void task_var_putboundlist_fr(int[] subj)
  {    
    task_putvarboundlist(subj,null,null,boundkey.fr);
  }
  
  protected void task_var_putboundlist_fx(int[] subj,double[] xlvl)
  {
    // The same array is passed as both lower and upper bound.
    task_putvarboundlist(subj,xlvl,xlvl,boundkey.fx);
  }
  
  protected void task_var_putboundlist_lo(int[] subj,
                                          double[] blvl)
  {
    // The given levels fill both bound arrays; the key passed with them is lo.
    task_putvarboundlist(subj,blvl,blvl,boundkey.lo);
  }
  
  protected void task_var_putboundlist_up(int[] subj,
                                          double[] bulvl)
  {
    // The given levels fill both bound arrays; the key passed with them is up.
    task_putvarboundlist(subj,bulvl,bulvl,boundkey.up);
  }
  
  protected void task_var_putboundlist_ra(int[] subj,
                                          double[] blvl,double[] bulvl)
  {
    task_putvarboundlist(subj,blvl,bulvl,boundkey.ra);
  }
  
  protected void task_con_putboundlist_fr(int[] subj)
  {    
    task_putconboundlist(subj,null,null,boundkey.fr);
  }
  
  protected void task_con_putboundlist_fx(int[] subj,
                                          double[] xlvl)
  {
    // The same array serves as both lower and upper bound.
    task_putconboundlist(subj,xlvl,xlvl,boundkey.fx);
  }
  
  protected void task_con_putboundlist_lo(int[] subj,
                                          double[] blvl)
  {
    task_putconboundlist(subj, blvl,blvl,boundkey.lo);
  }
  
  protected void task_con_putboundlist_up(int[] subj,
                                          double[] bulvl)
  {
    task_putconboundlist(subj,bulvl,bulvl,boundkey.up);
  }
  
  protected void task_con_putboundlist_ra(int[] subj,
                                          double[] blvl,double[] bulvl)
  {
    task_putconboundlist(subj,blvl,bulvl,boundkey.ra);
  }

  protected int task_append_var(int count)
  {
    // Returns the index of the first appended variable: with 4 existing and count=3 it returns 4,
    // and the new variables are 4, 5 and 6.
    int idx = task.getnumvar();
    task.appendvars(count);
    return idx;
  }
  
  protected int task_append_barvar(int dim,int count)
  {
    try
    {
      // Returns the first new index; all count appended matrix variables get the same dimension
      // dim.
      int idx = task.getnumbarvar();
      int[] dims = new int[count];
      for (int i=0; i< count; ++i) dims[i] = dim;
      task.appendbarvars(dims);
      return idx;
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }

  protected int task_append_con(int count)
  {
    try 
    {
    // Returns the first new constraint index, read before appending.
    int idx = task.getnumcon();
    task.appendcons(count);
    return idx;
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString());}
  }
  
  protected void task_append_zerocones(int count)
  {
    // Appends count empty zero cones one at a time, each with no members and parameter 0.0.
    for (int i=0; i < count; ++i)
      task.appendconeseq(conetype.zero, 0.0, 0, 0);
  }

  /**
   * members is flat, conesize entries per cone: with conesize=3, len=2 and members={0,1,2,5,6,7},
   * cone subj[0] gets {0,1,2} and cone subj[1] gets {5,6,7}. members must hold at least
   * len*conesize entries.
   */
  private void task_put_cones(
                              conetype conetype,
                              int[] subj,int conesize,
                              int len,
                              double[] param,
                              int[] members
                             )
  {
    // One buffer is reused for every cone and refilled before each putcone call.
    int[] submem = new int[conesize];
    int pos = 0;
    // param supplies one value per cone when given; otherwise every cone gets 0.0.
    if (param != null)
    {
      for (int i=0; i<len; ++i)
      {
        for (int ii=0; ii<conesize; ++ii) submem[ii] = members[pos++];
        task.putcone(subj[i],conetype,param[i], submem);          
      }
    }
    else
    {
      for (int i=0; i<len; ++i)
      {
        for (int ii=0; ii<conesize; ++ii) submem[ii] = members[pos++];
        task.putcone(subj[i],conetype,0.0, submem);          
      }
    }
  }

  protected void task_clear_cones(int[] subj)
  {
    // With conesize 0 each listed cone is redefined as a zero cone with no members.
    task_put_cones(conetype.zero,subj,0,subj.length,null, new int[0]);
  }
  
  protected void task_put_zerocones(
                                    int[] subj, int conesize, int len, int[] members
                                   )
  {
    task_put_cones(conetype.zero, subj,conesize,len,null,members);
  }
  
  
  protected void task_put_quadcones(
                                    int[] subj, int conesize, int len, int[] members
                                   )
  {
    task_put_cones(conetype.quad, subj,conesize,len,null,members);
  }
  
  protected void task_put_rquadcones(
                                     int[] subj, int conesize, int len, int[] members
                                    )
  {
    task_put_cones(conetype.rquad, subj,conesize,len,null,members);
  }

  protected void task_put_pexpcones(
                                    int[] subj, int conesize, int len, int[] members
                                   )
  {
    task_put_cones(conetype.pexp, subj,conesize,len,null,members);
  }
  
  protected void task_put_ppowcones(
                                    int[] subj, int conesize, int len, int[] members,
                                    double[] alpha
                                   )
  {
    // alpha gives one parameter per cone, passed in the same order as subj.
    task_put_cones(conetype.ppow, subj,conesize,len,alpha,members);
  }
    
  protected void task_put_dexpcones(
                                    int[] subj, int conesize, int len, int[] members
                                   )
  {
    task_put_cones(conetype.dexp, subj,conesize,len,null,members);
  }
  
  protected void task_put_dpowcones(
                                    int[] subj, int conesize, int len, int[] members,
                                    double[] alpha
                                   )
  {
    task_put_cones(conetype.dpow, subj,conesize,len,alpha,members);
  }
  
  protected void task_var_putintlist(int[] subj_)
  {
    try {
    // Marks every listed variable as integer; task_var_putcontlist reverses this.
    privelix.variabletype [] vt = new privelix.variabletype[subj_.length];
    for (int i = 0; i < vt.length; ++i)
      vt[i] = privelix.variabletype.type_int;
    task.putvartypelist(subj_,vt);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }
  
  protected void task_var_putcontlist(int[] subj_)
  {
    try
    {
      privelix.variabletype[] vt = new privelix.variabletype[subj_.length];
      for (int i = 0; i < vt.length; ++i)
        vt[i] = privelix.variabletype.type_cont;
      task.putvartypelist(subj_,vt);
    }
    catch (PrivelixException e) { throw new UnexpectedError(e.toString()); }
  }
  
  protected void task_putxx_slice(SolutionType solution, int start, int end,
                                  double[] xx)
  {
    // Maps the Fusion solution type to the native one; any other value writes nothing.
    switch (solution)
      {
      case Interior: task.putxxslice(soltype.itr,start,end,xx); break;
      case Integer: task.putxxslice(soltype.itg,start,end,xx);  break;
      case Basic: task.putxxslice(soltype.bas,start,end,xx); break;
      default:
      }
  }
  
  public void dispose()
  {
  // The field is cleared before the native dispose, so a second call, for example from close and
  // then finalize, does nothing and never decrements env_counter twice.
  if (task != null)
    {
      Task tsk = task;
      task = null;

      tsk.dispose();
      env_counter--;
    }
  }
  

  @Override
  protected void finalize()
  {
    // A model that was never closed still releases its task when garbage collected.
    dispose();
  }
  
  public void close()
  {
    // Lets a model be used in try-with-resources; same effect as dispose.
    this.dispose();
  }    
}
