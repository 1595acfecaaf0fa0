/*
 * Builds a privacy consent screen in Compose and converts drawables to bitmaps. ContentColumn
 * stacks OptionsList, a centered header and body text, and two buttons that report the user's
 * choice through the CallbackDispatcher as onConsentChoice(false) or onConsentChoice(true).
 * OptionsList builds three InfoRow cards. Each card reads its colors through extendedColors, so
 * the screen needs YogaColors supplied as LocalExtendedColors or it throws while composing.
 * drawableToBitmap works on its own: it returns a drawable's existing bitmap when the config and
 * the factor from TextStyleUtils.computeFitScale already match, and otherwise draws the drawable
 * into a new bitmap.
 */
package app.ui6

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.button.OutlinedChip
import app.button.PrimaryButton
import app.dialog.YogaColors
import app.guides3.CallbackDispatcher
import app.imageloader.resolve
import app.imageloader.size.Scale
import app.imageloader.size.Size
import app.text.style.asDescription
import app.text.style.asHeader
import app.text.style.asTitle
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2
import kotlin.math.roundToInt

/**
 * Lays out the consent screen in all the space the modifier allows; the screen keeps no state and
 * only passes button taps to the dispatcher.
 */
@Composable
fun ContentColumn(
    modifier: Modifier = Modifier,
    dispatcher: CallbackDispatcher
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OptionsList(Modifier.padding(top = 24.dp).padding(horizontal = 16.dp))
        // This spacer and the one below split the leftover height equally, so the header and body
        // text sit midway between the option list and the buttons instead of hugging one side.
        Spacer(Modifier.weight(1f))
        Text(
            text = D3_2.l(UiText, R.string.your_privacy_matters_to_us),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.b.asHeader()
        )
        Text(
            text = D3_2.k(R.string.we_only_use_your_data_to_personalize_your_yoga_journey_we_never_sell_or_share_your_information_the_more_you_share_the_better_we_understand_you_so_you_reach_your_zen_goals_faster),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.i
        )
        Spacer(Modifier.weight(1f))
        // Disagree sits above Agree, and both stretch to full width; the two buttons call the same
        // dispatcher method and differ only in the Boolean they pass.
        OutlinedChip(
            resId = ResourceString.ResId(R.string.disagree),
            onClick = { dispatcher.onConsentChoice(false) },
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
        )
        PrimaryButton(
            resId = ResourceString.ResId(R.string.agree),
            onClick = { dispatcher.onConsentChoice(true) },
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        )
    }
}

