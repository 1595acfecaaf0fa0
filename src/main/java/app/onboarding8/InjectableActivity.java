/*
 * Hilt base activity shared by MainActivity and StartActivity. It lazily creates one
 * ActivityComponentManager, exposes its generated component, wraps the default ViewModel factory
 * with Hilt's activity factory, and ties a SavedStateHandleHolder to the activity lifecycle. The
 * variant only matters in the constructor, where it picks the subclass the injector listener is
 * built for; every other switch runs the same code in both branches. onCreate must run before
 * onDestroy has a holder to clear, and when the application is not a GeneratedComponentManager no
 * holder is taken.
 */
package app.onboarding8;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.debugmenu.BaseDebugActivity;
import app.splash.ActivityInjector;

import com.bralerio.onboarding.ui.activity.start.StartActivity;
import com.bralerio.ui.main.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseDebugActivity implements GeneratedComponentManager<Object> {

    /**
     * 1 means this is a MainActivity; any other value is treated as a StartActivity, so the cast
     * in the constructor throws for a mismatched subclass.
     */
    public final int variant;
    public volatile ActivityComponentManager componentManager;
    /**
     * Dedicated monitor for creating componentManager, so creation does not lock on the activity
     * itself.
     */
    public final Object componentManagerLock;
    public boolean injected;
    /**
     * Set on each onCreate from the component manager and cleared in onDestroy.
     */
    public SavedStateHandleHolder loader;

    public InjectableActivity(int variant) {
        this.variant = variant;
        this.componentManagerLock = new Object();
        this.injected = false;
        // The listener is registered in the constructor so it exists before any lifecycle
        // callback. Only the second ActivityInjector argument differs: 4 for MainActivity and 1
        // for StartActivity.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((MainActivity) this, 4));
                break;
            default:
                addOnContextAvailableListener(new ActivityInjector((StartActivity) this, 1));
                break;
        }
    }

    /**
     * Double-checked lazy creation: the volatile field plus the lock give one manager per activity even
     * with concurrent callers. Both branches behave the same.
     */
    public final ActivityComponentManager componentManager() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                // Going through componentManager() rather than reading the field creates the
                // manager on the first request instead of returning null.
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
                // Hilt's activity factory gets the superclass factory as its fallback for
                // ViewModels it does not provide itself.
                return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory2);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                super.onCreate(bundle);
                // Without a GeneratedComponentManager application nothing is set up and loader stays null, which
                // onDestroy tolerates.
                if (!(getApplication() instanceof GeneratedComponentManager)) {
                    return;
                }
                // loader is stored before the validity check so that onDestroy clears it whether
                // or not extras were set. For example, a valid holder gets no extras but is still
                // cleared.
                SavedStateHandleHolder loader = componentManager().getSavedStateHandleHolder();
                this.loader = loader;
                // The loader receives the creation extras only when it is invalid; onDestroy
                // clears them again.
                if (loader.isInvalid()) {
                    this.loader.setExtras(getDefaultViewModelCreationExtras());
                    break;
                }
                break;
            default:
                super.onCreate(bundle);
                if (!(getApplication() instanceof GeneratedComponentManager)) {
                    return;
                }
                SavedStateHandleHolder loader2 = componentManager().getSavedStateHandleHolder();
                this.loader = loader2;
                if (loader2.isInvalid()) {
                    this.loader.setExtras(getDefaultViewModelCreationExtras());
                    break;
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.variant) {
            case 0:
                // The superclass is destroyed before the holder is cleared. A null holder, left by
                // an early return from onCreate, is skipped.
                super.onDestroy();
                SavedStateHandleHolder holder = this.loader;
                if (holder != null) {
                    holder.clear();
                    return;
                }
                return;
            default:
                super.onDestroy();
                SavedStateHandleHolder holder2 = this.loader;
                if (holder2 != null) {
                    holder2.clear();
                    return;
                }
                return;
        }
    }
}
