/*
 * ComposeRenderLambda packs any one of nine composable calls into a single class. Each constructor
 * stores its arguments in six generic slots and fixes caseIndex, and invoke() switches on that
 * index and casts the slots back to the types the chosen composable needs. The constructors and
 * the when branches must agree on what each slot holds, because the compiler does not check it,
 * and a wrong type can only fail at composition. Two constructors take caseIndex as an argument,
 * so the caller picks among the button and card cases.
 */
package app.feedback

import Y.r0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonWithContent
import app.button.ResourceTextButton
import app.button.TextButtonWithIcon
import app.controls.ActionButton
import app.exercise.ExerciseProgressBar
import app.expandable.expandableSection
import app.plan.list.PlanItemCard
import app.plan.list.PlanItemData
import app.progress.ProgressState
import app.settings.plan.PlanCard
import app.settings.plan.PlanCardData
import app.ui.strings.ResourceString
import app.ui.strings.UiText

/**
 * Slots are shared by every case: action usually holds the click callback, content the payload or
 * composable, and flag means something different for each target.
 */
class ComposeRenderLambda(
    private val caseIndex: Int,
    private val index: Int,
    private val flag: Boolean,
    private val action: Any?,
    private val modifier: Modifier,
    private val content: Any?,
) {

    /**
     * Builds case 1: the header composable goes into content and onClick into action.
     */
    constructor(
        index: Int,
        flag: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        header: @Composable () -> Unit,
    ) : this(1, index, flag, onClick, modifier, header)

    /**
     * Builds case 6 with the slots swapped: the durations list goes into action and the progress
     * object into content, which is how branch 6 reads them back.
     */
    constructor(
        exerciseProgress: r0_2,
        index: Int,
        exercisesDurations: List<*>,
        flag: Boolean,
        modifier: Modifier,
    ) : this(6, index, flag, exercisesDurations, modifier, exerciseProgress)

    /**
     * Index is fixed to 0 here. The caller picks the case, for example 2, 3, 4 or 7, and content
     * must match the type that branch casts to.
     */
    constructor(
        content: Any?,
        onClick: () -> Unit,
        modifier: Modifier,
        flag: Boolean,
        caseIndex: Int,
    ) : this(caseIndex, 0, flag, onClick, modifier, content)

    /**
     * Fills the same slots as the constructor above; only the parameter order differs, which keeps
     * the two overloads distinct.
     */
    constructor(
        content: Any?,
        flag: Boolean,
        modifier: Modifier,
        onClick: () -> Unit,
        caseIndex: Int,
    ) : this(caseIndex, 0, flag, onClick, modifier, content)

    /**
     * Builds case 5 with the text string in content.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        text: String,
        flag: Boolean,
    ) : this(5, 0, flag, onClick, modifier, text)

    /**
     * Builds case 0: onSelect goes into content and onPrimaryClick into action.
     */
    constructor(
        onSelect: (Int) -> Unit,
        index: Int,
        flag: Boolean,
        onPrimaryClick: () -> Unit,
        modifier: Modifier,
    ) : this(0, index, flag, onPrimaryClick, modifier, onSelect)

    // caseIndex selects which merged component body is rendered
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> FeedbackForm(
                onSelect = content as (Int) -> Unit,
                selectedChipIndex = index,
                allowContinueEarly = flag,
                onPrimaryClick = action as () -> Unit,
                modifier = modifier,
            )

            1 -> expandableSection(
                index = index,
                isExpanded = flag,
                onClick = action as () -> Unit,
                modifier = modifier,
                header = content as @Composable () -> Unit,
            )

            2 -> TextButtonWithIcon(
                text = content as UiText,
                onClick = action as () -> Unit,
                modifier = modifier,
                enabled = flag,
            )

            3 -> ResourceTextButton(
                text = content as ResourceString,
                onClick = action as () -> Unit,
                modifier = modifier,
                enabled = flag,
            )

            4 -> ButtonWithContent(
                content = content as ProgressState,
                onClick = action as () -> Unit,
                modifier = modifier,
                enabled = flag,
            )

            5 -> ActionButton(
                onClick = action as () -> Unit,
                modifier = modifier,
                text = content as String,
                trackInteraction = flag,
            )

            // The list comes from action, not content, to match the case-6 constructor.
            6 -> ExerciseProgressBar(
                exerciseProgress = content as r0_2,
                index,
                exercisesDurations = action as List<*>,
                flag,
                modifier,
            )

            // Only the constructors that take caseIndex, or the primary one, can reach this case
            // or the else branch.
            7 -> PlanCard(
                data = content as PlanCardData,
                showTitle = flag,
                modifier = modifier,
                onClick = action as () -> Unit,
            )

            else -> PlanItemCard(
                data = content as PlanItemData,
                flag,
                modifier,
                action as () -> Unit,
            )
        }
    }
}
