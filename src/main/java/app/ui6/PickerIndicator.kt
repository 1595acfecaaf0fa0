package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One line of a value picker's selection frame, across the picker's width, in [color]. */
@Composable
fun PickerIndicator(modifier: Modifier = Modifier, color: Color) {
    Box(modifier.fillMaxWidth().height(1.dp).background(color))
}
