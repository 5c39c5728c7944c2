/*
 * Stand-in for the native optimizer library (see standin.h): the JNI helpers, the task's storage,
 * Env and Task creation, streams, and the bridge between a task and a GLPK problem.
 */
#include <stdarg.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include "standin.h"

void *prx_buf(JNIEnv *je, jobject buf)
{
  return buf == NULL ? NULL : (*je)->GetDirectBufferAddress(je, buf);
}

void *prx_realloc(void *p, size_t n)
{
  void *q = realloc(p, n ? n : 1);
  if (!q) abort();
  return q;
}

char *prx_strdup(const char *s)
{
  return s == NULL ? NULL : strdup(s);
}

void prx_putstr(char *dst, int sizelen, const char *src)
{
  if (dst == NULL || sizelen <= 0) return;
  if (src == NULL) src = "";
  strncpy(dst, src, sizelen - 1);
  dst[sizelen - 1] = 0;
}

static int throw_code(JNIEnv *je, const char *cls, int rescode, const char *fmt, va_list ap)
{
  char msg[1024];
  vsnprintf(msg, sizeof msg, fmt, ap);
  if ((*je)->ExceptionCheck(je)) return 1;
  jclass rc = (*je)->FindClass(je, "privelix/rescode");
  jmethodID from = (*je)->GetStaticMethodID(je, rc, "fromValue", "(I)Lprivelix/rescode;");
  jobject code = (*je)->CallStaticObjectMethod(je, rc, from, rescode);
  jclass ec = (*je)->FindClass(je, cls);
  jmethodID ctor = (*je)->GetMethodID(je, ec, "<init>", "(Lprivelix/rescode;Ljava/lang/String;)V");
  jstring jmsg = (*je)->NewStringUTF(je, msg);
  jobject ex = (*je)->NewObject(je, ec, ctor, code, jmsg);
  (*je)->Throw(je, ex);
  return 1;
}

int prx_error(JNIEnv *je, int rescode, const char *fmt, ...)
{
  va_list ap;
  va_start(ap, fmt);
  throw_code(je, "privelix/Error", rescode, fmt, ap);
  va_end(ap);
  return 1;
}

int prx_warning(JNIEnv *je, int rescode, const char *fmt, ...)
{
  va_list ap;
  va_start(ap, fmt);
  throw_code(je, "privelix/Warning", rescode, fmt, ap);
  va_end(ap);
  return 1;
}

int prx_chkidx(JNIEnv *je, int64_t i, int64_t n, const char *what)
{
  if (i >= 0 && i < n) return 0;
  return prx_error(je, RESCODE_ERR_INDEX, "Index %lld of %s is out of range [0,%lld).",
                   (long long)i, what, (long long)n);
}

int prx_chkslice(JNIEnv *je, int first, int last, int n, const char *what)
{
  if (0 <= first && first <= last && last <= n) return 0;
  return prx_error(je, RESCODE_ERR_INDEX, "Slice [%d,%d) of %s is invalid for %d items.",
                   first, last, what, n);
}

static void print_to(JNIEnv *je, jobject obj, int attached, const char *linkfile, int stream,
                     const char *text)
{
  if (linkfile) {
    FILE *f = fopen(linkfile, "a");
    if (f) { fputs(text, f); fclose(f); }
  }
  if (!attached || obj == NULL || je == NULL) return;
  jclass cls = (*je)->GetObjectClass(je, obj);
  jmethodID m = (*je)->GetMethodID(je, cls, "stream_func", "(ILjava/lang/String;)V");
  jstring s = (*je)->NewStringUTF(je, text);
  (*je)->CallVoidMethod(je, obj, m, stream, s);
  (*je)->DeleteLocalRef(je, s);
  (*je)->DeleteLocalRef(je, cls);
}

void prx_print(JNIEnv *je, jobject jtask, prx_task *t, int stream, const char *fmt, ...)
{
  char text[4096];
  va_list ap;
  va_start(ap, fmt);
  vsnprintf(text, sizeof text, fmt, ap);
  va_end(ap);
  if (stream < 0 || stream >= STREAMTYPE_COUNT) return;
  print_to(je, jtask, t->attached[stream], t->linkfile[stream], stream, text);
}

void prx_envprint(JNIEnv *je, jobject jenv, prx_env *e, int stream, const char *fmt, ...)
{
  char text[4096];
  va_list ap;
  va_start(ap, fmt);
  vsnprintf(text, sizeof text, fmt, ap);
  va_end(ap);
  if (stream < 0 || stream >= STREAMTYPE_COUNT) return;
  print_to(je, jenv, e->attached[stream], e->linkfile[stream], stream, text);
}

/* ---------------------------------------------------------------- storage */

static void trip_free(prx_trip *q)
{
  free(q->subi); free(q->subj); free(q->val);
  memset(q, 0, sizeof *q);
}

