/*
 * Stand-in for the native optimizer library (see standin.h): Task's files. LP and MPS files go
 * through GLPK's writers and readers; solution files, the JSON solution and parameter files are
 * in a plain text form of the stand-in's own. The task, OPF, PTF, JSON task and CBF formats are
 * not supported.
 */
#include <ctype.h>
#include <limits.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <time.h>
#include <unistd.h>
#include "standin.h"
#include "privelix_Task.h"
#include "params.h"

/* ---------------------------------------------------------------- formats */

static int unsupported(JNIEnv *je, int fmt)
{
  const char *name = fmt >= 0 && fmt < DATAFORMAT_COUNT ? dataformat_names[fmt] : "unknown";
  return prx_error(je, RESCODE_ERR_INVALID_FORMAT_TYPE,
                   "The %s format is not supported by the stand-in, which reads and writes only "
                   "LP and MPS files.", name);
}

/* The data format a file name's extension names; -1 with an error thrown when the stand-in does
   not handle it. */
static int name_format(JNIEnv *je, const char *name)
{
  static const struct { const char *ext; int fmt; } exts[] = {
    { "lp", DATAFORMAT_LP }, { "mps", DATAFORMAT_FREE_MPS }, { "task", DATAFORMAT_TASK },
    { "opf", DATAFORMAT_OP }, { "ptf", DATAFORMAT_PTF }, { "json", DATAFORMAT_JSON_TASK },
    { "jtask", DATAFORMAT_JSON_TASK }, { "cbf", DATAFORMAT_CB },
  };
  static const char *const zips[] = { "gz", "zst", "bz2", "xz", "z" };
  const char *dot = strrchr(name, '.'), *slash = strrchr(name, '/');
  const char *ext = dot && (!slash || dot > slash) ? dot + 1 : "";
  for (size_t k = 0; k < sizeof zips / sizeof zips[0]; k++)
    if (strcasecmp(ext, zips[k]) == 0) {
      prx_error(je, RESCODE_ERR_INVALID_COMPRESSION,
                "'%s' is compressed; the stand-in reads and writes only uncompressed files.", name);
      return -1;
    }
  for (size_t k = 0; k < sizeof exts / sizeof exts[0]; k++)
    if (strcasecmp(ext, exts[k].ext) == 0) {
      if (exts[k].fmt == DATAFORMAT_LP || exts[k].fmt == DATAFORMAT_FREE_MPS) return exts[k].fmt;
      unsupported(je, exts[k].fmt);
      return -1;
    }
  prx_error(je, RESCODE_ERR_DATA_FILE_EXT,
            "The extension of '%s' names no data format; the stand-in knows .lp and .mps.", name);
  return -1;
}

/* ---------------------------------------------------------------- GLPK problems */

/* GLPK's LP and MPS writers leave out free rows and its MPS reader drops them, so a free row is
   written as a row with an infinite lower bound, and infinite bounds read back are no bounds. */
static void bounds_fix(int type, double lb, double ub, int *nt, double *nl, double *nu)
{
  int lo = (type == GLP_LO || type == GLP_DB || type == GLP_FX) && lb > -PRX_INF;
  int up = (type == GLP_UP || type == GLP_DB || type == GLP_FX) && ub < PRX_INF;
  *nl = lb;
  *nu = ub;
  if (type == GLP_FX && lo && up) *nt = GLP_FX;
  else *nt = lo && up ? GLP_DB : lo ? GLP_LO : up ? GLP_UP : GLP_FR;
}

static void unbound_infinite(glp_prob *lp)
{
  int ty;
  double l, u;
  for (int i = 1; i <= glp_get_num_rows(lp); i++) {
    bounds_fix(glp_get_row_type(lp, i), glp_get_row_lb(lp, i), glp_get_row_ub(lp, i), &ty, &l, &u);
    glp_set_row_bnds(lp, i, ty, l, u);
  }
  for (int j = 1; j <= glp_get_num_cols(lp); j++) {
    bounds_fix(glp_get_col_type(lp, j), glp_get_col_lb(lp, j), glp_get_col_ub(lp, j), &ty, &l, &u);
    glp_set_col_bnds(lp, j, ty, l, u);
  }
}

/* GLPK's LP writer turns a ranged row i into "expr - ~r_i = lb" with a bounded slack column
   ~r_i; such a slack read back becomes the range of its row again. */
