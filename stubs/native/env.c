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

/* Texts for the codes the stand-in uses; the others get a generic text. */
static const struct { int code; const char *text; } code_texts[] = {
  { RESCODE_OK, "No error occurred." },
  { RESCODE_ERR_LICENSE, "The licence server of the stand-in refuses every checkout." },
  { RESCODE_ERR_INDEX, "An index is out of range." },
  { RESCODE_ERR_ARG_IS_TOO_SMALL, "An argument is too small." },
  { RESCODE_ERR_ARG_IS_TOO_LARGE, "An argument is too large." },
  { RESCODE_ERR_ARGUMENT_DIMENSION, "An argument has the wrong dimension." },
  { RESCODE_ERR_API_ARRAY_TOO_SMALL, "An output array is too small." },
  { RESCODE_ERR_NULL_POINTER, "An argument that must be given is null." },
  { RESCODE_ERR_NAME_IS_NULL, "A name that must be given is null." },
  { RESCODE_ERR_FORMAT_STRING, "A name or string is not valid." },
  { RESCODE_ERR_SLICE_SIZE, "A slice has the wrong size." },
  { RESCODE_ERR_INTERNAL, "An internal error occurred in the stand-in." },
  { RESCODE_ERR_UNKNOWN, "An unknown error occurred." },
  { RESCODE_ERR_INVALID_STREAM, "The stream code is invalid." },
  { RESCODE_ERR_FILE_OPEN, "A file could not be opened." },
  { RESCODE_ERR_FILE_READ, "A file could not be read or its contents are malformed." },
  { RESCODE_ERR_FILE_WRITE, "A file could not be written." },
  { RESCODE_ERR_DATA_FILE_EXT, "The file name extension names no data format the stand-in knows." },
  { RESCODE_ERR_INVALID_FORMAT_TYPE, "The file format is not supported by the stand-in." },
  { RESCODE_ERR_INVALID_COMPRESSION, "Compressed files are not supported by the stand-in." },
  { RESCODE_ERR_LP_FORMAT, "The LP file could not be read." },
  { RESCODE_ERR_LP_EMPTY,
    "GLPK writes no LP file for a problem without constraints or variables." },
  { RESCODE_ERR_MPS_FILE, "The MPS file could not be read." },
  { RESCODE_ERR_INVALID_FILE_FORMAT_FOR_CONES, "The file format cannot hold cones." },
  { RESCODE_ERR_INVALID_FILE_FORMAT_FOR_SYM_MAT,
    "The file format cannot hold semidefinite variables." },
  { RESCODE_ERR_INVALID_FILE_FORMAT_FOR_NONLINEAR, "The file format cannot hold quadratic terms." },
  { RESCODE_ERR_INV_PROBLEM, "The problem cannot be handled by this call." },
  { RESCODE_ERR_TASK_INCOMPATIBLE, "The task is not compatible with this call." },
  { RESCODE_ERR_UNDEF_SOLUTION, "The solution is not defined." },
  { RESCODE_ERR_INVALID_WHICHSOL, "The solution type is invalid." },
  { RESCODE_ERR_SOLITEM, "The solution item is invalid." },
  { RESCODE_ERR_INFEAS_UNDEFINED, "The infeasibility report is not defined." },
  { RESCODE_ERR_NO_BASIS_SOL, "There is no basic solution." },
  { RESCODE_ERR_BASIS, "The basis is invalid." },
  { RESCODE_ERR_BASIS_FACTOR, "The basis could not be factorized." },
  { RESCODE_ERR_BASIS_SINGULAR, "The basis is singular." },
  { RESCODE_ERR_SEN_SOLUTION_STATUS, "Sensitivity analysis needs an optimal basic solution." },
  { RESCODE_ERR_SOLVER_PROBTYPE,
    "The stand-in refuses exponential and power cones, "
    "and integer variables with cones or quadratic terms." },
  { RESCODE_ERR_INV_BKC, "A constraint bound key is invalid." },
  { RESCODE_ERR_INV_BKX, "A variable bound key is invalid." },
  { RESCODE_ERR_INV_VAR_TYPE, "A variable type is invalid." },
  { RESCODE_ERR_INV_SK, "A status key is invalid." },
  { RESCODE_ERR_INV_SKC, "A constraint status key is invalid." },
  { RESCODE_ERR_INV_SKX, "A variable status key is invalid." },
  { RESCODE_ERR_INV_SKN, "A cone status key is invalid." },
  { RESCODE_ERR_INV_SK_STR, "A status key string is invalid." },
  { RESCODE_ERR_INV_CONE_TYPE_STR, "A cone type string is invalid." },
  { RESCODE_ERR_INV_NAME_ITEM, "The name item type is invalid." },
  { RESCODE_ERR_INV_MARKI, "The mark of a constraint is invalid." },
  { RESCODE_ERR_INV_MARKJ, "The mark of a variable is invalid." },
  { RESCODE_ERR_INV_APTRE, "The pointers to the ends of rows or columns are invalid." },
  { RESCODE_ERR_INVALID_AIJ, "A coefficient of A is not valid." },
  { RESCODE_ERR_DUPLICATE_AIJ, "A coefficient of A is given twice." },
  { RESCODE_ERR_INVALID_OBJECTIVE_SENSE, "The objective sense is invalid." },
  { RESCODE_ERR_NAN_IN_C, "An objective coefficient is NaN." },
  { RESCODE_ERR_NAN_IN_DOUBLE_DATA, "A value is NaN." },
  { RESCODE_ERR_LOWER_BOUND_IS_A_NAN, "A lower bound is NaN." },
  { RESCODE_ERR_UPPER_BOUND_IS_A_NAN, "An upper bound is NaN." },
  { RESCODE_ERR_TOO_SMALL_A_TRUNCATION_VALUE, "The truncation value of A is too small." },
  { RESCODE_ERR_TOO_SMALL_MAXNUMANZ, "The maximum number of nonzeros of A is too small." },
  { RESCODE_ERR_TOO_SMALL_MAX_NUM_NZ, "The maximum number of nonzeros is too small." },
  { RESCODE_ERR_MAXNUMCON, "The maximum number of constraints is too small." },
  { RESCODE_ERR_MAXNUMVAR, "The maximum number of variables is too small." },
  { RESCODE_ERR_MAXNUMCONE, "The maximum number of cones is too small." },
  { RESCODE_ERR_MAXNUMBARVAR, "The maximum number of semidefinite variables is too small." },
  { RESCODE_ERR_MAXNUMQNZ, "The maximum number of quadratic nonzeros is too small." },
  { RESCODE_ERR_CONE_SIZE, "A cone has an invalid size." },
  { RESCODE_ERR_CONE_TYPE, "A cone type is invalid." },
  { RESCODE_ERR_BAR_VAR_DIM, "The dimension of a semidefinite variable is invalid." },
  { RESCODE_ERR_INVALID_SYM_MAT_DIM, "The dimension of a symmetric matrix is invalid." },
  { RESCODE_ERR_SYM_MAT_INVALID_ROW_INDEX, "A row index of a symmetric matrix is invalid." },
  { RESCODE_ERR_SYM_MAT_INVALID_COL_INDEX, "A column index of a symmetric matrix is invalid." },
  { RESCODE_ERR_SYM_MAT_NOT_LOWER_TRINGULAR,
    "A symmetric matrix entry is not in the lower triangle." },
  { RESCODE_ERR_SYM_MAT_INVALID_VALUE, "A value of a symmetric matrix is invalid." },
  { RESCODE_ERR_UPPER_TRIANGLE, "An entry is in the upper triangle." },
  { RESCODE_ERR_QOBJ_UPPER_TRIANGLE, "A quadratic objective entry is in the upper triangle." },
  { RESCODE_ERR_QCON_UPPER_TRIANGLE, "A quadratic constraint entry is in the upper triangle." },
  { RESCODE_ERR_INV_QOBJ_SUBI, "A row index of the quadratic objective is invalid." },
  { RESCODE_ERR_INV_QOBJ_SUBJ, "A column index of the quadratic objective is invalid." },
  { RESCODE_ERR_INV_QOBJ_VAL, "A value of the quadratic objective is invalid." },
  { RESCODE_ERR_INV_QCON_SUBK, "A constraint index of a quadratic term is invalid." },
  { RESCODE_ERR_INV_QCON_SUBI, "A row index of a quadratic constraint term is invalid." },
  { RESCODE_ERR_INV_QCON_SUBJ, "A column index of a quadratic constraint term is invalid." },
  { RESCODE_ERR_INV_QCON_VAL, "A value of a quadratic constraint term is invalid." },
  { RESCODE_ERR_OBJ_Q_NOT_PSD, "The quadratic objective is not positive semidefinite." },
  { RESCODE_ERR_OBJ_Q_NOT_NSD, "The quadratic objective is not negative semidefinite." },
  { RESCODE_ERR_CON_Q_NOT_PSD, "A quadratic constraint term is not positive semidefinite." },
  { RESCODE_ERR_CON_Q_NOT_NSD, "A quadratic constraint term is not negative semidefinite." },
  { RESCODE_ERR_NONCONVEX, "The problem is not convex." },
  { RESCODE_ERR_PARAM_NAME, "The parameter name is not known." },
  { RESCODE_ERR_PARAM_NAME_INT, "The name is not the name of an integer parameter." },
  { RESCODE_ERR_PARAM_NAME_DOU, "The name is not the name of a double parameter." },
  { RESCODE_ERR_PARAM_NAME_STR, "The name is not the name of a string parameter." },
  { RESCODE_ERR_PARAM_INDEX, "The parameter index is invalid." },
  { RESCODE_ERR_PARAM_TYPE, "The parameter has another type." },
  { RESCODE_ERR_PARAM_VALUE_STR, "The parameter value is not valid." },
  { RESCODE_ERR_INF_TYPE, "The information item type is invalid." },
  { RESCODE_ERR_INF_DOU_INDEX, "The double information item index is invalid." },
  { RESCODE_ERR_INF_INT_INDEX, "The integer information item index is invalid." },
  { RESCODE_ERR_INF_LINT_INDEX, "The long integer information item index is invalid." },
  { RESCODE_ERR_INF_DOU_NAME, "The name is not the name of a double information item." },
  { RESCODE_ERR_INF_INT_NAME, "The name is not the name of an integer information item." },
  { RESCODE_ERR_INF_LINT_NAME, "The name is not the name of a long integer information item." },
  { RESCODE_ERR_SERVER_TOKEN, "The token names no remote optimization of the stand-in." },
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
  { RESCODE_TRM_MAX_ITERATIONS, "The optimizer stopped at the iteration limit." },
  { RESCODE_TRM_MAX_TIME, "The optimizer stopped at the time limit." },
  { RESCODE_TRM_OBJECTIVE_RANGE, "The optimizer stopped at the objective limit." },
  { RESCODE_TRM_NUMERICAL_PROBLEM, "The optimizer stopped on numerical problems." },
  { RESCODE_TRM_STALL, "The optimizer stopped making progress." },
  { RESCODE_TRM_USER_CALLBACK, "The optimizer was stopped by a callback." },
};

JNIEXPORT void JNICALL Java_privelix_Env_p_1getcodedesc(JNIEnv *je, jclass cls, jint code,
                                                        jobject symname, jobject str)
{
  (void)cls;
  if (prx_chkidx(je, code, RESCODE_COUNT, "rescode")) return;
  char sym[1025], text[1025];
  const char *name = rescode_names[code];
  int k = snprintf(sym, sizeof sym, "PRX_");
  for (int i = 0; name[i] && k < (int)sizeof sym - 1; i++)
    sym[k++] = toupper((unsigned char)name[i]);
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
                 "It solves linear and mixed-integer linear problems through GLPK, "
                 "conic, semidefinite and convex quadratic ones through DSDP.\n");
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
