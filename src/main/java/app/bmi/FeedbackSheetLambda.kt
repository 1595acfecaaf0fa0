/*
 * Replays either showBmiContent or showFeedbackDetails with the captured feedback data, modifier
 * and expanded flag each time Compose invokes it with a composer. The choice is fixed at
 * construction and cannot change afterwards.
 */
package app.bmi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// mode 0 draws showBmiContent, mode 1 draws showFeedbackDetails
public class FeedbackSheetLambda private constructor(
    private val mode: Int,
    private val feedbackData: UserFeedbackData,
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The two public constructors differ only in whether modifier or expanded comes second; with
     * positional arguments that order alone selects mode 0 here.
     */
    constructor(
        feedbackData: UserFeedbackData,
        modifier: Modifier,
        expanded: Boolean,
        changedFlags: Int
    ) : this(0, feedbackData, modifier, expanded, changedFlags)

    /**
     * Passing expanded before modifier selects mode 1; the private constructor is the only other
     * way to set a mode.
     */
    constructor(
        feedbackData: UserFeedbackData,
        expanded: Boolean,
        modifier: Modifier,
        changedFlags: Int
    ) : this(1, feedbackData, modifier, expanded, changedFlags)

    override operator fun invoke(composer: Composer, changed: Int) {
        // Any mode other than 0 falls through to the details view, and in both branches the
        // incoming changed value is ignored in favour of the stored flags with the lowest bit set.
        when (mode) {
            0 -> showBmiContent(
                updateChangedFlags(changedFlags or 1),
                composer,
                modifier,
                feedbackData,
                expanded,
            )
            else -> showFeedbackDetails(
                updateChangedFlags(changedFlags or 1),
                composer,
                modifier,
                feedbackData,
                expanded,
            )
        }
    }
}
