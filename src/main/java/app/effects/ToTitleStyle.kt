package app.effects

import androidx.compose.ui.text.TextStyle

/** The screen-title styling ([asScreenTitle]) in the call form of the rows that use it. */
fun TextStyle.toTitleStyle(): TextStyle = asScreenTitle
