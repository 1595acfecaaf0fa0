/*
 * Packs the arguments of nine different composable calls into one reusable two-argument lambda and
 * replays them later. Each public constructor stores its values in the generic slots param0,
 * param1, param3 and param5 in its own order and fixes a kind. invoke switches on kind, casts the
 * slots back to the target's parameter types, and calls that composable with the received
 * Composer. A constructor's slot order and the casts in its matching branch must change together,
 * since a mismatch only shows up as a ClassCastException when invoke runs.
 */
package app.workout.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.collection.renderTabContent
import app.consent.EmailInputField
import app.feedback.WorkoutFeedback
import app.guides3.CallbackDispatcher
import app.home2.HomeCategoryModel
import app.home2.HomeState
import app.mapping3.SolteBexScreen
import app.mapping3.PlanSummary
import app.offer.GuidesOffer
import app.offers.labeledOfferItem
import app.onboarding.ui.GoalItem
import app.onboarding.ui.GoalType
import app.onboarding6.GuidesAConfig
import app.settings.plan.NavigationActions
import app.ui.ReferenceCallback
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui6.CategoryPanel
import app.ui6.LabeledTextField
import J.L_2
import K3.c_2

/**
 * Instances hold every value in final fields, so each invoke replays the same call with the same
 * arguments.
 */
internal class WorkoutContentLambda : (Any?, Any?) -> Unit {
    /**
     * Selects the branch in invoke. Values 0 to 7 each map to one composable, and any other value
     * falls through to tab content.
     */
    private val kind: Int
    /**
     * The slots are numbered 0, 1, 3 and 5 only. Which argument lands in each one depends on the
     * constructor, not on the argument's position.
     */
    private val param0: Any?
    private val param1: Any?
    private val param3: Any?
    private val param5: Any?
    private val enabled: Boolean
    private val modifier: Modifier
    /**
     * The caller's changed bitmask. Every branch passes it on with the lowest bit set.
     */
    private val changed: Int

