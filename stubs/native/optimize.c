/*
 * Stand-in for the native optimizer library (see standin.h): optimize through GLPK (DSDP's part is in
 * conic_dsdp.c), the callbacks called while it runs, the information items, linked log files and the remote calls (solved
 * in-process).
 */
#include <limits.h>
#include <math.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "optimize.h"

#define PRX_SIMSTEP 20      /* simplex iterations between two progress callbacks */
#define OPTIMIZER_DUAL 1    /* optimizer parameter values (fusion/Parameters.java) */
#define OPTIMIZER_INTPNT 4

double prx_now(void)
{
  struct timespec ts;
  clock_gettime(CLOCK_MONOTONIC, &ts);
  return ts.tv_sec + 1e-9 * ts.tv_nsec;
}

/* A Java exception from a callback stops the solve; it is kept and thrown at the end. */
static int catch_ex(prx_cbctx *c)
{
  JNIEnv *je = c->je;
  if (!(*je)->ExceptionCheck(je)) return 0;
  jthrowable ex = (*je)->ExceptionOccurred(je);
  (*je)->ExceptionClear(je);
  if (!c->ex) c->ex = ex;
  c->stop = 1;
  return 1;
}

/* Calls Task.progress_func(caller, douinf, intinf, lintinf); returns 1 when the solve must stop. */
int prx_progress(prx_cbctx *c, int code)
{
  if (!c->on || c->stop) return c->stop;
  JNIEnv *je = c->je;
  prx_task *t = c->t;
  t->dinf[DINFITEM_OPTIMIZER_TIME] = prx_now() - c->t0;
  jclass cls = (*je)->GetObjectClass(je, c->jtask);
  jmethodID m = (*je)->GetMethodID(je, cls, "progress_func", "(I[D[I[J)I");
  jdoubleArray d = (*je)->NewDoubleArray(je, DINFITEM_COUNT);
  jintArray i = (*je)->NewIntArray(je, IINFITEM_COUNT);
  jlongArray l = (*je)->NewLongArray(je, LIINFITEM_COUNT);
  (*je)->SetDoubleArrayRegion(je, d, 0, DINFITEM_COUNT, t->dinf);
  (*je)->SetIntArrayRegion(je, i, 0, IINFITEM_COUNT, t->iinf);
  (*je)->SetLongArrayRegion(je, l, 0, LIINFITEM_COUNT, (const jlong *)t->liinf);
  jint r = (*je)->CallIntMethod(je, c->jtask, m, code, d, i, l);
  (*je)->DeleteLocalRef(je, d);
  (*je)->DeleteLocalRef(je, i);
  (*je)->DeleteLocalRef(je, l);
  (*je)->DeleteLocalRef(je, cls);
  if (!catch_ex(c) && r != 0) c->stop = 1;
  return c->stop;
}

/* Calls Task.itgsol_func(xx) with the integer solution held by lp. */
static void itgsol(prx_cbctx *c, glp_prob *lp)
{
  if (!c->on || c->stop) return;
  JNIEnv *je = c->je;
  int n = c->t->numvar;
  double *x = malloc(sizeof(double) * (n + 1));
  for (int j = 0; j < n; j++) x[j] = glp_mip_col_val(lp, j + 1);
  jdoubleArray a = (*je)->NewDoubleArray(je, n);
  (*je)->SetDoubleArrayRegion(je, a, 0, n, x);
  free(x);
  jclass cls = (*je)->GetObjectClass(je, c->jtask);
  jmethodID m = (*je)->GetMethodID(je, cls, "itgsol_func", "([D)V");
  (*je)->CallVoidMethod(je, c->jtask, m, a);
  (*je)->DeleteLocalRef(je, a);
  (*je)->DeleteLocalRef(je, cls);
  catch_ex(c);
}

