/*
 * Adds a home screen entry to the debug menu with one toggle, which starts on when the stored
 * marketing banner equals NoSubscription.
 */
package app.ui.items

import android.content.Context
import app.consent2.MainScreenViewModel
import app.debug.DebugMenuScope
import app.debug.Screen
import app.home2.NoSubscription

class HomeScreen(val viewModel: MainScreenViewModel) : Screen("home_screen", "Home screen") {

    override suspend fun trackBannerPromotion(scope: DebugMenuScope, context: Context) {
        scope.toggle(
            "marketing banner promoted",
            viewModel.store.state.value.marketingBanner == NoSubscription
        ) {
            // The toggle's lambda yields a dismiss event carrying ShowBannerReminders(0).
            HomeViewModel.Event.DismissBanner(ShowBannerReminders(0))
        }
    }
}