    /**
     * Takes the slots in the order param0, param1, param3, param5. Each public constructor
     * reorders its own arguments into this order.
     */
    private constructor(
        kind: Int,
        param0: Any?,
        param1: Any?,
        param3: Any?,
        param5: Any?,
        enabled: Boolean,
        modifier: Modifier,
        changed: Int
    ) {
        this.kind = kind
        this.param0 = param0
        this.param1 = param1
        this.param3 = param3
        this.param5 = param5
        this.enabled = enabled
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Kind 2: title, text, hint and onTextChanged fill param0, param1, param3 and param5 in turn.
     */
    constructor(title: ResourceString, text: String, modifier: Modifier, hint: UiText?, enabled: Boolean, onTextChanged: (String) -> Unit, changed: Int)
        : this(2, title, text, hint, onTextChanged, enabled, modifier, changed)

    /**
     * Kind 0: onPrimaryClick goes to param3 and onSelect to param5, the reverse of their argument
     * order. The branch swaps them back for FeedbackTitleSection.
     */
    constructor(
        feedback: WorkoutFeedback?,
        selectedFeedback: WorkoutFeedback?,
        onSelect: (WorkoutFeedback) -> Unit,
        onPrimaryClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        changed: Int
    ) : this(0, feedback, selectedFeedback, onPrimaryClick, onSelect, enabled, modifier, changed)

    /**
     * Kind 4: onExploreAllClick, though listed first, is stored last in param5 and becomes
     * CategoryPanel's second argument.
     */
    constructor(
        categoryModel: HomeCategoryModel,
        onExploreAllClick: (Any?) -> Unit,
        onSeriesClick: (Any?, Any?) -> Unit,
        onJoinClick: (Any?, Any?) -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        changed: Int
    ) : this(4, categoryModel, onSeriesClick, onJoinClick, onExploreAllClick, enabled, modifier, changed)

    /**
     * Kind 6: state goes to param0, onClick to param1, onStartNewPlan to param3 and onInfoClick to
     * param5.
     */
    constructor(
        state: HomeState.SolteBex,
        enabled: Boolean,
        onClick: (Any?, Any?) -> Unit,
        onStartNewPlan: () -> Unit,
        onInfoClick: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) : this(6, state, onClick, onStartNewPlan, onInfoClick, enabled, modifier, changed)

    /**
     * Kind 5: thirdValue is stored in param5 and onStartNewPlan in param3, so the PlanSummary
     * branch reads param5 before param3.
     */
    constructor(
        firstValue: Int?,
        secondValue: Int?,
        thirdValue: Int?,
        enabled: Boolean,
        onStartNewPlan: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) : this(5, firstValue, secondValue, onStartNewPlan, thirdValue, enabled, modifier, changed)

    // Shared by the email input (kind 3) and the series tabs (other kinds)
    constructor(
        first: Any?,
        second: Any?,
        callback: Function1<*, *>,
        modifier: Modifier,
        third: Any?,
        enabled: Boolean,
        changed: Int,
        kind: Int
    ) : this(kind, first, second, third, callback, enabled, modifier, changed)

    /**
     * Kind 7: title goes to param0, emoji to param1, onClick to param3 and goalType to param5.
     * GoalItem receives enabled between title and emoji.
     */
    constructor(
        title: String,
        enabled: Boolean,
        emoji: String,
        onClick: () -> Unit,
        modifier: Modifier,
        goalType: GoalType?,
        changed: Int
    ) : this(7, title, emoji, onClick, goalType, enabled, modifier, changed)

    /**
     * Kind 1: emoji is stored in param5 and onClick in param3. labeledOfferItem gets them as
     * emoji, then onClick.
     */
    constructor(
        enabled: Boolean,
        offer: GuidesOffer,
        modification: GuidesAConfig.Modification,
        emoji: String,
        onClick: ReferenceCallback,
        modifier: Modifier,
        changed: Int
    ) : this(1, offer, modification, onClick, emoji, enabled, modifier, changed)

    /**
     * composer must be a Composer, or the cast fails. flags is never read; the stored changed
     * value is used instead.
     */
    override fun invoke(composer: Any?, flags: Any?) {
        // An instance from the shared constructor reaches tab content only if its kind is outside
        // 0 to 7. A kind inside that range would send its arguments into another branch's casts.
        when (kind) {
            0 -> FeedbackTitleSection(
                param0 as WorkoutFeedback?,
                param1 as WorkoutFeedback?,
                param5 as (WorkoutFeedback) -> Unit,
                param3 as () -> Unit,
                enabled,
                modifier,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            1 -> labeledOfferItem(
                enabled,
                param0 as GuidesOffer,
                param1 as GuidesAConfig.Modification,
                param5 as String,
                param3 as ReferenceCallback,
                modifier,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            2 -> LabeledTextField(
                param0 as ResourceString,
                param1 as String,
                modifier,
                param3 as UiText?,
                enabled,
                param5 as (String) -> Unit,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            // Reached through the shared constructor with kind 3. first is the text, second the
            // dispatcher, callback the change handler, and third an optional focus requester.
            3 -> EmailInputField(
                param0 as String,
                param1 as CallbackDispatcher,
                param5 as (String) -> Unit,
                modifier,
                param3 as FocusRequester?,
                enabled,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            // The slot order is param0, param5, param1, param3, which restores CategoryPanel's
            // order from the kind 4 constructor.
            4 -> CategoryPanel(
                param0 as HomeCategoryModel,
                param5 as (Any?) -> Unit,
                param1 as (Any?, Any?) -> Unit,
                param3 as (Any?, Any?) -> Unit,
                enabled,
                modifier,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            5 -> PlanSummary(
                param0 as Int?,
                param1 as Int?,
                param5 as Int?,
                enabled,
                param3 as () -> Unit,
                modifier,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            6 -> SolteBexScreen(
                param0 as HomeState.SolteBex,
                enabled,
                param1 as (Any?, Any?) -> Unit,
                param3 as () -> Unit,
                param5 as () -> Unit,
                modifier,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            7 -> GoalItem(
                param0 as String,
                enabled,
                param1 as String,
                param3 as () -> Unit,
                modifier,
                param5 as GoalType?,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
            else -> renderTabContent(
                param0 as c_2,
                param1 as c_2,
                param5 as NavigationActions,
                modifier,
                param3 as L_2?,
                enabled,
                composer as Composer,
                updateChangedFlags(changed or 1)
            )
        }
    }

}