/*
 * Dual values. For both senses y = slc - suc and c - A'y = slx - sux (+ snx), where y is GLPK's
 * row dual and c - A'y GLPK's reduced cost. For minimize slc, suc, slx, sux >= 0; for maximize
 * they are <= 0. With this sign rule the dual objective
 *   cfix + sum lc*slc - uc*suc + lx*slx - ux*sux   (finite bounds only)
 * equals the primal objective c'x + cfix at an optimum in both senses: c'x = y'Ax + (slx-sux)'x
 * = (slc-suc)'xc + (slx-sux)'x, and complementarity puts a nonzero slc only where xc = lc, a
 * nonzero suc only where xc = uc (likewise for x). A multiplier r goes to the lower part when
 * it has the sign of an active lower bound (r > 0 minimizing, r < 0 maximizing), else to the
 * upper part as -r.
 */
void prx_split_dual(int sense, double r, double *sl, double *su)
{
  int lower = sense == OBJSENSE_MAXIMIZE ? r < 0 : r > 0;
  *sl = lower ? r : 0.0;
  *su = lower ? 0.0 : -r;
}

static int sk_of_glp(int stat)
{
  switch (stat) {
  case GLP_BS: return STAKEY_BAS;
  case GLP_NL: return STAKEY_LOW;
  case GLP_NU: return STAKEY_UPR;
  case GLP_NS: return STAKEY_FIX;
  default: return STAKEY_SUPBAS;   /* non-basic free */
  }
}

/* Status key of an interior or integer value: at a bound, else basic. */
int prx_sk_of_value(int bk, double l, double u, double v)
{
  if (bk == BOUNDKEY_FX) return STAKEY_FIX;
  if (PRX_HASLO(bk) && fabs(v - l) <= 1e-8 * (1 + fabs(l))) return STAKEY_LOW;
  if (PRX_HASUP(bk) && fabs(v - u) <= 1e-8 * (1 + fabs(u))) return STAKEY_UPR;
  return STAKEY_BAS;
}

static void fill_duals(prx_task *t, prx_sol *s)
{
  for (int i = 0; i < t->numcon; i++) prx_split_dual(t->sense, s->y[i], &s->slc[i], &s->suc[i]);
  for (int j = 0; j < t->numvar; j++) prx_split_dual(t->sense, s->slx[j], &s->slx[j], &s->sux[j]);
}

/* Basic solution from the simplex method; statuses from GLPK's primal and dual statuses. */
static void store_bas(prx_task *t, glp_prob *lp)
{
  prx_sol_alloc(t, SOLTYPE_BAS);
  prx_sol *s = &t->sol[SOLTYPE_BAS];
  int p = glp_get_prim_stat(lp), d = glp_get_dual_stat(lp);
  s->solsta = p == GLP_FEAS && d == GLP_FEAS ? SOLSTA_OPTIMAL : p == GLP_FEAS ? SOLSTA_PRIM_FEAS
            : d == GLP_FEAS ? SOLSTA_DUAL_FEAS : SOLSTA_UNKNOWN;
  s->prosta = p == GLP_NOFEAS && d == GLP_NOFEAS ? PROSTA_PRIM_AND_DUAL_INFEAS
            : p == GLP_NOFEAS ? PROSTA_PRIM_INFEAS : d == GLP_NOFEAS ? PROSTA_DUAL_INFEAS
            : p == GLP_FEAS && d == GLP_FEAS ? PROSTA_PRIM_AND_DUAL_FEAS
            : p == GLP_FEAS ? PROSTA_PRIM_FEAS : d == GLP_FEAS ? PROSTA_DUAL_FEAS : PROSTA_UNKNOWN;
  for (int i = 0; i < t->numcon; i++) {
    s->xc[i] = glp_get_row_prim(lp, i + 1);
    s->y[i] = glp_get_row_dual(lp, i + 1);
    s->skc[i] = sk_of_glp(glp_get_row_stat(lp, i + 1));
  }
  for (int j = 0; j < t->numvar; j++) {
    s->xx[j] = glp_get_col_prim(lp, j + 1);
    s->slx[j] = glp_get_col_dual(lp, j + 1);
    s->skx[j] = sk_of_glp(glp_get_col_stat(lp, j + 1));
  }
  fill_duals(t, s);
}

