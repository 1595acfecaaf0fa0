/*
 * Holds a text and modifier as a parameterless composable lambda; kind 0 draws them as a caption
 * through PanelLayouts, any other kind as a quiz title.
 */
package app.billing.purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui6.QuizScreens

private class SectionContentLambda(private val text: String, private val content: Modifier, private val kind: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> PanelLayouts.renderCaption(text, content)
            else -> QuizScreens.QuizTitle(text, content)
        }
    }
}
