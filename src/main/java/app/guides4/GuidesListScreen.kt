package app.guides4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import app.guides6.NavigateToGuideCollector
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute.PathRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui.rememberAnalytics
import app.util.GuidesListUi
import kotlinx.coroutines.CoroutineScope

object GuidesListScreen : PathRoute("guides_list"), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        val viewModel: GuidesListViewModel = androidx.hilt.navigation.compose.hiltViewModel()
        val navController = LocalNavController.current

        // The key is remembered, so setup runs once while the screen stays composed and is
        // cancelled when it leaves. guides2: the list loads and a ready guide opens its PDF; the
        // purchase side: GuidesListPurchases (guidesa).
        LaunchedEffect(viewModel) {
            viewModel.reload()
            viewModel.downloadResultFlow.collect(NavigateToGuideCollector(navController))
        }
        GuidesListPurchases(viewModel)

        val analyticsManager = rememberAnalytics()
        // Constant key: logs once per entry into composition, not on recomposition.
        LaunchedEffect(true) {
            @Suppress("UNCHECKED_CAST")
            (GuidesScreenLogger(analyticsManager, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }

        val isLoading by viewModel.loading.collectAsState()

        val guides by viewModel.guides.collectAsState()

        GuidesListUi(
            isLoading = isLoading,
            guides = guides,
            onClick = { guide -> viewModel.onGuideClick(guide) },
            modifier = null,
        )
    }
}
