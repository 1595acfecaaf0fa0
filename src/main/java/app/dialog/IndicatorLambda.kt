package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ui6.ProvideFontScale

/**
 * Content lambda of [LoadingIndicator].
 *
 * Mode 0: places the content in a Box whose modifier carries extra semantics.
 *
 * Any other mode: wraps mode 0 in ProvideFontScale.
 */
class IndicatorLambda(
    val mode: Int,
    val modifier: Modifier,
    val content: @Composable () -> Unit,
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        if (mode == 0) {
            Box(
                modifier = modifier.semantics(mergeDescendants = false) {
                    // Exposes test tags under this Box as resource ids, and mergeDescendants =
                    // false keeps the children's semantics separate.
                    testTagsAsResourceId = true
                }
            ) {
                content()
            }
        } else {
            ProvideFontScale {
                // Recurses once with mode 0 so the Box is built inside the font-scale provider;
                // mode 0 never recurses.
                IndicatorLambda(0, modifier, content)()
            }
        }
    }
}
