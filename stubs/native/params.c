/*
 * Stand-in for the native optimizer library (see standin.h): task parameters, by enum code and by
 * name, their defaults, names and counts. Parameters are kept in t->ipar/t->dpar/t->spar, indexed
 * by the codes of the Java enums iparam, dparam and sparam.
 *
 * A name is "<prefix>_IPAR_<NAME>", "<prefix>_DPAR_<NAME>" or "<prefix>_SPAR_<NAME>" as
 * fusion/Parameters.java passes them, with any prefix word and NAME the enum constant in upper
 * case; the bare constant name is accepted too. getparamname gives names with the prefix "PRX".
 */
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <ctype.h>
#include <limits.h>
#include <math.h>
#include "standin.h"
#include "params.h"

/* ---------------------------------------------------------------- shared helpers */

/* First place of marker in s, without regard to case; NULL if none. */
static const char *find_marker(const char *s, const char *marker)
{
  size_t n = strlen(marker);
  for (; s && *s; s++)
    if (strncasecmp(s, marker, n) == 0) return s;
  return NULL;
}

int prx_name_lookup(const char *name, const char *marker, const char *const *names, int count)
{
  const char *s = name;
  if (name == NULL) return -1;
  if (marker) {
    const char *m = find_marker(name, marker);
    if (m) s = m + strlen(marker);
  }
  for (int k = 0; k < count; k++)
    if (strcasecmp(s, names[k]) == 0) return k;
  return -1;
}

static void out_heap(JNIEnv *je, jobject buf, const char *sig, jvalue v)
{
  jclass cls = (*je)->GetObjectClass(je, buf);
  jmethodID put = (*je)->GetMethodID(je, cls, "put", sig);
  jvalue args[2];
  args[0].i = 0;
  args[1] = v;
  if (put) (*je)->CallObjectMethodA(je, buf, put, args);
  (*je)->DeleteLocalRef(je, cls);
}

void prx_out_int(JNIEnv *je, jobject buf, int v)
{
  if (buf == NULL) return;
  int *p = prx_buf(je, buf);
  if (p) { *p = v; return; }
  jvalue jv;
  jv.i = v;
  out_heap(je, buf, "(II)Ljava/nio/IntBuffer;", jv);
}

void prx_out_long(JNIEnv *je, jobject buf, int64_t v)
{
  if (buf == NULL) return;
  int64_t *p = prx_buf(je, buf);
  if (p) { *p = v; return; }
  jvalue jv;
  jv.j = v;
  out_heap(je, buf, "(IJ)Ljava/nio/LongBuffer;", jv);
}

void prx_out_double(JNIEnv *je, jobject buf, double v)
{
  if (buf == NULL) return;
  double *p = prx_buf(je, buf);
  if (p) { *p = v; return; }
  jvalue jv;
  jv.d = v;
  out_heap(je, buf, "(ID)Ljava/nio/DoubleBuffer;", jv);
}

/* ---------------------------------------------------------------- parameter kinds */

enum { KIND_INT, KIND_DOU, KIND_STR, NKIND };

static const struct {
  int partype;
  const char *marker;
  const char *const *names;
  int count;
  int badname;      /* rescode for a name that is not of this kind */
} kinds[NKIND] = {
  { PARAMETERTYPE_INT_TYPE, "_IPAR_", iparam_names, IPARAM_COUNT, RESCODE_ERR_PARAM_NAME_INT },
  { PARAMETERTYPE_DOU_TYPE, "_DPAR_", dparam_names, DPARAM_COUNT, RESCODE_ERR_PARAM_NAME_DOU },
  { PARAMETERTYPE_STR_TYPE, "_SPAR_", sparam_names, SPARAM_COUNT, RESCODE_ERR_PARAM_NAME_STR },
};

/* Parameter code of name, its kind in *kind; an unknown name raises RESCODE_ERR_PARAM_NAME and
   gives -1. A kind marker in the name decides the kind; a bare name is looked up in all kinds. */
static int param_find(JNIEnv *je, const char *name, int *kind)
{
  int p = -1;
  *kind = -1;
  for (int k = 0; k < NKIND && *kind < 0; k++)
    if (find_marker(name, kinds[k].marker)) {
      *kind = k;
      p = prx_name_lookup(name, kinds[k].marker, kinds[k].names, kinds[k].count);
    }
  for (int k = 0; k < NKIND && *kind < 0; k++) {
    p = prx_name_lookup(name, NULL, kinds[k].names, kinds[k].count);
    if (p >= 0) *kind = k;
  }
  if (p < 0) prx_error(je, RESCODE_ERR_PARAM_NAME, "Unknown parameter name '%s'.", name ? name : "");
  return p;
}

static int kind_of_partype(JNIEnv *je, int partype)
{
  for (int k = 0; k < NKIND; k++)
    if (kinds[k].partype == partype) return k;
  prx_error(je, RESCODE_ERR_PARAM_TYPE, "Invalid parameter type %d.", partype);
  return -1;
}

