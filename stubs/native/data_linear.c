/*
 * Stand-in for the native optimizer library (see standin.h): the linear data of a task. Bounds,
 * the A matrix (single entries, rows, columns, lists, slices, triplets, counts and truncation
 * tolerance), c and its constant, objective sense and name, task name, variable types, removals,
 * the max sizes, resizetask and inputdata. What is put is what the matching get returns.
 */
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include "standin.h"
#include "privelix_Task.h"

#define JT(name) JNIEXPORT void JNICALL Java_privelix_Task_p_1##name

/* Capacity of a direct buffer in elements, 0 for a null buffer. */
static int64_t bufcap(JNIEnv *je, jobject b)
{
  return b == NULL ? 0 : (*je)->GetDirectBufferCapacity(je, b);
}

/* A given buffer must hold need entries. */
static int len_chk(JNIEnv *je, jobject buf, int64_t need, const char *what)
{
  if (buf == NULL || bufcap(je, buf) >= need) return 0;
  return prx_error(je, RESCODE_ERR_API_ARRAY_TOO_SMALL, "%s holds %lld entries, %lld are needed.",
                   what, (long long)bufcap(je, buf), (long long)need);
}

static int64_t ptr_at(const void *p, int is64, int64_t k)
{
  return is64 ? ((const int64_t *)p)[k] : ((const int *)p)[k];
}

/* ---------------------------------------------------------------- bounds */

/* The bounds of either the variables or the constraints. */
typedef struct {
  int *bk;
  double *bl, *bu;
  int n, con;
  const char *what;
} bnds;

static bnds var_bnds(prx_task *t)
{
  bnds b = { t->bkx, t->blx, t->bux, t->numvar, 0, "variable" };
  return b;
}

static bnds con_bnds(prx_task *t)
{
  bnds b = { t->bkc, t->blc, t->buc, t->numcon, 1, "constraint" };
  return b;
}

/* A bound follows its key: fr has both sides infinite, lo an infinite upper side, up an infinite
   lower side, fx both sides at the lower value, ra both as given. */
static void bound_set(bnds b, int i, int bk, double bl, double bu)
{
  switch (bk) {
  case BOUNDKEY_FR: bl = -PRX_INF; bu = PRX_INF; break;
  case BOUNDKEY_LO: bu = PRX_INF; break;
  case BOUNDKEY_UP: bl = -PRX_INF; break;
  case BOUNDKEY_FX: bu = bl; break;
  default: break;
  }
  b.bk[i] = bk;
  b.bl[i] = bl;
  b.bu[i] = bu;
}

static int bound_chk(JNIEnv *je, bnds b, int bk, double bl, double bu)
{
  if (bk < 0 || bk >= BOUNDKEY_COUNT)
    return prx_error(je, b.con ? RESCODE_ERR_INV_BKC : RESCODE_ERR_INV_BKX,
                     "Invalid bound key %d for a %s.", bk, b.what);
  if (bk != BOUNDKEY_FR && bk != BOUNDKEY_UP && isnan(bl))
    return prx_error(je, RESCODE_ERR_LOWER_BOUND_IS_A_NAN, "The lower bound of a %s is NaN.", b.what);
  if ((bk == BOUNDKEY_UP || bk == BOUNDKEY_RA) && isnan(bu))
    return prx_error(je, RESCODE_ERR_UPPER_BOUND_IS_A_NAN, "The upper bound of a %s is NaN.", b.what);
  return 0;
}

/* Puts num bounds: item k is sub[k], or first+k without sub; key and values come from the arrays,
   or are bk1, bl1, bu1 for all without them. Everything is checked before anything changes. */
static void bounds_put(JNIEnv *je, bnds b, int num, const int *sub, int first,
                       const int *bk, const double *bl, const double *bu,
                       int bk1, double bl1, double bu1)
{
  if (num < 0) { prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "num must not be negative."); return; }
  for (int k = 0; k < num; k++) {
    if (sub && prx_chkidx(je, sub[k], b.n, b.what)) return;
    if (bk ? bound_chk(je, b, bk[k], bl[k], bu[k]) : bound_chk(je, b, bk1, bl1, bu1)) return;
  }
  for (int k = 0; k < num; k++) {
    int i = sub ? sub[k] : first + k;
    if (bk) bound_set(b, i, bk[k], bl[k], bu[k]);
    else bound_set(b, i, bk1, bl1, bu1);
  }
}

/* Reads bounds of items first..last; each output may be null. */
static void bounds_get(JNIEnv *je, bnds b, int first, int last, jobject jbk, jobject jbl, jobject jbu)
{
  if (prx_chkslice(je, first, last, b.n, b.what)) return;
  int *bk = prx_buf(je, jbk);
  double *bl = prx_buf(je, jbl), *bu = prx_buf(je, jbu);
  for (int i = first; i < last; i++) {
    if (bk) bk[i - first] = b.bk[i];
    if (bl) bl[i - first] = b.bl[i];
    if (bu) bu[i - first] = b.bu[i];
  }
}

/* Changes one side of a bound: finite sets it to value, otherwise it becomes infinite. The key
   then follows which sides are finite (both finite and equal gives fx). */
