package app.navigation5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.activity2.WorkoutHistoryScreen
import app.favorites.FavoritesRouteContent
import app.navigation2.NavTab
import app.plans.SecondaryNavigationItems
import app.ui.items.ZenlaToEntry
import app.ui6.ScreenWithViewModel

internal class BottomNavigationItems(
	private val onNavigate: MutableState<Boolean>,
	private val onSelect: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, currentScreen: NavTab) {
        when (currentScreen)
		{
			// Remembered per state object, so the same lambda is reused across recompositions.
			// Home sets the flag to true, while History sets it to false.
			NavTab.Home -> ZenlaToEntry(remember(onNavigate) { { onNavigate.value = true } })
			NavTab.MyPlan -> SecondaryNavigationItems.Content()
			NavTab.Settings -> ScreenWithViewModel()
			NavTab.History -> WorkoutHistoryScreen(remember(onNavigate) { { onNavigate.value = false } })
			// The workout builder (favorites) passes its loading flag through, and the caller uses it to show the sheet.
			NavTab.ZenlaTo -> FavoritesRouteContent.Content(remember(onSelect) { { isLoading: Boolean -> onSelect.value = isLoading } })
		}
    }
}
