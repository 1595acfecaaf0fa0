/*
 * Provides a selectable Compose chip with two sizing wrappers, helpers that tint and set the
 * clickable state of a TextInputLayout icon button, an integer-to-ImageView.ScaleType mapping, and
 * builders for navigation transition specs. SelectableItem holds all chip drawing and behaviour.
 * The two wrappers only fix its line count and width limits. Both tint helpers join the layout's
 * and the button's drawable states into one array and resolve a stateful ColorStateList to a
 * single color. No state is shared between these functions.
 */
package app.ui6

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.DrawableCompat
import app.effects.TextStyles
import app.navigation.compose.TransitionPresets
import app.navigation.compose.TransitionSpec
import app.navigation.compose.Transitions
import app.onboarding9.BadgeTheme
import app.onboarding9.TypographyTheme
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.util.Arrays

/**
 * Clicking does not change the selection itself. It passes !selected to onSelect, so the caller
 * must keep the selection and recompose with the new value before the colors change.
 */
@Composable
fun SelectableItem(
    title: String,
    selected: Boolean,
    maxLines: Int,
    modifier: Modifier,
    onSelect: (Boolean) -> Unit
) {
    val colors = BadgeTheme.LocalColors.current
    // When selected flips, animateColorAsState animates from the current color to the new target
    // instead of jumping to it.
    val backgroundColor = animateColorAsState(
        if (selected) colors.selectedBackground else colors.background
    )
    val contentColors = BadgeTheme.LocalColors.current
    val contentColor = animateColorAsState(
        if (selected) contentColors.selectedContent else contentColors.content
    )
    // clip comes before background and clickable, so both the fill and the click ripple follow the
    // 9dp corners. The padding comes last, so it insets only the text, and the padded area still
    // takes clicks.
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(backgroundColor.value)
            .clickable { onSelect(!selected) }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        val textStyle = TextStyles.toTextStyle(TypographyTheme.LocalTypography.current.label)
        TextComposable(
            text = title,
            color = contentColor.value,
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            style = textStyle
        )
    }
}

/**
 * Gives a fixed width, 98dp by default, and lets the title wrap onto a second line.
 */
@Composable
fun SelectableItemWithPadding(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    width: Dp = 98.dp,
    onSelect: (Boolean) -> Unit
) {
    SelectableItem(
        title = title,
        selected = selected,
        maxLines = 2,
        modifier = modifier.width(width),
        onSelect = onSelect
    )
}

/**
 * Keeps the title on one line and lets the chip width follow the text, bounded between minWidth
 * and maxWidth.
 */
@Composable
fun SelectableItemSized(
    title: String,
    selected: Boolean,
    onSelect: (Boolean) -> Unit,
    modifier: Modifier,
    minWidth: Dp = 48.dp,
    maxWidth: Dp = 312.dp
) {
    SelectableItem(
        title = title,
        selected = selected,
        maxLines = 1,
        modifier = modifier.widthIn(minWidth, maxWidth),
        onSelect = onSelect
    )
}

/**
 * mutate() is called before tinting so the tint does not reach other drawables that share this
 * drawable's state. A tint mode is applied only when one is given.
 */
fun applyEndIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    tintList: ColorStateList?,
    tintMode: PorterDuff.Mode?
) {
    var drawable: Drawable? = button.drawable
    if (drawable != null) {
        drawable = drawable.mutate()
        if (tintList != null && tintList.isStateful) {
            // Resolve the tint against the combined state of the layout and the button.
            val layoutState = layout.drawableState
            val buttonState = button.drawableState
            val length = layoutState.size
            // Layout entries come first, then button entries. For example, 2 layout states and 3
            // button states give a 5-slot array, with the button's states at indexes 2 to 4.
            val state = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, state, length, buttonState.size)
            DrawableCompat.setTintList(
                drawable,
                ColorStateList.valueOf(tintList.getColorForState(state, tintList.defaultColor))
            )
        } else {
            DrawableCompat.setTintList(drawable, tintList)
        }
        if (tintMode != null) {
            DrawableCompat.setTintMode(drawable, tintMode)
        }
    }

    // mutate() may return a new instance, so the button is updated only when the instance differs.
    // When there is no drawable, both sides are null and nothing is set.
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}

/**
 * 4 and every unlisted value fall through to CENTER. For example, 5 gives CENTER_CROP and 4 gives
 * CENTER.
 */
fun toScaleType(resource: Int): ImageView.ScaleType {
    return when (resource) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }
}

fun Transitions.defaultTransitions(): TransitionSpec {
    // Uses the default presets, in enter, exit, pop-enter, pop-exit order.
    return createTransitionSpec(
        enterTransition = TransitionPresets.defaultEnter,
        exitTransition = TransitionPresets.defaultExit,
        popEnterTransition = TransitionPresets.defaultPopEnter,
        popExitTransition = TransitionPresets.defaultPopExit
    )
}

/**
 * The receiver is not used. Function1<*, *> accepts any one-argument function, and the four are
 * passed to TransitionSpec in the same order.
 */
fun Transitions.createTransitionSpec(
    enterTransition: Function1<*, *>,
    exitTransition: Function1<*, *>,
    popEnterTransition: Function1<*, *>,
    popExitTransition: Function1<*, *>
): TransitionSpec {
    return TransitionSpec(enterTransition, exitTransition, popEnterTransition, popExitTransition)
}

fun tintIconForState(
    layout: TextInputLayout,
    button: CheckableImageButton,
    tintList: ColorStateList?
) {
    val drawable = button.drawable
    // Does nothing unless there is a drawable and the list is stateful. Unlike applyEndIconTint,
    // it never sets a tint mode and always reassigns the image.
    if (button.drawable != null && tintList != null && tintList.isStateful) {
        // Resolve the tint against the combined state of the layout and the button.
        val layoutState = layout.drawableState
        val buttonState = button.drawableState
        val length = layoutState.size
        val state = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
        System.arraycopy(buttonState, 0, state, length, buttonState.size)
        val colorForState = tintList.getColorForState(state, tintList.defaultColor)
        val mutated = drawable.mutate()
        DrawableCompat.setTintList(mutated, ColorStateList.valueOf(colorForState))
        button.setImageDrawable(mutated)
    }
}

/**
 * Only the listener argument decides long-click behaviour, while click, press and focus also
 * depend on the button's own click listeners. For example, a long-click listener alone makes the
 * button focusable and long-clickable, but not clickable.
 */
fun updateClickableState(
    button: CheckableImageButton,
    listener: View.OnLongClickListener?
) {
    val hasOnClickListeners = button.hasOnClickListeners()
    val hasLongClickListener = listener != null

    var focusable = false
    if (hasOnClickListeners || hasLongClickListener) {
        focusable = true
    }

    button.isFocusable = focusable
    button.isClickable = hasOnClickListeners
    button.setPressable(hasOnClickListeners)
    button.isLongClickable = hasLongClickListener

    // A button with no listeners is marked not important, so accessibility services skip it.
    button.importantForAccessibility = if (focusable) {
        View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

fun Transitions.alternateTransitions(): TransitionSpec {
    // Same pattern as defaultTransitions, but with the alternate presets.
    return createTransitionSpec(
        enterTransition = TransitionPresets.alternateEnter,
        exitTransition = TransitionPresets.alternateExit,
        popEnterTransition = TransitionPresets.alternatePopEnter,
        popExitTransition = TransitionPresets.alternatePopExit
    )
}
