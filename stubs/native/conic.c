/*
 * Stand-in for the native optimizer library (see standin.h): conic, semidefinite and quadratic
 * data of a task, kept so that what is put is what the matching get returns.
 *
 * - cones: t->cones, members are variable indexes.
 * - barvars: t->bardim; the coefficients of barvar j in the objective are the weighted sum of
 *   symmetric matrices t->barc[j]; an entry of barA is t->baraij[k] (row i, barvar j, weighted
 *   sum). An "idx" of barA is the position in t->baraij, an "idx" of barc is the barvar index.
 * - a block triplet put stores, per barvar (barc) or per row and barvar (barA), one new symmetric
 *   matrix holding the triplets given, with weight 1; the block triplet get expands the weighted
 *   sums back into triplets.
 * - quadratic terms: lower-triangular triplets (i >= j), t->qobj and t->qcon[i].
 */
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include "standin.h"
#include "params.h"

static int64_t lenbar(int dim)
{
  return (int64_t)dim * (dim + 1) / 2;
}

/* Direct buffers whose length the wrapper does not check: capacity must reach need. */
static int chkcap(JNIEnv *je, jobject buf, int64_t need, const char *what)
{
  if (need <= 0) return 0;
  if (buf != NULL && (*je)->GetDirectBufferCapacity(je, buf) >= need) return 0;
  return prx_error(je, RESCODE_ERR_API_ARRAY_TOO_SMALL, "Array %s must hold at least %lld entries.",
                   what, (long long)need);
}

/* ---------------------------------------------------------------- cones */

static int chkcone(JNIEnv *je, prx_task *t, int ct, int n, const int *sub, int64_t first)
{
  if (ct < 0 || ct >= CONETYPE_COUNT)
    return prx_error(je, RESCODE_ERR_CONE_TYPE, "Invalid cone type %d.", ct);
  if (n < 0)
    return prx_error(je, RESCODE_ERR_CONE_SIZE, "A cone cannot have %d members.", n);
  for (int k = 0; k < n; k++)
    if (prx_chkidx(je, sub ? sub[k] : first + k, t->numvar, "cone member variable")) return 1;
  return 0;
}

