/*
 * Maps a stored variant number to one of thirty screen and component composables and calls it
 * again with three stored arguments. An instance holds only immutable values set at construction,
 * so every call to invoke repeats the same dispatch. The composer arrives with each call and is
 * passed straight through. The order of the stored arguments matters, because each branch casts
 * them by position to the target's parameter types.
 */
package app.ui

import F.A0_2
import Y.o_2
import Y.w_2
import app.account2.DeleteAccountState
import account.PersonalDetailsState
import app.account.details.ui.PersonalDetailsScreens
import app.accessworkouts.AccessAllWorkoutsState
import app.accessworkouts.ui.AccessAllWorkoutsScreens
import app.benefits.highlight.HighlightBenefitsState
import app.billing.purchase.NavBarComponents
import app.billing.purchase.NavBarInfo
import app.common.QuizState
import app.rentetix.RenteTixScreens
import rentetix.RenteTixState
import app.contract.MelleRaContract
import app.contract.MelleRaScreens
import app.course.card.CourseCardModel
import app.coursecard.CourseCardComponents
import app.ui.connectivity.ActionDispatcher
import app.feedback.WorkoutCompleteScreens
import app.feedback.WorkoutCompleteState
import app.feedback.form.FeedbackFormState
import app.helpfeedback.HelpAndFeedbackState
import app.ids.PublicId
import language.LanguageState
import legal.LegalActionHandler
import app.navigation4.NotificationsRationaleState
import app.notifications.ui.NotificationsRationaleScreens
import app.occasion.OccasionGraph
import app.occasion.OccasionGraphComponents
import onboarding4.EnergyLevel
import ui.complete.PlanCompleteState
import app.plan.complete.ui.PlanCompleteScreens
import app.plan.hidden.NavigateAction
import app.promotion.discount.OneTimeDiscountState
import quiz.QuizStartState
import app.onboarding4.QuizSubmitLambda
import app.quiz3.NordeRoState
import app.screens.DeleteAccountScreens
import app.screens.EnergyLevelWidgets
import app.screens.FeedbackFormScreens
import app.screens.CyvoFenTutorialScreens
import app.screens.HelpAndFeedbackScreens
import app.screens.HighlightBenefitsScreens
import app.screens.LanguageScreens
import app.screens.LegalScreens
import app.screens.OneTimeDiscountScreens
import app.screens.PublicIdComponents
import app.screens.NordeRoScreens
import app.screens.QuizStartScreens
import app.screens.SubmitDialogs
import app.screens.SummerVideoComposables
import app.ui2.SummerVideoClickAction
import tutorial.action.CyvoFenTutorialState
import app.withdraw.WithdrawState
import app.withdraw.ui.WithdrawScreens
import app.workout.filters.WorkoutFiltersScreens
import app.workout.filters.WorkoutFiltersState
import k0.p_2

/**
 * Restart lambda shared by several composables: [variant] picks the composable that is
 * invoked again with the captured arguments and [changed] as its updated change flags.
 */