static void lp_fold_slacks(glp_prob *lp)
{
  int m = glp_get_num_rows(lp), n = glp_get_num_cols(lp), nd = 0;
  int *ind = malloc(sizeof(int) * (m + 2)), *del = malloc(sizeof(int) * (n + 2));
  double *val = malloc(sizeof(double) * (m + 2));
  for (int j = 1; j <= n; j++) {
    const char *name = glp_get_col_name(lp, j);
    int i, len;
    char extra;
    if (!name || sscanf(name, "~r_%d%c", &i, &extra) != 1 || i < 1 || i > m) continue;
    if (glp_get_col_kind(lp, j) != GLP_CV || glp_get_obj_coef(lp, j) != 0.0) continue;
    len = glp_get_mat_col(lp, j, ind, val);
    if (len != 1 || ind[1] != i || val[1] != -1.0 || glp_get_row_type(lp, i) != GLP_FX) continue;
    int ty = glp_get_col_type(lp, j);
    double b = glp_get_row_lb(lp, i), l = glp_get_col_lb(lp, j), u = glp_get_col_ub(lp, j);
    int lo = ty == GLP_LO || ty == GLP_DB || ty == GLP_FX;
    int up = ty == GLP_UP || ty == GLP_DB || ty == GLP_FX;
    int rt = lo && up ? (l == u ? GLP_FX : GLP_DB) : lo ? GLP_LO : up ? GLP_UP : GLP_FR;
    glp_set_row_bnds(lp, i, rt, b + l, b + u);
    del[++nd] = j;
  }
  if (nd) glp_del_cols(lp, nd, del);
  free(ind);
  free(del);
  free(val);
}

/* GLPK's LP writer keeps the objective constant only in a comment; it is read back from there. */
static void lp_constant(glp_prob *lp, const char *name)
{
  FILE *f = fopen(name, "r");
  char *line = NULL;
  size_t cap = 0;
  double c;
  if (!f) return;
  while (getline(&line, &cap, f) > 0)
    if (sscanf(line, "\\* constant term = %lf", &c) == 1) { glp_set_obj_coef(lp, 0, c); break; }
  free(line);
  fclose(f);
}

static FILE *tmpfile_named(char *path, size_t size)
{
  const char *dir = getenv("TMPDIR");
  snprintf(path, size, "%s/privelix-XXXXXX", dir && dir[0] ? dir : "/tmp");
  int fd = mkstemp(path);
  return fd < 0 ? NULL : fdopen(fd, "w");
}

/* GLPK's MPS reader and writer know no OBJSENSE section: the file GLPK wrote for a maximization
   gets one before ROWS. 0 on success. */
static int mps_add_sense(const char *name)
{
  FILE *f = fopen(name, "r");
  if (!f) return 1;
  char *text = NULL, *p;
  size_t len = 0;
  FILE *mem = open_memstream(&text, &len);
  int ch;
  while ((ch = fgetc(f)) != EOF) fputc(ch, mem);
  fclose(mem);
  fclose(f);
  f = fopen(name, "w");
  if (!f) { free(text); return 1; }
  p = strstr(text, "\nROWS");
  if (p) {
    fwrite(text, 1, p + 1 - text, f);
    fputs("OBJSENSE\n    MAX\n", f);
    fputs(p + 1, f);
  } else {
    fputs(text, f);
  }
  free(text);
  return fclose(f) != 0;
}

static int sense_word(const char *w)
{
  if (strncasecmp(w, "MAX", 3) == 0) return GLP_MAX;
  if (strncasecmp(w, "MIN", 3) == 0) return GLP_MIN;
  return 0;
}

/* Copies an MPS file that has an OBJSENSE section, without it, to a temporary file for GLPK's
   reader, named in tmp (empty when there is no such section). Returns the sense found: GLP_MIN,
   GLP_MAX or 0. */
static int mps_strip_sense(const char *name, char *tmp, size_t size)
{
  FILE *f = fopen(name, "r"), *out = NULL;
  char *line = NULL, word[64];
  size_t cap = 0;
  int sense = 0, found = 0, want = 0;
  tmp[0] = 0;
  if (!f) return 0;
  while (!found && getline(&line, &cap, f) > 0) found = strncasecmp(line, "OBJSENSE", 8) == 0;
  if (found) out = tmpfile_named(tmp, size);
  if (!out) tmp[0] = 0;
  rewind(f);
  while (out && getline(&line, &cap, f) > 0) {
    if (strncasecmp(line, "OBJSENSE", 8) == 0) {
      if (sscanf(line + 8, "%63s", word) == 1) sense = sense_word(word);
      else want = 1;
      continue;
    }
    if (want && (line[0] == ' ' || line[0] == '\t') && sscanf(line, "%63s", word) == 1) {
      sense = sense_word(word);
      want = 0;
      continue;
    }
    want = 0;
    fputs(line, out);
  }
  if (out) fclose(out);
  free(line);
  fclose(f);
  return sense;
}

