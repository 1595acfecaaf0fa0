/*
 * Turns a Context's font scale and density into a FontScaleDensity, draws themed title text,
 * previews the theme's typography, builds named navigation arguments, and remembers an
 * InstalledAppFinder for the hosting activity. TextStylesPreview feeds each label and style pair
 * to TitleText, and the other helpers stand alone. The file-level suppression lets this code
 * reference members that are not normally visible from outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppComposeHelpers")
package app.ui6

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import app.effects.TextStyles
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory as FontScaleProvider
import app.onboarding9.BadgeDefaults
import app.onboarding9.BadgeTheme
import app.transport.InstalledAppFinder
import app.unit.FontScaleDensity
import app.unit.FontScaleFallback

/**
 * Font scale and density are read once, at call time, so a later configuration change needs a
 * fresh call. For example, fontScale 1.3 and density 2.0 are passed through, and the converter
 * comes from forScale(1.3) or falls back to FontScaleFallback(1.3).
 */
fun createFontScaleDensity(context: Context): FontScaleDensity {
    val fontScale = context.resources.configuration.fontScale
    val density = context.resources.displayMetrics.density
    return FontScaleDensity(
        density = density,
        fontScale = fontScale,
        // Linear fallback when no converter is available for this scale
        fontScaleSource = FontScaleProvider.forScale(fontScale) ?: FontScaleFallback(fontScale),
    )
}
@Composable
fun TitleText(
    title : String,
    style: TextStyle,
    modifier : Modifier = Modifier
) {
    // The 8dp padding is chained after the caller's modifier. The explicit theme color takes
    // precedence over any color set in the given style.
    Text(
        text = title,
        modifier = modifier.padding(
            horizontal = 8.dp,
            vertical = 8.dp
        ),
        color = BadgeTheme.colorsLocal.current.textMainBlack,
        style = style
    )
}

@Composable
fun TextStylesPreview(modifier: Modifier = Modifier) {
    // Vertical scrolling keeps all sixteen samples reachable on short screens, and the heading is
    // pushed to the end edge by its own align modifier.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(
            rememberScrollState(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = "Text Styles",
                modifier = Modifier.align(Alignment.End),
                color = BadgeTheme.colorsLocal.current.textMainBlack,
                style = BadgeDefaults.ThemeTypographyLocal.current.h0
            )
            val style =  BadgeDefaults.ThemeTypographyLocal.current
            val textStyles = listOf(
                "H0" to style.h0,
                "H1" to style.h1,
                "H2" to style.h2,
                "H3" to style.h3,
                "Body 1 Bold" to TextStyles.withFontStyleBold(style.body1),
                "Body 1 regular" to style.body1,
                "Body 2 Bold"  to TextStyles.withFontStyleBold(style.body3),
                "Body 2 regular" to style.body3,
                "Caption 1 Bold" to TextStyles.withFontStyleBold(style.caption1),
                "Caption 1 regular" to style.caption1,
                "Caption 2 Bold" to TextStyles.withFontStyleBold(style.caption2),
                "Caption 2 regular" to style.caption2,
                "Special Bold" to TextStyles.withFontStyleBold(style.special),
                "Special regular" to style.special,
                "Button" to style.button,
                "Number" to style.number
            )
            textStyles.forEach {
                // Each pair yields one line, such as "Title Example H0" drawn in style.h0.
                TitleText(title = "Title Example ${it.first}", style=it.second)
            }
        }
    )
}

fun navArgument(
    name: String,
    builder: NavArgumentBuilder.() -> Unit
): NamedNavArgument {
    // The local val shadows the lambda parameter. apply runs the caller's block on a new builder,
    // and build then freezes the result.
    val builder = NavArgumentBuilder().apply(builder)
    val argument = builder.build()
    return NamedNavArgument(name, argument)
}
@Composable
fun rememberAppEventsLogger() : InstalledAppFinder {
    val context = LocalContext.current
    // With no keys, remember keeps the first finder across recompositions and does not rebuild it
    // if the context changes. The cast throws if the host activity is not a FragmentActivity.
    return remember {
        InstalledAppFinder(
            activity = context.findActivity() as FragmentActivity,
            facebookAppId = "YOUR_APP_ID"
        )

    }
}
