/*
 * Provides a circular drag slider drawn on a progress ring, a consent-dependent feedback screen
 * with email entry, and small geometry, text-input and file-path helpers. In the slider, a drag
 * starts only if the touch lies within the radial band that computeThumbOffset returns for the
 * box. Each drag event then converts the touch's angle around the center into progress and reports
 * it through onProgressChange. The same shared isDragging flag enlarges the drawn thumb during a
 * drag. NpsFeedbackContent collects the view models' state into FeedbackTextField, which validates
 * the email before passing it back through onConsentChange.
 */
@file:JvmName("UiUtils")
package app.ui6

import android.content.Context
import android.util.Patterns
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.button.PrimaryButton
import nps.feedback.FeedbackViewModel as NpsViewModel
import app.slider.ThumbOffset
import app.ui.strings.ResourceString as ResourceText
import app.ui.textfield.AppTextField
import app.theme.LocalDimensions
import app.ui.text.adaptiveTextStyle
import app.theme.isLargeScreen
import app.nps2.NpsViewModel as YogaNpsViewModel
import androidx.compose.material3.CircularProgressIndicator as ProgressRing
import java.io.File
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

@Composable
fun ProgressSlider(
    progress: Float,
    thumbSize: Dp,
    maxWidth: Dp,
    activeColor: Color,
    modifier: Modifier,
    inactiveColor: Color,
    enabled: Boolean,
    onProgressChangeFinished: () -> Unit,
    onProgressChange: (Float) -> Unit,
) {
    // Out-of-range input throws IllegalArgumentException, for example 1.2f, so callers must clamp
    // before passing progress.
    require(progress in 0f..1f) { "progress should be in range [0f..1f]" }
    // Latest-value holders let the pointerInput block, keyed only on enabled and touchPadding,
    // call the newest callbacks without restarting gesture detection.
    val currentOnProgressChangeFinished = rememberUpdatedState(onProgressChangeFinished)
    val currentOnProgressChange = rememberUpdatedState(onProgressChange)
    // Shared between the gesture handlers, which set it, and the thumb drawing, which reads it to
    // pick the thumb size.
    val isDragging = remember { mutableStateOf(false) }
    // the touch area is one and a half thumbs thick, but never thinner than maxWidth
    val touchSize = remember(thumbSize, maxWidth) { (thumbSize.value * 1.5f).coerceAtLeast(maxWidth.value).dp }
    // Half the extra thickness on each side, for example a 24dp touch band with a 12dp thumb gives
    // 6dp of padding around the ring.
    val touchPadding = remember(touchSize, thumbSize) { (touchSize - thumbSize) / 2 }

    // The box this measures includes touchPadding, because padding is applied after this modifier
    // at the call below.
    var dragModifier = Modifier.pointerInput(enabled, touchPadding) {
        detectDragGestures(
            onDragStart = { start ->
                val area = computeThumbOffset(
                    this, size.toSize(), enabled, thumbSize.value, touchPadding.value, touchSize.value
                )
                val distance = subtractOffsets(start, size).getDistance()
                isDragging.value = distance in area.start..area.end
            },
            onDragEnd = {
                if (isDragging.value) {
                    isDragging.value = false
                    // The finish callback fires only for drags that began inside the band, and the
                    // flag is cleared first.
                    currentOnProgressChangeFinished.value()
                }
            },
            onDragCancel = { isDragging.value = false },
        ) { change, _ ->
            if (isDragging.value) {
                // Consuming the change keeps parent scrollables from also acting on the drag.
                change.consume()
                // Touch position relative to the box center, with y still growing downward.
                val touch = subtractOffsets(change.position, size)
                // angle measured clockwise from the top, mapped to 0..1
                val angle = atan2(touch.x, -touch.y)
                // Negating y makes the top of the ring zero. A touch straight right gives atan2(x,
                // 0) = PI/2, so progress 0.25. A touch straight left gives -PI/2, and adding 1
                // before % 1f turns -0.25 into 0.75.
                currentOnProgressChange.value((angle / (2 * PI.toFloat()) + 1f) % 1f)
            }
        }
    }

    val thumbModifier = Modifier.drawBehind {
        val strokeWidth = thumbSize.toPx()
        // Puts the thumb on the centerline of the ring stroke, which is strokeWidth thick.
        val radius = (size.minDimension - strokeWidth) / 2
        // Subtracting PI/2 starts progress 0 at the top and runs clockwise, matching the touch
        // mapping, so progress 0.25 lands at the right.
        val angle = progress * 2 * PI - PI / 2
        val thumbCenter = Offset(
            center.x + radius * cos(angle).toFloat(),
            center.y + radius * sin(angle).toFloat()
        )
        // With a 12px stroke the thumb radius is 12px while dragging and 9px otherwise.
        drawCircle(
            color = activeColor,
            radius = if (isDragging.value) strokeWidth else strokeWidth * 0.75f,
            center = thumbCenter
        )
    }

    if (LocalInspectionMode.current) {
        // shows the touch area in previews
        dragModifier = dragModifier.drawWithContent {
            drawContent()
            val area = computeThumbOffset(
                this, size, enabled, thumbSize.value, touchPadding.value, touchSize.value
            )
            // A stroke as wide as the band, centered at its middle radius, paints exactly the
            // distances from start to end.
            drawCircle(
                color = Color.Red.copy(alpha = 0.3f),
                radius = (area.start + area.end) / 2,
                style = Stroke(width = area.end - area.start)
            )
        }
    }

    // The 200dp size applies inside the touch padding, so the ring and thumb draw in 200dp while
    // touches are measured over 200dp plus twice touchPadding.
    ProgressRing(
        progress = progress,
        color = activeColor,
        modifier = modifier.then(dragModifier).padding(touchPadding).size(200.dp, 200.dp).then(thumbModifier),
        strokeWidth = thumbSize,
        trackColor = inactiveColor,
    )
}

