package app.consent

import androidx.compose.runtime.Composable
import androidx.navigation.NavOptionsBuilder
import app.di.rememberAppComponent
import app.environment.AppEnvironment

/** The app's [AppEnvironment], taken from the application's graph once per call site. */
@Composable
fun rememberAppEnvironment(): AppEnvironment = rememberAppComponent { it.appEnvironmentProvider.get() }

/**
 * The options the e-mail steps navigate with for the [environment]. The first commit doesn't
 * say which; none are set, so the step opens over the one it leaves.
 */
@Suppress("UNUSED_PARAMETER")
fun NavOptionsBuilder.withEnvironment(environment: AppEnvironment) {
}
