/*
 * Stand-in for the native optimizer library (see standin.h): objective values, violations and
 * norms of stored solutions, summaries, problem analysis, convexity check, infeasible subproblem,
 * primal repair and statistics, all computed from the task's stored problem and solutions.
 */
#include <math.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "optimize.h"

extern void dspev_(const char *jobz, const char *uplo, const int *n, double *ap, double *w, double *z,
                   const int *ldz, double *work, int *info);

static prx_sol *getsol(JNIEnv *je, prx_task *t, int whichsol)
{
  if (whichsol < 0 || whichsol >= SOLTYPE_COUNT) {
    prx_error(je, RESCODE_ERR_INVALID_WHICHSOL, "Invalid solution type %d.", whichsol);
    return NULL;
  }
  if (!t->sol[whichsol].defined) {
    prx_error(je, RESCODE_ERR_UNDEF_SOLUTION, "The %s solution is not defined.", soltype_names[whichsol]);
    return NULL;
  }
  return &t->sol[whichsol];
}

/* Index of entry (i,j), i >= j, of a packed lower triangle stored column by column. */
int64_t prx_trix(int64_t dim, int64_t i, int64_t j)
{
  return j * dim - j * (j - 1) / 2 + (i - j);
}

/* 0.5 x'Qx from the lower triangle */
static double qhalf(const prx_trip *q, const double *x)
{
  double v = 0.0;
  for (int k = 0; k < q->n; k++)
    v += (q->subi[k] == q->subj[k] ? 0.5 : 1.0) * q->val[k] * x[q->subi[k]] * x[q->subj[k]];
  return v;
}

/* (Qx)_j - sum_i y_i (Q_i x)_j for every variable j, from the lower triangles; numvar + 1 entries,
   to free. */
static double *qgrad(prx_task *t, const prx_sol *s)
{
  double *g = calloc(t->numvar + 1, sizeof(double));
  for (int i = -1; i < t->numcon; i++) {
    const prx_trip *q = i < 0 ? &t->qobj : &t->qcon[i];
    double w = i < 0 ? 1.0 : -s->y[i];
    for (int k = 0; k < q->n; k++) {
      int a = q->subi[k], b = q->subj[k];
      g[a] += w * q->val[k] * s->xx[b];
      if (a != b) g[b] += w * q->val[k] * s->xx[a];
    }
  }
  return g;
}

/* <sum of weighted symmetric matrices, barx> */
static double wsum_dot(prx_task *t, const prx_wsum *ws, const double *barx)
{
  double v = 0.0;
  for (int64_t k = 0; k < ws->num; k++) {
    prx_symmat *m = &t->symmats[ws->sub[k]];
    for (int64_t l = 0; l < m->nz; l++)
      v += ws->w[k] * m->val[l] * (m->subi[l] == m->subj[l] ? 1.0 : 2.0) * barx[prx_trix(m->dim, m->subi[l], m->subj[l])];
  }
  return v;
}

double prx_primalobj(prx_task *t, const prx_sol *s)
{
  double v = t->cfix + qhalf(&t->qobj, s->xx);
  for (int j = 0; j < t->numvar; j++) v += t->c[j] * s->xx[j];
  for (int j = 0; j < t->numbarvar; j++) v += wsum_dot(t, &t->barc[j], s->barx[j]);
  return v;
}

/* With quadratic terms the dual objective holds -0.5 x'Qx + sum_i y_i 0.5 x'Q_i x. */
double prx_dualobj(prx_task *t, const prx_sol *s)
{
  double v = t->cfix - qhalf(&t->qobj, s->xx);
  for (int i = 0; i < t->numcon; i++) {
    v += s->y[i] * qhalf(&t->qcon[i], s->xx);
    if (PRX_HASLO(t->bkc[i])) v += t->blc[i] * s->slc[i];
    if (PRX_HASUP(t->bkc[i])) v -= t->buc[i] * s->suc[i];
  }
  for (int j = 0; j < t->numvar; j++) {
    if (PRX_HASLO(t->bkx[j])) v += t->blx[j] * s->slx[j];
    if (PRX_HASUP(t->bkx[j])) v -= t->bux[j] * s->sux[j];
  }
  return v;
}

/* ---------------------------------------------------------------- violations */

static double bviol(int bk, double l, double u, double v)
{
  double r = 0.0;
  if (PRX_HASLO(bk) && l - v > r) r = l - v;
  if (PRX_HASUP(bk) && v - u > r) r = v - u;
  return r;
}

/* How far a dual part has the wrong sign (>= 0 minimizing, <= 0 maximizing, see optimize.c). */
static double sgnviol(prx_task *t, double v)
{
  return fmax(0.0, t->sense == OBJSENSE_MAXIMIZE ? v : -v);
}

double *prx_rowvals(prx_task *t, const prx_sol *s)
{
  double *ax = calloc(t->numcon + 1, sizeof(double));
  for (int j = 0; j < t->numvar; j++)
    for (int k = 0; k < t->acolnz[j]; k++) ax[t->acolsub[j][k]] += t->acolval[j][k] * s->xx[j];
  for (int i = 0; i < t->numcon; i++) ax[i] += qhalf(&t->qcon[i], s->xx);
  for (int k = 0; k < t->numbaraij; k++)
    ax[t->baraij[k].i] += wsum_dot(t, &t->baraij[k].sum, s->barx[t->baraij[k].j]);
  return ax;
}

static double pviolcon(prx_task *t, const prx_sol *s, int i, const double *ax)
{
  return fmax(bviol(t->bkc[i], t->blc[i], t->buc[i], s->xc[i]), fabs(ax[i] - s->xc[i]));
}

static double pviolvar(prx_task *t, const prx_sol *s, int j)
{
  return bviol(t->bkx[j], t->blx[j], t->bux[j], s->xx[j]);
}

/* An integer solution has no dual part: its dual violations are 0. */
static double dviolcon(prx_task *t, int whichsol, const prx_sol *s, int i)
{
  if (whichsol == SOLTYPE_ITG) return 0.0;
  double r = fabs(s->y[i] - s->slc[i] + s->suc[i]);
  r = fmax(r, fmax(sgnviol(t, s->slc[i]), sgnviol(t, s->suc[i])));
  if (!PRX_HASLO(t->bkc[i])) r = fmax(r, fabs(s->slc[i]));
  if (!PRX_HASUP(t->bkc[i])) r = fmax(r, fabs(s->suc[i]));
  return r;
}

/* Residual of c_j + (Qx)_j = (A'y)_j + sum_i y_i (Q_i x)_j + slx_j - sux_j + snx_j, and the signs of
   slx_j, sux_j; qg from qgrad. */
