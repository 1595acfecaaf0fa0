/*
 * Compose layout and screen helpers. packInts and roundToIntSize pack two 32-bit ints into one
 * Long, with the first value in the high half. ContentContainer runs a Layout with a remembered
 * ContentContainerMeasurePolicy, and StatusPanel forwards its arguments to BasicText.
 * ScreenEmptyIcon builds an empty onboarding screen, and ActionButton shows a hint text driven by
 * an animation.
 */
package app.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.container.ContentContainerMeasurePolicy
import app.container.ContentContainerScope
import app.feature.EmptyScreenContent
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.feature.runHintAnimation
import app.slider.BasicText
import app.slider.ScopeRunner
import app.slider.ValuePickerPostfix
import onboarding4.ScreenData
import app.ui.theme.LocalAppTypography
import androidx.compose.ui.draw.alpha

internal fun packInts(i1: Int, i2: Int): Long {
    // The mask keeps only the low 32 bits of i2, so a negative value does not sign-extend over i1.
    // For example, packInts(1, 2) gives 0x0000000100000002 and packInts(1, -1) gives
    // 0x00000001FFFFFFFF.
    return i2.toLong() and 0xffffffffL or (i1.toLong() shl 32)
}

@Composable
fun ContentContainer(
    modifier: Modifier,
    alignment: Alignment.Vertical = Alignment.Top,
    fraction: Dp = Dp.Unspecified,
    content: @Composable ContentContainerScope.() -> Unit
) {
    // Spacing in pixels, or null when no spacing was given
    val spacingPx: Float? = if (fraction.isSpecified) dpToPx(fraction) else null
    // The policy is rebuilt only when alignment or spacingPx changes, and the same instance is
    // reused across recompositions otherwise.
    val measurePolicy = remember(alignment, spacingPx) {
        ContentContainerMeasurePolicy(spacingPx, alignment)
    }
    Layout(
        content = { ContentContainerScope().content() },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

@Composable
fun StatusPanel(
    state: ScopeRunner,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle = MaterialTheme.typography.headlineLarge,
    contentColor: Color = LocalContentColor.current,
    highlightColor: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    fraction: Float = 0.15f,
    config: ValuePickerPostfix? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    header: (@Composable BoxScope.() -> Unit)? = null,
    footer: (@Composable BoxScope.() -> Unit)? = null
) {
    // Arguments go to BasicText by position, with textStyle ahead of modifier, which differs from
    // this function's own order, so any edit must follow BasicText's parameter order.
    BasicText(
        state,
        textStyle,
        modifier,
        contentPadding,
        contentColor,
        highlightColor,
        fontSize,
        fraction,
        config,
        horizontalAlignment,
        header,
        footer
    )
}

@Composable
fun ScreenEmptyIcon(screenData: ScreenData) {
    val config = BaseOnBoardingBuilderScreenConfig(backgroundImageRes = 2131230883, hasContinueButton = false, hasShadows = false)
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = config,
        content = { EmptyScreenContent() }
    )
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // rememberUpdatedState lets the effect below, which starts only once, call the latest onClick
    // without restarting the animation when the caller passes a new lambda.
    val currentOnClick = rememberUpdatedState(onClick)
    val alpha = rememberFloatState(0f)
    val translation = rememberFloatState(0f)
    // The effect is keyed on Unit, so the hint animation starts once when the button enters
    // composition and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        runHintAnimation(currentOnClick, alpha, translation)
    }
    Box(modifier.fillMaxSize()) {
        // The text is a formatted string resource that takes a second string resource as its
        // argument. Reading alpha.value and translation.value in its modifier makes it follow the
        // values that runHintAnimation writes, and both start at 0f.
        Text(
            text = stringResource(2131887283, stringResource(2131886204)),
            modifier = Modifier
                .padding(bottom = 100.dp)
                .padding(horizontal = 24.dp)
                .alpha(alpha.value)
                .translated(translation.value, 0.5f, 0f)
                .align(Alignment.BottomCenter),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body1
        )
    }
}

fun roundToIntSize(size: Offset): Long {
    val round = Math.round(size.x)
    // Each coordinate is rounded to the nearest Int and then packed as packInts does, with x in
    // the high half. For example, Offset(2.6f, -1.4f) becomes 3 and -1, which gives
    // 0x00000003FFFFFFFF.
    val l2 = Math.round(size.y).toLong() and 0xffffffffL or (round.toLong() shl 32)
    return l2
}
