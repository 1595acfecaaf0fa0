/*
 * Draws the "legal" navigation route. It obtains a LegalViewModel, through a Hilt factory where
 * available, scoped to the current ViewModelStoreOwner. It then collects the view model's document
 * list and its scope's state, and renders both through LegalScreenContent. A tap on a document
 * goes to LegalActionHandler kind 0, which opens that document's web page.
 */
package legal

import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.R
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.strings.ResourceString
import legal.LegalScreenContent as ContentPanel

object LegalScreen : ComposableRouteContent, NavRoute.PathRoute(
    path = "legal",
) {

    @Composable
    override fun NavBackStackEntry.Content() {

        // The view model needs a store owner, so composing this route without one fails
        // immediately.
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        // The factory is null when the owner has no default factory, in which case viewModel()
        // falls back to its own default.
        val factory = (owner as? HasDefaultViewModelProviderFactory)
            ?.let { HiltViewModelFactory(LocalContext.current, it.defaultViewModelProviderFactory) }

        // Uses the owner's default creation extras, or empty extras when the owner supplies none.
        val extras = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

        val viewModel = viewModel(
            modelClass = LegalViewModel::class.java,
            viewModelStoreOwner = owner,
            key = null,
            factory = factory,
            extras = extras
        )

        val mContext = LocalContext.current

        val state = viewModel.state.collectAsState()

        // The boolean state of the view model's scope is what drives showPremiumIcon below.
        val inProgress = viewModel.scope.state.collectAsState()

        ContentPanel(
            navController = null,
            showNotificationIcon = false,
            showPremiumIcon = inProgress.value,
            showBottomNavigation = false,
            title = ResourceString(R.string.legal_title),
            documents = state.value,
            onClick = LegalActionHandler(mContext, 0)
        )
    }
}