/* Members sub[0..n), or first, first+1, ... when sub is NULL. */
static void cone_set(prx_cone *c, int ct, double par, int n, const int *sub, int first)
{
  c->type = ct;
  c->par = par;
  c->n = n;
  c->sub = prx_realloc(c->sub, sizeof(int) * (n + 1));
  for (int k = 0; k < n; k++) c->sub[k] = sub ? sub[k] : first + k;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendcone(JNIEnv *je, jobject self, jlong h, jint ct,
                                                        jdouble par, jint nummem, jobject jsub)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *sub = prx_buf(je, jsub);
  if (chkcone(je, t, ct, nummem, sub, 0)) return;
  prx_task_growcones(t, 1);
  cone_set(&t->cones[t->numcone - 1], ct, par, nummem, sub, 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendconeseq(JNIEnv *je, jobject self, jlong h, jint ct,
                                                           jdouble par, jint nummem, jint j)
{
  (void)self;
  prx_task *t = TASK(h);
  if (chkcone(je, t, ct, nummem, NULL, j)) return;
  prx_task_growcones(t, 1);
  cone_set(&t->cones[t->numcone - 1], ct, par, nummem, NULL, j);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendconesseq(JNIEnv *je, jobject self, jlong h, jint num,
                                                            jobject jct, jobject jpar, jobject jnummem, jint j)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *ct = prx_buf(je, jct), *nummem = prx_buf(je, jnummem);
  const double *par = prx_buf(je, jpar);
  int64_t first = j;
  for (int k = 0; k < num; k++) {
    if (chkcone(je, t, ct[k], nummem[k], NULL, first)) return;
    first += nummem[k];
  }
  int old = t->numcone;
  prx_task_growcones(t, num);
  first = j;
  for (int k = 0; k < num; k++) {
    cone_set(&t->cones[old + k], ct[k], par[k], nummem[k], NULL, (int)first);
    first += nummem[k];
  }
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putcone(JNIEnv *je, jobject self, jlong h, jint k, jint ct,
                                                     jdouble par, jint nummem, jobject jsub)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *sub = prx_buf(je, jsub);
  if (prx_chkidx(je, k, t->numcone, "cone") || chkcone(je, t, ct, nummem, sub, 0)) return;
  cone_set(&t->cones[k], ct, par, nummem, sub, 0);
}

/* The wrapper's size query passes null buffers and a one-element heap IntBuffer in the place of
   submem (Task.getcone); that buffer receives the member count. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getcone(JNIEnv *je, jobject self, jlong h, jint k, jobject jct,
                                                     jobject jpar, jobject jnummem, jobject jsub)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, k, t->numcone, "cone")) return;
  prx_cone *c = &t->cones[k];
  int *sub = prx_buf(je, jsub);
  if (jsub && !sub && !jnummem) { prx_out_int(je, jsub, c->n); return; }
  prx_out_int(je, jct, c->type);
  prx_out_double(je, jpar, c->par);
  prx_out_int(je, jnummem, c->n);
  if (sub && c->n > 0) {
    if (chkcap(je, jsub, c->n, "submem")) return;
    memcpy(sub, c->sub, sizeof(int) * c->n);
  }
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getconeinfo(JNIEnv *je, jobject self, jlong h, jint k,
                                                         jobject jct, jobject jpar, jobject jnummem)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, k, t->numcone, "cone")) return;
  prx_out_int(je, jct, t->cones[k].type);
  prx_out_double(je, jpar, t->cones[k].par);
  prx_out_int(je, jnummem, t->cones[k].n);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1removecones(JNIEnv *je, jobject self, jlong h, jint num, jobject jsub)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *sub = prx_buf(je, jsub);
  for (int k = 0; k < num; k++)
    if (prx_chkidx(je, sub[k], t->numcone, "cone")) return;
  char *keep = malloc(t->numcone + 1);
  memset(keep, 1, t->numcone + 1);
  for (int k = 0; k < num; k++) keep[sub[k]] = 0;
  int n = 0;
  for (int c = 0; c < t->numcone; c++) {
    if (!keep[c]) { free(t->cones[c].sub); free(t->cones[c].name); continue; }
    t->cones[n] = t->cones[c];
    for (int s = 0; s < SOLTYPE_COUNT; s++)
      if (t->sol[s].defined) t->sol[s].skn[n] = t->sol[s].skn[c];
    n++;
  }
  t->numcone = n;
  free(keep);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumcone(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_int(je, out, TASK(h)->numcone);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumconemem(JNIEnv *je, jobject self, jlong h, jint k, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, k, t->numcone, "cone")) return;
  prx_out_int(je, out, t->cones[k].n);
}

/* ---------------------------------------------------------------- barvars */

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendbarvars(JNIEnv *je, jobject self, jlong h, jint num, jobject jdim)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *dim = prx_buf(je, jdim);
  if (num < 0) { prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "num must not be negative."); return; }
  for (int k = 0; k < num; k++)
    if (dim[k] <= 0) {
      prx_error(je, RESCODE_ERR_BAR_VAR_DIM, "Invalid dimension %d of a semidefinite variable.", dim[k]);
      return;
    }
  prx_task_growbarvars(t, dim, num);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1removebarvars(JNIEnv *je, jobject self, jlong h, jint num, jobject jsub)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *sub = prx_buf(je, jsub);
  for (int k = 0; k < num; k++)
    if (prx_chkidx(je, sub[k], t->numbarvar, "semidefinite variable")) return;
  char *keep = malloc(t->numbarvar + 1);
  memset(keep, 1, t->numbarvar + 1);
  for (int k = 0; k < num; k++) keep[sub[k]] = 0;
  prx_task_removebarvars(t, keep);
  free(keep);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getdimbarvarj(JNIEnv *je, jobject self, jlong h, jint j, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numbarvar, "semidefinite variable")) return;
  prx_out_int(je, out, t->bardim[j]);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getlenbarvarj(JNIEnv *je, jobject self, jlong h, jint j, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numbarvar, "semidefinite variable")) return;
  prx_out_long(je, out, lenbar(t->bardim[j]));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumbarvar(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_int(je, out, TASK(h)->numbarvar);
}

/* ---------------------------------------------------------------- symmetric matrices */

static int chksymmat(JNIEnv *je, int dim, int64_t nz, const int *subi, const int *subj, const double *val)
{
  if (dim <= 0)
    return prx_error(je, RESCODE_ERR_INVALID_SYM_MAT_DIM, "Invalid dimension %d of a symmetric matrix.", dim);
  if (nz < 0)
    return prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "The number of non-zeros must not be negative.");
  for (int64_t k = 0; k < nz; k++) {
    if (subi[k] < 0 || subi[k] >= dim)
      return prx_error(je, RESCODE_ERR_SYM_MAT_INVALID_ROW_INDEX, "Row index %d is out of range [0,%d).", subi[k], dim);
    if (subj[k] < 0 || subj[k] >= dim)
      return prx_error(je, RESCODE_ERR_SYM_MAT_INVALID_COL_INDEX, "Column index %d is out of range [0,%d).", subj[k], dim);
    if (subi[k] < subj[k])
      return prx_error(je, RESCODE_ERR_SYM_MAT_NOT_LOWER_TRINGULAR,
                       "Entry (%d,%d) is not in the lower triangle.", subi[k], subj[k]);
    if (!isfinite(val[k]))
      return prx_error(je, RESCODE_ERR_SYM_MAT_INVALID_VALUE, "Entry (%d,%d) is not a finite value.", subi[k], subj[k]);
  }
  return 0;
}

