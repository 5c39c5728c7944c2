/*
 * Builds an optimization model on top of a native task inherited from BaseModel. Java-side tables
 * map each user-level variable or constraint block to native scalar variables, rows, cones and
 * semidefinite matrix elements. Variable and constraint creators check shapes and domains, then
 * reserve index blocks through LinkedBlocks and the *_alloc helpers, which also grow the parallel
 * arrays and append native items. They then push bounds, rows, cones and symmetric matrices
 * through task_* calls. Expressions are evaluated into the shared WorkStack fields and read back
 * as a packed header of shape, row pointers, signed subscripts, constants and coefficients;
 * positive k means native variable k-1, negative k means semidefinite element -(k+1), zero means
 * no variable. Solution getters resolve a SolutionType to a cached solution, check it against the
 * accepted status, and decode values through the same tables.
 */
package privelix.fusion;

import java.io.Writer;

import privelix.DataCallback;
import privelix.Progress;
import privelix.Task;
import privelix.fusion.Utils.StringIntMap;
import privelix.fusion.Utils.Tools;

/**
 * The basic Fusion model object where all modelling
 * ends up happening.
 */
public class Model extends privelix.fusion.BaseModel {
    /**
     * xs, ws and rs are scratch stacks passed to every expression eval call; the first stack
     * passed receives the evaluated result, which the caller then pops. They are reused from call
     * to call, so a result must be fully read before the next evaluation overwrites them.
     */
    private WorkStack              xs;
    private WorkStack              ws;
    private WorkStack              rs;
    /**
     * Maps a constraint name to its block index in cons; only non-empty names are entered, and
     * hasConstraint consults it to reject duplicate names.
     */
    private StringIntMap           con_map;
    /**
     * Constraint objects indexed by constraint block id from natconmap; natconmap_alloc grows it
     * to the block count, and slots that never receive an object stay null.
     */
    private ModelConstraint[]      cons;
    /**
     * Code per constraint block: 1 free, 2 lower bound, 3 upper bound, 4 ranged, 5 fixed,
     * varmapidx+6 for conic blocks (the slack variable block) and -(barmapidx+1) for semidefinite
     * blocks (the slack matrix block).
     */
    private int[]                  natconmap_type;
    /**
     * natconmap_ub and natconmap_lb hold, per native row, the bound value before the expression
     * constant is subtracted; linear domains put the same value in both, and conic and
     * semidefinite rows store 0 in both.
     */
    private double[]               natconmap_ub;
    private double[]               natconmap_lb;
    /**
     * Per native row, the constant term of the constraint's expression. Linear rows are written
     * with this constant moved to the bound side (row bound = bound - efix), and
     * getConstraintValues adds it to primal values.
     */
    private double[]               natconmap_efix;
    /**
     * Per native row; slots added by growth start at -1. Linear and ranged creators store the
     * block id here, while the conic and linear-PSD creators store the row's position k inside its
     * block.
     */
    private int[]                  natconmap_idx;
    /**
     * Per native row slack code read by getConstraintValues: 0 means the value is the row activity
     * xc, s > 0 means scalar slack variable s-1, s < 0 means semidefinite element -(s+1). Example:
     * element offset 4 is stored as -5, native variable 7 as 8.
     */
    private long[]                 natconmap_slackidx;
    /**
     * Per native row block id, written by the conic and linear-PSD constraint creators.
     */
    private int[]                  natconmap_blockid;
    /**
     * Allocator of native row index blocks; its block ids index cons and natconmap_type, and its
     * capacity sizes every per-row array.
     */
    private LinkedBlocks           natconmap;
    /**
     * True where initsol_xx holds a value given through setSolution_xx; only flagged entries
     * override the cached solution in flush_initsol.
     */
    private boolean[]              initsol_xx_flag;
    /**
     * Initial primal values by native variable index; null until setSolution_xx is first called,
     * and while null flush_initsol writes nothing.
     */
    private double[]               initsol_xx;
    /**
     * Maps a variable name to a code: k >= 0 is a block index into vars, k < 0 is barvars[-(k+1)],
     * so semidefinite block 0 is stored as -1 and block 2 as -3.
     */
    private StringIntMap           var_map;
    /**
     * Semidefinite variable objects indexed by semidefinite block id; slots for slack blocks
     * created by linear-PSD constraints are set to null.
     */
    private ModelVariable[]        barvars;
    /**
     * Prefix array over semidefinite blocks: entry b is the native index of block b's first matrix
     * and entry b+1 is entry b plus its matrix count, so one slot more than the number of blocks
     * is needed.
     */
    private int[]                  natbarvarmap_ptr;
    /**
     * Number of native matrices in each semidefinite block.
     */
    private int[]                  natbarvarmap_num;
    /**
     * Number of semidefinite blocks allocated so far, which is also the id the next block
     * receives.
     */
    private int                    natbarvarmap_nblock;
    /**
     * Dimension of each native semidefinite matrix, by native matrix index.
     */
    private int[]                  natbarvar_dim;
    /**
     * Element offset of each native matrix's first lower-triangle element in the natbarvar_i/j/idx
     * tables; entry m+1 minus entry m is that matrix's triangle size.
     */
    private long[]                 natbarvar_ptr;
    /**
     * Number of lower-triangle elements recorded in natbarvar_i/j/idx, which is also the next free
     * element offset.
     */
    private int                    natbarvar_numbarvarelm;
    /**
     * Row of each recorded element; natbarvar_j holds its column (never greater than the row) and
     * natbarvar_idx its native matrix index. A negative subscript -(e+1) in an expression refers
     * to element e of these three tables.
     */
    private int[]                  natbarvar_i;
    private int[]                  natbarvar_j;
    private int[]                  natbarvar_idx;
    /**
     * Code per variable block: 1 free, 2 lower bound, 3 upper bound, 5 fixed, and coneidx+6 for
     * conic variables linking them to their cone block; ranged variables leave their entry
     * untouched.
     */
    private int[]                  natvarmap_type;
    /**
     * Cone size recorded for each cone block id.
     */
    private int[]                  natconemap_dim;
    /**
     * Allocator of native cone index blocks, kept in step with the task's cone count by
     * natconemap_alloc.
     */
    private LinkedBlocks           natconemap;
    /**
     * Scalar variable objects indexed by variable block id; the slack blocks made by conic
     * constraints are set to null.
     */
    private ModelVariable[]        vars;
    /**
     * Per native variable; slots not yet handed out hold -1, and the variable creators store the
     * owning block id here. Its length also sizes initsol_xx.
     */
    private int[]                  natvarmap_idx;
    /**
     * Per native variable block id, read by nativeVarToStr to find the object that can name the
     * variable.
     */
    private int[]                  natvarmap_blockid;
    /**
     * Allocator of native variable index blocks; its capacity sizes the per-variable arrays and
     * its block count the per-block arrays.
     */
    private LinkedBlocks           natvarmap;
    /*misc*/
    private SolutionType               solutionptr;
    /**
     * Lowest status that get_sol_cache accepts before it hands out solution values; changed
     * through acceptedSolutionStatus.
     */
    private AccSolutionStatus          acceptable_sol;
    private String                     model_name;

    /**
     * Copy used by clone: every mapping array is duplicated through Tools.arraycopy and every
     * LinkedBlocks through its copy constructor, and each non-null variable and constraint object
     * is cloned against the new model so it refers to the copy. Initial values are not carried
     * over and the work stacks are new, so the copy starts with no pending initial solution.
     */
    private Model(Model M) {
        super(M);
        model_name = M.model_name;
        acceptable_sol = M.acceptable_sol;
        solutionptr = M.solutionptr;
        natvarmap_blockid = Tools.arraycopy(M.natvarmap_blockid);
        natvarmap_idx = Tools.arraycopy(M.natvarmap_idx);
        natvarmap_type = Tools.arraycopy(M.natvarmap_type);
        natvarmap = new LinkedBlocks(M.natvarmap);
        vars = new ModelVariable[M.vars.length];
        for(int k = 0; k < M.vars.length; ++k)
            vars[k] = M.vars[k] != null ? M.vars[k].clone(this) : null;
        natconemap = new LinkedBlocks(M.natconemap);
        natconemap_dim = Tools.arraycopy(M.natconemap_dim);
        natbarvar_numbarvarelm = M.natbarvar_numbarvarelm;
        natbarvar_ptr = Tools.arraycopy(M.natbarvar_ptr);
        natbarvar_i   = Tools.arraycopy(M.natbarvar_i);
        natbarvar_j   = Tools.arraycopy(M.natbarvar_j);
        natbarvar_idx = Tools.arraycopy(M.natbarvar_idx);
        natbarvarmap_nblock = M.natbarvarmap_nblock;
        natbarvar_dim = Tools.arraycopy(M.natbarvar_dim);
        natbarvarmap_num = Tools.arraycopy(M.natbarvarmap_num);
        natbarvarmap_ptr = Tools.arraycopy(M.natbarvarmap_ptr);
        barvars = new ModelVariable[M.barvars.length];
        for(int k = 0; k < M.barvars.length; ++k)
            barvars[k] = M.barvars[k] != null ? M.barvars[k].clone(this) : null;
        var_map = M.var_map.clone();
        natconmap_blockid = Tools.arraycopy(M.natconmap_blockid);
        natconmap_slackidx = Tools.arraycopy(M.natconmap_slackidx);
        natconmap_idx = Tools.arraycopy(M.natconmap_idx);
        natconmap_type = Tools.arraycopy(M.natconmap_type);
        natconmap_efix = Tools.arraycopy(M.natconmap_efix);
        natconmap_lb = Tools.arraycopy(M.natconmap_lb);
        natconmap_ub = Tools.arraycopy(M.natconmap_ub);
        natconmap = new LinkedBlocks(M.natconmap);
        cons = new ModelConstraint[M.cons.length];
        for(int k = 0; k < M.cons.length; ++k)
            cons[k] = M.cons[k] != null ? M.cons[k].clone(this) : null;
        con_map = M.con_map.clone();
        initsol_xx = null;
        initsol_xx_flag = null;
        rs = new WorkStack();
        ws = new WorkStack();
        xs = new WorkStack();
    }

    /**
     * Starts with room for 1024 scalar variables and rows and with empty semidefinite tables;
     * natbarvarmap_ptr gets one slot so entry 0, which is 0, exists before the first semidefinite
     * block. Only Optimal solutions are accepted until acceptedSolutionStatus changes it.
     */
    public Model(String name) {
        super(name,"");
        model_name = name;
        acceptable_sol = AccSolutionStatus.Optimal;
        solutionptr = SolutionType.Default;
        natvarmap = new LinkedBlocks();
        natvarmap_blockid = new int[1024];
        natvarmap_idx = new int[1024];
        natvarmap_type = new int[1024];
        vars = new ModelVariable[1024];
        natconemap = new LinkedBlocks();
        natconemap_dim = new int[0];
        barvars        = new ModelVariable[0];
        natbarvar_ptr = new long[0];
        natbarvar_numbarvarelm = 0;
        natbarvar_i = new int[0];
        natbarvar_j = new int[0];
        natbarvar_idx = new int[0];
        natbarvarmap_nblock = 0;
        natbarvar_dim = new int[0];
        natbarvarmap_num = new int[0];
        natbarvarmap_ptr = new int[0+1];
        barvars = new ModelVariable[0];
        var_map = new StringIntMap();
        initsol_xx = null;
        initsol_xx_flag = null;
        natconmap = new LinkedBlocks();
        natconmap_blockid = new int[1024];
        natconmap_slackidx = new long[1024];
        natconmap_idx = new int[1024];
        natconmap_type = new int[1024];
        natconmap_efix = new double[1024];
        natconmap_lb = new double[1024];
        natconmap_ub = new double[1024];
        cons = new ModelConstraint[1024];
        con_map = new StringIntMap();
        rs = new WorkStack();
        ws = new WorkStack();
        xs = new WorkStack();
    }

    /**
     * Unnamed model, identical to Model("").
     */
    public Model() {
        this("");
    }

    protected privelix.fusion.Utils.StringBuffer formstConstr(privelix.fusion.Utils.StringBuffer out, int con[], int domidxs[]) {
        return out;
    }

    protected void connames(int idxs[],String pattern,int dims[], long sp[]) {
        this.task_format_con_names(idxs, pattern, dims, sp);
    }

    protected void varnames(int idxs[],String pattern,int dims[], long sp[]) {
        this.task_format_var_names(idxs, pattern, dims, sp);
    }

    protected void varname(int idx,String nm) {
        task_var_name(idx, nm);
    }

    /**
     * Writes the native matrix indices of semidefinite block idx, consecutive from
     * natbarvarmap_ptr[idx]; out must hold at least natbarvarmap_num[idx] entries. Example: a
     * block starting at matrix 4 with 3 matrices yields 4, 5, 6.
     */
    private void natbarvarmap_get(int idx, int out[]) {
        int varptr = natbarvarmap_ptr[idx];
        int varnum = natbarvarmap_num[idx];
        for(int k = 0; k < varnum; ++k)
            out[k] = varptr + k;
    }

    /**
     * Writes every element offset of block idx: the block's matrices were allocated together, so
     * their lower triangles lie back to back from the first matrix's natbarvar_ptr entry. The
     * dimension is read from the first matrix, which covers all of them since a block is allocated
     * with one dimension.
     */
    private void natbarvar_get(int idx, long out[]) {
        int block_idx = natbarvarmap_ptr[idx];
        int num       = natbarvarmap_num[idx];
        int dim     = natbarvar_dim[natbarvarmap_ptr[idx]];
        // Example: 2 matrices of dimension 3 give 2*3*4/2 = 12 offsets.
        int triksize  = num*dim*(dim+1)/2;
        long ptr = natbarvar_ptr[block_idx];
        for(int k = 0; k < triksize; ++k)
            out[k] = ptr + k;
    }

