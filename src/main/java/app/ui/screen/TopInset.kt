package app.ui.screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/** The status bar's height in whole dp. */
@Composable
fun topInsetDp(): Int = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp().value.toInt() }
