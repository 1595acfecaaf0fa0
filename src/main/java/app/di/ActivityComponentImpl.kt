package app.di

import android.app.Activity
import app.debug.DebugComponentOwner
import app.debugmenu.ActivityOwner
import app.main.nav.AppUpdateHelper
import app.main.nav.MainComponentOwner
import app.onboarding8.ComponentOwner
import app.screens.AuthComponentOwner
import app.splash.SplashActivityInjector
import app.ui6.EventHolder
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

    private fun viewModelComponentBuilder(): ViewModelComponentBuilder = EventHolder(appComponent, retainedComponent)

    // sessionmgr
    /** The debug menu StartActivity, MainActivity and AuthActivity hold (ActivityInjector), on the app's session manager. */
    @JvmField
    val debugMenuProvider: Provider<app.screenrecorder.DebugMenuController> =
        Provider { app.debugmenu.DebugMenuActivity(activity, appComponent.debugSettingsProvider.get(), appComponent.userSessionManagerProvider.get()) }
    // sessionmgr end
}