    /**
     * Appends n native semidefinite matrices of size dim as one new block and returns its block
     * id. It first grows the element tables, the per-block arrays and the per-matrix arrays as
     * needed, then records dimensions and the block's prefix entry, appends the matrices to the
     * task and fills the element tables. Each lower triangle is stored column by column, so for
     * dim 3 offsets 0..5 are (0,0),(1,0),(2,0),(1,1),(2,1),(2,2).
     */
    private int natbarvarmap_alloc(int n, int dim) {
        {
            int idx_size = natbarvar_idx.length;
            int numbarvar = task_numbarvar();
            // Elements in one lower triangle; dim 3 gives 6, dim 1 gives 1.
            int trisize = dim*(dim+1)/2;

            // Grows the three element tables together by the amount needed but at least doubling;
            // with 16 slots, 10 used and 12 more wanted, 22 >= 16 so delta becomes 16 and the
            // tables grow to 32. The >= test grows even on an exact fit.
            if (natbarvar_numbarvarelm + n*trisize >= idx_size) {
                int delta = n * trisize;
                if (delta < idx_size) delta = idx_size;

                natbarvar_idx = CommonTools.resize(natbarvar_idx,idx_size+delta);
                natbarvar_i   = CommonTools.resize(natbarvar_i,idx_size+delta);
                natbarvar_j   = CommonTools.resize(natbarvar_j,idx_size+delta);
            }

            // natbarvarmap_ptr is written at nblock+1, so a spare slot must exist; sizes double,
            // starting at 32, and barvars is grown to the same length with its old entries kept.
            if (natbarvarmap_nblock + 1 >= natbarvarmap_num.length) {
                int nnum = natbarvarmap_num.length > 0 ? 2*natbarvarmap_num.length: 32;

                natbarvarmap_num = CommonTools.resize(natbarvarmap_num,nnum);
                natbarvarmap_ptr = CommonTools.resize(natbarvarmap_ptr,nnum+1);

                ModelVariable[] nbar = new ModelVariable[nnum];
                for(int k = 0; k < barvars.length; ++k) nbar[k] = barvars[k];
                barvars = nbar;
            }

            // Grows to double the length, or to exactly numbarvar+n when doubling is still too
            // small.
            if (numbarvar+n > natbarvar_dim.length) {
                int nnum = (numbarvar+n < 2*natbarvar_dim.length ? natbarvar_dim.length * 2 : numbarvar+n);
                natbarvar_dim = CommonTools.resize(natbarvar_dim,nnum);
            }

            // natbarvar_ptr is written up to index numbarvar+n, the end offset of the last new
            // matrix, so it needs at least numbarvar+n+1 slots.
            if (numbarvar+n >= natbarvar_ptr.length) {
                int incsize = n > natbarvar_ptr.length ? n : natbarvar_ptr.length;
                natbarvar_ptr = CommonTools.resize(natbarvar_ptr,incsize+natbarvar_ptr.length+1);
            }

            // Every matrix of the block gets the same dimension.
            for(int k = 0; k < n; ++k) natbarvar_dim[numbarvar+k] = dim;

            natbarvarmap_num[natbarvarmap_nblock] = n;
            // Prefix step: the next block starts n matrices after this one.
            natbarvarmap_ptr[natbarvarmap_nblock+1] = natbarvarmap_ptr[natbarvarmap_nblock] + n;

            // Appends the matrices to the task; numbarvar, read before this call, is the native
            // index of the first new matrix.
            task_append_barvar(dim, n);

            // First native matrix index of the new block, taken from the prefix array; the element
            // tables tag each element with varptr+t.
            int varptr = natbarvarmap_ptr[natbarvarmap_nblock];

            {
                // ptr walks the triangle positions of the first new matrix; the same position in
                // matrix t lies at ptr + t*trisize, so all n matrices are filled in one pass.
                long ptr = natbarvar_ptr[numbarvar];
                for(int k = 0; k < dim; ++k)
                    for(int i = k; i < dim; ++i) {
                        for(int t = 0; t < n; ++t) {
                            natbarvar_idx[(int)(ptr+t*trisize)] = varptr+t;
                            natbarvar_i[(int)(ptr+t*trisize)]   = i;
                            natbarvar_j[(int)(ptr+t*trisize)]   = k;
                        }
                        ptr++;
                    }
            }

            // Chains the start offsets: each new matrix begins trisize elements after the previous
            // one, so entry varptr+n becomes the new end of the element tables.
            for(int t = 0; t < n; ++t) {
                natbarvar_ptr[varptr+t+1] = natbarvar_ptr[varptr+t] + trisize;
            }

            natbarvarmap_nblock++;
            natbarvar_numbarvarelm += n*trisize;

            return natbarvarmap_nblock-1;
        }
    }

    /**
     * Reserves n native variable indices as a new block and returns its block id. Arrays indexed
     * by native variable grow to the allocator's capacity, arrays indexed by block grow to its
     * block count, and the task gets enough new variables to cover the block's highest index.
     */
    private int natvarmap_alloc(int n) {
        {
            int alloc  = natvarmap.alloc(n);
            // One past the highest native index in the block, i.e. the variable count the task
            // must reach.
            int maxidx = natvarmap.maxidx(alloc)+1;

            int capacity = natvarmap.capacity();
            int nblocks  = natvarmap.numblocks();

            // New natvarmap_idx slots are set to -1 so nativeVarToStr can tell unused indices from
            // assigned ones.
            if (natvarmap_idx.length < capacity) {
                int osize = natvarmap_idx.length;
                natvarmap_idx = CommonTools.resize(natvarmap_idx,capacity);
                for(int k = osize; k < capacity; ++k) natvarmap_idx[k] = -1;
                natvarmap_blockid = CommonTools.resize(natvarmap_blockid,capacity);
            }

            // vars and natvarmap_type are indexed by block id, so they follow numblocks rather
            // than capacity; new vars slots start null.
            if (vars.length < nblocks) {
                natvarmap_type = CommonTools.resize(natvarmap_type,nblocks);

                ModelVariable[] tmp = new ModelVariable[nblocks];
                for(int k = 0; k < vars.length; ++k) tmp[k] = vars[k];
                for(int k = vars.length; k < tmp.length; ++k) tmp[k] = null;
                vars = tmp;
            }

            // Only the shortfall is appended: with 10 task variables and maxidx 14, four are
            // added; a block lying wholly below the current count adds none.
            if (task_numvar() < maxidx)
                task_append_var(maxidx - task_numvar());

            return alloc;
        }
    }

    /**
     * Same pattern as natvarmap_alloc for rows: reserves n row indices and returns the block id,
     * growing every per-row array to the allocator's capacity and cons and natconmap_type to its
     * block count, then appends missing rows to the task.
     */
    private int natconmap_alloc(int n) {
        {
            int alloc = natconmap.alloc(n);
            int maxidx = natconmap.maxidx(alloc)+1;

            int capacity = natconmap.capacity();
            int nblocks  = natconmap.numblocks();

            // All six per-row arrays grow together so any row index the allocator returns can be
            // written in each of them; new natconmap_idx slots start at -1.
            if (natconmap_idx.length < capacity) {
                int osize = natconmap_idx.length;
                natconmap_idx  = CommonTools.resize(natconmap_idx,capacity);
                for(int k = osize; k < capacity; ++k) natconmap_idx[k] = -1;
                natconmap_efix = CommonTools.resize(natconmap_efix,capacity);
                natconmap_lb   = CommonTools.resize(natconmap_lb,capacity);
                natconmap_ub   = CommonTools.resize(natconmap_ub,capacity);
                natconmap_blockid = CommonTools.resize(natconmap_blockid,capacity);
                natconmap_slackidx = CommonTools.resize(natconmap_slackidx,capacity);
            }

            if (cons.length < nblocks) {
                natconmap_type = CommonTools.resize(natconmap_type,nblocks);
                ModelConstraint[] tmp = new ModelConstraint[nblocks];
                for(int k = 0; k < cons.length; ++k) tmp[k] = cons[k];
                for(int k = cons.length; k < nblocks; ++k) tmp[k] = null;
                cons = tmp;
            }

            // Appends only the rows between the task's current count and maxidx.
            if (maxidx > task_numcon())
                task_append_con(maxidx - task_numcon());

            return alloc;
        }
    }

    /**
     * Reserves n cone indices as a block and returns its id; the caller then fills those cones
     * with one of the task_put_*cones calls.
     */
    private int natconemap_alloc(int n) {
        {
            int alloc = natconemap.alloc(n);
            int maxidx = natconemap.maxidx(alloc)+1;

            // The task gets zero-size cones up to the highest index, which the caller's put call
            // then defines.
            if (maxidx > task_numcone())
                task_append_zerocones(maxidx-task_numcone());

            // Keeps one dimension slot per cone block.
            natconemap_dim = CommonTools.resize(natconemap_dim,natconemap.numblocks());

            return alloc;
        }
    }

    /**
     * Converts signed subscripts to native indices and marks those variables continuous; entries
     * <= 0 (no variable or semidefinite element) are skipped. Example: {3, 0, -2, 1} becomes {2,
     * 0}.
     */
    protected void make_continuous(long varj[]) {
        // Collect core-like variables
        int numcontvar = 0;
        for(int k = 0; k < varj.length; ++k)
            if (varj[k] > 0)
                numcontvar++;

        int[] contvar = new int[numcontvar];
        {
            int idx = 0;
            for(int k = 0; k < varj.length; ++k)
                if (varj[k] > 0)
                    contvar[idx++] = (int)(varj[k]-1);
        }
        task_var_putcontlist(contvar);
    }

    /**
     * Same filtering as make_continuous, but marks the variables integer; {5, -1, 2} becomes {4,
     * 1}.
     */
    protected void make_integer(long varj[]) {
        // Collect core-like variables
        int numintvar = 0;
        for(int k = 0; k < varj.length; ++k)
            if (varj[k] > 0)
                numintvar++;

        int[] intvar = new int[numintvar];
        {
            int idx = 0;
            for(int k = 0; k < varj.length; ++k)
                if (varj[k] > 0)
                    intvar[idx++] = (int)(varj[k]-1);
        }
        task_var_putintlist(intvar);
    }

    /**
     * Static: forwards to the base class's environment setting and needs no model instance;
     * putlicensepath and putlicensecode do the same for their values.
     */
    public static void putlicensewait(boolean flag) {
        privelix.fusion.BaseModel.env_putlicensewait(flag);
    }

    public static void putlicensepath(String path) {
        privelix.fusion.BaseModel.env_putlicensepath(path);
    }

    public static void putlicensecode(int[] code) {
        privelix.fusion.BaseModel.env_putlicensecode(code);
    }

    /**
     * Drops the references to scalar variable and constraint objects before the base class
     * disposes of the rest.
     */
    @Override
    public void dispose() {
        for(int k = 0; k < vars.length; ++k)
            vars[k] = null;

        for(int k = 0; k < cons.length; ++k)
            cons[k] = null;

        super.dispose();
    }

    /**
     * Appends the name of a native variable to buf by asking the object of its block
     * (natvarmap_blockid) to name element natvarmap_idx[index]. An index outside the table or
     * still marked -1 raises IndexError.
     */
    protected void nativeVarToStr(int index,privelix.fusion.Utils.StringBuffer buf) {
        if (index >= 0 && index < natvarmap_idx.length &&
            natvarmap_idx[index] >= 0) {
            vars[natvarmap_blockid[index]]
                .elementName(natvarmap_idx[index], buf);
        } else
            throw new privelix.fusion.IndexError("Native variable index is invalid");
    }

    public Task getTask() {
        return task_get();
    }

    /**
     * Writes one value per native row in ncon into val starting at outptr. true reads the primal
     * arrays xx, barx and xc, false the dual arrays yx, bars and y, all through the Default
     * selection, so each getter can throw SolutionError when that solution is missing or below the
     * accepted status.
     */
    public void getConstraintValues(boolean xc_or_y,
                                    int ncon[],
                                    double val[],
                                    int outptr) throws SolutionError {
        int n = ncon.length;

        double xxsol[] = xc_or_y ? this.getSolution_xx(SolutionType.Default) : this.getSolution_yx(SolutionType.Default);
        double barxsol[] = xc_or_y ? this.getSolution_barx(SolutionType.Default) : this.getSolution_bars(SolutionType.Default);
        double xcsol[] = xc_or_y ? this.getSolution_xc(SolutionType.Default) : this.getSolution_y(SolutionType.Default);

        for(int k = 0; k < n; ++k) {
            // Each row's slack code picks the source: -5 reads barxsol[4], 3 reads xxsol[2], and 0
            // reads the row's own xcsol entry.
            long slackidx = natconmap_slackidx[ncon[k]];
            if (slackidx < 0)
                val[outptr+k] = barxsol[(int)(-(slackidx+1))];
            else if (slackidx > 0)
                val[outptr+k] = xxsol[(int)(slackidx-1)];
            else
                val[outptr+k] = xcsol[ncon[k]];
        }

        // Primal values then get each row's stored constant efix added, whatever its slack code; a
        // linear row built from x + 3 has activity x, so x = 2 returns 5.
        if (xc_or_y) {
            for(int k = 0; k < n; ++k)
                val[outptr+k] += natconmap_efix[ncon[k]];
        }
    }

    /**
     * true returns the lower-bound duals slx, false the negated upper-bound duals -sux; subscript
     * k > 0 reads index k-1, and subscripts <= 0, including semidefinite elements, get 0.0.
     */
    public void getVariableDuals(boolean xl_or_xu,
                                 long varj[],
                                 double val[],
                                 int outptr) throws SolutionError {
        int n = varj.length;

        if (xl_or_xu) {
            double reducedCost[] = this.getSolution_slx(SolutionType.Default);
            for(int k = 0; k < n; ++k)
                if (varj[k] > 0)
                    val[outptr+k] = reducedCost[(int)(varj[k]-1)];
                else
                    val[outptr+k] = 0.0;
        }
        else {
            double reducedCost[] = this.getSolution_sux(SolutionType.Default);
            for(int k = 0; k < n; ++k)
                if (varj[k] > 0)
                    val[outptr+k] = -reducedCost[(int)(varj[k]-1)];
                else
                    val[outptr+k] = 0.0;
        }
    }

    /**
     * true reads the primal xx and barx, false the dual yx and bars. Example: subscript 4 reads
     * xxsol[3], -3 reads barsol[2], and 0 gives 0.0.
     */
    public void getVariableValues(boolean xx_or_yx,
                                  long varj[],
                                  double val[],
                                  int outptr) throws SolutionError {
        int n = varj.length;

        double xxsol[] = xx_or_yx ? this.getSolution_xx(SolutionType.Default) : this.getSolution_yx(SolutionType.Default);
        // The semidefinite array is fetched only when semidefinite elements exist, so a purely
        // scalar model never calls the bar getters and barsol stays null.
        double barsol[] = natbarvar_numbarvarelm > 0 ? ( xx_or_yx ? this.getSolution_barx(SolutionType.Default) : this.getSolution_bars(SolutionType.Default) ) : null;

        for(int k = 0; k < n; ++k)
            if (varj[k] > 0)
                val[outptr+k] = xxsol[(int)(varj[k]-1)];
            else if (varj[k] < 0)
                val[outptr+k] = barsol[(int)-(varj[k]+1)];
            else
                val[outptr+k] = 0.0;
    }

    /**
     * Records initial primal values for positive subscripts only; semidefinite and empty
     * subscripts are dropped, and false stores nothing. The values are used when flush_initsol
     * runs from solve or flushSolutions.
     */
    public void setVariableValues(boolean xx_or_yx,
                                  long varj[],
                                  double val[]) {
        if (xx_or_yx) {
            int nnz = 0;
            for(int k = 0; k < varj.length; ++k)
                if (varj[k] > 0)
                    nnz++;
            int[]  subj = new int[nnz];
            // When every subscript is positive, val itself is the value list instead of a
            // compacted copy; the loop below then writes each value onto itself.
            double[] subval = (nnz == varj.length ? val : new double[nnz]);
            int p=0;

            for(int k = 0; k < varj.length; ++k)
                if (varj[k] > 0) {
                    subval[p] = val[k];
                    subj[p++] = (int)(varj[k]-1);
                }

            setSolution_xx(subj,subval);
        }
    }

    /**
     * Asks every non-null scalar variable, semidefinite variable and constraint object to push its
     * names to the task; writeTask calls it first so the written file carries those names.
     */
    public void flushNames() {
        for(int k = 0; k < vars.length; ++k)
            if (vars[k] != null)
                vars[k].flushNames();
        for(int k = 0; k < barvars.length; ++k)
            if (barvars[k] != null)
                barvars[k].flushNames();
        for(int k = 0; k < cons.length; ++k)
            if (cons[k] != null)
                cons[k].flushNames();

    }

    /**
     * Names are flushed before writing so the file reflects every object's current names.
     */
    public void writeTask(String filename) {
        flushNames();
        task_write(filename);
    }

