/*
 * Stand-in for the native optimizer library (see standin.h): sensitivity analysis through GLPK's
 * bound and coefficient ranging on the basic solution, and solves with its basis (GLPK's ftran and
 * btran).
 */
#include <float.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include "optimize.h"

static int glp_stat_of(int sk)
{
  switch (sk) {
  case STAKEY_BAS: return GLP_BS;
  case STAKEY_LOW: return GLP_NL;
  case STAKEY_UPR: return GLP_NU;
  case STAKEY_FIX: return GLP_NS;
  default: return GLP_NF;   /* GLPK corrects a status that does not fit the bounds */
  }
}

/* The task as a GLPK problem whose basis is the one of the stored basic solution. */
static glp_prob *basis_lp(JNIEnv *je, prx_task *t)
{
  prx_sol *s = &t->sol[SOLTYPE_BAS];
  if (!s->defined) {
    prx_error(je, RESCODE_ERR_NO_BASIS_SOL, "No basic solution is defined.");
    return NULL;
  }
  glp_prob *lp = prx_task_to_glpk(t);
  for (int i = 0; i < t->numcon; i++) glp_set_row_stat(lp, i + 1, glp_stat_of(s->skc[i]));
  for (int j = 0; j < t->numvar; j++) glp_set_col_stat(lp, j + 1, glp_stat_of(s->skx[j]));
  return lp;
}

/* The basis of the basic solution, factorized. */
static glp_prob *factored(JNIEnv *je, prx_task *t)
{
  glp_prob *lp = basis_lp(je, t);
  if (!lp) return NULL;
  int r = glp_factorize(lp);
  if (r == 0) return lp;
  glp_delete_prob(lp);
  if (r == GLP_EBADB)
    prx_error(je, RESCODE_ERR_BASIS, "The basic solution does not have one basic item per constraint.");
  else
    prx_error(je, r == GLP_ESING ? RESCODE_ERR_BASIS_SINGULAR : RESCODE_ERR_BASIS_FACTOR,
              "The basis of the basic solution is singular or ill-conditioned.");
  return NULL;
}

/* basis[k] is the item of the k-th basic position: i < numcon for constraint i, numcon + j for
   variable j (GLPK's basis header, 0-based). */
JNIEXPORT void JNICALL Java_privelix_Task_p_1initbasissolve(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  glp_prob *lp = factored(je, t);
  if (!lp) return;
  int *basis = prx_buf(je, out);
  for (int k = 0; basis && k < t->numcon; k++) basis[k] = glp_get_bhead(lp, k + 1) - 1;
  glp_delete_prob(lp);
}

/*
 * Solves B x = b (transp = 0) or B' x = b. Column k of B belongs to basis[k] of initbasissolve:
 * column j of A for variable j, -e_i for constraint i (from A x - xc = 0). GLPK's basis matrix
 * takes e_i and -A_j, which is -B, so x is minus GLPK's ftran/btran result. The right-hand side
 * comes as the indexes sub[0..numnz) with the values val[sub[k]]; the result goes back the same
 * way (numnz, sub and val[sub[k]], other entries of val zero).
 */
JNIEXPORT void JNICALL Java_privelix_Task_p_1solvewithbasis(JNIEnv *je, jobject self, jlong h, jint transp,
                                                            jobject bnumnz, jobject bsub, jobject bval)
{
  (void)self;
  prx_task *t = TASK(h);
  int m = t->numcon, *numnz = prx_buf(je, bnumnz), *sub = prx_buf(je, bsub);
  double *val = prx_buf(je, bval);
  if (*numnz < 0 || *numnz > m) {
    prx_error(je, RESCODE_ERR_INDEX, "numnz %d is outside [0,%d].", *numnz, m);
    return;
  }
  if ((!sub || !val) && *numnz > 0) { prx_error(je, RESCODE_ERR_INDEX, "sub and val are needed."); return; }
  for (int k = 0; k < *numnz; k++) if (prx_chkidx(je, sub[k], m, "constraints")) return;
  glp_prob *lp = factored(je, t);
  if (!lp) return;
  double *x = calloc(m + 1, sizeof(double));
  for (int k = 0; k < *numnz; k++) { x[sub[k] + 1] = val[sub[k]]; val[sub[k]] = 0.0; }
  if (transp) glp_btran(lp, x); else glp_ftran(lp, x);
  int n = 0;
  for (int i = 0; i < m; i++)
    if (x[i + 1] != 0.0) { sub[n++] = i; val[i] = -x[i + 1]; }
  *numnz = n;
  free(x);
  glp_delete_prob(lp);
}

