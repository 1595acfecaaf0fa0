package app.collection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics.AnalyticsManager
import app.navigation.NavigationRoute
import app.nps.compose.SeriesPreviewScreen
import app.series.SeriesDependencies2
import kotlinx.coroutines.flow.FlowCollector

/** The series of a collection page, as the paging source loads them. */
typealias Series = app.errors.SeriesWithNextWorkout

/** Loads a page of series: the tab's series ids (in progress or all), then each series. */
typealias GetAllSeriesInteractor = SeriesDependencies2

/** The rows of the collection's lists. */
object CollectionRepository {
    sealed interface SeriesItem

    /** A loaded series' card. */
    data class Item(val card: app.ui.status2.SeriesCard.Card) : SeriesItem
}

/** A row shown while the first page loads. */
object SeriesItemPlaceholder : CollectionRepository.SeriesItem

/** Maps a loaded series to its row (app.level's card). */
class SeriesItemFactory(private val useLevelOneTitle: Boolean = false) {
    fun Series.toSeriesItem(): CollectionRepository.SeriesItem =
        CollectionRepository.Item(app.level.toSeriesItem(this, useLevelOneTitle))
}

/** A tab's paging source over the view model's interactor. */
fun SeriesPagingSource(collectionTab: app.collection.paging.SeriesFilter, viewModel: CollectionViewModel) =
    app.collection.paging.CollectionPagingSource(collectionTab, viewModel.getAllSeriesInteractor)

/** A change of the series cache drops the rows mapped so far. */
class ChangeCollector(private val viewModel: CollectionViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.items.clear()
    }
}

/** A tapped row opens its series' preview; a placeholder does nothing. */
class ProgramPredicate(private val navController: NavController) : (CollectionRepository.SeriesItem) -> Unit {
    override fun invoke(item: CollectionRepository.SeriesItem) {
        val card = (item as? CollectionRepository.Item)?.card ?: return
        SeriesPreviewScreen.navigate(
            navController,
            SeriesPreviewScreen.ARG_SERIES_ID to card.seriesId,
            SeriesPreviewScreen.ARG_AUTO_JOIN to false,
            SeriesPreviewScreen.ARG_START_POINT to NavigationRoute.SERIES_COLLECTION.key,
        )
    }
}

/** Logs the page shown (series_collection__screen__load with the tab's key). */
suspend fun AnalyticsManager.trackPage(page: Int) = SeriesScreenLoadAnalyticsCoroutine(this, page).load()

/**
 * A row of the collection: the series' name, the minutes of its workouts, its users, and the card's
 * subtitle (workouts count, or the joined series' progress); [showId] (debug menu) adds the series id.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SeriesCard(item: CollectionRepository.SeriesItem, onClick: (CollectionRepository.SeriesItem) -> Unit, showId: Boolean) {
    val card = (item as? CollectionRepository.Item)?.card
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        elevation = 2.dp,
        onClick = { onClick(item) },
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = card?.title ?: "", style = MaterialTheme.typography.h3)
            if (card != null) {
                Text(text = androidx.compose.ui.res.stringResource(app.R.string.homeplan_series_minutes, card.durationRange), style = MaterialTheme.typography.body2)
                card.usersText?.let { Text(text = androidx.compose.ui.res.stringResource(app.R.string.homeplan_series_users, it), style = MaterialTheme.typography.body2) }
                val subtitle = when (card) {
                    is app.ui.status2.SeriesCard.Default -> card.subtitle
                    is app.ui.status2.SeriesCard.Joined -> card.progressText
                }
                Text(text = subtitle.asString(), style = MaterialTheme.typography.body2)
                if (showId) Text(text = "id ${card.seriesId}", style = MaterialTheme.typography.caption)
            }
        }
    }
}
