/*
 * Builds the composable body for a navigation destination shown as a bottom sheet. When not
 * embedded, the sheet gets the theme's accent background and screen padding. When expanded, it
 * also gets fully rounded corners, 44dp of extra top space and a close icon that pops the back
 * stack. Embedded content is drawn with no decoration. The route must be a ComposableRouteContent,
 * whose Content is drawn for the current back stack entry.
 */
package app.main.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.theme.ExtendedColors
import app.theme.LocalDimens
import app.theme.LocalExtendedColors
import app.ui.connectivity.ComposableRouteContent
import com.bralerio.workout_player.R

internal fun bottomSheetContent(
    embedded: Boolean,
    expanded: Boolean
): @Composable NavRoute.(NavBackStackEntry) -> Unit = sheet@{
    val rootTag: String? = null
    var modifier: Modifier = Modifier.semantics {
        if (rootTag != null) {
            testTag = "bottom_sheet_root"
            contentDescription = rootTag
        }
    }
    if (!embedded) {
        MaterialTheme.colorScheme
        // Fails with IllegalStateException when LocalExtendedColors holds no ExtendedColors
        // instance.
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Only the top corners are rounded unless the sheet is expanded.
        val shape = if (expanded) {
            RoundedCornerShape(10.dp)
        } else {
            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        }
        modifier = modifier.background(colors.accentPrimary, shape)
    }
    Box(modifier) {
        val contentModifier = if (!embedded) {
            val padded = Modifier.padding(LocalDimens.current.screenContentPadding)
                .padding(top = if (expanded) 44.dp else 0.dp)
            // Example: not expanded gives screen padding, 0dp top and navigation-bar padding.
            // Expanded gives screen padding plus 44dp top and no navigation-bar padding.
            if (!expanded) padded.navigationBarsPadding() else padded
        } else {
            Modifier
        }
        Box(contentModifier) {
            // The cast throws ClassCastException if the route is not a ComposableRouteContent.
            with(this@sheet as ComposableRouteContent) { it.Content() }
        }
        // The icon is placed last in the Box, so it draws above the content at the top-end corner.
        // A tap pops the back stack.
        if (expanded && !embedded) {
            val navController = LocalNavController.current
            val painter = painterResource(R.drawable.circle_close)
            MaterialTheme.colorScheme
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.clickable { navController.popBackStack() }
                    .padding(20.dp)
                    .align(Alignment.TopEnd),
                tint = colors.iconTint
            )
        }
    }
}
