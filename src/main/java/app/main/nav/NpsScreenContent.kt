/*
 * Renders a destination's content inside an outer Box that carries a semantics block from
 * SemanticsTagSetter and, unless hideTitle is set, a themed background with 10dp rounded corners.
 * The route must be a ComposableRouteContent; its Content runs for the back stack entry inside an
 * inner Box, which is sized from LocalDimensions when hideTitle is false. With isLargeLayout and
 * no hideTitle, a 20dp close icon is added at the top end and wired to NpsScreenCloseClick with
 * the current NavController. An ExtendedColors must be provided through LocalExtendedColors
 * whenever hideTitle is false.
 */
package app.main.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Alignment
import app.theme.ExtendedColors
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import app.ui.modifier.noRippleClickable as clickableArea

/**
 * Wraps a destination's content in a themed container. In the large layout the container has
 * rounded corners on all sides and a close icon in the corner.
 */
class NpsScreenContent(
    private val hideTitle: Boolean,
    private val isLargeLayout: Boolean,
) : @Composable (NavRoute, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(route: NavRoute, stackEntry: NavBackStackEntry) {
        // Because the key is constant, the semantics lambda is created on first composition and
        // reused on every recomposition.
        var modifier: Modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember(null) { SemanticsTagSetter(null) },
        )
        if (!hideTitle) {
            // Reads the Material color scheme; the value itself is not used.
            MaterialTheme.colorScheme
            // Throws an IllegalStateException naming the missing theme declaration when
            // LocalExtendedColors holds no ExtendedColors.
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of " + ExtendedColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // For example, with isLargeLayout false the shape is 10dp at topStart and topEnd and 0
            // at both bottom corners.
            val shape = if (isLargeLayout) {
                RoundedCornerShape(10.dp)
            } else {
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            }
            modifier = modifier.background(colors.sheetBackground, shape)
        }

        Box(modifier) {
            // With hideTitle true, the inner Box gets a bare Modifier with no size, padding or
            // insets.
            val contentModifier = if (!hideTitle) {
                // In the large layout, the 44dp top padding puts the content below the 20dp icon
                // at the top end. Otherwise there is no top padding, but navigation bar insets are
                // applied.
                val padded = Modifier
                    .size(LocalDimensions.current.contentSize)
                    .padding(top = if (isLargeLayout) 44.dp else 0.dp)
                // Window insets padding when not in the large layout
                if (!isLargeLayout) padded.navigationBarsPadding() else padded
            } else {
                Modifier
            }
            // Throws ClassCastException unless route is a ComposableRouteContent.
            Box(contentModifier) {
                with(route as ComposableRouteContent) { stackEntry.Content() }
            }
            // Declared after the content Box, so the icon overlays the content. This branch reads
            // the NavController and the colors independently of the background branch.
            if (isLargeLayout && !hideTitle) {
                val navController = LocalNavController.current
                val painter = painterResource(2131231124)
                // Reads the Material color scheme; the value itself is not used.
                MaterialTheme.colorScheme
                val colors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .clickableArea(onClick = NpsScreenCloseClick(navController))
                        .size(20.dp)
                        .align(Alignment.TopEnd),
                    tint = colors.iconTint,
                )
            }
        }
    }
}