@Composable
fun NpsFeedbackContent(
    viewModel: NpsViewModel,
    yogaNpsViewModel: YogaNpsViewModel,
) {
    val npsText = yogaNpsViewModel.text.collectAsState("").value
    val consent = viewModel.consent.isGranted()

    // Remembered per view-model pair so the child receives a stable lambda. It forwards the
    // submitted text along with yogaNpsViewModel.
    val onConsentChange: (String) -> Unit = remember(viewModel, yogaNpsViewModel) {
        { viewModel.onEmailSubmitted(it, yogaNpsViewModel) }
    }

    FeedbackTextField(
        npsText,
        consent,
        onConsentChange
    )
}

/**
 * Shows a heading, a message that depends on consent and on whether feedback is empty, and, with
 * consent, an email field. The button validates the email when consent is given and otherwise
 * submits the text unchecked. The modifier parameter is applied to the button, not the column.
 */
@Composable
internal fun FeedbackTextField(
    feedback: String,
    consent: Boolean,
    onConsentChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.screenPadding)
            .padding(top = LocalDimensions.current.screenPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131887109),
            style = adaptiveTextStyle(MaterialTheme.typography.displayLarge)
        )
        Text(
            text = stringResource(
                if (consent) {
                    if (feedback.isEmpty()) 2131887099 else 2131887098
                } else {
                    2131887100
                }
            ),
            style = MaterialTheme.typography.titleSmall
        )
        // Holds the editable text, seeded from feedback.
        val input = TextFieldStateHolder.rememberState(feedback)
        // reset to valid whenever the input changes
        val isValid = remember(input.value) { mutableStateOf(true) }
        if (consent) {
            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current
            // Runs on first composition with consent and again whenever feedback changes. The
            // keyboard controller may be null, in which case only focus is requested.
            LaunchedEffect(feedback) {
                focusRequester.requestFocus()
                keyboardController?.show()
            }
            AppTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = if (isLargeScreen()) Modifier.padding(vertical = 24.dp) else Modifier,
                label = ResourceText(2131886881),
                trailingIcon = if (input.value.isNotEmpty()) painterResource(2131231122) else null,
                error = if (!isValid.value && input.value.isNotEmpty()) ResourceText(2131886122) else null,
                keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Email),
                singleLine = true,
                onTrailingIconClick = { input.value = "" },
                focusRequester = focusRequester,
            )
        }
        PrimaryButton(
            text = ResourceText(if (consent) 2131887105 else 2131887102),
            onClick = {
                if (consent) {
                    // A failed match sets isValid to false, so the error appears and nothing is
                    // submitted.
                    isValid.value = Patterns.EMAIL_ADDRESS.matcher(input.value).matches()
                    if (isValid.value) {
                        onConsentChange(input.value)
                    }
                } else {
                    onConsentChange(input.value)
                }
            },
            modifier = modifier.fillMaxWidth(),
            enabled = input.value.isNotEmpty() || !consent,
        )
    }
}

