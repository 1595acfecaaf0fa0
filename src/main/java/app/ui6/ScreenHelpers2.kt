/*
 * Holds UI and utility helpers that are unrelated to each other: an empty-state column with a logo
 * and a headline, linear interpolation, an HTTP method check, and a View margin setter.
 */
@file:JvmName("ScreenHelpers2")

package app.ui6

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.onboarding2.CompositionFlags
import app.ui.strings.UiText
import app.ui.strings.stringResource
import app.effects.TextStyles

@Composable
fun EmptyStateContent(modifier: Modifier) {
    val isFlagEnabled = CompositionFlags.isFlagEnabled()

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The logo width doubles from 165dp to 330dp when the composition flag is on.
        val f2 = if (isFlagEnabled) 330f else 165f

        val heightContainer = Modifier
            .width(f2.dp)
            .align(Alignment.CenterHorizontally)

        Image(
            painter = painterResource(id = R.drawable.draw_logo_simple),
            contentDescription = null,
            modifier = heightContainer
        )

        Spacer(modifier = Modifier.height(56.dp))

        Text(
            text = UiText.stringResource(resId = R.string.use_mind),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyles.withFontStyleNormal(MaterialTheme.typography.displayLarge)
        )
    }
}

/**
 * Blends f2 toward f3 by the fraction f4: 0 gives f2 and 1 gives f3. For example, lerp(10f, 20f,
 * 0.25f) = 12.5f, and values of f4 outside 0 to 1 extrapolate.
 */
fun lerp(f2: Float, f3: Float, f4: Float): Float {
    return f4 * f3 + (1 - f4) * f2
}

/**
 * The comparison is case-sensitive: only exactly "GET" and "HEAD" return false, so "get" returns
 * true.
 */
fun requiresRequestBody(method: String) = method != "GET" && method != "HEAD"

fun View.setViewMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null
) {
    // The cast throws ClassCastException if the view's layout params are not MarginLayoutParams. A
    // null argument keeps that side's current margin, and bottomMargin is always kept.
    val params = layoutParams as ViewGroup.MarginLayoutParams

    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        params.bottomMargin
    )

    // Reassigning layoutParams makes the view request a new layout, so the changed margins take
    // effect.
    layoutParams = params
}
