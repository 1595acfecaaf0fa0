package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.internal.GeneratedComponentManager

/** What [get] takes from the application's [AppComponent], once per call site. */
@Composable
inline fun <T> rememberAppComponent(crossinline get: (AppComponent) -> T): T {
    val context = LocalContext.current
    return remember(context) {
        get((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
    }
}
