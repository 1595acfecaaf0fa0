/*
 * Replays one of three title-and-info composables with the captured title, info, Modifier and
 * changed mask when invoked with a Composer. kind 0 draws LabeledValueRow, 1 draws FeedbackLabel,
 * and any other value draws SummaryStat. Each call ORs bit 0 into changed before passing it
 * through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feedback.FeedbackLabel
import app.ui6.LabeledValueRow
import app.ui.strings.ResourceString
import app.workout.feedback.FeedbackScreens
import kotlin.jvm.functions.Function2

/**
 * Restart lambda that re-invokes a title/info composable; [kind] selects which one.
 */
class ComposeInfoLambda(
    val changed: Int,
    val info: String,
    val title: ResourceString,
    val composer: Modifier,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a Composer, or the cast throws ClassCastException. The property named
     * composer is the Modifier that gets passed on.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val currentComposer = composerArg as Composer
        when (kind) {
            0 -> {
                LabeledValueRow(title, info, composer, currentComposer, updateChangedFlags(changed or 1))
            }
            1 -> {
                FeedbackLabel(title, info, composer, currentComposer, updateChangedFlags(changed or 1))
            }
            else -> {
                FeedbackScreens.SummaryStat(title, info, composer, currentComposer, updateChangedFlags(changed or 1))
            }
        }
        return Unit
    }
}
