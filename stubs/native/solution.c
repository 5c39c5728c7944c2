/*
 * Stand-in for the native optimizer library (see standin.h): the solutions of a task as the caller
 * puts and gets them (t->sol[whichsol], whichsol a soltype code), status key and cone type names,
 * and the names of the information items.
 *
 * A put on an undefined solution defines it, with unknown statuses and zero values elsewhere; a
 * get on an undefined solution fails with RESCODE_ERR_UNDEF_SOLUTION.
 */
#include <stdlib.h>
#include <string.h>
#include <ctype.h>
#include "standin.h"
#include "params.h"

enum { KEYS_C, KEYS_X, KEYS_N };    /* status keys of constraints, variables, cones */

static int chkwhich(JNIEnv *je, int which)
{
  if (which >= 0 && which < SOLTYPE_COUNT) return 0;
  return prx_error(je, RESCODE_ERR_INVALID_WHICHSOL, "Invalid solution type %d.", which);
}

static prx_sol *solget(JNIEnv *je, prx_task *t, int which)
{
  if (chkwhich(je, which)) return NULL;
  if (t->sol[which].defined) return &t->sol[which];
  prx_error(je, RESCODE_ERR_UNDEF_SOLUTION, "Solution %s is not defined.", soltype_names[which]);
  return NULL;
}

/* The solution to put into; defines it. which is checked already. */
static prx_sol *solput(prx_task *t, int which)
{
  if (!t->sol[which].defined) prx_sol_alloc(t, which);
  return &t->sol[which];
}

/* Length of a solution item (solitem code). */
static int itemlen(prx_task *t, int item)
{
  return item == SOLITEM_XX || item == SOLITEM_SLX || item == SOLITEM_SUX || item == SOLITEM_SNX
         ? t->numvar : t->numcon;
}

static double *item(prx_sol *s, int item)
{
  switch (item) {
  case SOLITEM_XC: return s->xc;
  case SOLITEM_XX: return s->xx;
  case SOLITEM_Y: return s->y;
  case SOLITEM_SLC: return s->slc;
  case SOLITEM_SUC: return s->suc;
  case SOLITEM_SLX: return s->slx;
  case SOLITEM_SUX: return s->sux;
  default: return s->snx;
  }
}

static int keyslen(prx_task *t, int keys)
{
  return keys == KEYS_C ? t->numcon : keys == KEYS_X ? t->numvar : t->numcone;
}

static int *keysof(prx_sol *s, int keys)
{
  return keys == KEYS_C ? s->skc : keys == KEYS_X ? s->skx : s->skn;
}

static int chkkeys(JNIEnv *je, const int *sk, int n, int keys)
{
  static const int code[] = { RESCODE_ERR_INV_SKC, RESCODE_ERR_INV_SKX, RESCODE_ERR_INV_SKN };
  for (int k = 0; k < n; k++)
    if (sk[k] < 0 || sk[k] >= STAKEY_COUNT)
      return prx_error(je, code[keys], "Invalid status key %d.", sk[k]);
  return 0;
}

/* Slice first..last of an item or of status keys (keys >= 0); whole: all of it. */
static void putvec(JNIEnv *je, jlong h, int which, int it, int keys, int first, int last, jobject buf, int whole)
{
  prx_task *t = TASK(h);
  int n = keys >= 0 ? keyslen(t, keys) : itemlen(t, it);
  const void *src = prx_buf(je, buf);
  if (chkwhich(je, which)) return;
  if (whole) { first = 0; last = n; }
  else if (prx_chkslice(je, first, last, n, keys >= 0 ? "status keys" : solitem_names[it])) return;
  if (last == first) { solput(t, which); return; }
  if (src == NULL) { prx_error(je, RESCODE_ERR_NULL_POINTER, "No values given."); return; }
  if (keys >= 0) {
    if (chkkeys(je, src, last - first, keys)) return;
    memcpy(keysof(solput(t, which), keys) + first, src, sizeof(int) * (last - first));
  } else {
    memcpy(item(solput(t, which), it) + first, src, sizeof(double) * (last - first));
  }
}

