/*
 * Stand-in for the native optimizer library (see standin.h): Env's calls beyond creation and
 * streams (core.c): version, code descriptions, linked files, threads, and the stand-in for the
 * licence server, which refuses every checkout.
 */
#include <ctype.h>
#include <stdlib.h>
#include <string.h>
#include "standin.h"
#include "privelix_Env.h"

/* The stand-in's own version, matching the library version the Java side loads (9_0). */
#define PRX_VERSION_MAJOR 9
#define PRX_VERSION_MINOR 0
#define PRX_VERSION_BUILD 0

/* Number of constants of the Java enum privelix.<name>, -1 when it can't be had. */
static int enum_size(JNIEnv *je, const char *name, const char *sig)
{
  char cls[64];
  snprintf(cls, sizeof cls, "privelix/%s", name);
  jclass c = (*je)->FindClass(je, cls);
  if (!c) { (*je)->ExceptionClear(je); return -1; }
  jmethodID m = (*je)->GetStaticMethodID(je, c, "values", sig);
  if (!m) { (*je)->ExceptionClear(je); return -1; }
  jobjectArray a = (*je)->CallStaticObjectMethod(je, c, m);
  int n = a ? (*je)->GetArrayLength(je, a) : -1;
  (*je)->DeleteLocalRef(je, a);
  (*je)->DeleteLocalRef(je, c);
  return n;
}

/* The library matches the Java classes when the enums it was built from have the sizes the
   loaded Java enums have. */