/* Appends a symmetric matrix; its index. Entries k of the triplets, or pick[0..nz) of them. */
static int64_t symmat_append(prx_task *t, int dim, int64_t nz, const int *subi, const int *subj,
                             const double *val, const int64_t *pick)
{
  if (t->numsymmat + 1 > t->capsymmat) {
    t->capsymmat = t->capsymmat ? 2 * t->capsymmat : 8;
    t->symmats = prx_realloc(t->symmats, sizeof(prx_symmat) * t->capsymmat);
  }
  prx_symmat *m = &t->symmats[t->numsymmat];
  m->dim = dim;
  m->nz = nz;
  m->subi = prx_realloc(NULL, sizeof(int) * (nz + 1));
  m->subj = prx_realloc(NULL, sizeof(int) * (nz + 1));
  m->val = prx_realloc(NULL, sizeof(double) * (nz + 1));
  for (int64_t k = 0; k < nz; k++) {
    int64_t p = pick ? pick[k] : k;
    m->subi[k] = subi[p];
    m->subj[k] = subj[p];
    m->val[k] = val[p];
  }
  return t->numsymmat++;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendsparsesymmat(JNIEnv *je, jobject self, jlong h, jint dim,
                                                                jlong nz, jobject jsubi, jobject jsubj,
                                                                jobject jval, jobject jidx)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const double *val = prx_buf(je, jval);
  if (chksymmat(je, dim, nz, subi, subj, val)) return;
  prx_out_long(je, jidx, symmat_append(t, dim, nz, subi, subj, val, NULL));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendsparsesymmatlist(JNIEnv *je, jobject self, jlong h, jint num,
                                                                    jobject jdim, jobject jnz, jobject jsubi,
                                                                    jobject jsubj, jobject jval, jobject jidx)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *dim = prx_buf(je, jdim), *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const int64_t *nz = prx_buf(je, jnz);
  const double *val = prx_buf(je, jval);
  int64_t *idx = prx_buf(je, jidx);
  int64_t off = 0;
  for (int k = 0; k < num; k++) {
    if (chksymmat(je, dim[k], nz[k], subi + off, subj + off, val + off)) return;
    off += nz[k];
  }
  off = 0;
  for (int k = 0; k < num; k++) {
    idx[k] = symmat_append(t, dim[k], nz[k], subi + off, subj + off, val + off, NULL);
    off += nz[k];
  }
}

static int chksymidx(JNIEnv *je, prx_task *t, int64_t idx)
{
  return prx_chkidx(je, idx, t->numsymmat, "symmetric matrix");
}

/* The wrapper's length query passes null dim and type and a heap LongBuffer for nz. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getsymmatinfo(JNIEnv *je, jobject self, jlong h, jlong idx,
                                                           jobject jdim, jobject jnz, jobject jtype)
{
  (void)self;
  prx_task *t = TASK(h);
  if (chksymidx(je, t, idx)) return;
  prx_out_int(je, jdim, t->symmats[idx].dim);
  prx_out_long(je, jnz, t->symmats[idx].nz);
  prx_out_int(je, jtype, SYMMATTYPE_SPARSE);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getsparsesymmat(JNIEnv *je, jobject self, jlong h, jlong idx,
                                                             jlong maxlen, jobject jsubi, jobject jsubj, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  if (chksymidx(je, t, idx)) return;
  prx_symmat *m = &t->symmats[idx];
  int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  double *val = prx_buf(je, jval);
  if (maxlen < m->nz) {
    prx_error(je, RESCODE_ERR_TOO_SMALL_MAX_NUM_NZ, "maxlen %lld is below the %lld entries.",
              (long long)maxlen, (long long)m->nz);
    return;
  }
  if (subi) memcpy(subi, m->subi, sizeof(int) * m->nz);
  if (subj) memcpy(subj, m->subj, sizeof(int) * m->nz);
  if (val) memcpy(val, m->val, sizeof(double) * m->nz);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumsymmat(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_long(je, out, TASK(h)->numsymmat);
}

/* ---------------------------------------------------------------- barc and barA */

/* A weighted sum of num matrices sub[] for a barvar of dimension dim. */
static int chkwsum(JNIEnv *je, prx_task *t, int64_t num, const int64_t *sub, const double *w, int dim)
{
  if (num < 0) return prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "num must not be negative.");
  for (int64_t k = 0; k < num; k++) {
    if (chksymidx(je, t, sub[k])) return 1;
    if (t->symmats[sub[k]].dim != dim)
      return prx_error(je, RESCODE_ERR_ARGUMENT_DIMENSION,
                       "Symmetric matrix %lld has dimension %d, the semidefinite variable %d.",
                       (long long)sub[k], t->symmats[sub[k]].dim, dim);
    if (!isfinite(w[k])) return prx_error(je, RESCODE_ERR_NAN_IN_DOUBLE_DATA, "A weight is not finite.");
  }
  return 0;
}