static void getvec(JNIEnv *je, jlong h, int which, int it, int keys, int first, int last, jobject buf, int whole)
{
  prx_task *t = TASK(h);
  int n = keys >= 0 ? keyslen(t, keys) : itemlen(t, it);
  void *dst = prx_buf(je, buf);
  prx_sol *s = solget(je, t, which);
  if (s == NULL) return;
  if (whole) { first = 0; last = n; }
  else if (prx_chkslice(je, first, last, n, keys >= 0 ? "status keys" : solitem_names[it])) return;
  if (dst == NULL || last == first) return;
  if (keys >= 0) memcpy(dst, keysof(s, keys) + first, sizeof(int) * (last - first));
  else memcpy(dst, item(s, it) + first, sizeof(double) * (last - first));
}

#define VEC_FUNCS(name, it, keys)                                                                     \
  JNIEXPORT void JNICALL Java_privelix_Task_p_1put##name(JNIEnv *je, jobject self, jlong h, jint which, \
                                                         jobject buf)                                  \
  {                                                                                                   \
    (void)self;                                                                                       \
    putvec(je, h, which, it, keys, 0, 0, buf, 1);                                                     \
  }                                                                                                   \
  JNIEXPORT void JNICALL Java_privelix_Task_p_1put##name##slice(JNIEnv *je, jobject self, jlong h,      \
                                                                jint which, jint first, jint last,     \
                                                                jobject buf)                           \
  {                                                                                                   \
    (void)self;                                                                                       \
    putvec(je, h, which, it, keys, first, last, buf, 0);                                              \
  }                                                                                                   \
  JNIEXPORT void JNICALL Java_privelix_Task_p_1get##name(JNIEnv *je, jobject self, jlong h, jint which, \
                                                         jobject buf)                                  \
  {                                                                                                   \
    (void)self;                                                                                       \
    getvec(je, h, which, it, keys, 0, 0, buf, 1);                                                     \
  }                                                                                                   \
  JNIEXPORT void JNICALL Java_privelix_Task_p_1get##name##slice(JNIEnv *je, jobject self, jlong h,      \
                                                                jint which, jint first, jint last,     \
                                                                jobject buf)                           \
  {                                                                                                   \
    (void)self;                                                                                       \
    getvec(je, h, which, it, keys, first, last, buf, 0);                                              \
  }

VEC_FUNCS(xc, SOLITEM_XC, -1)
VEC_FUNCS(xx, SOLITEM_XX, -1)
VEC_FUNCS(y, SOLITEM_Y, -1)
VEC_FUNCS(slc, SOLITEM_SLC, -1)
VEC_FUNCS(suc, SOLITEM_SUC, -1)
VEC_FUNCS(slx, SOLITEM_SLX, -1)
VEC_FUNCS(sux, SOLITEM_SUX, -1)
VEC_FUNCS(snx, SOLITEM_SNX, -1)
VEC_FUNCS(skc, 0, KEYS_C)
VEC_FUNCS(skx, 0, KEYS_X)