/**
 * Returns the radial band of distances from the box center where a touch may start a drag. When
 * enabled, the band runs from 0 to the half-diagonal, so any touch in the box starts a drag. When
 * disabled, for example a 224px box with 12px padding, a 12px slider and 24px width, the radius is
 * 100 - 6 = 94 and the band is 82..106.
 */
internal fun computeThumbOffset(
    density: Density,
    rectSize: Size,
    enabled: Boolean,
    sliderHeightDp: Float,
    paddingStartDp: Float,
    availableWidthDp: Float,
): ThumbOffset {
    val rect = rectSize.toRect().deflate(with(density) { paddingStartDp.dp.toPx() })
    val sliderHeight = with(density) { sliderHeightDp.dp.toPx() }
    val availableWidth = with(density) { availableWidthDp.dp.toPx() }

    val radius = min(abs(rect.width), abs(rect.height)) / 2 - sliderHeight / 2
    val minOffset = if (enabled) 0f else radius - availableWidth / 2
    val maxOffset = if (enabled) rectSize.center.getDistance() else availableWidth / 2 + radius
    return ThumbOffset(minOffset, maxOffset)
}

/**
 * Screen y grows downward, so negative y means above the center. For example (3, -4) gives 1, and
 * any point on an axis gives -1.
 */
internal fun getOffsetQuadrant(offset: Offset): Int {
    val x = offset.x
    val y = offset.y

    return when {
        // 1st quadrant: top right
        x > 0f && y < 0f -> 1

        // 2nd quadrant: bottom right
        x > 0f && y > 0f -> 2

        // 3rd quadrant: bottom left
        x < 0f && y > 0f -> 3

        // 4th quadrant: top left
        x < 0f && y < 0f -> 4

        // at least one of the components of offset is zero, so we're undefined
        else -> -1
    }
}

/**
 * IntSize.center halves with integer division, so a 201px width centers at 100. A point (150, 50)
 * in a 200x200 box becomes (50, -50).
 */
internal fun subtractOffsets(lhs: Offset, rhs: IntSize): Offset = Offset(
    x = lhs.x - rhs.center.x,
    y = lhs.y - rhs.center.y
)

/**
 * Reports the whole text to the input method, with offsets relative to its start.
 */
internal fun TextFieldValue.toExtractedText(): ExtractedText {
    val extractedText = ExtractedText()
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1 // -1 means full text
    // min and max keep start at or before end even when the selection runs backwards.
    extractedText.selectionStart = selection.min
    extractedText.selectionEnd = selection.max
    // Any newline drops the single-line flag.
    extractedText.flags = if (text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
    return extractedText
}

/**
 * The name is used as given, so "settings" maps to datastore/settings.preferences_pb under the
 * application's files directory, whatever Context calls it.
 */
fun Context.getPreferencesDataStoreFile(name: String): File {
    val safeFileName = "$name.preferences_pb"
    return File(
        applicationContext.filesDir,
        "datastore/" + safeFileName
    )
}
