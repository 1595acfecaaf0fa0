/*
 * Builds Compose pieces for a course card: a status image that switches drawable with the theme's
 * dark flag, and the course card itself. courseCard stacks a clickable preview image, a corner
 * badge, a column with the name and progress, and the courseInfo bar in one Box. courseInfo shows
 * duration, description and a round button. The image and the button both call the same onClick
 * with the course id. Colors come from the composition-local ExtendedColors through
 * extendedColors, so every caller needs a provider above it in the tree.
 */
package app.coursecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.badge.CornerBadge
import app.button.ButtonRoundSize
import app.button.ThemedIconButton
import app.course.card.CourseCardModel
import app.design.bold
import app.design.italic
import app.design.overlay
import app.device.isWideScreen
import app.image.rememberImagePainter
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.CourseProgress
import app.ui.coloredShadow
import app.ui.insetsPadding

@Composable
fun statusIcon(
    modifier: Modifier
) {
    // Insets padding is applied before the 16dp side padding, so the image clears system bars and
    // then keeps a fixed margin.
    Box(
        modifier = modifier
            .insetsPadding()
            .padding(horizontal = 16.dp)
    ) {
        // Picks between two drawable resources on the isDark flag, so a missing ExtendedColors
        // provider throws here.
        val painter = if (extendedColors().isDark)
            painterResource(2131230931)
        else
            painterResource(2131230930)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun courseCard(
    courseCardModel: CourseCardModel,
    onClick: (courseId: String) -> Unit,
    modifier: Modifier,
    widthFraction: Float,
) {
    // The Box has no size of its own: its height is the image plus its 26dp bottom padding, or the
    // 72dp info bar if that is taller.
    Box(modifier = modifier) {
        // aspectRatio needs a positive widthFraction and sets height to width divided by it; for
        // example, 360dp wide at 0.75 gives a 480dp image.
        Image(
            painter = rememberImagePainter(courseCardModel.preview.url),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 26.dp)
                .aspectRatio(widthFraction)
                .fillMaxWidth()
                .clickable {
                    onClick(courseCardModel.id)
                }
                .overlay(),
            contentScale = ContentScale.Crop
        )
        // Aligned TopEnd with 12dp padding plus 8dp more on the end, so the badge sits further
        // from the right edge than from the top.
        CornerBadge(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .padding(end = 8.dp)
        )
        // matchParentSize lets the column cover the Box without changing its size, and the 72dp
        // bottom padding equals the info bar height, so the text stays above the bar.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 72.dp)
                .matchParentSize()
                .align(Alignment.Center)
        ) {
            // The 3f and 1f spacers split the free height 3 to 1, which puts the name and progress
            // about three quarters of the way down.
            Spacer(modifier = Modifier.weight(3f))
            // Course Name
            Text(
                text = courseCardModel.name.asString(),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.extended.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.displayMedium.bold()
            )
            // Course Progress State
            CourseProgress(
                courseCardModel.courseProgress,
                modifier = Modifier.padding(top = 18.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        // The bar is pinned BottomEnd: it is 72dp tall against the image's 26dp bottom padding, so
        // it overlaps the image by 46dp.
        courseInfo(
            courseCardModel = courseCardModel,
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .coloredShadow(16.dp, color = Color(0x4D7A7A7A))
        )
    }
}

@Composable
fun courseInfo(
    courseCardModel: CourseCardModel,
    onClick: (courseId: String) -> Unit,
    modifier: Modifier
) {
    // The bar's width is a fraction of the parent: on a 400dp card it is 320dp, or 240dp on a wide
    // screen.
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.extended.primary)
            .height(72.dp)
            .fillMaxWidth(if (isWideScreen()) 0.6f else 0.8f)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the button does not use, so long
        // descriptions end in an ellipsis rather than pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            // Course Duration
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231279),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.extended.onPrimary
                )
                Text(
                    text = courseCardModel.duration.asString(),
                    modifier = Modifier.padding(start = 6.dp),
                    color = MaterialTheme.colorScheme.extended.onPrimary,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.italic()
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = courseCardModel.description.asString(),
                color = MaterialTheme.colorScheme.extended.onPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall.italic()
            )
        }
        // This button sends the same course id to onClick as tapping the preview image.
        ThemedIconButton(
            painter = painterResource(2131231218),
            onClick = {
                onClick(courseCardModel.id)
            },
            buttonSize = ButtonRoundSize.Small
        )
    }
}

/**
 * Reads LocalExtendedColors and throws IllegalStateException when the value is null or not an
 * ExtendedColors, so it only works inside composition under a provider.
 */
@Composable
private fun extendedColors(): ExtendedColors =
    LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

// Reads the color scheme before resolving the extended colors.
private val ColorScheme.extended: ExtendedColors
    /**
     * The getter never uses its ColorScheme receiver; any scheme returns the same
     * composition-local colors.
     */
    @Composable get() = extendedColors()
