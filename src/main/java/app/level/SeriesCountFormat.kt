package app.level

import app.util2.roundFloat

/**
 * ScreenHelpers3.formatCount (app/ui6, still left out: its composer-Java waits) for the series
 * cards: below 1000 as is, else thousands with one decimal and K, millions with M.
 */
object SeriesCountFormat {
    fun formatCount(i: Int): String = when {
        i < 1000 -> i.toString()
        i < 1000000 && roundFloat(i / 1000.0f, 1) < 1000 -> "${roundFloat(i / 1000.0f, 1)}K"
        else -> "${roundFloat(i / 1000000.0f, 1)}M"
    }
}
