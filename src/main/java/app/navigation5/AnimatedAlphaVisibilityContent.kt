package app.navigation5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import common.LoadingIndicator
import app.graphics.geometry.C_2
import app.graphics.geometry.o0_2

// Half-transparent full-size overlay that takes pointer input and centers the indicator.
val AnimatedAlphaVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = r_2.d(
            Modifier.background(C_2.b(C_2.c, 0.5f), o0_2.a),
            1f
        ).pointerInput(Unit, remember { OverlayPointerInput(2, null) }),
        contentAlignment = k0.b_2.f
    ) { LoadingIndicator(null) }
}