static void store_itr(prx_task *t, glp_prob *lp)
{
  prx_sol_alloc(t, SOLTYPE_ITR);
  prx_sol *s = &t->sol[SOLTYPE_ITR];
  int st = glp_ipt_status(lp);
  s->prosta = st == GLP_OPT ? PROSTA_PRIM_AND_DUAL_FEAS
            : st == GLP_NOFEAS ? PROSTA_PRIM_INFEAS_OR_UNBOUNDED : PROSTA_UNKNOWN;
  s->solsta = st == GLP_OPT ? SOLSTA_OPTIMAL : SOLSTA_UNKNOWN;
  for (int i = 0; i < t->numcon; i++) {
    s->xc[i] = glp_ipt_row_prim(lp, i + 1);
    s->y[i] = glp_ipt_row_dual(lp, i + 1);
    s->skc[i] = prx_sk_of_value(t->bkc[i], t->blc[i], t->buc[i], s->xc[i]);
  }
  for (int j = 0; j < t->numvar; j++) {
    s->xx[j] = glp_ipt_col_prim(lp, j + 1);
    s->slx[j] = glp_ipt_col_dual(lp, j + 1);
    s->skx[j] = prx_sk_of_value(t->bkx[j], t->blx[j], t->bux[j], s->xx[j]);
  }
  fill_duals(t, s);
}

/* Integer solution: primal values only (an integer solution has no dual part). */
static void store_itg(prx_task *t, glp_prob *lp, int prosta, int solsta)
{
  prx_sol_alloc(t, SOLTYPE_ITG);
  prx_sol *s = &t->sol[SOLTYPE_ITG];
  s->prosta = prosta;
  s->solsta = solsta;
  if (solsta == SOLSTA_UNKNOWN) return;
  for (int i = 0; i < t->numcon; i++) {
    s->xc[i] = glp_mip_row_val(lp, i + 1);
    s->skc[i] = prx_sk_of_value(t->bkc[i], t->blc[i], t->buc[i], s->xc[i]);
  }
  for (int j = 0; j < t->numvar; j++) {
    s->xx[j] = glp_mip_col_val(lp, j + 1);
    s->skx[j] = prx_sk_of_value(t->bkx[j], t->blx[j], t->bux[j], s->xx[j]);
  }
}

static int trm_of(int r)
{
  switch (r) {
  case 0: case GLP_EMIPGAP: return RESCODE_OK;
  case GLP_EITLIM: return RESCODE_TRM_MAX_ITERATIONS;
  case GLP_ETMLIM: return RESCODE_TRM_MAX_TIME;
  case GLP_EOBJLL: case GLP_EOBJUL: return RESCODE_TRM_OBJECTIVE_RANGE;
  case GLP_ESTOP: return RESCODE_TRM_USER_CALLBACK;
  default: return RESCODE_TRM_NUMERICAL_PROBLEM;
  }
}

/* Time left under the optimizer_max_time parameter, in GLPK's milliseconds. */
static int time_left(prx_cbctx *c)
{
  double maxt = c->t->dpar[DPARAM_OPTIMIZER_MAX_TIME];
  if (maxt <= 0) return INT_MAX;
  double ms = (maxt - (prx_now() - c->t0)) * 1000.0;
  return ms < 1 ? 1 : ms > INT_MAX ? INT_MAX : (int)ms;
}

/* Runs the simplex method. While a progress callback is attached, it runs in steps of
   PRX_SIMSTEP iterations, each warm started from the basis the previous one reached, and the
   callback is called between the steps. */
