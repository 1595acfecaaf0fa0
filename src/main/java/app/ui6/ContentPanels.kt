/*
 * Lays out a full-size page with its top bar stacked above the content in a column. While loading,
 * a centred progress indicator is drawn over both. simpleTopBar builds a title-only bar from a
 * resource string, for use as that top-bar slot.
 */
package app.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.strings.ResourceString

/** A page: [topBar] over [content]; while [loading] a progress indicator shows over it. */
@Composable
fun ContentPanel(
    modifier: Modifier = Modifier,
    loading: Boolean,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The top bar comes first in the column, so the content always starts below it.
            topBar()
            content()
        }
        // The indicator sits in the Box after the Column, so it draws on top of the page. The page
        // itself stays composed while loading.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** A top bar showing [title] only. */
fun simpleTopBar(title: ResourceString): @Composable () -> Unit = {
    Text(
        text = title.resolve(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.titleLarge,
    )
}