static void trip_copy(prx_trip *d, const prx_trip *s)
{
  d->n = d->cap = s->n;
  d->subi = malloc(sizeof(int) * (s->n + 1));
  d->subj = malloc(sizeof(int) * (s->n + 1));
  d->val = malloc(sizeof(double) * (s->n + 1));
  memcpy(d->subi, s->subi, sizeof(int) * s->n);
  memcpy(d->subj, s->subj, sizeof(int) * s->n);
  memcpy(d->val, s->val, sizeof(double) * s->n);
}

static void wsum_copy(prx_wsum *d, const prx_wsum *s)
{
  d->num = s->num;
  d->sub = malloc(sizeof(int64_t) * (s->num + 1));
  d->w = malloc(sizeof(double) * (s->num + 1));
  memcpy(d->sub, s->sub, sizeof(int64_t) * s->num);
  memcpy(d->w, s->w, sizeof(double) * s->num);
}

/* barx and bars share one block, reached through the hidden slot barx[-1]. */
static void sol_free_bar(prx_sol *s)
{
  if (s->barx) { free(s->barx[-1]); free(s->barx - 1); }
  s->barx = s->bars = NULL;
}

void prx_sol_clear(prx_sol *s)
{
  free(s->skc); free(s->skx); free(s->skn);
  free(s->xc); free(s->xx); free(s->y); free(s->slc); free(s->suc);
  free(s->slx); free(s->sux); free(s->snx);
  sol_free_bar(s);
  memset(s, 0, sizeof *s);
}

void prx_sol_alloc(prx_task *t, int whichsol)
{
  prx_sol *s = &t->sol[whichsol];
  int nv = t->numvar, nc = t->numcon;
  prx_sol_clear(s);
  s->skc = calloc(nc + 1, sizeof(int));
  s->skx = calloc(nv + 1, sizeof(int));
  s->skn = calloc(t->numcone + 1, sizeof(int));
  s->xc = calloc(nc + 1, sizeof(double));
  s->y = calloc(nc + 1, sizeof(double));
  s->slc = calloc(nc + 1, sizeof(double));
  s->suc = calloc(nc + 1, sizeof(double));
  s->xx = calloc(nv + 1, sizeof(double));
  s->slx = calloc(nv + 1, sizeof(double));
  s->sux = calloc(nv + 1, sizeof(double));
  s->snx = calloc(nv + 1, sizeof(double));
  /* barx and bars: one block holding both, with a hidden slot [-1] pointing at the block */
  int64_t tot = 0;
  for (int j = 0; j < t->numbarvar; j++) tot += (int64_t)t->bardim[j] * (t->bardim[j] + 1) / 2;
  double *blk = calloc(2 * tot + 1, sizeof(double));
  double **ptrs = calloc(2 * t->numbarvar + 2, sizeof(double *));
  ptrs[0] = blk;
  s->barx = ptrs + 1;
  s->bars = ptrs + 1 + t->numbarvar;
  int64_t off = 0;
  for (int j = 0; j < t->numbarvar; j++) {
    int64_t l = (int64_t)t->bardim[j] * (t->bardim[j] + 1) / 2;
    s->barx[j] = blk + off;
    s->bars[j] = blk + tot + off;
    off += l;
  }
  s->defined = 1;
}

static void sols_reset(prx_task *t)
{
  for (int k = 0; k < SOLTYPE_COUNT; k++) prx_sol_clear(&t->sol[k]);
}

static void ensure_varcap(prx_task *t, int n)
{
  if (n <= t->capvar) return;
  int cap = t->capvar * 2 > n ? t->capvar * 2 : n;
  t->bkx = prx_realloc(t->bkx, sizeof(int) * cap);
  t->blx = prx_realloc(t->blx, sizeof(double) * cap);
  t->bux = prx_realloc(t->bux, sizeof(double) * cap);
  t->c = prx_realloc(t->c, sizeof(double) * cap);
  t->vartype = prx_realloc(t->vartype, sizeof(int) * cap);
  t->varname = prx_realloc(t->varname, sizeof(char *) * cap);
  t->acolnz = prx_realloc(t->acolnz, sizeof(int) * cap);
  t->acolcap = prx_realloc(t->acolcap, sizeof(int) * cap);
  t->acolsub = prx_realloc(t->acolsub, sizeof(int *) * cap);
  t->acolval = prx_realloc(t->acolval, sizeof(double *) * cap);
  t->capvar = cap;
}

static void ensure_concap(prx_task *t, int n)
{
  if (n <= t->capcon) return;
  int cap = t->capcon * 2 > n ? t->capcon * 2 : n;
  t->bkc = prx_realloc(t->bkc, sizeof(int) * cap);
  t->blc = prx_realloc(t->blc, sizeof(double) * cap);
  t->buc = prx_realloc(t->buc, sizeof(double) * cap);
  t->conname = prx_realloc(t->conname, sizeof(char *) * cap);
  t->qcon = prx_realloc(t->qcon, sizeof(prx_trip) * cap);
  t->capcon = cap;
}

/* Solutions follow the data: a solution that is defined keeps its values for the items that stay
   and gets zeros for new ones. keepv, keepc and keepb (NULL: all stay) mark the old variables,
   constraints and barvars that stay; oldnb is the number of old barvars. */