static int run_simplex(prx_cbctx *c, glp_prob *lp, int msg)
{
  prx_task *t = c->t;
  glp_smcp p;
  glp_init_smcp(&p);
  p.msg_lev = msg;
  int dual = t->ipar[IPARAM_OPTIMIZER] == OPTIMIZER_DUAL;
  if (dual) p.meth = GLP_DUALP;
  int maxit = t->ipar[IPARAM_SIM_MAX_ITERATIONS], it0 = glp_get_it_cnt(lp), done = 0, r;
  int *iters = &t->iinf[dual ? IINFITEM_SIM_DUAL_ITER : IINFITEM_SIM_PRIMAL_ITER];
  double start = prx_now();
  if (prx_progress(c, CALLBACKCODE_BEGIN_SIMPLEX)) return RESCODE_TRM_USER_CALLBACK;
  for (;;) {
    p.it_lim = c->on ? PRX_SIMSTEP : INT_MAX;
    if (maxit > 0 && maxit - done < p.it_lim) p.it_lim = maxit - done;
    p.tm_lim = time_left(c);
    r = glp_simplex(lp, &p);
    done = glp_get_it_cnt(lp) - it0;
    *iters = done;
    t->dinf[DINFITEM_SIM_OBJ] = glp_get_obj_val(lp);
    t->dinf[DINFITEM_SIM_TIME] = prx_now() - start;
    if (r != GLP_EITLIM || (maxit > 0 && done >= maxit)) break;
    if (prx_progress(c, dual ? CALLBACKCODE_UPDATE_DUAL_SIMPLEX : CALLBACKCODE_UPDATE_PRIMAL_SIMPLEX))
      return RESCODE_TRM_USER_CALLBACK;
  }
  if (prx_progress(c, CALLBACKCODE_END_SIMPLEX)) return RESCODE_TRM_USER_CALLBACK;
  return trm_of(r);
}

static void mio_cb(glp_tree *tree, void *info)
{
  prx_cbctx *c = info;
  prx_task *t = c->t;
  glp_prob *lp = glp_ios_get_prob(tree);
  int act, cur, tot;
  glp_ios_tree_size(tree, &act, &cur, &tot);
  t->iinf[IINFITEM_MIO_NUM_ACTIVE_NODES] = act;
  t->iinf[IINFITEM_MIO_NUM_RELAX] = tot;
  int best = glp_ios_best_node(tree);
  if (best) {
    t->dinf[DINFITEM_MIO_OBJ_BOUND] = glp_ios_node_bound(tree, best);
    t->iinf[IINFITEM_MIO_OBJ_BOUND_DEFINED] = 1;
  }
  switch (glp_ios_reason(tree)) {
  case GLP_IBINGO:
    t->iinf[IINFITEM_MIO_NUM_INT_SOLUTIONS]++;
    t->dinf[DINFITEM_MIO_OBJ_INT] = glp_mip_obj_val(lp);
    t->dinf[DINFITEM_MIO_OBJ_REL_GAP] = glp_ios_mip_gap(tree);
    itgsol(c, lp);
    if (prx_progress(c, CALLBACKCODE_NEW_INT_MIO)) glp_ios_terminate(tree);
    break;
  case GLP_IBRANCH: {
    t->iinf[IINFITEM_MIO_NUM_BRANCH]++;
    int lev = glp_ios_node_level(tree, glp_ios_curr_node(tree));
    if (lev > t->iinf[IINFITEM_MIO_NODE_DEPTH]) t->iinf[IINFITEM_MIO_NODE_DEPTH] = lev;
    break;
  }
  case GLP_ISELECT:
    if (prx_progress(c, CALLBACKCODE_IM_MIO)) glp_ios_terminate(tree);
    break;
  }
}