static void bound_chg(JNIEnv *je, bnds b, int i, int lower, int finite, double value)
{
  if (prx_chkidx(je, i, b.n, b.what)) return;
  if (finite && isnan(value)) {
    prx_error(je, lower ? RESCODE_ERR_LOWER_BOUND_IS_A_NAN : RESCODE_ERR_UPPER_BOUND_IS_A_NAN,
              "The new bound of a %s is NaN.", b.what);
    return;
  }
  int bk = b.bk[i];
  int lf = bk == BOUNDKEY_LO || bk == BOUNDKEY_FX || bk == BOUNDKEY_RA;
  int uf = bk == BOUNDKEY_UP || bk == BOUNDKEY_FX || bk == BOUNDKEY_RA;
  double bl = b.bl[i], bu = b.bu[i];
  if (lower) { lf = finite != 0; bl = finite ? value : -PRX_INF; }
  else { uf = finite != 0; bu = finite ? value : PRX_INF; }
  if (lf && uf) bk = bl == bu ? BOUNDKEY_FX : BOUNDKEY_RA;
  else bk = lf ? BOUNDKEY_LO : uf ? BOUNDKEY_UP : BOUNDKEY_FR;
  bound_set(b, i, bk, bl, bu);
}

JT(putvarbound)(JNIEnv *je, jobject self, jlong h, jint j, jint bk, jdouble bl, jdouble bu)
{
  bnds b = var_bnds(TASK(h));
  if (prx_chkidx(je, j, b.n, b.what)) return;
  bounds_put(je, b, 1, NULL, j, NULL, NULL, NULL, bk, bl, bu);
}

JT(putconbound)(JNIEnv *je, jobject self, jlong h, jint i, jint bk, jdouble bl, jdouble bu)
{
  bnds b = con_bnds(TASK(h));
  if (prx_chkidx(je, i, b.n, b.what)) return;
  bounds_put(je, b, 1, NULL, i, NULL, NULL, NULL, bk, bl, bu);
}

JT(putvarboundlist)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject bk,
                    jobject bl, jobject bu)
{
  bounds_put(je, var_bnds(TASK(h)), num, prx_buf(je, sub), 0, prx_buf(je, bk), prx_buf(je, bl),
             prx_buf(je, bu), 0, 0, 0);
}

JT(putconboundlist)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject bk,
                    jobject bl, jobject bu)
{
  bounds_put(je, con_bnds(TASK(h)), num, prx_buf(je, sub), 0, prx_buf(je, bk), prx_buf(je, bl),
             prx_buf(je, bu), 0, 0, 0);
}

JT(putvarboundlistconst)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jint bk,
                         jdouble bl, jdouble bu)
{
  bounds_put(je, var_bnds(TASK(h)), num, prx_buf(je, sub), 0, NULL, NULL, NULL, bk, bl, bu);
}

JT(putconboundlistconst)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jint bk,
                         jdouble bl, jdouble bu)
{
  bounds_put(je, con_bnds(TASK(h)), num, prx_buf(je, sub), 0, NULL, NULL, NULL, bk, bl, bu);
}

JT(putvarboundslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject bk,
                     jobject bl, jobject bu)
{
  bnds b = var_bnds(TASK(h));
  if (prx_chkslice(je, first, last, b.n, b.what)) return;
  bounds_put(je, b, last - first, NULL, first, prx_buf(je, bk), prx_buf(je, bl), prx_buf(je, bu),
             0, 0, 0);
}

JT(putconboundslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject bk,
                     jobject bl, jobject bu)
{
  bnds b = con_bnds(TASK(h));
  if (prx_chkslice(je, first, last, b.n, b.what)) return;
  bounds_put(je, b, last - first, NULL, first, prx_buf(je, bk), prx_buf(je, bl), prx_buf(je, bu),
             0, 0, 0);
}

JT(putvarboundsliceconst)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jint bk,
                          jdouble bl, jdouble bu)
{
  bnds b = var_bnds(TASK(h));
  if (prx_chkslice(je, first, last, b.n, b.what)) return;
  bounds_put(je, b, last - first, NULL, first, NULL, NULL, NULL, bk, bl, bu);
}

JT(putconboundsliceconst)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jint bk,
                          jdouble bl, jdouble bu)
{
  bnds b = con_bnds(TASK(h));
  if (prx_chkslice(je, first, last, b.n, b.what)) return;
  bounds_put(je, b, last - first, NULL, first, NULL, NULL, NULL, bk, bl, bu);
}

JT(chgvarbound)(JNIEnv *je, jobject self, jlong h, jint j, jint lower, jint finite, jdouble value)
{
  bound_chg(je, var_bnds(TASK(h)), j, lower, finite, value);
}

JT(chgconbound)(JNIEnv *je, jobject self, jlong h, jint i, jint lower, jint finite, jdouble value)
{
  bound_chg(je, con_bnds(TASK(h)), i, lower, finite, value);
}

JT(getvarbound)(JNIEnv *je, jobject self, jlong h, jint j, jobject bk, jobject bl, jobject bu)
{
  bnds b = var_bnds(TASK(h));
  if (prx_chkidx(je, j, b.n, b.what)) return;
  bounds_get(je, b, j, j + 1, bk, bl, bu);
}

JT(getconbound)(JNIEnv *je, jobject self, jlong h, jint i, jobject bk, jobject bl, jobject bu)
{
  bnds b = con_bnds(TASK(h));
  if (prx_chkidx(je, i, b.n, b.what)) return;
  bounds_get(je, b, i, i + 1, bk, bl, bu);
}

JT(getvarboundslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject bk,
                     jobject bl, jobject bu)
{
  bounds_get(je, var_bnds(TASK(h)), first, last, bk, bl, bu);
}

JT(getconboundslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject bk,
                     jobject bl, jobject bu)
{
  bounds_get(je, con_bnds(TASK(h)), first, last, bk, bl, bu);
}

