/*
 * Wraps a navigation route's own content in a styled sheet. Unless compact, it paints a
 * theme-colored rounded background and pads the content; with showIcon it also overlays a close
 * icon that pops the back stack. Compact mode renders the content bare.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.theme.LocalYogaPaddings
import app.dialog.YogaColors
import app.ui.connectivity.ComposableRouteContent
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.theme.LocalExtendedColors
import app.ui.modifier.clickableNoRipple
import app.R

/**
 * The two flags give three layouts: compact with no background or padding, a sheet with the icon,
 * or a sheet without it.
 */
internal fun AccountSettingsContent(
    compact: Boolean,
    showIcon: Boolean
): @Composable NavRoute.(NavBackStackEntry) -> Unit = { entry ->
    val route = this
    var outerModifier: Modifier = Modifier.semantics { }
    if (!compact) {
        val colors = MaterialTheme.colorScheme.extended<YogaColors>()
        // With the icon every corner is rounded; without it only the top two are.
        val shape = if (showIcon) {
            RoundedCornerShape(10.dp)
        } else {
            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        }
        outerModifier = outerModifier.background(colors.sheetBackground, shape)
    }
    Box(outerModifier) {
        val contentModifier = if (!compact) {
            // The extra 44.dp top padding keeps the content clear of the close icon at the top
            // end.
            val padded = Modifier
                .padding(LocalYogaPaddings.current.contentPadding)
                .padding(top = if (showIcon) 44.dp else 0.dp)
            // Only the icon-less sheet adds navigation-bar insets.
            if (!showIcon) padded.navigationBarsPadding() else padded
        } else {
            Modifier
        }
        Box(contentModifier) {
            // A route that is not a ComposableRouteContent fails this cast when composed.
            with(route as ComposableRouteContent) { entry.Content() }
        }
        if (showIcon && !compact) {
            // Captured in composable scope for use in the click lambda.
            val navController = LocalNavController.current
            // Declared after the content box, so it is drawn above it.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .clickableNoRipple { navController.popBackStack() }
                    .padding(20.dp)
                    .align(Alignment.TopEnd),
                tint = MaterialTheme.colorScheme.extended<YogaColors>().textMain
            )
        }
    }
}

// Resolves the extended colors of type T from the theme, failing when none are provided.
@Composable
private inline fun <reified T : Any> ColorScheme.extended(): T =
    LocalExtendedColors.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
