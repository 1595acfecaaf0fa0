package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** A large screen: one whose smallest width is at least 600 dp (a tablet). */
@Composable
fun isLargeScreen(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