/* Cone keys have only a whole get in the wrappers. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getskn(JNIEnv *je, jobject self, jlong h, jint which, jobject buf)
{
  (void)self;
  getvec(je, h, which, 0, KEYS_N, 0, 0, buf, 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getsolutionslice(JNIEnv *je, jobject self, jlong h, jint which,
                                                              jint it, jint first, jint last, jobject buf)
{
  (void)self;
  if (it < 0 || it >= SOLITEM_COUNT) { prx_error(je, RESCODE_ERR_SOLITEM, "Invalid solution item %d.", it); return; }
  getvec(je, h, which, it, -1, first, last, buf, 0);
}

/* The wrapper passes the arrays it is given whole (a null one is left out) without checking their
   lengths against the task. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1putsolution(JNIEnv *je, jobject self, jlong h, jint which,
                                                         jobject skc, jobject skx, jobject skn, jobject xc,
                                                         jobject xx, jobject y, jobject slc, jobject suc,
                                                         jobject slx, jobject sux, jobject snx)
{
  (void)self;
  prx_task *t = TASK(h);
  jobject keys[3] = { skc, skx, skn };
  jobject vals[SOLITEM_COUNT];
  vals[SOLITEM_XC] = xc; vals[SOLITEM_XX] = xx; vals[SOLITEM_Y] = y; vals[SOLITEM_SLC] = slc;
  vals[SOLITEM_SUC] = suc; vals[SOLITEM_SLX] = slx; vals[SOLITEM_SUX] = sux; vals[SOLITEM_SNX] = snx;
  if (chkwhich(je, which)) return;
  for (int k = 0; k < 3 + SOLITEM_COUNT; k++) {
    jobject b = k < 3 ? keys[k] : vals[k - 3];
    int n = k < 3 ? keyslen(t, k) : itemlen(t, k - 3);
    if (b == NULL || n == 0) continue;
    if ((*je)->GetDirectBufferCapacity(je, b) < n) {
      prx_error(je, RESCODE_ERR_API_ARRAY_TOO_SMALL, "Array %s must hold %d entries.",
                k < 3 ? (k == 0 ? "skc" : k == 1 ? "skx" : "skn") : solitem_names[k - 3], n);
      return;
    }
    if (k < 3 && chkkeys(je, prx_buf(je, b), n, k)) return;
  }
  prx_sol *s = solput(t, which);
  for (int k = 0; k < 3; k++)
    if (keys[k] && keyslen(t, k) > 0) memcpy(keysof(s, k), prx_buf(je, keys[k]), sizeof(int) * keyslen(t, k));
  for (int k = 0; k < SOLITEM_COUNT; k++)
    if (vals[k] && itemlen(t, k) > 0) memcpy(item(s, k), prx_buf(je, vals[k]), sizeof(double) * itemlen(t, k));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getsolution(JNIEnv *je, jobject self, jlong h, jint which,
                                                         jobject prosta, jobject solsta, jobject skc, jobject skx,
                                                         jobject skn, jobject xc, jobject xx, jobject y, jobject slc,
                                                         jobject suc, jobject slx, jobject sux, jobject snx)
{
  (void)self;
  prx_task *t = TASK(h);
  jobject keys[3] = { skc, skx, skn };
  jobject vals[SOLITEM_COUNT];
  vals[SOLITEM_XC] = xc; vals[SOLITEM_XX] = xx; vals[SOLITEM_Y] = y; vals[SOLITEM_SLC] = slc;
  vals[SOLITEM_SUC] = suc; vals[SOLITEM_SLX] = slx; vals[SOLITEM_SUX] = sux; vals[SOLITEM_SNX] = snx;
  prx_sol *s = solget(je, t, which);
  if (s == NULL) return;
  prx_out_int(je, prosta, s->prosta);
  prx_out_int(je, solsta, s->solsta);
  for (int k = 0; k < 3; k++) {
    int *dst = prx_buf(je, keys[k]);
    if (dst) memcpy(dst, keysof(s, k), sizeof(int) * keyslen(t, k));
  }
  for (int k = 0; k < SOLITEM_COUNT; k++) {
    double *dst = prx_buf(je, vals[k]);
    if (dst) memcpy(dst, item(s, k), sizeof(double) * itemlen(t, k));
  }
}

static int chksk(JNIEnv *je, int sk)
{
  if (sk >= 0 && sk < STAKEY_COUNT) return 0;
  return prx_error(je, RESCODE_ERR_INV_SK, "Invalid status key %d.", sk);
}

/* y is slc - suc. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1putconsolutioni(JNIEnv *je, jobject self, jlong h, jint i, jint which,
                                                             jint sk, jdouble x, jdouble sl, jdouble su)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, i, t->numcon, "constraint") || chkwhich(je, which) || chksk(je, sk)) return;
  prx_sol *s = solput(t, which);
  s->skc[i] = sk;
  s->xc[i] = x;
  s->slc[i] = sl;
  s->suc[i] = su;
  s->y[i] = sl - su;
}

/* The four values are x, sl, su and sn of variable j (the wrapper's own names for them differ). */
JNIEXPORT void JNICALL Java_privelix_Task_p_1putvarsolutionj(JNIEnv *je, jobject self, jlong h, jint j, jint which,
                                                             jint sk, jdouble x, jdouble sl, jdouble su, jdouble sn)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, j, t->numvar, "variable") || chkwhich(je, which) || chksk(je, sk)) return;
  prx_sol *s = solput(t, which);
  s->skx[j] = sk;
  s->xx[j] = x;
  s->slx[j] = sl;
  s->sux[j] = su;
  s->snx[j] = sn;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putsolutionyi(JNIEnv *je, jobject self, jlong h, jint i, jint which,
                                                           jdouble y)
{
  (void)self;
  prx_task *t = TASK(h);
  if (prx_chkidx(je, i, t->numcon, "constraint") || chkwhich(je, which)) return;
  solput(t, which)->y[i] = y;
}