// Reads the extended colors provided by the theme; fails if none are provided.
@Composable
private fun extendedColors(): YogaColors =
    LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException(
            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Draws one card: a fixed 88 dp icon, then a title above a description, with text colors taken
 * from the theme's YogaColors.
 */
@Composable
private fun InfoRow(
    icon: Painter,
    title: ResourceString,
    desc: ResourceString,
    modifier: Modifier = Modifier
) {
    // Padding comes before background, so the 10 dp gap between cards stays outside the colored
    // shape; swapping the order would paint the gap too. Only the top-end and bottom-start corners
    // are rounded.
    Row(
        modifier = modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth()
            .background(
                extendedColors().rowBackground,
                RoundedCornerShape(topEnd = 16.dp, bottomStart = 16.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and read only the two texts.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(88.dp)
        )
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Each extendedColors() call reads the composition local again, and any one of them
            // throws if YogaColors is absent.
            Text(
                text = title.resolve(),
                color = extendedColors().textSecondary,
                style = MaterialTheme.typography.b.asTitle()
            )
            Text(
                text = desc.resolve(),
                color = extendedColors().textMain,
                style = MaterialTheme.typography.i.asDescription()
            )
        }
    }
}

/**
 * Fills the list with three fixed cards; the first card's title comes through D3_2.e while the
 * others use plain resource ids.
 */
@Composable
private fun OptionsList(modifier: Modifier) {
    Column(modifier = modifier) {
        InfoRow(
            icon = painterResource(R.drawable.ic_smart_calender),
            title = D3_2.e(UiText, R.string.how_you_use_the_app),
            desc = ResourceString.ResId(R.string.we_track_how_you_move_through_the_app_so_we_can_show_you_the_right_classes_at_the_right_time)
        )
        InfoRow(
            icon = painterResource(R.drawable.relax),
            title = ResourceString.ResId(R.string.your_emotions),
            desc = ResourceString.ResId(R.string.with_your_consent_we_map_your_feelings_to_guide_gentler_calmer_sessions)
        )
        InfoRow(
            icon = painterResource(R.drawable.ic_topic_leisure_sport),
            title = ResourceString.ResId(R.string.your_movement_ability),
            desc = ResourceString.ResId(R.string.this_helps_us_offer_movement_that_feels_good_and_safe)
        )
    }
}

/**
 * Turns any drawable into a software bitmap for the requested size and scale, and reuses the
 * drawable's own bitmap when it already fits.
 */
fun drawableToBitmap(
    drawable: Drawable,
    requestedConfig: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    // Fast path: if the input drawable is already a bitmap with the right config and size, return it.
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A hardware bitmap cannot be the target of a software Canvas, so a HARDWARE or null
        // request falls back to ARGB_8888. Because of this, a hardware-backed source never matches
        // here and is always redrawn.
        val safeConfig = if (requestedConfig != null && requestedConfig != Bitmap.Config.HARDWARE) {
            requestedConfig
        } else {
            Bitmap.Config.ARGB_8888
        }
        if (bitmap.config == safeConfig) {
            // When inexact sizes are allowed, the requested size is ignored and the drawable's own
            // bitmap instance is returned, shared with the drawable rather than copied.
            if (allowInexactSize) {
                return bitmap
            }
            // Size.ORIGINAL makes the destination equal to the source, so the factor compares the
            // bitmap with itself.
            val multiplier = TextStyleUtils.computeFitScale(
                srcWidth = bitmap.width,
                srcHeight = bitmap.height,
                dstWidth = if (size == Size.ORIGINAL) bitmap.width else size.width.resolve(scale),
                dstHeight = if (size == Size.ORIGINAL) bitmap.height else size.height.resolve(scale),
                scale = scale
            )
            // Only an exact factor of 1.0 skips redrawing; a factor such as 1.0000001 still falls
            // through and allocates a new bitmap.
            if (multiplier == 1.0) {
                return bitmap
            }
        }
    }

    // Make the drawable mutable as its bounds are changed below.
    val safeDrawable = drawable.mutate()

    // Compute the destination size.
    val safeConfig = if (requestedConfig != null && requestedConfig != Bitmap.Config.HARDWARE) {
        requestedConfig
    } else {
        Bitmap.Config.ARGB_8888
    }
    // Bitmap-backed drawables use their real pixel dimensions and other drawables use their
    // intrinsic size. A non-positive value, such as the -1 a ColorDrawable reports, becomes 512.
    val intrinsicWidth = ((safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth)
        .takeIf { it > 0 } ?: 512
    val intrinsicHeight = ((safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight)
        .takeIf { it > 0 } ?: 512

    // Compute the scale to use when drawing the drawable into the bitmap.
    val safeScale = TextStyleUtils.computeFitScale(
        srcWidth = intrinsicWidth,
        srcHeight = intrinsicHeight,
        dstWidth = if (size == Size.ORIGINAL) intrinsicWidth else size.width.resolve(scale),
        dstHeight = if (size == Size.ORIGINAL) intrinsicHeight else size.height.resolve(scale),
        scale = scale
    )
    // The output size is the intrinsic size times the factor, rounded; a 100 by 50 source with a
    // factor of 2.0 gives a 200 by 100 bitmap.
    val output = Bitmap.createBitmap(
        (intrinsicWidth * safeScale).roundToInt(),
        (safeScale * intrinsicHeight).roundToInt(),
        safeConfig
    )

    // Draw the drawable into the bitmap.
    val oldLeft = safeDrawable.bounds.left
    val oldTop = safeDrawable.bounds.top
    val oldRight = safeDrawable.bounds.right
    val oldBottom = safeDrawable.bounds.bottom
    // The bounds are stretched over the whole output so the drawable fills the bitmap, and the
    // saved bounds are put back afterwards so the drawable keeps its layout wherever else it is
    // shown.
    safeDrawable.setBounds(0, 0, output.width, output.height)
    safeDrawable.draw(Canvas(output))
    safeDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    // This bitmap is newly allocated on this path, so the caller owns it outright.
    return output
}
