/*
 * Fills the screen with a column on the MaterialTheme background, padded 16 dp at the sides and 24
 * dp at the top and bottom, and scrolling vertically only when asked.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-screen panel on the theme's background holding [content] in a padded column, scrolling if [scrollable]. */
@Composable
fun contentPanel(modifier: Modifier = Modifier, scrollable: Boolean, content: @Composable () -> Unit) {
    // verticalScroll comes before padding, so the padding lies inside the scrolled area and moves
    // with the content. The scroll state is remembered only on the scrollable branch.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .let { if (scrollable) it.verticalScroll(rememberScrollState()) else it }
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        content()
    }
}
