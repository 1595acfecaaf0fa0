package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.nav.routes.supportItemContent
import app.settings.items.SettingsBlock
import app.settings.items.SettingsItem
import app.theme.LocalPaddings
import app.ui6.LocaleHelper
import java.util.Locale

/** The prompt above the settings list asking a user without an e-mail to add one. */
@Composable
fun SupportButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.settings_set_email),
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = LocalPaddings.current.horizontal, vertical = 16.dp),
        style = MaterialTheme.typography.titleSmall,
    )
}

/** The settings rows grouped under their blocks' titles, in the blocks' order. */
@Composable
fun SettingsItemsList(items: List<SettingsItem>, onItemClick: (SettingsItem) -> Unit, modifier: Modifier = Modifier) {
    val row = remember(onItemClick) { supportItemContent(onItemClick) }
    val blocks = SettingsBlock.entries.mapNotNull { block ->
        items.filter { it.blockId == block.id }.takeIf { it.isNotEmpty() }?.let { block to it }
    }
    LazyColumn(modifier = modifier) {
        blocks.forEach { (block, blockItems) ->
            item(key = "block_${block.id}") {
                Text(
                    text = block.title.resolve(),
                    modifier = Modifier.padding(horizontal = LocalPaddings.current.horizontal).padding(top = 24.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            items(blockItems, key = { it.key }) { item -> Column { row(item) } }
        }
    }
}

/** [onClick] that ignores taps coming within half a second of the last one it let through. */
@Composable
fun rememberThrottledClick(onClick: () -> Unit): () -> Unit {
    val lastClick = remember { longArrayOf(0L) }
    return {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= 500L) {
            lastClick[0] = now
            onClick()
        }
    }
}

/** The app's locale (the per-app language when one is set). */
fun currentLocale(context: Context): Locale = LocaleHelper.getAppLocale(context)

/** Opens [url] in a browser. */
fun openInBrowser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