static double now(void)
{
  struct timespec ts;
  clock_gettime(CLOCK_MONOTONIC, &ts);
  return ts.tv_sec + 1e-9 * ts.tv_nsec;
}

/* Writes the task's linear data to an LP or free MPS file. */
static void write_glpk(JNIEnv *je, jobject self, prx_task *t, const char *name, int fmt)
{
  int quad = t->qobj.n > 0;
  for (int i = 0; i < t->numcon; i++) quad |= t->qcon[i].n > 0;
  if (t->numcone > 0 || t->numbarvar > 0 || quad) {
    prx_error(je, t->numcone > 0 ? RESCODE_ERR_INVALID_FILE_FORMAT_FOR_CONES
              : t->numbarvar > 0 ? RESCODE_ERR_INVALID_FILE_FORMAT_FOR_SYM_MAT
              : RESCODE_ERR_INVALID_FILE_FORMAT_FOR_NONLINEAR,
              "The stand-in writes only linear and mixed-integer linear data to LP and MPS files; "
              "the task has %s.", t->numcone > 0 ? "cones" : t->numbarvar > 0
              ? "semidefinite variables" : "quadratic terms");
    return;
  }
  /* GLPK's LP writer leaves such a problem out and its MPS writer aborts on it */
  if (t->numvar == 0 || t->numcon == 0) {
    prx_error(je, fmt == DATAFORMAT_LP ? RESCODE_ERR_LP_EMPTY : RESCODE_ERR_INV_PROBLEM,
              "GLPK writes LP and MPS files only for a problem with at least one constraint and "
              "one variable; the task has %d and %d.", t->numcon, t->numvar);
    return;
  }
  glp_prob *lp = prx_task_to_glpk(t);
  for (int i = 1; i <= t->numcon; i++)
    if (glp_get_row_type(lp, i) == GLP_FR) glp_set_row_bnds(lp, i, GLP_LO, -PRX_INF, 0.0);
  prx_glpk_hook_begin(je, self, t);
  int rc = fmt == DATAFORMAT_LP ? glp_write_lp(lp, NULL, name)
           : glp_write_mps(lp, GLP_MPS_FILE, NULL, name);
  prx_glpk_hook_end();
  glp_delete_prob(lp);
  if (rc == 0 && fmt != DATAFORMAT_LP && t->sense == OBJSENSE_MAXIMIZE) rc = mps_add_sense(name);
  if (rc != 0) prx_error(je, RESCODE_ERR_FILE_WRITE, "The file '%s' could not be written.", name);
}

