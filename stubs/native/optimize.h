/*
 * Stand-in for the native optimizer library (see standin.h): declarations shared by optimize.c,
 * conic_dsdp.c, report.c and sensitivity.c.
 */
#ifndef PRX_OPTIMIZE_H
#define PRX_OPTIMIZE_H

#include "standin.h"

/* What a solve hands to its callbacks. */
typedef struct {
  JNIEnv *je;
  jobject jtask;
  prx_task *t;
  int on;             /* the progress hook is attached */
  int stop;           /* a callback asked to stop */
  jthrowable ex;      /* exception raised by a callback, thrown again when optimize returns */
  double t0;
} prx_cbctx;

double prx_now(void);   /* seconds, monotonic */
/* Calls Task.progress_func with the task's information items; returns 1 when the solve must stop. */
int prx_progress(prx_cbctx *c, int code);
/* Status key of an interior or integer value: at a bound, else basic. */
int prx_sk_of_value(int bk, double l, double u, double v);

/* Solves the task through GLPK and fills its solutions and information items; returns the
   termination code. A Java exception raised by a callback is left pending. (optimize.c) */
int prx_optimize(JNIEnv *je, jobject jtask, prx_task *t);

/* Splits a multiplier r (row dual or reduced cost) into its lower- and upper-bound parts by the
   sign convention of optimize.c. */
void prx_split_dual(int sense, double r, double *sl, double *su);

/* A problem with cones, semidefinite variables or quadratic terms: solved by DSDP into the interior
   solution, or refused with a log line; returns the termination code. (conic_dsdp.c) */
int prx_optimize_conic(prx_cbctx *c);

/* Objective values of a stored solution (report.c). */
double prx_primalobj(prx_task *t, const prx_sol *s);
double prx_dualobj(prx_task *t, const prx_sol *s);
/* Fills the information items of solution whichsol (objectives, violations, norms). */
void prx_solinfo(prx_task *t, int whichsol);
/* Index of entry (i,j), i >= j, of a packed lower triangle stored column by column (report.c). */
int64_t prx_trix(int64_t dim, int64_t i, int64_t j);
/* Row values Ax + 1/2 x'Q_i x + sum_j <barA_ij, barX_j> of a solution; numcon + 1 entries, to free. */
double *prx_rowvals(prx_task *t, const prx_sol *s);
/* Eigenvalues w (ascending) and eigenvectors z (column k for w[k]) of sign*Q over the n variables
   vars[] that the lower-triangular terms touch; tol is the size below which an eigenvalue counts as
   0. Returns n; the caller frees vars, w and z. */
int prx_qeig(prx_task *t, const prx_trip *q, int sign, int **vars, double **w, double **z, double *tol);
/* The check behind checkconvexity: 0, or the rescode with its message in msg. */
int prx_convexity(prx_task *t, char *msg, size_t len);

/* 1 when the bound key has a finite lower / upper part. */
#define PRX_HASLO(bk) ((bk) == BOUNDKEY_LO || (bk) == BOUNDKEY_RA || (bk) == BOUNDKEY_FX)
#define PRX_HASUP(bk) ((bk) == BOUNDKEY_UP || (bk) == BOUNDKEY_RA || (bk) == BOUNDKEY_FX)

#endif
