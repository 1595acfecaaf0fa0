/*
 * Implements one restart callback class that stands in for many composable call sites. Each
 * instance stores a receiver, one argument, an Int of flags and a selector, and invoke switches on
 * the selector to call the matching Content, helper or extension again with the composer it is
 * handed. The selector is fixed at construction, so an instance always re-enters the same target.
 * The stored receiver and argument must have the types that branch casts them to. Every branch
 * hands the callee N applied to the stored flags with bit 0 set.
 */
package app.ui

import app.theme.ExtendedColors
import Y.o_2
import Y.w_2.N
import G3.j_2
import k0.p_2
import app.account.AccountSettingsScreen
import app.quiz.QuizScreenDestination
import app.plan.hidden.QuizQuitDestination
import app.contactus.ContactUsDestination
import app.ui2.SummerBodyVideoDestination
import app.ui2.SummerBodyWelcomeScreen
import app.feedback.ui.WhatsNewDestination
import app.deleteaccount.DeleteAccountScreen
import app.feedback.WorkoutCompleteDestination
import app.stats.WorkoutCompleteScreen
import app.language.ChangeLanguageSection
import app.rentetix.CompleteFormDestination
import app.billing.purchase.PaywallView
import app.billing.purchase.renderLoadState
import app.mvi.StateViewModel
import app.course.NotificationsRationaleScreen
import app.feature.NordeRoWorkoutScreen
import legal.LegalScreen
import app.workout.feedback.BrideLixComplete
import app.ui.handler.HighlightBenefitsScreen
import syrofen.SyroFenScreen
import app.bottomsheet.ProgressBottomSheet
import app.plan3.PlanDurationSettings
import app.quizstart.SummaryRoute
import quiz.finalscreen.NordeRoScreen
import onboarding3.DatePickerDialog
import app.datepicker.drawIcon
import app.ui6.EventControls
import app.ui6.ObserveEffects
import app.common.DefaultStateContent
import app.common.InProgressStateContent
import app.common.QuizState
import app.contract.MelleRaState

/**
 * Restart lambda shared by several composables: [sourceRef] selects the composable to run again,
 * [receiver] and [argument] are the captured values and [dispatch] holds the changed flags.
 */
private class ComposeDispatchLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val dispatch: Int,
    private val sourceRef: Int,
) : Function2<o_2, Int, Unit> {
    /**
     * Runs on the composer passed in, not on any stored one. The receiver and argument are cast
     * unchecked inside each branch, so a mismatched pair throws ClassCastException when this runs,
     * not when the instance is built.
     */
    override fun invoke(composer: o_2, p2: Int) {
        // Selectors 0 through 28 each have their own branch. Any other value, including a negative
        // one, falls to the SummaryRoute branch at the end.
        when (sourceRef) {
            // Worked flags: a stored dispatch of 6 becomes 6 or 1 = 7 before it reaches N, while a
            // stored 7 stays 7, so bit 0 is set whatever the caller stored.
            0 -> (receiver as MelleRaScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            // Selectors 1 to 3 call top-level functions, so the receiver is passed as an ordinary
            // first argument rather than being the object that Content is called on.
            1 -> StatusCard(
                receiver as MelleRaState,
                argument as p_2,
                composer,
                N(dispatch or 1)
            )

            // The cast names the exact QuizState subtype, so a state of the other kind stored with
            // selector 2 fails on this cast.
            2 -> DefaultStateContent(
                receiver as QuizState.DefaultState,
                argument as p_2,
                composer,
                N(dispatch or 1)
            )

            // Same shape as selector 2 but for the in-progress state. Swapping the two selectors
            // throws on the cast rather than rendering the other state.
            3 -> InProgressStateContent(
                receiver as QuizState.InProgressState,
                argument as p_2,
                composer,
                N(dispatch or 1)
            )

            // From here on, most selectors call Content on a screen object held in receiver, with
            // the argument cast to j_2 and passed ahead of the composer.
            4 -> (receiver as AccountSettingsScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            5 -> (receiver as QuizScreenDestination).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            6 -> (receiver as QuizQuitDestination).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            7 -> (receiver as ContactUsDestination).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            8 -> (receiver as SummerBodyVideoDestination).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            9 -> (receiver as SummerBodyWelcomeScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            10 -> (receiver as WhatsNewDestination).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            11 -> (receiver as DeleteAccountScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            12 -> (receiver as WorkoutCompleteDestination).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            // Top-level call again: the dialog goes in first and the p_2 argument second, matching
            // the order used by selectors 1 to 3.
            13 -> drawIcon(
                receiver as DatePickerDialog,
                argument as p_2,
                composer,
                N(dispatch or 1)
            )

            14 -> (receiver as NordeRoScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            // The order is reversed compared with selectors 1 to 3, 13 and 19. Here the receiver
            // holds the p_2 value and the argument holds the ExtendedColors, so callers must store
            // them that way round.
            15 -> EventControls(
                receiver as p_2,
                argument as ExtendedColors,
                composer,
                N(dispatch or 1)
            )

            16 -> (receiver as WorkoutCompleteScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            17 -> (receiver as ChangeLanguageSection).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            18 -> (receiver as CompleteFormDestination).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            // Same ordering as selector 13, with the paywall view first and the p_2 argument
            // second.
            19 -> renderLoadState(
                receiver as PaywallView,
                argument as p_2,
                composer,
                N(dispatch or 1)
            )

            // The argument is itself a function over the composer and an Int, and it is forwarded
            // to ObserveEffects. Because generic types are erased, the cast only checks for
            // Function2, so a lambda with the wrong parameter types fails only when it is invoked.
            20 -> (receiver as StateViewModel).ObserveEffects(
                argument as Function2<o_2, Int, Unit>,
                composer,
                N(dispatch or 1)
            )

            21 -> (receiver as NotificationsRationaleScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            22 -> (receiver as NordeRoWorkoutScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            23 -> (receiver as LegalScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            24 -> (receiver as BrideLixComplete).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            25 -> (receiver as HighlightBenefitsScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            26 -> (receiver as SyroFenScreen).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            // Erasure applies here too: only Function1 is checked, so a callback built for another
            // parameter type passes this cast and throws only when showProgress invokes it.
            27 -> (receiver as ProgressBottomSheet).showProgress(
                argument as Function1<Any?, Unit>,
                composer,
                N(dispatch or 1)
            )

            // This is the last explicit selector. A new target needs a branch before the else, or
            // its selector will be routed to SummaryRoute.
            28 -> (receiver as PlanDurationSettings).Content(
                argument as j_2,
                composer,
                N(dispatch or 1)
            )

            else -> (receiver as SummaryRoute).Content(argument as j_2, composer, N(dispatch or 1))
        }
    }
}
