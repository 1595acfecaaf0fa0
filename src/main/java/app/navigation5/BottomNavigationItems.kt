package app.navigation5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.favorites.FavoritesRouteContent
import app.home.HomeContent
import app.navigation2.NavTab
import app.plans.SecondaryNavigationItems
import app.ui6.HistoryContent
import app.workouts.MainScreenScaffold

internal class BottomNavigationItems(
	private val onNavigate: MutableState<Boolean>,
	private val onSelect: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, currentScreen: NavTab) {
        when (currentScreen)
		{
			// Remembered per state object, so the same lambda is reused across recompositions.
			// Home sets the flag to true, while Settings sets it to false.
			NavTab.Home -> HomeContent(remember(onNavigate) { { onNavigate.value = true } })
			NavTab.MyPlan -> SecondaryNavigationItems.Content()
			NavTab.History -> HistoryContent(null)
			NavTab.Settings -> MainScreenScaffold(null, remember(onNavigate) { { onNavigate.value = false } })
			// The workout builder (favorites) passes its loading flag through, and the caller uses it to show the sheet.
			NavTab.ZenlaTo -> FavoritesRouteContent.Content(remember(onSelect) { { isLoading: Boolean -> onSelect.value = isLoading } })
		}
    }
}
