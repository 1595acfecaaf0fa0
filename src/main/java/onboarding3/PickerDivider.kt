package onboarding3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Thin lines at the top and bottom of a value picker.
internal val PickerDivider: @Composable BoxScope.() -> Unit = {
    Divider(color = Color.Black.copy(alpha = 0.1f))
    Divider(modifier = Modifier.align(Alignment.BottomCenter), color = Color.Black.copy(alpha = 0.1f))
}