/* ||B||_1 exactly from the columns of the basis; ||B^-1||_1 estimated by Hager's method (at most
   five ftran/btran pairs), so that no inverse is formed. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1basiscond(JNIEnv *je, jobject self, jlong h, jobject bnrm, jobject binv)
{
  (void)self;
  prx_task *t = TASK(h);
  int m = t->numcon;
  glp_prob *lp = factored(je, t);
  if (!lp) return;
  double nrm = 0.0, est = 0.0;
  for (int k = 1; k <= m; k++) {
    int b = glp_get_bhead(lp, k) - 1;
    double s = b < m ? 1.0 : 0.0;
    for (int l = 0; b >= m && l < t->acolnz[b - m]; l++) s += fabs(t->acolval[b - m][l]);
    nrm = fmax(nrm, s);
  }
  double *x = malloc(sizeof(double) * (m + 1)), *z = malloc(sizeof(double) * (m + 1));
  for (int i = 1; i <= m; i++) x[i] = 1.0 / m;
  for (int it = 0, prev = 0; it < 5 && m > 0; it++) {
    glp_ftran(lp, x);
    est = 0.0;
    for (int i = 1; i <= m; i++) { est += fabs(x[i]); z[i] = x[i] >= 0 ? 1.0 : -1.0; }
    glp_btran(lp, z);
    int jmax = 1;
    for (int i = 2; i <= m; i++) if (fabs(z[i]) > fabs(z[jmax])) jmax = i;
    if (it > 0 && fabs(z[jmax]) <= z[prev]) break;   /* z'x with x = e_prev */
    memset(x, 0, sizeof(double) * (m + 1));
    x[jmax] = 1.0;
    prev = jmax;
  }
  free(x);
  free(z);
  glp_delete_prob(lp);
  *(double *)prx_buf(je, bnrm) = nrm;
  *(double *)prx_buf(je, binv) = est;
}

/* ---------------------------------------------------------------- sensitivity */

/* The basic solution's basis, warm started and made optimal by the simplex method (no iteration
   when it already is), with a valid factorization for GLPK's ranging. */
static glp_prob *optimal_lp(JNIEnv *je, prx_task *t)
{
  glp_prob *lp = basis_lp(je, t);
  if (!lp) return NULL;
  glp_smcp p;
  glp_init_smcp(&p);
  p.msg_lev = GLP_MSG_OFF;
  int r = glp_simplex(lp, &p);
  if (r == GLP_EBADB) { glp_std_basis(lp); r = glp_simplex(lp, &p); }
  if (r != 0 || glp_get_status(lp) != GLP_OPT || (!glp_bf_exists(lp) && glp_factorize(lp) != 0)) {
    glp_delete_prob(lp);
    prx_error(je, RESCODE_ERR_SEN_SOLUTION_STATUS, "Sensitivity analysis needs an optimal basic solution.");
    return NULL;
  }
  return lp;
}

static double fin(double v, double b)
{
  return v <= -DBL_MAX ? -PRX_INF : v >= DBL_MAX ? PRX_INF : v - b;
}

/*
 * Bound of row or column k (GLPK numbering: rows 1..m, columns m+1..m+n), the lower one for
 * mark = MARK_LO. The ranges are the perturbations of the bound over which the basis stays
 * optimal; the prices the derivatives of the objective with respect to the bound: the dual value
 * (y_i, or the reduced cost) for an active bound (from glp_analyze_bound), 0 for an inactive one,
 * which may move until it reaches the activity.
 */
static void bound_sens(prx_task *t, glp_prob *lp, int k, int mark, double out[4])
{
  int m = t->numcon, row = k <= m;
  int bk = row ? t->bkc[k - 1] : t->bkx[k - m - 1];
  int stat = row ? glp_get_row_stat(lp, k) : glp_get_col_stat(lp, k - m);
  double lo = row ? t->blc[k - 1] : t->blx[k - m - 1], up = row ? t->buc[k - 1] : t->bux[k - m - 1];
  double v = row ? glp_get_row_prim(lp, k) : glp_get_col_prim(lp, k - m);
  double d = row ? glp_get_row_dual(lp, k) : glp_get_col_dual(lp, k - m);
  double b = mark == MARK_LO ? lo : up;
  if (stat == GLP_NS || (mark == MARK_LO && stat == GLP_NL) || (mark == MARK_UP && stat == GLP_NU)) {
    double v1, v2;
    int x1, x2;
    glp_analyze_bound(lp, k, &v1, &x1, &v2, &x2);
    out[0] = out[1] = d;
    out[2] = fin(v1, b);
    out[3] = fin(v2, b);
  } else {
    out[0] = out[1] = 0.0;
    if (mark == MARK_LO) { out[2] = -PRX_INF; out[3] = PRX_HASLO(bk) ? v - lo : PRX_INF; }
    else { out[2] = PRX_HASUP(bk) ? v - up : -PRX_INF; out[3] = PRX_INF; }
  }
}

/* Objective coefficient of variable j: prices are x_j (the derivative of the objective); ranges
   from glp_analyze_coef for a basic variable, from the reduced cost d_j for a non-basic one. */
