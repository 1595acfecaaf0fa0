/*
 * Draws the series preview screen: SeriesPreviewScreen registers the route and its three
 * arguments, then shows SeriesPreview with a Hilt view model for the entry. SeriesPreview collects
 * the view model's state and effects, sends the shown, reset and reload actions as the screen
 * enters composition, and hands the state to SeriesPreviewContent. Every tap in the content
 * becomes an action passed back to loadState; only the chosen tab stays local. The extra-actions
 * effect is held in SeriesPreview until an option or the dismiss clears it, and each
 * SeriesWorkoutItem keeps its own expanded flag.
 */
package app.nps.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.R
import app.feature2.NavigateToDestination
import app.navigation.NavigationRoute
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.series.state.ExtraClickAction
import app.series.state.JoinSeriesAction
import app.series.state.LoadSeriesAction
import app.series.state.QuitSeriesAction
import app.series.state.ResetPendingStateAction
import app.series.state.RestartSeriesAction
import app.series.state.ScreenShownAction
import app.series.state.SeriesPreviewTab
import app.series.state.SeriesScreenState
import app.series.state.ShowErrorEffect
import app.series.state.ShowExtraActionsEffect
import app.series.state.TrackInteractionAction
import app.series.ui.SeriesWorkoutList
import app.ui.connectivity.ComposableRouteContent
import app.ui.snackbar.LocalSnackbarController

/**
 * The series preview (series_preview): a series' header, its workouts and its about tab, with
 * Join (or Start and the extra actions once joined). Arguments: arg_series_id, arg_auto_join
 * (join at once) and arg_start_point (the NavigationRoute key the preview was opened from).
 */
object SeriesPreviewScreen : NavRoute.ArgumentRoute("series_preview"), ComposableRouteContent {
    const val ARG_SERIES_ID = "arg_series_id"
    const val ARG_AUTO_JOIN = "arg_auto_join"
    const val ARG_START_POINT = "arg_start_point"

    /**
     * Only the series id has no default, so the route needs it; e.g. navigate(nav, ARG_SERIES_ID
     * to 5) builds series_preview?arg_series_id=5, and the entry reads auto join false and start
     * point NavigationRoute.MAIN.key.
     */
    override fun navArguments(): List<NamedNavArgument> = listOf(
        navArgument(ARG_SERIES_ID) { type = NavType.IntType },
        navArgument(ARG_AUTO_JOIN) { type = NavType.BoolType; defaultValue = false },
        navArgument(ARG_START_POINT) { type = NavType.StringType; defaultValue = NavigationRoute.MAIN.key },
    )

    @Composable
    override fun NavBackStackEntry.Content() {
        // hiltViewModel() takes the view model from the current ViewModelStoreOwner, in a NavHost
        // this back stack entry, so it lives as long as the entry.
        SeriesPreview(hiltViewModel())
    }
}

/** The screen around [viewModel]: its effects, the shown action, back, and [SeriesPreviewContent]. */
@Composable
fun SeriesPreview(viewModel: SeriesPreviewViewModel) {
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbarController = LocalSnackbarController.current
    // Plain remember: the pending extra actions survive recomposition but not a configuration
    // change.
    var extraActions by remember { mutableStateOf<ShowExtraActionsEffect?>(null) }
    // Keyed on the view model, so the collection starts once and is cancelled when the screen
    // leaves composition; effects of other kinds fall through the when unhandled.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ShowErrorEffect -> snackbarController.showError(effect.message)
                is ShowExtraActionsEffect -> extraActions = effect
                is NavigateToDestination -> effect.destination.navigate(navController)
            }
        }
    }
    // Runs each time the screen enters composition, a return to this entry included, so
    // ScreenShownAction and then ResetPendingStateAction are sent every time.
    LaunchedEffect(true) {
        viewModel.loadState(ScreenShownAction)
        // The workout opened by Start came back: its pending pair is dropped.
        viewModel.loadState(ResetPendingStateAction)
    }
    // series4: back from the player (a workout done), the series is loaded again, so Start opens its next workout.
    var shownBefore by rememberSaveable { mutableStateOf(false) }
    // rememberSaveable keeps shownBefore in the entry's saved state: the first showing only sets
    // it to true, and a later return finds true and sends LoadSeriesAction.
    LaunchedEffect(true) {
        if (shownBefore) viewModel.loadState(LoadSeriesAction)
        shownBefore = true
    }
    // Back always pops the controller's back stack instead of reaching the activity's own back
    // handling.
    BackHandler(true) { navController.popBackStack() }
    // Every action from the content goes to loadState; the dismiss only clears the local extra
    // actions.
    SeriesPreviewContent(
        state = state,
        onAction = viewModel::loadState,
        extraActions = extraActions,
        onExtraDismiss = { extraActions = null },
    )
}

