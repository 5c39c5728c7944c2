/*
 * Stand-in for the native optimizer library (see standin.h): declarations shared by optimize.c,
 * report.c and sensitivity.c.
 */
#ifndef PRX_OPTIMIZE_H
#define PRX_OPTIMIZE_H

#include "standin.h"

/* Solves the task through GLPK and fills its solutions and information items; returns the
   termination code. A Java exception raised by a callback is left pending. (optimize.c) */
int prx_optimize(JNIEnv *je, jobject jtask, prx_task *t);

/* Splits a multiplier r (row dual or reduced cost) into its lower- and upper-bound parts by the
   sign convention of optimize.c. */
void prx_split_dual(int sense, double r, double *sl, double *su);

/* Objective values of a stored solution (report.c). */
double prx_primalobj(prx_task *t, const prx_sol *s);
double prx_dualobj(prx_task *t, const prx_sol *s);
/* Fills the information items of solution whichsol (objectives, violations, norms). */
void prx_solinfo(prx_task *t, int whichsol);

/* 1 when the bound key has a finite lower / upper part. */
#define PRX_HASLO(bk) ((bk) == BOUNDKEY_LO || (bk) == BOUNDKEY_RA || (bk) == BOUNDKEY_FX)
#define PRX_HASUP(bk) ((bk) == BOUNDKEY_UP || (bk) == BOUNDKEY_RA || (bk) == BOUNDKEY_FX)

#endif
