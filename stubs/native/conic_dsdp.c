/*
 * Stand-in for the native optimizer library (see standin.h): conic, semidefinite and convex
 * quadratic problems handed on to DSDP, which fills the interior solution; toconic, which rewrites
 * quadratic terms as rotated quadratic cones in the task.
 *
 * DSDP maximizes b'y subject to C - sum_i y_i A_i >= 0 over its cones. The y are the task's
 * variables and the lower-triangle entries of its barvars; b = c maximizing, -c minimizing. Finite
 * bounds of rows and variables are rows of an LP cone; fixed bounds and the members of zero cones
 * are equalities, eliminated first. A quadratic cone
 * (x0, x) is the block [[x0, x'], [x, x0 I]], a rotated cone (x0, x1, x) the block
 * [[2 x0, x'], [x, x1 I]], a barvar the block of its entries. Quadratic terms are first rewritten
 * by toconic on a copy of the task. DSDP's X of the LP cone and of the blocks gives the duals.
 */
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include <dsdp/dsdp5.h>
#include "optimize.h"

/* ---------------------------------------------------------------- toconic */

/* 0.5 x'(sign Q)x <= tq as (tq, 1, Fx) in a rotated cone, where sign Q = F'F: appends tq, the
   fixed 1, the variables z = Fx and the rows z - Fx = 0. Returns the index of tq, or -1 when
   sign Q is not positive semidefinite. */
static int cone_of_term(prx_task *t, const prx_trip *q, int sign)
{
  int *vars;
  double *w, *z, tol;
  int n = prx_qeig(t, q, sign, &vars, &w, &z, &tol), r = 0, v0 = t->numvar, c0 = t->numcon;
  if (n > 0 && w[0] < -tol) { free(vars); free(w); free(z); return -1; }
  for (int k = 0; k < n; k++) r += w[k] > tol;
  prx_task_growvars(t, 2 + r);
  prx_task_growcons(t, r);
  for (int j = v0; j < v0 + 2 + r; j++) {
    t->bkx[j] = j == v0 + 1 ? BOUNDKEY_FX : BOUNDKEY_FR;
    t->blx[j] = j == v0 + 1 ? 1.0 : -PRX_INF;
    t->bux[j] = j == v0 + 1 ? 1.0 : PRX_INF;
  }
  for (int k = n - r, row = c0; k < n; k++, row++) {
    prx_task_putaij(t, row, v0 + 2 + row - c0, 1.0);
    for (int l = 0; l < n; l++) prx_task_putaij(t, row, vars[l], -sqrt(w[k]) * z[(int64_t)k * n + l]);
  }
  prx_task_growcones(t, 1);
  prx_cone *c = &t->cones[t->numcone - 1];
  c->type = CONETYPE_RQUAD;
  c->n = 2 + r;
  c->sub = malloc(sizeof(int) * c->n);
  for (int k = 0; k < c->n; k++) c->sub[k] = v0 + k;
  free(vars); free(w); free(z);
  return v0;
}

static void drop_terms(prx_trip *q)
{
  free(q->subi); free(q->subj); free(q->val);
  memset(q, 0, sizeof *q);
}

/* Rewrites every quadratic term as a rotated cone; a term that is not convex fails with the error
   of checkconvexity (0 or the rescode, its message in msg). */
