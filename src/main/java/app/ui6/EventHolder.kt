package app.ui6

import androidx.lifecycle.SavedStateHandle
import app.di.ActivityRetainedComponent
import app.di.AppComponent
import app.di.ViewModelComponentImpl
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builds the view-model component of one view model (Hilt's ViewModelC builder): the saved-state
 * handle and lifecycle the factory hands it, over the application's and the activity's retained
 * components.
 */
class EventHolder(
    private val singletonComponent: AppComponent,
    private val retainedComponent: ActivityRetainedComponent,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var lifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        lifecycle = viewModelLifecycle
        return this
    }

    override fun build(): dagger.hilt.android.components.ViewModelComponent =
        ViewModelComponentImpl(
            singletonComponent,
            retainedComponent,
            checkNotNull(savedStateHandle),
            checkNotNull(lifecycle),
        )
}