/* ---------------------------------------------------------------- barx and bars */

static int64_t lenbar(prx_task *t, int j)
{
  return (int64_t)t->bardim[j] * (t->bardim[j] + 1) / 2;
}

static void putbar(JNIEnv *je, jlong h, int which, int j, jobject buf, int dual)
{
  prx_task *t = TASK(h);
  const double *src = prx_buf(je, buf);
  if (chkwhich(je, which) || prx_chkidx(je, j, t->numbarvar, "semidefinite variable")) return;
  prx_sol *s = solput(t, which);
  memcpy(dual ? s->bars[j] : s->barx[j], src, sizeof(double) * lenbar(t, j));
}

static void getbar(JNIEnv *je, jlong h, int which, int j, jobject buf, int dual)
{
  prx_task *t = TASK(h);
  double *dst = prx_buf(je, buf);
  prx_sol *s = solget(je, t, which);
  if (s == NULL || prx_chkidx(je, j, t->numbarvar, "semidefinite variable")) return;
  memcpy(dst, dual ? s->bars[j] : s->barx[j], sizeof(double) * lenbar(t, j));
}

/* The barvars first..last one after the other, slicesize the room for them (fusion calls it as
   getbarxslice(whichsol, 0, numbarvar, total length, values); the wrapper names the three
   arguments j, first and last). */
