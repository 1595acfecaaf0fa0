/*
 * Shows the first-workout promotion for a plan type. The view model is built from the app
 * component's providers, its state is collected and drawn by BrideLixPromotionContent, and user
 * input goes back to it as events. Screen load, system back, toolbar back and close all go through
 * handleEvent. This screen navigates only when the view model emits an effect, and it runs that
 * effect's destination on the screen's nav controller.
 */
package app.ui6

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bridelix.BrideLixPromoViewModel
import app.bridelix.BrideLixPromotionContent
import app.bridelix.PlanPromotionEnvironment
import app.di.rememberAppComponent
import app.gallatec.Back
import app.gallatec.Close
import app.gallatec.ScreenLoad
import app.mvi.CollectEffects
import app.navigation.PlanType
import app.navigation.compose.LocalNavController
import app.ui.scaffold.ScreenScaffold
import kotlinx.coroutines.Dispatchers

/**
 * The first-workout promotion of [planType] (first_workout_promotion_screen): its view model from the app's graph,
 * back and close above the content, each destination it sends run on the screen's controller.
 */
@Composable
fun PlanScreen(planType: PlanType) {
    // The lambda returns the component unchanged, so the whole graph is available for building the
    // view model.
    val component = rememberAppComponent { it }
    // The initializer runs only when the current store owner has no view model of this type. The
    // planType in use at first creation is kept, and later changes to planType do not rebuild the
    // view model.
    val viewModel: BrideLixPromoViewModel = viewModel(factory = viewModelFactory {
        initializer {
            BrideLixPromoViewModel(
                planType,
                component.userProfileProviderProvider.get(),
                app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
                component.analyticsTrackerProvider.get(),
                PlanPromotionEnvironment(
                    app.plan2.SolteBexLoader(component.workoutPlanSyncProvider.get(), app.difficulty.PlanParams(), component.userProfileProviderProvider.get()),
                ),
                Dispatchers.Default,
            )
        }
    })
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    // Keyed on Unit, so ScreenLoad is sent once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.handleEvent(ScreenLoad) }
    // Each effect carries a destination, which navigates itself on the controller; the view model
    // never holds the controller.
    CollectEffects(viewModel) { effect -> effect.destination.navigate(navController) }
    // Intercepts system back so the view model decides what back means; nothing is popped here
    // directly.
    BackHandler { viewModel.handleEvent(Back) }
    ScreenScaffold(topBar = {
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            // Sends the same Back event as system back, so both paths behave the same way.
            IconButton(onClick = { viewModel.handleEvent(Back) }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            Box(Modifier.weight(1f))
            IconButton(onClick = { viewModel.handleEvent(Close) }) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        }
    }) {
        // The current configuration is passed in so the content can adapt to the screen.
        BrideLixPromotionContent(Modifier.fillMaxSize(), LocalConfiguration.current, state, viewModel::handleEvent)
    }
}
