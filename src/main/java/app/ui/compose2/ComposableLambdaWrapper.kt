/*
 * Packs up to five untyped arguments, a changed-flags value and a case index into one callable
 * that takes a Composer and an Int, so one class serves sixteen branches of composable calls. On
 * invoke, the case index picks a branch that casts each slot back to the type its target expects.
 * That branch then calls the target with the composer and recomputed flags. The primary
 * constructor stores slots as given, while the two secondary constructors rearrange their
 * parameters so the branch that reads them finds each value in place. Slot layout and case index
 * must agree, because a mismatch shows up only at invocation, as a failed cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import activity.ui.ActivityScreenContent
import activity.ui.ProblemZonesBScreenData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dialog.DialogScreens
import app.featureflags3.FeatureFlags
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger
import app.foundation.BitmapCreator
import app.funnel.OnboardingSnack
import app.gender.ExperienceLevel
import app.guides3.CallbackDispatcher
import app.navigation.BlockCallback
import app.navigation2.ImageData
import app.navigation2.NavTab
import app.navigation5.BottomNavigationScaffold
import app.nps2.NpsScreenKt
import app.nps2.ScreenType
import app.occasion.Occasion
import app.offers.OfferComposables
import app.onboarding.handlers.AgeSelectionHandler
import app.onboarding.ui.AgeComponentsKt
import app.onboarding6.OfferScreenConfig
import app.onboarding6.ProblemZonesBScreenConfig
import app.onboarding6.UserFieldBConfig
import app.preview.PreviewImageSet
import app.profile.dialogs.ProfileDialogs
import app.rateus.RateUsConfig
import app.ui.status2.WidgetsKt
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui6.WorkoutSummaryKt
import app.ui.ReferenceCallback
import app.ui.ActionRunner
import app.theme.ExtendedColors
import app.ui6.OccasionScreens
import Nh.WorkoutComplete
import com.bralerio.onboarding.ui.wellfunnel.FunnelScreenKt
import com.bralerio.onboarding.ui.wellfunnel.OnboardingScreenState
import onboarding3.OnboardingActionLambda

/**
 * Slots first through fifth hold the arguments in the order the chosen branch reads them, which is
 * not always the order its target takes them. changed is the flags value captured when the wrapper
 * was built. caseIndex selects the branch, and any value outside 0 through 14 falls to the final
 * branch.
 */
