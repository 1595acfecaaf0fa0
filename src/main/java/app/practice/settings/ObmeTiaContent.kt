/*
 * Lays out the practice duration settings page in one padded column: a caption, the option rows,
 * an animated hint and a Save button. Row clicks and the button send actions to onAction, while
 * the state decides which row is checked, whether the hint shows and whether the button looks
 * busy.
 */
package app.practice.settings

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.button.ButtonOutlined
import app.ui.components.SettingsColumn
import app.ui.strings.UiText
import app.theme.ExtendedMaterialTheme
import app.theme.LocalPaddings
import practice.PracticeAction
import practice.PracticeDurationState

@Composable
fun ObmeTiaContent(
    state: PracticeDurationState,
    onAction: (PracticeAction) -> Unit,
) {
    // Horizontal padding is read from the theme's padding set through a composition local.
    val figmaPadding = LocalPaddings.current.padding_16_24
    Column(
        modifier = Modifier
            .padding(horizontal = figmaPadding)
            .padding(top = 4.dp, bottom = 32.dp)
    ) {
        Text(
            text = UiText.resource(R.string.practice_duration_title).annotatedString(),
            color = ExtendedMaterialTheme.colors.textSecondary,
            style = MaterialTheme.typography.caption,
        )

        // Weight 1f gives the options the height left over, which pushes the hint and the button
        // to the bottom.
        SettingsColumn(
            modifier = Modifier
                .padding(top = 20.dp)
                .weight(1f),
        ) {
            // renderThree is a ColumnScope member extension, so it needs both the
            // DurationOptionsColumn receiver from with and the column scope of this lambda.
            with(
                DurationOptionsColumn(
                    state = state,
                    onAction = onAction,
                )
            ) {
                renderThree()
            }
        }

        // Qualified call so the plain overload is used instead of the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(
            visible = state.currentPracticeDuration < state.checkedPracticeDuration,
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it },
        ) {
            // The hint shows while the checked duration sorts after the saved one, and enum
            // comparison follows declaration order; slideInVertically with it offsets by the full
            // height, so the hint rises from below.
            AnimatedHintContent()
        }

        ButtonOutlined(
            text = UiText.stringRes(R.string.button_save),
            onClick = { onAction(PracticeAction.Save) },
            modifier = Modifier
                .fillMaxWidth(),
            isLoading = state.isLoading,
        )
    }
}
