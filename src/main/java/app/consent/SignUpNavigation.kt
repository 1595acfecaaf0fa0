package app.consent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavOptionsBuilder
import app.di.AppComponent
import app.environment.AppEnvironment
import dagger.hilt.internal.GeneratedComponentManager

/** The app's [AppEnvironment], taken from the application's graph once per call site. */
@Composable
fun rememberAppEnvironment(): AppEnvironment {
    val context = LocalContext.current
    return remember(context) {
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        component.appEnvironmentProvider.get()
    }
}

/**
 * The options the e-mail steps navigate with for the [environment]. The first commit doesn't
 * say which; none are set, so the step opens over the one it leaves.
 */
@Suppress("UNUSED_PARAMETER")
fun NavOptionsBuilder.withEnvironment(environment: AppEnvironment) {
}
