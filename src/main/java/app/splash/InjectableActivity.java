/*
 * Base activity that lazily creates one ActivityComponentManager per instance and exposes its
 * component. It ties view model creation to the activity factory from DefaultViewModelFactories
 * and manages a SavedStateHandleHolder across onCreate and onDestroy. The constructor registers an
 * ActivityInjector, so fields are filled once the context becomes available.
 */
package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import com.bralerio.ui.splash.SplashActivity;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile combined with lock gives double-checked creation: the unlocked read skips locking
     * once the manager is set, and the locked re-check stops two threads from both creating one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder navigator;

    public InjectableActivity() {
        // Casts this to SplashActivity, so only SplashActivity and its subclasses can be built
        // from this class without a ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((SplashActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, base);
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object monitor;
            monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
                    ActivityComponentManager manager = new ActivityComponentManager(this);
                    this.componentManager = manager;
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a component manager, navigator stays null, which is why
        // onDestroy checks it before clearing.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        ActivityComponentManager impl = getComponentManager();
        SavedStateHandleHolder holder = impl.getSavedStateHandleHolder();
        this.navigator = holder;
        boolean invalid = this.navigator.isInvalid();
        if (!invalid) {
            return;
        }
        // The holder needs the creation extras when it is not yet valid.
        SavedStateHandleHolder nav = this.navigator;
        nav.setExtras(getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder nav = this.navigator;
        if (nav != null) {
            nav.clear();
        }
    }
}