static int toconic(prx_task *t, char *msg, size_t len)
{
  int r = prx_convexity(t, msg, len);
  if (r) return r;
  if (t->qobj.n > 0) {
    int sign = t->sense == OBJSENSE_MAXIMIZE ? -1 : 1;
    int v = cone_of_term(t, &t->qobj, sign);   /* t->c moves as variables are appended */
    t->c[v] = sign;
    drop_terms(&t->qobj);
  }
  for (int i = 0, m = t->numcon; i < m; i++) {
    if (t->qcon[i].n == 0) continue;
    int sign = t->bkc[i] == BOUNDKEY_LO ? -1 : 1, v = cone_of_term(t, &t->qcon[i], sign);
    if (v < 0) v = cone_of_term(t, &t->qcon[i], sign = -1);   /* a free row: either sign */
    if (v < 0) {
      snprintf(msg, len, "The quadratic terms of constraint %d are neither positive nor negative semidefinite.", i);
      return RESCODE_ERR_NONCONVEX;
    }
    prx_task_putaij(t, i, v, sign);
    drop_terms(&t->qcon[i]);
  }
  return 0;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1toconic(JNIEnv *je, jobject self, jlong h)
{
  (void)self;
  char msg[256];
  int r = toconic(TASK(h), msg, sizeof msg);
  if (r) prx_error(je, r, "%s", msg);
}

/* ---------------------------------------------------------------- DSDP */

extern void dgesvd_(const char *jobu, const char *jobvt, const int *m, const int *n, double *a,
                    const int *lda, double *s, double *u, const int *ldu, double *vt, const int *ldvt,
                    double *work, const int *lwork, int *info, size_t ljobu, size_t ljobvt);

typedef struct { int var, i, j; double val; } entry;   /* (i,j), i >= j, of A_var; var 0 is C */

typedef struct {
  int size, n, cap;
  entry *e;
} elist;

typedef struct {
  prx_cbctx *c;
  prx_task *w;         /* the task solved: the caller's, or a copy rewritten by toconic */
  int sgn;             /* 1 minimizing, -1 maximizing: the sign of the duals */
  int m, *boff;        /* number of y; y offset of barvar j's entries */
  int nblk, ncone;     /* the blocks of the cones, then of the barvars */
  elist *blk, lp;      /* their matrices, and the LP cone (i its row, var 0 the right-hand side) */
  int *rlo, *rup, *req; /* per constraint, then per variable: LP rows of the bounds, or the equality */
  int nzm, *zvar, *zeq; /* zero cone members and their equalities */
  int neq, rank, mu;   /* equalities E y = f (E by columns); y = xh + N u with mu free u */
  double *E, *f, *xh, *S, *U, *VT;
  int **ind, *ik, *rows;   /* DSDP's data, kept until it is destroyed */
  double **val, *vals;
  double start;
  int timeout;
} dsdp_model;

static void add(elist *l, int var, int i, int j, double val)
{
  if (val == 0.0) return;
  if (l->n == l->cap) l->e = prx_realloc(l->e, sizeof(entry) * (l->cap = 2 * l->cap + 16));
  l->e[l->n++] = (entry){ var, i > j ? i : j, i > j ? j : i, val };
}

/* Bounds of constraint k (or variable k - numcon): an equality, or LP rows for the finite ones. */
static void bounds(dsdp_model *d, int k, int bk, double l, double u)
{
  d->rlo[k] = d->rup[k] = d->req[k] = -1;
  if (bk == BOUNDKEY_FX || (bk == BOUNDKEY_RA && l == u)) {
    d->f[d->req[k] = d->neq++] = l;
    return;
  }
  if (PRX_HASLO(bk)) add(&d->lp, 0, d->rlo[k] = d->lp.size++, 0, -l);
  if (PRX_HASUP(bk)) add(&d->lp, 0, d->rup[k] = d->lp.size++, 0, u);
}

/* Coefficient v of y_var in the row of constraint k (or the bound of variable k - numcon). */
static void coef(dsdp_model *d, int k, int var, double v)
{
  if (d->req[k] >= 0) d->E[d->req[k] + (int64_t)(var - 1) * d->neq] += v;
  if (d->rlo[k] >= 0) add(&d->lp, var, d->rlo[k], 0, -v);
  if (d->rup[k] >= 0) add(&d->lp, var, d->rup[k], 0, v);
}

/* Coefficients of the barvar entries that <sum of weighted matrices, barX_j> takes: into out, or
   into the row of constraint i. */
static void wsum_coefs(dsdp_model *d, const prx_wsum *ws, int j, double *out, int i)
{
  prx_task *w = d->w;
  for (int64_t k = 0; k < ws->num; k++) {
    prx_symmat *sm = &w->symmats[ws->sub[k]];
    for (int64_t l = 0; l < sm->nz; l++) {
      int var = 1 + d->boff[j] + prx_trix(w->bardim[j], sm->subi[l], sm->subj[l]);
      double v = ws->w[k] * sm->val[l] * (sm->subi[l] == sm->subj[l] ? 1.0 : 2.0);
      if (out) out[var] += v;
      else coef(d, i, var, v);
    }
  }
}

/* Builds b, the equalities, the LP rows and the blocks over y. */
static void build(dsdp_model *d, double *b)
{
  prx_task *w = d->w;
  int nv = w->numvar, nc = w->numcon, nzm = 0;
  for (int k = 0; k < w->numcone; k++) if (w->cones[k].type == CONETYPE_ZERO) nzm += w->cones[k].n;
  d->rlo = malloc(sizeof(int) * (nc + nv + 1));
  d->rup = malloc(sizeof(int) * (nc + nv + 1));
  d->req = malloc(sizeof(int) * (nc + nv + 1));
  d->f = malloc(sizeof(double) * (nc + nv + nzm + 1));
  d->zvar = malloc(sizeof(int) * (nzm + 1));
  d->zeq = malloc(sizeof(int) * (nzm + 1));
  for (int i = 0; i < nc; i++) bounds(d, i, w->bkc[i], w->blc[i], w->buc[i]);
  for (int j = 0; j < nv; j++) bounds(d, nc + j, w->bkx[j], w->blx[j], w->bux[j]);
  for (int k = 0; k < w->numcone; k++)
    for (int l = 0; w->cones[k].type == CONETYPE_ZERO && l < w->cones[k].n; l++) {
      d->zvar[d->nzm] = w->cones[k].sub[l];
      d->f[d->zeq[d->nzm++] = d->neq++] = 0.0;
    }
  d->E = calloc((int64_t)d->neq * d->m + 1, sizeof(double));
  for (int k = 0; k < d->nzm; k++) d->E[d->zeq[k] + (int64_t)d->zvar[k] * d->neq] = 1.0;
  for (int j = 0; j < nv; j++) {
    coef(d, nc + j, 1 + j, 1.0);
    b[1 + j] = -d->sgn * w->c[j];
    for (int k = 0; k < w->acolnz[j]; k++) coef(d, w->acolsub[j][k], 1 + j, w->acolval[j][k]);
  }
  for (int k = 0; k < w->numbaraij; k++) wsum_coefs(d, &w->baraij[k].sum, w->baraij[k].j, NULL, w->baraij[k].i);
  d->blk = calloc(w->numcone + w->numbarvar + 1, sizeof(elist));
  for (int k = 0; k < w->numcone; k++) {
    prx_cone *cn = &w->cones[k];
    int n = cn->n, *s = cn->sub;
    if (n == 0 || cn->type == CONETYPE_ZERO) continue;
    elist *bl = &d->blk[d->nblk++];
    if (cn->type == CONETYPE_QUAD) {
      bl->size = n;
      for (int l = 0; l < n; l++) add(bl, 1 + s[0], l, l, -1.0);
      for (int l = 1; l < n; l++) add(bl, 1 + s[l], l, 0, -1.0);
    } else {   /* rotated; with two members the block is diag(2 x0, x1) */
      bl->size = n == 1 ? 1 : n == 2 ? 2 : n - 1;
      add(bl, 1 + s[0], 0, 0, -2.0);
      for (int l = 1; l < bl->size; l++) add(bl, 1 + s[1], l, l, -1.0);
      for (int l = 2; l < n; l++) add(bl, 1 + s[l], l - 1, 0, -1.0);
    }
  }
  d->ncone = d->nblk;
  for (int j = 0; j < w->numbarvar; j++) {
    elist *bl = &d->blk[d->nblk++];
    bl->size = w->bardim[j];
    for (int l = 0; l < bl->size; l++)
      for (int k = l; k < bl->size; k++) add(bl, 1 + d->boff[j] + prx_trix(bl->size, k, l), k, l, -1.0);
    double *bc = calloc(d->m + 1, sizeof(double));
    wsum_coefs(d, &w->barc[j], j, bc, 0);
    for (int v = 1; v <= d->m; v++) b[v] -= d->sgn * bc[v];
    free(bc);
  }
}

#define NV(d, v, k) ((d)->VT[(d)->rank + (k) + (int64_t)(v) * (d)->m])   /* N = the last mu rows of V' */

/* y = xh + N u: xh solves E y = f by least squares, the columns of N span E's null space (SVD).
   Returns 0, or 1 when the equalities are inconsistent. */
static int eliminate(dsdp_model *d)
{
  int m = d->m, q = d->neq, lwork = -1, info;
  d->mu = m;
  if (q == 0) return 0;
  double *a = malloc(sizeof(double) * ((int64_t)q * m + 1)), wq, big = 0.0;
  memcpy(a, d->E, sizeof(double) * q * m);
  d->S = calloc(q + m + 1, sizeof(double));
  d->U = malloc(sizeof(double) * ((int64_t)q * q + 1));
  d->VT = malloc(sizeof(double) * ((int64_t)m * m + 1));
  dgesvd_("A", "A", &q, &m, a, &q, d->S, d->U, &q, d->VT, &m, &wq, &lwork, &info, 1, 1);
  lwork = (int)wq;
  double *work = malloc(sizeof(double) * (lwork + 1));
  dgesvd_("A", "A", &q, &m, a, &q, d->S, d->U, &q, d->VT, &m, work, &lwork, &info, 1, 1);
  free(work);
  free(a);
  for (int k = 0; k < (q < m ? q : m); k++) d->rank += d->S[k] > 1e-10 * d->S[0];
  d->mu = m - d->rank;
  d->xh = calloc(m + 1, sizeof(double));
  for (int k = 0; k < d->rank; k++) {
    double uf = 0.0;
    for (int i = 0; i < q; i++) uf += d->U[i + (int64_t)k * q] * d->f[i];
    for (int v = 0; v < m; v++) d->xh[v] += d->VT[k + (int64_t)v * m] * uf / d->S[k];
  }
  for (int i = 0; i < q; i++) {
    double r = -d->f[i];
    for (int v = 0; v < m; v++) r += d->E[i + (int64_t)v * q] * d->xh[v];
    big = fmax(big, fabs(r) / (1.0 + fabs(d->f[i])));
  }
  return big > 1e-9;
}

/* A list over y as a list over u: A_v goes to column 0 as -xh_v A_v and to u_k as N_vk A_v. */
static elist reduce(dsdp_model *d, const elist *l)
{
  elist r = { l->size, 0, 0, NULL };
  for (int k = 0; k < l->n; k++) {
    entry *e = &l->e[k];
    if (d->neq == 0 || e->var == 0) { add(&r, e->var, e->i, e->j, e->val); continue; }
    add(&r, 0, e->i, e->j, -e->val * d->xh[e->var - 1]);
    for (int u = 0; u < d->mu; u++) add(&r, 1 + u, e->i, e->j, e->val * NV(d, e->var - 1, u));
  }
  return r;
}

static int cmp_entry(const void *a, const void *b)
{
  const entry *x = a, *y = b;
  return x->var != y->var ? x->var - y->var : x->i != y->i ? x->i - y->i : x->j - y->j;
}

/* Sorted by y, then place; entries of one y in one place summed. */
static void tidy(elist *l)
{
  qsort(l->e, l->n, sizeof(entry), cmp_entry);
  int n = 0;
  for (int k = 0; k < l->n; k++) {
    if (n > 0 && !cmp_entry(&l->e[k], &l->e[n - 1])) l->e[n - 1].val += l->e[k].val;
    else l->e[n++] = l->e[k];
  }
  l->n = n;
}

/* Hands the problem over u to DSDP: b, the blocks' matrices per u, the LP cone by columns. */
static void load(dsdp_model *d, DSDP dsdp, SDPCone *sdp, LPCone *lp, const double *b)
{
  for (int u = 0; u < d->mu; u++) {
    double bu = d->neq ? 0.0 : b[1 + u];
    for (int v = 0; d->neq && v < d->m; v++) bu += NV(d, v, u) * b[1 + v];
    if (bu != 0.0) DSDPSetDualObjective(dsdp, 1 + u, bu);
  }
  d->ind = calloc(d->nblk + 1, sizeof(int *));
  d->val = calloc(d->nblk + 1, sizeof(double *));
  if (d->nblk > 0) DSDPCreateSDPCone(dsdp, d->nblk, sdp);
  for (int k = 0; k < d->nblk; k++) {
    elist r = reduce(d, &d->blk[k]);
    tidy(&r);
    SDPConeSetBlockSize(*sdp, k, r.size);
    d->ind[k] = malloc(sizeof(int) * (r.n + 1));
    d->val[k] = malloc(sizeof(double) * (r.n + 1));
    for (int l = 0; l < r.n; l++) {
      d->ind[k][l] = r.e[l].i * (r.e[l].i + 1) / 2 + r.e[l].j;   /* DSDP packs by rows */
      d->val[k][l] = r.e[l].val;
    }
    for (int l = 0, f = 0; r.n > 0 && l <= r.n; l++)
      if (l == r.n || r.e[l].var != r.e[f].var) {
        SDPConeSetASparseVecMat(*sdp, k, r.e[f].var, r.size, 1.0, 0, d->ind[k] + f, d->val[k] + f, l - f);
        f = l;
      }
    free(r.e);
  }
  if (d->lp.size == 0) return;
  elist r = reduce(d, &d->lp);
  tidy(&r);
  d->ik = calloc(d->mu + 2, sizeof(int));
  d->rows = malloc(sizeof(int) * (r.n + 1));
  d->vals = malloc(sizeof(double) * (r.n + 1));
  for (int l = 0; l < r.n; l++) {
    d->ik[r.e[l].var + 1]++;
    d->rows[l] = r.e[l].i;
    d->vals[l] = r.e[l].val;
  }
  for (int u = 0; u <= d->mu; u++) d->ik[u + 1] += d->ik[u];
  DSDPCreateLPCone(dsdp, lp);
  LPConeSetData(*lp, d->lp.size, d->ik, d->rows, d->vals);
  free(r.e);
}

static int monitor(DSDP dsdp, void *info)
{
  dsdp_model *d = info;
  prx_task *t = d->c->t;
  int it;
  double pp, dd, maxt = t->dpar[DPARAM_OPTIMIZER_MAX_TIME];
  DSDPGetIts(dsdp, &it);
  DSDPGetPPObjective(dsdp, &pp);
  DSDPGetDDObjective(dsdp, &dd);
  t->iinf[IINFITEM_INTPNT_ITER] = it;
  t->dinf[DINFITEM_INTPNT_PRIMAL_OBJ] = t->cfix - d->sgn * dd;   /* DSDP's b'y is the task's +-c'x */
  t->dinf[DINFITEM_INTPNT_DUAL_OBJ] = t->cfix - d->sgn * pp;
  t->dinf[DINFITEM_INTPNT_TIME] = prx_now() - d->start;
  if (t->ipar[IPARAM_LOG] > 0)
    prx_print(d->c->je, d->c->jtask, t, STREAMTYPE_LOG, "DSDP %3d  %16.8e  %16.8e\n", it,
              t->dinf[DINFITEM_INTPNT_PRIMAL_OBJ], t->dinf[DINFITEM_INTPNT_DUAL_OBJ]);
  if (prx_progress(d->c, CALLBACKCODE_INTPNT)) DSDPSetConvergenceFlag(dsdp, DSDP_USER_TERMINATION);
  else if (maxt > 0 && prx_now() - d->c->t0 > maxt) {
    d->timeout = 1;
    DSDPSetConvergenceFlag(dsdp, DSDP_USER_TERMINATION);
  }
  return 0;
}

/* The multiplier of the bounds of constraint k (variable k - numcon) in the task's signs. */
static double mult(dsdp_model *d, const double *lam, const double *mu, int k)
{
  if (d->req[k] >= 0) return -d->sgn * mu[d->req[k]];
  return d->sgn * ((d->rlo[k] >= 0 ? lam[d->rlo[k]] : 0.0) - (d->rup[k] >= 0 ? lam[d->rup[k]] : 0.0));
}

/* The interior solution of the caller's task from DSDP's u and X. The equalities' multipliers mu
   solve E'mu = b - (LP rows)'lam - <A_v, X> by least squares. */
static void store(dsdp_model *d, DSDP dsdp, SDPCone sdp, LPCone lp, const double *b, int prosta, int solsta)
{
  prx_task *t = d->c->t, *w = d->w;
  int m = d->m, q = d->neq, n;
  double *u = calloc(d->mu + 1, sizeof(double)), *y = calloc(m + 1, sizeof(double));
  double *g = malloc(sizeof(double) * (m + 1)), *mu = calloc(q + 1, sizeof(double));
  double *lam = NULL, *snx = calloc(w->numvar + 1, sizeof(double));
  if (d->mu > 0) DSDPGetY(dsdp, u, d->mu);
  for (int v = 0; v < m; v++) {
    y[v] = q ? d->xh[v] : u[v];
    for (int k = 0; q && k < d->mu; k++) y[v] += NV(d, v, k) * u[k];
  }
  DSDPComputeX(dsdp);
  if (d->lp.size > 0) LPConeGetXArray(lp, &lam, &n);
  memcpy(g, b + 1, sizeof(double) * m);
  for (int k = 0; k < d->lp.n; k++)
    if (d->lp.e[k].var > 0) g[d->lp.e[k].var - 1] -= lam[d->lp.e[k].i] * d->lp.e[k].val;
  prx_sol_alloc(t, SOLTYPE_ITR);
  prx_sol *s = &t->sol[SOLTYPE_ITR];
  s->prosta = prosta;
  s->solsta = solsta;
  for (int k = 0; k < d->nblk; k++) {   /* g -= <A_v, X>; snx_j = -sgn <A_j, X> over the cones */
    elist *bl = &d->blk[k];
    double *x;
    SDPConeGetXArray(sdp, k, &x, &n);
    for (int l = 0; l < bl->n; l++) {
      entry *e = &bl->e[l];
      double ax = e->val * x[e->i * (e->i + 1) / 2 + e->j] * (e->i == e->j ? 1.0 : 2.0);
      g[e->var - 1] -= ax;
      if (k < d->ncone) snx[e->var - 1] -= d->sgn * ax;
    }
    for (int a = 0, j = k - d->ncone; j >= 0 && a < bl->size; a++)
      for (int c = 0; c <= a; c++) {
        s->barx[j][prx_trix(bl->size, a, c)] = y[d->boff[j] + prx_trix(bl->size, a, c)];
        s->bars[j][prx_trix(bl->size, a, c)] = d->sgn * x[a * (a + 1) / 2 + c];
      }
  }
  for (int k = 0; k < d->rank; k++) {
    double vg = 0.0;
    for (int v = 0; v < m; v++) vg += d->VT[k + (int64_t)v * m] * g[v];
    for (int i = 0; i < q; i++) mu[i] += d->U[i + (int64_t)k * q] * vg / d->S[k];
  }
  for (int k = 0; k < d->nzm; k++) snx[d->zvar[k]] -= d->sgn * mu[d->zeq[k]];
  memcpy(s->xx, y, sizeof(double) * t->numvar);
  memcpy(s->snx, snx, sizeof(double) * t->numvar);
  double *xc = prx_rowvals(t, s);
  memcpy(s->xc, xc, sizeof(double) * t->numcon);
  for (int i = 0; i < t->numcon; i++) {
    s->y[i] = mult(d, lam, mu, i);
    prx_split_dual(t->sense, s->y[i], &s->slc[i], &s->suc[i]);
    s->skc[i] = prx_sk_of_value(t->bkc[i], t->blc[i], t->buc[i], s->xc[i]);
  }
  for (int j = 0; j < t->numvar; j++) {
    prx_split_dual(t->sense, mult(d, lam, mu, w->numcon + j), &s->slx[j], &s->sux[j]);
    s->skx[j] = prx_sk_of_value(t->bkx[j], t->blx[j], t->bux[j], s->xx[j]);
  }
  free(xc); free(u); free(y); free(g); free(mu); free(snx);
}

static int solve(prx_cbctx *c, prx_task *w)
{
  prx_task *t = c->t;
  dsdp_model d = { c, w, t->sense == OBJSENSE_MAXIMIZE ? -1 : 1 };
  d.boff = malloc(sizeof(int) * (w->numbarvar + 1));
  d.m = w->numvar;
  for (int j = 0; j < w->numbarvar; j++) { d.boff[j] = d.m; d.m += w->bardim[j] * (w->bardim[j] + 1) / 2; }
  double *b = calloc(d.m + 1, sizeof(double));
  build(&d, b);
  int trm = RESCODE_OK;
  if (eliminate(&d)) {
    prx_print(c->je, c->jtask, t, STREAMTYPE_LOG, "The equality constraints are inconsistent.\n");
    prx_sol_alloc(t, SOLTYPE_ITR);
    t->sol[SOLTYPE_ITR].prosta = PROSTA_PRIM_INFEAS;
  } else {
    DSDP dsdp;
    SDPCone sdp = NULL;
    LPCone lp = NULL;
    DSDPCreate(d.mu, &dsdp);
    load(&d, dsdp, &sdp, &lp, b);
    int quad = w != t;   /* the tolerances of the quadratic or of the conic optimizer */
    DSDPSetGapTolerance(dsdp, t->dpar[quad ? DPARAM_INTPNT_QO_TOL_REL_GAP : DPARAM_INTPNT_CO_TOL_REL_GAP]);
    DSDPSetRTolerance(dsdp, t->dpar[quad ? DPARAM_INTPNT_QO_TOL_PFEAS : DPARAM_INTPNT_CO_TOL_PFEAS]);
    DSDPSetPTolerance(dsdp, t->dpar[quad ? DPARAM_INTPNT_QO_TOL_DFEAS : DPARAM_INTPNT_CO_TOL_DFEAS]);
    DSDPSetMaxIts(dsdp, t->ipar[IPARAM_INTPNT_MAX_ITERATIONS]);
    DSDPSetMonitor(dsdp, monitor, &d);
    d.start = prx_now();
    trm = RESCODE_TRM_USER_CALLBACK;
    if (!prx_progress(c, CALLBACKCODE_BEGIN_INTPNT)) {
      int err = DSDPSetup(dsdp) || DSDPSolve(dsdp);
      DSDPTerminationReason why = DSDP_NUMERICAL_ERROR;
      DSDPSolutionType pd = DSDP_PDUNKNOWN;
      double ymax = 0.0, ylo, yup, r = 0.0, rtol;
      if (!err) { DSDPStopReason(dsdp, &why); DSDPGetSolutionType(dsdp, &pd); DSDPGetYMaxNorm(dsdp, &ymax); }
      DSDPGetYBounds(dsdp, &ylo, &yup);
      DSDPGetR(dsdp, &r);
      DSDPGetRTolerance(dsdp, &rtol);
      /* DSDP bounds y: at the bound (D) is unbounded; r, the shift that makes y feasible, left above its
         tolerance: (D) is infeasible */
      if (pd == DSDP_PDFEASIBLE && ymax > 0.99 * yup) pd = DSDP_UNBOUNDED;
      if (pd == DSDP_PDFEASIBLE && r > rtol) pd = DSDP_INFEASIBLE;
      trm = why == DSDP_CONVERGED ? RESCODE_OK : why == DSDP_MAX_IT ? RESCODE_TRM_MAX_ITERATIONS
          : why == DSDP_USER_TERMINATION ? (d.timeout ? RESCODE_TRM_MAX_TIME : RESCODE_TRM_USER_CALLBACK)
          : why == DSDP_SMALL_STEPS ? RESCODE_TRM_STALL : why == DSDP_UPPERBOUND ? RESCODE_TRM_OBJECTIVE_RANGE
          : RESCODE_TRM_NUMERICAL_PROBLEM;
      /* DSDP's (D) is the task's primal problem, its (P) the task's dual */
      if (!err)
        store(&d, dsdp, sdp, lp, b, pd == DSDP_PDFEASIBLE ? PROSTA_PRIM_AND_DUAL_FEAS : pd == DSDP_UNBOUNDED
                                    ? PROSTA_DUAL_INFEAS : pd == DSDP_INFEASIBLE ? PROSTA_PRIM_INFEAS : PROSTA_UNKNOWN,
              pd == DSDP_PDFEASIBLE && why == DSDP_CONVERGED ? SOLSTA_OPTIMAL : SOLSTA_UNKNOWN);
      t->dinf[DINFITEM_INTPNT_TIME] = prx_now() - d.start;
      if (prx_progress(c, CALLBACKCODE_END_INTPNT) && trm == RESCODE_OK) trm = RESCODE_TRM_USER_CALLBACK;
    }
    DSDPDestroy(dsdp);
  }
  for (int k = 0; k < d.nblk; k++) {
    free(d.blk[k].e);
    if (d.ind) { free(d.ind[k]); free(d.val[k]); }
  }
  free(d.blk); free(d.ind); free(d.val); free(d.lp.e); free(d.ik); free(d.rows); free(d.vals);
  free(d.rlo); free(d.rup); free(d.req); free(d.zvar); free(d.zeq); free(d.boff); free(b);
  free(d.E); free(d.f); free(d.xh); free(d.S); free(d.U); free(d.VT);
  return trm;
}

int prx_optimize_conic(prx_cbctx *c)
{
  prx_task *t = c->t, *w = t;
  char msg[256] = "";
  int itg = 0, quad = t->qobj.n > 0, r = RESCODE_ERR_SOLVER_PROBTYPE;
  for (int j = 0; j < t->numvar; j++) itg |= t->vartype[j] == VARIABLETYPE_TYPE_INT;
  for (int i = 0; i < t->numcon; i++) quad |= t->qcon[i].n > 0;
  for (int k = 0; k < t->numcone; k++) {
    int ty = t->cones[k].type;
    if (t->cones[k].n > 0 && ty != CONETYPE_QUAD && ty != CONETYPE_RQUAD && ty != CONETYPE_ZERO)
      snprintf(msg, sizeof msg, "Cone %d is an exponential or power cone, which no package at hand solves.", k);
  }
  if (!*msg && itg)
    snprintf(msg, sizeof msg, "It has integer variables: the stand-in solves cones, semidefinite variables "
             "and quadratic terms only in continuous problems.");
  if (!*msg && quad) r = toconic(w = prx_task_clone(t), msg, sizeof msg);
  if (*msg) {
    if (w != t) prx_task_free(w);
    prx_print(c->je, c->jtask, t, STREAMTYPE_LOG, "%s No solution is defined.\n", msg);
    return r;
  }
  if (t->ipar[IPARAM_LOG] > 0)
    prx_print(c->je, c->jtask, t, STREAMTYPE_LOG, "DSDP interior point: iteration, primal and dual objective\n");
  r = solve(c, w);
  if (w != t) prx_task_free(w);
  return r;
}