static void wsum_set(prx_wsum *d, int64_t num, const int64_t *sub, const double *w)
{
  d->num = num;
  d->sub = prx_realloc(d->sub, sizeof(int64_t) * (num + 1));
  d->w = prx_realloc(d->w, sizeof(double) * (num + 1));
  memcpy(d->sub, sub, sizeof(int64_t) * num);
  memcpy(d->w, w, sizeof(double) * num);
}

/* Sets entry (i,j) of barA to the weighted sum; an empty sum removes the entry. */
static void baraij_set(prx_task *t, int i, int j, int64_t num, const int64_t *sub, const double *w)
{
  int k;
  for (k = 0; k < t->numbaraij; k++)
    if (t->baraij[k].i == i && t->baraij[k].j == j) break;
  if (num == 0) {
    if (k == t->numbaraij) return;
    free(t->baraij[k].sum.sub);
    free(t->baraij[k].sum.w);
    memmove(t->baraij + k, t->baraij + k + 1, sizeof(prx_baraij) * (t->numbaraij - k - 1));
    t->numbaraij--;
    return;
  }
  if (k == t->numbaraij) {
    if (t->numbaraij + 1 > t->capbaraij) {
      t->capbaraij = t->capbaraij ? 2 * t->capbaraij : 8;
      t->baraij = prx_realloc(t->baraij, sizeof(prx_baraij) * t->capbaraij);
    }
    memset(&t->baraij[k], 0, sizeof(prx_baraij));
    t->baraij[k].i = i;
    t->baraij[k].j = j;
    t->numbaraij++;
  }
  wsum_set(&t->baraij[k].sum, num, sub, w);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putbarcj(JNIEnv *je, jobject self, jlong h, jint j, jlong num,
                                                      jobject jsub, jobject jw)
{
  (void)self;
  prx_task *t = TASK(h);
  const int64_t *sub = prx_buf(je, jsub);
  const double *w = prx_buf(je, jw);
  if (prx_chkidx(je, j, t->numbarvar, "semidefinite variable") || chkwsum(je, t, num, sub, w, t->bardim[j])) return;
  wsum_set(&t->barc[j], num, sub, w);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putbaraij(JNIEnv *je, jobject self, jlong h, jint i, jint j,
                                                       jlong num, jobject jsub, jobject jw)
{
  (void)self;
  prx_task *t = TASK(h);
  const int64_t *sub = prx_buf(je, jsub);
  const double *w = prx_buf(je, jw);
  if (prx_chkidx(je, i, t->numcon, "constraint") || prx_chkidx(je, j, t->numbarvar, "semidefinite variable")
      || chkwsum(je, t, num, sub, w, t->bardim[j])) return;
  baraij_set(t, i, j, num, sub, w);
}

/* Entry k: row subi[k], barvar subj[k], matrices matidx[alphaptrb[k]..alphaptre[k]). */
JNIEXPORT void JNICALL Java_privelix_Task_p_1putbaraijlist(JNIEnv *je, jobject self, jlong h, jint num,
                                                           jobject jsubi, jobject jsubj, jobject jptrb,
                                                           jobject jptre, jobject jmat, jobject jw)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const int64_t *ptrb = prx_buf(je, jptrb), *ptre = prx_buf(je, jptre), *mat = prx_buf(je, jmat);
  const double *w = prx_buf(je, jw);
  for (int k = 0; k < num; k++) {
    if (prx_chkidx(je, subi[k], t->numcon, "constraint")
        || prx_chkidx(je, subj[k], t->numbarvar, "semidefinite variable")) return;
    if (ptrb[k] < 0 || ptre[k] < ptrb[k]) {
      prx_error(je, RESCODE_ERR_INV_APTRE, "Invalid pointers [%lld,%lld) of entry %d.",
                (long long)ptrb[k], (long long)ptre[k], k);
      return;
    }
    if (chkcap(je, jmat, ptre[k], "matidx") || chkcap(je, jw, ptre[k], "weights")
        || chkwsum(je, t, ptre[k] - ptrb[k], mat + ptrb[k], w + ptrb[k], t->bardim[subj[k]])) return;
  }
  for (int k = 0; k < num; k++)
    baraij_set(t, subi[k], subj[k], ptre[k] - ptrb[k], mat + ptrb[k], w + ptrb[k]);
}

/* Row subi[k] is replaced by the entries ptrb[k]..ptre[k) of subj; entry l takes the next nummat[l]
   of matidx and weights. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1putbararowlist(JNIEnv *je, jobject self, jlong h, jint num,
                                                            jobject jsubi, jobject jptrb, jobject jptre,
                                                            jobject jsubj, jobject jnummat, jobject jmat,
                                                            jobject jw)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const int64_t *ptrb = prx_buf(je, jptrb), *ptre = prx_buf(je, jptre);
  const int64_t *nummat = prx_buf(je, jnummat), *mat = prx_buf(je, jmat);
  const double *w = prx_buf(je, jw);
  int64_t nsubj = subj ? (*je)->GetDirectBufferCapacity(je, jsubj) : 0;
  /* offsets of each entry's matrices */
  int64_t *off = malloc(sizeof(int64_t) * (nsubj + 1));
  off[0] = 0;
  for (int64_t l = 0; l < nsubj; l++) off[l + 1] = off[l] + nummat[l];
  for (int k = 0; k < num; k++) {
    if (prx_chkidx(je, subi[k], t->numcon, "constraint")) goto done;
    if (ptrb[k] < 0 || ptre[k] < ptrb[k] || ptre[k] > nsubj) {
      prx_error(je, RESCODE_ERR_INV_APTRE, "Invalid pointers [%lld,%lld) of row %d.",
                (long long)ptrb[k], (long long)ptre[k], subi[k]);
      goto done;
    }
    for (int64_t l = ptrb[k]; l < ptre[k]; l++)
      if (prx_chkidx(je, subj[l], t->numbarvar, "semidefinite variable")
          || chkwsum(je, t, nummat[l], mat + off[l], w + off[l], t->bardim[subj[l]])) goto done;
  }
  for (int k = 0; k < num; k++) {
    for (int e = t->numbaraij - 1; e >= 0; e--)
      if (t->baraij[e].i == subi[k]) baraij_set(t, subi[k], t->baraij[e].j, 0, NULL, NULL);
    for (int64_t l = ptrb[k]; l < ptre[k]; l++)
      baraij_set(t, subi[k], subj[l], nummat[l], mat + off[l], w + off[l]);
  }
done:
  free(off);
}