    public long getSolverLIntInfo(String key) {
        return task_get_liinf(key);
    }

    public int  getSolverIntInfo(String key) {
        return task_get_iinf(key);
    }

    public double getSolverDoubleInfo(String key) {
        return task_get_dinf(key);
    }

    public void setCallbackHandler(Progress func) {
        task_setCallbackHandler(func);
    }

    public void setDataCallbackHandler(DataCallback func) {
        task_setDataCallbackHandler(func);
    }

    public void setLogHandler(Writer stream) {
        task_setLogHandler(stream);
    }

    public void setSolverParam(String name,double value) {
        Parameters.setParameter(this,name,value);
    }

    public void setSolverParam(String name,int value) {
        Parameters.setParameter(this,name,value);
    }

    public void setSolverParam(String name,String value) {
        Parameters.setParameter(this,name,value);
    }

    public void breakSolver() {
        task_break_solve();
    }

    /**
     * Pushes stored initial values into the interior, integer and basic slots before solving; with
     * no initial values set, flush_initsol writes nothing.
     */
    public void solve() throws OptimizeError {
        flush_initsol(SolutionType.Interior);
        flush_initsol(SolutionType.Integer);
        flush_initsol(SolutionType.Basic);
        task_solve();
    }

    /**
     * Same flush as solve performs, without solving.
     */
    public void flushSolutions() {
        flush_initsol(SolutionType.Interior);
        flush_initsol(SolutionType.Integer);
        flush_initsol(SolutionType.Basic);
    }

    /**
     * Builds a full vector of task_numvar values, starting from zeros, then the slot's cached
     * primal xx if one is returned, then every flagged initial value, and writes it to the slot as
     * one slice. A missing or unacceptable cached solution throws SolutionError, which is ignored
     * so the zeros remain.
     */
    private void flush_initsol(SolutionType whichsol) {
        if (initsol_xx != null) {
            int numvar = task_numvar();
            double tmp[] = new double[numvar];
            SolutionStruct sol = null;
            try {
                // primal is true and anysolution false, so cached values are used only when their
                // primal status meets acceptable_sol.
                sol = get_sol_cache(whichsol,true);
                if (sol.xx != null)
                    Tools.arraycopy(sol.xx, 0, tmp, 0, sol.xx.length > numvar ? numvar : sol.xx.length);
            } catch (SolutionError e) {
            }

            // Both arrays are clipped to numvar: with 5 task variables and initsol_xx of length
            // 1024, only the first 5 entries are read.
            int n = initsol_xx.length > numvar ? numvar : initsol_xx.length;
            for(int k = 0; k < n; ++k)
                if (initsol_xx_flag[k])
                    tmp[k] = initsol_xx[k];
            task_putxx_slice(whichsol,0,numvar,tmp);
        }
    }

    /**
     * These three forms pass solutionptr, so selectedSolution decides which cached solution they
     * report on.
     */
    public SolutionStatus getDualSolutionStatus() {
        return getDualSolutionStatus(solutionptr);
    }

    public ProblemStatus getProblemStatus() {
        return getProblemStatus(solutionptr);
    }

    public SolutionStatus getPrimalSolutionStatus() {
        return getPrimalSolutionStatus(solutionptr);
    }

    public double dualObjValue() throws SolutionError {
        return get_sol_cache(SolutionType.Default,false).dobj;
    }

    public double primalObjValue() throws SolutionError {
        return get_sol_cache(SolutionType.Default,true).pobj;
    }

    /**
     * Resolves whichsol to one cached solution and returns it, throwing SolutionError when none is
     * cached. Unless anysolution is set, the primal status (primal true) or dual status (primal
     * false) must also satisfy acceptable_sol, otherwise the message names both, e.g. "Solution
     * status is Feasible but at least Optimal is expected". sol_itg, sol_bas and sol_itr are the
     * inherited caches.
     */
    protected SolutionStruct
    get_sol_cache(SolutionType whichsol,boolean primal,boolean anysolution)
    throws SolutionError {
        SolutionStruct sol = null;
        SolutionType ptr = whichsol;
        // Default first maps to the selected solution; only if that is also Default does the
        // fallback order below apply.
        if (ptr == SolutionType.Default) ptr = solutionptr;

        // Fallback order: integer, then basic, then interior, taking the first that is cached.
        if (ptr == SolutionType.Default) {
            if (sol_itg != null)
                sol = sol_itg;
            else if (sol_bas != null)
                sol = sol_bas;
            else
                sol = sol_itr;
        }
        else if (ptr == SolutionType.Interior)
            sol = sol_itr;
        else if (ptr == SolutionType.Basic)
            sol = sol_bas;
        else if (ptr == SolutionType.Integer)
            sol = sol_itg;

        if (sol == null)
            throw new SolutionError("Solution not available");

        // The check uses the status side asked for, so a solution can pass for primal values and
        // fail for dual values.
        if (!anysolution && !( (primal && sol.isPrimalAcceptable(acceptable_sol)) ||
                               ((!primal) && sol.isDualAcceptable(acceptable_sol)) )) {
            SolutionStatus stat;

            if (primal) stat = sol.pstatus;
            else        stat = sol.dstatus;

            privelix.fusion.Utils.StringBuffer buf = new privelix.fusion.Utils.StringBuffer();
            buf.a("Solution status is ");
            if (stat == SolutionStatus.Undefined)
                buf.a("Undefined");
            else if (stat == SolutionStatus.Unknown)
                buf.a("Unknown");
            else if (stat == SolutionStatus.Optimal)
                buf.a("Optimal");
            else if (stat == SolutionStatus.Feasible)
                buf.a("Feasible");
            else if (stat == SolutionStatus.Certificate)
                buf.a("Certificate");
            buf.a(" but at least ");

            if (acceptable_sol == AccSolutionStatus.Anything)
                buf.a("Anything");
            else if (acceptable_sol == AccSolutionStatus.Optimal)
                buf.a("Optimal");
            else if (acceptable_sol == AccSolutionStatus.Feasible)
                buf.a("Feasible");
            else if (acceptable_sol == AccSolutionStatus.Certificate)
                buf.a("Certificate");
            buf.a(" is expected");

            throw new SolutionError(buf.toString());
        }

        return sol;
    }

    /**
     * Strict form: the status is always checked against acceptable_sol.
     */
    protected SolutionStruct
    get_sol_cache(SolutionType whichsol,boolean primal)
    throws SolutionError {
        return get_sol_cache(whichsol,primal,false);
    }


/****************************************************************
*                  Solution accessor functions                  *
****************************************************************/

    protected void setSolution_xx(int[] sub, double[] val) {
            // Grows the initial-value arrays to the current native capacity first, so any native
            // index handed out by natvarmap can be stored; each stored index is flagged for
            // flush_initsol.
            ensure_initsol_xx();
            for(int k = 0; k < sub.length; ++k) {
                initsol_xx[sub[k]] = val[k];
                initsol_xx_flag[sub[k]] = true;
            }
    }

    /**
     * Allocates or grows initsol_xx and its flags to natvarmap_idx.length, copying old values and
     * flags; new entries start unflagged, and the arrays never shrink.
     */
    protected void ensure_initsol_xx() {
        int n = natvarmap_idx.length;
        if (initsol_xx == null) {
            initsol_xx      = new double[n];
            initsol_xx_flag = new boolean[n];
            for(int k = 0; k < n; ++k) initsol_xx_flag[k] = false;
        }
        else if (initsol_xx.length < n) {
            double [] tmp_xx = initsol_xx;
            boolean   [] tmp_flag = initsol_xx_flag;
            initsol_xx = new double[n];
            initsol_xx_flag = new boolean[n];
            Tools.arraycopy(tmp_xx,0,initsol_xx,0,tmp_xx.length);
            for(int k = 0; k < tmp_flag.length; ++k)
                initsol_xx_flag[k] = tmp_flag[k];
        }
    }

    /**
     * Each getter returns one array of the resolved cached solution: bars, y, snx, suc, slc, sux,
     * slx and yx are checked against the dual status, barx, xc and xx against the primal status.
     */
    protected double[] getSolution_bars(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).bars;
    }

    protected double[] getSolution_barx(SolutionType w) throws SolutionError {
        return get_sol_cache(w,true).barx;
    }

    protected double[] getSolution_y(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).y;
    }

    protected double[] getSolution_xc(SolutionType w) throws SolutionError {
        return get_sol_cache(w,true).xc;
    }

    protected double[] getSolution_snx(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).snx;
    }

    protected double[] getSolution_suc(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).suc;
    }

    protected double[] getSolution_slc(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).slc;
    }

    protected double[] getSolution_sux(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).sux;
    }

    protected double[] getSolution_slx(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).slx;
    }

    protected double[] getSolution_yx(SolutionType w) throws SolutionError {
        return get_sol_cache(w,false).yx;
    }

    protected double[] getSolution_xx(SolutionType w) throws SolutionError {
        return get_sol_cache(w,true).xx;
    }

/****************************************************************
*                  Model representation management              *
****************************************************************/

    public void selectedSolution(SolutionType st) {
        // Changes which solution later Default queries use, including the no-argument status
        // getters.
        solutionptr = st;
    }

    public AccSolutionStatus getAcceptedSolutionStatus() {
        return acceptable_sol;
    }

    /**
     * Raises or lowers the bar that get_sol_cache applies before returning values.
     */
    public void acceptedSolutionStatus(AccSolutionStatus val) {
        acceptable_sol = val;
    }

/****************************************************************
*                    Solution query functions                   *
****************************************************************/

    public ProblemStatus getProblemStatus(SolutionType which) {
        // Unlike get_sol_cache, Default here is not mapped through solutionptr and no status check
        // is made; a missing solution gives ProblemStatus.Unknown. The no-argument form passes
        // solutionptr, so a specific selection takes effect there.
        SolutionStruct sol = null;
        if (which == privelix.fusion.SolutionType.Default) {
            if (sol_itg != null) sol = sol_itg;
            else if (sol_bas != null) sol = sol_bas;
            else sol = sol_itr;
        }
        else if (which == privelix.fusion.SolutionType.Interior) {
            sol = sol_itr;
        }
        else if (which == privelix.fusion.SolutionType.Basic) {
            sol = sol_bas;
        }
        else if (which == privelix.fusion.SolutionType.Integer) {
            sol = sol_itg;
        }
        return sol != null ? sol.probstatus : privelix.fusion.ProblemStatus.Unknown;
    }

    public SolutionStatus
    getDualSolutionStatus(SolutionType which) {
        return getSolutionStatus(which,false);
    }

    public SolutionStatus
    getPrimalSolutionStatus(SolutionType which) {
        return getSolutionStatus(which,true);
    }


    /**
     * anysolution is true, so a solution below the accepted status still reports its status;
     * Undefined is returned only when nothing is cached for the resolved type.
     */
    protected SolutionStatus
    getSolutionStatus(SolutionType w, boolean p) {
        try {
            SolutionStruct sol = get_sol_cache(w,p,true);
            return p ? sol.pstatus : sol.dstatus;
        } catch (SolutionError e) {
            return SolutionStatus.Undefined;
        }
    }


