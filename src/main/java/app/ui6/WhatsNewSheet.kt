/*
 * Draws a full-screen what's-new page: a close icon, a title, three fixed item cards, a subtitle
 * and a continue button. A load event is sent once through WhatsNewAnalytics when the screen
 * enters composition. The close icon and the continue button both log "whats_new__screen__click",
 * with action "skip" or "continue" respectively, and then pop the back stack.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.feedback.ui.WhatsNewAnalytics
import app.feedback.ui.WhatsNewItem
import app.navigation.compose.LocalNavController
import app.theme.ExtendedMaterialTheme
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import kotlinx.coroutines.CoroutineScope

/**
 * nps5: the what's-new screen (whats_new, WhatsNewDestination) as a plain composable: the body of listed
 * ProfileContent.previewActionSheet (load event "whats_new__screen__load", the three items, skip = close icon and
 * continue = the button: listed SummerVideoClickAction's cases 3 and 4, its other cases wait on the summer-body video) drawn as listed FeedbackScreenContent's variant 0 lays it out
 * (close icon, title, the items, subtitle, button). Its first-commit string/drawable ids are not pinned: named ones here.
 */
@Composable
fun previewActionSheet() {
    val analytics = rememberAnalyticsManager()
    val navController = LocalNavController.current
    // WhatsNewAnalytics is cast to the effect's suspend block. With Unit as the key, it runs once
    // each time the screen enters composition and not on recomposition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, WhatsNewAnalytics(analytics, null) as suspend CoroutineScope.() -> Unit)
    // The title is a UiText and the subtitle a ResourceString. Both are resolved only when drawn.
    val title = UiText.resource(R.string.nps5_whats_new_title)
    val subtitle = ResourceString(R.string.nps5_whats_new_subtitle)
    // The three items are built once per composition, and all three use the same drawable id.
    val list = remember {
        listOf(
            WhatsNewItem(2131231292, ResourceString(R.string.nps5_whats_new_item1_title), ResourceString(R.string.nps5_whats_new_item1_text)),
            WhatsNewItem(2131231292, ResourceString(R.string.nps5_whats_new_item2_title), ResourceString(R.string.nps5_whats_new_item2_text)),
            WhatsNewItem(2131231292, ResourceString(R.string.nps5_whats_new_item3_title), ResourceString(R.string.nps5_whats_new_item3_text)),
        )
    }
    // The handler is rebuilt only when the nav controller changes. The trailing Unit makes the
    // lambda return Unit instead of popBackStack's Boolean, so it fits clickable's onClick.
    val skip = remember(navController) {
        { analytics.trackEventWithPairs("whats_new__screen__click", "action" to "skip"); navController.popBackStack(); Unit }
    }
    // Same event and navigation as skip, differing only in the "action" value.
    val next = remember(navController) {
        { analytics.trackEventWithPairs("whats_new__screen__click", "action" to "continue"); navController.popBackStack(); Unit }
    }
    val colors = ExtendedMaterialTheme.colors
    // spacedBy puts 16dp between each child, including between each item card.
    Column(
        modifier = Modifier.fillMaxSize().background(colors.background).padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The full-width Box lets the close icon align to the top end.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Because padding comes after clickable, the 8dp is part of the touch area.
            Icon(painterResource(2131231124), contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).clickable(onClick = skip).padding(8.dp))
        }
        Text(title.resolve(), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        // A plain forEach is used here rather than a lazy list, so every item is composed at once.
        list.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().background(colors.cardBackground, RoundedCornerShape(12.dp)).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(item.icon), contentDescription = null, modifier = Modifier.size(40.dp))
                // The text column starts 16dp after the 40dp icon.
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    Text(item.title.resolve(), style = MaterialTheme.typography.titleSmall)
                    Text(item.description.resolve(), style = MaterialTheme.typography.bodySmall, color = colors.secondaryText)
                }
            }
        }
        Text(subtitle.resolve(), style = MaterialTheme.typography.bodyMedium, color = colors.secondaryText, textAlign = TextAlign.Center)
        // The button label uses the same string id that ActionButton falls back to for its default
        // continue text.
        PrimaryButton(ResourceString(2131886133), next, Modifier.fillMaxWidth())
    }
}