/** The series preview for [state]; taps go to [onAction] as the view model's actions. */
@Composable
fun SeriesPreviewContent(
    state: SeriesScreenState,
    onAction: (Any) -> Unit,
    extraActions: ShowExtraActionsEffect?,
    onExtraDismiss: () -> Unit,
) {
    val series = state.series
    // A local copy of the selected tab: tab taps change only this copy, and it resets to
    // state.selectedTab whenever that value changes.
    var tab by remember(state.selectedTab) { mutableStateOf(state.selectedTab) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        when {
            // A failure with no series yet shows a retry instead of the screen; a failure with a
            // series already loaded falls through and shows that series.
            state.isLoadingFailed && series == null -> {
                Text(stringResource(R.string.shared_string_retry), Modifier.clickable { onAction(LoadSeriesAction) }.padding(8.dp))
                return@Column
            }
            series == null -> {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                return@Column
            }
        }
        // Both null cases returned above; this statement smart-casts series to non-null for the
        // rest of the column.
        series!!
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(series.name, style = MaterialTheme.typography.h5, modifier = Modifier.weight(1f))
            // The more button and its options exist only for a joined series.
            if (series.isJoined) {
                Column {
                    // The options below appear only after a ShowExtraActionsEffect arrives and
                    // SeriesPreview stores it.
                    TextButton(onClick = { onAction(ExtraClickAction) }) { Text(stringResource(R.string.series_preview_more)) }
                    // The extra actions show in place (no popup window) while the effect stands.
                    if (extraActions != null) {
                        // Reports the option to the effect, clears the effect, then sends the
                        // matching action to the view model.
                        TextButton(onClick = {
                            extraActions.onOption("start_over")
                            onExtraDismiss()
                            onAction(RestartSeriesAction)
                        }) { Text(stringResource(R.string.series_preview_start_over)) }
                        TextButton(onClick = {
                            extraActions.onOption("quit")
                            onExtraDismiss()
                            onAction(QuitSeriesAction)
                        }) { Text(stringResource(R.string.series_preview_leave)) }
                    }
                }
            }
        }
        state.workoutCountText?.let { Text(it.resolve()) }
        if (state.tags.isNotEmpty()) Text(state.tags.joinToString(" · ") { it.name })
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(8.dp))
        // Joined: Start sends TrackInteractionAction; not joined: JoinSeriesAction. Disabled while
        // loading, so no tap is sent during a load.
        Button(
            onClick = { onAction(if (series.isJoined) TrackInteractionAction else JoinSeriesAction) },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        ) {
            Text(stringResource(if (series.isJoined) R.string.series_preview_start else R.string.series_preview_join))
        }
        // tab.ordinal is used as the index of the tabs below, so SeriesPreviewTab's order must
        // match WORKOUTS then ABOUT.
        TabRow(selectedTabIndex = tab.ordinal) {
            Tab(selected = tab == SeriesPreviewTab.WORKOUTS, onClick = { tab = SeriesPreviewTab.WORKOUTS }, text = { Text(stringResource(R.string.series_preview_workouts)) })
            Tab(selected = tab == SeriesPreviewTab.ABOUT, onClick = { tab = SeriesPreviewTab.ABOUT }, text = { Text(stringResource(R.string.series_preview_about)) })
        }
        when (tab) {
            // Retry shows only when loading failed and no workouts are held; otherwise the list
            // shows, even when empty.
            SeriesPreviewTab.WORKOUTS -> if (state.isLoadingFailed && state.workouts.isEmpty()) {
                Text(stringResource(R.string.shared_string_retry), Modifier.clickable { onAction(LoadSeriesAction) }.padding(8.dp))
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(state.workouts) { item -> SeriesWorkoutItem(item) }
                }
            }
            // Description first, then each benefit as its own line; null benefits add nothing.
            SeriesPreviewTab.ABOUT -> Column {
                Text(series.description)
                state.benefits?.forEach { Text(it) }
            }
        }
    }
}

/** One workout of the list: number, duration, status and exercise count; expandable to its rows. */
@Composable
fun SeriesWorkoutItem(item: SeriesWorkoutList.Item) {
    // Plain remember inside a LazyColumn item: scrolling the item out of composition folds it
    // again.
    var expanded by remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxWidth()
            .clickable(enabled = item.isExpandable) { expanded = !expanded }
            .padding(vertical = 4.dp),
    ) {
        Text(item.orderText.resolve(), style = MaterialTheme.typography.subtitle1)
        Text(item.durationText.resolve() + " · " + item.exerciseCountText.resolve() + " · " + item.status.name)
        if (expanded) {
            // E.g. a header titled Warm-up with rounds 2 reads "Warm-up ×2"; an exercise shows its
            // name, two spaces, then its amount.
            item.rows.forEach { row ->
                when (row) {
                    is SeriesWorkoutList.Item.Row.Header -> Text(row.title.resolve() + " ×" + row.rounds, style = MaterialTheme.typography.subtitle2)
                    is SeriesWorkoutList.Item.Row.Exercise -> Text(row.name.resolve() + "  " + row.amount.resolve())
                }
            }
        }
    }
}
