package app.usecase

import android.content.Context

/**
 * Keeps the given Context as a private property.
 */
class AppContextHolder(
    private val context: Context,
)
