package app.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.onboarding9.LocalOnBoardingColors

/**
 * A round check mark that only shows [isChecked]: filled with the accent and ticked when checked,
 * an outlined circle otherwise. It takes no clicks; its row does the toggling.
 */
@Composable
fun RoundCheckbox(isChecked: Boolean, modifier: Modifier = Modifier) {
    val colors = LocalOnBoardingColors.current
    Box(
        modifier = modifier
            .size(24.dp)
            .background(if (isChecked) colors.accentPrimary else Color.Transparent, CircleShape)
            .border(1.dp, if (isChecked) colors.accentPrimary else colors.textGrayLight, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (isChecked) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = colors.textMainWhite, modifier = Modifier.padding(4.dp))
        }
    }
}
