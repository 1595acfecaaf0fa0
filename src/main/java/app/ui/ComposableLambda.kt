/*
 * Records one composable call (a kind code, five untyped argument slots, a modifier and change
 * flags) so that it can run again later as a two-argument function. Each typed constructor fixes
 * the kind and decides which slot holds each parameter, and invoke reads the same slots back with
 * casts when it makes the call again. Kinds with no typed constructor come through the general
 * one. The suppression lets this file call Compose runtime members that are not normally visible,
 * such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.theme.ExtendedColors
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.gender.ExperienceLevel
import units2.MeasurementSystem
import app.contactus2.ContactUsState
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.WebViewNavigator
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui2.SummerVideoClickAction
import app.ui6.LottieContent
import app.ui6.showActionSheet
import app.ui6.WorkoutCardList
import app.ui6.CategorySections
import app.billing.purchase.PaymentScreenState
import app.billing.purchase.renderTitledSection
import app.payment.ui.PaymentContent
import app.planner.PlanCardDetails
import app.planner.SolteBexDifficulty
import app.onboarding4.FeedbackReason
import app.onboarding6.PlanBadge
import series.SeriesCategory
import app.nps.ui.showNpsTabs
import functions.ComposeSlotTriple
import java.time.Duration

/**
 * Restart lambda that calls one of several composables again with the captured
 * arguments; [kind] selects which one.
 */
class ComposableLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 through 7 each name one composable, and any other value,
     * negative ones included, falls to the final branch.
     */
    val kind: Int
    /**
     * The five slots are untyped, so the slot a constructor writes must match the cast that invoke
     * applies for the same kind, or invoke throws ClassCastException.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val modifier: Modifier
    // $changed flags of the original call
    val changed: Int

    /**
     * Builds kind 5: count goes in arg1 and title in arg2, not in parameter order, which matches
     * the way invoke reads them for PlanCardDetails.
     */
    constructor(
        title: UiText,
        duration: Duration,
        difficulty: SolteBexDifficulty,
        count: Int?,
        tags: ArrayList<String>,
        modifier: Modifier,
        changed: Int,
    ) {
        kind = 5
        arg2 = title
        arg3 = duration
        arg4 = difficulty
        arg1 = count
        arg5 = tags
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Builds kind 6: units is stored in arg5 and the offer list in arg3, the same slots the
     * PaymentContent branch reads.
     */
    constructor(
        state: PaymentScreenState,
        amount: Double?,
        units: MeasurementSystem,
        productsOrder: List<Offer>,
        productTitle: PlanBadge,
        modifier: Modifier,
        changed: Int,
    ) {
        kind = 6
        arg1 = state
        arg2 = amount
        arg5 = units
        arg3 = productsOrder
        arg4 = productTitle
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Builds kind 7: the nullable position goes in arg1 and the category in arg2, while the
     * modifier is held apart from the slots.
     */
    constructor(
        category: SeriesCategory,
        exploreAllClick: () -> Unit,
        modifier: Modifier,
        onClick: (() -> Unit)?,
        position: Int?,
        content: ComposeSlotTriple<AnimatedContentScope, Int, Composer>?,
        changed: Int,
    ) {
        kind = 7
        arg2 = category
        arg3 = exploreAllClick
        this.modifier = modifier
        arg4 = onClick
        arg1 = position
        arg5 = content
        this.changed = changed
    }

    /**
     * General form for any kind: p1 to p5 go straight into arg1 to arg5, so the caller must pass
     * them in the order the chosen branch of invoke casts them.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        modifier: Modifier,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        arg1 = p1
        arg2 = p2
        arg3 = p3
        arg4 = p4
        arg5 = p5
        this.modifier = modifier
        this.changed = changed
    }

    /**
     * Builds kind 3: the modifier is held apart, and the last content value goes in arg5, which
     * renderTitledSection receives after the modifier.
     */
    constructor(
        title: String?,
        slot: ComposeSlotTriple<AnimatedVisibilityScope, Composer, Boolean>?,
        payButton: (Composer, Int) -> Unit,
        restoreButton: (Composer, Int) -> Unit,
        modifier: Modifier,
        content: g0.b_2,
        changed: Int,
    ) {
        kind = 3
        arg1 = title
        arg2 = slot
        arg3 = payButton
        arg4 = restoreButton
        this.modifier = modifier
        arg5 = content
        this.changed = changed
    }

    /**
     * Only p1 is read, as the Composer, and every branch returns Unit once the composable call has
     * finished.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch passes the stored modifier in the position its composable expects, which is
        // not always after the five slots.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Setting bit 0 before updateChangedFlags marks the repeated call as forced, so it
                // runs again whatever the stored flags say: a stored value of 6 becomes 6 or 1 =
                // 7.
                ModalSheet(
                    arg1 as Int?,
                    arg2 as Float?,
                    arg3 as Float?,
                    arg4 as ExperienceLevel?,
                    arg5 as MeasurementSystem,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                LottieContent(
                    arg1 as ContactUsState,
                    arg2 as WebViewState,
                    arg3 as WebViewNavigator,
                    arg4 as ExtendedColors,
                    arg5 as (String) -> Unit,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                showActionSheet(
                    arg1 as ResourceString,
                    arg2 as ResourceString,
                    arg3 as List<DaySchedule>,
                    arg4 as SummerVideoClickAction,
                    arg5 as SummerVideoClickAction,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                renderTitledSection(
                    arg1 as String?,
                    arg2 as ComposeSlotTriple<AnimatedVisibilityScope, Composer, Boolean>?,
                    arg3 as (Composer, Int) -> Unit,
                    arg4 as (Composer, Int) -> Unit,
                    modifier,
                    arg5 as g0.b_2,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                WorkoutCardList(
                    arg1 as FeedbackReason?,
                    arg2 as List<DailyNps>,
                    arg3 as String,
                    arg4 as (DailyNps?) -> Unit,
                    arg5 as (String) -> Unit,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                // The reads go arg2, arg3, arg4, arg1, arg5, which mirrors the slot layout of the
                // kind 5 constructor.
                PlanCardDetails(
                    arg2 as UiText,
                    arg3 as Duration,
                    arg4 as SolteBexDifficulty,
                    arg1 as Int?,
                    arg5 as ArrayList<String>,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                // arg5 is read third here because the kind 6 constructor stored the measurement
                // system there.
                PaymentContent(
                    arg1 as PaymentScreenState,
                    arg2 as Double?,
                    arg5 as MeasurementSystem,
                    arg3 as List<Offer>,
                    arg4 as PlanBadge,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                // The modifier is the third argument here, matching the parameter order of the
                // kind 7 constructor.
                CategorySections(
                    arg2 as SeriesCategory,
                    arg3 as () -> Unit,
                    modifier,
                    arg4 as (() -> Unit)?,
                    arg1 as Int?,
                    arg5 as ComposeSlotTriple<AnimatedContentScope, Int, Composer>?,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
            else -> {
                // Any kind outside 0 to 7 ends up here, so arg1 to arg5 must hold a category list
                // and four callbacks or the casts fail.
                val composer = p1 as Composer
                showNpsTabs(
                    arg1 as List<SeriesCategory>,
                    arg2 as (SeriesCategory, Boolean) -> Unit,
                    arg3 as () -> Unit,
                    arg4 as () -> Unit,
                    arg5 as () -> Unit,
                    modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
                return Unit
            }
        }
    }
}