static int chkpar(JNIEnv *je, int param, int kind)
{
  if (param >= 0 && param < kinds[kind].count) return 0;
  return prx_error(je, RESCODE_ERR_PARAM_INDEX, "Parameter code %d is out of range.", param);
}

/* A whole number within int range (a double such as 3.0 is accepted). */
static int parse_int(const char *s, int *v)
{
  char *e;
  double d = strtod(s, &e);
  while (isspace((unsigned char)*e)) e++;
  if (e == s || *e || d != floor(d) || d < INT_MIN || d > INT_MAX) return 0;
  *v = (int)d;
  return 1;
}

static int parse_double(const char *s, double *v)
{
  char *e;
  double d = strtod(s, &e);
  while (isspace((unsigned char)*e)) e++;
  if (e == s || *e || isnan(d)) return 0;
  *v = d;
  return 1;
}

static void put_str(prx_task *t, int p, const char *s)
{
  free(t->spar[p]);
  t->spar[p] = strdup(s ? s : "");
}

/* Stores a double value given for parameter p of kind: an integer parameter takes a whole value. */
static void put_num(JNIEnv *je, prx_task *t, const char *name, int kind, int p, double v)
{
  if (kind == KIND_DOU) { t->dpar[p] = v; return; }
  if (kind == KIND_INT) {
    if (v != floor(v) || v < INT_MIN || v > INT_MAX) {
      prx_error(je, RESCODE_ERR_PARAM_TYPE, "Integer parameter '%s' cannot take the value %g.", name, v);
      return;
    }
    t->ipar[p] = (int)v;
    return;
  }
  prx_error(je, RESCODE_ERR_PARAM_NAME_DOU, "'%s' is a string parameter, not a numeric one.", name);
}

void prx_task_setdefaults(prx_task *t)
{
  memset(t->ipar, 0, sizeof t->ipar);
  memset(t->dpar, 0, sizeof t->dpar);
  for (int k = 0; k < SPARAM_COUNT; k++) { free(t->spar[k]); t->spar[k] = strdup(""); }
  /* the parameters the stand-in reads, where 0 is not a sensible default */
  t->ipar[IPARAM_OPTIMIZER] = 2;          /* "free", the code fusion/Parameters.java uses */
  t->ipar[IPARAM_LOG] = 10;
  t->ipar[IPARAM_LOG_SIM] = 4;
  t->ipar[IPARAM_LOG_INTPNT] = 4;
  t->ipar[IPARAM_LOG_MIO] = 4;
  t->dpar[DPARAM_OPTIMIZER_MAX_TIME] = -1.0;   /* negative: no limit */
  t->dpar[DPARAM_MIO_MAX_TIME] = -1.0;
  t->dpar[DPARAM_MIO_TOL_REL_GAP] = 1.0e-7;
  t->ipar[IPARAM_INTPNT_MAX_ITERATIONS] = 400;
  t->dpar[DPARAM_INTPNT_CO_TOL_REL_GAP] = t->dpar[DPARAM_INTPNT_QO_TOL_REL_GAP] = 1.0e-7;
  t->dpar[DPARAM_INTPNT_CO_TOL_PFEAS] = t->dpar[DPARAM_INTPNT_QO_TOL_PFEAS] = 1.0e-8;
  t->dpar[DPARAM_INTPNT_CO_TOL_DFEAS] = t->dpar[DPARAM_INTPNT_QO_TOL_DFEAS] = 1.0e-8;
}

/* ---------------------------------------------------------------- by enum code */