/* Branch and bound after an LP relaxation solved by the simplex method. */
static int run_mio(prx_cbctx *c, glp_prob *lp, int msg)
{
  prx_task *t = c->t;
  double start = prx_now();
  int n = t->numvar;
  for (int j = 0; j < n; j++) {
    if (t->vartype[j] != VARIABLETYPE_TYPE_INT) { t->iinf[IINFITEM_MIO_NUMCONT]++; continue; }
    t->iinf[IINFITEM_MIO_NUMINT]++;
    if (t->bkx[j] == BOUNDKEY_RA && t->blx[j] == 0 && t->bux[j] == 1) t->iinf[IINFITEM_MIO_NUMBIN]++;
  }
  t->iinf[IINFITEM_MIO_NUMVAR] = n;
  t->iinf[IINFITEM_MIO_NUMCON] = t->numcon;
  t->liinf[LIINFITEM_MIO_ANZ] = glp_get_num_nz(lp);
  if (prx_progress(c, CALLBACKCODE_BEGIN_MIO)) return RESCODE_TRM_USER_CALLBACK;
  /* GLPK's branch and bound wants integral bounds on integer columns: they are rounded inward */
  for (int j = 1; j <= n; j++) {
    if (glp_get_col_kind(lp, j) != GLP_IV) continue;
    int ty = glp_get_col_type(lp, j);
    double l = ceil(glp_get_col_lb(lp, j) - 1e-9), u = floor(glp_get_col_ub(lp, j) + 1e-9);
    if ((ty == GLP_DB || ty == GLP_FX) && l > u) {
      prx_print(c->je, c->jtask, t, STREAMTYPE_LOG, "Variable %d has no integer value within its bounds.\n", j - 1);
      store_itg(t, lp, PROSTA_PRIM_INFEAS, SOLSTA_UNKNOWN);
      return RESCODE_OK;
    }
    glp_set_col_bnds(lp, j, ty == GLP_DB && l == u ? GLP_FX : ty, l, u);
  }
  int trm = run_simplex(c, lp, msg);
  int p = glp_get_prim_stat(lp), d = glp_get_dual_stat(lp);
  if (trm != RESCODE_OK || p != GLP_FEAS || d != GLP_FEAS) {
    /* the relaxation decides: infeasible, or unbounded relaxation (infeasible or unbounded) */
    store_itg(t, lp, p == GLP_NOFEAS ? PROSTA_PRIM_INFEAS
                     : d == GLP_NOFEAS ? PROSTA_PRIM_INFEAS_OR_UNBOUNDED : PROSTA_UNKNOWN,
              SOLSTA_UNKNOWN);
    return trm;
  }
  glp_iocp io;
  glp_init_iocp(&io);
  io.msg_lev = msg;
  io.cb_func = mio_cb;
  io.cb_info = c;
  io.tm_lim = time_left(c);
  if (t->dpar[DPARAM_MIO_TOL_REL_GAP] > 0) io.mip_gap = t->dpar[DPARAM_MIO_TOL_REL_GAP];
  int r = glp_intopt(lp, &io);
  trm = c->stop ? RESCODE_TRM_USER_CALLBACK : trm_of(r);
  int st = glp_mip_status(lp);
  store_itg(t, lp, st == GLP_OPT || st == GLP_FEAS ? PROSTA_PRIM_FEAS
                   : st == GLP_NOFEAS ? PROSTA_PRIM_INFEAS : PROSTA_UNKNOWN,
            st == GLP_OPT ? SOLSTA_INTEGER_OPTIMAL : st == GLP_FEAS ? SOLSTA_PRIM_FEAS : SOLSTA_UNKNOWN);
  if (st == GLP_OPT) {
    t->dinf[DINFITEM_MIO_OBJ_BOUND] = glp_mip_obj_val(lp);
    t->iinf[IINFITEM_MIO_OBJ_BOUND_DEFINED] = 1;
  }
  if (st == GLP_OPT || st == GLP_FEAS) {
    t->dinf[DINFITEM_MIO_OBJ_INT] = glp_mip_obj_val(lp);
    t->dinf[DINFITEM_MIO_OBJ_ABS_GAP] = fabs(t->dinf[DINFITEM_MIO_OBJ_INT] - t->dinf[DINFITEM_MIO_OBJ_BOUND]);
    t->dinf[DINFITEM_MIO_OBJ_REL_GAP] = t->dinf[DINFITEM_MIO_OBJ_ABS_GAP]
                                        / fmax(1.0, fabs(t->dinf[DINFITEM_MIO_OBJ_INT]));
  }
  t->liinf[LIINFITEM_MIO_SIMPLEX_ITER] = glp_get_it_cnt(lp);
  t->dinf[DINFITEM_MIO_TIME] = prx_now() - start;
  if (prx_progress(c, CALLBACKCODE_END_MIO) && trm == RESCODE_OK) trm = RESCODE_TRM_USER_CALLBACK;
  return trm;
}

