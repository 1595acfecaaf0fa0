package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the screen's height is compact (under 480 dp, the compact window height class). */
@Composable
fun isCompactHeight(): Boolean = LocalConfiguration.current.screenHeightDp < 480