static void sols_resize(prx_task *t, int oldnv, int oldnc, const char *keepv, const char *keepc,
                        int oldnb, const char *keepb)
{
  for (int k = 0; k < SOLTYPE_COUNT; k++) {
    prx_sol *s = &t->sol[k];
    if (!s->defined) continue;
    prx_sol o = *s;
    memset(s, 0, sizeof *s);
    prx_sol_alloc(t, k);
    s->prosta = o.prosta;
    s->solsta = o.solsta;
    int nv = 0, nc = 0;
    for (int j = 0; j < oldnv && nv < t->numvar; j++) {
      if (keepv && !keepv[j]) continue;
      s->skx[nv] = o.skx[j]; s->xx[nv] = o.xx[j]; s->slx[nv] = o.slx[j];
      s->sux[nv] = o.sux[j]; s->snx[nv] = o.snx[j]; nv++;
    }
    for (int i = 0; i < oldnc && nc < t->numcon; i++) {
      if (keepc && !keepc[i]) continue;
      s->skc[nc] = o.skc[i]; s->xc[nc] = o.xc[i]; s->y[nc] = o.y[i];
      s->slc[nc] = o.slc[i]; s->suc[nc] = o.suc[i]; nc++;
    }
    memcpy(s->skn, o.skn, sizeof(int) * t->numcone);
    for (int j = 0, nb = 0; j < oldnb && nb < t->numbarvar; j++) {
      if (keepb && !keepb[j]) continue;
      int64_t l = (int64_t)t->bardim[nb] * (t->bardim[nb] + 1) / 2;
      memcpy(s->barx[nb], o.barx[j], sizeof(double) * l);
      memcpy(s->bars[nb], o.bars[j], sizeof(double) * l);
      nb++;
    }
    prx_sol_clear(&o);
  }
}

void prx_task_growvars(prx_task *t, int num)
{
  int old = t->numvar;
  ensure_varcap(t, old + num);
  for (int j = old; j < old + num; j++) {
    t->bkx[j] = BOUNDKEY_FX;
    t->blx[j] = 0.0;
    t->bux[j] = 0.0;
    t->c[j] = 0.0;
    t->vartype[j] = VARIABLETYPE_TYPE_CONT;
    t->varname[j] = NULL;
    t->acolnz[j] = t->acolcap[j] = 0;
    t->acolsub[j] = NULL;
    t->acolval[j] = NULL;
  }
  t->numvar = old + num;
  sols_resize(t, old, t->numcon, NULL, NULL, t->numbarvar, NULL);
}

void prx_task_growcons(prx_task *t, int num)
{
  int old = t->numcon;
  ensure_concap(t, old + num);
  for (int i = old; i < old + num; i++) {
    t->bkc[i] = BOUNDKEY_FX;
    t->blc[i] = 0.0;
    t->buc[i] = 0.0;
    t->conname[i] = NULL;
    memset(&t->qcon[i], 0, sizeof(prx_trip));
  }
  t->numcon = old + num;
  sols_resize(t, t->numvar, old, NULL, NULL, t->numbarvar, NULL);
}

void prx_task_growcones(prx_task *t, int num)
{
  if (t->numcone + num > t->capcone) {
    t->capcone = 2 * t->capcone > t->numcone + num ? 2 * t->capcone : t->numcone + num;
    t->cones = prx_realloc(t->cones, sizeof(prx_cone) * t->capcone);
  }
  memset(t->cones + t->numcone, 0, sizeof(prx_cone) * num);
  t->numcone += num;
  for (int k = 0; k < SOLTYPE_COUNT; k++)
    if (t->sol[k].defined) {
      t->sol[k].skn = prx_realloc(t->sol[k].skn, sizeof(int) * (t->numcone + 1));
      for (int c = t->numcone - num; c < t->numcone; c++) t->sol[k].skn[c] = STAKEY_UNK;
    }
}

void prx_task_growbarvars(prx_task *t, const int *dims, int num)
{
  if (t->numbarvar + num > t->capbarvar) {
    int cap = 2 * t->capbarvar > t->numbarvar + num ? 2 * t->capbarvar : t->numbarvar + num;
    t->bardim = prx_realloc(t->bardim, sizeof(int) * cap);
    t->barvarname = prx_realloc(t->barvarname, sizeof(char *) * cap);
    t->barc = prx_realloc(t->barc, sizeof(prx_wsum) * cap);
    t->capbarvar = cap;
  }
  for (int k = 0; k < num; k++) {
    int j = t->numbarvar + k;
    t->bardim[j] = dims[k];
    t->barvarname[j] = NULL;
    memset(&t->barc[j], 0, sizeof(prx_wsum));
  }
  t->numbarvar += num;
  sols_resize(t, t->numvar, t->numcon, NULL, NULL, t->numbarvar - num, NULL);
}

