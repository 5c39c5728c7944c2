/*
 * Stand-in for the native optimizer library (see standin.h): Env's linear algebra. The dense
 * calls hand on to BLAS/LAPACK; the sparse Cholesky factorization and the sparse triangular solve
 * are plain C.
 */
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include "standin.h"
#include "privelix_Env.h"

/* Fortran BLAS/LAPACK; each character argument has a hidden length argument at the end. */
extern void daxpy_(const int *n, const double *a, const double *x, const int *incx, double *y,
                   const int *incy);
extern double ddot_(const int *n, const double *x, const int *incx, const double *y,
                    const int *incy);
extern void dgemv_(const char *trans, const int *m, const int *n, const double *alpha,
                   const double *a, const int *lda, const double *x, const int *incx,
                   const double *beta, double *y, const int *incy, size_t ltrans);
extern void dgemm_(const char *ta, const char *tb, const int *m, const int *n, const int *k,
                   const double *alpha, const double *a, const int *lda, const double *b,
                   const int *ldb, const double *beta, double *c, const int *ldc, size_t lta,
                   size_t ltb);
extern void dsyrk_(const char *uplo, const char *trans, const int *n, const int *k,
                   const double *alpha, const double *a, const int *lda, const double *beta,
                   double *c, const int *ldc, size_t luplo, size_t ltrans);
extern void dpotrf_(const char *uplo, const int *n, double *a, const int *lda, int *info,
                    size_t luplo);
extern void dsyev_(const char *jobz, const char *uplo, const int *n, double *a, const int *lda,
                   double *w, double *work, const int *lwork, int *info, size_t ljobz,
                   size_t luplo);
extern void dsyevd_(const char *jobz, const char *uplo, const int *n, double *a, const int *lda,
                    double *w, double *work, const int *lwork, int *iwork, const int *liwork,
                    int *info, size_t ljobz, size_t luplo);

static const int one = 1;

static int imax1(int a) { return a > 1 ? a : 1; }

/* Transpose and uplo codes as BLAS characters; 0 when the code is not valid (error thrown). */
static char trans_char(JNIEnv *je, int code, int rescode)
{
  if (code == TRANSPOSE_NO) return 'N';
  if (code == TRANSPOSE_YES) return 'T';
  prx_error(je, rescode, "Invalid transpose code %d.", code);
  return 0;
}

static char uplo_char(JNIEnv *je, int code)
{
  if (code == UPLO_LO) return 'L';
  if (code == UPLO_UP) return 'U';
  prx_error(je, RESCODE_ERR_LAU_ARG_UPLO, "Invalid uplo code %d.", code);
  return 0;
}

