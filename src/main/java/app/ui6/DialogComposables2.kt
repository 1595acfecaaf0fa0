package app.ui6

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.R
import app.auth.YesNoOption as ConfirmChoiceAction
import app.dialog.YogaColors
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.nps2.NpsViewModel
import app.onboarding2.CompositionFlags
import onboarding4.ScreenData
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.text.WrappedCharSequence
import app.theme.LocalExtendedColors
import app.ui.ComposeBackHandler
import app.ui.strings.LocalizedStrings
import app.ui2.ScreenContent
import nps.feedback.FeedbackViewModel
import kotlin.math.abs

/**
 * A focusable full-width bar of the given height that draws a progress line.
 *
 * [width] is the progress fraction, [borderColor] and [containerColor] are the colors
 * handed to the drawing.
 */
@Composable
internal fun SelectableBox(
    width: Float,
    borderColor: Color,
    modifier: Modifier,
    displayProperties: Float,
    containerColor: Color,
) {
    // The semantics report the same fraction that is drawn. The height is taken as dp from
    // displayProperties.
    val borderModifier = modifier
        .progressSemantics(width)
        .height(displayProperties.dp)
        .fillMaxWidth()
        .focusable()

    // The full track (progress 1) is drawn first and the progress line on top. Swapping the order
    // would hide the progress. The stroke equals the box height, so each line fills the bar.
    Canvas(
        modifier = borderModifier,
        onDraw = {
            drawLinearIndicator(1f, borderColor, size.height)
            drawLinearIndicator(width, containerColor, size.height)
        }
    )
}

/**
 * Consent and feedback section for the NPS flow.
 *
 * Handles back presses through [yogaNpsViewModel], reports the screen once and shows
 * [ConsentDialog], whose consent answer goes to [viewModel].
 */
@Composable
internal fun ConsentSection(
    viewModel: FeedbackViewModel,
    yogaNpsViewModel: NpsViewModel,
    type: FeedbackSource,
    source: FeedbackTrigger,
    dismiss: Boolean
) {
    val analyticsManager = rememberAnalyticsManager()

    // Back handling is turned off while dismissing, so a back press cannot dismiss twice.
    ComposeBackHandler.handle(
        enabled = !dismiss,
        onBack = { yogaNpsViewModel.dismiss() }
    )

    // Reports the shown event once per entry into composition, not on every recomposition.
    LaunchedEffect(true) {
        analyticsManager.trackFeedbackShown(source)
    }

    ConsentDialog(
        dismiss = dismiss,
        onDismiss = { yogaNpsViewModel.dismiss() },
        onConsent = viewModel::setConsentReceived,
        onSubmit = {
            viewModel.submit(type, source, analyticsManager)
            yogaNpsViewModel.dismiss()
        },
    )
}

/**
 * Feedback consent dialog panel.
 *
 * Shows a close icon in the header and the consent content below it.
 *
 * @param dismiss Whether the dialog is being dismissed; selects the header variant
 * @param onDismiss Called when the close icon is clicked
 * @param onConsent Called with the user's consent answer
 * @param onSubmit Called when the feedback is submitted
 * @param modifier Modifier for styling the panel
 */
@Composable
internal fun ConsentDialog(
    dismiss: Boolean,
    onDismiss: () -> Unit,
    onConsent: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }

    // Runs once when the dialog enters composition. Effects run after composition, so the
    // requester is already attached to ScreenContent by then.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }

    val painter = painterResource(R.drawable.ic_arrow_back)

    // Fails fast when the theme does not provide YogaColors, rather than drawing with other
    // colors.
    val extendedColors = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of " + YogaColors::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
        )

    val closeButton = navigationIcon(painter, extendedColors.iconTint, onDismiss)

    // Conditionally apply a fixed height
    val conditionalModifier = if (CompositionFlags.isFlagEnabled()) {
        modifier.height(700.dp)
    } else {
        modifier
    }

    // The dismiss flag picks the header: a titled variant with the close icon, or a title bar with
    // an empty title.
    val header = if (dismiss) {
        TitledContent(icon = closeButton)
    } else {
        TitleBar(LocalizedStrings.EMPTY, closeButton)
    }

    ContentPanel(
        modifier = conditionalModifier,
        enforceWidth = false,
        composable = header,
        content = {
            ScreenContent(
                focusRequester = focusRequester,
                onConsent = onConsent,
                onSubmit = onSubmit,
            )
        }
    )
}

/**
 * Draws a horizontal line from the layout start up to [progress] of the width,
 * vertically centred, respecting the layout direction.
 */
internal fun DrawScope.drawLinearIndicator(progress: Float, color: Color, strokeWidth: Float) {
    val width = size.width
    val height = size.height
    val yOffset = height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // Worked example: width 200 and progress 0.25 give 0..50 in left-to-right layouts and 150..200
    // in right-to-left ones, so the bar always grows from the layout start.
    val barStart = (if (isLtr) 0f else 1f - progress) * width
    val barEnd = (if (isLtr) progress else 1f) * width
    if (barStart != barEnd) {
        // Keep the rounded caps inside the bounds
        val halfStroke = strokeWidth / 2
        // Both ends are clamped to half a stroke from each edge. For width 200 and stroke 8, 0..50
        // becomes 4..50, so the round caps stay inside.
        val bounds = halfStroke..(width - halfStroke)
        val adjustedStart = barStart.coerceIn(bounds)
        val adjustedEnd = barEnd.coerceIn(bounds)
        // Draws only for a non-zero progress. A tiny progress still shows a round dot as wide as
        // the stroke, because the clamped ends may meet.
        if (abs(progress - 0f) > 0f) {
            drawLine(
                color,
                Offset(adjustedStart, yOffset),
                Offset(adjustedEnd, yOffset),
                strokeWidth,
                StrokeCap.Round
            )
        }
    }
}

/**
 * Copies the characters of [sequence] in [startIndex, endIndex) into [destination]
 * starting at [destinationOffset], unwrapping [WrappedCharSequence] first.
 */
internal fun copyChars(
    sequence: CharSequence,
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    // Nested wrappers are unwrapped one level per call. The indices are applied to the unwrapped
    // text unchanged.
    if (sequence is WrappedCharSequence) {
        copyChars(sequence.text, destination, destinationOffset, startIndex, endIndex)
    } else {
        var destinationIndex = destinationOffset
        var sourceIndex = startIndex
        // An empty or reversed range copies nothing. Otherwise the caller must make sure the
        // source range and destination space exist, or indexing throws.
        while (sourceIndex < endIndex) {
            destination[destinationIndex] = sequence[sourceIndex]
            sourceIndex++
            destinationIndex++
        }
    }
}
