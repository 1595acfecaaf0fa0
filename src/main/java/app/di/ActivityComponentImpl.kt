package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.debug.DebugComponentOwner
import app.debugmenu.ActivityOwner
import app.main.nav.AppUpdateHelper
import app.main.nav.MainComponentOwner
import app.onboarding8.ComponentOwner
import app.screens.AuthComponentOwner
import app.splash.SplashActivityInjector
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one activity (Hilt's ActivityC). It gives the activity's default view-model
 * factory the view models the graph builds ([ViewModelComponentImpl.viewModelKeys]).
 */
class ActivityComponentImpl(
    @JvmField val appComponent: AppComponent,
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val activity: Activity,
) : ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    SplashActivityInjector,
    ComponentOwner,
    MainComponentOwner,
    AuthComponentOwner,
    ActivityOwner,
    DebugComponentOwner {

    /** The main activity's in-app update flow: Play's AppUpdateManager driven from this activity. */
    @JvmField
    val mainFlowProvider: Provider<AppUpdateHelper> =
        Provider { AppUpdateHelper(activity, appComponent.appUpdateManagerProvider.get()) }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.viewModelKeys(),
            viewModelComponentBuilder(),
        )

    // graph
    /** Compose's hiltViewModel() asks the activity component for the same keys and builder. */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelComponentImpl.viewModelKeys()

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = viewModelComponentBuilder()
    // graph end

    private fun viewModelComponentBuilder(): ViewModelComponentBuilder =
        object : ViewModelComponentBuilder {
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
                    appComponent,
                    retainedComponent,
                    checkNotNull(savedStateHandle),
                    checkNotNull(lifecycle),
                )
        }

    // sessionmgr
    /** The debug menu StartActivity, MainActivity and AuthActivity hold (ActivityInjector), on the app's session manager. */
    @JvmField
    val debugMenuProvider: Provider<app.screenrecorder.DebugMenuController> =
        Provider { app.debugmenu.DebugMenuActivity(activity, appComponent.debugSettingsProvider.get(), appComponent.userSessionManagerProvider.get()) }
    // sessionmgr end
}
