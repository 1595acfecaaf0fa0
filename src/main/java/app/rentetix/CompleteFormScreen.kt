/*
 * Renders the keep-going screen as one scrolling column drawn entirely from RenteTixState, and
 * reports every tap as a ClickEvent through handleEvent without keeping any state of its own. The
 * builder and series blocks appear only when their part of the state is non-null. The popular row
 * shows only loaded cards, and the secondary button depends on a state flag. What an event leads
 * to, such as navigation or saving the skip, happens wherever handleEvent is implemented.
 */
package app.rentetix

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.ui.status2.SeriesCard
import coil.compose.AsyncImage
import rentetix.ClickEvent
import rentetix.OnAdditionalWorkoutClick
import rentetix.OnBackClick
import rentetix.OnCloseClick
import rentetix.OnDismissHintClick
import rentetix.OnFinishClick
import rentetix.OnNextSeriesWorkoutClick
import rentetix.OnSeriesClick
import rentetix.RenteTixState

/**
 * The keep-going screen (complete_form) after a workout: the builder block (its title and prompt, a chip for
 * each offered duration), the series block (the series' next workout), three popular series, Finish and, when
 * the state offers it, "Do not show again". The texts are the resources the first commit's sections name.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CompleteFormScreen(state: RenteTixState, handleEvent: (ClickEvent) -> Unit) {
    // System back sends OnBackClick, which is kept apart from the OnCloseClick of the close button
    // below.
    BackHandler { handleEvent(OnBackClick) }
    // The background is drawn before statusBarsPadding, so it fills behind the status bar. The
    // padding comes after verticalScroll, so it belongs to the scrolled content.
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()
            .verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
    ) {
        TextButton(onClick = { handleEvent(OnCloseClick) }) { Text(stringResource(R.string.rentetix_close)) }
        // A null zenlaToBlock hides the whole builder block, its divider included.
        state.zenlaToBlock?.let { block ->
            Text(block.title?.resolve().orEmpty(), Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
            // A missing subtitle still renders an empty Text, so the block's spacing stays the
            // same.
            Text(block.subtitle?.resolve().orEmpty(), Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
            // At most two chips per row: four durations make two rows of two, and three make a row
            // of two and then one centered chip.
            FlowRow(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.Center, maxItemsInEachRow = 2) {
                // Each chip sends back its own duration, so the handler knows which length was
                // picked.
                block.additionalWorkoutParams.forEach { duration ->
                    // Chips are only clickable while nothing is loading.
                    OutlinedButton(onClick = { handleEvent(OnAdditionalWorkoutClick(duration)) }, Modifier.padding(4.dp), enabled = !block.loading) {
                        // The duration's minutes are passed as the string resource's format
                        // argument.
                        Text(stringResource(2131886771, duration.minutes.toString()))
                    }
                }
            }
            // The divider depends only on the block's flag, not on whether the series block
            // follows.
            if (block.showDivider) HorizontalDivider()
        }
        // A null seriesBlock hides this section; a present block with no next workout still shows
        // its heading and text.
        state.seriesBlock?.let { block ->
            Column(Modifier.padding(16.dp, 16.dp, 16.dp, 20.dp)) {
                Text(stringResource(2131886465), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(2131886464), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodySmall)
                // The whole row is the tap target, and it sends the same next workout it displays.
                block.nextWorkout?.let { next ->
                    Row(Modifier.fillMaxWidth().clickable { handleEvent(OnNextSeriesWorkoutClick(next)) }.padding(vertical = 6.dp)) {
                        // The preview is cropped to fill a 68dp square and has no content
                        // description.
                        AsyncImage(next.preview.url, null, Modifier.size(68.dp), contentScale = ContentScale.Crop)
                        Column(Modifier.padding(start = 8.dp)) {
                            // toMinutes truncates, so a duration of 90 seconds shows as 1.
                            Text(stringResource(2131887931, next.duration.toMinutes().toString()))
                            Text(next.seriesName, maxLines = 2)
                        }
                    }
                }
            }
        }
        // This heading and its text are always shown, even when no popular card has loaded.
        Text(stringResource(2131886298), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(2131886478), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.bodySmall)
        // Cards take 70% of the shorter screen side, at most 360dp.
        val configuration = LocalConfiguration.current
        // For example, a 411 by 891 screen gives 411 times 0.7, about 288dp; a 600 by 960 screen
        // gives 420, capped to 360.
        val cardWidth = (minOf(configuration.screenWidthDp, configuration.screenHeightDp) * 0.7f).coerceAtMost(360f).dp
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The cards still loading (SeriesCard.Empty) take no room.
            items(state.popularSeries.filterIsInstance<SeriesCard.Card>()) { card ->
                Row(Modifier.width(cardWidth).clickable { handleEvent(OnSeriesClick(card.seriesId)) }) {
                    // The card image is cropped to a 100dp square, and its text takes the rest of
                    // the card's width.
                    AsyncImage(card.previewUrl.url, null, Modifier.size(100.dp), contentScale = ContentScale.Crop)
                    Column(Modifier.padding(horizontal = 18.dp)) {
                        Text(card.title, style = MaterialTheme.typography.titleSmall)
                        // The series id is shown only when the state asks for debug info.
                        if (state.showDebugInfo) Text(card.seriesId.toString())
                    }
                }
            }
        }
        // The 30dp top padding separates Finish from the card row.
        Button(onClick = { handleEvent(OnFinishClick) }, Modifier.fillMaxWidth().padding(16.dp, 30.dp, 16.dp, 0.dp)) {
            Text(stringResource(R.string.rentetix_finish))
        }
        // The button appears only when the state allows it, and tapping it sends
        // OnDismissHintClick.
        if (state.shouldShowSecondaryButton) {
            TextButton(onClick = { handleEvent(OnDismissHintClick) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.rentetix_do_not_show_again))
            }
        }
    }
}
