/*
 * Bundles three unrelated callbacks behind one function: the five constructor slots are cast by
 * position to whatever the chosen case needs, so slot types must match the case index or invoke
 * throws ClassCastException. Case 0 hides the keyboard, clears focus and launches ShowSheetAction
 * to open the bottom sheet, returning Unit. Case 1 returns a copy of the given greeting card state
 * with new content, level, text and a card type taken from the local clock. Any other case stores,
 * logs and reports submitted feedback text, returning Unit.
 */
package app.ui.profile

import analytics.AnalyticsManager
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import content.GreetingContent
import nps.feedback.FeedbackViewModel
import home.GreetingCardState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.LevelProgress
import nps.FeedbackSent
import nps.YogaNpsViewModel
import survey.SurveySource
import survey.SurveyType
import text.TextResource
import text.TextSource
import java.time.LocalTime

/**
 * Shared handler whose behaviour depends on [caseIndex]:
 * 0 opens a profile dialog in the bottom sheet, 1 rebuilds the greeting card
 * for the current time of day, anything else submits feedback text.
 */
class ScreenActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val dialogType = value as ProfileDialogType
                val focusManager = second as FocusManager
                val scope = third as CoroutineScope
                val sheetState = fourth as ModalBottomSheetState
                @Suppress("UNCHECKED_CAST")
                val dialogState = fifth as MutableState<ProfileDialogType?>
                (first as SoftwareKeyboardController?)?.hide()
                // Keyboard and focus are dropped synchronously before the sheet coroutine starts;
                // a null keyboard controller is simply skipped.
                focusManager.clearFocus()
                // The dialog state is set inside ShowSheetAction, not here, so it changes only
                // once the launched coroutine runs.
                scope.launch(block = ShowSheetAction(dialogType, sheetState, dialogState))
                Unit
            }
            1 -> {
                val state = value as GreetingCardState
                val level = (second as LevelProgress).level
                // The card type follows the current time of day.
                val time = LocalTime.now()
                // Bounds include the start and exclude the end: 05:00 to 11:59 is morning, 12:00
                // to 16:59 day, 17:00 to 20:59 evening, and anything else, such as 21:30 or 04:59,
                // is night.
                val cardType = if (!time.isBefore(LocalTime.of(5, 0, 0)) && time.isBefore(LocalTime.of(12, 0, 0))) {
                    GreetingCardState.CardType.MORNING
                } else if (!time.isBefore(LocalTime.of(12, 0, 0)) && time.isBefore(LocalTime.of(17, 0, 0))) {
                    GreetingCardState.CardType.DAY
                } else if (!time.isBefore(LocalTime.of(17, 0, 0)) && time.isBefore(LocalTime.of(21, 0, 0))) {
                    GreetingCardState.CardType.EVENING
                } else {
                    GreetingCardState.CardType.NIGHT
                }
                // The copy arguments are positional, so their order must match GreetingCardState's
                // constructor; the second slot contributes only its level.
                state.copy(
                    first as GreetingContent,
                    level,
                    third as TextSource,
                    cardType,
                    fifth as TextResource
                )
            }
            else -> {
                val message = value as String
                val viewModel = first as FeedbackViewModel
                val analyticsManager = second as AnalyticsManager
                val type = third as SurveyType
                val source = fourth as SurveySource
                val yogaNpsViewModel = fifth as YogaNpsViewModel
                // The view model is updated only when the text differs from the stored message.
                if (message != viewModel.state.message) {
                    viewModel.updateState(viewModel.state.copy(message = message))
                }
                // The event is logged on every call, even when the message matched the stored one,
                // and carries the full feedback text.
                analyticsManager.logEvent(
                    "feedback__provided",
                    mapOf(
                        "type" to type.key,
                        "source" to source.key,
                        "feedback" to message
                    )
                )
                // FeedbackSent is signalled last, after the state update and the analytics event.
                yogaNpsViewModel.onAction(FeedbackSent)
                Unit
            }
        }
    }
}