/* ---------------------------------------------------------------- removals */

static char *keep_from_subset(JNIEnv *je, int n, jint num, jobject jsub, const char *what)
{
  const int *sub = prx_buf(je, jsub);
  char *keep = malloc(n + 1);
  memset(keep, 1, n + 1);
  for (int k = 0; k < num; k++) {
    if (prx_chkidx(je, sub[k], n, what)) { free(keep); return NULL; }
    keep[sub[k]] = 0;
  }
  return keep;
}

JT(removevars)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub)
{
  prx_task *t = TASK(h);
  char *keep = keep_from_subset(je, t->numvar, num, sub, "variable");
  if (!keep) return;
  prx_task_removevars(t, keep);
  free(keep);
}

JT(removecons)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub)
{
  prx_task *t = TASK(h);
  char *keep = keep_from_subset(je, t->numcon, num, sub, "constraint");
  if (!keep) return;
  prx_task_removecons(t, keep);
  free(keep);
}

/* ---------------------------------------------------------------- A */

/* Position of row i in column j, or -1 (columns are kept sorted by row). */
static int col_find(prx_task *t, int j, int i)
{
  int lo = 0, hi = t->acolnz[j] - 1;
  while (lo <= hi) {
    int m = (lo + hi) / 2, r = t->acolsub[j][m];
    if (r == i) return m;
    if (r < i) lo = m + 1; else hi = m - 1;
  }
  return -1;
}

static int64_t numanz(prx_task *t)
{
  int64_t n = 0;
  for (int j = 0; j < t->numvar; j++) n += t->acolnz[j];
  return n;
}

/* Checks num segments of a sparse list (rows or columns of A): segment k holds the entries
   asub[ptrb[k]..ptre[k]) with values aval[...], whose indexes must lie in [0,nidx), appear once
   per segment and have non-NaN values. Items are sub[k] or first+k, in [0,nitem). */
static int segs_chk(JNIEnv *je, int num, const int *sub, int nitem, const char *itemwhat,
                    const void *ptrb, const void *ptre, int is64,
                    jobject jasub, const int *asub, jobject javal, const double *aval,
                    int nidx, const char *idxwhat)
{
  int64_t len = bufcap(je, jasub) < bufcap(je, javal) ? bufcap(je, jasub) : bufcap(je, javal);
  if (num < 0) return prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "num must not be negative.");
  int *stamp = malloc(sizeof(int) * (nidx + 1));
  for (int l = 0; l < nidx; l++) stamp[l] = -1;
  for (int k = 0; k < num; k++) {
    if (sub && prx_chkidx(je, sub[k], nitem, itemwhat)) goto fail;
    int64_t b = ptr_at(ptrb, is64, k), e = ptr_at(ptre, is64, k);
    if (b < 0 || e < b || e > len) {
      prx_error(je, RESCODE_ERR_INV_APTRE, "Entries [%lld,%lld) of item %d are not within the %lld given.",
                (long long)b, (long long)e, k, (long long)len);
      goto fail;
    }
    for (int64_t l = b; l < e; l++) {
      if (prx_chkidx(je, asub[l], nidx, idxwhat)) goto fail;
      if (stamp[asub[l]] == k) {
        prx_error(je, RESCODE_ERR_DUPLICATE_AIJ, "Index %d appears twice in item %d.", asub[l], k);
        goto fail;
      }
      stamp[asub[l]] = k;
      if (isnan(aval[l])) {
        prx_error(je, RESCODE_ERR_INVALID_AIJ, "A coefficient of item %d is NaN.", k);
        goto fail;
      }
    }
  }
  free(stamp);
  return 0;
fail:
  free(stamp);
  return 1;
}

/* Replaces rows (byrow) or columns of A by the segments; when an item is given twice, its last
   segment counts. */
static void segs_put(prx_task *t, int byrow, int num, const int *sub, int first,
                     const void *ptrb, const void *ptre, int is64, const int *asub,
                     const double *aval)
{
  int n = byrow ? t->numcon : t->numvar;
  int *last = malloc(sizeof(int) * (n + 1));
  for (int i = 0; i < n; i++) last[i] = -1;
  for (int k = 0; k < num; k++) last[sub ? sub[k] : first + k] = k;
  if (byrow) {
    for (int j = 0; j < t->numvar; j++) {
      int m = 0;
      for (int p = 0; p < t->acolnz[j]; p++) {
        if (last[t->acolsub[j][p]] >= 0) continue;
        t->acolsub[j][m] = t->acolsub[j][p];
        t->acolval[j][m] = t->acolval[j][p];
        m++;
      }
      t->acolnz[j] = m;
    }
  } else {
    for (int j = 0; j < n; j++) if (last[j] >= 0) prx_task_clearcol(t, j);
  }
  for (int k = 0; k < num; k++) {
    int it = sub ? sub[k] : first + k;
    if (last[it] != k) continue;
    for (int64_t l = ptr_at(ptrb, is64, k); l < ptr_at(ptre, is64, k); l++) {
      if (byrow) prx_task_putaij(t, it, asub[l], aval[l]);
      else prx_task_putaij(t, asub[l], it, aval[l]);
    }
  }
  free(last);
}

