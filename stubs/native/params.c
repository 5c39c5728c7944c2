/*
 * Stand-in for the native optimizer library (see standin.h): task parameters.
 */
#include <stdlib.h>
#include <string.h>
#include "standin.h"

void prx_task_setdefaults(prx_task *t)
{
  memset(t->ipar, 0, sizeof t->ipar);
  memset(t->dpar, 0, sizeof t->dpar);
  for (int k = 0; k < SPARAM_COUNT; k++) { free(t->spar[k]); t->spar[k] = strdup(""); }
}
