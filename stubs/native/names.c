/*
 * Stand-in for the native optimizer library (see standin.h): names of variables, constraints,
 * cones and semidefinite variables, their lengths, look-up by name, name lists and names generated
 * from a format. An empty name leaves the item unnamed.
 */
#include <stdlib.h>
#include <string.h>
#include "standin.h"
#include "privelix_Task.h"

#define JT(name) JNIEXPORT void JNICALL Java_privelix_Task_p_1##name

enum { NM_VAR, NM_CON, NM_CONE, NM_BARVAR };
static const char *const nm_what[] = { "variable", "constraint", "cone", "semidefinite variable" };

static int nm_count(prx_task *t, int kind)
{
  switch (kind) {
  case NM_VAR: return t->numvar;
  case NM_CON: return t->numcon;
  case NM_CONE: return t->numcone;
  default: return t->numbarvar;
  }
}

static char **nm_slot(prx_task *t, int kind, int i)
{
  switch (kind) {
  case NM_VAR: return &t->varname[i];
  case NM_CON: return &t->conname[i];
  case NM_CONE: return &t->cones[i].name;
  default: return &t->barvarname[i];
  }
}

static void nm_set(prx_task *t, int kind, int i, const char *s)
{
  char **slot = nm_slot(t, kind, i);
  free(*slot);
  *slot = s[0] ? prx_strdup(s) : NULL;
}

static void nm_put(JNIEnv *je, prx_task *t, int kind, int i, jobject buf)
{
  const char *s = prx_buf(je, buf);
  if (prx_chkidx(je, i, nm_count(t, kind), nm_what[kind])) return;
  if (s == NULL) { prx_error(je, RESCODE_ERR_NAME_IS_NULL, "The name of a %s is null.", nm_what[kind]); return; }
  nm_set(t, kind, i, s);
}

static void nm_get(JNIEnv *je, prx_task *t, int kind, int i, int size, jobject buf)
{
  if (prx_chkidx(je, i, nm_count(t, kind), nm_what[kind])) return;
  prx_putstr(prx_buf(je, buf), size, *nm_slot(t, kind, i));
}

static void nm_len(JNIEnv *je, prx_task *t, int kind, int i, jobject out)
{
  if (prx_chkidx(je, i, nm_count(t, kind), nm_what[kind])) return;
  const char *s = *nm_slot(t, kind, i);
  *(int *)prx_buf(je, out) = s ? (int)strlen(s) : 0;
}

/* The first item with the name: asgn 1 and its index, or asgn 0 and index -1. */
static void nm_index(JNIEnv *je, prx_task *t, int kind, jobject buf, jobject asgn, jobject index)
{
  const char *s = prx_buf(je, buf);
  int n = nm_count(t, kind), found = -1;
  if (s == NULL) { prx_error(je, RESCODE_ERR_NAME_IS_NULL, "The name to look up is null."); return; }
  for (int i = 0; i < n && found < 0; i++) {
    const char *m = *nm_slot(t, kind, i);
    if (m && strcmp(m, s) == 0) found = i;
  }
  *(int *)prx_buf(je, asgn) = found >= 0;
  *(int *)prx_buf(je, index) = found;
}

/* Names items sub[k] from the format: "%d" (d a dimension number) becomes the d-th index of
   element sp[k] (k without sp) in an array of shape dims, laid out with the last index fastest;
   other characters are copied. */
static void nm_generate(JNIEnv *je, prx_task *t, int kind, int num, jobject jsub, jobject jfmt,
                        int ndims, jobject jdims, jobject jsp)
{
  const int *sub = prx_buf(je, jsub), *dims = prx_buf(je, jdims);
  const char *fmt = prx_buf(je, jfmt);
  const int64_t *sp = prx_buf(je, jsp);
  int n = nm_count(t, kind);
  if (fmt == NULL) { prx_error(je, RESCODE_ERR_NAME_IS_NULL, "The name format is null."); return; }
  for (int k = 0; k < num; k++) if (prx_chkidx(je, sub[k], n, nm_what[kind])) return;
  for (const char *p = fmt; *p; p++) {
    if (*p != '%') continue;
    char *e;
    long d = strtol(p + 1, &e, 10);
    if (e == p + 1 || d < 0 || d >= ndims) {
      prx_error(je, RESCODE_ERR_FORMAT_STRING, "The name format \"%s\" refers to no dimension of %d.",
                fmt, ndims);
      return;
    }
  }
  int64_t *idx = malloc(sizeof(int64_t) * (ndims + 1));
  char *name = malloc(10 * strlen(fmt) + 32);   /* a "%d" of 2 or more bytes gives at most 20 */
  for (int k = 0; k < num; k++) {
    int64_t e = sp ? sp[k] : k;
    for (int d = ndims - 1; d > 0; d--) {
      idx[d] = dims[d] > 0 ? e % dims[d] : 0;
      if (dims[d] > 0) e /= dims[d];
    }
    if (ndims > 0) idx[0] = e;
    size_t len = 0;
    for (const char *p = fmt; *p; ) {
      if (*p == '%') {
        char *end;
        long d = strtol(p + 1, &end, 10);
        len += sprintf(name + len, "%lld", (long long)idx[d]);
        p = end;
      } else {
        name[len++] = *p++;
      }
    }
    name[len] = 0;
    nm_set(t, kind, sub[k], name);
  }
  free(name);
  free(idx);
}

