/*
 * Lays out the legal screen top to bottom in one column: the title, the refresh bar, then one
 * full-width tappable row per document in list order. Taps are only passed up through onClick and
 * are not handled here.
 */
package legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.strings.UiText

/**
 * The legal screen's panel: its [title], a progress bar while [showPremiumIcon] (the view model's
 * refresh) is on, and one row per document, a tap handing the document to [onClick].
 */
@Composable
fun LegalScreenContent(
    navController: NavController?,
    showNotificationIcon: Boolean,
    showPremiumIcon: Boolean,
    showBottomNavigation: Boolean,
    title: UiText,
    documents: List<LegalDocument>,
    onClick: (Any?) -> Any?,
) {
    // statusBarsPadding keeps the title below the system status bar, and the 16 dp vertical
    // padding frames the whole list.
    Column(modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(vertical = 16.dp)) {
        Text(
            text = title.resolve(),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
        )
        // The bar sits between the title and the rows, so turning it on pushes the rows down
        // instead of covering them.
        if (showPremiumIcon) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        // An empty list leaves only the title. Because clickable comes before the row padding, the
        // whole padded row takes the tap.
        documents.forEach { document ->
            Text(
                text = document.title.resolve(),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().clickable { onClick(document) }.padding(horizontal = 16.dp, vertical = 14.dp),
            )
        }
    }
}