/****************************************************************
*                      Model methods                            *
****************************************************************/


    protected void update(int con[],Expression e) {
        // Replaces the scalar-variable coefficients of the native rows con with those of e;
        // semidefinite and zero subscripts are dropped and the constants are ignored. The result
        // lands in ws and is popped in header order: dimension count, shape, element count,
        // nonzero count, sparsity flag, row pointers, optional sparsity, subscripts, constants,
        // coefficients; each pop returns the base offset into the stack arrays.
        ExprDense ee = new ExprDense(new ExprCompress(e));
        ee.eval(ws,rs,xs);

        // Parse ws state
        int nd = ws.popi32();
        // Discards the shape entries; only the counts and offsets are needed here.
        ws.popi32(nd);

        int nelem  = ws.popi32();
        int nnz    = ws.popi32();
        boolean hassp  = (0 != ws.popi32());
        int ptr_base = ws.popi32(nelem+1);
        if (hassp)
            ws.popi64(nelem);
        int nidxs_base = ws.popi64(nnz);
        ws.popf64(nelem);
        int cof_base   = ws.popf64(nnz);

        int[]   i32s = ws.i32;
        long[]  i64s = ws.i64;
        double[] f64s = ws.f64;

        // acc becomes a row pointer array over the kept entries: counted per row at k+1, then
        // summed. Example: rows keeping 2 and 1 entries give {0, 2, 3}.
        long[] acc = new  long[nelem+1];
        for(int k = 0; k < nelem; ++k)
          for(int i=i32s[ptr_base+k],t=i32s[ptr_base+k+1]; i<t; ++i)
            if (i64s[nidxs_base+i] > 0)
              acc[k+1]++;

        for(int k = 0; k < nelem; ++k) {
          acc[k+1] += acc[k];
        }
        long accnnz = acc[nelem];

        // Kept entries are copied in row order, converting subscripts k to native indices k-1.
        int[]    subi = new int[(int)accnnz];
        double[] cof  = new double [(int)accnnz];
        int cnt = 0;
        for(int k = 0; k < nelem; ++k)
          for(int i=i32s[ptr_base+k],t=i32s[ptr_base+k+1]; i<t; ++i) {
            if (i64s[nidxs_base+i] > 0) {
                subi[cnt] = (int)(i64s[nidxs_base+i]-1);
                cof[cnt]  = f64s[cof_base+i];
                cnt++;
            }
          }
        // After the rows are written, the -1 coefficient linking each row to its scalar slack
        // variable (slack code > 0) is put again, so conic rows keep the form e - slack.
        task_putarowlist(con,acc,subi,cof);
        {
            int cnt2 = 0;
            for(int i = 0; i < nelem; ++i)
                if (natconmap_slackidx[con[i]] > 0)
                    cnt2++;
            if (cnt2 > 0) {
                int qsubi[]  = new int[cnt2];
                int qsubj[]  = new int[cnt2];
                double qcof[]   = new double[cnt2];
                int t=0;
                for(int i = 0; i < nelem; ++i)
                    if (natconmap_slackidx[con[i]] > 0) {
                        qsubi[t] = con[i];
                        qsubj[t] = (int)(natconmap_slackidx[con[i]]-1);
                        qcof[t] = -1.0;
                        t++;
                    }
                task_putaijlist(qsubi,qsubj,qcof,cnt2);
            }
        }
    }

    /**
     * Sets coefficient (idxi[i], idxj[j]) for the whole grid of rows idxi and variable columns
     * idxj from element i of e, writing 0 where e has no term, so every coefficient in the grid is
     * replaced. Matching is a two-pointer walk that assumes idxj and each row's subscripts ascend;
     * e.g. idxj {2, 5} against native variables {1, 2, 7} matches only 2, giving {c, 0}.
     */
    protected void update(int idxi[],Expression e,int idxj[]) {
        int num = idxi.length*idxj.length;
        double[] cof = new double[num];
        int subi[]  = new int[num];
        int subj[]  = new int[num];
        {
            // The grid is listed row by row: idxi {0, 1} and idxj {4, 6} give subi {0, 0, 1, 1}
            // and subj {4, 6, 4, 6}.
            int k=0;
            for(int i = 0; i < idxi.length; ++i)
                for(int j = 0; j < idxj.length; ++j)
                    subi[(k++)] = idxi[i];
            k=0;
            for(int i = 0; i < idxi.length; ++i)
                for(int j = 0; j < idxj.length; ++j)
                    subj[(k++)] = idxj[j];
        }
        ExprDense ee = new ExprDense(new ExprCompress(e));
        ee.eval(ws,rs,xs);

        // Parse ws state
        int nd = ws.popi32();
        ws.popi32(nd);

        int nelem  = ws.popi32();
        int nnz    = ws.popi32();
        boolean hassp  = (0 != ws.popi32());
        int ptr_base = ws.popi32(nelem+1);
        if (hassp)
            ws.popi64(nelem);
        int nidxs_base = ws.popi64(nnz);
        ws.popf64(nelem);
        int cof_base   = ws.popf64(nnz);

        int[]    i32s = ws.i32;
        long[]   i64s = ws.i64;
        double[] f64s = ws.f64;

        int k=0;
        for(int i = 0; i < nelem; ++i) {
            int iter     = i32s[ptr_base+i];
            int iter_end = i32s[ptr_base+i+1];
            int j        = 0;
            while (j<idxj.length && iter<iter_end) {
                // Subscripts are stored as native index + 1, hence the -1 in both comparisons.
                if (idxj[j] < i64s[nidxs_base+iter]-1) {
                    j++;
                }
                else if (idxj[j] > i64s[nidxs_base+iter]-1) {
                    iter++;
                }
                else {
                    cof[k+j] = f64s[cof_base+iter];
                    j++;
                    iter++;
                }
            }
            // cof is laid out like subi and subj, so element i's block starts at i*idxj.length.
            k += idxj.length;
        }
        task_putaijlist(subi,subj,cof,num);
    }

    /**
     * Replaces the objective coefficients of every scalar element of v with those of the size-1
     * expression e, writing 0 for elements e does not mention. v's subscripts are collected,
     * semidefinite ones rejected, sorted ascending when needed, and matched against e's row by the
     * same two-pointer walk as update(idxi, e, idxj).
     */
    public void updateObjective(Expression e, Variable v) {
        if (e.getSize()!=1L) {
            throw new privelix.fusion.DimensionError("Invalid expression size for objective");
        }
        else {
            int n = v.numInst();
            long[]  vidx = new long[n];
            // When v has fewer instantiated elements than its size the four-argument inst form is
            // used, with a scratch array that is then dropped; only vidx is kept.
            if (n < v.getSize())
                v.inst(0,new long[n],0,vidx);
            else
                v.inst(0,vidx);

            for(int k = 0; k < n; ++k)
                if (vidx[k] < 0)
                    throw new privelix.fusion.UnimplementedError("Updating semidefinite terms is currently not possible");

            boolean sorted = true;
            // Strictly ascending is required, so repeated subscripts also take the sorting path.
            for(int k = 0; k < n-1; ++k) sorted = sorted && vidx[k] < vidx[k+1];

            int[] subj;
            if (sorted) {
                subj = new int[n];
                for(int k = 0; k < n; ++k) subj[k] = (int)(vidx[k]-1);
            }
            else {
                long[] sidx = new long[n];
                for(int k = 0; k < n; ++k) sidx[k] = k;

                // sidx is used as a permutation ordering vidx, which stays in place; e.g. vidx {5,
                // 2, 9} gives sidx {1, 0, 2} and subj {1, 4, 8}.
                CommonTools.argQsort(sidx,vidx,null,0L,n);

                subj = new int[n];
                for(int k = 0; k < n; ++k) {
                    subj[k] = (int)(vidx[(int)sidx[k]]-1);
                }
            }

            // Starts at 0 for every variable, so terms e lacks become zero coefficients.
            double[] cof  = new double [subj.length];

            ExprDense ee = new ExprDense(new ExprCompress(e));
            ee.eval(ws,rs,xs);

            // Parse ws state
            int nd = ws.popi32();
            ws.popi32(nd);

            int nelem  = ws.popi32();
            int nnz    = ws.popi32();
            boolean hassp  = (0 != ws.popi32());
            int ptr_base = ws.popi32(nelem+1);
            if (hassp)
                ws.popi64(nelem);
            int nidxs_base = ws.popi64(nnz);
            ws.popf64(nelem);
            int cof_base   = ws.popf64(nnz);

            int[]    i32s = ws.i32;
            long[]   i64s = ws.i64;
            double[] f64s = ws.f64;

            int k = 0;
            for(int i = 0; i < nelem; ++i) {
                int iter     = i32s[ptr_base+i];
                int iter_end = i32s[ptr_base+i+1];
                int j        = 0;
                while (j<subj.length && iter<iter_end) {
                    if (subj[j] < i64s[nidxs_base+iter]-1) {
                        j++;
                    }
                    else if (subj[j] > i64s[nidxs_base+iter]-1) {
                        iter++;
                    }
                    else {
                        cof[k+j] = f64s[cof_base+iter];
                        j++;
                        iter++;
                    }
                }
                k += subj.length;
            }

            // Only the objective coefficients of subj are touched; others keep their values.
            task_putclist(subj,cof);
        }
    }

    /**
     * Sets the objective name, sense, scalar coefficients, constant and semidefinite terms from e,
     * which must be a single element. Evaluation uses fresh local rs and ws stacks that shadow the
     * fields; only xs is shared, and the result is read from the local rs.
     */
    private void objective_(String name,
                            ObjectiveSense sense,
                            Expression e) {
        this.task_putobjectivename(name);

        WorkStack rs = new WorkStack();
        WorkStack ws = new WorkStack();

        ExprDense dexpr = new ExprDense(new ExprCompress(e));
        dexpr.eval(rs,ws,xs);

        int[] i32arr = rs.i32;
        long[] i64arr = rs.i64;
        double[] f64arr = rs.f64;

        int nd = rs.popi32();
        // The size is the product of the shape; the scalar shape {} gives 1.
        int sz = 1;
        for(int k = 0; k < nd; ++k)
            sz *= rs.popi32();

        if (sz != 1)
            throw new LengthError("Invalid expression size for objective");

        // The evaluated form must also have exactly one element, otherwise LengthError.
        int nelem = rs.popi32();
        if (nelem != 1)
            throw new LengthError("Invalid expression for objective");

        int nnz = rs.popi32();
        boolean hassp = (rs.popi32() != 0);

        rs.popi32(nelem+1);
        int sub_base = rs.popi64(nnz);
        int bfix_base = rs.popf64(nelem);
        int cof_base = rs.popf64(nnz);

        // Splits the nonzeros by subscript sign; zero subscripts are counted in neither group.
        int nobjnz = 0;
        int nobjbarnz = 0;
        for(int j=0; j<nnz; ++j){
            if (i64arr[sub_base+j] < 0)
                nobjbarnz++;
            else if (i64arr[sub_base+j] > 0)
                nobjnz++;
        }
        int[] objsubj   = new int[nobjnz];
        double[] objcof = new double[nobjnz];
        nobjnz = 0;

        for(int j=0; j<nnz; ++j) {
            if (i64arr[sub_base+j] > 0) {
                objsubj[nobjnz] = (int)(i64arr[sub_base+j]-1);
                objcof[nobjnz]  = f64arr[cof_base+j];
                nobjnz++;
            }
        }
        // Scalar terms replace the objective vector together with the sense and the element's
        // constant as fixed term.
        task_putobjective(sense == ObjectiveSense.Maximize, objsubj, objcof, f64arr[bfix_base]);
        if (nobjbarnz > 0) {
            int[] barsubj = new int[nobjbarnz];
            int[] barsubi = new int[nobjbarnz];
            int[] barsubk = new int[nobjbarnz];
            double[] barcof = new double[nobjbarnz];

            // Reads the first nobjbarnz entries, relying on semidefinite entries preceding scalar
            // ones within the row, the order putarows also relies on. Off-diagonal coefficients
            // are halved because the symmetric matrix places them at (i,j) and (j,i): 4 on element
            // (1,0) becomes 2, and 2*X10 + 2*X01 = 4*X10.
            for(int k = 0; k < nobjbarnz; ++k) {
                int ref = (int)(-(1+i64arr[sub_base+k]));
                barsubj[k] = natbarvar_idx[ref];
                barsubi[k] = natbarvar_i[ref];
                barsubk[k] = natbarvar_j[ref];
                barcof[k]  = barsubi[k] == barsubk[k] ?
                    f64arr[cof_base+k] :
                     0.50 * f64arr[cof_base+k];
            }
            task_putbarc(barsubj,barsubi,barsubk,barcof);
        }
    }

    /**
     * Constant objective, minimized and unnamed; the other overloads fill in the missing name,
     * sense or expression the same way.
     */
    public void objective(double v) {
        objective_("", ObjectiveSense.Minimize, Expr.constTerm(v));
    }

    public void objective(ObjectiveSense sense,double v) {
        objective_("", sense, Expr.constTerm(v));
    }

    public void objective(ObjectiveSense sense, Expression expr) {
        objective_("", sense, expr);
    }

    public void objective(String name,double v) {
        objective_(name, ObjectiveSense.Minimize, Expr.constTerm(v));
    }

    public void objective(String name, ObjectiveSense sense,double v) {
        objective_(name, sense, Expr.constTerm(v));
    }

    public void objective(String name, ObjectiveSense sense, Expression expr) {
        objective_(name, sense, expr);
    }

    /**
     * Unnamed forms pass an empty name, which is never entered in con_map and so never clashes
     * with another.
     */
    public Constraint
    constraint(Expression e, ConeDomain r) {
        return constraint_("", e, r);
    }

    public Constraint
    constraint(String name, Expression e, ConeDomain r) {
        return constraint_(name, e, r);
    }

    public Constraint
    constraint(Expression e, RangeDomain r) {
        return constraint_("", e, r);
    }

    public Constraint
    constraint(String name, Expression e, RangeDomain r) {
        return constraint_(name, e, r);
    }

    public Constraint
    constraint(Expression e, LinearDomain r) {
        return constraint_("", e, r);
    }

    public Constraint
    constraint(String name, Expression e, LinearDomain r) {
        return constraint_(name, e, r);
    }

    public Constraint
    constraint(Expression e, LinPSDDomain r) {
        return constraint_("", e, r);
    }

    public Constraint
    constraint(String name, Expression e, LinPSDDomain r) {
        return constraint_(name, e, r);
    }

    public Constraint
    constraint(Expression e, PSDDomain r) {
        return constraint_("", e, r);
    }

    public Constraint
    constraint(String name, Expression e, PSDDomain r) {
        return constraint_(name, e, r);
    }

    /**
     * The no-shape forms take the shape from the domain; the two-size forms build {dim1, dim1,
     * dim2} and the one-size forms {dim, dim}.
     */
    public Variable variable(LinPSDDomain d) {
        return variable_("", d.shape, d);
    }

    /**
     * dim1 is repeated because the two leading axes are used as one square matrix dimension.
     */
    public Variable variable(int dim1, int dim2, LinPSDDomain d) {
        return variable_("", new int[]{dim1,dim1,dim2}, d);
    }

    public Variable variable(int dim, LinPSDDomain d) {
        return variable_("", new int[]{dim,dim}, d);
    }

    public Variable variable(String name, LinPSDDomain d) {
        return variable_(name, null, d);
    }

    public Variable
    variable(String name, int dim1, int dim2, LinPSDDomain d) {
        return variable_(name, new int[]{dim1,dim1,dim2}, d);
    }

    public Variable variable(String name, int dim, LinPSDDomain d) {
        return variable_(name, new int[]{dim,dim}, d);
    }

    public Variable variable(String name, int[] shape, LinPSDDomain d) {
        return variable_(name, shape, d);
    }

    public Variable variable(PSDDomain d) {
        return variable_("", d.shape, d);
    }

    public Variable variable(int dim1, int dim2, PSDDomain d) {
        return variable_("", new int[]{dim1,dim1,dim2}, d);
    }

    public Variable variable(int dim, PSDDomain d) {
        return variable_("", new int[]{dim,dim}, d);
    }

    public Variable variable(String name, PSDDomain d) {
        return variable_(name, null, d);
    }

    public Variable
    variable(String name, int dim1, int dim2, PSDDomain d) {
        return variable_(name, new int[]{dim1,dim1,dim2}, d);
    }

    public Variable variable(String name, int dim, PSDDomain d) {
        return variable_(name, new int[]{dim,dim}, d);
    }

    public Variable variable(String name, int[] shape, PSDDomain d) {
        return variable_(name, shape, d);
    }

    /**
     * Shape-less forms pass null so the domain's shape is used; integer forms build a
     * one-dimensional shape; RangeDomain forms go to ranged_variable.
     */
    public Variable variable(ConeDomain d) {
        return variable_("", null, d);
    }

    public Variable variable(RangeDomain d) {
        return ranged_variable("", null, d);
    }

    public Variable variable(LinearDomain d) {
        return variable_("", null, d);
    }

    public Variable variable(int[] shape,ConeDomain d) {
        return variable_("", shape, d);
    }

    public Variable variable(int[] shape,RangeDomain d) {
        return ranged_variable("", shape, d);
    }

    public Variable variable(int[] shape,LinearDomain d) {
        return variable_("", shape, d);
    }

    /**
     * Without a domain the variable is unbounded; the no-argument forms below use the empty shape,
     * a single scalar.
     */
    public Variable variable(int[] shape) {
        return variable_("", shape, Domain.unbounded());
    }

    public Variable variable(int dim,ConeDomain d) {
        return variable_("", new int[] { dim }, d);
    }

    public Variable variable(int dim,RangeDomain d) {
        return ranged_variable("", new int[] { dim }, d);
    }

    public Variable variable(int dim,LinearDomain d) {
        return variable_("", new int[] { dim }, d);
    }

    public Variable variable(int dim) {
        return variable_("", new int[] { dim }, Domain.unbounded());
    }

    public Variable variable() {
        return variable_("", new int[] { }, Domain.unbounded());
    }

    public Variable variable(String name,ConeDomain d) {
        return variable_(name, null, d);
    }

    public Variable variable(String name,RangeDomain d) {
        return ranged_variable(name, null, d);
    }

    public Variable variable(String name,LinearDomain d) {
        return variable_(name, null, d);
    }

    public Variable variable(String name,int[] shape,ConeDomain d) {
        return variable_(name, shape, d);
    }

    public Variable variable(String name,int[] shape,RangeDomain d) {
        return ranged_variable(name, shape, d);
    }

    public Variable variable(String name,int[] shape,LinearDomain d) {
        return variable_(name, shape, d);
    }

    public Variable variable(String name,int[] shape) {
        return variable_(name, shape, Domain.unbounded());
    }

    public Variable variable(String name,int dim,ConeDomain d) {
        return variable_(name, new int[] { dim }, d);
    }

    public Variable variable(String name,int dim,RangeDomain d) {
        return ranged_variable(name, new int[] { dim }, d);
    }

    public Variable variable(String name,int dim,LinearDomain d) {
        return variable_(name, new int[] { dim }, d);
    }

    public Variable variable(String name,int dim) {
        return variable_(name, new int[] { dim }, Domain.unbounded());
    }

    public Variable variable(String name) {
        return variable_(name, new int[] { }, Domain.unbounded());
    }


    /**
     * Creates a block of native variables with per-element lower and upper bounds. The shape comes
     * from the argument or else from the domain; a sparsity pattern limits the block to the listed
     * positions, each turned into a row-major linear offset.
     */
    private Variable ranged_variable(String varname,int[] shape,RangeDomain dom) {
        if (varname.length() > 0 && hasVariable(varname))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate variable name '").a(varname).a("'").toString());

        // A null shape with a null domain shape is treated as a scalar below.
        int shapel[] = shape != null ? shape : dom.shape;

        // Set.match must accept the given shape against the domain's own shape when both exist.
        if (dom.shape != null && !Set.match(dom.shape,shapel))
            throw new privelix.fusion.DimensionError("Mismatching shape and domain");

        // Setup shape helper values
        int shape_2dim   = 1;
        // shape_terms are row-major strides: shape {2, 3, 4} gives {12, 4, 1}, so position (1, 2,
        // 3) has offset 12 + 8 + 3 = 23. An empty shape leaves shape_2dim at 1.
        int[] shape_dims = shapel == null ? new int[0]  : shapel;
        int[] shape_terms;

        {
            int n = shape_dims.length;
            shape_terms = new int[n];
            if (n > 0) {
                shape_terms[n-1]   = 1;
                for(int k = 1; k < n; ++k)   shape_terms[n-k-1] = shape_terms[n-k] * shape_dims[(n-k)];
            }
        }

        // Calculating the full size of dense form
        for(int k = 0; k < shape_dims.length; ++k) shape_2dim *= shape_dims[k];

        // Stays null for a dense block; otherwise holds one linear offset per sparsity row, in
        // input order.
        long sparse_sub[] = null;

        // Process sparse dense pattern
        if (dom.sparsity != null) {
          // Check that the number of indexes matches the variable dimension
          // and that all indexes are in range
          if (dom.sparsity[0].length != shape_dims.length)
            throw new SparseFormatError("Sparsity pattern is not correct");
          // Every sparsity row must have one index per dimension, each in [0, size); the first
          // row's length is checked against the shape.
          sparse_sub = new long[dom.sparsity.length];

          for(int i = 0; i < dom.sparsity.length; ++i) {
            for(int dim = 0; dim < dom.sparsity[0].length; ++dim) {
              if (dom.sparsity[i][dim] < 0 || dom.sparsity[i][dim] >= shape_dims[dim])
                throw new SparseFormatError("Sparsity pattern is not correct");
            }

            // Linearizes the index with the strides above.
            long ofs = 0L;
            for(int dim = 0; dim < dom.sparsity[0].length; ++dim)
              ofs += shape_terms[dim]*dom.sparsity[i][dim];

            sparse_sub[i] = ofs;
          }
        }

        //
        // domain temporary values
        //
        int domain_numtotal = sparse_sub != null ? sparse_sub.length : shape_2dim;

        // A scalable domain carries one lb and ub broadcast to every element; otherwise its arrays
        // are used as given, one value per element.
        double[] dom_lb;
        double[] dom_ub;
        if (dom.scalable) {
          dom_lb = new double[domain_numtotal];
          for(int k = 0; k < domain_numtotal; ++k) dom_lb[k] = dom.lb[0];
          dom_ub = new double[domain_numtotal];
          for(int k = 0; k < domain_numtotal; ++k) dom_ub[k] = dom.ub[0];
        }
        else {
          dom_lb = dom.lb;
          dom_ub = dom.ub;
        }

        //
        // Preallocate variables
        //
        int mapidx  = natvarmap_alloc(domain_numtotal);
        // Native indices of the new block; each gets the block id in natvarmap_idx.
        int[] vidxs = new int[natvarmap.blocksize(mapidx)];

        natvarmap.get(mapidx,vidxs,0);
        for(int k = 0; k < domain_numtotal; ++k)
            natvarmap_idx[vidxs[k]] = mapidx;

        //
        // init bounds
        //
        task_var_putboundlist_ra(vidxs,dom_lb,dom_ub);

        // The variable object receives the shape, the sparse offsets (null when dense) and the
        // native indices; cardinal_flag additionally marks those indices integer.
        vars[mapidx] = new RangedVariable(this,varname, mapidx,
                                          shape_dims, sparse_sub,vidxs);

        if (dom.cardinal_flag)
            task_var_putintlist(vidxs);

        // Only non-empty names are registered, under the block id.
        if (varname.length() > 0) var_map.setItem(varname,mapidx);
        return vars[mapidx];
    }

    /**
     * Creates scalar variables and places them in cones along one axis, the domain's axis or the
     * last one, with one cone per combination of the other indices.
     */
    private Variable variable_(String varname,int[] shape,ConeDomain dom) {
        int[] shape2 = shape != null ? shape : dom.shape;

        if (varname.length() > 0 && hasVariable(varname))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate variable name '").a(varname).a("'").toString());
        // The shape is required here; the axis must lie inside it.
        if (shape2 == null)
            throw new privelix.fusion.DimensionError("Missing shape");
        else if (dom.shape != null && !Set.match(shape2,dom.shape))
            throw new privelix.fusion.DimensionError("Mismatching shape and domain");
        else if (dom.getAxis() >= shape2.length)
            throw new privelix.fusion.DimensionError("Invalid cone dimension");
        else {
            // Example: shape {3, 2} with axis 0 gives cone size 3, lpre 1 and lpost 2, so 2 cones.
            int targetdim = (dom.axisIsSet() ? dom.getAxis() : shape2.length-1);
            int conedim    = shape2[targetdim];
            int dims       = shape2.length;

            int[] shapestrides = new int[dims];
            {
                shapestrides[dims-1] = 1;
                for(int d = 1; d < dims; ++d)
                    shapestrides[dims-d-1] = shapestrides[dims-d] * shape2[dims-d];
            }

            int shape_2dim = shape2[0];
            for(int d = 1; d < shape2.length; ++d)
                shape_2dim *= shape2[d];

            // lpre and lpost are the products of the axes before and after the cone axis.
            int lpre = 1;
            for(int d = 0; d < targetdim; ++d) lpre *= shape2[d];
            int lpost = 1;
            for(int d = targetdim+1; d < dims; ++d) lpost *= shape2[d];

            int conenum = lpost*lpre;

            // Size rules per cone kind: quadratic and power cones need at least 2 members, rotated
            // quadratic at least 3, exponential cones exactly 3.
            if ((dom.key == QConeKey.InQCone && conedim < 2)
                || (dom.key == QConeKey.InRotatedQCone && conedim < 3)
                || (dom.key == QConeKey.InPExpCone     && conedim != 3)
                || (dom.key == QConeKey.InPPowCone     && conedim < 2)
                || (dom.key == QConeKey.InDExpCone     && conedim != 3)
                || (dom.key == QConeKey.InDPowCone     && conedim < 2) )
                throw new DimensionError("Invalid size for cone");
            else {
                // Variables are allocated before cones so natvarmap_type can store the cone block
                // id.
                int mapidx = natvarmap_alloc(shape_2dim);
                int coneidx = natconemap_alloc(conenum);

                // Conic variable blocks are typed by their cone block index offset by 6
                natvarmap_type[mapidx] = coneidx + 6;

                int[] mapidxs = new int[natvarmap.blocksize(mapidx)];
                natvarmap.get(mapidx,mapidxs,0);
                int[] vidxs = mapidxs;
                for(int dim = 0; dim < shape_2dim; ++dim) {
                  natvarmap_idx[mapidxs[dim]] = mapidx;
                }

                // Variables start free; cone membership is their only restriction, plus
                // integrality when int_flag is set.
                task_var_putboundlist_fr(mapidxs);
                if (dom.int_flag)
                    task_var_putintlist(mapidxs);

                // Reorder the variables so that the members of each cone are contiguous
                if (targetdim < shape2.length-1) {
                    // Groups each cone's members: with shape {3, 2} and axis 0, cone 0 takes
                    // mapidxs 0, 2, 4 and cone 1 takes 1, 3, 5. When the axis is last, members are
                    // already adjacent and mapidxs is used as is.
                    vidxs = new int[mapidxs.length];
                    int pos = 0;
                    for(int pre = 0; pre < lpre; ++pre)
                      for(int post = 0; post < lpost; ++post)
                        for(int dim = 0; dim < conedim; ++dim)
                          vidxs[pos++] = mapidxs[( (pre*conedim + dim)*lpost + post)];
                }

                // Native cone indices of the block, filled in order from the grouped member list.
                int[] csub = new int[conenum];
                natconemap.get(coneidx, csub, 0);
                natconemap_dim[coneidx] = conedim;
                if (dom.key == QConeKey.InQCone) {
                    task_put_quadcones(csub,conedim,conenum,vidxs);
                }
                else if (dom.key == QConeKey.InRotatedQCone) {
                    task_put_rquadcones(csub,conedim,conenum,vidxs);
                }
                else if (dom.key == QConeKey.InPExpCone) {
                    task_put_pexpcones(csub,conedim,conenum,vidxs);
                }
                else if (dom.key == QConeKey.InPPowCone) {
                    double[] alpha = new double[conenum];
                    for(int k = 0; k < conenum; ++k) alpha[k] = dom.alpha;
                    task_put_ppowcones(csub,conedim,conenum,vidxs,alpha);
                }
                else if (dom.key == QConeKey.InDExpCone) {
                    task_put_dexpcones(csub,conedim,conenum,vidxs);
                }
                else if (dom.key == QConeKey.InDPowCone) {
                    double[] alpha = new double[conenum];
                    for(int k = 0; k < conenum; ++k) alpha[k] = dom.alpha;
                    task_put_dpowcones(csub,conedim,conenum,vidxs,alpha);
                }

                // Each native cone is named with its own index as decimal text.
                for(int k = 0; k < csub.length; ++k)
                    task_cone_name(csub[k],new privelix.fusion.Utils.StringBuffer().a(csub[k]).toString());

                // The object receives the native indices in element order, not the cone-grouped
                // order.
                vars[mapidx] = new ConicVariable(this,varname,mapidx,shape2,mapidxs);
                if (varname.length() > 0) var_map.setItem(varname,mapidx);
                return vars[mapidx];
            }
        }
    }

    /**
     * Creates a standard variable. The shape can be passed as a
     * parameter or taken from the domain.
     */
    private Variable variable_(String varname,int[] shape,LinearDomain dom) {
        if (varname.length() > 0 && hasVariable(varname))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate variable name '").a(varname).a("'").toString());

        // The shape comes from the argument or else the domain; a null result is treated as a
        // scalar.
        int[] shapel = shape != null ? shape : dom.shape;

        if (dom.shape != null && !Set.match(dom.shape,shapel))
            throw new privelix.fusion.DimensionError("Mismatching shape and domain");

        // Setup shape helper values
        int l2dim   = 1;

        // A null shape becomes the empty shape, so l2dim stays 1 and the block holds one variable.
        if (shapel == null) shapel = new int[0];

        // Row-major strides, as in ranged_variable: {2, 3} gives {3, 1}.
        int n = shapel.length;
        int shapel_terms[] = new int[n];
        if (n > 0) {
           shapel_terms[n-1] = 1;
           for(int k = 1; k < n; ++k) shapel_terms[n-k-1] = shapel_terms[n-k] * shapel[n-k];
        }

        // Calculating the full size of dense form
        for(int k = 0; k < shapel.length; ++k) l2dim *= shapel[k];

        // Null for a dense block; otherwise one linear offset per sparsity row, later rewritten in
        // sorted order.
        long[] sub = null;
        if (dom.sparsity != null) {
          // Check that the number of indexes matches the variable dimension
          // and that all indexes are in range
          if (dom.sparsity[0].length != shapel.length)
            throw new SparseFormatError("Sparsity pattern is not correct");
          sub = new long[dom.sparsity.length];

          for(int i = 0; i < dom.sparsity.length; ++i) {
            for(int dim = 0; dim < dom.sparsity[0].length; ++dim)
              if (dom.sparsity[i][dim] < 0 || dom.sparsity[i][dim] >= shapel[dim])
                throw new SparseFormatError("Sparsity pattern is not correct");

            long ofs = 0L;
            for(int dim = 0; dim < dom.sparsity[0].length; ++dim)
              ofs += shapel_terms[dim]*dom.sparsity[i][dim];

            sub[i] = ofs;
          }

          // Sort the sparsity pattern lexicographically (radix sort, last dimension first)
          {
            int[][] sub2 = dom.sparsity;
            int mshapel = 0;
            for(int k = 0; k < shapel.length; ++k)
              if (mshapel < shapel[k]) mshapel = shapel[k];

            int[] ta = new int[sub2.length];
            for(int k = 0; k < sub2.length; ++k) ta[k] = k;
            int[] ptr = new int[sub2.length];

            // One count slot per possible index value plus one; each pass resets only the first
            // shapel[d]+1 slots.
            int[] count = new int[1+mshapel];

            for(int dim = 0; dim < shapel.length; ++dim) {
              int d = shapel.length-dim-1;
              for(int k = 0; k < 1+shapel[d]; ++k) count[k] = 0;

              // count[1+v] counts entries with value v; after the prefix sum count[v] is the first
              // output position for value v.
              for(int i = 0; i < sub2.length; ++i)
                count[1+sub2[i][d]]++;

              for(int k = 0; k < shapel[d]; ++k)
                count[k+1] += count[k];

              // Stable distribution in the current ta order, so ties keep the order from less
              // significant dimensions. Example: (1,0), (0,1), (0,0) become order 0, 2, 1 after
              // the last dimension and 2, 1, 0 after the first, i.e. (0,0), (0,1), (1,0).
              for(int ii = 0; ii < sub2.length; ++ii) {
                int i = ta[ii];
                ptr[count[sub2[i][d]]] = i;
                count[sub2[i][d]]++;
              }

              // Swap tmp2array
              {
                // ta always holds the current order and ptr is reused as the next output buffer.
                int[] tmp = ptr;
                ptr = ta;
                ta  = tmp;
              }

            }

            // Replaces sub with offsets in sorted order; with shape {2, 2} the example above gives
            // 0, 1, 2.
            for(int i = 0; i < ta.length; ++i) {
              int idx = ta[i];
              long ofs = 0L;
              for(int dim = 0; dim < shapel.length; ++dim)
                ofs += shapel_terms[dim]*sub2[idx][dim];
              sub[i] = ofs;
            }
          }
        }


        //
        // domain temporary values
        //
        int domain_numtotal = sub != null ? sub.length : l2dim;
        // bnd of length 1 is broadcast, a full-length array is copied, a null bnd leaves all
        // zeros, and any other length is a DimensionError.
        double[] dom_rhs = new double[domain_numtotal];
        if (dom.bnd != null)
          if (dom.bnd.length == 1) {
            for(int k = 0; k < domain_numtotal; ++k)
              dom_rhs[k] = dom.bnd[0];
          }
          else if (dom.bnd.length == domain_numtotal)
            Tools.arraycopy(dom.bnd,0,dom_rhs,0,domain_numtotal);
          else
            throw new DimensionError("Invalid right hand side shape in domain");


        //
        // Preallocate variables
        //
        int mapidx  = natvarmap_alloc(domain_numtotal);
        // Native indices of the block; each gets the block id in natvarmap_idx.
        int[] vidxs = new int[natvarmap.blocksize(mapidx)];

        natvarmap.get(mapidx,vidxs,0);
        for(int k = 0; k < domain_numtotal; ++k)
          natvarmap_idx[vidxs[k]] = mapidx;

        //
        // init bounds
        //
        if (dom.key == RelationKey.IsFree) {
            // Free variables get no bound; the chain below handles the bounded kinds, each also
            // recording its code in natvarmap_type.
            task_var_putboundlist_fr(vidxs);
            natvarmap_type[mapidx] = 1;
        }

        if (dom.key == RelationKey.LessThan) {
            task_var_putboundlist_up(vidxs,dom_rhs);
            natvarmap_type[mapidx] = 3;
        }
        else if (dom.key == RelationKey.GreaterThan) {
            task_var_putboundlist_lo(vidxs,dom_rhs);
            natvarmap_type[mapidx] = 2;
        }
        else if (dom.key == RelationKey.EqualsTo) {
            task_var_putboundlist_fx(vidxs,dom_rhs);
            natvarmap_type[mapidx] = 5;
        }

        // The variable object gets the sorted sparse offsets, so its element order matches the
        // sorted pattern.
        vars[mapidx] = new LinearVariable(this,varname, mapidx,
                                    shapel, sub,vidxs);

        if (dom.cardinal_flag)
            task_var_putintlist(vidxs);

        // Only non-empty names are registered, under the block id.
        if (varname.length() > 0) var_map.setItem(varname,mapidx);
        return vars[mapidx];
    }

    /**
     * Creates a variable in a linear PSD domain. The shape can be passed
     * as a parameter or taken from the domain.
     */
    private Variable variable_(String varname,int[] shape,LinPSDDomain d) {
        if (varname.length() > 0 && hasVariable(varname))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate variable name '").a(varname).a("'").toString());
        int[] shapedims = shape != null ? shape : d.shape;
        if (shapedims == null)
            throw new privelix.fusion.DimensionError("Missing shape for variable");
        else if (d.shape != null && !Set.match(d.shape,shapedims))
            throw new privelix.fusion.DimensionError("Mismatching shape and domain");
        else if (d.conedim < 0 || d.conedim >= shapedims.length)
            throw new privelix.fusion.DimensionError("Invalid cone direction dimension");
        else {
            int conedim = d.conedim;
            int psddim = shapedims[conedim];
            // The axis length must be a triangular number: 6 gives (sqrt(49) - 1)/2 = 3 and 3*4/2
            // = 6 passes; 5 gives 2 after truncation and 3 != 5 fails.
            int bardim = (int)((Tools.sqrt(1+8*psddim)-1.0) / 2.0);
            if (bardim*(bardim+1)/2!= psddim)
                throw new privelix.fusion.DimensionError("Invalid size for semidefinite variable");
            int lpre = 1;
            for(int d1 = 0; d1 < conedim; ++d1)
                lpre *= shapedims[d1];
            int lpost = 1;
            for(int d1 = conedim+1; d1 < shapedims.length; ++d1)
                lpost *= shapedims[d1];
            // One matrix per combination of indices outside conedim; numidx counts all their
            // elements.
            int blocks = lpre*lpost;
            int numidx = blocks*psddim;

            // Allocates the matrices as one semidefinite block whose id is the variable's barvars
            // slot.
            int mapidx = natbarvarmap_alloc(blocks,bardim);

            // Get indexes for bar variables
            int[]  bsub = new int[numidx];
            natbarvarmap_get(mapidx,bsub);

            // Setup varidxs used in referencing the variables
            // Notice that the indexing *may* be different than bsub
            // directly.
            long[] varidxs = new long[blocks*psddim];
            {
                // Element order: outer index i, row j, column k1 <= j, inner index p. Element (j,
                // k1) of matrix bsub[i*lpost+p] lies at its start plus the column-major triangle
                // offset k1*(2*bardim-k1-1)/2 + j; for bardim 3, (1,1) is 2 + 1 = 3 and (2,2) is 3
                // + 2 = 5.
                int ptr = 0;
                for(int i = 0; i < lpre; ++i)
                  for(int j = 0; j < bardim; ++j)
                    for(int k1 = 0; k1 < j+1; ++k1) {
                      for(int p = 0; p < lpost; ++p)
                        varidxs[ptr++] = natbarvar_ptr[bsub[i*lpost+p]]+(k1*(2*bardim-k1-1)/2+j);
                    }
            }

            LinearPSDVariable tmpvar = new LinearPSDVariable(this,varname,mapidx,shapedims,conedim,varidxs);
            barvars[mapidx] = tmpvar;

            // Negative name code -(mapidx+1) sends getVariable to barvars.
            if (varname.length() > 0) var_map.setItem(varname,-(mapidx+1));
            return tmpvar;
        }
    }

    /**
     * Creates semidefinite matrix variables whose two matrix axes are conedim1 and conedim2; every
     * combination of the other axes gets its own native matrix. The axes are put in ascending
     * order and must differ, lie inside the shape and have equal sizes. The block's elements are
     * contiguous, so natbarvar_get lists them in allocation order for the PSDVariable, which also
     * receives the domain's original axis order.
     */
    private SymmetricVariable variable_(String varname,int[] shape,PSDDomain d) {
        if (varname.length() > 0 && hasVariable(varname))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate variable name '").a(varname).a("'").toString());

        int[] shape2 = shape;
        if (shape2 == null) shape2 = d.shape;

        if (shape2 == null)
            throw new privelix.fusion.DimensionError("Missing shape for variable");

        int conedim1 = d.conedim1;
        int conedim2 = d.conedim2;
        int ndim    = shape2.length;

        int tmp = conedim1;
        // bardim is read before the axes are ordered; the equality check below makes either axis
        // give the same value.
        int bardim = shape2[conedim1];

        // Swaps so conedim1 < conedim2; the original values stay in d for the object.
        if (conedim1 > conedim2) { tmp = conedim2; conedim2 = conedim1; conedim1 = tmp; }

        if (conedim1 == conedim2 ||
            conedim1 < 0 || conedim2 >= ndim)
            throw new privelix.fusion.DimensionError("Invalid cone order dimensions for semidefinite variables");
        else if (shape2[conedim1] != shape2[conedim2])
            throw new privelix.fusion.DimensionError("Mismatching shape in cone order dimensions");
        else {
            // Example: shape {4, 3, 3} with axes 1 and 2 gives 4 matrices of size 3 and trisize
            // 4*6 = 24 elements.
            int blocks = 1;
            for(int d1 = 0; d1 < conedim1; ++d1) blocks *= shape2[d1];
            for(int d1 = conedim1+1; d1 < conedim2; ++d1) blocks *= shape2[d1];
            for(int d1 = conedim2+1; d1 < ndim; ++d1)   blocks *= shape2[d1];
            int trisize = blocks*bardim*(bardim+1)/2;

            int mapidx = natbarvarmap_alloc(blocks,bardim);
            {
                // Get indexes for bar variables
                long[] tmpvar = new long[trisize];
                // Element offsets of all matrices of the block, one long per lower-triangle entry.
                natbarvar_get(mapidx,tmpvar);

                PSDVariable p = new PSDVariable(this,varname,mapidx,shape2,d.conedim1,d.conedim2,tmpvar);
                barvars[mapidx] = p;
                // Negative name code -(mapidx+1) sends getVariable to barvars.
                if (varname.length() > 0) var_map.setItem(varname,-(mapidx+1));
                return p;
            }
        }
    }