static int run_intpnt(prx_cbctx *c, glp_prob *lp, int msg)
{
  prx_task *t = c->t;
  double start = prx_now();
  if (prx_progress(c, CALLBACKCODE_BEGIN_INTPNT)) return RESCODE_TRM_USER_CALLBACK;
  glp_iptcp p;
  glp_init_iptcp(&p);
  p.msg_lev = msg;
  int r = glp_interior(lp, &p);   /* GLPK does not report its interior-point iteration count */
  t->dinf[DINFITEM_INTPNT_TIME] = prx_now() - start;
  t->dinf[DINFITEM_INTPNT_PRIMAL_OBJ] = glp_ipt_obj_val(lp);
  store_itr(t, lp);
  if (prx_progress(c, CALLBACKCODE_END_INTPNT)) return RESCODE_TRM_USER_CALLBACK;
  return trm_of(r);
}

/* What keeps the task from being solved by GLPK (it goes to DSDP), or NULL. */
static const char *nonlinear(prx_task *t)
{
  for (int k = 0; k < t->numcone; k++) if (t->cones[k].n > 0) return "a cone";
  if (t->numbarvar > 0) return "a semidefinite variable";
  if (t->qobj.n > 0) return "a quadratic objective term";
  for (int i = 0; i < t->numcon; i++) if (t->qcon[i].n > 0) return "a quadratic constraint term";
  return NULL;
}

/* First constraint i (or numcon + j for variable j) whose lower bound is above its upper one, or -1. */
static int crossed(prx_task *t)
{
  for (int i = 0; i < t->numcon; i++) if (t->bkc[i] == BOUNDKEY_RA && t->blc[i] > t->buc[i]) return i;
  for (int j = 0; j < t->numvar; j++) if (t->bkx[j] == BOUNDKEY_RA && t->blx[j] > t->bux[j]) return t->numcon + j;
  return -1;
}