void prx_task_removebarvars(prx_task *t, const char *keep)
{
  int old = t->numbarvar, n = 0;
  int *map = malloc(sizeof(int) * (old + 1));
  for (int j = 0; j < old; j++) {
    if (!keep[j]) {
      free(t->barvarname[j]); free(t->barc[j].sub); free(t->barc[j].w);
      map[j] = -1;
      continue;
    }
    map[j] = n;
    t->bardim[n] = t->bardim[j];
    t->barvarname[n] = t->barvarname[j];
    t->barc[n] = t->barc[j];
    n++;
  }
  t->numbarvar = n;
  int m = 0;
  for (int k = 0; k < t->numbaraij; k++) {
    prx_baraij *e = &t->baraij[k];
    if (map[e->j] < 0) { free(e->sum.sub); free(e->sum.w); continue; }
    t->baraij[m] = *e;
    t->baraij[m].j = map[e->j];
    m++;
  }
  t->numbaraij = m;
  sols_resize(t, t->numvar, t->numcon, NULL, NULL, old, keep);
  free(map);
}

void prx_task_removevars(prx_task *t, const char *keep)
{
  int old = t->numvar, n = 0;
  int *map = malloc(sizeof(int) * (old + 1));
  for (int j = 0; j < old; j++) {
    if (!keep[j]) {
      free(t->varname[j]); free(t->acolsub[j]); free(t->acolval[j]);
      map[j] = -1;
      continue;
    }
    map[j] = n;
    t->bkx[n] = t->bkx[j]; t->blx[n] = t->blx[j]; t->bux[n] = t->bux[j]; t->c[n] = t->c[j];
    t->vartype[n] = t->vartype[j]; t->varname[n] = t->varname[j];
    t->acolnz[n] = t->acolnz[j]; t->acolcap[n] = t->acolcap[j];
    t->acolsub[n] = t->acolsub[j]; t->acolval[n] = t->acolval[j];
    n++;
  }
  t->numvar = n;
  /* quadratic terms and cones on removed variables go; the others are renumbered */
  for (int q = -1; q < t->numcon; q++) {
    prx_trip *tr = q < 0 ? &t->qobj : &t->qcon[q];
    int m = 0;
    for (int k = 0; k < tr->n; k++) {
      if (map[tr->subi[k]] < 0 || map[tr->subj[k]] < 0) continue;
      tr->subi[m] = map[tr->subi[k]]; tr->subj[m] = map[tr->subj[k]]; tr->val[m] = tr->val[k];
      m++;
    }
    tr->n = m;
  }
  for (int c = 0; c < t->numcone; c++) {
    prx_cone *k = &t->cones[c];
    int m = 0;
    for (int l = 0; l < k->n; l++) if (map[k->sub[l]] >= 0) k->sub[m++] = map[k->sub[l]];
    k->n = m;
  }
  sols_resize(t, old, t->numcon, keep, NULL, t->numbarvar, NULL);
  free(map);
}

void prx_task_removecons(prx_task *t, const char *keep)
{
  int old = t->numcon, n = 0;
  int *map = malloc(sizeof(int) * (old + 1));
  for (int i = 0; i < old; i++) {
    if (!keep[i]) {
      free(t->conname[i]);
      trip_free(&t->qcon[i]);
      map[i] = -1;
      continue;
    }
    map[i] = n;
    t->bkc[n] = t->bkc[i]; t->blc[n] = t->blc[i]; t->buc[n] = t->buc[i];
    t->conname[n] = t->conname[i]; t->qcon[n] = t->qcon[i];
    n++;
  }
  t->numcon = n;
  for (int j = 0; j < t->numvar; j++) {
    int m = 0;
    for (int k = 0; k < t->acolnz[j]; k++) {
      int i = map[t->acolsub[j][k]];
      if (i < 0) continue;
      t->acolsub[j][m] = i; t->acolval[j][m] = t->acolval[j][k]; m++;
    }
    t->acolnz[j] = m;
  }
  int m = 0;
  for (int k = 0; k < t->numbaraij; k++) {
    prx_baraij *e = &t->baraij[k];
    if (map[e->i] < 0) { free(e->sum.sub); free(e->sum.w); continue; }
    t->baraij[m] = *e;
    t->baraij[m].i = map[e->i];
    m++;
  }
  t->numbaraij = m;
  sols_resize(t, t->numvar, old, NULL, keep, t->numbarvar, NULL);
  free(map);
}

