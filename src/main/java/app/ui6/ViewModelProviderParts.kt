package app.ui6

import app.di.ActivityComponentImpl
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** The component of [activity] as the entry point [entryPoint] (Hilt's EntryPoints.get). */
fun <T> ComposeScreens2.castComponent(entryPoint: Class<T>, activity: Any): T =
    entryPoint.cast((activity as GeneratedComponentManager<*>).generatedComponent())

/** The view-model keys the graph builds. */
fun ActivityComponentImpl.graphInstances(): Map<Class<*>, Boolean> = getViewModelKeys()

/** The application's component, which the activity's view models are built from. */
val ActivityComponentImpl.singletonComponent: AppComponent get() = appComponent
