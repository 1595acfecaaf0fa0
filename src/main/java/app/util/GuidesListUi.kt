package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.guide.GuideItem
import app.guide.drawListItem

/**
 * The guides list (guides_list): its header, then one row a guide (drawListItem: its icon, its name and its state:
 * the price of one not bought, the download's progress, a failed download), divided; a progress indicator while
 * [isLoading].
 */
@Composable
internal fun GuidesListUi(isLoading: Boolean, guides: List<GuideItem>, onClick: (GuideItem) -> Unit, modifier: Modifier?) {
    // The rows' end blocks share one width, the widest seen, so the titles line up (drawListItem).
    val endBlockWidth = remember { mutableStateOf(0) }
    Column((modifier ?: Modifier).fillMaxSize()) {
        Text(stringResource(2131887681), Modifier.padding(16.dp))
        Box(Modifier.fillMaxWidth().weight(1f)) {
            LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(guides) { index, item ->
                    drawListItem(item, onClick, endBlockWidth)
                    if (index != guides.lastIndex) Divider()
                }
            }
            if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