/* The row and column puts: a list (sub given) or a slice first..last. */
static void segs_jni(JNIEnv *je, prx_task *t, int byrow, int num, jobject jsub, int first,
                     jobject jptrb, jobject jptre, int is64, jobject jasub, jobject javal)
{
  const int *sub = prx_buf(je, jsub), *asub = prx_buf(je, jasub);
  const void *ptrb = prx_buf(je, jptrb), *ptre = prx_buf(je, jptre);
  const double *aval = prx_buf(je, javal);
  int nitem = byrow ? t->numcon : t->numvar, nidx = byrow ? t->numvar : t->numcon;
  const char *itemwhat = byrow ? "constraint" : "variable", *idxwhat = byrow ? "variable" : "constraint";
  if (len_chk(je, jptrb, num, "ptrb") || len_chk(je, jptre, num, "ptre")
      || segs_chk(je, num, sub, nitem, itemwhat, ptrb, ptre, is64, jasub, asub, javal, aval, nidx, idxwhat))
    return;
  segs_put(t, byrow, num, sub, first, ptrb, ptre, is64, asub, aval);
}

static void slice_jni(JNIEnv *je, prx_task *t, int byrow, int first, int last,
                      jobject ptrb, jobject ptre, int is64, jobject asub, jobject aval)
{
  if (prx_chkslice(je, first, last, byrow ? t->numcon : t->numvar, byrow ? "constraint" : "variable"))
    return;
  segs_jni(je, t, byrow, last - first, NULL, first, ptrb, ptre, is64, asub, aval);
}

/* One row or column with nz entries. */
static void one_jni(JNIEnv *je, prx_task *t, int byrow, int i, int nz, jobject sub, jobject val)
{
  if (prx_chkidx(je, i, byrow ? t->numcon : t->numvar, byrow ? "constraint" : "variable")) return;
  int ptrb = 0, ptre = nz;
  const int *asub = prx_buf(je, sub);
  const double *aval = prx_buf(je, val);
  int nidx = byrow ? t->numvar : t->numcon;
  if (segs_chk(je, 1, NULL, 0, NULL, &ptrb, &ptre, 0, sub, asub, val, aval, nidx,
               byrow ? "variable" : "constraint"))
    return;
  segs_put(t, byrow, 1, NULL, i, &ptrb, &ptre, 0, asub, aval);
}

JT(putarow)(JNIEnv *je, jobject self, jlong h, jint i, jint nzi, jobject sub, jobject val)
{
  one_jni(je, TASK(h), 1, i, nzi, sub, val);
}

JT(putacol)(JNIEnv *je, jobject self, jlong h, jint j, jint nzj, jobject sub, jobject val)
{
  one_jni(je, TASK(h), 0, j, nzj, sub, val);
}

JT(putarowlist)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject ptrb,
                jobject ptre, jobject asub, jobject aval)
{
  segs_jni(je, TASK(h), 1, num, sub, 0, ptrb, ptre, 0, asub, aval);
}

JT(putarowlist64)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject ptrb,
                  jobject ptre, jobject asub, jobject aval)
{
  segs_jni(je, TASK(h), 1, num, sub, 0, ptrb, ptre, 1, asub, aval);
}

JT(putacollist)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject ptrb,
                jobject ptre, jobject asub, jobject aval)
{
  segs_jni(je, TASK(h), 0, num, sub, 0, ptrb, ptre, 0, asub, aval);
}

JT(putarowslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject ptrb,
                 jobject ptre, jobject asub, jobject aval)
{
  slice_jni(je, TASK(h), 1, first, last, ptrb, ptre, 0, asub, aval);
}

JT(putarowslice64)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject ptrb,
                   jobject ptre, jobject asub, jobject aval)
{
  slice_jni(je, TASK(h), 1, first, last, ptrb, ptre, 1, asub, aval);
}

JT(putacolslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject ptrb,
                 jobject ptre, jobject asub, jobject aval)
{
  slice_jni(je, TASK(h), 0, first, last, ptrb, ptre, 0, asub, aval);
}

JT(putacolslice64)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject ptrb,
                   jobject ptre, jobject asub, jobject aval)
{
  slice_jni(je, TASK(h), 0, first, last, ptrb, ptre, 1, asub, aval);
}

JT(putaij)(JNIEnv *je, jobject self, jlong h, jint i, jint j, jdouble v)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, i, t->numcon, "constraint") || prx_chkidx(je, j, t->numvar, "variable")) return;
  if (isnan(v)) { prx_error(je, RESCODE_ERR_INVALID_AIJ, "a_ij is NaN."); return; }
  prx_task_putaij(t, i, j, v);
}

JT(putaijlist64)(JNIEnv *je, jobject self, jlong h, jlong num, jobject jsubi, jobject jsubj,
                 jobject jval)
{
  prx_task *t = TASK(h);
  const int *subi = prx_buf(je, jsubi), *subj = prx_buf(je, jsubj);
  const double *val = prx_buf(je, jval);
  for (int64_t k = 0; k < num; k++) {
    if (prx_chkidx(je, subi[k], t->numcon, "constraint") || prx_chkidx(je, subj[k], t->numvar, "variable"))
      return;
    if (isnan(val[k])) { prx_error(je, RESCODE_ERR_INVALID_AIJ, "Entry %lld is NaN.", (long long)k); return; }
  }
  for (int64_t k = 0; k < num; k++) prx_task_putaij(t, subi[k], subj[k], val[k]);
}

JT(getaij)(JNIEnv *je, jobject self, jlong h, jint i, jint j, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, i, t->numcon, "constraint") || prx_chkidx(je, j, t->numvar, "variable")) return;
  *(double *)prx_buf(je, out) = prx_task_getaij(t, i, j);
}