static void coef_sens(prx_task *t, glp_prob *lp, int j, double out[4])
{
  int m = t->numcon, stat = glp_get_col_stat(lp, j + 1);
  double d = glp_get_col_dual(lp, j + 1);
  out[0] = out[1] = glp_get_col_prim(lp, j + 1);
  if (stat == GLP_BS) {
    double c1, c2, v1, v2;
    int x1, x2;
    glp_analyze_coef(lp, m + j + 1, &c1, &x1, &v1, &c2, &x2, &v2);
    out[2] = fin(c1, t->c[j]);
    out[3] = fin(c2, t->c[j]);
  } else if (stat == GLP_NS) {
    out[2] = -PRX_INF;
    out[3] = PRX_INF;
  } else if ((stat == GLP_NL) == (t->sense == OBJSENSE_MINIMIZE)) {
    out[2] = -d;
    out[3] = stat == GLP_NF ? -d : PRX_INF;
  } else {
    out[2] = -PRX_INF;
    out[3] = -d;
  }
}

static void put4(double *const *dst, int k, const double v[4])
{
  for (int l = 0; l < 4; l++) if (dst[l]) dst[l][k] = v[l];
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1primalsensitivity(JNIEnv *je, jobject self, jlong h,
    jint numi, jobject bsubi, jobject bmarki, jint numj, jobject bsubj, jobject bmarkj,
    jobject blpi, jobject brpi, jobject blri, jobject brri, jobject blpj, jobject brpj, jobject blrj, jobject brrj)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, bsubi), *marki = prx_buf(je, bmarki);
  const int *subj = prx_buf(je, bsubj), *markj = prx_buf(je, bmarkj);
  for (int k = 0; k < numi; k++) {
    if (prx_chkidx(je, subi[k], t->numcon, "constraints")) return;
    if (marki[k] != MARK_LO && marki[k] != MARK_UP) { prx_error(je, RESCODE_ERR_INV_MARKI, "Invalid mark %d.", marki[k]); return; }
  }
  for (int k = 0; k < numj; k++) {
    if (prx_chkidx(je, subj[k], t->numvar, "variables")) return;
    if (markj[k] != MARK_LO && markj[k] != MARK_UP) { prx_error(je, RESCODE_ERR_INV_MARKJ, "Invalid mark %d.", markj[k]); return; }
  }
  glp_prob *lp = optimal_lp(je, t);
  if (!lp) return;
  double *di[4] = { prx_buf(je, blpi), prx_buf(je, brpi), prx_buf(je, blri), prx_buf(je, brri) };
  double *dj[4] = { prx_buf(je, blpj), prx_buf(je, brpj), prx_buf(je, blrj), prx_buf(je, brrj) };
  double v[4];
  for (int k = 0; k < numi; k++) { bound_sens(t, lp, subi[k] + 1, marki[k], v); put4(di, k, v); }
  for (int k = 0; k < numj; k++) { bound_sens(t, lp, t->numcon + subj[k] + 1, markj[k], v); put4(dj, k, v); }
  glp_delete_prob(lp);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1dualsensitivity(JNIEnv *je, jobject self, jlong h, jint numj,
    jobject bsubj, jobject blp, jobject brp, jobject blr, jobject brr)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subj = prx_buf(je, bsubj);
  for (int k = 0; k < numj; k++) if (prx_chkidx(je, subj[k], t->numvar, "variables")) return;
  glp_prob *lp = optimal_lp(je, t);
  if (!lp) return;
  double *dj[4] = { prx_buf(je, blp), prx_buf(je, brp), prx_buf(je, blr), prx_buf(je, brr) };
  double v[4];
  for (int k = 0; k < numj; k++) { coef_sens(t, lp, subj[k], v); put4(dj, k, v); }
  glp_delete_prob(lp);
}

static const char *nm(char **names, int k)
{
  return names[k] ? names[k] : "";
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1sensitivityreport(JNIEnv *je, jobject self, jlong h, jint stream)
{
  prx_task *t = TASK(h);
  if (stream < 0 || stream >= STREAMTYPE_COUNT) { prx_error(je, RESCODE_ERR_INVALID_STREAM, "Invalid stream %d.", stream); return; }
  glp_prob *lp = optimal_lp(je, t);
  if (!lp) return;
  double v[4];
  prx_print(je, self, t, stream, "Sensitivity report\n  Bounds: item index name bound leftrange rightrange leftprice rightprice\n");
  for (int k = 1; k <= t->numcon + t->numvar; k++) {
    int row = k <= t->numcon, ix = row ? k - 1 : k - 1 - t->numcon;
    int bk = row ? t->bkc[ix] : t->bkx[ix];
    for (int mark = MARK_LO; mark <= MARK_UP; mark++) {
      if (!(mark == MARK_LO ? PRX_HASLO(bk) : PRX_HASUP(bk))) continue;
      bound_sens(t, lp, k, mark, v);
      prx_print(je, self, t, stream, "  %s %d %s %s %g %g %g %g\n", row ? "con" : "var", ix,
                nm(row ? t->conname : t->varname, ix), mark == MARK_LO ? "lo" : "up", v[2], v[3], v[0], v[1]);
    }
  }
  prx_print(je, self, t, stream, "  Objective coefficients: index name leftrange rightrange leftprice rightprice\n");
  for (int j = 0; j < t->numvar; j++) {
    coef_sens(t, lp, j, v);
    prx_print(je, self, t, stream, "  var %d %s %g %g %g %g\n", j, nm(t->varname, j), v[2], v[3], v[0], v[1]);
  }
  glp_delete_prob(lp);
}