static double dviolvar(prx_task *t, int whichsol, const prx_sol *s, int j, const double *qg)
{
  if (whichsol == SOLTYPE_ITG) return 0.0;
  double aty = -qg[j];
  for (int k = 0; k < t->acolnz[j]; k++) aty += t->acolval[j][k] * s->y[t->acolsub[j][k]];
  double r = fabs(t->c[j] - aty - s->slx[j] + s->sux[j] - s->snx[j]);
  r = fmax(r, fmax(sgnviol(t, s->slx[j]), sgnviol(t, s->sux[j])));
  if (!PRX_HASLO(t->bkx[j])) r = fmax(r, fabs(s->slx[j]));
  if (!PRX_HASUP(t->bkx[j])) r = fmax(r, fabs(s->sux[j]));
  return r;
}

static double norm2(const double *v, int n)
{
  double r = 0.0;
  for (int k = 0; k < n; k++) r += v[k] * v[k];
  return sqrt(r);
}

/* Distance-like violation of v in a cone of the given type (0 inside). */
static double coneviol(int type, double a, const double *v, int n)
{
  double r = 0.0;
  if (type == CONETYPE_ZERO) { for (int k = 0; k < n; k++) r = fmax(r, fabs(v[k])); return r; }
  if (n < 2) return type == CONETYPE_QUAD && n == 1 ? fmax(0.0, -v[0]) : 0.0;
  double x0 = v[0], x1 = v[1];
  switch (type) {
  case CONETYPE_QUAD: r = norm2(v + 1, n - 1) - x0; break;
  case CONETYPE_RQUAD: r = fmax(fmax(-x0, -x1), pow(norm2(v + 2, n - 2), 2) - 2 * x0 * x1); break;
  case CONETYPE_PEXP:     /* x0 >= x1 exp(x2/x1), x0, x1 >= 0 */
    if (n < 3) break;
    r = x1 > 0 ? x1 * exp(v[2] / x1) - x0 : fmax(-x1, fmax(v[2], -x0));
    break;
  case CONETYPE_DEXP:     /* x0 >= -x2 exp(x1/x2 - 1), x0 >= 0, x2 <= 0 */
    if (n < 3) break;
    r = v[2] < 0 ? -v[2] * exp(x1 / v[2] - 1) - x0 : fmax(v[2], fmax(-x1, -x0));
    break;
  case CONETYPE_PPOW:     /* x0^a x1^(1-a) >= ||x2:|| */
    r = fmax(fmax(-x0, -x1), norm2(v + 2, n - 2) - pow(fmax(x0, 0), a) * pow(fmax(x1, 0), 1 - a));
    break;
  case CONETYPE_DPOW:     /* (x0/a)^a (x1/(1-a))^(1-a) >= ||x2:|| */
    r = fmax(fmax(-x0, -x1), norm2(v + 2, n - 2) - pow(fmax(x0, 0) / a, a) * pow(fmax(x1, 0) / (1 - a), 1 - a));
    break;
  }
  return fmax(r, 0.0);
}

static double cone_at(prx_task *t, int c, const double *x, int dual)
{
  static const int dualtype[] = { CONETYPE_QUAD, CONETYPE_RQUAD, CONETYPE_DEXP, CONETYPE_PEXP,
                                  CONETYPE_DPOW, CONETYPE_PPOW, -1 };
  prx_cone *k = &t->cones[c];
  int type = dual ? dualtype[k->type] : k->type;
  if (type < 0) return 0.0;   /* the dual of the zero cone is free */
  double *v = malloc(sizeof(double) * (k->n + 1));
  for (int l = 0; l < k->n; l++) v[l] = x[k->sub[l]];
  double r = coneviol(type, k->par, v, k->n);
  free(v);
  return r;
}

/* -(smallest eigenvalue) of a packed symmetric matrix, 0 when it is positive semidefinite. */
static double psdviol(const double *packed, int dim)
{
  if (dim <= 0) return 0.0;
  int64_t len = (int64_t)dim * (dim + 1) / 2;
  double *ap = malloc(sizeof(double) * len), *w = malloc(sizeof(double) * dim);
  double *work = malloc(sizeof(double) * 3 * dim), z;
  int one = 1, info;
  memcpy(ap, packed, sizeof(double) * len);
  dspev_("N", "L", &dim, ap, w, &z, &one, work, &info);
  double r = info == 0 ? fmax(0.0, -w[0]) : 0.0;
  free(ap); free(w); free(work);
  return r;
}

static double barviol(prx_task *t, int whichsol, const prx_sol *s, int j, int dual)
{
  if (dual && whichsol == SOLTYPE_ITG) return 0.0;
  return psdviol(dual ? s->bars[j] : s->barx[j], t->bardim[j]);
}

static double nrminf(const double *v, int64_t n)
{
  double r = 0.0;
  for (int64_t k = 0; k < n; k++) r = fmax(r, fabs(v[k]));
  return r;
}

/* All figures of a solution. Norms are infinity norms. */
typedef struct {
  double pobj, dobj, pcon, pvar, pbarvar, pcones, pitg, dcon, dvar, dbarvar, dcones, scon, svar;
  double xc, xx, barx, y, slc, suc, slx, sux, snx, bars;
} figs;

static void figures(prx_task *t, int whichsol, figs *f)
{
  prx_sol *s = &t->sol[whichsol];
  memset(f, 0, sizeof *f);
  double *ax = prx_rowvals(t, s), *qg = qgrad(t, s);
  f->pobj = prx_primalobj(t, s);
  f->dobj = whichsol == SOLTYPE_ITG ? 0.0 : prx_dualobj(t, s);
  for (int i = 0; i < t->numcon; i++) {
    f->pcon = fmax(f->pcon, pviolcon(t, s, i, ax));
    f->dcon = fmax(f->dcon, dviolcon(t, whichsol, s, i));
    if (PRX_HASLO(t->bkc[i])) f->scon = fmax(f->scon, fabs(s->slc[i] * (s->xc[i] - t->blc[i])));
    if (PRX_HASUP(t->bkc[i])) f->scon = fmax(f->scon, fabs(s->suc[i] * (t->buc[i] - s->xc[i])));
  }
  for (int j = 0; j < t->numvar; j++) {
    f->pvar = fmax(f->pvar, pviolvar(t, s, j));
    f->dvar = fmax(f->dvar, dviolvar(t, whichsol, s, j, qg));
    if (PRX_HASLO(t->bkx[j])) f->svar = fmax(f->svar, fabs(s->slx[j] * (s->xx[j] - t->blx[j])));
    if (PRX_HASUP(t->bkx[j])) f->svar = fmax(f->svar, fabs(s->sux[j] * (t->bux[j] - s->xx[j])));
    if (t->vartype[j] == VARIABLETYPE_TYPE_INT) f->pitg = fmax(f->pitg, fabs(s->xx[j] - round(s->xx[j])));
  }
  for (int k = 0; k < t->numcone; k++) {
    f->pcones = fmax(f->pcones, cone_at(t, k, s->xx, 0));
    if (whichsol != SOLTYPE_ITG) f->dcones = fmax(f->dcones, cone_at(t, k, s->snx, 1));
  }
  for (int j = 0; j < t->numbarvar; j++) {
    int64_t len = (int64_t)t->bardim[j] * (t->bardim[j] + 1) / 2;
    f->pbarvar = fmax(f->pbarvar, barviol(t, whichsol, s, j, 0));
    f->dbarvar = fmax(f->dbarvar, barviol(t, whichsol, s, j, 1));
    f->barx = fmax(f->barx, nrminf(s->barx[j], len));
    f->bars = fmax(f->bars, nrminf(s->bars[j], len));
  }
  f->xc = nrminf(s->xc, t->numcon); f->xx = nrminf(s->xx, t->numvar); f->y = nrminf(s->y, t->numcon);
  f->slc = nrminf(s->slc, t->numcon); f->suc = nrminf(s->suc, t->numcon);
  f->slx = nrminf(s->slx, t->numvar); f->sux = nrminf(s->sux, t->numvar); f->snx = nrminf(s->snx, t->numvar);
  free(ax); free(qg);
}