/* Reads an LP or MPS file (fixed or free) into the task, replacing its problem. */
static void read_glpk(JNIEnv *je, jobject self, prx_task *t, const char *name, int fmt)
{
  FILE *f = fopen(name, "r");
  if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "The file '%s' cannot be opened.", name); return; }
  fclose(f);
  double t0 = now();
  char tmp[4096] = "";
  int sense = 0, rc;
  glp_prob *lp = glp_create_prob();
  prx_glpk_hook_begin(je, self, t);
  if (fmt == DATAFORMAT_LP) {
    rc = glp_read_lp(lp, NULL, name);
  } else {
    sense = mps_strip_sense(name, tmp, sizeof tmp);
    const char *src = tmp[0] ? tmp : name;
    rc = glp_read_mps(lp, GLP_MPS_FILE, NULL, src);
    if (rc != 0) { glp_erase_prob(lp); rc = glp_read_mps(lp, GLP_MPS_DECK, NULL, src); }
    if (tmp[0]) unlink(tmp);
  }
  prx_glpk_hook_end();
  if (rc != 0) {
    glp_delete_prob(lp);
    prx_error(je, fmt == DATAFORMAT_LP ? RESCODE_ERR_LP_FORMAT : RESCODE_ERR_MPS_FILE,
              "The file '%s' could not be read as %s (GLPK's message is in the log).", name,
              fmt == DATAFORMAT_LP ? "an LP file" : "an MPS file");
    return;
  }
  if (fmt == DATAFORMAT_LP) {
    lp_fold_slacks(lp);
    lp_constant(lp, name);
  }
  if (sense) glp_set_obj_dir(lp, sense);
  unbound_infinite(lp);
  prx_task_from_glpk(t, lp);
  glp_delete_prob(lp);

  int nint = 0;
  int64_t nz = 0;
  for (int j = 0; j < t->numvar; j++) {
    nint += t->vartype[j] == VARIABLETYPE_TYPE_INT;
    nz += t->acolnz[j];
  }
  t->dinf[DINFITEM_RD_TIME] = now() - t0;
  t->iinf[IINFITEM_RD_NUMCON] = t->numcon;
  t->iinf[IINFITEM_RD_NUMVAR] = t->numvar;
  t->iinf[IINFITEM_RD_NUMINTVAR] = nint;
  t->iinf[IINFITEM_RD_NUMCONE] = 0;
  t->iinf[IINFITEM_RD_NUMBARVAR] = 0;
  t->iinf[IINFITEM_RD_NUMQ] = 0;
  t->iinf[IINFITEM_RD_PROTYPE] = PROBLEMTYPE_LO;
  t->liinf[LIINFITEM_RD_NUMANZ] = nz;
  t->liinf[LIINFITEM_RD_NUMQNZ] = 0;
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1writedata(JNIEnv *je, jobject self, jlong h,
                                                       jobject filename)
{
  const char *name = prx_buf(je, filename);
  int fmt = name_format(je, name);
  if (fmt >= 0) write_glpk(je, self, TASK(h), name, fmt);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readdataautoformat(JNIEnv *je, jobject self, jlong h,
                                                                jobject filename)
{
  const char *name = prx_buf(je, filename);
  int fmt = name_format(je, name);
  if (fmt >= 0) read_glpk(je, self, TASK(h), name, fmt);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readdataformat(JNIEnv *je, jobject self, jlong h,
                                                            jobject filename, jint format,
                                                            jint compress)
{
  const char *name = prx_buf(je, filename);
  if (compress != COMPRESSTYPE_NONE && compress != COMPRESSTYPE_FREE) {
    prx_error(je, RESCODE_ERR_INVALID_COMPRESSION,
              "Compression %s is not supported by the stand-in, which reads uncompressed files.",
              compress >= 0 && compress < COMPRESSTYPE_COUNT ? compresstype_names[compress] : "?");
    return;
  }
  if (format == DATAFORMAT_EXTENSION) format = name_format(je, name);
  else if (format == DATAFORMAT_MPS) format = DATAFORMAT_FREE_MPS;
  else if (format != DATAFORMAT_LP && format != DATAFORMAT_FREE_MPS) {
    unsupported(je, format);
    return;
  }
  if (format >= 0) read_glpk(je, self, TASK(h), name, format);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readlpstring(JNIEnv *je, jobject self, jlong h,
                                                          jobject data)
{
  char tmp[4096];
  FILE *f = tmpfile_named(tmp, sizeof tmp);
  if (!f) {
    prx_error(je, RESCODE_ERR_FILE_WRITE, "No temporary file for the LP string can be made.");
    return;
  }
  fputs(prx_buf(je, data), f);
  if (fclose(f) != 0)
    prx_error(je, RESCODE_ERR_FILE_WRITE, "The temporary file for the LP string can't be written.");
  else
    read_glpk(je, self, TASK(h), tmp, DATAFORMAT_LP);
  unlink(tmp);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1writetask(JNIEnv *je, jobject self, jlong h,
                                                       jobject filename)
{
  (void)self; (void)h; (void)filename;
  unsupported(je, DATAFORMAT_TASK);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readtask(JNIEnv *je, jobject self, jlong h,
                                                      jobject filename)
{
  (void)self; (void)h; (void)filename;
  unsupported(je, DATAFORMAT_TASK);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readopfstring(JNIEnv *je, jobject self, jlong h,
                                                           jobject data)
{
  (void)self; (void)h; (void)data;
  unsupported(je, DATAFORMAT_OP);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readptfstring(JNIEnv *je, jobject self, jlong h,
                                                           jobject data)
{
  (void)self; (void)h; (void)data;
  unsupported(je, DATAFORMAT_PTF);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readjsonstring(JNIEnv *je, jobject self, jlong h,
                                                            jobject data)
{
  (void)self; (void)h; (void)data;
  unsupported(je, DATAFORMAT_JSON_TASK);
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readsummary(JNIEnv *je, jobject self, jlong h,
                                                         jint stream)
{
  prx_task *t = TASK(h);
  if (stream < 0 || stream >= STREAMTYPE_COUNT) {
    prx_error(je, RESCODE_ERR_INVALID_STREAM, "Invalid stream code %d.", stream);
    return;
  }
  prx_print(je, self, t, stream,
            "Read summary\n"
            "  Type             : %s\n"
            "  Objective sense  : %s\n"
            "  Scalar variables : %d (integer: %d)\n"
            "  Constraints      : %d\n"
            "  Cones            : %d\n"
            "  Matrix variables : %d\n"
            "  Nonzeros of A    : %lld\n"
            "  Time             : %.3f s\n",
            t->iinf[IINFITEM_RD_PROTYPE] >= 0 && t->iinf[IINFITEM_RD_PROTYPE] < PROBLEMTYPE_COUNT
            ? problemtype_names[t->iinf[IINFITEM_RD_PROTYPE]] : "unknown",
            t->sense == OBJSENSE_MAXIMIZE ? "maximize" : "minimize",
            t->iinf[IINFITEM_RD_NUMVAR], t->iinf[IINFITEM_RD_NUMINTVAR],
            t->iinf[IINFITEM_RD_NUMCON], t->iinf[IINFITEM_RD_NUMCONE],
            t->iinf[IINFITEM_RD_NUMBARVAR], (long long)t->liinf[LIINFITEM_RD_NUMANZ],
            t->dinf[DINFITEM_RD_TIME]);
}

/* ---------------------------------------------------------------- solution files */

static void close_written(JNIEnv *je, FILE *f, const char *name)
{
  if (fclose(f) != 0)
    prx_error(je, RESCODE_ERR_FILE_WRITE, "The file '%s' could not be written.", name);
}

static const char *code_name(const char *const *names, int count, int v)
{
  return v >= 0 && v < count ? names[v] : "unknown";
}

static int code_of(const char *const *names, int count, const char *w)
{
  for (int k = 0; k < count; k++)
    if (strcasecmp(names[k], w) == 0) return k;
  return -1;
}

static int64_t barlen(prx_task *t, int j)
{
  return (int64_t)t->bardim[j] * (t->bardim[j] + 1) / 2;
}

static prx_sol *defined_sol(JNIEnv *je, prx_task *t, int whichsol)
{
  if (whichsol < 0 || whichsol >= SOLTYPE_COUNT) {
    prx_error(je, RESCODE_ERR_INVALID_WHICHSOL, "Invalid solution type %d.", whichsol);
    return NULL;
  }
  if (t->sol[whichsol].defined) return &t->sol[whichsol];
  prx_error(je, RESCODE_ERR_UNDEF_SOLUTION, "The %s solution is not defined.",
            soltype_names[whichsol]);
  return NULL;
}

/* The stand-in's solution file: keyword lines, read back by read_sol. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1writesolution(JNIEnv *je, jobject self, jlong h,
                                                           jint whichsol, jobject filename)
{
  (void)self;
  prx_task *t = TASK(h);
  const char *name = prx_buf(je, filename);
  prx_sol *s = defined_sol(je, t, whichsol);
  if (!s) return;
  FILE *f = fopen(name, "w");
  if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "The file '%s' cannot be opened.", name); return; }
  fprintf(f, "# privelix stand-in solution file\n"
          "# CON index status activity slc suc y\n"
          "# VAR index status level slx sux snx\n"
          "# CONE index status; BARX and BARS index, packed lower triangle by columns\n");
  fprintf(f, "SOLUTION %s\nPROSTA %s\nSOLSTA %s\nSIZES %d %d %d %d\n", soltype_names[whichsol],
          code_name(prosta_names, PROSTA_COUNT, s->prosta),
          code_name(solsta_names, SOLSTA_COUNT, s->solsta),
          t->numcon, t->numvar, t->numcone, t->numbarvar);
  for (int i = 0; i < t->numcon; i++)
    fprintf(f, "CON %d %s %.17g %.17g %.17g %.17g\n", i,
            code_name(stakey_names, STAKEY_COUNT, s->skc[i]), s->xc[i], s->slc[i], s->suc[i],
            s->y[i]);
  for (int j = 0; j < t->numvar; j++)
    fprintf(f, "VAR %d %s %.17g %.17g %.17g %.17g\n", j,
            code_name(stakey_names, STAKEY_COUNT, s->skx[j]), s->xx[j], s->slx[j], s->sux[j],
            s->snx[j]);
  for (int c = 0; c < t->numcone; c++)
    fprintf(f, "CONE %d %s\n", c, code_name(stakey_names, STAKEY_COUNT, s->skn[c]));
  for (int b = 0; b < 2; b++)
    for (int j = 0; j < t->numbarvar; j++) {
      const double *v = b ? s->bars[j] : s->barx[j];
      fprintf(f, "%s %d", b ? "BARS" : "BARX", j);
      for (int64_t k = 0; k < barlen(t, j); k++) fprintf(f, " %.17g", v[k]);
      fputc('\n', f);
    }
  fputs("END\n", f);
  close_written(je, f, name);
}

#define SOLFAIL(...) do { snprintf(err, errlen, __VA_ARGS__); return 1; } while (0)

/* Reads a solution file into s, which has the task's sizes; 1 with a message in err on failure. */
static int read_sol(FILE *f, prx_task *t, prx_sol *s, char *err, size_t errlen)
{
  char w[64], sk[64];
  int sizes = 0, i, k;
  while (fscanf(f, "%63s", w) == 1) {
    if (w[0] == '#') { if (fscanf(f, "%*[^\n]") < 0) break; continue; }
    if (strcmp(w, "END") == 0) return 0;
    if (strcmp(w, "SOLUTION") == 0) {
      if (fscanf(f, "%63s", w) != 1) SOLFAIL("SOLUTION without a type");
    } else if (strcmp(w, "PROSTA") == 0 || strcmp(w, "SOLSTA") == 0) {
      int pro = w[0] == 'P';
      if (fscanf(f, "%63s", sk) != 1) SOLFAIL("%s without a status", w);
      k = pro ? code_of(prosta_names, PROSTA_COUNT, sk) : code_of(solsta_names, SOLSTA_COUNT, sk);
      if (k < 0) SOLFAIL("unknown status '%s'", sk);
      if (pro) s->prosta = k; else s->solsta = k;
    } else if (strcmp(w, "SIZES") == 0) {
      int n[4];
      if (fscanf(f, "%d %d %d %d", &n[0], &n[1], &n[2], &n[3]) != 4) SOLFAIL("malformed SIZES");
      if (n[0] != t->numcon || n[1] != t->numvar || n[2] != t->numcone || n[3] != t->numbarvar)
        SOLFAIL("the solution has %d constraints, %d variables, %d cones and %d matrix "
                "variables; the task has %d, %d, %d and %d", n[0], n[1], n[2], n[3],
                t->numcon, t->numvar, t->numcone, t->numbarvar);
      sizes = 1;
    } else if (!sizes) {
      SOLFAIL("'%s' before SIZES", w);
    } else if (strcmp(w, "CON") == 0 || strcmp(w, "VAR") == 0) {
      int con = w[0] == 'C', n = con ? t->numcon : t->numvar;
      double v[4];
      if (fscanf(f, "%d %63s %lf %lf %lf %lf", &i, sk, &v[0], &v[1], &v[2], &v[3]) != 6)
        SOLFAIL("malformed %s line", w);
      if (i < 0 || i >= n) SOLFAIL("%s index %d out of range", w, i);
      if ((k = code_of(stakey_names, STAKEY_COUNT, sk)) < 0) SOLFAIL("unknown status key '%s'", sk);
      if (con) {
        s->skc[i] = k; s->xc[i] = v[0]; s->slc[i] = v[1]; s->suc[i] = v[2]; s->y[i] = v[3];
      } else {
        s->skx[i] = k; s->xx[i] = v[0]; s->slx[i] = v[1]; s->sux[i] = v[2]; s->snx[i] = v[3];
      }
    } else if (strcmp(w, "CONE") == 0) {
      if (fscanf(f, "%d %63s", &i, sk) != 2 || i < 0 || i >= t->numcone)
        SOLFAIL("malformed CONE line");
      if ((k = code_of(stakey_names, STAKEY_COUNT, sk)) < 0) SOLFAIL("unknown status key '%s'", sk);
      s->skn[i] = k;
    } else if (strcmp(w, "BARX") == 0 || strcmp(w, "BARS") == 0) {
      if (fscanf(f, "%d", &i) != 1 || i < 0 || i >= t->numbarvar) SOLFAIL("malformed %s line", w);
      double *v = w[3] == 'S' ? s->bars[i] : s->barx[i];
      for (int64_t q = 0; q < barlen(t, i); q++)
        if (fscanf(f, "%lf", &v[q]) != 1) SOLFAIL("malformed %s line", w);
    } else {
      SOLFAIL("unknown keyword '%s'", w);
    }
  }
  SOLFAIL("no END line");
}

JNIEXPORT void JNICALL Java_privelix_Task_p_1readsolution(JNIEnv *je, jobject self, jlong h,
                                                          jint whichsol, jobject filename)
{
  (void)self;
  prx_task *t = TASK(h);
  const char *name = prx_buf(je, filename);
  char err[512];
  if (whichsol < 0 || whichsol >= SOLTYPE_COUNT) {
    prx_error(je, RESCODE_ERR_INVALID_WHICHSOL, "Invalid solution type %d.", whichsol);
    return;
  }
  FILE *f = fopen(name, "r");
  if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "The file '%s' cannot be opened.", name); return; }
  prx_sol old = t->sol[whichsol];
  memset(&t->sol[whichsol], 0, sizeof(prx_sol));
  prx_sol_alloc(t, whichsol);
  if (read_sol(f, t, &t->sol[whichsol], err, sizeof err)) {
    prx_sol_clear(&t->sol[whichsol]);
    t->sol[whichsol] = old;
    prx_error(je, RESCODE_ERR_FILE_READ, "Solution file '%s': %s.", name, err);
  } else {
    prx_sol_clear(&old);
  }
  fclose(f);
}

/* ---------------------------------------------------------------- JSON solution */

static void json_str(FILE *f, const char *s)
{
  if (!s) { fputs("null", f); return; }
  fputc('"', f);
  for (; *s; s++) {
    unsigned char c = *s;
    if (c == '"' || c == '\\') fprintf(f, "\\%c", c);
    else if (c < 0x20) fprintf(f, "\\u%04x", c);
    else fputc(c, f);
  }
  fputc('"', f);
}

static void json_dvec(FILE *f, const char *key, const double *v, int n)
{
  fprintf(f, ", \"%s\": [", key);
  for (int k = 0; k < n; k++) {
    if (k) fputc(',', f);
    if (isfinite(v[k])) fprintf(f, "%.17g", v[k]);
    else fputs("null", f);
  }
  fputc(']', f);
}

static void json_skvec(FILE *f, const int *v, int n)
{
  fputs("\"sk\": [", f);
  for (int k = 0; k < n; k++) {
    if (k) fputc(',', f);
    json_str(f, code_name(stakey_names, STAKEY_COUNT, v[k]));
  }
  fputc(']', f);
}

static void json_names(FILE *f, char **names, int n)
{
  fputs(", \"name\": [", f);
  for (int k = 0; k < n; k++) {
    if (k) fputc(',', f);
    json_str(f, names[k]);
  }
  fputc(']', f);
}

/* The defined solutions as one JSON object of the stand-in's own layout. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1writejsonsol(JNIEnv *je, jobject self, jlong h,
                                                          jobject filename)
{
  (void)self;
  prx_task *t = TASK(h);
  const char *name = prx_buf(je, filename);
  FILE *f = fopen(name, "w");
  if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "The file '%s' cannot be opened.", name); return; }
  fputs("{\"task\": ", f);
  json_str(f, t->taskname);
  fputs(", \"solutions\": {", f);
  int first = 1;
  for (int w = 0; w < SOLTYPE_COUNT; w++) {
    prx_sol *s = &t->sol[w];
    if (!s->defined) continue;
    fprintf(f, "%s\n  \"%s\": {\"prosta\": \"%s\", \"solsta\": \"%s\",\n    \"con\": {",
            first ? "" : ",", soltype_names[w], code_name(prosta_names, PROSTA_COUNT, s->prosta),
            code_name(solsta_names, SOLSTA_COUNT, s->solsta));
    first = 0;
    json_skvec(f, s->skc, t->numcon);
    json_names(f, t->conname, t->numcon);
    json_dvec(f, "xc", s->xc, t->numcon);
    json_dvec(f, "slc", s->slc, t->numcon);
    json_dvec(f, "suc", s->suc, t->numcon);
    json_dvec(f, "y", s->y, t->numcon);
    fputs("},\n    \"var\": {", f);
    json_skvec(f, s->skx, t->numvar);
    json_names(f, t->varname, t->numvar);
    json_dvec(f, "xx", s->xx, t->numvar);
    json_dvec(f, "slx", s->slx, t->numvar);
    json_dvec(f, "sux", s->sux, t->numvar);
    json_dvec(f, "snx", s->snx, t->numvar);
    fputs("}}", f);
  }
  fputs("\n}}\n", f);
  close_written(je, f, name);
}

/* ---------------------------------------------------------------- parameter files */

static void put_upper(FILE *f, const char *s)
{
  for (; *s; s++) fputc(toupper((unsigned char)*s), f);
}

/* One "PRX_IPAR_NAME value" line per parameter, between BEGIN and END lines. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1writeparamfile(JNIEnv *je, jobject self, jlong h,
                                                            jobject filename)
{
  (void)self;
  prx_task *t = TASK(h);
  const char *name = prx_buf(je, filename);
  FILE *f = fopen(name, "w");
  if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "The file '%s' cannot be opened.", name); return; }
  fputs("BEGIN PRX_PARAMETERS\n", f);
  for (int k = 0; k < IPARAM_COUNT; k++) {
    fputs("PRX_IPAR_", f); put_upper(f, iparam_names[k]); fprintf(f, " %d\n", t->ipar[k]);
  }
  for (int k = 0; k < DPARAM_COUNT; k++) {
    fputs("PRX_DPAR_", f); put_upper(f, dparam_names[k]); fprintf(f, " %.17g\n", t->dpar[k]);
  }
  for (int k = 0; k < SPARAM_COUNT; k++) {
    fputs("PRX_SPAR_", f); put_upper(f, sparam_names[k]);
    fprintf(f, " %s\n", t->spar[k] ? t->spar[k] : "");
  }
  fputs("END PRX_PARAMETERS\n", f);
  close_written(je, f, name);
}

static char *trim(char *s)
{
  while (isspace((unsigned char)*s)) s++;
  char *e = s + strlen(s);
  while (e > s && isspace((unsigned char)e[-1])) *--e = 0;
  return s;
}

/* Reads "name value" lines; a name is any word, then _IPAR_, _DPAR_ or _SPAR_, then the
   parameter's name (prx_name_lookup of params.c). Nothing is set unless the whole file is read. */
JNIEXPORT void JNICALL Java_privelix_Task_p_1readparamfile(JNIEnv *je, jobject self, jlong h,
                                                           jobject filename)
{
  (void)self;
  prx_task *t = TASK(h);
  const char *name = prx_buf(je, filename);
  FILE *f = fopen(name, "r");
  if (!f) { prx_error(je, RESCODE_ERR_FILE_OPEN, "The file '%s' cannot be opened.", name); return; }
  int ipar[IPARAM_COUNT];
  double dpar[DPARAM_COUNT];
  char *spar[SPARAM_COUNT] = { 0 };
  memcpy(ipar, t->ipar, sizeof ipar);
  memcpy(dpar, t->dpar, sizeof dpar);
  char *line = NULL;
  size_t cap = 0;
  int lineno = 0, failed = 0;
  static const char *const marks[3] = { "_IPAR_", "_DPAR_", "_SPAR_" };
  static const char *const *const tables[3] = { iparam_names, dparam_names, sparam_names };
  static const int counts[3] = { IPARAM_COUNT, DPARAM_COUNT, SPARAM_COUNT };
  while (!failed && getline(&line, &cap, f) > 0) {
    lineno++;
    char *s = trim(line), *v = s;
    if (!*s || *s == '%' || *s == '#' || strncmp(s, "BEGIN", 5) == 0 || strncmp(s, "END", 3) == 0)
      continue;
    while (*v && !isspace((unsigned char)*v)) v++;
    if (*v) *v++ = 0;
    v = trim(v);
    int type = 0, k = -1;
    for (; type < 3; type++)
      if ((k = prx_name_lookup(s, marks[type], tables[type], counts[type])) >= 0) break;
    if (k < 0) {
      failed = prx_error(je, RESCODE_ERR_PARAM_NAME, "%s:%d: unknown parameter name '%s'.", name,
                         lineno, s);
      break;
    }
    char *end = v;
    if (type == 0) {
      long iv = strtol(v, &end, 10);
      if (end != v && !*end && iv >= INT_MIN && iv <= INT_MAX) ipar[k] = (int)iv;
      else end = v;
    } else if (type == 1) {
      dpar[k] = strtod(v, &end);
    } else {
      size_t n = strlen(v);
      if (n >= 2 && v[0] == '"' && v[n - 1] == '"') { v[n - 1] = 0; v++; }
      free(spar[k]);
      spar[k] = strdup(v);
      end = v + strlen(v);
    }
    if (type != 2 && (end == v || *end))
      failed = prx_error(je, RESCODE_ERR_PARAM_VALUE_STR, "%s:%d: '%s' is not a valid value of %s.",
                         name, lineno, v, s);
  }
  free(line);
  fclose(f);
  if (!failed) {
    memcpy(t->ipar, ipar, sizeof ipar);
    memcpy(t->dpar, dpar, sizeof dpar);
  }
  for (int k = 0; k < SPARAM_COUNT; k++) {
    if (!spar[k]) continue;
    if (failed) { free(spar[k]); continue; }
    free(t->spar[k]);
    t->spar[k] = spar[k];
  }
}
