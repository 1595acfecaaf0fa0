package legal

import androidx.compose.foundation.layout.ColumnScope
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
import app.ui6.ContentPanel
import app.ui6.NetworkHelpers
import app.ui6.QuestionUi
import app.ui6.TitleSlot
import app.language.ScreenContent

object LegalScreen : ComposableRouteContent, NavRoute.PathRoute(
    path = "legal",
) {

    @Composable
    override fun ColumnScope.Content() {

        // Fails fast when nothing in the composition provides a ViewModelStoreOwner, because the
        // view model has nowhere to be stored without one.
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val factory = NetworkHelpers.createHiltViewModelFactory(owner)

        // Owners that have no default factory contribute empty creation extras instead of failing.
        val extras = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

        val viewModel = QuestionUi.rememberViewModel(
            viewModelClass = LegalViewModel::class.java,
            viewModelStoreOwner = owner,
            key = null,
            factory = factory,
            extras = extras
        )

        val mContext = LocalContext.current

        val state = viewModel.state.collectAsState()

        // The view model's in-progress flag is what drives showPremiumIcon.
        val inProgress = viewModel.progress.isInProgress().collectAsState()

        ContentPanel(
            navController = null,
            showNotificationIcon = false,
            showPremiumIcon = inProgress.value,
            showBottomNavigation = false,
            slot = TitleSlot(ResourceString(R.string.legal_title)),
            content = ScreenContent(
                data = state,
                kind = 1,
                capture = mContext
            )
        )
    }
}
