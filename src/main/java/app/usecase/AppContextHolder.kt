package app.usecase

import android.content.Context

/**
 * Keeps the given Context (the music sheet reads the installed apps through it).
 */
class AppContextHolder(
    val context: Context,
)
