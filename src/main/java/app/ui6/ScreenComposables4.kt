/*
 * Wraps content in a Material theme, renders onboarding content and builds Handlers. ThemedSurface
 * keeps one Colors instance across recompositions, updates it in place, derives text-selection
 * colours whose alpha is tuned for text contrast, and publishes all of it through composition
 * locals before applying body1. The file-wide suppressions let the code reach internal Compose
 * members such as the Colors setters. createHandler returns an asynchronous Handler where the
 * platform allows it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "DEPRECATION_ERROR")

package app.ui6

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.reflect.InvocationTargetException
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.CompatRippleTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.takeOrElse
import app.R
import onboarding4.ScreenData
import app.billing.ui.OnboardingScreenMapper
import struggle.StruggleContent
import app.onboarding.ui.EmojiOptionItem
import app.onboarding.ui.GoalType
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import onboarding4.PlateauReason
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.ui6.ScreenHelpers

@Composable
fun ThemedSurface(
    colors: Colors,
    typography: Typography = LocalTypography.current,
    shapes: Shapes = LocalShapes.current,
    content: @Composable () -> Unit,
) {
    // Copied once; the fields below are reassigned on each recomposition, so readers of
    // LocalColors keep the same object instead of receiving a new one.
    val rememberedColors = remember { colors.copy() }
    rememberedColors.primary = colors.primary
    rememberedColors.primaryVariant = colors.primaryVariant
    rememberedColors.secondary = colors.secondary
    rememberedColors.secondaryVariant = colors.secondaryVariant
    rememberedColors.background = colors.background
    rememberedColors.surface = colors.surface
    rememberedColors.error = colors.error
    rememberedColors.onPrimary = colors.onPrimary
    rememberedColors.onSecondary = colors.onSecondary
    rememberedColors.onBackground = colors.onBackground
    rememberedColors.onSurface = colors.onSurface
    rememberedColors.onError = colors.onError
    rememberedColors.isLight = colors.isLight
    val rippleIndication = rememberRipple()
    val primaryColor = rememberedColors.primary
    val backgroundColor = rememberedColors.background
    // When the background matches no palette colour, contentColorFor gives an unspecified colour
    // and the ambient content colour is used instead.
    val contentColor = rememberedColors.contentColorFor(backgroundColor).takeOrElse { LocalContentColor.current }
    val textColor = contentColor.copy(alpha = ContentAlpha.medium)
    // Recomputed only when primary, background or text colour changes, since the search below runs
    // several contrast calculations.
    val selectionColors = remember(primaryColor, backgroundColor, textColor) {
        val handleColor = rememberedColors.primary
        val highContrastRatio = calculateContrastRatio(primaryColor, 0.4f, textColor, backgroundColor)
        val lowContrastRatio = calculateContrastRatio(primaryColor, 0.2f, textColor, backgroundColor)
        // Pick the highest selection alpha in [0.2, 0.4] that keeps text contrast at about 4.5:1
        val selectionAlpha = when {
            // Both ends are checked first: 0.4 is kept if it already reaches 4.5, and 0.2 is used
            // if even it falls short.
            highContrastRatio >= 4.5f -> 0.4f
            lowContrastRatio < 4.5f -> 0.2f
            else -> {
                var alpha = 0.4f
                var maxAlpha = 0.4f
                var minAlpha = 0.2f
                // Bisection of at most seven rounds. The first round tests 0.4, known to be too
                // low in contrast, so max becomes 0.4 and alpha 0.3; if 0.3 clears 4.5, min
                // becomes 0.3 and the next try is 0.35.
                for (attempt in 0 until 7) {
                    val contrastDelta = calculateContrastRatio(primaryColor, alpha, textColor, backgroundColor) / 4.5f - 1f
                    // A delta from 0 to 0.01 means a ratio between 4.5 and about 4.545, close
                    // enough to stop.
                    if (contrastDelta in 0f..0.01f) {
                        break
                    }
                    if (contrastDelta < 0f) {
                        // Too little contrast means too much selection colour, so the upper bound
                        // drops; otherwise the lower bound rises.
                        maxAlpha = alpha
                    } else {
                        minAlpha = alpha
                    }
                    alpha = (maxAlpha + minAlpha) / 2f
                }
                // Without an early stop, the last computed midpoint is returned.
                alpha
            }
        }
        TextSelectionColors(handleColor = handleColor, backgroundColor = primaryColor.copy(alpha = selectionAlpha))
    }
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalContentAlpha provides ContentAlpha.high,
        LocalIndication provides rippleIndication,
        LocalRippleTheme provides CompatRippleTheme,
        LocalShapes provides shapes,
        LocalTextSelectionColors provides selectionColors,
        LocalTypography provides typography,
    ) {
        // body1 becomes the default style for all text inside content.
        ProvideTextStyle(value = typography.body1, content = content)
    }
}

// The contrast of the text over the selection colour laid on the background (material's text selection colours).
private fun calculateContrastRatio(selectionColor: Color, selectionColorAlpha: Float, textColor: Color, backgroundColor: Color): Float {
    val compositeBackground = selectionColor.copy(alpha = selectionColorAlpha).compositeOver(backgroundColor)
    val compositeTextColor = textColor.compositeOver(compositeBackground)
    // Luminance plus 0.05 on both sides, larger over smaller, gives a ratio from 1 to 21; black on
    // white gives 1.05 / 0.05 = 21.
    val foreground = compositeTextColor.luminance() + 0.05f
    val background = compositeBackground.luminance() + 0.05f
    return maxOf(foreground, background) / minOf(foreground, background)
}
object ScreenComposables4 {
@Composable
fun ScreenContent(screenData: ScreenData) {
    val config = BaseOnBoardingBuilderScreenConfig(R.string.compose_16_ext)
    // Keyed on screenData, so the mapper is rebuilt only when a different screen arrives.
    val onAction = remember(screenData) { OnboardingScreenMapper(screenData, 1) }
    // The content lambda forwards its receiver scope to StruggleContent.
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = config,
        onAction = onAction,
        content = { StruggleContent(screenData, this) },
    )
}
}
@Composable
fun ListSection(
    items: Set<Any>,
    callback: (PlateauReason) -> Unit,
    isDarkMode: Boolean,
    modifier: Modifier?,
) {
    // Every reason in declaration order; the emoji shows only when the config enables it.
    ContentPanel(
        modifier = modifier ?: Modifier,
    ) {
        // Runs in a lazy list scope with one row per PlateauReason; a row is checked when its
        // reason is in items, and tapping it passes that reason to callback, leaving the set to
        // the caller.
        items(PlateauReason.values()) { item ->
            EmojiOptionItem(
                title = stringResource(item.titleRes),
                selected = items.contains(item),
                emoji = if (isDarkMode) item.emoji else null,
                type = GoalType.CHECKBOX,
                onSelect = { callback(item) }
            )
        }
    }
}
fun createHandler(looper: Looper): Handler {
    // From API 28 the public createAsync factory is used, whose messages are not held back by
    // synchronous barriers.
    if (Build.VERSION.SDK_INT >= 28) return Handler.createAsync(looper)
    return try {
        // Older releases reach the hidden Handler(Looper, Callback, boolean) constructor by
        // reflection, passing no callback and true for async.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType,
        ).newInstance(looper, null, true)
    } catch (e: IllegalAccessException) {
        // If the constructor is missing or cannot be called, the code logs and falls back to a
        // plain synchronous Handler on the same looper.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        Handler(looper)
    } catch (e: InvocationTargetException) {
        // Failures thrown inside the constructor are not swallowed: unchecked causes are rethrown
        // unchanged and any other cause is wrapped in a RuntimeException.
        val th = e.cause
        if (th is RuntimeException) throw th
        if (th is Error) throw th
        throw RuntimeException(th)
    }
}