static void getbarslice(JNIEnv *je, jlong h, int which, int first, int last, int64_t slicesize, jobject buf,
                        int dual)
{
  prx_task *t = TASK(h);
  double *dst = prx_buf(je, buf);
  prx_sol *s = solget(je, t, which);
  if (s == NULL || prx_chkslice(je, first, last, t->numbarvar, "semidefinite variables")) return;
  int64_t n = 0;
  for (int j = first; j < last; j++) n += lenbar(t, j);
  if (n > slicesize) {
    prx_error(je, RESCODE_ERR_SLICE_SIZE, "The slice needs %lld values, its size is %lld.",
              (long long)n, (long long)slicesize);
    return;
  }
  for (int j = first; j < last; j++) {
    memcpy(dst, dual ? s->bars[j] : s->barx[j], sizeof(double) * lenbar(t, j));
    dst += lenbar(t, j);
  }
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putbarxj(JNIEnv *je, jobject self, jlong h, jint which, jint j, jobject buf)
{
  (void)self;
  putbar(je, h, which, j, buf, 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putbarsj(JNIEnv *je, jobject self, jlong h, jint which, jint j, jobject buf)
{
  (void)self;
  putbar(je, h, which, j, buf, 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarxj(JNIEnv *je, jobject self, jlong h, jint which, jint j, jobject buf)
{
  (void)self;
  getbar(je, h, which, j, buf, 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarsj(JNIEnv *je, jobject self, jlong h, jint which, jint j, jobject buf)
{
  (void)self;
  getbar(je, h, which, j, buf, 1);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarxslice(JNIEnv *je, jobject self, jlong h, jint which, jint first,
                                                          jint last, jlong slicesize, jobject buf)
{
  (void)self;
  getbarslice(je, h, which, first, last, slicesize, buf, 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getbarsslice(JNIEnv *je, jobject self, jlong h, jint which, jint first,
                                                          jint last, jlong slicesize, jobject buf)
{
  (void)self;
  getbarslice(je, h, which, first, last, slicesize, buf, 1);
}

/* ---------------------------------------------------------------- statuses */

JNIEXPORT void JNICALL Java_privelix_Task_p_1getsolsta(JNIEnv *je, jobject self, jlong h, jint which, jobject out)
{
  (void)self;
  prx_sol *s = solget(je, TASK(h), which);
  if (s) prx_out_int(je, out, s->solsta);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getprosta(JNIEnv *je, jobject self, jlong h, jint which, jobject out)
{
  (void)self;
  prx_sol *s = solget(je, TASK(h), which);
  if (s) prx_out_int(je, out, s->prosta);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1solutiondef(JNIEnv *je, jobject self, jlong h, jint which, jobject out)
{
  (void)self;
  if (chkwhich(je, which)) return;
  prx_out_int(je, out, TASK(h)->sol[which].defined != 0);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1deletesolution(JNIEnv *je, jobject self, jlong h, jint which)
{
  (void)self;
  if (chkwhich(je, which)) return;
  prx_sol_clear(&TASK(h)->sol[which]);
}

/* ---------------------------------------------------------------- names */

/* A status key by its name ("UPR", "upr", or with a prefix: "ANY_SK_UPR"). */
JNIEXPORT void JNICALL Java_privelix_Task_p_1strtosk(JNIEnv *je, jobject self, jlong h, jobject str, jobject out)
{
  (void)self; (void)h;
  const char *s = prx_buf(je, str);
  int k = prx_name_lookup(s, "_SK_", stakey_names, STAKEY_COUNT);
  if (k < 0) { prx_error(je, RESCODE_ERR_INV_SK_STR, "'%s' is not a status key.", s ? s : ""); return; }
  prx_out_int(je, out, k);
}

/* A cone type by its name ("QUAD", "quad", or with a prefix: "ANY_CT_QUAD"). */
JNIEXPORT void JNICALL Java_privelix_Task_p_1strtoconetype(JNIEnv *je, jobject self, jlong h, jobject str, jobject out)
{
  (void)self; (void)h;
  const char *s = prx_buf(je, str);
  int k = prx_name_lookup(s, "_CT_", conetype_names, CONETYPE_COUNT);
  if (k < 0) { prx_error(je, RESCODE_ERR_INV_CONE_TYPE_STR, "'%s' is not a cone type.", s ? s : ""); return; }
  prx_out_int(je, out, k);
}

/* Information items by inftype code; names "PRX_DINF_<NAME>" (any prefix word is read, or none). */
static const struct {
  const char *marker;
  const char *const *names;
  int count, badname, badindex;
} infs[INFTYPE_COUNT] = {
  [INFTYPE_DOU_TYPE] = { "_DINF_", dinfitem_names, DINFITEM_COUNT, RESCODE_ERR_INF_DOU_NAME, RESCODE_ERR_INF_DOU_INDEX },
  [INFTYPE_INT_TYPE] = { "_IINF_", iinfitem_names, IINFITEM_COUNT, RESCODE_ERR_INF_INT_NAME, RESCODE_ERR_INF_INT_INDEX },
  [INFTYPE_LINT_TYPE] = { "_LIINF_", liinfitem_names, LIINFITEM_COUNT, RESCODE_ERR_INF_LINT_NAME,
                          RESCODE_ERR_INF_LINT_INDEX },
};

static int chkinftype(JNIEnv *je, int type)
{
  if (type >= 0 && type < INFTYPE_COUNT) return 0;
  return prx_error(je, RESCODE_ERR_INF_TYPE, "Invalid information item type %d.", type);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getinfindex(JNIEnv *je, jobject self, jlong h, jint type, jobject name,
                                                         jobject out)
{
  (void)self; (void)h;
  const char *s = prx_buf(je, name);
  if (chkinftype(je, type)) return;
  int k = prx_name_lookup(s, infs[type].marker, infs[type].names, infs[type].count);
  if (k < 0) { prx_error(je, infs[type].badname, "'%s' is not an information item name.", s ? s : ""); return; }
  prx_out_int(je, out, k);
}

/* The wrapper passes a 1025-byte buffer. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getinfname(JNIEnv *je, jobject self, jlong h, jint type, jint index,
                                                        jobject out)
{
  (void)self; (void)h;
  char name[256];
  if (chkinftype(je, type)) return;
  if (index < 0 || index >= infs[type].count) {
    prx_error(je, infs[type].badindex, "Information item index %d is out of range.", index);
    return;
  }
  snprintf(name, sizeof name, "PRX%s%s", infs[type].marker, infs[type].names[index]);
  for (char *c = name; *c; c++) *c = toupper((unsigned char)*c);
  prx_putstr(prx_buf(je, out), 1025, name);
}

/* The number of items of the type, in element 0. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getinfmax(JNIEnv *je, jobject self, jlong h, jint type, jobject out)
{
  (void)self; (void)h;
  if (chkinftype(je, type)) return;
  prx_out_int(je, out, infs[type].count);
}
