/*
 * Wraps a route's content in a sheet styled by hideHeader and compact. With the header hidden, the
 * route content is placed in an unstyled Box. With the header shown, the sheet gets a
 * sheetBackground fill, content padding and a corner shape. Compact mode then adds a 44.dp top
 * offset and a close icon; other modes get navigation-bar padding instead. The route is cast to
 * ComposableRouteContent to render, and theme colors come from LocalExtendedColors, which must
 * hold ExtendedColors.
 */
package app.main.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.theme.ExtendedColors
import app.theme.LocalPadding
import app.theme.LocalExtendedColors
import app.ui.connectivity.ComposableRouteContent
import app.ui.modifier.noRippleClickable

class SkipOptionSheetContentWithNavB(
    private val hideHeader: Boolean, private val compact: Boolean,
) : @Composable (NavRoute, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(route: NavRoute, entry: NavBackStackEntry) {
        val tag: String? = null
        // Keyed on tag, so the same lambda is reused on recomposition rather than rebuilt.
        val semanticsProperties = remember(tag) {
            { receiver: SemanticsPropertyReceiver ->
                if (tag != null) {
                    receiver.contentDescription = "bottom_sheet_root"
                    receiver.testTag = tag
                }
            }
        }
        var sheetModifier: Modifier = Modifier.semantics(mergeDescendants = false, properties = semanticsProperties)
        // The sheet background is only drawn while the header is visible
        if (!hideHeader) {
            // Throws IllegalStateException naming ExtendedColors if the theme does not provide
            // that type.
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            // compact rounds all four corners by 10.dp; otherwise only the top two are rounded.
            val shape = if (compact) {
                RoundedCornerShape(10.dp)
            } else {
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            }
            sheetModifier = sheetModifier.background(colors.sheetBackground, shape)
        }

        Box(modifier = sheetModifier) {
            val contentModifier = if (!hideHeader) {
                val padded = Modifier
                    .padding(LocalPadding.current.contentPadding)
                    .padding(top = if (compact) 44.dp else 0.dp)
                // Only the non-compact sheet pads for the navigation bar; compact relies on the
                // 44.dp top offset alone.
                if (!compact) padded.navigationBarsPadding() else padded
            } else {
                Modifier
            }
            Box(modifier = contentModifier) {
                // Requires route to implement ComposableRouteContent, else a ClassCastException;
                // entry is the receiver of Content.
                with(route as ComposableRouteContent) { entry.Content() }
            }
            if (compact && !hideHeader) {
                val navController = LocalNavController.current
                val closePainter = painterResource(id = 2131231124)
                val iconColors = LocalExtendedColors.current as? ExtendedColors
                    ?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // Placed last in the outer Box so it overlays the content at Alignment.TopEnd with
                // 20.dp padding. It has no content description and is tinted with iconTint. A
                // click calls popBackStack on LocalNavController.
                Icon(
                    painter = closePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .noRippleClickable(onClick = { navController.popBackStack() })
                        .padding(20.dp)
                        .align(Alignment.TopEnd),
                    tint = iconColors.iconTint,
                )
            }
        }
    }

}