JT(getacolnumnz)(JNIEnv *je, jobject self, jlong h, jint j, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numvar, "variable")) return;
  *(int *)prx_buf(je, out) = t->acolnz[j];
}

static int row_nz(prx_task *t, int i)
{
  int n = 0;
  for (int j = 0; j < t->numvar; j++) n += col_find(t, j, i) >= 0;
  return n;
}

JT(getarownumnz)(JNIEnv *je, jobject self, jlong h, jint i, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, i, t->numcon, "constraint")) return;
  *(int *)prx_buf(je, out) = row_nz(t, i);
}

/* Non-zeros in rows firsti..lasti and columns firstj..lastj. */
static int64_t piece_nz(prx_task *t, int firsti, int lasti, int firstj, int lastj)
{
  int64_t n = 0;
  for (int j = firstj; j < lastj; j++)
    for (int p = 0; p < t->acolnz[j]; p++) {
      int i = t->acolsub[j][p];
      n += i >= firsti && i < lasti;
    }
  return n;
}

JT(getacolslicenumnz64)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkslice(je, first, last, t->numvar, "variable")) return;
  *(int64_t *)prx_buf(je, out) = piece_nz(t, 0, t->numcon, first, last);
}

JT(getarowslicenumnz64)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkslice(je, first, last, t->numcon, "constraint")) return;
  *(int64_t *)prx_buf(je, out) = piece_nz(t, first, last, 0, t->numvar);
}

JT(getapiecenumnz)(JNIEnv *je, jobject self, jlong h, jint firsti, jint lasti, jint firstj,
                   jint lastj, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkslice(je, firsti, lasti, t->numcon, "constraint")
      || prx_chkslice(je, firstj, lastj, t->numvar, "variable"))
    return;
  *(int *)prx_buf(je, out) = (int)piece_nz(t, firsti, lasti, firstj, lastj);
}

JT(getnumanz)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int *)prx_buf(je, out) = (int)numanz(TASK(h));
}

JT(getnumanz64)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int64_t *)prx_buf(je, out) = numanz(TASK(h));
}

/* Entries of rows (byrow) or columns first..last, ordered by item and then by index: the start
   and end of each item into ptrb/ptre (64-bit), the other index into sub, the item into item,
   values into val. Any output may be null. Returns 1 after an error. */
static int slice_get(JNIEnv *je, prx_task *t, int byrow, int first, int last, jobject jptrb,
                     jobject jptre, jobject jitem, jobject jsub, jobject jval)
{
  if (prx_chkslice(je, first, last, byrow ? t->numcon : t->numvar, byrow ? "constraint" : "variable"))
    return 1;
  int n = last - first;
  int64_t nz = byrow ? piece_nz(t, first, last, 0, t->numvar) : piece_nz(t, 0, t->numcon, first, last);
  if (len_chk(je, jptrb, n, "ptrb") || len_chk(je, jptre, n, "ptre") || len_chk(je, jitem, nz, "subi")
      || len_chk(je, jsub, nz, "sub") || len_chk(je, jval, nz, "val"))
    return 1;
  int64_t *ptrb = prx_buf(je, jptrb), *ptre = prx_buf(je, jptre);
  int *item = prx_buf(je, jitem), *sub = prx_buf(je, jsub);
  double *val = prx_buf(je, jval);
  int64_t *pos = calloc(n + 1, sizeof(int64_t));
  if (byrow) {
    for (int j = 0; j < t->numvar; j++)
      for (int p = 0; p < t->acolnz[j]; p++) {
        int i = t->acolsub[j][p];
        if (i >= first && i < last) pos[i - first + 1]++;
      }
  } else {
    for (int k = 0; k < n; k++) pos[k + 1] = t->acolnz[first + k];
  }
  for (int k = 0; k < n; k++) {
    pos[k + 1] += pos[k];
    if (ptrb) ptrb[k] = pos[k];
    if (ptre) ptre[k] = pos[k + 1];
  }
  for (int j = byrow ? 0 : first; j < (byrow ? t->numvar : last); j++)
    for (int p = 0; p < t->acolnz[j]; p++) {
      int i = t->acolsub[j][p];
      if (byrow && (i < first || i >= last)) continue;
      int k = byrow ? i - first : j - first;
      int64_t q = pos[k]++;
      if (item) item[q] = byrow ? i : j;
      if (sub) sub[q] = byrow ? j : i;
      if (val) val[q] = t->acolval[j][p];
    }
  free(pos);
  return 0;
}

JT(getarow)(JNIEnv *je, jobject self, jlong h, jint i, jobject nz, jobject sub, jobject val)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, i, t->numcon, "constraint")) return;
  if (slice_get(je, t, 1, i, i + 1, NULL, NULL, NULL, sub, val)) return;
  *(int *)prx_buf(je, nz) = row_nz(t, i);
}

JT(getacol)(JNIEnv *je, jobject self, jlong h, jint j, jobject nz, jobject sub, jobject val)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numvar, "variable")) return;
  if (slice_get(je, t, 0, j, j + 1, NULL, NULL, NULL, sub, val)) return;
  *(int *)prx_buf(je, nz) = t->acolnz[j];
}

JT(getacolslice64)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jlong nnz, jint len,
                   jobject ptrb, jobject ptre, jobject sub, jobject val)
{
  slice_get(je, TASK(h), 0, first, last, ptrb, ptre, NULL, sub, val);
}