void prx_task_putaij(prx_task *t, int i, int j, double v)
{
  int n = t->acolnz[j];
  int *sub = t->acolsub[j];
  int k;
  if (fabs(v) <= t->atrunctol) v = 0.0;
  for (k = 0; k < n && sub[k] < i; k++) ;
  if (k < n && sub[k] == i) {
    if (v != 0.0) { t->acolval[j][k] = v; return; }
    memmove(sub + k, sub + k + 1, sizeof(int) * (n - k - 1));
    memmove(t->acolval[j] + k, t->acolval[j] + k + 1, sizeof(double) * (n - k - 1));
    t->acolnz[j]--;
    return;
  }
  if (v == 0.0) return;
  if (n + 1 > t->acolcap[j]) {
    t->acolcap[j] = t->acolcap[j] ? 2 * t->acolcap[j] : 4;
    t->acolsub[j] = prx_realloc(t->acolsub[j], sizeof(int) * t->acolcap[j]);
    t->acolval[j] = prx_realloc(t->acolval[j], sizeof(double) * t->acolcap[j]);
    sub = t->acolsub[j];
  }
  memmove(sub + k + 1, sub + k, sizeof(int) * (n - k));
  memmove(t->acolval[j] + k + 1, t->acolval[j] + k, sizeof(double) * (n - k));
  sub[k] = i;
  t->acolval[j][k] = v;
  t->acolnz[j]++;
}

double prx_task_getaij(prx_task *t, int i, int j)
{
  for (int k = 0; k < t->acolnz[j]; k++)
    if (t->acolsub[j][k] == i) return t->acolval[j][k];
  return 0.0;
}

void prx_task_clearrow(prx_task *t, int i)
{
  for (int j = 0; j < t->numvar; j++) prx_task_putaij(t, i, j, 0.0);
}

void prx_task_clearcol(prx_task *t, int j)
{
  t->acolnz[j] = 0;
}

prx_task *prx_task_new(prx_env *env)
{
  prx_task *t = calloc(1, sizeof(prx_task));
  t->env = env;
  t->sense = OBJSENSE_MINIMIZE;
  t->atrunctol = 0.0;
  t->maxnumanz = 0;
  prx_task_setdefaults(t);
  return t;
}

void prx_task_free(prx_task *t)
{
  if (!t) return;
  for (int j = 0; j < t->numvar; j++) { free(t->varname[j]); free(t->acolsub[j]); free(t->acolval[j]); }
  for (int i = 0; i < t->numcon; i++) { free(t->conname[i]); trip_free(&t->qcon[i]); }
  free(t->bkx); free(t->blx); free(t->bux); free(t->c); free(t->vartype); free(t->varname);
  free(t->acolnz); free(t->acolcap); free(t->acolsub); free(t->acolval);
  free(t->bkc); free(t->blc); free(t->buc); free(t->conname); free(t->qcon);
  free(t->objname); free(t->taskname);
  for (int c = 0; c < t->numcone; c++) { free(t->cones[c].sub); free(t->cones[c].name); }
  free(t->cones);
  for (int j = 0; j < t->numbarvar; j++) { free(t->barvarname[j]); free(t->barc[j].sub); free(t->barc[j].w); }
  free(t->bardim); free(t->barvarname); free(t->barc);
  for (int k = 0; k < t->numsymmat; k++) {
    free(t->symmats[k].subi); free(t->symmats[k].subj); free(t->symmats[k].val);
  }
  free(t->symmats);
  for (int k = 0; k < t->numbaraij; k++) { free(t->baraij[k].sum.sub); free(t->baraij[k].sum.w); }
  free(t->baraij);
  trip_free(&t->qobj);
  for (int k = 0; k < SPARAM_COUNT; k++) free(t->spar[k]);
  sols_reset(t);
  for (int k = 0; k < STREAMTYPE_COUNT; k++) free(t->linkfile[k]);
  free(t);
}

