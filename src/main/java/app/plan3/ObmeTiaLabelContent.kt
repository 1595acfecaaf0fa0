/*
 * Composable content for an animated visibility scope that shows a text item with the plan
 * duration settings label.
 */
package app.plan3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.strings.ResourceString
import com.bralerio.R
import components.TextItem

val ObmeTiaLabelContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    TextItem(ResourceString(R.string.labelPlanDurationSettings), null)
}