class ComposableLambdaWrapper(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val changed: Int,
    val caseIndex: Int,
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {

    /**
     * Builds a wrapper for the final branch, since caseIndex 15 matches none of the numbered
     * cases. detailText goes to first and durationText to second, and the final branch reads
     * second before first, so the swap cancels out. For example, arguments (d, t, p, click, m, c)
     * store first = t and second = d, and invoke calls imageDetailRow(d, t, p, click, m, …).
     */
    constructor(
        durationText: UiText?,
        detailText: UiText?,
        progressText: UiText?,
        onStartClick: kotlin.jvm.functions.Function0<Unit>?,
        modifier: Modifier?,
        changed: Int,
    ) : this(detailText, durationText, progressText, onStartClick, modifier, changed, 15)

    /**
     * Puts content into the fourth slot and modifier into the fifth, the layout branches 3 and 10
     * read: fourth as a ComposableLambda, fifth as a Modifier. The caller supplies caseIndex, so
     * it must name a branch with that layout.
     */
    constructor(
        first: Any?,
        second: Any?,
        function: Function<*>?,
        modifier: Modifier?,
        content: ComposableLambda?,
        changed: Int,
        caseIndex: Int,
    ) : this(first, second, function, content, modifier, changed, caseIndex)

    /**
     * A given wrapper always runs the same branch with the same captured slots; the composer is
     * passed straight through and the flags come from changedBits.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the captured flags before normalizing them with
        // updateChangedFlags. For example, a captured 0 enters as 1 and a captured 6 enters as 7.
        val changedBits = updateChangedFlags(this.changed or 0x01)
        // Casts to non-null types such as String throw if the slot holds null or a different type.
        // Nullable casts such as Modifier? accept null, so only those slots may be left empty.
        when (caseIndex) {
            0 -> {
                // Only the image data and the modifier may be null here; the text, bitmap creator
                // and workout data must be present.
                @Suppress("UNCHECKED_CAST")
                val value0 = first as ImageData?
                @Suppress("UNCHECKED_CAST")
                val value1 = second as UiText
                @Suppress("UNCHECKED_CAST")
                val value2 = third as BitmapCreator
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as WorkoutComplete
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                ActionRunner.run(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // The string, the experience level and both no-argument callbacks are required; only
            // the modifier may be null.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as String
                @Suppress("UNCHECKED_CAST")
                val value1 = second as ExperienceLevel
                @Suppress("UNCHECKED_CAST")
                val value2 = third as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                ExtendedColors.fitnessLevelScreen(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // The occasion slot may hold null, while the string, the ReferenceCallback and the
            // callback may not.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as String
                @Suppress("UNCHECKED_CAST")
                val value1 = second as Occasion?
                @Suppress("UNCHECKED_CAST")
                val value2 = third as ReferenceCallback
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                OccasionScreens.occasionScreen(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // The receiver is the DialogScreens instance in first. Its target takes the string,
            // the callback and the modifier before the content lambda, so fifth is passed ahead of
            // fourth.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as DialogScreens
                @Suppress("UNCHECKED_CAST")
                val value1 = second as String
                @Suppress("UNCHECKED_CAST")
                val value2 = third as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as ComposableLambda
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                value0.ShowSaveDialog(value1, value2, value4, value3, composer, changedBits)
            }
            // This cast checks only that the slot is a List; the element type is not checked here.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val value1 = second as String
                @Suppress("UNCHECKED_CAST")
                val value2 = third as OfferScreenConfig.Modification
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as ReferenceCallback
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                OfferComposables.offerList(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // All four text slots must be non-null strings.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as String
                @Suppress("UNCHECKED_CAST")
                val value1 = second as String
                @Suppress("UNCHECKED_CAST")
                val value2 = third as String
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as String
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                OfferComposables.titledSection(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // The method runs on the ProfileDialogs instance held in first, and its one-argument
            // callback receives a String.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as ProfileDialogs
                @Suppress("UNCHECKED_CAST")
                val value1 = second as String
                @Suppress("UNCHECKED_CAST")
                val value2 = third as kotlin.jvm.functions.Function1<String, Unit>
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                value0.showEmailDialog(value1, value2, value3, value4, composer, changedBits)
            }
            // Same receiver pattern as case 6. The third slot is an Int?, so the picker accepts no
            // current value, and its callback takes an Int.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as ProfileDialogs
                @Suppress("UNCHECKED_CAST")
                val value1 = second as ResourceString
                @Suppress("UNCHECKED_CAST")
                val value2 = third as Int?
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function1<Int, Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                value0.showAgePicker(value1, value2, value3, value4, composer, changedBits)
            }
            // The list slot is checked only as a List, as in case 4.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as ProblemZonesBScreenData
                @Suppress("UNCHECKED_CAST")
                val value1 = second as ProblemZonesBScreenConfig.Modification
                @Suppress("UNCHECKED_CAST")
                val value2 = third as List<*>
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as OnboardingSnack
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                ActivityScreenContent.ScreenContent(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // The state object comes from the third slot and the OnboardingSnack from the fourth,
            // the same slot and type used in case 8.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as String
                @Suppress("UNCHECKED_CAST")
                val value1 = second as BlockCallback
                @Suppress("UNCHECKED_CAST")
                val value2 = third as OnboardingScreenState
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as OnboardingSnack
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                FunnelScreenKt.wellfunnelContent(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // As in case 3, the modifier from fifth is passed before the content lambda from
            // fourth, and the selection callback receives a NavTab.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val value1 = second as NavTab
                @Suppress("UNCHECKED_CAST")
                val value2 = third as kotlin.jvm.functions.Function1<NavTab, Unit>
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as ComposableLambda
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                BottomNavigationScaffold.Content(value0, value1, value2, value4, value3, composer, changedBits)
            }
            // first is an Int?, so the age may be absent; the other four slots except the modifier
            // are required.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as Int?
                @Suppress("UNCHECKED_CAST")
                val value1 = second as UserFieldBConfig.Modification
                @Suppress("UNCHECKED_CAST")
                val value2 = third as AgeSelectionHandler
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                AgeComponentsKt.AgeContent(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // The only branch without a Modifier slot. All five slots are nullable and each is
            // passed through, so a wrapper whose slots are all null still reaches NpsScreen
            // without a cast failure.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as ScreenType?
                @Suppress("UNCHECKED_CAST")
                val value1 = second as FeedbackSource?
                @Suppress("UNCHECKED_CAST")
                val value2 = third as FeedbackTrigger?
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as RateUsConfig?
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as FeatureFlags.RateUsVariant?
                NpsScreenKt.NpsScreen(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // The list slot is again checked only as a List; the dispatcher, action lambda and
            // callback are required.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as List<*>
                @Suppress("UNCHECKED_CAST")
                val value1 = second as CallbackDispatcher
                @Suppress("UNCHECKED_CAST")
                val value2 = third as OnboardingActionLambda
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                WorkoutSummaryKt.ScreenContent(value0, value1, value2, value3, value4, composer, changedBits)
            }
            // Two strings, a PreviewImageSet and a no-argument callback, all required.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val value0 = first as String
                @Suppress("UNCHECKED_CAST")
                val value1 = second as String
                @Suppress("UNCHECKED_CAST")
                val value2 = third as PreviewImageSet
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                WidgetsKt.previewDialog(value0, value1, value2, value3, value4, composer, changedBits)
            }
            else -> {
                // Reached by caseIndex 15 from the first secondary constructor and by any index
                // not listed above. Reading second before first undoes that constructor's swap.
                @Suppress("UNCHECKED_CAST")
                val value0 = second as UiText
                @Suppress("UNCHECKED_CAST")
                val value1 = first as UiText?
                @Suppress("UNCHECKED_CAST")
                val value2 = third as UiText
                @Suppress("UNCHECKED_CAST")
                val value3 = fourth as kotlin.jvm.functions.Function0<Unit>
                @Suppress("UNCHECKED_CAST")
                val value4 = fifth as Modifier?
                WidgetsKt.imageDetailRow(value0, value1, value2, value3, value4, composer, changedBits)
            }
        }
    }
}
