package app.guides4

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.billing4.PaymentViewModel
import app.di.PaymentEntryPoint
import app.di.compose.rememberEntryPoint
import app.ui.connectivity.ComposableRouteContent
import app.guides6.FlowDependencies
import app.guides6.GuidesHost
import app.guides6.GuidesSetupJob
import app.navigation.compose.PathRoute
import app.navigation.compose.ScreenScaffold
import app.theme.ExtendedColors
import app.ui.snackbar.LocalSnackbarController
import app.ui.snackbar.SnackbarActionLambda
import app.theme.LocalExtendedColors
import app.util.GuidesListUi
import app.util.findActivity
import app.util.rememberAnalytics

object GuidesListScreen : PathRoute("guides_list"), ComposableRouteContent {
    @Composable
    override fun ColumnScope.Content() {
        val viewModel: GuidesListViewModel = androidx.hilt.navigation.compose.hiltViewModel()
        val paymentEntryPoint = rememberEntryPoint(LocalContext.current, PaymentEntryPoint::class.java)
        // Remembered so recomposition reuses one factory; the activity-scoped view model only uses
        // it on first creation.
        val paymentViewModelFactory = remember {
            PaymentViewModel.Factory(paymentHelper = paymentEntryPoint.paymentHelper())
        }
        val context = LocalContext.current
        // The cast throws if the hosting activity is not a ComponentActivity.
        val activity = remember { context.findActivity() as ComponentActivity }
        // Scoped to the activity so the payment state is shared between screens
        val paymentViewModel: PaymentViewModel =
            androidx.lifecycle.viewmodel.compose.viewModel(activity, factory = paymentViewModelFactory)
        val analytics = rememberAnalytics()
        val guidesResources = remember {
            // One host instance feeds both the setup job and the state collected below.
            GuidesHost(paymentViewModel, viewModel)
        }

        val appComponent = ScreenScaffold.current
        val snackbarController = LocalSnackbarController.current
        val actionState = rememberUpdatedState(null)
        // No keys: the snackbar controller and analytics from the first composition are kept.
        val guidesSetupEnv = remember {
            FlowDependencies(
                snackbarController = snackbarController,
                guidesViewModel = viewModel,
                billingViewModel = paymentViewModel,
                snackbarActionLambda = lazy { SnackbarActionLambda(analytics = analytics) },
                actionState = actionState,
            )
        }

        // The key is remembered, so setup runs once while the screen stays composed and is
        // cancelled when it leaves.
        LaunchedEffect(guidesSetupEnv) {
            GuidesSetupJob(guidesResources, guidesSetupEnv, viewModel, appComponent).invoke()
        }

        val analyticsManager = rememberAnalytics()
        // Constant key: logs once per entry into composition, not on recomposition.
        LaunchedEffect(true) {
            GuidesListScreenLogger(analyticsManager).invoke()
        }

        // Shows not-loading until the flow first emits.
        val isLoading by guidesResources.flows.collectAsState(false)

        // No initial value is given, so this needs a StateFlow.
        val guides by guidesResources.messages.guides.collectAsState()

        guidesResources.snackbarState.Host(
            null,
            extendedColors().surfaceInverse,
            extendedColors().textInverse,
            extendedColors().accent,
            extendedColors().textInverse,
        )

        GuidesListUi(
            isLoading = isLoading,
            guides = guides,
            onClick = { guide -> guidesResources.onGuideClick(guide, analyticsManager) },
            modifier = null,
        )
    }
}

@Composable
@ReadOnlyComposable
private fun extendedColors(): ExtendedColors {
    // The colour scheme is read before the extended colours are resolved
    MaterialTheme.colorScheme
    // Fails fast when no theme provides ExtendedColors.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
