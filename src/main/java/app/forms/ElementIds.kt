package app.forms

import java.util.Locale

/**
 * The id of a form element made from its text: lower case, with each run of characters other
 * than letters and digits turned into one underscore, e.g. "Always show controls" gives
 * "always_show_controls".
 */
fun CharSequence.toElementId(): String =
    toString().trim().lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{Nd}]+"), "_").trim('_')
