/*
 * Composes a screen with a bottom sheet inside a BoxWithConstraints scope. It picks a reserved
 * height from orientation and screen size, adds the navigation bar inset to get the sheet top, and
 * derives a peek height from the box height that never goes below zero. A derived sheet offset is
 * remembered and recomputed only when the box height or the peek value changes. The peek value, a
 * remembered sheet progress state and that derived offset are shared by the SheetContent and
 * ScaffoldContent lambdas handed to the layout call. When showOverlay is true, a scrim-colored
 * clickable layer is emitted after that call.
 */
package app.booking.ui

import app.onboarding.ActionCallback
import adaptive.WindowSizes
import analytics.AnalyticsTracker
import android.content.res.Configuration
import app.guides3.CallbackDispatcher
import app.ui6.ComposeViewUtils
import app.ui6.ModifierUtils
import components.ScreenModifiers
import app.ui6.TextFieldStateHolder
import app.runtime.ComposableLambdas
import app.reminder.concurrency.CoroutineScope
import extended.ExtendedColorsLocal
import functions.ComposeSlotTriple
import app.graphics.geometry.ColorUtils
import graphics.ColorValues
import handlers.SharedActions
import layout.BoxWithConstraintsScope
import layout.EmptyLayouts
import layout.InsetsHolder
import app.ui4.ColorScheme
import material.LocalContentColor
import app.ui4.ScaffoldState
import modifier.EmptyModifier
import app.settings.plan.NavigationActions
import platform.CompositionLocals
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComputedState
import runtime.Remembered
import runtime.RuntimeFunctions
import app.theme.ExtendedColors
import units.Density
import units.Dp
import workout.PlanState

/**
 * Holds the captured values for one composition; colors, the ScaffoldState, goes to the layout
 * call and to both content lambdas.
 */
