package dimens

import app.util2.dpToPx as systemDpToPx

/** This many dp in pixels at the system's display density (8f at density 2.0 gives 16f). */
fun Float.dpToPx(): Float = systemDpToPx()
