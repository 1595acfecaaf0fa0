/*
 * Holds a single Android Context as a public read-only property.
 */
package notifications

import android.content.Context

class ContextHolder(val context: Context)
