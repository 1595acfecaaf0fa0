package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one view model (Hilt's ViewModelC): its map names the view models the graph
 * builds, each with the provider that makes it. View models join the map as they come into the
 * build; any other class falls back to the activity's own factory.
 */
class ViewModelComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        mapOf(
            premain.PreMainViewModel::class.java to Provider { preMainViewModel() },
        )

    /** MainActivity's first view model: refreshes the stored user before the main screen. */
    private fun preMainViewModel(): premain.PreMainViewModel {
        val component = singletonComponent
        return premain.PreMainViewModel(
            app.user2.RefreshUserInteractor(component.userRepositoryProvider.get()),
            component.userProfileProviderProvider.get(),
        )
    }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        /** The classes of [getHiltViewModelMap], which the activity's factory asks about first. */
        @JvmStatic
        fun viewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(
                premain.PreMainViewModel::class.java to true,
            )
    }
}