/****************************************************************
*                    Constraint creator                         *
****************************************************************/

    /**
     * Adds a constraint of the type $l \leq e \leq u$.
     */
    private Constraint constraint_(String name,Expression e,RangeDomain dom) {
        if (name.length() > 0 && hasConstraint(name))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '").a(name).a("'").toString());

        // Integer domains are rejected before anything is evaluated or allocated.
        if (dom.cardinal_flag)
            throw new DomainError("Integer domain not allowed in a constraint");
        else {
            // Parse the expression and parse ranges

            ExprDense qe = new ExprDense(new ExprCompress(e));
            // The result lands in rs; pop_expr fills the header fields read below.
            qe.eval(rs,ws,xs);

            rs.pop_expr();

            int[] i32s = rs.i32;
            long[] i64s = rs.i64;
            double[] f64s = rs.f64;

            int nd     = rs.nd;
            int shape_base = rs.shape_base;
            int nelem  = rs.nelem;
            int nnz    = rs.nnz;
            boolean hassp  = rs.hassp;

            int ptr_base = rs.ptr_base;
            int nidxs_base = rs.nidxs_base;
            int bfix_base = rs.bfix_base;
            int cof_base = rs.cof_base;

            // A domain shape, when given, must match the expression shape axis by axis.
            if (dom.shape != null) {
                if (dom.shape.length != nd)
                    throw new DimensionError("Mismatching expression and domain");
                else
                    for(int k = 0; k < nd; ++k)
                        if (dom.shape[k] != i32s[shape_base+k])
                            throw new DimensionError("Mismatching expression and domain");
            }

            // One native row per shape position; the scalar shape gives 1 row.
            int numcon = 1;
            for(int k = 0; k < nd; ++k) numcon *= i32s[shape_base+k];

            // Setup double arrays and indexes
            int mapidx = natconmap_alloc(numcon);
            int[] cidxs = new int[numcon];
            natconmap.get(mapidx,cidxs,0);
            // Slack code 0: values come from the row activity.
            for(int k = 0; k < numcon; ++k) {
                natconmap_idx[cidxs[k]] = mapidx;
                natconmap_slackidx[cidxs[k]] = 0L;
            }

            // Code 4 marks a ranged block.
            natconmap_type[mapidx] = 4;

            // Setup the expressions
            putarows(cidxs,rs,nelem,nnz,ptr_base,nidxs_base,cof_base);

            double dom_lb[] = new double[numcon];
            double dom_ub[] = new double[numcon];

            {
                double natconmap_efix[] = this.natconmap_efix;
                double dom_lbd[] = dom.lb;
                double dom_ubd[] = dom.ub;
                int[][] dom_sub = dom.sparsity;
                boolean dom_scalable = dom.scalable;
                // Rows hold only the variable terms, so bounds are shifted by each element's
                // constant: lb 5 with constant 2 gives row lower bound 3.
                for(int k = 0; k < nelem; ++k)
                    natconmap_efix[cidxs[k]] = f64s[bfix_base+k];

                // A scalable domain applies lb[0] and ub[0] to every row.
                if (dom_scalable)
                    for(int k = 0; k < numcon; ++k) {
                        dom_lb[k] = dom.lb[0] - f64s[bfix_base+k];
                        dom_ub[k] = dom.ub[0] - f64s[bfix_base+k];
                    }
                else if (dom_sub != null) {
                    // Unlisted positions get bounds of -constant, i.e. 0 on the expression; listed
                    // positions add their lb and ub at the row-major offset of their index.
                    int[] dshdims_terms = new int[nd];
                    dshdims_terms[nd-1] = 1;
                    for(int k = 1; k < nd; ++k) dshdims_terms[nd-k-1] = dshdims_terms[nd-k]*i32s[shape_base+(nd-k)];
                    for(int k = 0; k < numcon; ++k) dom_lb[k] = -f64s[bfix_base+k];
                    for(int k = 0; k < numcon; ++k) dom_ub[k] = -f64s[bfix_base+k];
                    for(int i = 0; i < dom_lbd.length; ++i) {
                      int ofs = 0;
                      for(int dim = 0; dim < nd; ++dim) ofs += dshdims_terms[dim]*dom_sub[i][dim];
                      dom_lb[ofs] += dom_lbd[i];
                      dom_ub[ofs] += dom_ubd[i];
                    }
                }
                else {
                    // Dense domain: one lb and ub per element.
                    for(int k = 0; k < numcon; ++k) {
                        dom_lb[k] = (dom_lbd[k] - f64s[bfix_base+k]);
                        dom_ub[k] = (dom_ubd[k] - f64s[bfix_base+k]);
                    }
                }

                {
                    // Bounds go to the task before the constraint object is created and
                    // registered.
                    task_con_putboundlist_ra(cidxs,dom_lb,dom_ub);

                    int[] tmp = new int[nd];
                    for(int k = 0; k < nd; ++k) tmp[k] = i32s[shape_base+k];

                    RangedConstraint m = new RangedConstraint(this,name,tmp,cidxs);

                    cons[mapidx] = m; if (name.length() > 0) con_map.setItem(name,mapidx);
                    return m;
                }
            }
        }
    }

    protected void update_constr_expr(int con[],double d[]) {
                for(int k = 0; k < con.length; ++k) {
                    natconmap_efix[con[k]] += d[k];
                }
            double[] newlb = new double[con.length];
            {
                int cnt = 0;
                for(int k = 0; k < con.length; ++k) {
                    newlb[cnt++] = natconmap_lb[con[k]]-natconmap_efix[con[k]];
                }
            }
            double[] newub = new double[con.length];
            {
                int cnt = 0;
                for(int k = 0; k < con.length; ++k) {
                    newub[cnt++] = natconmap_ub[con[k]]-natconmap_efix[con[k]];
                }
            }

            throw new UnimplementedError("Model.add_constr_expr");
    }

    /**
     * Internal helper function. Insert expression into API.
     */
    private void putarows(int[] con,
                           WorkStack rs,
                           int nelem,
                           int nnz,
                           int ptr_base,
                           int nidxs_base,
                           int cof_base) {
            int[] i32s = rs.i32;
            long[] i64s = rs.i64;
            double[] f64s = rs.f64;

            // Count the linear entries, the bar blocks and the bar entries.
            // Within each row the bar entries come first.
            int nnz2   = 0;
            int numbarblocks = 0;
            int barnnz = 0;

            // Example: subscripts -1, -2, -7, +4 where elements 0 and 1 belong to matrix 0 and
            // element 6 to matrix 1 form two semidefinite blocks, barnnz 3 and nnz2 1.
            for(int k = 0; k < nelem; ++k)
            {
                int start = i32s[ptr_base+k];
                int t = i32s[ptr_base+k+1];
                int i = start;
                while (i<t && i64s[nidxs_base+i] < 0) {
                    int barvaridx = natbarvar_idx[(int)-(1+i64s[nidxs_base+i])];
                    i++;
                    // Advances over the run of entries belonging to the same matrix.
                    for(; i<t && i64s[nidxs_base+i] < 0 && barvaridx==natbarvar_idx[(int)-(1+i64s[nidxs_base+i])]; ++i);
                    numbarblocks++;
                }
                // Entries before i form the leading semidefinite run; all later entries are
                // counted as scalar.
                barnnz += i-start;
                nnz2 += t-i;
            }

            int n = con.length;
            {
                // CSR form of the scalar part: acc[k+1] - acc[k] is the number of positive
                // subscripts in row k.
                long[] acc = new  long[n+1];
                int[]    ai = new int[nnz2];
                double[] af = new double[nnz2];
                int pos = 0;
                for(int k = 0; k < nelem; ++k) {
                    int cnt = 0;
                    for(int i=i32s[ptr_base+k], t=i32s[ptr_base+k+1]; i<t; ++i)
                        if (i64s[nidxs_base+i] > 0) {
                            ai[pos+cnt] = (int)(i64s[nidxs_base+i]-1);
                            af[pos+cnt] = f64s[cof_base+i];
                            cnt++;
                        }
                    acc[k+1] = acc[k]+cnt;
                    pos += cnt;
                }
                task_putarowlist(con,acc,ai,af);
            }

            // Runs only when some row references semidefinite elements.
            if (numbarblocks > 0)
            {
                // ptr[k+1] is the cumulative number of matrix blocks through row k, the row
                // pointer for task_putbararowlist.
                long[] ptr   = new long[1+n];
                int[]  symi  = new int[numbarblocks];
                int[]  symdim= new int[numbarblocks];
                long[]  symnz = new long[numbarblocks];
                int[]  barsubi = new int[barnnz];
                int[]  barsubj = new int[barnnz];
                double[] barcof = new double[barnnz];

                int cnt = 0;
                int p = 0;

                for(int k = 0; k < n; ++k)
                {
                    int i = i32s[ptr_base+k];
                    int t = i32s[ptr_base+k+1];
                    while (i<t && i64s[nidxs_base+i] < 0)
                    {
                        int i_ = i;
                        // Entries are grouped by native matrix; each group becomes one symmetric
                        // coefficient matrix with symnz entries.
                        int symidx = natbarvar_idx[(int)(-(1+i64s[nidxs_base+i]))];
                        // Collect block
                        for(; i<t && i64s[nidxs_base+i] < 0 && natbarvar_idx[(int)(-(1+i64s[nidxs_base+i]))]==symidx; ++i) {
                            barsubi[p] = natbarvar_i[(int)(-(1+i64s[nidxs_base+i]))];
                            barsubj[p] = natbarvar_j[(int)(-(1+i64s[nidxs_base+i]))];
                            // Off-diagonal coefficients are halved so the symmetric matrix counts
                            // them once in total.
                            if (barsubi[p] == barsubj[p])
                                barcof[p] = f64s[cof_base+i];
                            else
                                barcof[p] = 0.5* f64s[cof_base+i];
                            p++;
                        }
                        symi[cnt]   = symidx;
                        symdim[cnt] = natbarvar_dim[symidx];
                        symnz[cnt]  = i-i_;
                        cnt++;
                    }

                    ptr[k+1] = cnt;
                }

                // Each group becomes a new symmetric coefficient matrix; the returned indices pair
                // matrix variable symi[c] with coefficient matrix shifts[c] in the row list below.
                long[] shifts = task_appendsymmatlist(symdim,symnz,barsubi,barsubj,barcof);

                // Rows with no semidefinite entries get an empty range in ptr.
                task_putbararowlist(con,ptr,symi,shifts);
            }
    }

    /**
     * Adds a semidefinite constraint on the expression.
     */
    private Constraint constraint_(String name,Expression e,PSDDomain dom) {
        // Adds rows forcing the lower triangle of e over two axes to equal the matching entries of
        // new slack semidefinite matrices. The shape check uses the expression's declared shape.
        int[] shape = e.getShape();
        if (dom.shape != null && !Set.match(shape,dom.shape))
            throw new DimensionError("Mismatching expression and domain");

        int dim1;
        int dim2;
        boolean sym_axis;
        // Determine pattern
        if (dom.axisIsSet) {
            // sym_axis records whether conedim1 comes first; dim1 and dim2 are always the smaller
            // and the larger axis.
            sym_axis = dom.conedim1 < dom.conedim2;
            dim1 = sym_axis ? dom.conedim1 : dom.conedim2;
            dim2 = sym_axis ? dom.conedim2 : dom.conedim1;
        }
        else {
            // Default pattern: the last two axes.
            sym_axis = true;
            dim1 = shape.length-2;
            dim2 = shape.length-1;
        }

        // The two axes must exist and have the same size.
        if (dim2 >= shape.length || shape[dim1] != shape[dim2])
            throw new DimensionError("Mismatching expression and domain");

        // IsSymPSD symmetrizes e first; the row count below assumes one element per lower-triangle
        // position over (dim1, dim2).
        Expression e2 = dom.key == PSDKey.IsSymPSD ? new ExprSymmetrize(dim1,dim2,e) : e;
        new ExprCompress(new ExprDenseTril(dim1,dim2,e2)).eval(rs,ws,xs);

        // Bit decomposition:
        int[] i32s = rs.i32;
        long[] i64s = rs.i64;
        double[] f64s = rs.f64;

        // Unlike the pop_expr path, the header is popped piece by piece here, with the shape
        // copied out.
        int nd     = rs.popi32();
        int[] shape_exp = new int[nd];
        rs.popi32(nd,shape_exp,0);
        int nelem  = rs.popi32();
        int nnz    = rs.popi32();
        boolean hassp  = (0 != rs.popi32());
        int ptr_base = rs.popi32(nelem+1);
        // -99999 marks a result without a sparsity part; the check below rejects it, so this path
        // requires the sparse form.
        int sp_base = hassp ? rs.popi64(nelem) : -99999;
        int nidxs_base = rs.popi64(nnz);
        int bfix_base  = rs.popf64(nelem);
        int cof_base   = rs.popf64(nnz);

        int bardim = shape_exp[dim2];

        // Example: bardim 3 over shape {2, 3, 3} gives 6*2 = 12 rows.
        int numcon=bardim*(bardim+1)/2;
        for(int k = 0; k < nd; ++k)
            if (k != dim1 && k != dim2)
                numcon *= shape_exp[k];

        int mapidx = natconmap_alloc(numcon);
        int[] cidxs = new int[numcon];
        natconmap.get(mapidx,cidxs,0);

        putarows(cidxs,rs,nelem,nnz,ptr_base,nidxs_base,cof_base);

        // Shape as (pre, dim1, mid, dim2, post)
        int[] barshape = {1, 1, 1, 1, 1};
        // barshape collapses the shape to (pre, dim1, mid, dim2, post) with products of the axes
        // in between.
        for(int k = 0; k < dim1; ++k) barshape[0] *= shape_exp[k];
        barshape[1] = shape_exp[dim1];
        for(int k = dim1+1; k < dim2; ++k) barshape[2] *= shape_exp[k];
        barshape[3] = shape_exp[dim2];
        for(int k = dim2+1; k < nd; ++k)  barshape[4] *= shape_exp[k];

        int[] dshdims_terms = new int[5];
        {
                dshdims_terms[4] = 1;
                for(int k = 1; k < 5; ++k) dshdims_terms[5-k-1] = dshdims_terms[5-k]*barshape[5-k];
        }

        double[] rhs = new double[numcon];
        if (sp_base < 0)
            throw new UnexpectedError("Unexpected case!");

        // Each row is fixed at -constant, giving expression terms minus the slack term equal to 0;
        // lb and ub record 0.
        for(int k = 0; k < nelem; ++k) {
            natconmap_efix[cidxs[k]] = f64s[bfix_base+k];
            natconmap_lb[cidxs[k]] = 0.0;
            natconmap_ub[cidxs[k]] = 0.0;
            rhs[k] = -f64s[bfix_base+k];
        }
        task_con_putboundlist_fx(cidxs,rhs);

        // Allocate the slack semidefinite variables
        int numblocks = barshape[0]*barshape[2]*barshape[4];
        int blockdim = barshape[1];
        // One slack matrix of size blockdim per combination of pre, mid and post indices.
        int barmapidx = natbarvarmap_alloc(numblocks,blockdim);
        int[] barvaridxs = new int[numblocks];
        natbarvarmap_get(barmapidx,barvaridxs);

        // One symmetric matrix -E_ij for each lower triangular element
        int trisize = blockdim*(blockdim+1)/2;
        // Matrix k of the list has a single entry at the k-th lower-triangle position in row
        // order; for blockdim 3 that is (0,0),(1,0),(1,1),(2,0),(2,1),(2,2).
        int[] symdim = new int[trisize];
        for(int k = 0; k < trisize; ++k) symdim[k] = blockdim;
        long[] symnz = new long[trisize];
        for(int k = 0; k < trisize; ++k) symnz[k] = 1L;
        int[] symsubi = new int[trisize];
        int[] symsubj = new int[trisize];
        double[] symcof = new double[trisize];
        for(int k = 0; k < trisize; ++k) symcof[k] = -1.0;
        {
            int p = 0;
            for(int i = 0; i < blockdim; ++i)
                for(int j = 0; j < i+1; ++j) {
                    symsubi[p] = i;
                    // Off-diagonal -0.5 counts twice in the inner product, so each row term is
                    // -X_ij, as on the diagonal.
                    symsubj[p] = j; if (i != j) symcof[p] = -0.5;
                    p++;
                }
        }
        // These coefficient matrices are shared by every row addressing the same triangle
        // position.
        long[] symidxs = task_appendsymmatlist(symdim,symnz,symsubi,symsubj,symcof);

        int[] subj = new int[numcon];
        long[] subk = new long[numcon];
        {
            int p = 0;
            // When dim1 comes first, i1 is the row and i3 the column; coefficient matrix
            // i1*(i1+1)/2+i3 picks the position, so (2,1) uses 3+1 = 4. The slack code is
            // -(offset+1) with the column-major offset of that element in its slack matrix.
            if (sym_axis) {
                for(int i0 = 0; i0 < barshape[0]; ++i0)
                  for(int i1 = 0; i1 < barshape[1]; ++i1)
                    for(int i2 = 0; i2 < barshape[2]; ++i2)
                      for(int i3 = 0; i3 < i1+1; ++i3)
                        for(int i4 = 0; i4 < barshape[4]; ++i4) {
                          subk[p] = symidxs[i1*(i1+1)/2+i3];
                          subj[p] = barvaridxs[(i0*barshape[2]+i2)*barshape[4]+i4];
                          natconmap_slackidx[cidxs[p]] = -(natbarvar_ptr[subj[p]]
                              + i3*(2*barshape[1]-i3-1)/2 + i1 + 1);
                          p++;
                        }
            }
            else {
                // Axes swapped: i1 indexes the column and i3 >= i1 the row, so the same
                // lower-triangle element is addressed with the roles exchanged.
                for(int i0 = 0; i0 < barshape[0]; ++i0)
                  for(int i1 = 0; i1 < barshape[1]; ++i1)
                    for(int i2 = 0; i2 < barshape[2]; ++i2)
                      for(int i3 = i1; i3 < barshape[1]; ++i3)
                        for(int i4 = 0; i4 < barshape[4]; ++i4) {
                          subk[p] = symidxs[i3*(i3+1)/2+i1];
                          subj[p] = barvaridxs[(i0*barshape[2]+i2)*barshape[4]+i4];
                          natconmap_slackidx[cidxs[p]] = -(natbarvar_ptr[subj[p]]
                              + i1*(2*barshape[1]-i1-1)/2 + i3 + 1);
                          p++;
                        }
            }
        }
        // Row cidxs[p] gets coefficient matrix subk[p] on slack matrix subj[p].
        task_putbaraijlist(cidxs,subj,subk);

        // Negative code -(barmapidx+1) links the block to its slack matrices.
        natconmap_type[mapidx] = -(barmapidx+1);

        // The constraint object gets a copy of the slack codes of its rows.
        long[] slackidxs = new long[numcon];
        for(int k = 0; k < numcon; ++k) slackidxs[k] = natconmap_slackidx[cidxs[k]];

        PSDConstraint m = new PSDConstraint(this,name,mapidx,shape_exp,dim1,dim2,slackidxs,cidxs);
        cons[mapidx] = m; if (name.length() > 0) con_map.setItem(name,mapidx);
        return m;
    }

    /**
     * Constrains each element of e along conedim to equal one lower-triangle entry of a new slack
     * semidefinite matrix, one matrix per combination of the other axes. The axis length must be a
     * triangular number.
     */
    private Constraint constraint_(String name,Expression e,LinPSDDomain dom) {
        if (name.length() > 0 && hasConstraint(name))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '").a(name).a("'").toString());

        // The result lands in rs and is popped piece by piece, with the shape copied out.
        new ExprDense(new ExprCompress(e)).eval(rs,ws,xs);

        int[] i32s = rs.i32;
        long[] i64s = rs.i64;
        double[] f64s = rs.f64;

        int nd     = rs.popi32();
        int[] shape_exp = new int[nd];
        rs.popi32(nd,shape_exp,0);
        int nelem  = rs.popi32();
        int nnz    = rs.popi32();
        boolean hassp  = (0 != rs.popi32());
        int ptr_base = rs.popi32(nelem+1);
        int nidxs_base = rs.popi64(nnz);
        int bfix_base  = rs.popf64(nelem);
        int cof_base   = rs.popf64(nnz);

        if (dom.shape != null && !Set.match(shape_exp,dom.shape))
            throw new DimensionError("Mismatching expression and domain");

        int numcon = 1;
        for(int k = 0; k < nd; ++k) numcon *= shape_exp[k];

        int conedim = dom.conedim;
        int psddim = shape_exp[conedim];
        // Triangular check as in the linear-PSD variable: 6 passes as bardim 3, 5 fails.
        int bardim = (int)((Tools.sqrt(1+8*psddim)-1.0) / 2.0);
        if (bardim*(bardim+1)/2 != psddim)
            throw new DimensionError("Invalid size for semidefinite variable");

        int lpre = 1;
        for(int k = 0; k < conedim; ++k) lpre *= shape_exp[k];
        int lpost = 1;
        for(int k = conedim+1; k < nd; ++k) lpost *= shape_exp[k];
        // Example: shape {2, 6} with conedim 1 gives one 3x3 slack matrix for each of the 2
        // leading indices.
        int blocks = lpre*lpost;

        // Rows are allocated and written before the slack matrices are created.
        int mapidx = natconmap_alloc(numcon);
        int[] cidxs = new int[numcon];
        natconmap.get(mapidx,cidxs,0);

        putarows(cidxs,rs,nelem,nnz,ptr_base,nidxs_base,cof_base);

        // Slack matrices have no user-level variable, so their barvars slot is set to null.
        int barmapidx = natbarvarmap_alloc(blocks,bardim);
        int[] barvaridxs = new int[blocks];
        natbarvarmap_get(barmapidx,barvaridxs);
        barvars[barmapidx] = null;

        int total = psddim*lpre*lpost;

        // One symmetric matrix per row, a single -1 (diagonal) or -0.5 (off-diagonal) entry at (j,
        // k), giving row term -X_jk.
        int[] symdim = new int[total];
        for(int k = 0; k < total; ++k) symdim[k] = bardim;
        long[] symnz = new long[total];
        for(int k = 0; k < total; ++k) symnz[k] = 1L;
        double[] symcof = new double[total];
        for(int k = 0; k < total; ++k) symcof[k] = -1.0;

        int[] symsubi = new int[total];
        int[] symsubj = new int[total];
        int[] subj = new int[total];
        {
            // Same element order as the linear-PSD variable: outer i, row j, column k <= j, inner
            // q; with bardim 2 and lpost 1 the rows map to (0,0), (1,0), (1,1).
            int p = 0;
            for(int i = 0; i < lpre; ++i)
              for(int j = 0; j < bardim; ++j)
                for(int k = 0; k < j+1; ++k)
                  for(int q = 0; q < lpost; ++q) {
                    subj[p] = barvaridxs[i*lpost+q];
                    natconmap_slackidx[cidxs[p]] = -(natbarvar_ptr[subj[p]] + k*(2*bardim-k-1)/2 + j + 1);
                    symsubi[p] = j;
                    symsubj[p] = k; if (j != k) symcof[p] = -0.5;
                    p++;
                  }
        }

        natconmap_type[mapidx] = -(barmapidx+1);
        // Records block, position, constant and zero bounds per row.
        for(int k = 0; k < numcon; ++k) {
            natconmap_blockid[cidxs[k]] = mapidx;
            natconmap_idx[cidxs[k]] = k;
            natconmap_efix[cidxs[k]] = f64s[bfix_base+k];
            natconmap_lb[cidxs[k]] = 0.0;
            natconmap_ub[cidxs[k]] = 0.0;
        }

        // task_appendsymmatlist returns one coefficient matrix index per row, paired with that row
        // and its slack matrix.
        task_putbaraijlist(cidxs,subj,task_appendsymmatlist(symdim,symnz,symsubi,symsubj,symcof));

        // Rows are fixed at -constant, so expression minus slack entry equals 0.
        double[] rhs = new double[numcon];
        for(int k = 0; k < numcon; ++k) rhs[k] = -f64s[bfix_base+k];
        task_con_putboundlist_fx(cidxs,rhs);

        long[] slackidxs = new long[numcon];
        for(int k = 0; k < numcon; ++k) slackidxs[k] = natconmap_slackidx[cidxs[k]];

        LinearPSDConstraint m = new LinearPSDConstraint(this,name,mapidx,shape_exp,conedim,cidxs,slackidxs);
        cons[mapidx] = m; if (name.length() > 0) con_map.setItem(name,mapidx);
        return m;
    }

    /**
     * Adds e in a cone by creating free slack variables s with rows e - s = 0 and placing s in
     * cones along the chosen axis.
     */
    private Constraint constraint_(String name,Expression e,ConeDomain dom) {
        if (name.length() > 0 && hasConstraint(name))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '").a(name).a("'").toString());

        // Integer cone domains are rejected before anything is evaluated.
        if (dom.int_flag)
            throw new DomainError("Integer domain not allowed in a constraint");

        new ExprDense(new ExprCompress(e)).eval(rs,ws,xs);
        rs.pop_expr();

        int[] i32s = rs.i32;
        long[] i64s = rs.i64;
        double[] f64s = rs.f64;

        int nd     = rs.nd;
        int shape_base = rs.shape_base;
        int nelem  = rs.nelem;
        int nnz    = rs.nnz;
        boolean hassp  = rs.hassp;
        int ptr_base = rs.ptr_base;
        int nidxs_base = rs.nidxs_base;
        int bfix_base = rs.bfix_base;
        int cof_base = rs.cof_base;

        int[] shape = new int[nd];
        for(int k = 0; k < nd; ++k) shape[k] = i32s[shape_base+k];

        if (dom.shape != null && !Set.match(shape,dom.shape))
            throw new DimensionError("Mismatching expression and domain");

        // The domain's axis, or the last axis when none is set.
        int coneaxis = dom.axisIsSet() ? dom.getAxis() : nd-1;
        int conesize = shape[coneaxis];
        int lpost = 1;
        int lpre = 1;
        int numelem = 1;
        for(int k = 0; k < nd; ++k) numelem *= shape[k];
        for(int k = 0; k < coneaxis; ++k) lpre *= shape[k];
        for(int k = coneaxis+1; k < nd; ++k) lpost *= shape[k];
        // One cone per combination of indices before and after the cone axis.
        int numcones = lpre*lpost;

        // Same size rules as conic variables: at least 2 for quadratic and power cones, at least 3
        // for rotated quadratic, exactly 3 for exponential cones.
        if (dom.key == QConeKey.InQCone && conesize < 2)
            throw new DimensionError(new privelix.fusion.Utils.StringBuffer().a("Invalid size (").a(conesize).a(") for quadratic cone").toString());
        if (dom.key == QConeKey.InRotatedQCone && conesize < 3)
            throw new DimensionError(new privelix.fusion.Utils.StringBuffer().a("Invalid size (").a(conesize).a(") for rotated quadratic cone").toString());
        if (dom.key == QConeKey.InPExpCone && conesize != 3)
            throw new DimensionError(new privelix.fusion.Utils.StringBuffer().a("Invalid size (").a(conesize).a(") for exponential cone").toString());
        if (dom.key == QConeKey.InPPowCone && conesize < 2)
            throw new DimensionError(new privelix.fusion.Utils.StringBuffer().a("Invalid size (").a(conesize).a(") for power cone").toString());
        if (dom.key == QConeKey.InDExpCone && conesize != 3)
            throw new DimensionError(new privelix.fusion.Utils.StringBuffer().a("Invalid size (").a(conesize).a(") for dual exponential cone").toString());
        if (dom.key == QConeKey.InDPowCone && conesize < 2)
            throw new DimensionError(new privelix.fusion.Utils.StringBuffer().a("Invalid size (").a(conesize).a(") for dual power cone").toString());

        // Slack variables that are put in the cones
        int varmapidx = natvarmap_alloc(numelem);
        // Slack variables, one per expression element in element order.
        int[] vidxs = new int[numelem];
        natvarmap.get(varmapidx,vidxs,0);
        int coneidx = natconemap_alloc(numcones);
        for(int k = 0; k < numelem; ++k)
            natvarmap_idx[vidxs[k]] = varmapidx;

        // Slacks start free; the cones alone restrict them.
        task_var_putboundlist_fr(vidxs);

        // Reorder the slack variables so that the members of each cone are contiguous
        int[] conevars = coneaxis < shape.length-1 ? new int[vidxs.length] : vidxs;
        if (coneaxis < shape.length-1) {
            int pos = 0;
            for(int pre = 0; pre < lpre; ++pre)
              for(int post = 0; post < lpost; ++post)
                for(int dim = 0; dim < conesize; ++dim)
                  conevars[pos++] = vidxs[(pre*conesize + dim)*lpost + post];
        }

        // Native cone indices, filled from the grouped member list.
        int[] csub = new int[numcones];
        natconemap.get(coneidx,csub,0);
        natconemap_dim[coneidx] = conesize;
        if (dom.key == QConeKey.InQCone) {
            task_put_quadcones(csub,conesize,numcones,conevars);
        }
        else if (dom.key == QConeKey.InRotatedQCone) {
            task_put_rquadcones(csub,conesize,numcones,conevars);
        }
        else if (dom.key == QConeKey.InPExpCone) {
            task_put_pexpcones(csub,conesize,numcones,conevars);
        }
        else if (dom.key == QConeKey.InPPowCone) {
            double[] alpha = new double[numcones];
            for(int k = 0; k < numcones; ++k) alpha[k] = dom.alpha;
            task_put_ppowcones(csub,conesize,numcones,conevars,alpha);
        }
        else if (dom.key == QConeKey.InDExpCone) {
            task_put_dexpcones(csub,conesize,numcones,conevars);
        }
        else {
            // Only the dual power cone remains; any other key raises UnexpectedError.
            if (dom.key != QConeKey.InDPowCone)
                throw new UnexpectedError("Internal error: Invalid cone type");
            double[] alpha = new double[numcones];
            for(int k = 0; k < numcones; ++k) alpha[k] = dom.alpha;
            task_put_dpowcones(csub,conesize,numcones,conevars,alpha);
        }

        // The slack block has no Variable object; flushNames skips null slots.
        vars[varmapidx] = null;

        double[] rhs = new double[numelem];
        // Rows are allocated after the slacks and cones.
        int mapidx = natconmap_alloc(numelem);
        int[] cidxs = new int[numelem];
        natconmap.get(mapidx,cidxs,0);
        // Conic constraint blocks are typed by their slack variable block index offset by 6
        natconmap_type[mapidx] = varmapidx + 6;

        for(int k = 0; k < numelem; ++k)
            natconmap_efix[cidxs[k]] = f64s[bfix_base+k];
        for(int k = 0; k < numelem; ++k)
            natconmap_lb[cidxs[k]] = 0.0;
        for(int k = 0; k < numelem; ++k)
            natconmap_ub[cidxs[k]] = 0.0;
        for(int k = 0; k < numelem; ++k)
            rhs[k] = -f64s[bfix_base+k];
        // Positive slack code: native variable vidxs[k], read back as xx[code-1].
        for(int k = 0; k < numelem; ++k)
            natconmap_slackidx[cidxs[k]] = vidxs[k]+1;
        for(int k = 0; k < numelem; ++k)
            natconmap_blockid[cidxs[k]] = mapidx;
        for(int k = 0; k < numelem; ++k)
            natconmap_idx[cidxs[k]] = k;

        // Rows are written, then fixed at -constant, then given the -1 slack column; update puts
        // that same -1 again after rewriting rows.
        putarows(cidxs,rs,nelem,nnz,ptr_base,nidxs_base,cof_base);
        task_con_putboundlist_fx(cidxs,rhs);

        // e - slack = 0
        double[] slackcof = new double[cidxs.length];
        for(int k = 0; k < cidxs.length; ++k) slackcof[k] = -1.0;
        task_putaijlist(cidxs,vidxs,slackcof,cidxs.length);

        ConicConstraint m = new ConicConstraint(this,name,dom,shape,mapidx,cidxs,vidxs);
        cons[mapidx] = m; if (name.length() > 0) con_map.setItem(name,mapidx);
        return m;
    }

    /**
     * Adds rows for a linear relation on e; each row holds the variable terms and is bounded by
     * (domain bound - constant).
     */
    private Constraint constraint_(String name,Expression e,LinearDomain dom) {
        if (name.length() > 0 && hasConstraint(name))
            throw new NameError(new privelix.fusion.Utils.StringBuffer().a("Duplicate constraint name '").a(name).a("'").toString());

        // Integer domains are rejected before anything is evaluated.
        if (dom.cardinal_flag)
            throw new DomainError("Integer domain not allowed in a constraint");

        new ExprDense(new ExprCompress(e)).eval(rs,ws,xs);
        rs.pop_expr();

        int[] i32s = rs.i32;
        long[] i64s = rs.i64;
        double[] f64s = rs.f64;

        int nd     = rs.nd;
        int shape_base = rs.shape_base;
        int nelem  = rs.nelem;
        int nnz    = rs.nnz;
        boolean hassp  = rs.hassp;
        int ptr_base = rs.ptr_base;
        int nidxs_base = rs.nidxs_base;
        int bfix_base = rs.bfix_base;
        int cof_base = rs.cof_base;

        int[] shape = new int[nd];
        for(int k = 0; k < nd; ++k) shape[k] = i32s[shape_base+k];

        if (dom.shape != null && !Set.match(shape,dom.shape))
            throw new DimensionError("Mismatching expression and domain");

        int numcon = 1;
        for(int k = 0; k < nd; ++k) numcon *= shape[k];

        int mapidx = natconmap_alloc(numcon);
        int[] cidxs = new int[numcon];
        natconmap.get(mapidx,cidxs,0);

        // Rows are written before any bound is set.
        putarows(cidxs,rs,nelem,nnz,ptr_base,nidxs_base,cof_base);

        int[][] dom_sub = dom.sparsity;
        double[] dom_bnd = dom.bnd;
        boolean dom_scalable = dom.scalable;
        double[] natconmap_efix = this.natconmap_efix;
        double[] natconmap_lb = this.natconmap_lb;
        double[] natconmap_ub = this.natconmap_ub;

        for(int k = 0; k < nelem; ++k)
            natconmap_efix[cidxs[k]] = f64s[bfix_base+k];

        // Null bnd gives bound 0, scalable broadcasts bnd[0], a sparsity pattern assigns bnd[i]
        // only to the row at the row-major offset of its index, and otherwise there is one bnd per
        // element; lb and ub get the same value.
        if (dom_bnd == null) {
            for(int k = 0; k < nelem; ++k) {
                natconmap_lb[cidxs[k]] = 0.0;
                natconmap_ub[cidxs[k]] = 0.0;
            }
        }
        else if (dom_scalable) {
            for(int k = 0; k < nelem; ++k) {
                natconmap_lb[cidxs[k]] = dom_bnd[0];
                natconmap_ub[cidxs[k]] = dom_bnd[0];
            }
        }
        else if (dom_sub != null) {
            // Row-major strides of the expression shape for linearizing the sparsity indices.
            int[] dshdims_terms = new int[nd];
            dshdims_terms[nd-1] = 1;
            for(int k = 1; k < nd; ++k) dshdims_terms[nd-k-1] = dshdims_terms[nd-k]*shape[nd-k];
            for(int i = 0; i < dom_sub.length; ++i) {
                int ofs = 0;
                for(int dim = 0; dim < nd; ++dim) ofs += dshdims_terms[dim]*dom_sub[i][dim];
                natconmap_lb[cidxs[ofs]] = dom_bnd[i];
                natconmap_ub[cidxs[ofs]] = dom_bnd[i];
            }
        }
        else {
            for(int k = 0; k < nelem; ++k) {
                natconmap_lb[cidxs[k]] = dom_bnd[k];
                natconmap_ub[cidxs[k]] = dom_bnd[k];
            }
        }

        // Shifts by the constant: x + 3 <= 10 has constant 3 and bound 10, so the row becomes x <=
        // 7.
        double[] rhs = new double[cidxs.length];
        for(int k = 0; k < cidxs.length; ++k)
            rhs[k] = natconmap_lb[cidxs[k]] - natconmap_efix[cidxs[k]];

        // Slack code 0: values come from the row activity.
        for(int k = 0; k < numcon; ++k) {
            natconmap_idx[cidxs[k]] = mapidx;
            natconmap_slackidx[cidxs[k]] = 0L;
        }

        // Free rows get no bound; the chain below handles the bounded kinds and records their
        // codes.
        if (dom.key == RelationKey.IsFree) {
            natconmap_type[mapidx] = 1;
            task_con_putboundlist_fr(cidxs);
        }

        // LessThan sets an upper bound (code 3), GreaterThan a lower bound (code 2), EqualsTo
        // fixes the row (code 5).
        if (dom.key == RelationKey.LessThan) {
            natconmap_type[mapidx] = 3;
            task_con_putboundlist_up(cidxs,rhs);
        }
        else if (dom.key == RelationKey.GreaterThan) {
            natconmap_type[mapidx] = 2;
            task_con_putboundlist_lo(cidxs,rhs);
        }
        else if (dom.key == RelationKey.EqualsTo) {
            natconmap_type[mapidx] = 5;
            task_con_putboundlist_fx(cidxs,rhs);
        }

        // The object receives the shape and native rows, then is registered under its block id.
        LinearConstraint m = new LinearConstraint(this,name,mapidx,shape,cidxs);
        cons[mapidx] = m; if (name.length() > 0) con_map.setItem(name,mapidx);
        return m;
    }