JT(getarowslice64)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jlong nnz, jint len,
                   jobject ptrb, jobject ptre, jobject sub, jobject val)
{
  slice_get(je, TASK(h), 1, first, last, ptrb, ptre, NULL, sub, val);
}

/* Triplets: subi are rows and subj columns whichever way the slice runs. */
JT(getacolslicetrip)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jlong nnz, jint len,
                     jobject subi, jobject subj, jobject val)
{
  slice_get(je, TASK(h), 0, first, last, NULL, NULL, subj, subi, val);
}

JT(getarowslicetrip)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jlong nnz, jint len,
                     jobject subi, jobject subj, jobject val)
{
  slice_get(je, TASK(h), 1, first, last, NULL, NULL, subi, subj, val);
}

JT(putatruncatetol)(JNIEnv *je, jobject self, jlong h, jdouble tol)
{
  if (!(tol >= 0.0)) {
    prx_error(je, RESCODE_ERR_TOO_SMALL_A_TRUNCATION_VALUE, "The truncation tolerance %g is below 0.", tol);
    return;
  }
  TASK(h)->atrunctol = tol;
}

JT(getatruncatetol)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(double *)prx_buf(je, out) = TASK(h)->atrunctol;
}

/* ---------------------------------------------------------------- c, objective, task name */

JT(putcj)(JNIEnv *je, jobject self, jlong h, jint j, jdouble cj)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numvar, "variable")) return;
  if (isnan(cj)) { prx_error(je, RESCODE_ERR_NAN_IN_C, "c_j is NaN."); return; }
  t->c[j] = cj;
}

/* Puts c for sub[k] (or first+k without sub). */
static void c_put(JNIEnv *je, prx_task *t, int num, const int *sub, int first, const double *val)
{
  for (int k = 0; k < num; k++) {
    if (sub && prx_chkidx(je, sub[k], t->numvar, "variable")) return;
    if (isnan(val[k])) { prx_error(je, RESCODE_ERR_NAN_IN_C, "c entry %d is NaN.", k); return; }
  }
  for (int k = 0; k < num; k++) t->c[sub ? sub[k] : first + k] = val[k];
}

JT(putclist)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject val)
{
  c_put(je, TASK(h), num, prx_buf(je, sub), 0, prx_buf(je, val));
}

JT(putcslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject val)
{
  prx_task *t = TASK(h);
  if (prx_chkslice(je, first, last, t->numvar, "variable")) return;
  c_put(je, t, last - first, NULL, first, prx_buf(je, val));
}

JT(getc)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  prx_task *t = TASK(h);
  double *c = prx_buf(je, out);
  if (c) memcpy(c, t->c, sizeof(double) * t->numvar);
}

JT(getcj)(JNIEnv *je, jobject self, jlong h, jint j, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numvar, "variable")) return;
  *(double *)prx_buf(je, out) = t->c[j];
}

JT(getclist)(JNIEnv *je, jobject self, jlong h, jint num, jobject jsub, jobject out)
{
  prx_task *t = TASK(h);
  const int *sub = prx_buf(je, jsub);
  double *c = prx_buf(je, out);
  for (int k = 0; k < num; k++) if (prx_chkidx(je, sub[k], t->numvar, "variable")) return;
  for (int k = 0; k < num; k++) c[k] = t->c[sub[k]];
}

JT(getcslice)(JNIEnv *je, jobject self, jlong h, jint first, jint last, jobject out)
{
  prx_task *t = TASK(h);
  double *c = prx_buf(je, out);
  if (prx_chkslice(je, first, last, t->numvar, "variable")) return;
  if (c) memcpy(c, t->c + first, sizeof(double) * (last - first));
}

JT(putcfix)(JNIEnv *je, jobject self, jlong h, jdouble cfix)
{
  if (isnan(cfix)) { prx_error(je, RESCODE_ERR_NAN_IN_DOUBLE_DATA, "cfix is NaN."); return; }
  TASK(h)->cfix = cfix;
}

JT(getcfix)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(double *)prx_buf(je, out) = TASK(h)->cfix;
}

JT(putobjsense)(JNIEnv *je, jobject self, jlong h, jint sense)
{
  if (sense < 0 || sense >= OBJSENSE_COUNT) {
    prx_error(je, RESCODE_ERR_INVALID_OBJECTIVE_SENSE, "Invalid objective sense %d.", sense);
    return;
  }
  TASK(h)->sense = sense;
}

JT(getobjsense)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int *)prx_buf(je, out) = TASK(h)->sense;
}

static void str_put(JNIEnv *je, char **dst, jobject buf)
{
  const char *s = prx_buf(je, buf);
  if (s == NULL) { prx_error(je, RESCODE_ERR_NAME_IS_NULL, "The name is null."); return; }
  free(*dst);
  *dst = s[0] ? prx_strdup(s) : NULL;
}

JT(putobjname)(JNIEnv *je, jobject self, jlong h, jobject name)
{
  str_put(je, &TASK(h)->objname, name);
}

JT(puttaskname)(JNIEnv *je, jobject self, jlong h, jobject name)
{
  str_put(je, &TASK(h)->taskname, name);
}

JT(getobjname)(JNIEnv *je, jobject self, jlong h, jint size, jobject out)
{
  prx_putstr(prx_buf(je, out), size, TASK(h)->objname);
}

JT(gettaskname)(JNIEnv *je, jobject self, jlong h, jint size, jobject out)
{
  prx_putstr(prx_buf(je, out), size, TASK(h)->taskname);
}

JT(getobjnamelen)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  const char *s = TASK(h)->objname;
  *(int *)prx_buf(je, out) = s ? (int)strlen(s) : 0;
}

