/*
 * Stand-in for the native optimizer library (see standin.h): helpers of params.c that conic.c and
 * solution.c use too: look-up of names (parameters, information items, status keys, cone types)
 * and writing of one-element output buffers.
 */
#ifndef PARAMS_H
#define PARAMS_H

#include "standin.h"

/* Index of name in names[0..count) or -1. A name is matched without regard to case, either whole
   or as the part after the kind marker (e.g. "_IPAR_"), so "ANY_IPAR_NUM_THREADS" finds
   "num_threads". marker may be NULL. */
int prx_name_lookup(const char *name, const char *marker, const char *const *names, int count);

/* Writes v into element 0 of an output buffer: a direct one, or a heap IntBuffer/LongBuffer/
   DoubleBuffer as some size queries of the wrappers pass; a null buffer is skipped. */
void prx_out_int(JNIEnv *je, jobject buf, int v);
void prx_out_long(JNIEnv *je, jobject buf, int64_t v);
void prx_out_double(JNIEnv *je, jobject buf, double v);

#endif
