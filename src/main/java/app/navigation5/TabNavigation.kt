package app.navigation5

import androidx.navigation.NavController
import app.navigation2.NavTab

/** Opens [tab] in place of the home screen shown now, so switching tabs does not grow the back stack. */
internal fun NavController.onNavigateToTabClick(tab: NavTab) =
	HomeRoute.navigateTo(this, tab) {
		popUpTo(HomeRoute.route()) { inclusive = true }
		launchSingleTop = true
	}
