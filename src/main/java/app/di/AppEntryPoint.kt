package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.countdown.TempPassLoginViewModel
import app.navigation.AppNavigator
import dagger.hilt.EntryPoints

/** What screens take from the application's graph outside of their view models. */
interface AppEntryPoint {
    fun tempPassLoginViewModelFactory(): TempPassLoginViewModel.Factory

    fun appNavigator(): AppNavigator
}

/**
 * What [get] takes from the application graph's entry point [E], looked up once per application
 * context and kept across recompositions.
 */
@Composable
inline fun <reified E : Any, T> rememberFromEntryPoint(crossinline get: (E) -> T): T {
    val appContext = LocalContext.current.applicationContext
    return remember(appContext) { get(EntryPoints.get(appContext, E::class.java)) }
}