/****************************************************************
*                    Helper methods                             *
****************************************************************/

    public static String getVersion() {
        return privelix.fusion.BaseModel.env_getversion();
    }

    public  boolean hasConstraint(String name) {
        return con_map.hasItem(name);
    }

    public  boolean hasVariable(String name) {
        return var_map.hasItem(name);
    }

    /**
     * Indexed by constraint block id, not native row; an unused slot returns null.
     */
    public  Constraint getConstraint(int index) {
            return cons[index];
    }

    /**
     * Returns null for an unknown name rather than throwing.
     */
    public  Constraint getConstraint(String name) {
        if (con_map.hasItem(name)) {
            return cons[con_map.getItem(name)];
        }
        else
            return null;
    }

    public  Variable getVariable(int index) {
        return vars[index];
    }

    /**
     * A negative code from var_map means a semidefinite variable at barvars[-(code+1)]; unknown
     * names give null.
     */
    public  Variable getVariable(String name) {
        if (var_map.hasItem(name)) {
            int idx = var_map.getItem(name);
            if (idx < 0)
                return barvars[-(idx+1)];
            else
                return vars[idx];
        }
        else
            return null;
    }

    public String getName() {
        return model_name;
    }

/****************************************************************
*                     Model interface                          *
****************************************************************/

    @Override
    public
    Model
    clone(){
        // Delegates to the private copy constructor.
        return new Model(this);
    }

}
