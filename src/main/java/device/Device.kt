package device

import androidx.compose.runtime.Composable

/** A tablet: a screen whose smallest width is at least 600 dp. */
@Composable
fun isTablet(): Boolean = app.theme.isLargeScreen()
