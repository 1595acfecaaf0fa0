/*
 * Builds the styling bundle for the paywall disclaimer from two drawable resources, a colour, a
 * caller-supplied text style and two onboarding typography styles. It keeps one TermsContent
 * across recompositions while those six inputs stay equal.
 */
package app.onboarding.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.effects.withFontStyleNormal
import app.onboarding9.LocalOnBoardingTypography

/**
 * Static composition local whose fallback is a TermsContent built with no arguments, used when no
 * provider encloses the reader; changing a provided value recomposes the whole subtree under that
 * provider.
 */
val defaultDisclaimerStyle: ProvidableCompositionLocal<TermsContent> =
    staticCompositionLocalOf { TermsContent() }

@Composable
fun rememberDisclaimer(
    color: Long,
    disclaimerTextStyle: TextStyle
): TermsContent {
    val icon = painterResource(2131231061)
    val iconAlignment = painterResource(2131231126)
    val linkTextStyle = LocalOnBoardingTypography.current.body2
    val boldTextStyle = withFontStyleNormal(LocalOnBoardingTypography.current.caption1)
    // All six inputs are keys, so a new TermsContent is built only when any of them changes; the
    // painters and styles are read before this block because those lookups are composable calls.
    return remember(
        icon,
        iconAlignment,
        color,
        disclaimerTextStyle,
        linkTextStyle,
        boldTextStyle
    ) {
        TermsContent(
            icon,
            iconAlignment,
            color,
            disclaimerTextStyle,
            linkTextStyle,
            boldTextStyle
        )
    }
}
