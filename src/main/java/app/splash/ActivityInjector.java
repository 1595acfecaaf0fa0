/*
 * Fills an activity's dependency fields from its generated component when the activity's context
 * becomes available, with kind deciding which activity type target is and which fields get set.
 * Each injecting branch checks and sets the activity's injected flag first, so a repeat callback
 * leaves the fields as they are. The kind 2 branch instead restores AppCompat delegate state.
 * Fields come either from providers on the activity component or from providers on the app
 * component it holds.
 */
package app.splash;

import analytics.AnalyticsManager;
import analytics.AnalyticsTracker;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.debug.DebugComponentOwner;
import app.debugmenu.ActivityOwner;
import app.screenrecorder.DebugMenuController;
import app.device.OnboardingLoader;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.main.nav.AppUpdateHelper;
import app.main.nav.MainComponentOwner;
import app.notifications.NotificationsModuleInterface;
import app.onboarding5.OnboardingPreferencesStore;
import app.prefs5.DebugSettings;
import app.screens.AuthComponentOwner;
import app.onboarding8.ComponentOwner;
import core.AnalyticsHolder;
import com.bralerio.auth.ui.AuthActivity;
import com.bralerio.debug_menu.EditRemoteConfigActivity;
import com.bralerio.onboarding.ui.activity.start.StartActivity;
import com.bralerio.onboarding.ui.debug.DebugTempUserActivity;
import com.bralerio.ui.main.main.MainActivity;
import com.bralerio.ui.splash.SplashActivity;
import datasource.RemoteConfigEditor;

// Injects the activity chosen by kind once its context is available.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * 0 is splash, 1 start, 2 the AppCompat delegate restore, 3 the remote config editor, 4 main
     * and 5 auth; every other value is taken as the temporary user debug screen.
     */
    public final int kind;
    /**
     * Must be the activity class that kind names, because each branch casts it and a mismatch
     * throws ClassCastException.
     */
    public final AppCompatActivity target;

    public ActivityInjector(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) this.target;
                // The flag is set before the lookups, so if a provider throws, later callbacks
                // will not retry the injection.
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    // generatedComponent must return an object that is both the activity's
                    // component interface and an ActivityComponentImpl; only the latter's
                    // appComponent is used here.
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (SplashActivityInjector) splashActivity.generatedComponent();
                    AppComponent component = activityComponent.appComponent;
                    // The onboarding module comes from a factory method on the app component,
                    // while the notifications interface comes from a provider.
                    splashActivity.onBoardingModuleInterface = component.createOnboardingModule();
                    splashActivity.notificationsInterface = (NotificationsModuleInterface) component.notificationsProvider.get();
                }
                return;
            }
            case 1: {
                StartActivity startActivity = (StartActivity) this.target;
                if (!startActivity.injected) {
                    startActivity.injected = true;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (ComponentOwner) startActivity.generatedComponent();
                    // The debug menu controller comes from the activity component's own provider,
                    // while the analytics tracker comes from the app component and is wrapped in a
                    // new AnalyticsHolder.
                    startActivity.debugMenuInitializer = (DebugMenuController) activityComponent.debugMenuProvider.get();
                    AnalyticsTracker tracker = (AnalyticsTracker) activityComponent.appComponent.analyticsTrackerProvider.get();
                    startActivity.screenCaptureTrackerFactory = new AnalyticsHolder(tracker);
                }
                return;
            }
            case 2: {
                // No injection here. Order is install the view factory, consume the state under
                // "androidx:appcompat", then hand it to the delegate's onCreate. With no injected
                // flag, this runs on every call.
                AppCompatActivity appContext = this.target;
                AppCompatDelegate scope = appContext.getDelegate();
                scope.installViewFactory();
                scope.onCreate(appContext.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            case 3: {
                EditRemoteConfigActivity editRemoteConfigActivity = (EditRemoteConfigActivity) this.target;
                if (!editRemoteConfigActivity.injected) {
                    editRemoteConfigActivity.injected = true;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (ActivityOwner) editRemoteConfigActivity.generatedComponent();
                    AppComponent component = activityComponent.appComponent;
                    // All three fields come from app component providers, and the tracker is again
                    // wrapped in a fresh AnalyticsHolder rather than stored directly.
                    editRemoteConfigActivity.prefsManager = (DebugSettings) component.debugSettingsProvider.get();
                    editRemoteConfigActivity.remoteConfigSource = (RemoteConfigEditor) component.remoteConfigEditorProvider.get();
                    editRemoteConfigActivity.screenCaptureTrackerFactory = new AnalyticsHolder((AnalyticsTracker) component.analyticsTrackerProvider.get());
                }
                return;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) this.target;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // Sets five fields in this order: the debug menu and main flow come from the
                    // activity component, and the tracker holder, analytics manager and onboarding
                    // module come from the app component.
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (MainComponentOwner) mainActivity.generatedComponent();
                    mainActivity.debugMenuInitializer = (DebugMenuController) activityComponent.debugMenuProvider.get();
                    AnalyticsTracker tracker = (AnalyticsTracker) activityComponent.appComponent.analyticsTrackerProvider.get();
                    mainActivity.screenCaptureTrackerFactory = new AnalyticsHolder(tracker);
                    mainActivity.analyticsManager = (AnalyticsManager) activityComponent.appComponent.analyticsManagerProvider.get();
                    mainActivity.onBoardingModuleInterface = activityComponent.appComponent.createOnboardingModule();
                    mainActivity.mainFlowInterface = (AppUpdateHelper) activityComponent.mainFlowProvider.get();
                }
                return;
            }
            case 5: {
                AuthActivity authActivity = (AuthActivity) this.target;
                if (!authActivity.injected) {
                    authActivity.injected = true;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (AuthComponentOwner) authActivity.generatedComponent();
                    // Sets the same two fields as the start screen, from the same providers.
                    authActivity.debugMenuInitializer = (DebugMenuController) activityComponent.debugMenuProvider.get();
                    AnalyticsTracker tracker = (AnalyticsTracker) activityComponent.appComponent.analyticsTrackerProvider.get();
                    authActivity.screenCaptureTrackerFactory = new AnalyticsHolder(tracker);
                }
                return;
            }
            default: {
                // Reached for kind 6 and for any other unmatched value, so a wrong kind surfaces
                // here as a ClassCastException.
                DebugTempUserActivity debugTempUserActivity = (DebugTempUserActivity) this.target;
                if (!debugTempUserActivity.injected) {
                    debugTempUserActivity.injected = true;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (DebugComponentOwner) debugTempUserActivity.generatedComponent();
                    AppComponent component = activityComponent.appComponent;
                    OnboardingPreferencesStore store = (OnboardingPreferencesStore) component.onboardingPreferencesProvider.get();
                    // The back callback is built directly around the onboarding preferences store
                    // rather than fetched from a provider.
                    debugTempUserActivity.backCallback = new OnboardingLoader(store);
                }
                return;
            }
        }
    }
}
