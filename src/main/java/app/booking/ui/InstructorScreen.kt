package app.booking.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.ContentPanel
import app.ui6.findActivity
import app.ui6.handleBackPress
import app.ui6.rememberAnalytics
import app.ui6.rememberViewModel
import onboarding3.OnboardingActionLambda
import zenlato.ZenlaToViewModel

object InstructorScreen : NavRoute.PathRoute("wb_instructor"), ComposableRouteContent {
    @Composable
    override fun G3.j_2.Content() {
        val context = LocalContext.current
        // Computed once per composition. The cast throws if findActivity returns null or something
        // other than a ComponentActivity.
        val activity = remember { findActivity(context) as ComponentActivity }
        val viewModel: ZenlaToViewModel = rememberViewModel(
            ZenlaToViewModel::class.java,
            activity,
            null,
            activity.defaultViewModelProviderFactory,
            null
        )
        val state = viewModel.state.collectAsState()
        val analytics = rememberAnalytics()
        val navController = LocalNavController.current
        // Keyed on Unit, so the load effect runs once on entering composition and not on
        // recomposition.
        LaunchedEffect(Unit, InstructorScreenLoadLambda(analytics))
        handleBackPress(onBack = OnboardingActionLambda(analytics, navController, state, 5))
        // Stays in the loading state until the view model's state becomes non-null.
        ContentPanel(
            loading = state.value == null,
            content = BuilderOptionCallbacks(viewModel, state, 2)
        )
    }
}
