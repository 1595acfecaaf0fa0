/*
 * Holds one Android Context, exposed read-only as its context property.
 */
package app.nps

import android.content.Context

class ContextHolder(
    val context: Context,
)