JT(gettasknamelen)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  const char *s = TASK(h)->taskname;
  *(int *)prx_buf(je, out) = s ? (int)strlen(s) : 0;
}

/* ---------------------------------------------------------------- variable types */

static void types_put(JNIEnv *je, prx_task *t, int num, const int *sub, const int *type)
{
  for (int k = 0; k < num; k++) {
    if (prx_chkidx(je, sub[k], t->numvar, "variable")) return;
    if (type[k] < 0 || type[k] >= VARIABLETYPE_COUNT) {
      prx_error(je, RESCODE_ERR_INV_VAR_TYPE, "Invalid variable type %d.", type[k]);
      return;
    }
  }
  for (int k = 0; k < num; k++) t->vartype[sub[k]] = type[k];
}

JT(putvartype)(JNIEnv *je, jobject self, jlong h, jint j, jint type)
{
  types_put(je, TASK(h), 1, &j, &type);
}

JT(putvartypelist)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject type)
{
  types_put(je, TASK(h), num, prx_buf(je, sub), prx_buf(je, type));
}

JT(getvartype)(JNIEnv *je, jobject self, jlong h, jint j, jobject out)
{
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numvar, "variable")) return;
  *(int *)prx_buf(je, out) = t->vartype[j];
}

JT(getvartypelist)(JNIEnv *je, jobject self, jlong h, jint num, jobject jsub, jobject out)
{
  prx_task *t = TASK(h);
  const int *sub = prx_buf(je, jsub);
  int *type = prx_buf(je, out);
  for (int k = 0; k < num; k++) if (prx_chkidx(je, sub[k], t->numvar, "variable")) return;
  if (type) for (int k = 0; k < num; k++) type[k] = t->vartype[sub[k]];
}

JT(getnumintvar)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  prx_task *t = TASK(h);
  int n = 0;
  for (int j = 0; j < t->numvar; j++) n += t->vartype[j] == VARIABLETYPE_TYPE_INT;
  *(int *)prx_buf(je, out) = n;
}

/* ---------------------------------------------------------------- max sizes */

static int64_t numqnz(prx_task *t)
{
  int64_t n = t->qobj.n;
  for (int i = 0; i < t->numcon; i++) n += t->qcon[i].n;
  return n;
}

/* A max size may not be below what the task holds; a get returns the larger of the two. */
static int max_chk(JNIEnv *je, int64_t v, int64_t have, int code, const char *what)
{
  if (v >= have) return 0;
  return prx_error(je, code, "The maximum number of %s, %lld, is below the %lld the task holds.",
                   what, (long long)v, (long long)have);
}

static int64_t maxof(int64_t a, int64_t b) { return a > b ? a : b; }

JT(putmaxnumvar)(JNIEnv *je, jobject self, jlong h, jint v)
{
  prx_task *t = TASK(h);
  if (!max_chk(je, v, t->numvar, RESCODE_ERR_MAXNUMVAR, "variables")) t->maxnumvar = v;
}

JT(putmaxnumcon)(JNIEnv *je, jobject self, jlong h, jint v)
{
  prx_task *t = TASK(h);
  if (!max_chk(je, v, t->numcon, RESCODE_ERR_MAXNUMCON, "constraints")) t->maxnumcon = v;
}

JT(putmaxnumcone)(JNIEnv *je, jobject self, jlong h, jint v)
{
  prx_task *t = TASK(h);
  if (!max_chk(je, v, t->numcone, RESCODE_ERR_MAXNUMCONE, "cones")) t->maxnumcone = v;
}

JT(putmaxnumbarvar)(JNIEnv *je, jobject self, jlong h, jint v)
{
  prx_task *t = TASK(h);
  if (!max_chk(je, v, t->numbarvar, RESCODE_ERR_MAXNUMBARVAR, "semidefinite variables")) t->maxnumbarvar = v;
}

JT(putmaxnumanz)(JNIEnv *je, jobject self, jlong h, jlong v)
{
  prx_task *t = TASK(h);
  if (!max_chk(je, v, numanz(t), RESCODE_ERR_TOO_SMALL_MAXNUMANZ, "non-zeros in A")) t->maxnumanz = v;
}

JT(putmaxnumqnz)(JNIEnv *je, jobject self, jlong h, jlong v)
{
  prx_task *t = TASK(h);
  if (!max_chk(je, v, numqnz(t), RESCODE_ERR_MAXNUMQNZ, "quadratic non-zeros")) t->maxnumqnz = v;
}

JT(getmaxnumvar)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int *)prx_buf(je, out) = (int)maxof(TASK(h)->maxnumvar, TASK(h)->numvar);
}

JT(getmaxnumcon)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int *)prx_buf(je, out) = (int)maxof(TASK(h)->maxnumcon, TASK(h)->numcon);
}

JT(getmaxnumcone)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int *)prx_buf(je, out) = (int)maxof(TASK(h)->maxnumcone, TASK(h)->numcone);
}

JT(getmaxnumbarvar)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int *)prx_buf(je, out) = (int)maxof(TASK(h)->maxnumbarvar, TASK(h)->numbarvar);
}

JT(getmaxnumanz64)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int64_t *)prx_buf(je, out) = maxof(TASK(h)->maxnumanz, numanz(TASK(h)));
}

JT(getmaxnumqnz64)(JNIEnv *je, jobject self, jlong h, jobject out)
{
  *(int64_t *)prx_buf(je, out) = maxof(TASK(h)->maxnumqnz, numqnz(TASK(h)));
}

