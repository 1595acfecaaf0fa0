package app.ui.insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The height of the system's navigation bar at the bottom of the screen. */
@Composable
fun bottomBarHeight(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