prx_task *prx_task_clone(prx_task *s)
{
  prx_task *t = prx_task_new(s->env);
  for (int k = 0; k < SPARAM_COUNT; k++) free(t->spar[k]);
  memcpy(t->ipar, s->ipar, sizeof t->ipar);
  memcpy(t->dpar, s->dpar, sizeof t->dpar);
  for (int k = 0; k < SPARAM_COUNT; k++) t->spar[k] = prx_strdup(s->spar[k]);
  t->maxnumvar = s->maxnumvar; t->maxnumcon = s->maxnumcon; t->maxnumcone = s->maxnumcone;
  t->maxnumbarvar = s->maxnumbarvar; t->maxnumanz = s->maxnumanz; t->maxnumqnz = s->maxnumqnz;
  prx_task_growvars(t, s->numvar);
  prx_task_growcons(t, s->numcon);
  for (int j = 0; j < s->numvar; j++) {
    t->bkx[j] = s->bkx[j]; t->blx[j] = s->blx[j]; t->bux[j] = s->bux[j]; t->c[j] = s->c[j];
    t->vartype[j] = s->vartype[j]; t->varname[j] = prx_strdup(s->varname[j]);
    int n = s->acolnz[j];
    t->acolnz[j] = t->acolcap[j] = n;
    t->acolsub[j] = malloc(sizeof(int) * (n + 1));
    t->acolval[j] = malloc(sizeof(double) * (n + 1));
    memcpy(t->acolsub[j], s->acolsub[j], sizeof(int) * n);
    memcpy(t->acolval[j], s->acolval[j], sizeof(double) * n);
  }
  for (int i = 0; i < s->numcon; i++) {
    t->bkc[i] = s->bkc[i]; t->blc[i] = s->blc[i]; t->buc[i] = s->buc[i];
    t->conname[i] = prx_strdup(s->conname[i]);
    trip_copy(&t->qcon[i], &s->qcon[i]);
  }
  t->cfix = s->cfix; t->sense = s->sense; t->atrunctol = s->atrunctol;
  t->objname = prx_strdup(s->objname); t->taskname = prx_strdup(s->taskname);
  prx_task_growcones(t, s->numcone);
  for (int c = 0; c < s->numcone; c++) {
    prx_cone *d = &t->cones[c], *o = &s->cones[c];
    *d = *o;
    d->sub = malloc(sizeof(int) * (o->n + 1));
    memcpy(d->sub, o->sub, sizeof(int) * o->n);
    d->name = prx_strdup(o->name);
  }
  prx_task_growbarvars(t, s->bardim, s->numbarvar);
  for (int j = 0; j < s->numbarvar; j++) {
    t->barvarname[j] = prx_strdup(s->barvarname[j]);
    wsum_copy(&t->barc[j], &s->barc[j]);
  }
  t->numsymmat = t->capsymmat = s->numsymmat;
  t->symmats = malloc(sizeof(prx_symmat) * (s->numsymmat + 1));
  for (int k = 0; k < s->numsymmat; k++) {
    prx_symmat *d = &t->symmats[k], *o = &s->symmats[k];
    *d = *o;
    d->subi = malloc(sizeof(int) * (o->nz + 1));
    d->subj = malloc(sizeof(int) * (o->nz + 1));
    d->val = malloc(sizeof(double) * (o->nz + 1));
    memcpy(d->subi, o->subi, sizeof(int) * o->nz);
    memcpy(d->subj, o->subj, sizeof(int) * o->nz);
    memcpy(d->val, o->val, sizeof(double) * o->nz);
  }
  t->numbaraij = t->capbaraij = s->numbaraij;
  t->baraij = malloc(sizeof(prx_baraij) * (s->numbaraij + 1));
  for (int k = 0; k < s->numbaraij; k++) {
    t->baraij[k] = s->baraij[k];
    wsum_copy(&t->baraij[k].sum, &s->baraij[k].sum);
  }
  trip_copy(&t->qobj, &s->qobj);
  for (int k = 0; k < SOLTYPE_COUNT; k++) {
    prx_sol *o = &s->sol[k], *d = &t->sol[k];
    if (!o->defined) continue;
    prx_sol_alloc(t, k);
    d->prosta = o->prosta; d->solsta = o->solsta;
    memcpy(d->skc, o->skc, sizeof(int) * s->numcon);
    memcpy(d->xc, o->xc, sizeof(double) * s->numcon);
    memcpy(d->y, o->y, sizeof(double) * s->numcon);
    memcpy(d->slc, o->slc, sizeof(double) * s->numcon);
    memcpy(d->suc, o->suc, sizeof(double) * s->numcon);
    memcpy(d->skx, o->skx, sizeof(int) * s->numvar);
    memcpy(d->xx, o->xx, sizeof(double) * s->numvar);
    memcpy(d->slx, o->slx, sizeof(double) * s->numvar);
    memcpy(d->sux, o->sux, sizeof(double) * s->numvar);
    memcpy(d->snx, o->snx, sizeof(double) * s->numvar);
    memcpy(d->skn, o->skn, sizeof(int) * s->numcone);
    for (int j = 0; j < s->numbarvar; j++) {
      int64_t l = (int64_t)s->bardim[j] * (s->bardim[j] + 1) / 2;
      memcpy(d->barx[j], o->barx[j], sizeof(double) * l);
      memcpy(d->bars[j], o->bars[j], sizeof(double) * l);
    }
  }
  memcpy(t->dinf, s->dinf, sizeof t->dinf);
  memcpy(t->iinf, s->iinf, sizeof t->iinf);
  memcpy(t->liinf, s->liinf, sizeof t->liinf);
  return t;
}

/* ---------------------------------------------------------------- GLPK bridge */

int prx_bk_to_glp(int bk)
{
  switch (bk) {
  case BOUNDKEY_LO: return GLP_LO;
  case BOUNDKEY_UP: return GLP_UP;
  case BOUNDKEY_FX: return GLP_FX;
  case BOUNDKEY_RA: return GLP_DB;
  default: return GLP_FR;
  }
}

int prx_glp_to_bk(int type)
{
  switch (type) {
  case GLP_LO: return BOUNDKEY_LO;
  case GLP_UP: return BOUNDKEY_UP;
  case GLP_FX: return BOUNDKEY_FX;
  case GLP_DB: return BOUNDKEY_RA;
  default: return BOUNDKEY_FR;
  }
}

/* GLPK wants lb < ub for a double bound: a ranged bound with equal ends is passed as fixed. */
static int glp_type(int bk, double lb, double ub)
{
  int ty = prx_bk_to_glp(bk);
  if (ty == GLP_DB && lb == ub) ty = GLP_FX;
  return ty;
}

/* GLPK stops the process on a name of 256 bytes or more or with a control character: such a name
   is left out. */
