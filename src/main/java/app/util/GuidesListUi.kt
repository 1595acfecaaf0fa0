package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.guide.GuideItem
import app.guide.GuideState

/**
 * The guides list (guides_list): its header, then one row a guide (its name and its state: the price of one not
 * bought, the download's progress, a failed download), divided; a progress indicator while [isLoading].
 */
@Composable
internal fun GuidesListUi(isLoading: Boolean, guides: List<GuideItem>, onClick: (GuideItem) -> Unit, modifier: Modifier?) {
    Column((modifier ?: Modifier).fillMaxSize()) {
        Text(stringResource(2131887681), Modifier.padding(16.dp))
        Box(Modifier.fillMaxWidth().weight(1f)) {
            LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(guides) { index, item ->
                    Row(Modifier.fillMaxWidth().height(96.dp).clickable { onClick(item) }.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Text(item.guid.name, Modifier.weight(1f), maxLines = 3, overflow = TextOverflow.Ellipsis)
                        when (val state = item.state) {
                            is GuideState.NotBought -> Text(state.productInfo.title)
                            is GuideState.Progress -> CircularProgressIndicator(progress = state.progress)
                            is GuideState.Error -> Icon(Icons.Filled.Warning, contentDescription = null)
                            else -> Unit
                        }
                    }
                    if (index != guides.lastIndex) Divider()
                }
            }
            if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
