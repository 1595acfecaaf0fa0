/*
 * Renders a navigation bottom sheet's body. An outer Box carries semantics and, unless the sheet
 * is full screen, a themed rounded background. Inside it, a second Box shows the route's content
 * for the given back stack entry. When fullScreen is set there is no background, padding or
 * dismiss icon. When compact is set all four corners are rounded, a top inset is added and a
 * tap-to-close icon appears; otherwise only the top corners are rounded and the content is padded
 * above the navigation bar.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.theme.LocalExtendedColors
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.modifier.clickableNoRipple
import app.theme.ExtendedColors
import app.theme.LocalDimensions

public class BottomSheetBody(
    private val fullScreen: Boolean,
    private val compact: Boolean
) {
    @Composable
    public operator fun invoke(
        route: NavRoute,
        entry: NavBackStackEntry
    ) {
        // The semantics lambda is remembered with a constant key, so it is created once and reused
        // across recompositions. Because its tag is null, it adds no test tag or description.
        var modifier: Modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember(null) { SemanticsTagBottomSheet(null) },
        )
        if (!fullScreen) {
            MaterialTheme.colorScheme
            // Throws IllegalStateException when no ExtendedColors is provided, because the as?
            // cast turns both a null and a wrong type into null.
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val shape = if (compact) {
                RoundedCornerShape(10.dp)
            } else {
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            }
            modifier = modifier.background(colors.sheetBackground, shape)
        }
        Box(modifier) {
            var contentModifier: Modifier = Modifier
            if (!fullScreen) {
                // Theme content padding is applied first, then 44 dp more at the top for compact
                // sheets. For example, with a contentPadding of 16 dp the compact top inset would
                // be 60 dp.
                contentModifier = Modifier
                    .padding(LocalDimensions.current.contentPadding)
                    .padding(top = if (compact) 44.dp else 0.dp)
                if (!compact) {
                    contentModifier = contentModifier.navigationBarsPadding()
                }
            }
            Box(contentModifier) {
                // Throws ClassCastException unless route implements ComposableRouteContent.
                // Content runs with entry as its receiver.
                with(route as ComposableRouteContent) { entry.Content() }
            }
            // Dismiss button in the top end corner of compact sheets
            if (compact && !fullScreen) {
                val navController = LocalNavController.current
                val painter = painterResource(2131231124)
                MaterialTheme.colorScheme
                val colors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Clickable comes before padding, so the 20 dp ring around the icon also takes
                // taps. A tap pops the back stack to close the sheet.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .clickableNoRipple(onClick = { navController.popBackStack() })
                        .padding(20.dp)
                        .align(Alignment.TopEnd),
                    tint = colors.iconTint,
                )
            }
        }
    }

}