class ComposableLambdaAdapter(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val variant: Int,
) : (o_2, Int) -> Unit {

    // Same captures, but with the modifier and the callback handed over in swapped order.
    constructor(first: Any?, modifier: p_2, callback: Function1<*, *>, changed: Int, variant: Int) :
        this(first, callback, modifier, changed, variant)

    /**
     * The suppression covers casts to generic function types. At run time only the function's
     * arity interface is checked, so a wrong parameter type shows up later, inside the called
     * composable, rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: o_2, unused: Int) {
        // Variants 0 to 28 each name one target. Any other value, whether negative or above 28,
        // falls to the final branch and renders a course card from a CourseCardModel. The second
        // Int parameter is ignored, and only the stored changed value is forwarded. Every branch
        // passes changed or 1, which sets the lowest bit: 6 becomes 7, while 7 stays 7. The result
        // then goes through w_2.N.
        when (variant) {
            // If the captures do not match the casts, this throws a ClassCastException. A null
            // first also fails, since the cast target is non-null.
            0 -> QuizScreens.QuizScreen(
                first as QuizState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            // Here second must be a zero-argument function, not an EventHandler.
            1 -> MelleRaScreens.MelleRaCard(
                first as MelleRaContract.MelleRaState, second as () -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            2 -> WithdrawScreens.WithdrawScreenContent(
                first as WithdrawState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            3 -> SummerVideoComposables.SummerVideoScreen(
                first as SummerVideoClickAction, second as NavigateAction, third as p_2, composer, w_2.N(changed or 1)
            )
            // Only this branch casts first to a nullable type, so a null energy level is accepted.
            4 -> EnergyLevelWidgets.EnergyLevelPicker(
                first as EnergyLevel?, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            5 -> DeleteAccountScreens.DeleteAccountScreen(
                first as DeleteAccountState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            6 -> WorkoutCompleteScreens.WorkoutCompleteScreen(
                first as WorkoutCompleteState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            // This uses the same state type as variant 6 but calls a different composable, so the
            // variant number, not the state, decides which one runs.
            7 -> WorkoutCompleteScreens.WorkoutCompleteTopBar(
                first as WorkoutCompleteState, second as () -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            8 -> NordeRoScreens.NordeRoScreen(
                first as NordeRoState, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            // Unlike most branches, third is an OccasionGraph rather than p_2, and first is a list
            // whose element type is not checked.
            9 -> OccasionGraphComponents.TipsAndMonths(
                first as List<*>, second as () -> Unit, third as OccasionGraph, composer, w_2.N(changed or 1)
            )
            10 -> LanguageScreens.LanguageScreen(
                first as LanguageState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            11 -> RenteTixScreens.RenteTixScreen(
                first as RenteTixState, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            // Variants 11, 12 and 13 share the RenteTix callback shape but take either the whole
            // state or one of its nested block types.
            12 -> RenteTixScreens.SeriesBlockSection(
                first as RenteTixState.SeriesBlock, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            13 -> RenteTixScreens.ZenlaToBlockSection(
                first as RenteTixState.ZenlaToBlock, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            // Every capture here breaks the usual pattern: first is A0_2, second is a NavBarInfo
            // and third is a zero-argument function.
            14 -> NavBarComponents.DefaultNavBar(
                first as A0_2, second as NavBarInfo, third as () -> Unit, composer, w_2.N(changed or 1)
            )
            15 -> NotificationsRationaleScreens.NotificationsRationaleScreen(
                first as NotificationsRationaleState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            16 -> AccessAllWorkoutsScreens.AccessAllWorkoutsScreen(
                first as AccessAllWorkoutsState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            // The cast does not check the list elements, so a wrong element type fails only where
            // LegalSubMenu reads them.
            17 -> LegalScreens.LegalSubMenu(
                first as List<*>, second as LegalActionHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            18 -> WorkoutFiltersScreens.WorkoutFiltersScreen(
                first as WorkoutFiltersState, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            19 -> HelpAndFeedbackScreens.HelpAndFeedbackBody(
                first as HelpAndFeedbackState, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            20 -> HighlightBenefitsScreens.HighlightBenefitsContent(
                first as HighlightBenefitsState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            21 -> OneTimeDiscountScreens.OneTimeDiscountScreenContent(
                first as OneTimeDiscountState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            // Arguments are handed over as first, third, second, so the modifier comes before the
            // callback. The secondary constructor stores the callback in second and the modifier
            // in third, so an instance built through it lines up with this order.
            22 -> PlanCompleteScreens.PlanCompleteScreen(
                first as PlanCompleteState, third as p_2, second as (Any?) -> Unit, composer, w_2.N(changed or 1)
            )
            23 -> QuizStartScreens.QuizStartScreen(
                first as QuizStartState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            24 -> PersonalDetailsScreens.PersonalDetailsScreen(
                first as PersonalDetailsState, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            25 -> FeedbackFormScreens.FeedbackFormScreen(
                first as FeedbackFormState, second as EventHandler, third as p_2, composer, w_2.N(changed or 1)
            )
            // Here first is an ActionDispatcher and second is a QuizSubmitLambda, not the usual
            // state and callback pair.
            26 -> SubmitDialogs.SubmitDialog(
                first as ActionDispatcher, second as QuizSubmitLambda, third as p_2, composer, w_2.N(changed or 1)
            )
            // This uses the same swapped order as variant 22: the p_2 value in third is passed
            // before the callback in second.
            27 -> PublicIdComponents.PublicIdButton(
                first as PublicId, third as p_2, second as (Any?) -> Unit, composer, w_2.N(changed or 1)
            )
            // Variant 28 is the last explicit case. The branch after it tests no number and
            // catches every other value.
            28 -> CyvoFenTutorialScreens.CyvoFenTutorialScreen(
                first as CyvoFenTutorialState, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
            else -> CourseCardComponents.CourseCard(
                first as CourseCardModel, second as (Any?) -> Unit, third as p_2, composer, w_2.N(changed or 1)
            )
        }
    }
}