static const char *glp_name(const char *s)
{
  if (s == NULL || !s[0] || strlen(s) >= 256) return NULL;
  for (const unsigned char *p = (const unsigned char *)s; *p; p++) if (*p < 32 || *p == 127) return NULL;
  return s;
}

glp_prob *prx_task_to_glpk(prx_task *t)
{
  glp_prob *lp = glp_create_prob();
  glp_set_prob_name(lp, glp_name(t->taskname));
  glp_set_obj_name(lp, glp_name(t->objname));
  glp_set_obj_dir(lp, t->sense == OBJSENSE_MAXIMIZE ? GLP_MAX : GLP_MIN);
  glp_set_obj_coef(lp, 0, t->cfix);
  if (t->numcon > 0) glp_add_rows(lp, t->numcon);
  if (t->numvar > 0) glp_add_cols(lp, t->numvar);
  for (int i = 0; i < t->numcon; i++) {
    glp_set_row_bnds(lp, i + 1, glp_type(t->bkc[i], t->blc[i], t->buc[i]), t->blc[i], t->buc[i]);
    glp_set_row_name(lp, i + 1, glp_name(t->conname[i]));
  }
  int *ind = malloc(sizeof(int) * (t->numcon + 2));
  double *val = malloc(sizeof(double) * (t->numcon + 2));
  for (int j = 0; j < t->numvar; j++) {
    glp_set_col_bnds(lp, j + 1, glp_type(t->bkx[j], t->blx[j], t->bux[j]), t->blx[j], t->bux[j]);
    glp_set_obj_coef(lp, j + 1, t->c[j]);
    if (t->vartype[j] == VARIABLETYPE_TYPE_INT) glp_set_col_kind(lp, j + 1, GLP_IV);
    glp_set_col_name(lp, j + 1, glp_name(t->varname[j]));
    int n = t->acolnz[j];
    for (int k = 0; k < n; k++) { ind[k + 1] = t->acolsub[j][k] + 1; val[k + 1] = t->acolval[j][k]; }
    glp_set_mat_col(lp, j + 1, n, ind, val);
  }
  free(ind);
  free(val);
  return lp;
}

static double glp_lb(int type, double v) { return (type == GLP_LO || type == GLP_DB || type == GLP_FX) ? v : -PRX_INF; }
static double glp_ub(int type, double v) { return (type == GLP_UP || type == GLP_DB || type == GLP_FX) ? v : PRX_INF; }

void prx_task_from_glpk(prx_task *t, glp_prob *lp)
{
  char *keep;
  /* what an LP or MPS problem can't hold goes: solutions, cones, barvars, symmetric matrices */
  sols_reset(t);
  for (int c = 0; c < t->numcone; c++) { free(t->cones[c].sub); free(t->cones[c].name); }
  t->numcone = 0;
  for (int j = 0; j < t->numbarvar; j++) {
    free(t->barvarname[j]); free(t->barc[j].sub); free(t->barc[j].w);
  }
  t->numbarvar = 0;
  for (int k = 0; k < t->numsymmat; k++) {
    free(t->symmats[k].subi); free(t->symmats[k].subj); free(t->symmats[k].val);
  }
  t->numsymmat = 0;
  for (int k = 0; k < t->numbaraij; k++) { free(t->baraij[k].sum.sub); free(t->baraij[k].sum.w); }
  t->numbaraij = 0;
  keep = calloc(t->numvar + 1, 1);
  prx_task_removevars(t, keep);
  free(keep);
  keep = calloc(t->numcon + 1, 1);
  prx_task_removecons(t, keep);
  free(keep);
  int m = glp_get_num_rows(lp), n = glp_get_num_cols(lp);
  prx_task_growcons(t, m);
  prx_task_growvars(t, n);
  free(t->taskname); free(t->objname);
  t->taskname = prx_strdup(glp_get_prob_name(lp));
  t->objname = prx_strdup(glp_get_obj_name(lp));
  t->sense = glp_get_obj_dir(lp) == GLP_MAX ? OBJSENSE_MAXIMIZE : OBJSENSE_MINIMIZE;
  t->cfix = glp_get_obj_coef(lp, 0);
  for (int i = 0; i < m; i++) {
    int ty = glp_get_row_type(lp, i + 1);
    t->bkc[i] = prx_glp_to_bk(ty);
    t->blc[i] = glp_lb(ty, glp_get_row_lb(lp, i + 1));
    t->buc[i] = glp_ub(ty, glp_get_row_ub(lp, i + 1));
    t->conname[i] = prx_strdup(glp_get_row_name(lp, i + 1));
  }
  int *ind = malloc(sizeof(int) * (m + 2));
  double *val = malloc(sizeof(double) * (m + 2));
  for (int j = 0; j < n; j++) {
    int ty = glp_get_col_type(lp, j + 1);
    t->bkx[j] = prx_glp_to_bk(ty);
    t->blx[j] = glp_lb(ty, glp_get_col_lb(lp, j + 1));
    t->bux[j] = glp_ub(ty, glp_get_col_ub(lp, j + 1));
    t->c[j] = glp_get_obj_coef(lp, j + 1);
    t->vartype[j] = glp_get_col_kind(lp, j + 1) == GLP_CV ? VARIABLETYPE_TYPE_CONT : VARIABLETYPE_TYPE_INT;
    t->varname[j] = prx_strdup(glp_get_col_name(lp, j + 1));
    int len = glp_get_mat_col(lp, j + 1, ind, val);
    for (int k = 1; k <= len; k++) prx_task_putaij(t, ind[k] - 1, j, val[k]);
  }
  free(ind);
  free(val);
}

