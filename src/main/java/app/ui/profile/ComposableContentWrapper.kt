/*
 * Re-invokes one of thirty composable calls on recomposition, chosen by variant: 0 to 28 each pick
 * one, and any other value picks the last. It keeps just two captured values: receiver, which is
 * non-null, and argument, which may be null. For most variants, receiver is a screen or
 * destination object, and argument is the value its Content extension runs on. For the rest, the
 * two values are passed as plain parameters, mostly an input plus an optional Modifier. Whoever
 * builds an instance must pair variant with values of the types its branch casts to, or invoke
 * throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.answer.QuizStartDescription
import app.billing4.PaymentViewModel
import app.billing.ui.BillingRoute
import app.billing.ui.ItemCard
import app.billing.ui.ScreenHost
import app.consent.EmailConsentDestination
import app.consent.ScreenContent
import app.consent.SetEmailScreen
import app.consent.SignUpEmailContinueAction
import app.consent.SignUpEmailScreen
import app.lorlemex.CourseFinishScreenRoute
import app.welbevio.CoursePreviewScreen
import app.cyvofen.ui.CyvoFenTutorialScreen
import app.guides3.CallbackDispatcher
import app.guides3.GuidesBScreen
import app.guides4.GuidePdfScreen
import app.guides4.GuidesListScreen
import app.offers.GuidesAScreen
import app.onboarding4.WorkoutQuitQuizScreen
import app.plan.ui.statItem
import app.popup.CyvoFenTutorialDialog
import app.purchase.PurchaseItem
import app.reminders.RemindersDestination
import app.scanner.ui.BigScreenSetupScreen
import app.scanner.ui.BigScreenSetupScreen2
import app.training.WbPreviewArguments
import app.ui5.OblaNiaDestination
import app.ui6.ContentColumn
import app.ui6.EventHandler
import app.ui6.ImageOptionsScreen
import app.ui6.SectionHeader
import app.ui6.handleState
import dialog.bottomsheet.GeneralBottomSheetDialog
import dialog.bottomsheet.TimePickerDialogDestination

/**
 * Recomposition callback shared by many composables: [variant] selects which one
 * is invoked again with the captured [receiver] and [argument].
 */
class ComposableContentWrapper(
    val receiver: Any,
    val argument: Any?,
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument from Compose is unused; the captured changedFlags get bit 0 set to
     * force the body to run, so captured 0 becomes 1, before updateChangedFlags adjusts them.
     */
    override fun invoke(composer: Composer, changed: Int) = when (variant) {
        // run puts the screen object in scope, so its member extension Content can be called with
        // argument as its receiver; the same pattern repeats for every screen-style variant.
        0 -> (receiver as PersonalDetailsScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        1 -> (receiver as BigScreenSetupScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        2 -> (receiver as BigScreenSetupScreen2).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        3 -> (receiver as GuidesAScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        4 -> (receiver as WorkoutQuitQuizScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        // handleState takes both captured values as ordinary parameters.
        5 -> handleState(receiver as Y.r0_2<*>, argument as Function1<*, *>, composer, updateChangedFlags(changedFlags or 1))
        // statItem, like SectionHeader, ImageOptionsScreen, ItemCard and ScreenContent, takes an
        // input and a Modifier that may be null.
        6 -> statItem(receiver as PlanInfoItem, argument as Modifier?, composer, updateChangedFlags(changedFlags or 1))
        7 -> SectionHeader(receiver as QuizStartDescription, argument as Modifier?, composer, updateChangedFlags(changedFlags or 1))
        8 -> (receiver as CyvoFenTutorialScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        9 -> ImageOptionsScreen(receiver as WbPreviewArguments, argument as Modifier?, composer, updateChangedFlags(changedFlags or 1))
        10 -> (receiver as RemindersDestination).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        11 -> (receiver as GuidesBScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        12 -> (receiver as CyvoFenTutorialDialog).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        13 -> (receiver as TimePickerDialogDestination).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        14 -> (receiver as GeneralBottomSheetDialog).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        15 -> (receiver as CourseFinishScreenRoute).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        16 -> (receiver as BrideLixPreview).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        // EventHandler takes the flags first and the Modifier last; here receiver is the
        // dispatcher and argument is the optional Modifier.
        17 -> EventHandler(updateChangedFlags(changedFlags or 1), receiver as CallbackDispatcher, composer, argument as Modifier?)
        18 -> (receiver as GuidesListScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        19 -> (receiver as GuidePdfScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        // argument is cast to a non-null String, so a null argument fails here rather than
        // reaching BillingRoute.
        20 -> BillingRoute(receiver as PaymentViewModel, argument as String, composer, updateChangedFlags(changedFlags or 1))
        // Only the SubscriptionItem kind of PurchaseItem passes this cast.
        21 -> ItemCard(receiver as PurchaseItem.SubscriptionItem, argument as Modifier?, composer, updateChangedFlags(changedFlags or 1))
        22 -> ScreenHost(receiver as String, argument as g0.b_2, composer, updateChangedFlags(changedFlags or 1))
        23 -> (receiver as EmailConsentDestination).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        // The roles swap compared with variant 17: receiver holds the Modifier and argument holds
        // the dispatcher, and since receiver is non-null, the Modifier is never null here.
        24 -> ContentColumn(updateChangedFlags(changedFlags or 1), argument as CallbackDispatcher, composer, receiver as Modifier?)
        25 -> (receiver as SetEmailScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        26 -> (receiver as SignUpEmailScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        27 -> ScreenContent(receiver as SignUpEmailContinueAction, argument as Modifier?, composer, updateChangedFlags(changedFlags or 1))
        // Variant 28 is the last explicit case; every other value, negatives included, reaches the
        // CoursePreviewScreen branch.
        28 -> (receiver as OblaNiaDestination).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
        else -> (receiver as CoursePreviewScreen).run { (argument as G3.j_2).Content(composer, updateChangedFlags(changedFlags or 1)) }
    }
}