/* The last size is named maxnumafe by the wrapper; the task keeps no affine expressions, so it is
   only checked. */
JT(resizetask)(JNIEnv *je, jobject self, jlong h, jint maxnumcon, jint maxnumvar, jint maxnumcone,
               jlong maxnumanz, jlong maxnumafe)
{
  prx_task *t = TASK(h);
  if (max_chk(je, maxnumcon, t->numcon, RESCODE_ERR_MAXNUMCON, "constraints")
      || max_chk(je, maxnumvar, t->numvar, RESCODE_ERR_MAXNUMVAR, "variables")
      || max_chk(je, maxnumcone, t->numcone, RESCODE_ERR_MAXNUMCONE, "cones")
      || max_chk(je, maxnumanz, numanz(t), RESCODE_ERR_TOO_SMALL_MAXNUMANZ, "non-zeros in A")
      || max_chk(je, maxnumafe, 0, RESCODE_ERR_ARG_IS_TOO_SMALL, "affine expressions"))
    return;
  t->maxnumcon = maxnumcon;
  t->maxnumvar = maxnumvar;
  t->maxnumcone = maxnumcone;
  t->maxnumanz = maxnumanz;
}

/* ---------------------------------------------------------------- inputdata */

/* The task gets numcon constraints and numvar variables (those past the counts are removed, the
   missing ones appended), with the given bounds, c (zero when null), cfix and A column by column.
   Names, types and other data of the items that stay are kept. */
static void inputdata(JNIEnv *je, prx_task *t, int maxnumcon, int maxnumvar, int numcon, int numvar,
                      jobject jc, double cfix, jobject jptrb, jobject jptre, int is64,
                      jobject jasub, jobject javal, jobject jbkc, jobject jblc, jobject jbuc,
                      jobject jbkx, jobject jblx, jobject jbux)
{
  const double *c = prx_buf(je, jc), *aval = prx_buf(je, javal);
  const int *asub = prx_buf(je, jasub), *bkc = prx_buf(je, jbkc), *bkx = prx_buf(je, jbkx);
  const double *blc = prx_buf(je, jblc), *buc = prx_buf(je, jbuc);
  const double *blx = prx_buf(je, jblx), *bux = prx_buf(je, jbux);
  const void *ptrb = prx_buf(je, jptrb), *ptre = prx_buf(je, jptre);
  bnds bv = var_bnds(t), bc = con_bnds(t);
  if (numcon < 0 || numvar < 0) {
    prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "numcon and numvar must not be negative.");
    return;
  }
  for (int i = 0; i < numcon; i++) if (bound_chk(je, bc, bkc[i], blc[i], buc[i])) return;
  for (int j = 0; j < numvar; j++) {
    if (bound_chk(je, bv, bkx[j], blx[j], bux[j])) return;
    if (c && isnan(c[j])) { prx_error(je, RESCODE_ERR_NAN_IN_C, "c_%d is NaN.", j); return; }
  }
  if (segs_chk(je, numvar, NULL, numvar, "variable", ptrb, ptre, is64, jasub, asub, javal, aval,
               numcon, "constraint"))
    return;
  if (t->numvar > numvar || t->numcon > numcon) {
    char *keep = malloc(maxof(t->numvar, t->numcon) + 1);
    for (int j = 0; j < t->numvar; j++) keep[j] = j < numvar;
    prx_task_removevars(t, keep);
    for (int i = 0; i < t->numcon; i++) keep[i] = i < numcon;
    prx_task_removecons(t, keep);
    free(keep);
  }
  if (t->numvar < numvar) prx_task_growvars(t, numvar - t->numvar);
  if (t->numcon < numcon) prx_task_growcons(t, numcon - t->numcon);
  bv = var_bnds(t);
  bc = con_bnds(t);
  for (int i = 0; i < numcon; i++) bound_set(bc, i, bkc[i], blc[i], buc[i]);
  for (int j = 0; j < numvar; j++) {
    bound_set(bv, j, bkx[j], blx[j], bux[j]);
    t->c[j] = c ? c[j] : 0.0;
  }
  t->cfix = cfix;
  segs_put(t, 0, numvar, NULL, 0, ptrb, ptre, is64, asub, aval);
  t->maxnumcon = maxof(maxnumcon, numcon);
  t->maxnumvar = maxof(maxnumvar, numvar);
}

JT(inputdata)(JNIEnv *je, jobject self, jlong h, jint maxnumcon, jint maxnumvar, jint numcon,
              jint numvar, jobject c, jdouble cfix, jobject ptrb, jobject ptre, jobject asub,
              jobject aval, jobject bkc, jobject blc, jobject buc, jobject bkx, jobject blx, jobject bux)
{
  inputdata(je, TASK(h), maxnumcon, maxnumvar, numcon, numvar, c, cfix, ptrb, ptre, 0, asub, aval,
            bkc, blc, buc, bkx, blx, bux);
}

JT(inputdata64)(JNIEnv *je, jobject self, jlong h, jint maxnumcon, jint maxnumvar, jint numcon,
                jint numvar, jobject c, jdouble cfix, jobject ptrb, jobject ptre, jobject asub,
                jobject aval, jobject bkc, jobject blc, jobject buc, jobject bkx, jobject blx, jobject bux)
{
  inputdata(je, TASK(h), maxnumcon, maxnumvar, numcon, numvar, c, cfix, ptrb, ptre, 1, asub, aval,
            bkc, blc, buc, bkx, blx, bux);
}