int prx_optimize(JNIEnv *je, jobject jtask, prx_task *t)
{
  prx_cbctx c = { je, jtask, t, t->progress_attached, 0, NULL, prx_now() };
  int trm;
  memset(t->dinf, 0, sizeof t->dinf);
  memset(t->iinf, 0, sizeof t->iinf);
  memset(t->liinf, 0, sizeof t->liinf);
  for (int k = 0; k < SOLTYPE_COUNT; k++) prx_sol_clear(&t->sol[k]);
  t->iinf[IINFITEM_OPT_NUMCON] = t->iinf[IINFITEM_SIM_NUMCON] = t->numcon;
  t->iinf[IINFITEM_OPT_NUMVAR] = t->iinf[IINFITEM_SIM_NUMVAR] = t->numvar;
  const char *why = nonlinear(t);
  prx_print(je, jtask, t, STREAMTYPE_LOG, "Optimizer (stand-in, GLPK %s): %d constraints, %d variables\n",
            glp_version(), t->numcon, t->numvar);
  if (prx_progress(&c, CALLBACKCODE_BEGIN_OPTIMIZER)) {
    trm = RESCODE_TRM_USER_CALLBACK;
  } else if (why) {
    prx_print(je, jtask, t, STREAMTYPE_LOG, "The problem holds %s.\n", why);
    trm = prx_optimize_conic(&c);
  } else {
    int msg = t->ipar[IPARAM_LOG] > 0 ? GLP_MSG_ON : GLP_MSG_ERR, cross = crossed(t);
    glp_prob *lp = prx_task_to_glpk(t);
    prx_glpk_hook_begin(je, jtask, t);
    if (cross >= 0) {
      /* GLPK refuses a lower bound above the upper one: such a problem is infeasible as it stands */
      int which = glp_get_num_int(lp) > 0 ? SOLTYPE_ITG
                  : t->ipar[IPARAM_OPTIMIZER] == OPTIMIZER_INTPNT ? SOLTYPE_ITR : SOLTYPE_BAS;
      prx_print(je, jtask, t, STREAMTYPE_LOG, "The lower bound of %s %d is above its upper bound.\n",
                cross < t->numcon ? "constraint" : "variable", cross < t->numcon ? cross : cross - t->numcon);
      prx_sol_alloc(t, which);
      t->sol[which].prosta = PROSTA_PRIM_INFEAS;
      t->sol[which].solsta = SOLSTA_UNKNOWN;
      trm = RESCODE_OK;
    } else if (glp_get_num_int(lp) > 0) {
      trm = run_mio(&c, lp, msg);
    } else if (t->ipar[IPARAM_OPTIMIZER] == OPTIMIZER_INTPNT) {
      trm = run_intpnt(&c, lp, msg);
    } else {
      trm = run_simplex(&c, lp, msg);
      store_bas(t, lp);
    }
    prx_glpk_hook_end();
    glp_delete_prob(lp);
  }
  for (int k = 0; k < SOLTYPE_COUNT; k++) if (t->sol[k].defined) prx_solinfo(t, k);
  t->iinf[IINFITEM_OPTIMIZE_RESPONSE] = trm;
  t->dinf[DINFITEM_OPTIMIZER_TIME] = prx_now() - c.t0;
  prx_progress(&c, CALLBACKCODE_END_OPTIMIZER);
  prx_print(je, jtask, t, STREAMTYPE_LOG, "Optimizer terminated. Time: %.3f s. Response: %s.\n",
            t->dinf[DINFITEM_OPTIMIZER_TIME], rescode_names[trm]);
  if (c.ex) (*je)->Throw(je, c.ex);
  return trm;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1optimizetrm(JNIEnv *je, jobject self, jlong h, jobject trm)
{
  int r = prx_optimize(je, self, TASK(h));
  int *p = prx_buf(je, trm);
  if (p) *p = r;
}

/* ---------------------------------------------------------------- information items */

JNIEXPORT void JNICALL Java_privelix_Task_p_1getdouinf(JNIEnv *je, jobject self, jlong h, jint which, jobject out)
{
  (void)self;
  if (prx_chkidx(je, which, DINFITEM_COUNT, "dinfitem")) return;
  *(double *)prx_buf(je, out) = TASK(h)->dinf[which];
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getintinf(JNIEnv *je, jobject self, jlong h, jint which, jobject out)
{
  (void)self;
  if (prx_chkidx(je, which, IINFITEM_COUNT, "iinfitem")) return;
  *(int *)prx_buf(je, out) = TASK(h)->iinf[which];
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getlintinf(JNIEnv *je, jobject self, jlong h, jint which, jobject out)
{
  (void)self;
  if (prx_chkidx(je, which, LIINFITEM_COUNT, "liinfitem")) return;
  *(int64_t *)prx_buf(je, out) = TASK(h)->liinf[which];
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getmionumthreads(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self; (void)h;
  *(int *)prx_buf(je, out) = 1;   /* GLPK's branch and bound runs in one thread */
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1linkfiletotaskstream(JNIEnv *je, jobject self, jlong h, jint stream,
                                                                  jobject file, jint append)
{
  (void)self;
  prx_task *t = TASK(h);
  const char *name = prx_buf(je, file);
  if (prx_chkidx(je, stream, STREAMTYPE_COUNT, "streamtype")) return;
  if (!append) {
    FILE *f = fopen(name, "w");
    if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "Cannot open the file '%s'.", name); return; }
    fclose(f);
  }
  free(t->linkfile[stream]);
  t->linkfile[stream] = prx_strdup(name);
}

/* ---------------------------------------------------------------- remote calls */

/* No server can be had: a remote solve is done in-process on a clone of the task and its result
   kept under a token of our own until asyncgetresult fetches it. Server and port are recorded
   and must match on later calls; they are never contacted. */
typedef struct job {
  char token[33];
  char *server, *port;
  prx_task *owner, *solved;
  int trm;
  struct job *next;
} job;

static job *jobs;
static unsigned jobcount;
static pthread_mutex_t jobmutex = PTHREAD_MUTEX_INITIALIZER;

/* Finds the job and unlinks it when take is set; raises the server token error when unknown. */
static job *find_job(JNIEnv *je, prx_task *t, const char *server, const char *port, const char *token, int take)
{
  pthread_mutex_lock(&jobmutex);
  job **p = &jobs, *j;
  for (; (j = *p) != NULL; p = &j->next)
    if (j->owner == t && !strcmp(j->token, token) && !strcmp(j->server, server) && !strcmp(j->port, port)) break;
  if (j && take) *p = j->next;
  pthread_mutex_unlock(&jobmutex);
  if (!j) prx_error(je, RESCODE_ERR_SERVER_TOKEN, "No job with token '%s' at %s:%s.", token, server, port);
  return j;
}

static void free_job(job *j)
{
  prx_task_free(j->solved);
  free(j->server);
  free(j->port);
  free(j);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1asyncoptimize(JNIEnv *je, jobject self, jlong h, jobject server,
                                                           jobject port, jobject token)
{
  prx_task *t = TASK(h);
  job *j = calloc(1, sizeof(job));
  j->server = prx_strdup(prx_buf(je, server));
  j->port = prx_strdup(prx_buf(je, port));
  j->owner = t;
  j->solved = prx_task_clone(t);
  j->trm = prx_optimize(je, NULL, j->solved);
  pthread_mutex_lock(&jobmutex);
  snprintf(j->token, sizeof j->token, "%08x%024llx", ++jobcount, (unsigned long long)(uintptr_t)j);
  j->next = jobs;
  jobs = j;
  pthread_mutex_unlock(&jobmutex);
  prx_print(je, self, t, STREAMTYPE_LOG, "Remote optimization for %s:%s solved in-process; token %s.\n",
            j->server, j->port, j->token);
  prx_putstr(prx_buf(je, token), 34, j->token);
}

static void async_answer(JNIEnv *je, jobject server, jobject port, jobject token, jlong h,
                         jobject accepted, jobject trm, jobject r, int take)
{
  prx_task *t = TASK(h);
  job *j = find_job(je, t, prx_buf(je, server), prx_buf(je, port), prx_buf(je, token), take);
  if (!j) return;
  *(int *)prx_buf(je, accepted) = 1;   /* solved at once: the result is always ready */
  *(int *)prx_buf(je, trm) = j->trm;
  *(int *)prx_buf(je, r) = RESCODE_OK;
  if (!take) return;
  if (j->solved->numvar == t->numvar && j->solved->numcon == t->numcon && j->solved->numcone == t->numcone
      && j->solved->numbarvar == t->numbarvar) {
    for (int k = 0; k < SOLTYPE_COUNT; k++) {
      prx_sol_clear(&t->sol[k]);
      t->sol[k] = j->solved->sol[k];
      memset(&j->solved->sol[k], 0, sizeof(prx_sol));
    }
    memcpy(t->dinf, j->solved->dinf, sizeof t->dinf);
    memcpy(t->iinf, j->solved->iinf, sizeof t->iinf);
    memcpy(t->liinf, j->solved->liinf, sizeof t->liinf);
  } else {
    prx_error(je, RESCODE_ERR_TASK_INCOMPATIBLE, "The task changed size since the job was started.");
  }
  free_job(j);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1asyncpoll(JNIEnv *je, jobject self, jlong h, jobject server, jobject port,
                                                       jobject token, jobject accepted, jobject trm, jobject r)
{
  (void)self;
  async_answer(je, server, port, token, h, accepted, trm, r, 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1asyncgetresult(JNIEnv *je, jobject self, jlong h, jobject server,
                                                            jobject port, jobject token, jobject accepted,
                                                            jobject trm, jobject r)
{
  (void)self;
  async_answer(je, server, port, token, h, accepted, trm, r, 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1asyncstop(JNIEnv *je, jobject self, jlong h, jobject server,
                                                       jobject port, jobject token)
{
  (void)self;
  job *j = find_job(je, TASK(h), prx_buf(je, server), prx_buf(je, port), prx_buf(je, token), 1);
  if (j) free_job(j);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1optimizermt(JNIEnv *je, jobject self, jlong h, jobject addr,
                                                         jobject password, jobject response)
{
  (void)password;
  prx_task *t = TASK(h);
  prx_print(je, self, t, STREAMTYPE_LOG, "Remote optimization at %s: no server is contacted, solved in-process.\n",
            (const char *)prx_buf(je, addr));
  int r = prx_optimize(je, self, t);
  int *p = prx_buf(je, response);
  if (p) *p = r;
}