static __thread JNIEnv *hook_je;
static __thread jobject hook_obj;
static __thread prx_task *hook_task;

static int glpk_hook(void *info, const char *s)
{
  (void)info;
  if (hook_task) prx_print(hook_je, hook_obj, hook_task, STREAMTYPE_LOG, "%s", s);
  return 1;  /* GLPK prints nothing itself */
}

void prx_glpk_hook_begin(JNIEnv *je, jobject jtask, prx_task *t)
{
  hook_je = je;
  hook_obj = jtask;
  hook_task = t;
  glp_term_hook(glpk_hook, NULL);
}

void prx_glpk_hook_end(void)
{
  glp_term_hook(NULL, NULL);
  hook_task = NULL;
}

/* ---------------------------------------------------------------- Env and Task JNI */

JNIEXPORT jlong JNICALL Java_privelix_Env_createEnv(JNIEnv *je, jclass cls, jstring path)
{
  (void)je; (void)cls; (void)path;
  prx_env *e = calloc(1, sizeof(prx_env));
  return (jlong)(intptr_t)e;
}

JNIEXPORT void JNICALL Java_privelix_Env_deleteEnv(JNIEnv *je, jclass cls, jlong h)
{
  (void)je; (void)cls;
  prx_env *e = ENVP(h);
  if (!e) return;
  for (int k = 0; k < STREAMTYPE_COUNT; k++) free(e->linkfile[k]);
  free(e->licpath);
  free(e->liccode);
  free(e);
}

JNIEXPORT void JNICALL Java_privelix_Env_attachStream(JNIEnv *je, jobject self, jlong h, jint s)
{
  (void)je; (void)self;
  if (s >= 0 && s < STREAMTYPE_COUNT) ENVP(h)->attached[s] = 1;
}

JNIEXPORT void JNICALL Java_privelix_Env_detachStream(JNIEnv *je, jobject self, jlong h, jint s)
{
  (void)je; (void)self;
  if (s >= 0 && s < STREAMTYPE_COUNT) ENVP(h)->attached[s] = 0;
}

JNIEXPORT void JNICALL Java_privelix_Task_attachStream(JNIEnv *je, jobject self, jlong h, jint s)
{
  (void)je; (void)self;
  if (s >= 0 && s < STREAMTYPE_COUNT) TASK(h)->attached[s] = 1;
}

JNIEXPORT void JNICALL Java_privelix_Task_detachStream(JNIEnv *je, jobject self, jlong h, jint s)
{
  (void)je; (void)self;
  if (s >= 0 && s < STREAMTYPE_COUNT) TASK(h)->attached[s] = 0;
}

JNIEXPORT void JNICALL Java_privelix_Task_attachProgress(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self;
  TASK(h)->progress_attached = 1;
}

JNIEXPORT void JNICALL Java_privelix_Task_detachProgress(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self;
  TASK(h)->progress_attached = 0;
}

JNIEXPORT jlong JNICALL Java_privelix_Task_p_1createTask(JNIEnv *je, jobject self, jobject env,
                                                         jint maxnumcon, jint maxnumvar)
{
  (void)self;
  jclass cls = (*je)->GetObjectClass(je, env);
  jmethodID get = (*je)->GetMethodID(je, cls, "get", "()J");
  prx_env *e = ENVP((*je)->CallLongMethod(je, env, get));
  prx_task *t = prx_task_new(e);
  t->maxnumcon = maxnumcon;
  t->maxnumvar = maxnumvar;
  return (jlong)(intptr_t)t;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1deleteTask(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self;
  prx_task_free(TASK(h));
}

JNIEXPORT jlong JNICALL Java_privelix_Task_p_1cloneTask(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self;
  return (jlong)(intptr_t)prx_task_clone(TASK(h));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendvars(JNIEnv *je, jobject self, jlong h, jint num)
{
  (void)self;
  if (num < 0) { prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "num must not be negative."); return; }
  prx_task_growvars(TASK(h), num);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1appendcons(JNIEnv *je, jobject self, jlong h, jint num)
{
  (void)self;
  if (num < 0) { prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "num must not be negative."); return; }
  prx_task_growcons(TASK(h), num);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumvar(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  *(int *)prx_buf(je, out) = TASK(h)->numvar;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumcon(JNIEnv *je, jobject self, jlong h, jobject out)
{
  (void)self;
  *(int *)prx_buf(je, out) = TASK(h)->numcon;
}
