/*
 * Draws a lesson header over a cropped background image, with each fade and padding derived from
 * one progress value by linear interpolation. previewContent lays the image down first and then,
 * outside preview and error states, overlays a top bar and a bottom-aligned action row. Both
 * overlays reuse titleBlock, compact in the top bar and full at the bottom, so the title seems to
 * move upward as progress rises.
 */
package app.course.preview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import coil.compose.rememberAsyncImagePainter
import course.preview.CoursePreviewState.Header
import app.theme.ExtendedColors
import app.theme.LocalDimensions
import app.ui6.ClickableIcon
import app.ui6.HeaderSection
import app.effects.withFontStyleItalic
import app.ui.lesson.scrollShadows
import app.effects.withFontStyleNormal
import app.ui.strings.UiText
import app.theme.isLargeScreen as isTablet
import app.theme.LocalExtendedColors

// Resolves the colors provided by ExtendedMaterialTheme and fails when none were provided.
@Composable
private fun extendedColors(): ExtendedColors {
    MaterialTheme.colors
    // A missing value and a value of another type both end in the exception, so callers need no
    // null checks.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of " + ExtendedColors::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
}

@Composable
fun previewContent(
    isPreview: Boolean,
    progress: Float,
    state: Header,
    modifier: Modifier
) {
    // Progress 0 gives image alpha 0.4 and 20dp bottom padding, 0.5 gives 0.6 and 10dp, 1 gives
    // 0.8 and 0dp; lerp does not clamp.
    val imageAlpha = lerp(0.4f, 0.8f, progress)
    val imageBottomPadding = lerp(20.dp, 0.dp, progress)
    // Doubling progress makes the bottom block fade twice as fast: alpha 1 at progress 0, 0.5 at
    // 0.25, and 0 from 0.5 on, held there by the cap.
    val contentAlpha = lerp(1f, 0f, (progress * 2).coerceAtMost(1f))
    Box(modifier.fillMaxSize()) {
        // Drawn first so the overlays sit on top; padding before fillMaxSize leaves a bottom strip
        // that shrinks to nothing at progress 1.
        Image(
            painter = rememberAsyncImagePainter(state.preview.source),
            contentDescription = "preview_image",
            modifier =
                Modifier
                    .padding(bottom = imageBottomPadding)
                    .fillMaxSize()
                    .scrollShadows(
                        extendedColors().backgroundImageBase,
                        alpha = imageAlpha
                    ),
            contentScale = ContentScale.Crop,
        )
        // Collapsing top bar and the title block that fades out at the bottom
        if (!isPreview && !state.error) {
            // Reached only when neither preview mode nor an error is set; otherwise just the image
            // shows.
            Box(Modifier.fillMaxSize()) {
                animatedPreview(
                    header = state,
                    progress = progress,
                    modifier =
                        Modifier.fillMaxWidth().statusBarsPadding(),
                )
                // Faded by contentAlpha, so this full title is gone before the top-bar title
                // starts to appear.
                state.actionRow(
                    Modifier.align(Alignment.BottomCenter).alpha(contentAlpha)
                )
            }
        }
    }
}

@Composable
private fun animatedPreview(header: Header, progress: Float, modifier: Modifier) {

    // Mirror of contentAlpha: hidden until progress 0.5, then rising to 1, e.g. 0.75 gives 0.5; at
    // exactly 0.5 both titles are invisible.
    val alpha = lerp(0f, 1f, ((progress - 0.5f) * 2f).coerceIn(0f, 1f))

    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        var boxModifier: Modifier = Modifier.statusBarsPadding()
        // Large screens get an extra 24dp before the icon.
        if (isTablet()) {
            boxModifier = boxModifier.padding(start = 24.dp)
        }
        ClickableIcon(
            modifier = boxModifier,
            tint = extendedColors().accentPrimary
        )
        // weight(1f) gives the compact title the width left after the icon and trailing spacer,
        // and ellipsis handles overflow.
        header.titleBlock(true, Modifier.alpha(alpha).weight(1f))
        Spacer(Modifier.width(LocalDimensions.current.horizontalPadding))
    }

}

@Composable
private fun Header.titleBlock(isPreview: Boolean, modifier: Modifier) {
    // true gives one line of h3, no icon labels and 4dp above the header section; false gives up
    // to two lines of h1, the icon pair and 12dp.
    Column(modifier) {
        Text(
            title.asString(),
            style =
                if (isPreview)
                    MaterialTheme.typography.h3.withFontStyleNormal()
                else MaterialTheme.typography.h1.withFontStyleNormal(),
            color = extendedColors().accentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isPreview) 1 else 2
        )
        Spacer(modifier = Modifier.height(8.dp))
        if (!isPreview) {
            iconPair(lessons, totalTime)
        }
        HeaderSection(lessons, modifier = Modifier.padding(top = if (isPreview) 4.dp else 12.dp))
    }
}

@Composable
private fun iconLabel(text: UiText, @DrawableRes iconRes: Int, modifier: Modifier = Modifier) {
    Row(modifier) {
        Icon(
            painterResource(iconRes),
            "description_icon",
            tint = extendedColors().accentPrimary.copy(alpha = 0.6f)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text
                .asString(),
            color = extendedColors().accentPrimary.copy(alpha = 0.6f),
            style = MaterialTheme.typography.body2.withFontStyleItalic()
        )
    }
}

@Composable
private fun iconPair(
    left: UiText,
    right: UiText,
    modifier: Modifier = Modifier
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        iconLabel(left, 2131231184)
        Spacer(Modifier.width(12.dp))
        // A 4dp circle in the separator color, with 12dp on each side, divides the two labels.
        Box(Modifier.size(4.dp).background(extendedColors().separator, CircleShape))
        Spacer(Modifier.width(12.dp))
        iconLabel(right, 2131231185)
    }
}

@Composable
private fun Header.actionRow(modifier: Modifier) {
    // The caller's alignment and fade wrap the padded box; unbounded wrapContentHeight lets a
    // taller block overflow upward while staying 58dp above the bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.horizontalPadding)
            .padding(bottom = 58.dp)
            .wrapContentHeight(Alignment.Bottom, unbounded = true)
    ) {

        titleBlock(
            false,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
