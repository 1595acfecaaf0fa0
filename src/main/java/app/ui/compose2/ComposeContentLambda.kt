/*
 * Bundles the arguments of one of eleven composable calls so the call can be replayed later with a
 * Composer. Each constructor fills the untyped slots first to fourth, plus flag and changed, and
 * sets engine. invoke casts the slots back to the parameter types of the composable that engine
 * picks. Three constructors pin engine to 7, 2 or 8, and the others take it from kind. The caller
 * must therefore pass a kind whose target matches what each slot holds, or invoke fails with
 * ClassCastException rather than the constructor. The file-level suppression lets Kotlin accept
 * references that its visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.collection.SeriesTabContent
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger
import app.guides3.CallbackDispatcher
import app.home2.HomeCategoryModel
import app.navigation2.ImageData
import app.nps2.NpsViewModel
import app.offer.GuidesOffer
import app.offers.OfferComposables
import app.onboarding6.GuidesAConfig
import app.onboarding6.SensitiveZonesScreenConfig
import app.selnoto.ActivityCard
import app.settings.plan.NavigationActions
import app.ui.ReferenceCallback
import app.ui.bodypart.ZoneSelectionScreen
import app.ui.profile.ScreenActionHandler
import app.ui.profile.SheetLaunchAction
import app.ui.strings.ResourceString
import app.ui6.CategorySections
import app.ui6.ComposeDialogs2
import app.ui6.DialogComposables2
import app.ui6.ScreenComposables2
import app.ui6.TitleBar
import cards.CardItems
import collections.persistent.ZoneSet
import app.serialization3.LambdaDispatcher
import app.debug.settings.UserFeatureSelector
import java.io.Serializable
import nps.feedback.FeedbackViewModel
import progress.series.SelnoToInfo
import kotlin.jvm.functions.Function2

/**
 * Restart lambda that re-invokes one of several composables with the captured
 * arguments; [engine] selects which one.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 9 each pick one composable in invoke. Any other value, such as 10 or -1, falls
     * through to checkboxRow.
     */
    val engine: Int
    /**
     * The slots have no fixed meaning, since each engine reads them as different types. fourth is
     * the Modifier for every engine except 7, where it holds the FeedbackTrigger.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    /**
     * The changed mask captured from the original call. invoke ORs bit 0 into it before passing it
     * through updateChangedFlags.
     */
    val changed: Int

    /**
     * Fills engine 7, whose target takes no Modifier, so all four slots carry the feedback
     * arguments.
     */
    constructor(viewModel: FeedbackViewModel, npsViewModel: NpsViewModel, type: FeedbackSource, source: FeedbackTrigger, flag: Boolean, changed: Int) {
        engine = 7
        first = viewModel
        second = npsViewModel
        third = type
        fourth = source
        this.flag = flag
        this.changed = changed
    }

    /**
     * Here second is typed Serializable. A target that reads it as a String or nullable String,
     * such as engine 1 or the fallback, can be built through this constructor.
     */
    constructor(first: Any?, second: Serializable?, flag: Boolean, third: Any?, modifier: Modifier, changed: Int, kind: Int) {
        engine = kind
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        fourth = modifier
        this.changed = changed
    }

    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, modifier: Modifier, changed: Int, kind: Int) {
        engine = kind
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        fourth = modifier
        this.changed = changed
    }

    /**
     * second and third are typed as functions. This fits targets that take two function arguments
     * after the flag, such as engine 4, which reads them as a one-argument and a two-argument
     * lambda.
     */
    constructor(first: Any?, flag: Boolean, second: Function<*>, third: Function<*>, modifier: Modifier, changed: Int, kind: Int) {
        engine = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        fourth = modifier
        this.changed = changed
    }

    constructor(flag: Boolean, offer: GuidesOffer, modification: GuidesAConfig.Modification, onClick: ReferenceCallback, modifier: Modifier, changed: Int) {
        engine = 2
        this.flag = flag
        first = offer
        second = modification
        third = onClick
        fourth = modifier
        this.changed = changed
    }

    /**
     * The slots are shuffled: consentChanged goes to first and onClose to third. Engine 8 in
     * invoke reads them back in that same order.
     */
    constructor(flag: Boolean, onClose: () -> Any?, consentChanged: (Any?) -> Any?, onContinueClick: ScreenActionHandler, modifier: Modifier, changed: Int) {
        engine = 8
        this.flag = flag
        third = onClose
        first = consentChanged
        second = onContinueClick
        fourth = modifier
        this.changed = changed
    }

    /**
     * composerArg must be a Composer. The second argument is not read, because the captured
     * changed mask is used instead.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        when (engine) {
            0 -> {
                // For a captured changed of 6, the value passed to updateChangedFlags is 6 or 1 =
                // 7. Every branch applies the same step.
                TitleBar(first as ResourceString, flag, second as SheetLaunchAction, (third as () -> Any?), fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                ScreenComposables2.drawActionButton(first as ImageData, second as String, flag, (third as () -> Any?), fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            2 -> {
                OfferComposables.offerItem(flag, first as GuidesOffer, second as GuidesAConfig.Modification, third as ReferenceCallback, fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            3 -> {
                ZoneSelectionScreen(first as ZoneSet, second as CallbackDispatcher, flag, third as SensitiveZonesScreenConfig, fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            4 -> {
                CategorySections.CategoryRows(first as HomeCategoryModel, flag, (second as (Any?) -> Any?), (third as (Any?, Any?) -> Any?), fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            5 -> {
                val selector = first as UserFeatureSelector
                val text = second as String
                // ToggleRow is called on the selector held in first, and it takes its arguments in
                // a different order: the flags and composer come first and flag comes last.
                selector.ToggleRow(updateChangedFlags(changed or 1), composer, text, fourth as Modifier, (third as (Any?) -> Any?), flag)
            }
            6 -> {
                SeriesTabContent.renderCollectionState(first as CardItems, second as NavigationActions, third as LambdaDispatcher, flag, fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            7 -> {
                // This target takes no Modifier, so fourth is cast to FeedbackTrigger here.
                DialogComposables2.ConsentSection(first as FeedbackViewModel, second as NpsViewModel, third as FeedbackSource, fourth as FeedbackTrigger, flag, composer, updateChangedFlags(changed or 1))
            }
            8 -> {
                // Reads third as onClose and first as consentChanged, matching how the engine 8
                // constructor stored them.
                DialogComposables2.ConsentDialog(flag, (third as () -> Any?), (first as (Any?) -> Any?), second as ScreenActionHandler, fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            9 -> {
                // first and third are cast to nullable types, so this target accepts a missing
                // image or info.
                ActivityCard(first as ImageData?, second as String, third as SelnoToInfo?, flag, fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                // The fallback for every engine outside 0 to 9. It expects a String title, an
                // optional String and a one-argument lambda.
                ComposeDialogs2.checkboxRow(first as String, second as String?, flag, (third as (Any?) -> Any?), fourth as Modifier, composer, updateChangedFlags(changed or 1))
            }
        }
        // Returns Unit as the Function2 result after the composable call.
        return Unit
    }
}