JNIEXPORT void JNICALL Java_privelix_Task_p_1putintparam(JNIEnv *je, jobject self, jlong h, jint param, jint v)
{
  (void)self;
  if (chkpar(je, param, KIND_INT)) return;
  TASK(h)->ipar[param] = v;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putdouparam(JNIEnv *je, jobject self, jlong h, jint param, jdouble v)
{
  (void)self;
  if (chkpar(je, param, KIND_DOU)) return;
  TASK(h)->dpar[param] = v;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putstrparam(JNIEnv *je, jobject self, jlong h, jint param, jobject v)
{
  (void)self;
  if (chkpar(je, param, KIND_STR)) return;
  put_str(TASK(h), param, prx_buf(je, v));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getintparam(JNIEnv *je, jobject self, jlong h, jint param, jobject out)
{
  (void)self;
  if (chkpar(je, param, KIND_INT)) return;
  prx_out_int(je, out, TASK(h)->ipar[param]);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getdouparam(JNIEnv *je, jobject self, jlong h, jint param, jobject out)
{
  (void)self;
  if (chkpar(je, param, KIND_DOU)) return;
  prx_out_double(je, out, TASK(h)->dpar[param]);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getstrparam(JNIEnv *je, jobject self, jlong h, jint param,
                                                         jint bufsize, jobject len, jobject out)
{
  (void)self;
  if (chkpar(je, param, KIND_STR)) return;
  const char *s = TASK(h)->spar[param];
  prx_out_int(je, len, (int)strlen(s));
  prx_putstr(prx_buf(je, out), bufsize, s);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getstrparamlen(JNIEnv *je, jobject self, jlong h, jint param, jobject len)
{
  (void)self;
  if (chkpar(je, param, KIND_STR)) return;
  prx_out_int(je, len, (int)strlen(TASK(h)->spar[param]));
}

/* ---------------------------------------------------------------- by name */

JNIEXPORT void JNICALL Java_privelix_Task_p_1putnaintparam(JNIEnv *je, jobject self, jlong h, jobject jname, jint v)
{
  (void)self;
  const char *name = prx_buf(je, jname);
  int kind, p = param_find(je, name, &kind);
  if (p < 0) return;
  if (kind == KIND_STR) {
    prx_error(je, RESCODE_ERR_PARAM_NAME_INT, "'%s' is a string parameter, not an integer one.", name);
    return;
  }
  put_num(je, TASK(h), name, kind, p, v);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putnadouparam(JNIEnv *je, jobject self, jlong h, jobject jname, jdouble v)
{
  (void)self;
  const char *name = prx_buf(je, jname);
  int kind, p = param_find(je, name, &kind);
  if (p < 0) return;
  put_num(je, TASK(h), name, kind, p, v);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putnastrparam(JNIEnv *je, jobject self, jlong h, jobject jname, jobject jval)
{
  (void)self;
  const char *name = prx_buf(je, jname);
  int kind, p = param_find(je, name, &kind);
  if (p < 0) return;
  if (kind != KIND_STR) {
    prx_error(je, RESCODE_ERR_PARAM_NAME_STR, "'%s' is not a string parameter.", name);
    return;
  }
  put_str(TASK(h), p, prx_buf(je, jval));
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1putparam(JNIEnv *je, jobject self, jlong h, jobject jname, jobject jval)
{
  (void)self;
  prx_task *t = TASK(h);
  const char *name = prx_buf(je, jname), *val = prx_buf(je, jval);
  int kind, p = param_find(je, name, &kind), iv;
  double dv;
  if (p < 0) return;
  if (val == NULL) val = "";
  if (kind == KIND_STR) { put_str(t, p, val); return; }
  if (kind == KIND_INT && parse_int(val, &iv)) { t->ipar[p] = iv; return; }
  if (kind == KIND_DOU && parse_double(val, &dv)) { t->dpar[p] = dv; return; }
  prx_error(je, RESCODE_ERR_PARAM_VALUE_STR, "'%s' is not a valid %s value for parameter '%s'.",
            val, kind == KIND_INT ? "integer" : "double", name);
}

static void isparname(JNIEnv *je, jlong h, jobject jname, jobject out, int kind)
{
  const char *name = prx_buf(je, jname);
  int p = prx_name_lookup(name, kinds[kind].marker, kinds[kind].names, kinds[kind].count);
  (void)h;
  if (p < 0) {
    prx_error(je, kinds[kind].badname, "'%s' is not the name of a parameter of this type.", name ? name : "");
    return;
  }
  prx_out_int(je, out, p);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1isintparname(JNIEnv *je, jobject self, jlong h, jobject name, jobject out)
{
  (void)self;
  isparname(je, h, name, out, KIND_INT);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1isdouparname(JNIEnv *je, jobject self, jlong h, jobject name, jobject out)
{
  (void)self;
  isparname(je, h, name, out, KIND_DOU);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1isstrparname(JNIEnv *je, jobject self, jlong h, jobject name, jobject out)
{
  (void)self;
  isparname(je, h, name, out, KIND_STR);
}

/* ---------------------------------------------------------------- counts, names, defaults */

JNIEXPORT void JNICALL Java_privelix_Task_p_1getnumparam(JNIEnv *je, jobject self, jlong h, jint partype, jobject out)
{
  (void)self; (void)h;
  int k = kind_of_partype(je, partype);
  if (k >= 0) prx_out_int(je, out, kinds[k].count);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1getparammax(JNIEnv *je, jobject self, jlong h, jint partype, jobject out)
{
  (void)self; (void)h;
  int k = kind_of_partype(je, partype);
  if (k >= 0) prx_out_int(je, out, kinds[k].count);
}

/* The wrapper passes a 1025-byte buffer. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1getparamname(JNIEnv *je, jobject self, jlong h, jint partype,
                                                          jint param, jobject out)
{
  (void)self; (void)h;
  char name[256];
  int k = kind_of_partype(je, partype);
  if (k < 0 || chkpar(je, param, k)) return;
  snprintf(name, sizeof name, "PRX%s%s", kinds[k].marker, kinds[k].names[param]);
  for (char *c = name; *c; c++) *c = toupper((unsigned char)*c);
  prx_putstr(prx_buf(je, out), 1025, name);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1setdefaults(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self;
  prx_task_setdefaults(TASK(h));
}