/* Block triplets: entries (a, b, k, l, v), a = row (-1 for barc), b = barvar. */
typedef struct {
  int a, b;
  int64_t pos;
} blockkey;

static int blockkey_cmp(const void *x, const void *y)
{
  const blockkey *p = x, *q = y;
  if (p->a != q->a) return p->a < q->a ? -1 : 1;
  if (p->b != q->b) return p->b < q->b ? -1 : 1;
  return p->pos < q->pos ? -1 : p->pos > q->pos;
}

static int chkblock(JNIEnv *je, prx_task *t, int64_t num, const int *subi, const int *subj,
                    const int *subk, const int *subl, const double *val)
{
  if (num < 0) return prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "num must not be negative.");
  for (int64_t e = 0; e < num; e++) {
    if ((subi && prx_chkidx(je, subi[e], t->numcon, "constraint"))
        || prx_chkidx(je, subj[e], t->numbarvar, "semidefinite variable")) return 1;
    int dim = t->bardim[subj[e]];
    if (prx_chkidx(je, subk[e], dim, "row of a block") || prx_chkidx(je, subl[e], dim, "column of a block"))
      return 1;
    if (subk[e] < subl[e])
      return prx_error(je, RESCODE_ERR_UPPER_TRIANGLE, "Block entry (%d,%d) is not in the lower triangle.",
                       subk[e], subl[e]);
    if (!isfinite(val[e])) return prx_error(je, RESCODE_ERR_NAN_IN_DOUBLE_DATA, "A block entry is not finite.");
  }
  return 0;
}

/* Groups the triplets by (row, barvar) and stores each group as one new matrix with weight 1. */
static void putblocks(prx_task *t, int64_t num, const int *subi, const int *subj, const int *subk,
                      const int *subl, const double *val)
{
  blockkey *key = malloc(sizeof(blockkey) * (num + 1));
  int64_t *pick = malloc(sizeof(int64_t) * (num + 1));
  for (int64_t e = 0; e < num; e++) {
    key[e].a = subi ? subi[e] : -1;
    key[e].b = subj[e];
    key[e].pos = e;
  }
  qsort(key, num, sizeof(blockkey), blockkey_cmp);
  for (int64_t s = 0, e; s < num; s = e) {
    for (e = s; e < num && key[e].a == key[s].a && key[e].b == key[s].b; e++) pick[e - s] = key[e].pos;
    double one = 1.0;
    int64_t m = symmat_append(t, t->bardim[key[s].b], e - s, subk, subl, val, pick);
    if (subi) baraij_set(t, key[s].a, key[s].b, 1, &m, &one);
    else wsum_set(&t->barc[key[s].b], 1, &m, &one);
  }
  free(key);
  free(pick);
}

/* Expands a weighted sum of barvar j (row i) into triplets from position n; the new count. */
static int64_t getblocks(prx_task *t, const prx_wsum *ws, int i, int j, int64_t n, int *subi, int *subj,
                         int *subk, int *subl, double *val)
{
  for (int64_t s = 0; s < ws->num; s++) {
    prx_symmat *m = &t->symmats[ws->sub[s]];
    for (int64_t e = 0; e < m->nz; e++, n++) {
      if (subi) subi[n] = i;
      subj[n] = j;
      subk[n] = m->subi[e];
      subl[n] = m->subj[e];
      val[n] = ws->w[s] * m->val[e];
    }
  }
  return n;
}

static int64_t wsum_nz(prx_task *t, const prx_wsum *ws)
{
  int64_t n = 0;
  for (int64_t s = 0; s < ws->num; s++) n += t->symmats[ws->sub[s]].nz;
  return n;
}