class AdaptiveContent(
    @JvmField val configuration: Configuration,
    @JvmField val colors: ScaffoldState,
    @JvmField val showOverlay: Boolean,
    @JvmField val density: Density,
    @JvmField val viewModel: PlanState,
    @JvmField val navigator: NavigationActions,
    @JvmField val contentState: ActionCallback,
    @JvmField val scope: CoroutineScope,
    @JvmField val onBack: AnalyticsTracker,
    @JvmField val onSelect: CallbackDispatcher,
    @JvmField val isCompact: Boolean,
    @JvmField val dismissAction: ActionCallback
) : ComposeSlotTriple<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun renderThree(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // If the caller passed no change bits for boxScope (bits 0xe all zero), the composer is
        // asked: 4 marks it changed, 2 marks it unchanged.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2) else changed
        // Skips only when the masked bits equal 18 and the composer allows it; e.g. changed=16
        // with boxScope unchanged gives dirty=18, which can skip, while changed=0 gives dirty=2,
        // which always recomposes.
        if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).canSkip()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(2081722993)
            composerImpl.startReplaceableGroup(108921914)
            // Orientation value 2 is landscape in Android's Configuration, so this holds only for
            // a large screen held sideways.
            val wideLandscape = configuration.orientation == 2 && WindowSizes.isLargeScreen(composerImpl)
            composerImpl.end(false)
            // Height reserved above the sheet, depending on screen size and orientation.
            val sheetOffset: Float
            if (wideLandscape) {
                // Reserves two thirds of the box height, e.g. 600 for a 900-high box.
                sheetOffset = boxScope.maxHeight() * 2 / 3
            } else {
                composerImpl.startReplaceableGroup(2081728022)
                val largeScreen = WindowSizes.isLargeScreen(composerImpl)
                composerImpl.end(false)
                // In portrait, large screens reserve a fixed 700 and all other screens 308.
                sheetOffset = if (largeScreen) 700f else 308f
            }
            composerImpl.end(false)
            val insets = InsetsHolder.Companion.current(composerImpl)
            val localDensity = composerImpl.consume(CompositionLocals.localDensity) as Density
            // The bottom navigation bar inset is converted to dp so that it can be added to the dp
            // offsets above.
            val sheetTop = ComposeViewUtils.toDp(composerImpl, insets.navigationBars.currentInsets().bottom) + sheetOffset
            // Worked example: box 800, inset 24, compact portrait gives sheetTop 332 and a peek of
            // 800 - 332 + 42 = 510.
            val peekHeight = boxScope.maxHeight() - sheetTop + 42
            val peekDp = Dp(peekHeight)
            val zero = 0f
            val zeroDp = Dp(zero)
            // A negative peek, which happens when sheetTop exceeds the box height plus 42, is
            // clamped to 0.
            val clampedPeek = if (peekDp.compareTo(zeroDp) < 0) zeroDp else peekDp
            // The progress state is passed to both the offset calculation and the sheet content,
            // so both read the same value.
            val sheetProgress = TextFieldStateHolder.rememberState(null, composerImpl, 6)
            val maxHeight = boxScope.maxHeight()
            composerImpl.startReplaceableGroup(2081745736)
            val heightChanged = composerImpl.changedFloat(maxHeight)
            val peekValue = clampedPeek.value
            val invalid = heightChanged or composerImpl.changedFloat(peekValue)
            var offsetState = composerImpl.rememberedValue()
            // The derived offset is rebuilt on first composition or when either input float
            // changes, and reused otherwise.
            if (invalid || offsetState === Remembered.EMPTY) {
                offsetState = RuntimeFunctions.derivedStateOf(SheetOffsetCalculation(boxScope, density, peekValue, sheetProgress, colors))
                composerImpl.updateRememberedValue(offsetState)
            }
            val sheetOffsetState = offsetState as ComputedState<*>
            composerImpl.end(false)
            val emptyModifier = EmptyModifier.INSTANCE
            val scaffoldModifier = ScreenModifiers.applyDefaults(emptyModifier)
            val sheetBackground = ColorValues.TRANSPARENT
            // The sheet lambda receives the same peek, progress and offset state as the body
            // lambda, so both stay in step.
            val sheetContent = ComposableLambdas.composableLambda(
                -1770792591,
                SheetContent(peekValue, sheetProgress, colors, viewModel, navigator, showOverlay, contentState, sheetOffsetState, scope, onBack),
                composerImpl
            )
            // Passes the sheet lambda, the modifier, colors, a transparent sheet background, the
            // peek value and the body lambda.
            androidx.compose.material.a_2.a(
                sheetContent, scaffoldModifier, colors, null, null, null, 0, false, null, zero, sheetBackground, 0L, peekValue, 0L, 0L,
                ComposableLambdas.composableLambda(
                    780622056,
                    ScaffoldContent(sheetTop, viewModel, sheetOffsetState, onSelect, showOverlay, isCompact, dismissAction, scope, colors),
                    composerImpl
                ),
                composerImpl, 805306422, 196614
            )
            // The overlay is emitted after the layout call, so it is placed over it within the
            // box.
            if (showOverlay) {
                // Translucent overlay that swallows clicks.
                val overlayBounds = androidx.compose.foundation.layout.c_2.a.a(emptyModifier)
                val colorScheme = composerImpl.consume(LocalContentColor.local) as ColorScheme
                // Composition fails with IllegalStateException when no ExtendedColors is provided
                // above this point.
                val extended = composerImpl.consume(ExtendedColorsLocal.CURRENT) as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Fills the bounds with the theme scrim at 30% alpha and a rectangular shape.
                val overlayModifier = androidx.compose.foundation.a_2.b(
                    overlayBounds, ColorValues.withAlpha(extended.scrim, 0.3f), ColorUtils.rectangleShape
                )
                composerImpl.startReplaceableGroup(2081933970)
                var overlayClick = composerImpl.rememberedValue()
                // The click handler is created once and kept across recompositions.
                if (overlayClick === Remembered.EMPTY) {
                    overlayClick = SharedActions(17)
                    composerImpl.updateRememberedValue(overlayClick)
                }
                val onOverlayClick = overlayClick as Function0<*>
                composerImpl.end(false)
                // An empty layout draws nothing itself, so only the scrim background and the click
                // handling take effect.
                EmptyLayouts.emptyLayout(ModifierUtils.clickable(overlayModifier, false, null, onOverlayClick, 7), composerImpl, 0)
            }
        }
    }
}
