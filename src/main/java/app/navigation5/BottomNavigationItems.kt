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
			// HOME sets the flag to true, while PROFILE sets it to false.
			NavTab.HOME -> HomeContent(remember(onNavigate) { { onNavigate.value = true } })
			NavTab.PLANS -> SecondaryNavigationItems.Content()
			NavTab.PROGRAM -> HistoryContent(null)
			NavTab.PROFILE -> MainScreenScaffold(null, remember(onNavigate) { { onNavigate.value = false } })
			// Favorites passes its loading flag through, and the caller uses it to show the sheet.
			NavTab.FAVORITES -> FavoritesRouteContent.Content(remember(onSelect) { { isLoading: Boolean -> onSelect.value = isLoading } })
		}
    }
}