static int chkdim(JNIEnv *je, int v, int rescode, const char *what)
{
  if (v >= 0) return 0;
  return prx_error(je, rescode, "The dimension %s = %d must not be negative.", what, v);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1axpy(JNIEnv *je, jobject self, jlong h, jint n,
                                                 jdouble alpha, jobject x, jobject y)
{
  (void)self; (void)h;
  if (chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n")) return;
  daxpy_(&n, &alpha, prx_buf(je, x), &one, prx_buf(je, y), &one);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1dot(JNIEnv *je, jobject self, jlong h, jint n,
                                                jobject x, jobject y, jobject xy)
{
  (void)self; (void)h;
  if (chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n")) return;
  *(double *)prx_buf(je, xy) = ddot_(&n, prx_buf(je, x), &one, prx_buf(je, y), &one);
}

/* a, b and c are stored row-wise (see Env.gemm). Row-wise C is column-wise C^T, so BLAS
   computes C^T = alpha op(B)^T op(A)^T + beta C^T. */
JNIEXPORT void JNICALL Java_privelix_Env_p_1gemm(JNIEnv *je, jobject self, jlong h, jint transa,
                                                 jint transb, jint m, jint n, jint k,
                                                 jdouble alpha, jobject a, jobject b,
                                                 jdouble beta, jobject c)
{
  (void)self; (void)h;
  char ta = trans_char(je, transa, RESCODE_ERR_LAU_ARG_TRANSA);
  if (!ta) return;
  char tb = trans_char(je, transb, RESCODE_ERR_LAU_ARG_TRANSB);
  if (!tb) return;
  if (chkdim(je, m, RESCODE_ERR_LAU_ARG_M, "m") || chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n")
      || chkdim(je, k, RESCODE_ERR_LAU_ARG_K, "k")) return;
  if (m == 0 || n == 0) return;
  int lda = imax1(ta == 'N' ? k : m), ldb = imax1(tb == 'N' ? n : k), ldc = imax1(n);
  dgemm_(&tb, &ta, &n, &m, &k, &alpha, prx_buf(je, b), &ldb, prx_buf(je, a), &lda, &beta,
         prx_buf(je, c), &ldc, 1, 1);
}

/* A is m-by-n, column-wise as BLAS. */
JNIEXPORT void JNICALL Java_privelix_Env_p_1gemv(JNIEnv *je, jobject self, jlong h, jint transa,
                                                 jint m, jint n, jdouble alpha, jobject a,
                                                 jobject x, jdouble beta, jobject y)
{
  (void)self; (void)h;
  char ta = trans_char(je, transa, RESCODE_ERR_LAU_ARG_TRANSA);
  if (!ta) return;
  if (chkdim(je, m, RESCODE_ERR_LAU_ARG_M, "m") || chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n"))
    return;
  int lda = imax1(m);
  dgemv_(&ta, &m, &n, &alpha, prx_buf(je, a), &lda, prx_buf(je, x), &one, &beta, prx_buf(je, y),
         &one, 1);
}

/* A is n-by-k (trans no) or k-by-n (trans yes), C is n-by-n, column-wise as BLAS; only the uplo
   triangle of C is updated. */
JNIEXPORT void JNICALL Java_privelix_Env_p_1syrk(JNIEnv *je, jobject self, jlong h, jint uplo,
                                                 jint trans, jint n, jint k, jdouble alpha,
                                                 jobject a, jdouble beta, jobject c)
{
  (void)self; (void)h;
  char ul = uplo_char(je, uplo);
  if (!ul) return;
  char tr = trans_char(je, trans, RESCODE_ERR_LAU_ARG_TRANS);
  if (!tr) return;
  if (chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n") || chkdim(je, k, RESCODE_ERR_LAU_ARG_K, "k"))
    return;
  int lda = imax1(tr == 'N' ? n : k), ldc = imax1(n);
  dsyrk_(&ul, &tr, &n, &k, &alpha, prx_buf(je, a), &lda, &beta, prx_buf(je, c), &ldc, 1, 1);
}

/* A = L L^T (uplo lo) or U^T U (uplo up), the factor overwrites that triangle of a. */
JNIEXPORT void JNICALL Java_privelix_Env_p_1potrf(JNIEnv *je, jobject self, jlong h, jint uplo,
                                                  jint n, jobject a)
{
  (void)self; (void)h;
  char ul = uplo_char(je, uplo);
  if (!ul) return;
  if (chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n")) return;
  int lda = imax1(n), info = 0;
  dpotrf_(&ul, &n, prx_buf(je, a), &lda, &info, 1);
  if (info > 0)
    prx_error(je, RESCODE_ERR_LAU_NOT_POSITIVE_DEFINITE,
              "The matrix is not positive definite (leading minor %d).", info);
  else if (info < 0)
    prx_error(je, RESCODE_ERR_LAU_UNKNOWN, "dpotrf rejected argument %d.", -info);
}

/* Eigenvalues (syeig) or eigenvalues and eigenvectors (syevd, into a column by column). */
static void syeig(JNIEnv *je, int uplo, int n, double *a, double *w, int vectors)
{
  char ul = uplo_char(je, uplo);
  if (!ul) return;
  if (chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n")) return;
  if (n == 0) return;
  char jobz = vectors ? 'V' : 'N';
  int lda = n, info = 0, lwork = -1, liwork = -1, iq = 0;
  double q = 0;
  if (vectors) dsyevd_(&jobz, &ul, &n, a, &lda, w, &q, &lwork, &iq, &liwork, &info, 1, 1);
  else dsyev_(&jobz, &ul, &n, a, &lda, w, &q, &lwork, &info, 1, 1);
  lwork = (int)q > 1 ? (int)q : 1;
  liwork = iq > 1 ? iq : 1;
  double *work = malloc(sizeof(double) * lwork);
  int *iwork = malloc(sizeof(int) * liwork);
  if (vectors) dsyevd_(&jobz, &ul, &n, a, &lda, w, work, &lwork, iwork, &liwork, &info, 1, 1);
  else dsyev_(&jobz, &ul, &n, a, &lda, w, work, &lwork, &info, 1, 1);
  free(work);
  free(iwork);
  if (info != 0)
    prx_error(je, RESCODE_ERR_LAU_UNKNOWN, "The eigenvalue computation failed (info %d).", info);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1syeig(JNIEnv *je, jobject self, jlong h, jint uplo,
                                                  jint n, jobject a, jobject w)
{
  (void)self; (void)h;
  syeig(je, uplo, n, prx_buf(je, a), prx_buf(je, w), 0);
}

JNIEXPORT void JNICALL Java_privelix_Env_p_1syevd(JNIEnv *je, jobject self, jlong h, jint uplo,
                                                  jint n, jobject a, jobject w)
{
  (void)self; (void)h;
  syeig(je, uplo, n, prx_buf(je, a), prx_buf(je, w), 1);
}

/* ---------------------------------------------------------------- sparse Cholesky */

static int cmp_int(const void *a, const void *b)
{
  int x = *(const int *)a, y = *(const int *)b;
  return (x > y) - (x < y);
}

static const int *order_deg;

static int cmp_deg(const void *a, const void *b)
{
  int x = *(const int *)a, y = *(const int *)b;
  int dx = order_deg[x], dy = order_deg[y];
  return dx != dy ? (dx > dy) - (dx < dy) : (x > y) - (x < y);
}

static void set_slot(JNIEnv *je, jobjectArray slot, jobject arr)
{
  (*je)->SetObjectArrayElement(je, slot, 0, arr);
  (*je)->DeleteLocalRef(je, arr);
}

/* Factors P A P^T = L L^T for a symmetric positive definite A given by its lower triangle
   column by column (anzc, aptrc, asubc, avalc). perm[k] is the index of A that becomes index k
   (the identity for presolvemode 0, columns by increasing number of nonzeros otherwise). L is
   returned column by column (lnzc, lptrc, lsubc, lval), each column with its diagonal first and
   its rows increasing; computed entries below droptol in magnitude are dropped. diag holds what
   was added to the diagonal of A, which is nothing: a matrix that is not positive definite is
   refused. */
JNIEXPORT void JNICALL Java_privelix_Env_p_1computesparsecholesky(
    JNIEnv *je, jobject self, jlong h, jint n_, jint presolvemode, jdouble droptol, jint n,
    jobject janzc, jobject japtrc, jobject jasubc, jobject javalc, jobjectArray jperm,
    jobjectArray jdiag, jobjectArray jlnzc, jobjectArray jlptrc, jobject jlensubnval,
    jobjectArray jlsubc, jobjectArray jlval)
{
  (void)self; (void)h;
  const int *anzc = prx_buf(je, janzc), *asubc = prx_buf(je, jasubc);
  const jlong *aptrc = prx_buf(je, japtrc);
  const double *avalc = prx_buf(je, javalc);
  jlong cap = (*je)->GetDirectBufferCapacity(je, jasubc);
  jlong capv = (*je)->GetDirectBufferCapacity(je, javalc);
  if (capv < cap) cap = capv;
  if (n_ != n) {
    prx_error(je, RESCODE_ERR_LAU_ARG_N, "n = %d does not match the %d columns given.", n_, n);
    return;
  }
  for (int j = 0; j < n; j++) {
    if (anzc[j] < 0 || aptrc[j] < 0 || aptrc[j] + anzc[j] > cap) {
      prx_error(je, RESCODE_ERR_LAU_INVALID_SPARSE_SYMMETRIC_MATRIX,
                "Column %d points outside asubc/avalc.", j);
      return;
    }
    for (jlong p = aptrc[j]; p < aptrc[j] + anzc[j]; p++)
      if (asubc[p] < j || asubc[p] >= n) {
        prx_error(je, RESCODE_ERR_LAU_INVALID_SPARSE_SYMMETRIC_MATRIX,
                  "Entry (%d,%d) is not in the lower triangle of a %d-by-%d matrix.",
                  asubc[p], j, n, n);
        return;
      }
  }

  int *perm = malloc(sizeof(int) * (n + 1)), *pinv = malloc(sizeof(int) * (n + 1));
  int *deg = calloc(n + 1, sizeof(int));
  for (int j = 0; j < n; j++) {
    perm[j] = j;
    for (jlong p = aptrc[j]; p < aptrc[j] + anzc[j]; p++)
      if (asubc[p] != j) { deg[j]++; deg[asubc[p]]++; }
  }
  if (presolvemode != 0) {
    order_deg = deg;
    qsort(perm, n, sizeof(int), cmp_deg);
  }
  for (int k = 0; k < n; k++) pinv[perm[k]] = k;

  /* B = P A P^T, lower triangle column by column (duplicates are summed when scattered) */
  jlong *bptr = calloc(n + 1, sizeof(jlong));
  jlong bnz = 0;
  for (int j = 0; j < n; j++)
    for (jlong p = aptrc[j]; p < aptrc[j] + anzc[j]; p++) {
      int r = pinv[asubc[p]], c = pinv[j];
      bptr[(r < c ? r : c) + 1]++;
      bnz++;
    }
  for (int j = 0; j < n; j++) bptr[j + 1] += bptr[j];
  jlong *bfill = malloc(sizeof(jlong) * (n + 1));
  memcpy(bfill, bptr, sizeof(jlong) * (n + 1));
  int *bsub = malloc(sizeof(int) * (bnz + 1));
  double *bval = malloc(sizeof(double) * (bnz + 1));
  for (int j = 0; j < n; j++)
    for (jlong p = aptrc[j]; p < aptrc[j] + anzc[j]; p++) {
      int r = pinv[asubc[p]], c = pinv[j];
      jlong q = bfill[r < c ? r : c]++;
      bsub[q] = r > c ? r : c;
      bval[q] = avalc[p];
    }

  /* left-looking factorization */
  double *w = calloc(n + 1, sizeof(double));
  int *mark = malloc(sizeof(int) * (n + 1)), *rows = malloc(sizeof(int) * (n + 1));
  int *lnz = calloc(n + 1, sizeof(int));
  jlong *lptr = calloc(n + 1, sizeof(jlong)), *cur = calloc(n + 1, sizeof(jlong));
  jlong lcap = bnz + n + 1, lnnz = 0;
  int *lsub = malloc(sizeof(int) * lcap);
  double *lval = malloc(sizeof(double) * lcap);
  int failed = -1;
  for (int j = 0; j < n; j++) mark[j] = -1;
  for (int j = 0; j < n && failed < 0; j++) {
    int nr = 0;
    mark[j] = j; rows[nr++] = j; w[j] = 0.0;
    for (jlong p = bptr[j]; p < bptr[j + 1]; p++) {
      int r = bsub[p];
      if (mark[r] != j) { mark[r] = j; rows[nr++] = r; w[r] = 0.0; }
      w[r] += bval[p];
    }
    for (int k = 0; k < j; k++) {
      jlong p = cur[k], end = lptr[k] + lnz[k];
      if (p >= end || lsub[p] != j) continue;
      double ljk = lval[p];
      for (jlong q = p; q < end; q++) {
        int r = lsub[q];
        if (mark[r] != j) { mark[r] = j; rows[nr++] = r; w[r] = 0.0; }
        w[r] -= lval[q] * ljk;
      }
      cur[k] = p + 1;
    }
    if (!(w[j] > 0.0)) { failed = j; break; }
    double ljj = sqrt(w[j]);
    qsort(rows, nr, sizeof(int), cmp_int);
    if (lnnz + nr > lcap) {
      lcap = 2 * lcap + nr;
      lsub = prx_realloc(lsub, sizeof(int) * lcap);
      lval = prx_realloc(lval, sizeof(double) * lcap);
    }
    lptr[j] = lnnz;
    lsub[lnnz] = j; lval[lnnz] = ljj; lnnz++;
    for (int q = 1; q < nr; q++) {
      double v = w[rows[q]] / ljj;
      if (v == 0.0 || fabs(v) < droptol) continue;
      lsub[lnnz] = rows[q]; lval[lnnz] = v; lnnz++;
    }
    lnz[j] = (int)(lnnz - lptr[j]);
    cur[j] = lptr[j] + 1;
  }

  if (failed >= 0) {
    prx_error(je, RESCODE_ERR_LAU_NOT_POSITIVE_DEFINITE,
              "The matrix is not positive definite (pivot %d, index %d).", failed, perm[failed]);
  } else {
    jintArray a;
    jdoubleArray d;
    jlongArray l;
    a = (*je)->NewIntArray(je, n);
    (*je)->SetIntArrayRegion(je, a, 0, n, perm);
    set_slot(je, jperm, a);
    d = (*je)->NewDoubleArray(je, n);   /* zeroed: nothing was added to the diagonal */
    set_slot(je, jdiag, d);
    a = (*je)->NewIntArray(je, n);
    (*je)->SetIntArrayRegion(je, a, 0, n, lnz);
    set_slot(je, jlnzc, a);
    l = (*je)->NewLongArray(je, n);
    (*je)->SetLongArrayRegion(je, l, 0, n, lptr);
    set_slot(je, jlptrc, l);
    a = (*je)->NewIntArray(je, (jsize)lnnz);
    (*je)->SetIntArrayRegion(je, a, 0, (jsize)lnnz, lsub);
    set_slot(je, jlsubc, a);
    d = (*je)->NewDoubleArray(je, (jsize)lnnz);
    (*je)->SetDoubleArrayRegion(je, d, 0, (jsize)lnnz, lval);
    set_slot(je, jlval, d);
    *(jlong *)prx_buf(je, jlensubnval) = lnnz;
  }
  free(perm); free(pinv); free(deg); free(bptr); free(bfill); free(bsub); free(bval);
  free(w); free(mark); free(rows); free(lnz); free(lptr); free(cur); free(lsub); free(lval);
}

/* Solves L x = b (transposed no) or L^T x = b (transposed yes) for a lower triangular L given
   column by column; x overwrites b. */
JNIEXPORT void JNICALL Java_privelix_Env_p_1sparsetriangularsolvedense(
    JNIEnv *je, jobject self, jlong h, jint transposed, jint n, jobject jlnzc, jobject jlptrc,
    jlong lensubnval, jobject jlsubc, jobject jlval, jobject jb)
{
  (void)self; (void)h;
  const int *lnzc = prx_buf(je, jlnzc), *lsubc = prx_buf(je, jlsubc);
  const jlong *lptrc = prx_buf(je, jlptrc);
  const double *lval = prx_buf(je, jlval);
  double *b = prx_buf(je, jb);
  if (!trans_char(je, transposed, RESCODE_ERR_LAU_ARG_TRANS)) return;
  if (chkdim(je, n, RESCODE_ERR_LAU_ARG_N, "n")) return;
  double *dg = malloc(sizeof(double) * (n + 1));
  int bad = 0;
  for (int j = 0; j < n && !bad; j++) {
    dg[j] = 0.0;
    if (lnzc[j] < 0 || lptrc[j] < 0 || lptrc[j] + lnzc[j] > lensubnval) {
      bad = prx_error(je, RESCODE_ERR_LAU_INVALID_LOWER_TRIANGULAR_MATRIX,
                      "Column %d points outside lsubc/lval.", j);
      break;
    }
    for (jlong p = lptrc[j]; p < lptrc[j] + lnzc[j]; p++) {
      if (lsubc[p] < j || lsubc[p] >= n) {
        bad = prx_error(je, RESCODE_ERR_LAU_INVALID_LOWER_TRIANGULAR_MATRIX,
                        "Entry (%d,%d) is not in the lower triangle.", lsubc[p], j);
        break;
      }
      if (lsubc[p] == j) dg[j] += lval[p];
    }
    if (!bad && dg[j] == 0.0)
      bad = prx_error(je, RESCODE_ERR_LAU_SINGULAR_MATRIX, "Diagonal entry %d of L is zero.", j);
  }
  if (!bad && transposed == TRANSPOSE_NO) {
    for (int j = 0; j < n; j++) {
      double x = b[j] / dg[j];
      b[j] = x;
      for (jlong p = lptrc[j]; p < lptrc[j] + lnzc[j]; p++)
        if (lsubc[p] != j) b[lsubc[p]] -= lval[p] * x;
    }
  } else if (!bad) {
    for (int j = n - 1; j >= 0; j--) {
      double s = b[j];
      for (jlong p = lptrc[j]; p < lptrc[j] + lnzc[j]; p++)
        if (lsubc[p] != j) s -= lval[p] * b[lsubc[p]];
      b[j] = s / dg[j];
    }
  }
  free(dg);
}
