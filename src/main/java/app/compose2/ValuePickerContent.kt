/*
 * Draws two picker indicators in the stroke colour of the YogaColors palette, one at the Box's
 * default alignment and one at its bottom centre.
 */
package app.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalExtendedColors
import app.dialog.YogaColors
import app.ui6.PickerIndicator

internal val ValuePickerContent: @Composable BoxScope.() -> Unit = {
    val colors = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    PickerIndicator(
        color = colors.strokeColor,
    )

    val alignedModifier = Modifier.align(Alignment.BottomCenter)
    val alignedColors = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    PickerIndicator(
        modifier = alignedModifier,
        color = alignedColors.strokeColor,
    )
}