JNIEXPORT jboolean JNICALL Java_privelix_Env_checkversion(JNIEnv *je, jclass cls)
{
  (void)cls;
  return enum_size(je, "rescode", "()[Lprivelix/rescode;") == RESCODE_COUNT
         && enum_size(je, "iparam", "()[Lprivelix/iparam;") == IPARAM_COUNT
         && enum_size(je, "dparam", "()[Lprivelix/dparam;") == DPARAM_COUNT
         && enum_size(je, "sparam", "()[Lprivelix/sparam;") == SPARAM_COUNT;
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1getversion(JNIEnv *je, jclass cls, jobject major,
                                                       jobject minor, jobject build)
{
  (void)cls;
  int *p;
  if ((p = prx_buf(je, major))) *p = PRX_VERSION_MAJOR;
  if ((p = prx_buf(je, minor))) *p = PRX_VERSION_MINOR;
  if ((p = prx_buf(je, build))) *p = PRX_VERSION_BUILD;
}

/* Texts for the codes the stand-in raises; the others get a generic text. */
static const struct { int code; const char *text; } code_texts[] = {
  { RESCODE_OK, "No error occurred." },
  { RESCODE_ERR_LICENSE, "The licence server of the stand-in refuses every checkout." },
  { RESCODE_ERR_INDEX, "An index is out of range." },
  { RESCODE_ERR_ARG_IS_TOO_SMALL, "An argument is too small." },
  { RESCODE_ERR_ARG_IS_TOO_LARGE, "An argument is too large." },
  { RESCODE_ERR_INVALID_STREAM, "The stream code is invalid." },
  { RESCODE_ERR_FILE_OPEN, "A file could not be opened." },
  { RESCODE_ERR_FILE_READ, "A file could not be read or its contents are malformed." },
  { RESCODE_ERR_FILE_WRITE, "A file could not be written." },
  { RESCODE_ERR_DATA_FILE_EXT, "The file name extension does not name a known data format." },
  { RESCODE_ERR_INVALID_FORMAT_TYPE, "The file format is not supported by the stand-in." },
  { RESCODE_ERR_INVALID_COMPRESSION, "Compressed files are not supported by the stand-in." },
  { RESCODE_ERR_LP_FORMAT, "The LP file could not be read." },
  { RESCODE_ERR_MPS_FILE, "The MPS file could not be read." },
  { RESCODE_ERR_INVALID_FILE_FORMAT_FOR_CONES, "The file format cannot hold cones." },
  { RESCODE_ERR_INVALID_FILE_FORMAT_FOR_SYM_MAT,
    "The file format cannot hold semidefinite variables." },
  { RESCODE_ERR_INVALID_FILE_FORMAT_FOR_NONLINEAR, "The file format cannot hold quadratic terms." },
  { RESCODE_ERR_UNDEF_SOLUTION, "The solution is not defined." },
  { RESCODE_ERR_PARAM_NAME, "The parameter name is not known." },
  { RESCODE_ERR_PARAM_NAME_INT, "The name is not the name of an integer parameter." },
  { RESCODE_ERR_PARAM_NAME_DOU, "The name is not the name of a double parameter." },
  { RESCODE_ERR_PARAM_NAME_STR, "The name is not the name of a string parameter." },
  { RESCODE_ERR_PARAM_VALUE_STR, "The parameter value is not valid." },
  { RESCODE_ERR_LAU_NOT_POSITIVE_DEFINITE, "The matrix is not positive definite." },
  { RESCODE_ERR_LAU_SINGULAR_MATRIX, "The matrix is singular." },
  { RESCODE_ERR_LAU_UNKNOWN, "A dense linear algebra routine failed." },
  { RESCODE_ERR_LAU_ARG_M, "The dimension m is invalid." },
  { RESCODE_ERR_LAU_ARG_N, "The dimension n is invalid." },
  { RESCODE_ERR_LAU_ARG_K, "The dimension k is invalid." },
  { RESCODE_ERR_LAU_ARG_TRANSA, "The transpose code of A is invalid." },
  { RESCODE_ERR_LAU_ARG_TRANSB, "The transpose code of B is invalid." },
  { RESCODE_ERR_LAU_ARG_UPLO, "The uplo code is invalid." },
  { RESCODE_ERR_LAU_ARG_TRANS, "The transpose code is invalid." },
  { RESCODE_ERR_LAU_INVALID_SPARSE_SYMMETRIC_MATRIX,
    "The sparse symmetric matrix is not a valid lower triangle." },
  { RESCODE_ERR_LAU_INVALID_LOWER_TRIANGULAR_MATRIX,
    "The sparse matrix is not a valid lower triangular matrix." },
};

JNIEXPORT void JNICALL Java_privelix_Env_p_1getcodedesc(JNIEnv *je, jclass cls, jint code,
                                                        jobject symname, jobject str)
{
  (void)cls;
  if (prx_chkidx(je, code, RESCODE_COUNT, "rescode")) return;
  char sym[1025], text[1025];
  const char *name = rescode_names[code];
  int k = snprintf(sym, sizeof sym, "PRX_");
  for (int i = 0; name[i] && k < (int)sizeof sym - 1; i++) sym[k++] = toupper((unsigned char)name[i]);
  sym[k] = 0;
  snprintf(text, sizeof text, "Response code %s; the stand-in does not raise it.", name);
  for (size_t i = 0; i < sizeof code_texts / sizeof code_texts[0]; i++)
    if (code_texts[i].code == code) snprintf(text, sizeof text, "%s", code_texts[i].text);
  prx_putstr(prx_buf(je, symname), 1025, sym);
  prx_putstr(prx_buf(je, str), 1025, text);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1linkfiletoenvstream(JNIEnv *je, jobject self, jlong h,
                                                                jint whichstream,
                                                                jobject filename, jint append)
{
  (void)self;
  prx_env *e = ENVP(h);
  const char *name = prx_buf(je, filename);
  if (whichstream < 0 || whichstream >= STREAMTYPE_COUNT) {
    prx_error(je, RESCODE_ERR_INVALID_STREAM, "Invalid stream code %d.", whichstream);
    return;
  }
  FILE *f = fopen(name, append ? "a" : "w");
  if (!f) {
    prx_error(je, RESCODE_ERR_FILE_OPEN, "The file '%s' cannot be opened.", name);
    return;
  }
  fclose(f);
  free(e->linkfile[whichstream]);
  e->linkfile[whichstream] = prx_strdup(name);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1echointro(JNIEnv *je, jobject self, jlong h,
                                                      jint longver)
{
  prx_env *e = ENVP(h);
  prx_envprint(je, self, e, STREAMTYPE_LOG,
               "privelix native stand-in, version %d.%d.%d (GLPK %s, BLAS/LAPACK)\n",
               PRX_VERSION_MAJOR, PRX_VERSION_MINOR, PRX_VERSION_BUILD, glp_version());
  if (longver)
    prx_envprint(je, self, e, STREAMTYPE_LOG,
                 "It solves linear and mixed-integer linear problems through GLPK.\n");
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1setupthreads(JNIEnv *je, jobject self, jlong h,
                                                         jint nt)
{
  (void)self;
  if (nt < 0) {
    prx_error(je, RESCODE_ERR_ARG_IS_TOO_SMALL, "The number of threads %d is negative.", nt);
    return;
  }
  ENVP(h)->numthreads = nt;
}

/* ---------------------------------------------------------------- licence stand-in */

static int chkfeature(JNIEnv *je, int feat)
{
  return prx_chkidx(je, feat, FEATURE_COUNT, "feature");
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1checkoutlicense(JNIEnv *je, jobject self, jlong h,
                                                            jint feat)
{
  (void)self; (void)h;
  if (chkfeature(je, feat)) return;
  prx_error(je, RESCODE_ERR_LICENSE,
            "The stand-in for the licence server refuses the checkout of feature %s.",
            feature_names[feat]);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1checkinlicense(JNIEnv *je, jobject self, jlong h,
                                                           jint feat)
{
  (void)self; (void)h;
  chkfeature(je, feat);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1checkinall(JNIEnv *je, jobject self, jlong h)
{
  (void)je; (void)self; (void)h;
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1licensecleanup(JNIEnv *je, jclass cls)
{
  (void)je; (void)cls;
}

/* A licence code has 21 entries (see Env.putlicensecode); a null code clears it. */
JNIEXPORT void JNICALL Java_privelix_Env_p_1putlicensecode(JNIEnv *je, jobject self, jlong h,
                                                           jobject code)
{
  (void)self;
  prx_env *e = ENVP(h);
  const int *c = prx_buf(je, code);
  free(e->liccode);
  e->liccode = NULL;
  if (!c) return;
  e->liccode = malloc(sizeof(int) * 21);
  memcpy(e->liccode, c, sizeof(int) * 21);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1putlicensepath(JNIEnv *je, jobject self, jlong h,
                                                           jobject path)
{
  (void)self;
  prx_env *e = ENVP(h);
  free(e->licpath);
  e->licpath = prx_strdup(prx_buf(je, path));
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1putlicensewait(JNIEnv *je, jobject self, jlong h,
                                                           jint licwait)
{
  (void)je; (void)self;
  ENVP(h)->licwait = licwait;
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1putlicensedebug(JNIEnv *je, jobject self, jlong h,
                                                            jint licdebug)
{
  (void)je; (void)self;
  ENVP(h)->licdebug = licdebug;
}
