/*
 * Stores the arguments of one composable call together with a case number, so that a later invoke
 * with a Composer repeats that exact call. Each constructor fixes or accepts the case number and
 * writes the arguments into five fields, three of them untyped. invoke then picks the composable
 * by switchIndex, casts those fields back to the types that composable takes and passes the stored
 * flags on. The argument order differs per case, so the constructor used and the case number must
 * agree.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.button.ButtonContent
import app.button.TextButtonWithoutEnabled
import app.button.renderContent
import app.cards.CardItems
import app.compose.screen.ItemClickAction
import app.compose.screen.TitleRow
import app.consent.SignUpEmailContinueAction
import app.consent.ToggleSection
import app.dates.DayEntry
import app.feed.showContentWithEvents
import app.history.ExerciseListSection
import app.history.events.HistoryState
import app.labels.renderUpperCaseLabel
import app.lambda.LambdaBase
import app.language.LanguageItem
import app.music.MultiLambda
import app.navigation.PlanType
import app.onboarding.tags.renderTagChip
import app.onboarding10.ItemsByColumns
import app.onboarding4.FeedbackReason
import app.onboarding6.BadHabitsScreenConfig
import app.payment.ui.PerPeriodPrice
import app.plan.hidden.NavigateAction
import app.plan.ui2.OptionSwitch
import app.popular.SelectionSheetContent
import app.progress.ProgressState
import app.purchase.PurchaseItem
import app.settings.plan.ConfirmDialogAction
import app.settings.plan.ObmeTiaContent
import app.ui.ReferenceCallback
import app.ui.products.renderToggle
import app.ui.status.ProgressRow
import app.ui.status.WorkoutList
import app.ui.status.WorkoutState
import app.ui.status2.SeriesCard
import app.ui.status2.renderSheet
import app.ui.status2.renderStatusCard
import app.ui.strings.ResourceString
import app.ui6.ActionChip
import app.ui6.GuidesSection
import app.ui6.HistoryItem
import app.ui6.ItemList
import app.ui6.ListSection
import app.ui6.TitledToggleCard
import app.ui6.optionsSection
import onboarding4.FlexibilityLevel
import profile.ProfileFieldUpdater

/**
 * Restart callback shared by several composables; [switchIndex] selects which one
 * is invoked again with the captured arguments.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; values 0 through 24 each have their own composable, and any
     * other value falls to TitleRow.
     */
    @JvmField val switchIndex: Int
    /**
     * Main data argument; its real type depends on switchIndex, for example a ProgressState for
     * case 3 or a List for case 2.
     */
    @JvmField val content: Any?
    @JvmField val enabled: Boolean
    /**
     * Typed Any? rather than Modifier because cases 17 and 18 store a ProfileFieldUpdater here and
     * cast it back out.
     */
    @JvmField val modifier: Any?
    @JvmField val extra: Any?
    @JvmField val changedFlags: Int

    /**
     * Fixes switchIndex to 3, whose branch casts content to ProgressState and extra to
     * ReferenceCallback, matching these parameter types.
     */
    constructor(
        content: ProgressState?,
        enabled: Boolean,
        modifier: Modifier?,
        extra: ReferenceCallback?,
        changedFlags: Int
    ) {
        this.switchIndex = 3
        this.content = content
        this.enabled = enabled
        this.modifier = modifier
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * The constructors taking switchIndex differ only in parameter order and types, so each call
     * site can pick the one matching its own argument order. The caller must pass an index whose
     * branch casts the fields to the types actually stored, or invoke fails with a cast error.
     */
    constructor(
        content: Any?,
        extra: Any?,
        modifier: Any?,
        enabled: Boolean,
        changedFlags: Int,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.content = content
        this.extra = extra
        this.modifier = modifier
        this.enabled = enabled
        this.changedFlags = changedFlags
    }

    constructor(
        content: Any?,
        extra: Any?,
        enabled: Boolean,
        modifier: Any?,
        changedFlags: Int,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.content = content
        this.extra = extra
        this.enabled = enabled
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    constructor(
        content: Any?,
        enabled: Boolean,
        extra: Any?,
        modifier: Modifier?,
        changedFlags: Int,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.content = content
        this.enabled = enabled
        this.extra = extra
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Fixes switchIndex to 2; SelectionSheetContent receives extra first, then enabled and
     * content, the same order in which these parameters arrive.
     */
    constructor(
        extra: Function1<*, *>?,
        enabled: Boolean,
        content: List<*>?,
        modifier: Modifier?,
        changedFlags: Int
    ) {
        this.switchIndex = 2
        this.extra = extra
        this.enabled = enabled
        this.content = content
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Fixes switchIndex to 23, where extra is cast to a nullable function, so a null Function0
     * here passes through to renderSheet.
     */
    constructor(
        content: SeriesCard?,
        modifier: Modifier?,
        extra: Function0<*>?,
        enabled: Boolean,
        changedFlags: Int
    ) {
        this.switchIndex = 23
        this.content = content
        this.modifier = modifier
        this.extra = extra
        this.enabled = enabled
        this.changedFlags = changedFlags
    }

    constructor(
        enabled: Boolean,
        content: Any?,
        extra: LambdaBase?,
        modifier: Modifier?,
        changedFlags: Int,
        switchIndex: Int
    ) {
        this.switchIndex = switchIndex
        this.enabled = enabled
        this.content = content
        this.extra = extra
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * The second argument is never read; the flags come from changedFlags captured at
     * construction. composer must be a Composer, since every branch casts it.
     */
    override fun invoke(
        composer: Any?,
        changed: Any?
    ): Any? {
        // Branches are tested in a fixed order, not by number; for example 6 fails every equality
        // test before it, passes the checks for not 0 and not 19, and reaches the
        // TextButtonWithoutEnabled call in the innermost else.
        val i = switchIndex
        if (i == 21) {
            // Every branch sets the lowest bit of changedFlags before handing it to
            // updateChangedFlags, so a stored 4 goes in as 5 and a stored 5 stays 5.
            WorkoutList(enabled, this.content as List<*>, this.extra as () -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i == 22) {
            ProgressRow(this.content as WorkoutState.Filled, enabled, this.extra as (Any?) -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i == 7) {
            renderContent(this.content as ProgressState, this.extra as () -> Unit, this.modifier as Modifier?, enabled, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i == 9) {
            ToggleSection(enabled, this.content as SignUpEmailContinueAction, this.extra as NavigateAction, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i == 18) {
            // Here the modifier field holds a ProfileFieldUpdater instead of a Modifier, and the
            // cast is non-null, so a null or a Modifier in that field fails at runtime.
            ItemList(this.content as List<*>, this.extra as Set<*>, this.modifier as ProfileFieldUpdater, enabled, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i == 11) {
            PerPeriodPrice(this.content as PurchaseItem.SubscriptionItem, this.extra as PurchaseItem.SubscriptionItem, enabled, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i == 3) {
            showContentWithEvents(this.content as ProgressState, enabled, this.modifier as Modifier?, this.extra as ReferenceCallback, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i == 4) {
            TitledToggleCard(this.content as FeedbackReason, enabled, this.extra as () -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
        } else if (i != 0) {
            if (i == 23) {
                // One of the few casts to a nullable type; casts to non-null types such as List or
                // SeriesCard fail if the field is null.
                renderSheet(this.content as SeriesCard, this.modifier as Modifier?, this.extra as (() -> Unit)?, enabled, composer as Composer, updateChangedFlags(changedFlags or 1))
            } else if (i == 20) {
                ActionChip(this.content as DayEntry, enabled, this.extra as (Any?) -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
            } else if (i == 17) {
                // Like case 18, the modifier field carries a ProfileFieldUpdater, and extra is a
                // layout value rather than a callback.
                ItemsByColumns(this.content as Set<*>, this.extra as BadHabitsScreenConfig.Layout2, enabled, this.modifier as ProfileFieldUpdater, composer as Composer, updateChangedFlags(changedFlags or 1))
            } else if (i == 1) {
                HistoryItem(this.content as LanguageItem, enabled, this.extra as () -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
            } else if (i == 14) {
                ExerciseListSection(this.content as HistoryState, enabled, this.extra as (Any?) -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
            } else if (i == 24) {
                renderStatusCard(this.content as SeriesCard.Card, this.extra as () -> Unit, enabled, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
            } else if (i != 19) {
                // Reached for any index other than 0, 19 and those tested above.
                if (i == 5) {
                    ButtonContent(this.content as ProgressState.Text, this.extra as () -> Unit, this.modifier as Modifier?, enabled, composer as Composer, updateChangedFlags(changedFlags or 1))
                } else if (i == 10) {
                    // content is a String and extra a TextStyle here, so the extra field is not
                    // always a callback.
                    renderUpperCaseLabel(this.content as String, enabled, this.extra as TextStyle, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                } else if (i == 2) {
                    SelectionSheetContent(this.extra as (Any?) -> Unit, enabled, this.content as List<*>, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                } else if (i != 6) {
                    if (i == 15) {
                        ListSection(this.content as Set<*>, this.extra as ProfileFieldUpdater, enabled, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                    } else if (i == 12) {
                        // Both content and extra hold a ConfirmDialogAction, each cast separately.
                        ObmeTiaContent(this.content as ConfirmDialogAction, this.extra as ConfirmDialogAction, enabled, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                    } else if (i == 16) {
                        renderTagChip(this.content as String, enabled, this.extra as () -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                    } else if (i == 8) {
                        GuidesSection(enabled, this.content as List<*>, this.extra as MultiLambda, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                    } else if (i == 13) {
                        OptionSwitch(this.content as PlanType, enabled, this.extra as () -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                    } else {
                        // Every number from 0 to 24 has its own branch, so only a switchIndex
                        // outside that range lands here.
                        TitleRow(this.content as ResourceString, enabled, this.extra as ItemClickAction, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
                    }
                } else {
                    // Reached only when switchIndex is 6.
                    TextButtonWithoutEnabled(this.content as ResourceString, this.extra as () -> Unit, this.modifier as Modifier?, enabled, composer as Composer, updateChangedFlags(changedFlags or 1))
                }
            } else {
                // Reached only when switchIndex is 19.
                renderToggle(this.content as CardItems, this.extra as (Any?) -> Unit, enabled, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
            }
        } else {
            // Reached only when switchIndex is 0; content may be null, since the cast is to
            // FlexibilityLevel?.
            optionsSection(enabled, this.content as FlexibilityLevel?, this.extra as (Any?) -> Unit, this.modifier as Modifier?, composer as Composer, updateChangedFlags(changedFlags or 1))
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}
