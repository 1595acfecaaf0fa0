package app.device

import android.content.Context

/**
 * Holds an Android Context as a single public property.
 */
class ContextHolder(val context: Context)
