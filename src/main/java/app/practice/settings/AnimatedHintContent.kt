/*
 * Shows a LoggingAction block with a styled title resource, a plain subtitle resource and 32 dp of
 * bottom padding, as animated content on the practice duration settings page.
 */
package app.practice.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.mvi.LoggingAction
import app.ui.strings.UiText
import app.ui.strings.styledResource

/** Hint shown inside the AnimatedVisibility of the practice duration screen. */
@Composable
internal fun AnimatedVisibilityScope.AnimatedHintContent() {
    // As an AnimatedVisibilityScope extension, this can only be called from inside
    // AnimatedVisibility content.
    LoggingAction(
        title = UiText.styledResource(R.string.page_title_score),
        subtitle = UiText.resource(R.string.page_sub_title_score_ach),
        modifier = Modifier
            .padding(bottom = 32.dp),
    )
}