void prx_solinfo(prx_task *t, int whichsol)
{
  figs f;
  figures(t, whichsol, &f);
  double *d = t->dinf;
  prx_sol *s = &t->sol[whichsol];
  if (whichsol == SOLTYPE_BAS) {
    d[DINFITEM_SOL_BAS_PRIMAL_OBJ] = f.pobj; d[DINFITEM_SOL_BAS_DUAL_OBJ] = f.dobj;
    d[DINFITEM_SOL_BAS_PVIOLCON] = f.pcon; d[DINFITEM_SOL_BAS_PVIOLVAR] = f.pvar;
    d[DINFITEM_SOL_BAS_DVIOLCON] = f.dcon; d[DINFITEM_SOL_BAS_DVIOLVAR] = f.dvar;
    d[DINFITEM_SOL_BAS_NRM_XC] = f.xc; d[DINFITEM_SOL_BAS_NRM_XX] = f.xx; d[DINFITEM_SOL_BAS_NRM_BARX] = f.barx;
    d[DINFITEM_SOL_BAS_NRM_Y] = f.y; d[DINFITEM_SOL_BAS_NRM_SLC] = f.slc; d[DINFITEM_SOL_BAS_NRM_SUC] = f.suc;
    d[DINFITEM_SOL_BAS_NRM_SLX] = f.slx; d[DINFITEM_SOL_BAS_NRM_SUX] = f.sux;
    t->iinf[IINFITEM_SOL_BAS_PROSTA] = s->prosta; t->iinf[IINFITEM_SOL_BAS_SOLSTA] = s->solsta;
  } else if (whichsol == SOLTYPE_ITR) {
    d[DINFITEM_SOL_ITR_PRIMAL_OBJ] = f.pobj; d[DINFITEM_SOL_ITR_DUAL_OBJ] = f.dobj;
    d[DINFITEM_SOL_ITR_PVIOLCON] = f.pcon; d[DINFITEM_SOL_ITR_PVIOLVAR] = f.pvar;
    d[DINFITEM_SOL_ITR_PVIOLBARVAR] = f.pbarvar; d[DINFITEM_SOL_ITR_PVIOLCONES] = f.pcones;
    d[DINFITEM_SOL_ITR_DVIOLCON] = f.dcon; d[DINFITEM_SOL_ITR_DVIOLVAR] = f.dvar;
    d[DINFITEM_SOL_ITR_DVIOLBARVAR] = f.dbarvar; d[DINFITEM_SOL_ITR_DVIOLCONES] = f.dcones;
    d[DINFITEM_SOL_ITR_NRM_XC] = f.xc; d[DINFITEM_SOL_ITR_NRM_XX] = f.xx; d[DINFITEM_SOL_ITR_NRM_BARX] = f.barx;
    d[DINFITEM_SOL_ITR_NRM_Y] = f.y; d[DINFITEM_SOL_ITR_NRM_SLC] = f.slc; d[DINFITEM_SOL_ITR_NRM_SUC] = f.suc;
    d[DINFITEM_SOL_ITR_NRM_SLX] = f.slx; d[DINFITEM_SOL_ITR_NRM_SUX] = f.sux;
    d[DINFITEM_SOL_ITR_NRM_SNX] = f.snx; d[DINFITEM_SOL_ITR_NRM_BARS] = f.bars;
    d[DINFITEM_INTPNT_PRIMAL_OBJ] = f.pobj; d[DINFITEM_INTPNT_DUAL_OBJ] = f.dobj;
    d[DINFITEM_INTPNT_PRIMAL_FEAS] = fmax(f.pcon, f.pvar); d[DINFITEM_INTPNT_DUAL_FEAS] = fmax(f.dcon, f.dvar);
    t->iinf[IINFITEM_SOL_ITR_PROSTA] = s->prosta; t->iinf[IINFITEM_SOL_ITR_SOLSTA] = s->solsta;
  } else {
    d[DINFITEM_SOL_ITG_PRIMAL_OBJ] = f.pobj;
    d[DINFITEM_SOL_ITG_PVIOLCON] = f.pcon; d[DINFITEM_SOL_ITG_PVIOLVAR] = f.pvar;
    d[DINFITEM_SOL_ITG_PVIOLBARVAR] = f.pbarvar; d[DINFITEM_SOL_ITG_PVIOLCONES] = f.pcones;
    d[DINFITEM_SOL_ITG_PVIOLITG] = f.pitg;
    d[DINFITEM_SOL_ITG_NRM_XC] = f.xc; d[DINFITEM_SOL_ITG_NRM_XX] = f.xx; d[DINFITEM_SOL_ITG_NRM_BARX] = f.barx;
    t->iinf[IINFITEM_SOL_ITG_PROSTA] = s->prosta; t->iinf[IINFITEM_SOL_ITG_SOLSTA] = s->solsta;
  }
}

/* ---------------------------------------------------------------- solution JNI */

