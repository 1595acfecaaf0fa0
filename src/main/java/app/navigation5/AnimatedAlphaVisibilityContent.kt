package app.navigation5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import common.LoadingIndicator

// Half-transparent full-size overlay that takes pointer input and centers the indicator.
val AnimatedAlphaVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.background(Color.Black.copy(alpha = 0.5f), RectangleShape).fillMaxSize(
            1f
        ).pointerInput(Unit) {},
        contentAlignment = Alignment.Center
    ) { LoadingIndicator(null) }
}
