/*
 * Route for the summer body welcome path that shows a sheet built from the current user. It logs a
 * view event and fills the sheet title and experience level from the user state. The claim button
 * navigates back and the schedule button goes to the time screen.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import app.gender.ExperienceLevel
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.showSheet
import app.ui6.rememberAnalyticsManager
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel

object SummerBodyWelcomeScreen : NavRoute.PathRoute(path = "summer_body_welcome"), ComposableRouteContent {
    @Composable override fun NavBackStackEntry.Content() {
        val databasereferenceforcards = LocalNavController.current
        val viewModelinstance: WelcomeViewModel = koinViewModel()
        val analytics = rememberAnalyticsManager()
        val userProtoDataStoreState = viewModelinstance.userState.collectAsState()
        // Keyed on Unit, so the event is logged once each time this enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { analytics.trackEvent("summer_body_welcome_view") }
        val user = userProtoDataStoreState.value
        // Until the user flow emits, user is null, which gives an empty name and the BEGINNER
        // level.
        val name = user?.firstName ?: ""
        showSheet(mainTitleText = name, experienceLevel = user?.fitnessLevel ?: ExperienceLevel.BEGINNER, onClaimClick = { databasereferenceforcards.navigateBack() }, onScheduleClick = { databasereferenceforcards.navigateToTime() })
    }
}