JNIEXPORT void JNICALL Java_privelix_Task_p_1getprimalobj(JNIEnv *je, jobject self, jlong h, jint whichsol, jobject out)
{
  (void)self;
  prx_sol *s = getsol(je, TASK(h), whichsol);
  if (s) *(double *)prx_buf(je, out) = prx_primalobj(TASK(h), s);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getdualobj(JNIEnv *je, jobject self, jlong h, jint whichsol, jobject out)
{
  (void)self;
  prx_sol *s = getsol(je, TASK(h), whichsol);
  if (s) *(double *)prx_buf(je, out) = whichsol == SOLTYPE_ITG ? 0.0 : prx_dualobj(TASK(h), s);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1updatesolutioninfo(JNIEnv *je, jobject self, jlong h, jint whichsol)
{
  (void)self;
  if (getsol(je, TASK(h), whichsol)) prx_solinfo(TASK(h), whichsol);
}

static void put1(JNIEnv *je, jobject buf, double v)
{
  double *p = prx_buf(je, buf);
  if (p) *p = v;
}

/* sviolcon and sviolvar are the largest complementarity products (slc*(xc-lc), suc*(uc-xc), and
   likewise for the variables); sviolbarvar, sviolcones and sviolitg the largest primal violations
   of the semidefinite variables, the cones and the integrality. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getsolutioninfo(JNIEnv *je, jobject self, jlong h, jint whichsol,
    jobject pobj, jobject pcon, jobject pvar, jobject dobj, jobject dcon, jobject dvar,
    jobject scon, jobject svar, jobject sbarvar, jobject scones, jobject sitg)
{
  (void)self;
  figs f;
  if (!getsol(je, TASK(h), whichsol)) return;
  figures(TASK(h), whichsol, &f);
  put1(je, pobj, f.pobj); put1(je, pcon, f.pcon); put1(je, pvar, f.pvar);
  put1(je, dobj, f.dobj); put1(je, dcon, f.dcon); put1(je, dvar, f.dvar);
  put1(je, scon, f.scon); put1(je, svar, f.svar); put1(je, sbarvar, f.pbarvar);
  put1(je, scones, f.pcones); put1(je, sitg, f.pitg);
}

/* The primal norms, in the order of the solution items: xc, xx, barx. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getprimalsolutionnorms(JNIEnv *je, jobject self, jlong h, jint whichsol,
                                                                    jobject nxc, jobject nxx, jobject nbarx)
{
  (void)self;
  figs f;
  if (!getsol(je, TASK(h), whichsol)) return;
  figures(TASK(h), whichsol, &f);
  put1(je, nxc, f.xc); put1(je, nxx, f.xx); put1(je, nbarx, f.barx);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getdualsolutionnorms(JNIEnv *je, jobject self, jlong h, jint whichsol,
    jobject ny, jobject nslc, jobject nsuc, jobject nslx, jobject nsux, jobject nsnx, jobject nbars)
{
  (void)self;
  figs f;
  if (!getsol(je, TASK(h), whichsol)) return;
  figures(TASK(h), whichsol, &f);
  put1(je, ny, f.y); put1(je, nslc, f.slc); put1(je, nsuc, f.suc); put1(je, nslx, f.slx);
  put1(je, nsux, f.sux); put1(je, nsnx, f.snx); put1(je, nbars, f.bars);
}

/* Reduced costs c - A'y = slx - sux of variables first..last-1. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getreducedcosts(JNIEnv *je, jobject self, jlong h, jint whichsol,
                                                             jint first, jint last, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  prx_sol *s = getsol(je, t, whichsol);
  if (!s || prx_chkslice(je, first, last, t->numvar, "variables")) return;
  double *r = prx_buf(je, out);
  for (int j = first; r && j < last; j++) r[j - first] = s->slx[j] - s->sux[j];
}

enum { V_PCON, V_PVAR, V_PBARVAR, V_PCONES, V_DCON, V_DVAR, V_DBARVAR, V_DCONES };

static void viols(JNIEnv *je, jlong h, int whichsol, int num, jobject subbuf, jobject violbuf, int kind)
{
  prx_task *t = TASK(h);
  prx_sol *s = getsol(je, t, whichsol);
  if (!s) return;
  const int *sub = prx_buf(je, subbuf);
  double *viol = prx_buf(je, violbuf);
  static const char *what[] = { "constraints", "variables", "barvars", "cones" };
  int n[] = { t->numcon, t->numvar, t->numbarvar, t->numcone };
  for (int k = 0; k < num; k++) if (prx_chkidx(je, sub[k], n[kind % 4], what[kind % 4])) return;
  double *ax = kind == V_PCON ? prx_rowvals(t, s) : NULL, *qg = kind == V_DVAR ? qgrad(t, s) : NULL;
  for (int k = 0; k < num; k++) {
    int i = sub[k];
    switch (kind) {
    case V_PCON: viol[k] = pviolcon(t, s, i, ax); break;
    case V_PVAR: viol[k] = pviolvar(t, s, i); break;
    case V_PBARVAR: viol[k] = barviol(t, whichsol, s, i, 0); break;
    case V_PCONES: viol[k] = cone_at(t, i, s->xx, 0); break;
    case V_DCON: viol[k] = dviolcon(t, whichsol, s, i); break;
    case V_DVAR: viol[k] = dviolvar(t, whichsol, s, i, qg); break;
    case V_DBARVAR: viol[k] = barviol(t, whichsol, s, i, 1); break;
    default: viol[k] = whichsol == SOLTYPE_ITG ? 0.0 : cone_at(t, i, s->snx, 1); break;
    }
  }
  free(ax); free(qg);
}

#define VIOL_JNI(name, kind) \
JNIEXPORT void JNICALL Java_privelix_Task_p_1##name(JNIEnv *je, jobject self, jlong h, jint whichsol, jint num, \
                                                    jobject sub, jobject viol) \
{ (void)self; viols(je, h, whichsol, num, sub, viol, kind); }
VIOL_JNI(getpviolcon, V_PCON)
VIOL_JNI(getpviolvar, V_PVAR)
VIOL_JNI(getpviolbarvar, V_PBARVAR)
VIOL_JNI(getpviolcones, V_PCONES)
VIOL_JNI(getdviolcon, V_DCON)
VIOL_JNI(getdviolvar, V_DVAR)
VIOL_JNI(getdviolbarvar, V_DBARVAR)
VIOL_JNI(getdviolcones, V_DCONES)

/* ---------------------------------------------------------------- summaries */

static int chkstream(JNIEnv *je, int stream)
{
  if (stream >= 0 && stream < STREAMTYPE_COUNT) return 0;
  return prx_error(je, RESCODE_ERR_INVALID_STREAM, "Invalid stream %d.", stream);
}

static const char *name_of(const char *const *names, int count, int code)
{
  return code >= 0 && code < count ? names[code] : "?";
}

static void print_sol(JNIEnv *je, jobject self, prx_task *t, int stream, int whichsol)
{
  figs f;
  prx_sol *s = &t->sol[whichsol];
  figures(t, whichsol, &f);
  prx_print(je, self, t, stream, "Solution summary (%s)\n  Problem status  : %s\n  Solution status : %s\n",
            soltype_names[whichsol], name_of(prosta_names, PROSTA_COUNT, s->prosta),
            name_of(solsta_names, SOLSTA_COUNT, s->solsta));
  prx_print(je, self, t, stream, "  Primal.  obj: %.10e   nrm: %.1e   Viol.  con: %.1e   var: %.1e   "
            "barvar: %.1e   cones: %.1e   itg: %.1e\n", f.pobj, fmax(f.xx, f.barx), f.pcon, f.pvar,
            f.pbarvar, f.pcones, f.pitg);
  if (whichsol != SOLTYPE_ITG)
    prx_print(je, self, t, stream, "  Dual.    obj: %.10e   nrm: %.1e   Viol.  con: %.1e   var: %.1e   "
              "barvar: %.1e   cones: %.1e\n", f.dobj, fmax(f.y, fmax(f.slx, f.sux)), f.dcon, f.dvar,
              f.dbarvar, f.dcones);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1onesolutionsummary(JNIEnv *je, jobject self, jlong h, jint stream,
                                                                jint whichsol)
{
  if (chkstream(je, stream) || !getsol(je, TASK(h), whichsol)) return;
  print_sol(je, self, TASK(h), stream, whichsol);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1solutionsummary(JNIEnv *je, jobject self, jlong h, jint stream)
{
  prx_task *t = TASK(h);
  if (chkstream(je, stream)) return;
  for (int k = 0; k < SOLTYPE_COUNT; k++) if (t->sol[k].defined) print_sol(je, self, t, stream, k);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1optimizersummary(JNIEnv *je, jobject self, jlong h, jint stream)
{
  prx_task *t = TASK(h);
  if (chkstream(je, stream)) return;
  prx_print(je, self, t, stream, "Optimizer summary\n  Optimizer time: %.3f s, response: %s\n"
            "  Simplex        - iterations: %d primal, %d dual   time: %.3f s\n"
            "  Interior-point - iterations: %d   time: %.3f s\n"
            "  Mixed integer  - relaxations: %d   branches: %d   integer solutions: %d   time: %.3f s\n",
            t->dinf[DINFITEM_OPTIMIZER_TIME], name_of(rescode_names, RESCODE_COUNT, t->iinf[IINFITEM_OPTIMIZE_RESPONSE]),
            t->iinf[IINFITEM_SIM_PRIMAL_ITER], t->iinf[IINFITEM_SIM_DUAL_ITER], t->dinf[DINFITEM_SIM_TIME],
            t->iinf[IINFITEM_INTPNT_ITER], t->dinf[DINFITEM_INTPNT_TIME], t->iinf[IINFITEM_MIO_NUM_RELAX],
            t->iinf[IINFITEM_MIO_NUM_BRANCH], t->iinf[IINFITEM_MIO_NUM_INT_SOLUTIONS], t->dinf[DINFITEM_MIO_TIME]);
}

/* ---------------------------------------------------------------- analysis */

static void range(double v, double *lo, double *hi)
{
  v = fabs(v);
  if (v == 0.0) return;
  if (v < *lo) *lo = v;
  if (v > *hi) *hi = v;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1analyzeproblem(JNIEnv *je, jobject self, jlong h, jint stream)
{
  prx_task *t = TASK(h);
  if (chkstream(je, stream)) return;
  int con[BOUNDKEY_COUNT] = { 0 }, var[BOUNDKEY_COUNT] = { 0 }, nint = 0, nbin = 0, nc = 0, nq = t->qobj.n;
  int64_t nnz = 0;
  double clo = INFINITY, chi = 0, alo = INFINITY, ahi = 0, blo = INFINITY, bhi = 0;
  for (int i = 0; i < t->numcon; i++) {
    con[t->bkc[i]]++;
    nq += t->qcon[i].n;
    if (PRX_HASLO(t->bkc[i])) range(t->blc[i], &blo, &bhi);
    if (PRX_HASUP(t->bkc[i])) range(t->buc[i], &blo, &bhi);
  }
  for (int j = 0; j < t->numvar; j++) {
    var[t->bkx[j]]++;
    if (t->vartype[j] == VARIABLETYPE_TYPE_INT) {
      nint++;
      if (t->bkx[j] == BOUNDKEY_RA && t->blx[j] == 0 && t->bux[j] == 1) nbin++;
    }
    if (t->c[j] != 0.0) { nc++; range(t->c[j], &clo, &chi); }
    if (PRX_HASLO(t->bkx[j])) range(t->blx[j], &blo, &bhi);
    if (PRX_HASUP(t->bkx[j])) range(t->bux[j], &blo, &bhi);
    nnz += t->acolnz[j];
    for (int k = 0; k < t->acolnz[j]; k++) range(t->acolval[j][k], &alo, &ahi);
  }
  int *ii = t->iinf;
  ii[IINFITEM_ANA_PRO_NUM_CON] = t->numcon;
  ii[IINFITEM_ANA_PRO_NUM_CON_EQ] = con[BOUNDKEY_FX]; ii[IINFITEM_ANA_PRO_NUM_CON_FR] = con[BOUNDKEY_FR];
  ii[IINFITEM_ANA_PRO_NUM_CON_LO] = con[BOUNDKEY_LO]; ii[IINFITEM_ANA_PRO_NUM_CON_UP] = con[BOUNDKEY_UP];
  ii[IINFITEM_ANA_PRO_NUM_CON_RA] = con[BOUNDKEY_RA];
  ii[IINFITEM_ANA_PRO_NUM_VAR] = t->numvar;
  ii[IINFITEM_ANA_PRO_NUM_VAR_EQ] = var[BOUNDKEY_FX]; ii[IINFITEM_ANA_PRO_NUM_VAR_FR] = var[BOUNDKEY_FR];
  ii[IINFITEM_ANA_PRO_NUM_VAR_LO] = var[BOUNDKEY_LO]; ii[IINFITEM_ANA_PRO_NUM_VAR_UP] = var[BOUNDKEY_UP];
  ii[IINFITEM_ANA_PRO_NUM_VAR_RA] = var[BOUNDKEY_RA];
  ii[IINFITEM_ANA_PRO_NUM_VAR_INT] = nint; ii[IINFITEM_ANA_PRO_NUM_VAR_BIN] = nbin;
  ii[IINFITEM_ANA_PRO_NUM_VAR_CONT] = t->numvar - nint;
  if (clo > chi) clo = 0;
  if (alo > ahi) alo = 0;
  if (blo > bhi) blo = 0;
  prx_print(je, self, t, stream, "Problem analysis\n  Objective: %s, constant %g, %d nonzeros in c, |c| in [%.1e, %.1e]\n",
            objsense_names[t->sense], t->cfix, nc, clo, chi);
  prx_print(je, self, t, stream, "  Constraints: %d (fr %d, lo %d, up %d, ra %d, fx %d)\n",
            t->numcon, con[BOUNDKEY_FR], con[BOUNDKEY_LO], con[BOUNDKEY_UP], con[BOUNDKEY_RA], con[BOUNDKEY_FX]);
  prx_print(je, self, t, stream, "  Variables: %d (fr %d, lo %d, up %d, ra %d, fx %d; cont %d, int %d, bin %d)\n",
            t->numvar, var[BOUNDKEY_FR], var[BOUNDKEY_LO], var[BOUNDKEY_UP], var[BOUNDKEY_RA], var[BOUNDKEY_FX],
            t->numvar - nint, nint, nbin);
  prx_print(je, self, t, stream, "  A: %lld nonzeros, |a_ij| in [%.1e, %.1e]; finite |bounds| in [%.1e, %.1e]\n",
            (long long)nnz, alo, ahi, blo, bhi);
  prx_print(je, self, t, stream, "  Cones: %d, semidefinite variables: %d, quadratic terms: %d\n",
            t->numcone, t->numbarvar, nq);
}

/* A name is valid when it has no blank and, if generic, is not empty; for LP files it also has at
   most 255 bytes, no operator character and does not start with a digit or a period. */
static int name_ok(const char *s, int type)
{
  if (!s || !*s) return type == NAMETYPE_GEN ? 0 : 1;   /* unnamed items get generated names */
  if (type == NAMETYPE_LP && ((*s >= '0' && *s <= '9') || *s == '.' || strlen(s) > 255)) return 0;
  for (const char *p = s; *p; p++) {
    if (*p == ' ' || *p == '\t' || *p == '\n') return 0;
    if (type == NAMETYPE_LP && strchr("+-*/^<>=:[]", *p)) return 0;
  }
  return 1;
}

static int cmpstr(const void *a, const void *b)
{
  return strcmp(*(char *const *)a, *(char *const *)b);
}

static void check_names(JNIEnv *je, jobject self, prx_task *t, int stream, int type, const char *what,
                        char **names, int n)
{
  int bad = 0, dup = 0, named = 0;
  const char *first = NULL;
  char **sorted = malloc(sizeof(char *) * (n + 1));
  for (int k = 0; k < n; k++) {
    if (!name_ok(names[k], type)) { bad++; if (!first) first = names[k] ? names[k] : ""; }
    if (names[k] && *names[k]) sorted[named++] = names[k];
  }
  qsort(sorted, named, sizeof(char *), cmpstr);
  for (int k = 1; k < named; k++) if (!strcmp(sorted[k], sorted[k - 1])) dup++;
  free(sorted);
  prx_print(je, self, t, stream, "  %s: %d, invalid names: %d%s%s%s, duplicate names: %d\n", what, n, bad,
            first ? " (first: '" : "", first ? first : "", first ? "')" : "", dup);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1analyzenames(JNIEnv *je, jobject self, jlong h, jint stream, jint type)
{
  prx_task *t = TASK(h);
  if (chkstream(je, stream)) return;
  if (type < 0 || type >= NAMETYPE_COUNT) { prx_error(je, RESCODE_ERR_INV_NAME_ITEM, "Invalid name type %d.", type); return; }
  char **cn = malloc(sizeof(char *) * (t->numcone + 1));
  for (int k = 0; k < t->numcone; k++) cn[k] = t->cones[k].name;
  prx_print(je, self, t, stream, "Name analysis for %s names\n", nametype_names[type]);
  check_names(je, self, t, stream, type, "Constraints", t->conname, t->numcon);
  check_names(je, self, t, stream, type, "Variables", t->varname, t->numvar);
  check_names(je, self, t, stream, type, "Cones", cn, t->numcone);
  check_names(je, self, t, stream, type, "Barvars", t->barvarname, t->numbarvar);
  free(cn);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1analyzesolution(JNIEnv *je, jobject self, jlong h, jint stream,
                                                             jint whichsol)
{
  prx_task *t = TASK(h);
  prx_sol *s;
  if (chkstream(je, stream) || !(s = getsol(je, t, whichsol))) return;
  print_sol(je, self, t, stream, whichsol);
  double *ax = prx_rowvals(t, s), *qg = qgrad(t, s), v[4] = { 0 };
  int at[4] = { -1, -1, -1, -1 };
  for (int i = 0; i < t->numcon; i++) {
    double p = pviolcon(t, s, i, ax), d = dviolcon(t, whichsol, s, i);
    if (p > v[0]) { v[0] = p; at[0] = i; }
    if (d > v[2]) { v[2] = d; at[2] = i; }
  }
  for (int j = 0; j < t->numvar; j++) {
    double p = pviolvar(t, s, j), d = dviolvar(t, whichsol, s, j, qg);
    if (p > v[1]) { v[1] = p; at[1] = j; }
    if (d > v[3]) { v[3] = d; at[3] = j; }
  }
  free(ax); free(qg);
  prx_print(je, self, t, stream, "  Largest primal violation: constraint %d: %.1e, variable %d: %.1e\n"
            "  Largest dual violation  : constraint %d: %.1e, variable %d: %.1e\n",
            at[0], v[0], at[1], v[1], at[2], v[2], at[3], v[3]);
}

int prx_qeig(prx_task *t, const prx_trip *q, int sign, int **vars, double **w, double **z, double *tol)
{
  int *map = malloc(sizeof(int) * (t->numvar + 1)), n = 0;
  for (int j = 0; j < t->numvar; j++) map[j] = -1;
  *vars = malloc(sizeof(int) * (2 * q->n + 1));
  for (int k = 0; k < q->n; k++) {
    if (map[q->subi[k]] < 0) (*vars)[map[q->subi[k]] = n++] = q->subi[k];
    if (map[q->subj[k]] < 0) (*vars)[map[q->subj[k]] = n++] = q->subj[k];
  }
  double *ap = calloc((int64_t)n * (n + 1) / 2 + 1, sizeof(double)), big = 0;
  double *work = malloc(sizeof(double) * (3 * n + 1));
  *w = calloc(n + 1, sizeof(double));
  *z = calloc((int64_t)n * n + 1, sizeof(double));
  for (int k = 0; k < q->n; k++) {
    int a = map[q->subi[k]], b = map[q->subj[k]];
    if (a < b) { int c = a; a = b; b = c; }
    ap[prx_trix(n, a, b)] += sign * q->val[k];
    big = fmax(big, fabs(q->val[k]));
  }
  *tol = 1e-10 * fmax(1.0, big);
  int ldz = n > 0 ? n : 1, info;
  if (n > 0) dspev_("V", "L", &n, ap, *w, *z, &ldz, work, &info);
  free(map); free(ap); free(work);
  return n;
}

/* 1 when the matrix of the lower-triangular triplets has an eigenvalue below -tol (sign = 1) or
   above tol (sign = -1). */
static int indefinite(prx_task *t, const prx_trip *q, int sign)
{
  int *vars;
  double *w, *z, tol;
  int r = prx_qeig(t, q, sign, &vars, &w, &z, &tol) > 0 && w[0] < -tol;
  free(vars); free(w); free(z);
  return r;
}

/* Minimizing needs a positive semidefinite Q in the objective (maximizing negative semidefinite);
   a constraint term needs a positive semidefinite Q under an upper bound, negative semidefinite
   over a lower bound, and no term in a ranged or fixed constraint. */
int prx_convexity(prx_task *t, char *msg, size_t len)
{
  int max = t->sense == OBJSENSE_MAXIMIZE;
  if (indefinite(t, &t->qobj, max ? -1 : 1)) {
    snprintf(msg, len, "The quadratic objective is not %s semidefinite.", max ? "negative" : "positive");
    return max ? RESCODE_ERR_OBJ_Q_NOT_NSD : RESCODE_ERR_OBJ_Q_NOT_PSD;
  }
  for (int i = 0; i < t->numcon; i++) {
    int bk = t->bkc[i];
    if (t->qcon[i].n == 0 || bk == BOUNDKEY_FR) continue;
    if (bk == BOUNDKEY_RA || bk == BOUNDKEY_FX) {
      snprintf(msg, len, "Constraint %d has quadratic terms and two bounds.", i);
      return RESCODE_ERR_NONCONVEX;
    }
    if (indefinite(t, &t->qcon[i], bk == BOUNDKEY_UP ? 1 : -1)) {
      snprintf(msg, len, "The quadratic terms of constraint %d are not %s semidefinite.", i,
               bk == BOUNDKEY_UP ? "positive" : "negative");
      return bk == BOUNDKEY_UP ? RESCODE_ERR_CON_Q_NOT_PSD : RESCODE_ERR_CON_Q_NOT_NSD;
    }
  }
  return 0;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1checkconvexity(JNIEnv *je, jobject self, jlong h)
{
  (void)self;
  char msg[256];
  int r = prx_convexity(TASK(h), msg, sizeof msg);
  if (r) prx_error(je, r, "%s", msg);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getprobtype(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  int conic = t->numbarvar > 0, quad = t->qobj.n > 0, qc = 0;
  for (int k = 0; k < t->numcone; k++) conic |= t->cones[k].n > 0;
  for (int i = 0; i < t->numcon; i++) qc |= t->qcon[i].n > 0;
  *(int *)prx_buf(je, out) = conic && (quad || qc) ? PROBLEMTYPE_MIXED : conic ? PROBLEMTYPE_CONIC
                             : qc ? PROBLEMTYPE_QCQO : quad ? PROBLEMTYPE_QO : PROBLEMTYPE_LO;
}

/* ---------------------------------------------------------------- repair and infeasibility */

/*
 * The elastic problem: minimize the weighted sum of the amounts by which the bounds are relaxed.
 * Columns 1..n are the variables, now free; rows 1..m the constraints with their bounds, and row
 * m+1+j holds x_j with the bounds of variable j. Every finite lower (upper) bound of a row gets a
 * column v >= 0 with coefficient +1 (-1) in that row and its weight in the objective; rel[2r] and
 * rel[2r+1] hold the columns relaxing the lower and upper bound of row r+1 (0 when none). The
 * weights default to 1. Returns the solved problem, or NULL when GLPK finds no optimum.
 */
static glp_prob *elastic(prx_task *t, const double *wlc, const double *wuc, const double *wlx,
                         const double *wux, int **relp)
{
  int m = t->numcon, n = t->numvar;
  glp_prob *lp = prx_task_to_glpk(t);
  glp_set_obj_dir(lp, GLP_MIN);
  for (int j = 0; j <= n; j++) glp_set_obj_coef(lp, j, 0.0);
  if (n > 0) glp_add_rows(lp, n);
  int *rel = calloc(2 * (m + n) + 2, sizeof(int)), ind[2];
  double val[2] = { 0, 1 };
  for (int j = 0; j < n; j++) {
    glp_set_row_bnds(lp, m + 1 + j, glp_get_col_type(lp, j + 1), glp_get_col_lb(lp, j + 1), glp_get_col_ub(lp, j + 1));
    glp_set_col_bnds(lp, j + 1, GLP_FR, 0, 0);
    glp_set_col_kind(lp, j + 1, GLP_CV);
    glp_set_mat_row(lp, m + 1 + j, 1, (int[]){ 0, j + 1 }, val);
  }
  for (int r = 0; r < m + n; r++) {
    int bk = r < m ? t->bkc[r] : t->bkx[r - m];
    for (int side = 0; side < 2; side++) {
      if (!(side ? PRX_HASUP(bk) : PRX_HASLO(bk))) continue;
      const double *w = r < m ? (side ? wuc : wlc) : (side ? wux : wlx);
      int c = glp_add_cols(lp, 1);
      glp_set_col_bnds(lp, c, GLP_LO, 0, 0);
      glp_set_obj_coef(lp, c, w ? w[r < m ? r : r - m] : 1.0);
      ind[1] = r + 1;
      double v[2] = { 0, side ? -1.0 : 1.0 };
      glp_set_mat_col(lp, c, 1, ind, v);
      rel[2 * r + side] = c;
    }
  }
  glp_smcp p;
  glp_init_smcp(&p);
  p.msg_lev = GLP_MSG_OFF;
  if (glp_simplex(lp, &p) != 0 || glp_get_status(lp) != GLP_OPT) {
    glp_delete_prob(lp);
    free(rel);
    return NULL;
  }
  *relp = rel;
  return lp;
}

/* Relaxes the bounds of the task by the amounts of the elastic problem's optimum, so that the
   problem becomes feasible with the least weighted change, and prints the changes to the log. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1primalrepair(JNIEnv *je, jobject self, jlong h, jobject bwlc,
                                                          jobject bwuc, jobject bwlx, jobject bwux)
{
  prx_task *t = TASK(h);
  const double *w[4] = { prx_buf(je, bwlc), prx_buf(je, bwuc), prx_buf(je, bwlx), prx_buf(je, bwux) };
  int *rel;
  int m = t->numcon;
  for (int k = 0; k < 4; k++)
    for (int i = 0; w[k] && i < (k < 2 ? m : t->numvar); i++)
      if (!(w[k][i] >= 0)) { prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "Repair weights must not be negative."); return; }
  glp_prob *lp = elastic(t, w[0], w[1], w[2], w[3], &rel);
  if (!lp) { prx_error(je, RESCODE_ERR_UNKNOWN, "The repair problem could not be solved."); return; }
  t->dinf[DINFITEM_PRIMAL_REPAIR_PENALTY_OBJ] = glp_get_obj_val(lp);
  prx_print(je, self, t, STREAMTYPE_LOG, "Primal repair: weighted relaxation %g\n", glp_get_obj_val(lp));
  for (int r = 0; r < m + t->numvar; r++) {
    double lo = rel[2 * r] ? glp_get_col_prim(lp, rel[2 * r]) : 0, up = rel[2 * r + 1] ? glp_get_col_prim(lp, rel[2 * r + 1]) : 0;
    if (lo <= 0 && up <= 0) continue;
    int *bk = r < m ? &t->bkc[r] : &t->bkx[r - m];
    double *bl = r < m ? &t->blc[r] : &t->blx[r - m], *bu = r < m ? &t->buc[r] : &t->bux[r - m];
    *bl -= lo;
    *bu += up;
    if (*bk == BOUNDKEY_FX) *bk = BOUNDKEY_RA;
    prx_print(je, self, t, STREAMTYPE_LOG, "  %s %d: bounds relaxed to [%g, %g]\n",
              r < m ? "constraint" : "variable", r < m ? r : r - m, *bl, *bu);
  }
  glp_delete_prob(lp);
  free(rel);
}

/* The rows with a nonzero dual in the elastic problem's optimum form an infeasible subsystem
   (their multipliers are a certificate of infeasibility): the new task keeps those constraints and
   the variable bounds so marked, and frees the other variables. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getinfeasiblesubproblem(JNIEnv *je, jobject self, jlong h,
                                                                     jint whichsol, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  prx_sol *s = getsol(je, t, whichsol);
  if (!s) return;
  if (s->prosta != PROSTA_PRIM_INFEAS && s->prosta != PROSTA_PRIM_AND_DUAL_INFEAS) {
    prx_error(je, RESCODE_ERR_INFEAS_UNDEFINED, "The %s solution does not report primal infeasibility.",
              soltype_names[whichsol]);
    return;
  }
  int *rel;
  glp_prob *lp = elastic(t, NULL, NULL, NULL, NULL, &rel);
  if (!lp || glp_get_obj_val(lp) <= 1e-9) {
    if (lp) { glp_delete_prob(lp); free(rel); }
    prx_error(je, RESCODE_ERR_INFEAS_UNDEFINED, "No infeasibility was found in the problem.");
    return;
  }
  prx_task *sub = prx_task_clone(t);
  char *keep = calloc(t->numcon + 1, 1);
  for (int i = 0; i < t->numcon; i++) keep[i] = fabs(glp_get_row_dual(lp, i + 1)) > 1e-9;
  for (int j = 0; j < t->numvar; j++)
    if (fabs(glp_get_row_dual(lp, t->numcon + 1 + j)) <= 1e-9) {
      sub->bkx[j] = BOUNDKEY_FR;
      sub->blx[j] = -PRX_INF;
      sub->bux[j] = PRX_INF;
    }
  prx_task_removecons(sub, keep);
  for (int k = 0; k < SOLTYPE_COUNT; k++) prx_sol_clear(&sub->sol[k]);
  free(keep);
  free(rel);
  glp_delete_prob(lp);
  *(int64_t *)prx_buf(je, out) = (int64_t)(intptr_t)sub;
}

/* ---------------------------------------------------------------- statistics and memory */

/* startstat and stopstat record times for the task; appendstat appends one line of figures to
   the file named by the stat_file_name parameter (the log when it is empty). */
static struct { prx_task *t; double start, stop; } stats[32];
static pthread_mutex_t statmutex = PTHREAD_MUTEX_INITIALIZER;

static double wall(void)
{
  struct timespec ts;
  clock_gettime(CLOCK_MONOTONIC, &ts);
  return ts.tv_sec + 1e-9 * ts.tv_nsec;
}

static void stat_mark(prx_task *t, int stop)
{
  pthread_mutex_lock(&statmutex);
  int k, fr = -1;
  for (k = 0; k < 32 && stats[k].t != t; k++) if (!stats[k].t && fr < 0) fr = k;
  if (k == 32) k = fr < 0 ? (int)((uintptr_t)t % 32) : fr;
  if (!stop || stats[k].t != t) { stats[k].t = t; stats[k].start = wall(); stats[k].stop = 0; }
  if (stop) stats[k].stop = wall();
  pthread_mutex_unlock(&statmutex);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1startstat(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self;
  stat_mark(TASK(h), 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1stopstat(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self;
  stat_mark(TASK(h), 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendstat(JNIEnv *je, jobject self, jlong h)
{
  prx_task *t = TASK(h);
  double el = 0;
  pthread_mutex_lock(&statmutex);
  for (int k = 0; k < 32; k++)
    if (stats[k].t == t) el = (stats[k].stop ? stats[k].stop : wall()) - stats[k].start;
  pthread_mutex_unlock(&statmutex);
  int64_t nnz = 0;
  for (int j = 0; j < t->numvar; j++) nnz += t->acolnz[j];
  char line[1024];
  snprintf(line, sizeof line, "%s %s numvar %d numcon %d numanz %lld response %s optimizer_time %.3f elapsed %.3f\n",
           t->spar[SPARAM_STAT_KEY] && *t->spar[SPARAM_STAT_KEY] ? t->spar[SPARAM_STAT_KEY] : "-",
           t->spar[SPARAM_STAT_NAME] && *t->spar[SPARAM_STAT_NAME] ? t->spar[SPARAM_STAT_NAME] : "-",
           t->numvar, t->numcon, (long long)nnz, name_of(rescode_names, RESCODE_COUNT, t->iinf[IINFITEM_OPTIMIZE_RESPONSE]),
           t->dinf[DINFITEM_OPTIMIZER_TIME], el);
  const char *fn = t->spar[SPARAM_STAT_FILE_NAME];
  if (!fn || !*fn) { prx_print(je, self, t, STREAMTYPE_LOG, "%s", line); return; }
  FILE *f = fopen(fn, "a");
  if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "Cannot open the statistics file '%s'.", fn); return; }
  fputs(line, f);
  fclose(f);
}

/* Bytes held by the task's storage, counted from its sizes; the stand-in keeps no peak figure, so
   the maximum is the same count. */
static int64_t task_bytes(prx_task *t)
{
  int64_t b = sizeof(prx_task) + (int64_t)t->capvar * (3 * sizeof(double) + 4 * sizeof(int) + 3 * sizeof(void *))
              + (int64_t)t->capcon * (2 * sizeof(double) + sizeof(int) + sizeof(void *) + sizeof(prx_trip));
  for (int j = 0; j < t->numvar; j++) b += (int64_t)t->acolcap[j] * (sizeof(int) + sizeof(double));
  for (int i = 0; i < t->numcon; i++) b += (int64_t)t->qcon[i].cap * (2 * sizeof(int) + sizeof(double));
  b += (int64_t)t->qobj.cap * (2 * sizeof(int) + sizeof(double)) + (int64_t)t->capcone * sizeof(prx_cone);
  for (int k = 0; k < t->numcone; k++) b += t->cones[k].n * sizeof(int);
  for (int k = 0; k < t->numsymmat; k++) b += t->symmats[k].nz * (2 * sizeof(int) + sizeof(double));
  for (int k = 0; k < SOLTYPE_COUNT; k++)
    if (t->sol[k].defined) b += (int64_t)(t->numvar * 5 + t->numcon * 5) * sizeof(double);
  return b;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getmemusagetask(JNIEnv *je, jobject self, jlong h, jobject inuse,
                                                             jobject maxuse)
{
  (void)self;
  int64_t b = task_bytes(TASK(h)), *p;
  if ((p = prx_buf(je, inuse))) *p = b;
  if ((p = prx_buf(je, maxuse))) *p = b;
}

/* Checks that every column of A holds increasing row indexes within range. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1checkmemtask(JNIEnv *je, jobject self, jlong h, jobject file, jint line)
{
  prx_task *t = TASK(h);
  for (int j = 0; j < t->numvar; j++)
    for (int k = 0; k < t->acolnz[j]; k++)
      if (t->acolsub[j][k] < 0 || t->acolsub[j][k] >= t->numcon || (k > 0 && t->acolsub[j][k] <= t->acolsub[j][k - 1])) {
        prx_error(je, RESCODE_ERR_INTERNAL, "Memory check at %s:%d: column %d of A is corrupt.",
                  (const char *)prx_buf(je, file), line, j);
        return;
      }
  prx_print(je, self, t, STREAMTYPE_LOG, "Memory check at %s:%d: %lld bytes in use, no error.\n",
            (const char *)prx_buf(je, file), line, (long long)task_bytes(t));
}

/* The stand-in caches no change: every call takes effect at once. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1commitchanges(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self; (void)h;
}
