package app.favorites

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.ui.ClassBuilderScreen
import app.ui6.findActivity
import zenlato.ZenlaToViewModel

/**
 * The main screen's workout builder tab: the builder's entry screen ([ViewModelScreen], on the
 * activity-scoped [ZenlaToViewModel] that its option sheets share). Its loading flag is handed to
 * the caller, which covers the tab with its loading sheet meanwhile.
 */
object FavoritesRouteContent {

    @Composable
    fun Content(onLoading: (Boolean) -> Unit) {
        val context = LocalContext.current
        val activity = remember { context.findActivity() as ComponentActivity }
        val viewModel: ZenlaToViewModel = viewModel(viewModelStoreOwner = activity)
        val state by viewModel.state.collectAsState()
        val currentOnLoading by rememberUpdatedState(onLoading)
        // As in the builder's screens, a null state counts as loading.
        val isLoading = state == null
        LaunchedEffect(isLoading) { currentOnLoading(isLoading) }
        ClassBuilderScreen()
    }
}
