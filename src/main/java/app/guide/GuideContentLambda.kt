/*
 * Packs a composable call into a (Composer, Int) -> Unit object so that it can be run again later.
 * The primary constructor stores two untyped arguments, the flags captured at construction and a
 * kind code. On invoke, the kind is matched, the two arguments are cast to the types that branch
 * expects, and the matching composable is called with the stored flags. The secondary constructor
 * is the entry point for kind 3 and fixes the argument order for it.
 */
package app.guide

import app.booking.ui.DifficultyMenuItem
import app.booking.ui.FocusZonesScreen
import app.booking.ui.InstructorScreen
import app.booking.ui.SavasanaScreen
import app.booking.ui.YogaTypeMenuItem
import app.compose.lambda.ChoosePlanConfirmDialog
import app.compose.lambda.ChoosePlanScreen
import app.course.player.CourseVideoPlayerScreen
import app.course.preview.CoursePreview
import app.exercise.ui.WorkoutPreviewDestination
import app.flow3.ZenveRiaScreen
import app.onboarding6.SocialProofAScreenConfig
import app.onboarding6.ui.SocialProofAScreen
import app.playback.ui.ActionButton
import app.plan.ui.ObmeTiaDestination
import app.runtime.ComposableLambda
import app.settings.plan.ChoosePlanDestination
import obmeTia.PlanDurationScreen
import app.settings.plan.ObmeTiaConfirmDialog
import app.practice.settings.PracticeDurationScreen
import app.settings.plan.ProblemZonesScreen
import app.settings.plan.SavasanaSettingsDestination
import app.settings.plan.YogaLevelScreen
import app.ui.lesson.CardItem
import app.ui.products.ProductSubtitle
import app.ui.products.StyledTextModel
import app.ui.snackbar.SnackbarHost
import bridelix.preview.CardType
import cards.ui.CardTypeBadge
import course.preview.CoursePreviewState
import bridelix.preview.BrideLixPreviewScreen
import layout.ColumnScope
import plan.DialogPlanHomeScreen
import runtime.Composer
import runtime.updateChangedFlags
import ui.Modifier
import workout2.ScreenItem
import workout2.ScreenItemCard

/**
 * Recomposition callback shared by several composables; [kind] picks the one that is called again.
 */
@Suppress("UNCHECKED_CAST")
internal class GuideContentLambda(
    private val value: Any?,
    private val target: Any?,
    private val `$changed`: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Builds kind 3 only. The content lambda goes into value and the modifier into target, which
     * matches the casts in branch 3. For example, GuideContentLambda(mod, lambda, 0) stores value
     * = lambda, target = mod and kind = 3.
     */
    constructor(modifier: Modifier, content: ComposableLambda, `$changed`: Int) : this(content, modifier, `$changed`, 3)

    /**
     * Every branch sends the flags stored at construction, not the ones passed to this call. The
     * lowest bit is forced on by or 1 and the result goes through updateChangedFlags, so a stored
     * 4 is sent as updateChangedFlags(5).
     */
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Each kind expects fixed types for value and target. A wrong pair is caught only when
        // invoked, as a failed cast, not at construction. Any kind outside 0..28, negative ones
        // included, falls through to BrideLixPreviewScreen.
        when (kind) {
            // Kinds 0 and 1 draw two GuideState cases: Progress for 0 and NotBought for 1.
            // Loading, Error and Ready have no branch in this dispatch.
            0 -> drawProgress(value as GuideState.Progress, target as Modifier, `$composer`, updateChangedFlags(this.`$changed` or 1))
            1 -> drawNotBought(value as GuideState.NotBought, target as Modifier, `$composer`, updateChangedFlags(this.`$changed` or 1))
            2 -> CardTypeBadge(value as CardType, target as Modifier, `$composer`, updateChangedFlags(this.`$changed` or 1))
            // SnackbarHost takes the Modifier before the content, the reverse of the order the
            // other branches use.
            3 -> SnackbarHost(target as Modifier, value as ComposableLambda, `$composer`, updateChangedFlags(this.`$changed` or 1))
            // This is the only nullable cast. Kind 4 accepts a null value and hands it to
            // ProductSubtitle, while every other branch fails when value is null.
            4 -> ProductSubtitle(value as StyledTextModel?, target as Modifier, `$composer`, updateChangedFlags(this.`$changed` or 1))
            // Kinds 5, 7 to 15, 17 to 19, 21 to 27 and the fallback call the Content member of the
            // value object, with target cast as ColumnScope. The remaining kinds call a free
            // function that takes target as a Modifier.
            5 -> (value as CourseVideoPlayerScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            6 -> CoursePreview(value as CoursePreviewState, target as Modifier, `$composer`, updateChangedFlags(this.`$changed` or 1))
            7 -> (value as WorkoutPreviewDestination).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            8 -> (value as ChoosePlanDestination).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            9 -> (value as PlanDurationScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            10 -> (value as ObmeTiaConfirmDialog).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            11 -> (value as PracticeDurationScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            12 -> (value as ProblemZonesScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            13 -> (value as SavasanaSettingsDestination).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            14 -> (value as YogaLevelScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            15 -> (value as ZenveRiaScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            // ActionButton takes flags, composer, modifier and callback in that order. The
            // Function1<Any?, Unit> cast checks only that value is a one-argument function, so a
            // callback expecting a narrower parameter type fails only when it is called.
            16 -> ActionButton(updateChangedFlags(this.`$changed` or 1), `$composer`, target as Modifier, value as Function1<Any?, Unit>)
            17 -> (value as ChoosePlanConfirmDialog).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            18 -> (value as ChoosePlanScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            19 -> (value as DialogPlanHomeScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            20 -> SocialProofAScreen(value as SocialProofAScreenConfig, target as Modifier, `$composer`, updateChangedFlags(this.`$changed` or 1))
            21 -> (value as DifficultyMenuItem).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            22 -> (value as FocusZonesScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            23 -> (value as InstructorScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            24 -> (value as SavasanaScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            25 -> (value as YogaTypeMenuItem).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            26 -> (value as ObmeTiaDestination).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            27 -> (value as ScreenItem).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
            // Kind 28 pairs a CardItem with a Modifier for ScreenItemCard.
            28 -> ScreenItemCard(value as CardItem, target as Modifier, `$composer`, updateChangedFlags(this.`$changed` or 1))
            else -> (value as BrideLixPreviewScreen).Content(target as ColumnScope, `$composer`, updateChangedFlags(this.`$changed` or 1))
        }
    }
}