JT(putvarname)(JNIEnv *je, jobject self, jlong h, jint i, jobject name)
{
  nm_put(je, TASK(h), NM_VAR, i, name);
}

JT(putconname)(JNIEnv *je, jobject self, jlong h, jint i, jobject name)
{
  nm_put(je, TASK(h), NM_CON, i, name);
}

JT(putconename)(JNIEnv *je, jobject self, jlong h, jint i, jobject name)
{
  nm_put(je, TASK(h), NM_CONE, i, name);
}

JT(putbarvarname)(JNIEnv *je, jobject self, jlong h, jint i, jobject name)
{
  nm_put(je, TASK(h), NM_BARVAR, i, name);
}

JT(getvarname)(JNIEnv *je, jobject self, jlong h, jint i, jint size, jobject name)
{
  nm_get(je, TASK(h), NM_VAR, i, size, name);
}

JT(getconname)(JNIEnv *je, jobject self, jlong h, jint i, jint size, jobject name)
{
  nm_get(je, TASK(h), NM_CON, i, size, name);
}

JT(getconename)(JNIEnv *je, jobject self, jlong h, jint i, jint size, jobject name)
{
  nm_get(je, TASK(h), NM_CONE, i, size, name);
}

JT(getbarvarname)(JNIEnv *je, jobject self, jlong h, jint i, jint size, jobject name)
{
  nm_get(je, TASK(h), NM_BARVAR, i, size, name);
}

JT(getvarnamelen)(JNIEnv *je, jobject self, jlong h, jint i, jobject len)
{
  nm_len(je, TASK(h), NM_VAR, i, len);
}

JT(getconnamelen)(JNIEnv *je, jobject self, jlong h, jint i, jobject len)
{
  nm_len(je, TASK(h), NM_CON, i, len);
}

JT(getconenamelen)(JNIEnv *je, jobject self, jlong h, jint i, jobject len)
{
  nm_len(je, TASK(h), NM_CONE, i, len);
}

JT(getbarvarnamelen)(JNIEnv *je, jobject self, jlong h, jint i, jobject len)
{
  nm_len(je, TASK(h), NM_BARVAR, i, len);
}

JT(getvarnameindex)(JNIEnv *je, jobject self, jlong h, jobject name, jobject asgn, jobject index)
{
  nm_index(je, TASK(h), NM_VAR, name, asgn, index);
}

JT(getconnameindex)(JNIEnv *je, jobject self, jlong h, jobject name, jobject asgn, jobject index)
{
  nm_index(je, TASK(h), NM_CON, name, asgn, index);
}

JT(getconenameindex)(JNIEnv *je, jobject self, jlong h, jobject name, jobject asgn, jobject index)
{
  nm_index(je, TASK(h), NM_CONE, name, asgn, index);
}

/* The wrapper calls the two outputs blockdim and blockidx; they are the found flag and the index,
   in the places of asgn and index of the other look-ups. */
JT(getbarvarnameindex)(JNIEnv *je, jobject self, jlong h, jobject name, jobject asgn, jobject index)
{
  nm_index(je, TASK(h), NM_BARVAR, name, asgn, index);
}

/* Name k of the list runs from names + offset[k] to its terminating zero. */
JT(putvarnamelist)(JNIEnv *je, jobject self, jlong h, jint num, jobject jidx, jobject joff,
                   jobject jnames)
{
  prx_task *t = TASK(h);
  const int *idx = prx_buf(je, jidx);
  const int64_t *off = prx_buf(je, joff);
  const char *names = prx_buf(je, jnames);
  for (int k = 0; k < num; k++) if (prx_chkidx(je, idx[k], t->numvar, "variable")) return;
  for (int k = 0; k < num; k++) nm_set(t, NM_VAR, idx[k], names + off[k]);
}

JT(generatevarnames)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject fmt,
                     jint ndims, jobject dims, jobject sp)
{
  nm_generate(je, TASK(h), NM_VAR, num, sub, fmt, ndims, dims, sp);
}

JT(generateconnames)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject fmt,
                     jint ndims, jobject dims, jobject sp)
{
  nm_generate(je, TASK(h), NM_CON, num, sub, fmt, ndims, dims, sp);
}

JT(generateconenames)(JNIEnv *je, jobject self, jlong h, jint num, jobject sub, jobject fmt,
                      jint ndims, jobject dims, jobject sp)
{
  nm_generate(je, TASK(h), NM_CONE, num, sub, fmt, ndims, dims, sp);
}
