package app.nav.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.account.AccountSettingsScreen
import app.language.ChangeLanguageSection
import app.main.nav.ComposableRouteA
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import legal.LegalScreen

/** The screens the settings tab's rows open (SettingsViewModel's routes). */
fun NavGraphBuilder.settingsDestinations() {
    screen(AccountSettingsScreen)
    screen(ChangeLanguageSection)
    screen(LegalScreen)
    screen(app.contactus.ContactUsDestination.instance) // setrows
    screen(app.guides4.GuidePdfScreen) // setrows
    screen(app.guides4.GuidesListScreen) // guides2
    screen(app.ui.profile.PersonalDetailsScreen) // setrows2
    screen(app.deleteaccount.DeleteAccountScreen) // delacct
    screen(app.reminders.RemindersDestination) // remind
}

/** Registers [route], drawn by its own Content, as a screen of the graph. */
@Suppress("UNCHECKED_CAST")
private fun <R> NavGraphBuilder.screen(route: R) where R : NavRoute, R : ComposableRouteContent =
    composable(route.route(), route.arguments, route.deepLinks,
        content = ComposableRouteA(route) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
