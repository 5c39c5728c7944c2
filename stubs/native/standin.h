/*
 * Stand-in for the native optimizer library that privelix.Env and privelix.Task load: our own C
 * code, written from the Java wrappers, that keeps a task's data, hands the solving on to GLPK and DSDP
 * and the dense linear algebra on to BLAS/LAPACK. The codes of the Java enums come from the
 * generated header privelix_codes.h (see build.sh).
 */
#ifndef STANDIN_H
#define STANDIN_H

#include <jni.h>
#include <glpk.h>
#include <stdint.h>
#include <stdio.h>
#include "privelix_codes.h"

#define PRX_INF 1.0e30

typedef struct prx_env {
  int attached[STREAMTYPE_COUNT];     /* stream attached on the Java side */
  char *linkfile[STREAMTYPE_COUNT];   /* linkfiletoenvstream: file that receives the stream */
  int licwait, licdebug;               /* licence settings, recorded only */
  char *licpath;
  int *liccode;
  int numthreads;
} prx_env;

/* A sparse symmetric matrix, lower triangle by triplets (subi >= subj). */
typedef struct {
  int dim;
  int64_t nz;
  int *subi, *subj;
  double *val;
} prx_symmat;

/* A weighted sum of symmetric matrices (indexes into the task's symmats). */
typedef struct {
  int64_t num;
  int64_t *sub;
  double *w;
} prx_wsum;

/* One entry of barA: row i, barvar j, a weighted sum. */
typedef struct {
  int i, j;
  prx_wsum sum;
} prx_baraij;

typedef struct {
  int type;
  double par;
  int n;
  int *sub;
  char *name;
} prx_cone;

/* Triplets of a lower-triangular quadratic term (subi >= subj). */
typedef struct {
  int n, cap;
  int *subi, *subj;
  double *val;
} prx_trip;

typedef struct {
  int defined;
  int prosta, solsta;
  int *skc, *skx, *skn;             /* stakey codes, per constraint, variable, cone */
  double *xc, *xx, *y, *slc, *suc, *slx, *sux, *snx;
  double **barx, **bars;            /* per barvar, packed lower triangle, dim*(dim+1)/2 */
} prx_sol;

typedef struct prx_task {
  prx_env *env;
  int numvar, numcon, capvar, capcon;
  int maxnumvar, maxnumcon, maxnumcone, maxnumbarvar;
  int64_t maxnumanz, maxnumqnz;

  /* variables */
  int *bkx;                 /* boundkey codes */
  double *blx, *bux, *c;
  int *vartype;             /* variabletype codes */
  char **varname;
  /* A, column by column */
  int *acolnz, *acolcap;
  int **acolsub;
  double **acolval;
  /* constraints */
  int *bkc;
  double *blc, *buc;
  char **conname;
  prx_trip *qcon;           /* per constraint */

  double cfix;
  int sense;                /* objsense code */
  char *objname, *taskname;
  double atrunctol;

  int numcone, capcone;
  prx_cone *cones;
  int numbarvar, capbarvar;
  int *bardim;
  char **barvarname;
  prx_wsum *barc;           /* per barvar */
  int numsymmat, capsymmat;
  prx_symmat *symmats;
  int numbaraij, capbaraij;
  prx_baraij *baraij;
  prx_trip qobj;

  int ipar[IPARAM_COUNT];
  double dpar[DPARAM_COUNT];
  char *spar[SPARAM_COUNT];

  prx_sol sol[SOLTYPE_COUNT];
  double dinf[DINFITEM_COUNT];
  int iinf[IINFITEM_COUNT];
  int64_t liinf[LIINFITEM_COUNT];

  int attached[STREAMTYPE_COUNT];
  char *linkfile[STREAMTYPE_COUNT];
  int progress_attached;
} prx_task;

/* --- JNI helpers (core.c) --- */
#define TASK(h) ((prx_task *)(intptr_t)(h))
#define ENVP(h) ((prx_env *)(intptr_t)(h))
/* Address of a direct buffer, NULL for a null buffer. */
void *prx_buf(JNIEnv *je, jobject buf);
/* Throw privelix.Error / privelix.Warning with a rescode and a printf message; return 1. */
int prx_error(JNIEnv *je, int rescode, const char *fmt, ...);
int prx_warning(JNIEnv *je, int rescode, const char *fmt, ...);
/* Index checks: throw RESCODE_ERR_INDEX and return 1 when i is outside [0,n). */
int prx_chkidx(JNIEnv *je, int64_t i, int64_t n, const char *what);
/* first..last slice check: 0 <= first <= last <= n. */
int prx_chkslice(JNIEnv *je, int first, int last, int n, const char *what);
/* Print a message to a task stream (Java stream_func and a linked file). jtask is the Java Task. */
void prx_print(JNIEnv *je, jobject jtask, prx_task *t, int stream, const char *fmt, ...);
void prx_envprint(JNIEnv *je, jobject jenv, prx_env *e, int stream, const char *fmt, ...);
/* Copy a string into a Java output buffer of sizelen bytes (NUL-terminated, truncated). */
void prx_putstr(char *dst, int sizelen, const char *src);
char *prx_strdup(const char *s);   /* NULL gives NULL */
void *prx_realloc(void *p, size_t n);

/* --- task storage (core.c) --- */
void prx_task_growvars(prx_task *t, int num);   /* append num variables with default data */
void prx_task_growcons(prx_task *t, int num);
void prx_task_growcones(prx_task *t, int num);
void prx_task_growbarvars(prx_task *t, const int *dims, int num);
/* keep[i] != 0 keeps variable i; the others are removed, all per-variable data compacted */
void prx_task_removevars(prx_task *t, const char *keep);
void prx_task_removecons(prx_task *t, const char *keep);
void prx_task_removebarvars(prx_task *t, const char *keep);  /* also drops their barc and barA */
/* Sets a_ij; a zero value (or below atrunctol in magnitude) removes the entry. */
void prx_task_putaij(prx_task *t, int i, int j, double v);
double prx_task_getaij(prx_task *t, int i, int j);
/* Removes all entries of row i. */
void prx_task_clearrow(prx_task *t, int i);
void prx_task_clearcol(prx_task *t, int j);
void prx_sol_clear(prx_sol *s);    /* frees the arrays and marks undefined */
void prx_sol_alloc(prx_task *t, int whichsol);  /* (re)allocates zeroed arrays for the sizes now */
prx_task *prx_task_new(prx_env *env);
void prx_task_free(prx_task *t);
prx_task *prx_task_clone(prx_task *t);
void prx_task_setdefaults(prx_task *t);  /* parameters to their defaults (params.c) */

/* --- GLPK bridge (core.c) --- */
/* Builds a GLPK problem from the task's linear data (rows = constraints, columns = variables,
   integer columns for integer variables, objective constant as coefficient 0, names). */
glp_prob *prx_task_to_glpk(prx_task *t);
/* Replaces the task's problem by the one in lp (bounds, A, c, sense, integer columns, names);
   solutions, cones, barvars, symmetric matrices and barA go. */
void prx_task_from_glpk(prx_task *t, glp_prob *lp);
/* Routes GLPK's terminal output to the task's log stream while a call runs. */
void prx_glpk_hook_begin(JNIEnv *je, jobject jtask, prx_task *t);
void prx_glpk_hook_end(void);

/* Bound key <-> GLPK bound type. */
int prx_bk_to_glp(int bk);
int prx_glp_to_bk(int type);

#endif
