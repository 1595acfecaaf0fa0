package app.dispatch2

import app.di2.AppModule
import app.di2.DispatcherProvider
import app.mvi.DebugLogger
import app.mvi.ErrorLogger
import kotlinx.coroutines.CoroutineDispatcher

/** The app's dispatcher for view models' work, from the dispatcher module. */
fun provideDispatcher(module: AppModule): CoroutineDispatcher = DispatcherProvider.provideDispatcher(module)

/** The logger a state view model gets (as the graph gives it): a disabled DebugLogger. */
@Suppress("UNUSED_PARAMETER")
fun provideViewModelDispatchers(module: AppModule): ErrorLogger = DebugLogger(false) { it::class.java.simpleName }