static int64_t numbarablocks(prx_task *t)
{
  int64_t n = 0;
  for (int k = 0; k < t->numbaraij; k++) n += wsum_nz(t, &t->baraij[k].sum);
  return n;
}

static int64_t numbarcblocks(prx_task *t)
{
  int64_t n = 0;
  for (int j = 0; j < t->numbarvar; j++) n += wsum_nz(t, &t->barc[j]);
  return n;
}

static int chkmaxnum(JNIEnv *je, int64_t maxnum, int64_t n)
{
  if (maxnum >= n) return 0;
  return prx_error(je, RESCODE_ERR_TOO_SMALL_MAX_NUM_NZ, "maxnum %lld is below the %lld entries.",
                   (long long)maxnum, (long long)n);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putbarcblocktriplet(JNIEnv *je, jobject self, jlong h, jlong num,
                                                                 jobject jsubj, jobject jsubk, jobject jsubl,
                                                                 jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subj = prx_buf(je, jsubj), *subk = prx_buf(je, jsubk), *subl = prx_buf(je, jsubl);
  const double *val = prx_buf(je, jval);
  if (chkblock(je, t, num, NULL, subj, subk, subl, val)) return;
  putblocks(t, num, NULL, subj, subk, subl, val);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putbarablocktriplet(JNIEnv *je, jobject self, jlong h, jlong num,
                                                                 jobject jsubi, jobject jsubj, jobject jsubk,
                                                                 jobject jsubl, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const int *subk = prx_buf(je, jsubk), *subl = prx_buf(je, jsubl);
  const double *val = prx_buf(je, jval);
  if (chkblock(je, t, num, subi, subj, subk, subl, val)) return;
  putblocks(t, num, subi, subj, subk, subl, val);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarablocktriplet(JNIEnv *je, jobject self, jlong h, jlong maxnum,
                                                                 jobject jnum, jobject jsubi, jobject jsubj,
                                                                 jobject jsubk, jobject jsubl, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj), *subk = prx_buf(je, jsubk), *subl = prx_buf(je, jsubl);
  double *val = prx_buf(je, jval);
  int64_t n = 0;
  if (chkmaxnum(je, maxnum, numbarablocks(t))) return;
  for (int k = 0; k < t->numbaraij; k++)
    n = getblocks(t, &t->baraij[k].sum, t->baraij[k].i, t->baraij[k].j, n, subi, subj, subk, subl, val);
  prx_out_long(je, jnum, n);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarcblocktriplet(JNIEnv *je, jobject self, jlong h, jlong maxnum,
                                                                 jobject jnum, jobject jsubj, jobject jsubk,
                                                                 jobject jsubl, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  int *subj = prx_buf(je, jsubj), *subk = prx_buf(je, jsubk), *subl = prx_buf(je, jsubl);
  double *val = prx_buf(je, jval);
  int64_t n = 0;
  if (chkmaxnum(je, maxnum, numbarcblocks(t))) return;
  for (int j = 0; j < t->numbarvar; j++)
    n = getblocks(t, &t->barc[j], -1, j, n, NULL, subj, subk, subl, val);
  prx_out_long(je, jnum, n);
}

static int chkbaraidx(JNIEnv *je, prx_task *t, int64_t idx)
{
  return prx_chkidx(je, idx, t->numbaraij, "element of barA");
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbaraidx(JNIEnv *je, jobject self, jlong h, jlong idx, jlong maxnum,
                                                        jobject ji, jobject jj, jobject jnum, jobject jsub,
                                                        jobject jw)
{
  (void)self;
  prx_task *t = TASK(h);
  if (chkbaraidx(je, t, idx)) return;
  prx_baraij *e = &t->baraij[idx];
  if (chkmaxnum(je, maxnum, e->sum.num)) return;
  prx_out_int(je, ji, e->i);
  prx_out_int(je, jj, e->j);
  prx_out_long(je, jnum, e->sum.num);
  int64_t *sub = prx_buf(je, jsub);
  double *w = prx_buf(je, jw);
  if (sub) memcpy(sub, e->sum.sub, sizeof(int64_t) * e->sum.num);
  if (w) memcpy(w, e->sum.w, sizeof(double) * e->sum.num);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbaraidxij(JNIEnv *je, jobject self, jlong h, jlong idx,
                                                          jobject ji, jobject jj)
{
  (void)self;
  prx_task *t = TASK(h);
  if (chkbaraidx(je, t, idx)) return;
  prx_out_int(je, ji, t->baraij[idx].i);
  prx_out_int(je, jj, t->baraij[idx].j);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbaraidxinfo(JNIEnv *je, jobject self, jlong h, jlong idx, jobject jnum)
{
  (void)self;
  prx_task *t = TASK(h);
  if (chkbaraidx(je, t, idx)) return;
  prx_out_long(je, jnum, t->baraij[idx].sum.num);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarasparsity(JNIEnv *je, jobject self, jlong h, jlong maxnumnz,
                                                             jobject jnum, jobject jidx)
{
  (void)self;
  prx_task *t = TASK(h);
  int64_t *idx = prx_buf(je, jidx);
  if (chkmaxnum(je, maxnumnz, t->numbaraij)) return;
  for (int k = 0; k < t->numbaraij; k++) idx[k] = k;
  prx_out_long(je, jnum, t->numbaraij);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarcidx(JNIEnv *je, jobject self, jlong h, jlong idx, jlong maxnum,
                                                        jobject jj, jobject jnum, jobject jsub, jobject jw)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, idx, t->numbarvar, "element of barc")) return;
  prx_wsum *ws = &t->barc[idx];
  if (chkmaxnum(je, maxnum, ws->num)) return;
  prx_out_int(je, jj, (int)idx);
  prx_out_long(je, jnum, ws->num);
  int64_t *sub = prx_buf(je, jsub);
  double *w = prx_buf(je, jw);
  if (sub) memcpy(sub, ws->sub, sizeof(int64_t) * ws->num);
  if (w) memcpy(w, ws->w, sizeof(double) * ws->num);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarcidxinfo(JNIEnv *je, jobject self, jlong h, jlong idx, jobject jnum)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, idx, t->numbarvar, "element of barc")) return;
  prx_out_long(je, jnum, t->barc[idx].num);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarcidxj(JNIEnv *je, jobject self, jlong h, jlong idx, jobject jj)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, idx, t->numbarvar, "element of barc")) return;
  prx_out_int(je, jj, (int)idx);
}

static int64_t numbarcnz(prx_task *t)
{
  int64_t n = 0;
  for (int j = 0; j < t->numbarvar; j++) n += t->barc[j].num > 0;
  return n;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarcsparsity(JNIEnv *je, jobject self, jlong h, jlong maxnumnz,
                                                             jobject jnum, jobject jidx)
{
  (void)self;
  prx_task *t = TASK(h);
  int64_t *idx = prx_buf(je, jidx), n = 0;
  if (chkmaxnum(je, maxnumnz, numbarcnz(t))) return;
  for (int j = 0; j < t->numbarvar; j++)
    if (t->barc[j].num > 0) idx[n++] = j;
  prx_out_long(je, jnum, n);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumbarablocktriplets(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_long(je, out, numbarablocks(TASK(h)));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumbaranz(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_long(je, out, TASK(h)->numbaraij);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumbarcblocktriplets(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_long(je, out, numbarcblocks(TASK(h)));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumbarcnz(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_long(je, out, numbarcnz(TASK(h)));
}

/* ---------------------------------------------------------------- quadratic terms */

/* Adds v to entry (i,j), or sets it to v if add is 0; an entry that becomes zero is dropped. */
static void trip_put(prx_trip *q, int i, int j, double v, int add)
{
  int k;
  for (k = 0; k < q->n; k++)
    if (q->subi[k] == i && q->subj[k] == j) break;
  if (k < q->n) {
    q->val[k] = add ? q->val[k] + v : v;
    if (q->val[k] != 0.0) return;
    q->n--;
    memmove(q->subi + k, q->subi + k + 1, sizeof(int) * (q->n - k));
    memmove(q->subj + k, q->subj + k + 1, sizeof(int) * (q->n - k));
    memmove(q->val + k, q->val + k + 1, sizeof(double) * (q->n - k));
    return;
  }
  if (v == 0.0) return;
  if (q->n + 1 > q->cap) {
    q->cap = q->cap ? 2 * q->cap : 8;
    q->subi = prx_realloc(q->subi, sizeof(int) * q->cap);
    q->subj = prx_realloc(q->subj, sizeof(int) * q->cap);
    q->val = prx_realloc(q->val, sizeof(double) * q->cap);
  }
  q->subi[q->n] = i;
  q->subj[q->n] = j;
  q->val[q->n] = v;
  q->n++;
}

static double trip_get(const prx_trip *q, int i, int j)
{
  for (int k = 0; k < q->n; k++)
    if (q->subi[k] == i && q->subj[k] == j) return q->val[k];
  return 0.0;
}

/* Lower-triangular terms over the variables; obj selects the objective's rescodes. */
static int chkq(JNIEnv *je, prx_task *t, int64_t n, const int *subi, const int *subj, const double *val, int obj)
{
  for (int64_t k = 0; k < n; k++) {
    if (subi[k] < 0 || subi[k] >= t->numvar)
      return prx_error(je, obj ? RESCODE_ERR_INV_QOBJ_SUBI : RESCODE_ERR_INV_QCON_SUBI,
                       "Row index %d of a quadratic term is out of range [0,%d).", subi[k], t->numvar);
    if (subj[k] < 0 || subj[k] >= t->numvar)
      return prx_error(je, obj ? RESCODE_ERR_INV_QOBJ_SUBJ : RESCODE_ERR_INV_QCON_SUBJ,
                       "Column index %d of a quadratic term is out of range [0,%d).", subj[k], t->numvar);
    if (subi[k] < subj[k])
      return prx_error(je, obj ? RESCODE_ERR_QOBJ_UPPER_TRIANGLE : RESCODE_ERR_QCON_UPPER_TRIANGLE,
                       "Quadratic term (%d,%d) is not in the lower triangle.", subi[k], subj[k]);
    if (!isfinite(val[k]))
      return prx_error(je, obj ? RESCODE_ERR_INV_QOBJ_VAL : RESCODE_ERR_INV_QCON_VAL,
                       "Quadratic term (%d,%d) is not finite.", subi[k], subj[k]);
  }
  return 0;
}

/* Copies q out; maxnum bounds what may be written. */
static void trip_out(JNIEnv *je, const prx_trip *q, int64_t maxnum, jobject jnum, jobject jsubi,
                     jobject jsubj, jobject jval)
{
  int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  double *val = prx_buf(je, jval);
  if (chkmaxnum(je, maxnum, q->n)) return;
  if (subi) memcpy(subi, q->subi, sizeof(int) * q->n);
  if (subj) memcpy(subj, q->subj, sizeof(int) * q->n);
  if (val) memcpy(val, q->val, sizeof(double) * q->n);
  prx_out_long(je, jnum, q->n);
}

/* Replaces the whole quadratic term of the objective (duplicates add up). */
JNIEXPORT void JNICALL Java_privelix_Task_p_1putqobj(JNIEnv *je, jobject self, jlong h, jint n, jobject jsubi,
                                                     jobject jsubj, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const double *val = prx_buf(je, jval);
  if (chkq(je, t, n, subi, subj, val, 1)) return;
  t->qobj.n = 0;
  for (int k = 0; k < n; k++) trip_put(&t->qobj, subi[k], subj[k], val[k], 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putqobjij(JNIEnv *je, jobject self, jlong h, jint i, jint j, jdouble v)
{
  (void)self;
  prx_task *t = TASK(h);
  if (chkq(je, t, 1, &i, &j, &v, 1)) return;
  trip_put(&t->qobj, i, j, v, 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getqobjij(JNIEnv *je, jobject self, jlong h, jint i, jint j, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, i, t->numvar, "variable") || prx_chkidx(je, j, t->numvar, "variable")) return;
  prx_out_double(je, out, i >= j ? trip_get(&t->qobj, i, j) : trip_get(&t->qobj, j, i));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getqobj64(JNIEnv *je, jobject self, jlong h, jlong nzk, jint maxnum,
                                                       jobject jnum, jobject jsubi, jobject jsubj, jobject jval)
{
  (void)self; (void)nzk;
  trip_out(je, &TASK(h)->qobj, maxnum, jnum, jsubi, jsubj, jval);
}

/* Term k belongs to constraint subk[k]; each constraint named gets the terms given in place of
   its old ones. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1putqcon(JNIEnv *je, jobject self, jlong h, jint n, jobject jsubk,
                                                     jobject jsubi, jobject jsubj, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subk = prx_buf(je, jsubk), *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const double *val = prx_buf(je, jval);
  if (chkcap(je, jsubk, n, "qcsubk")) return;
  for (int k = 0; k < n; k++)
    if (subk[k] < 0 || subk[k] >= t->numcon) {
      prx_error(je, RESCODE_ERR_INV_QCON_SUBK, "Constraint index %d is out of range [0,%d).", subk[k], t->numcon);
      return;
    }
  if (chkq(je, t, n, subi, subj, val, 0)) return;
  for (int k = 0; k < n; k++) t->qcon[subk[k]].n = 0;
  for (int k = 0; k < n; k++) trip_put(&t->qcon[subk[k]], subi[k], subj[k], val[k], 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putqconk(JNIEnv *je, jobject self, jlong h, jint k, jint n,
                                                      jobject jsubi, jobject jsubj, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const double *val = prx_buf(je, jval);
  if (prx_chkidx(je, k, t->numcon, "constraint") || chkq(je, t, n, subi, subj, val, 0)) return;
  t->qcon[k].n = 0;
  for (int e = 0; e < n; e++) trip_put(&t->qcon[k], subi[e], subj[e], val[e], 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getqconk64(JNIEnv *je, jobject self, jlong h, jint k, jlong numnz,
                                                        jint maxnum, jobject jnum, jobject jsubi, jobject jsubj,
                                                        jobject jval)
{
  (void)self; (void)numnz;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, k, t->numcon, "constraint")) return;
  trip_out(je, &t->qcon[k], maxnum, jnum, jsubi, jsubj, jval);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumqobjnz64(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  prx_out_long(je, out, TASK(h)->qobj.n);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumqconknz64(JNIEnv *je, jobject self, jlong h, jint k, jobject out)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, k, t->numcon, "constraint")) return;
  prx_out_long(je, out, t->qcon[k].n);
}
