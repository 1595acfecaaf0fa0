package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.componentmanager.ComponentManagerImpl;
import app.components.ComponentSupplier;
import app.state.LifecycleObserverHolder;
import app.ui.ViewModelFactories;

import com.bralerio.ui.splash.SplashActivity;

/**
 * Base for the splash activity; lazily owns one component manager and a holder tied to the view
 * model creation extras.
 */
public abstract class InjectableActivity extends BaseActivity implements ComponentSupplier {
    public volatile ComponentManagerImpl componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public LifecycleObserverHolder navigator;

    public InjectableActivity() {
        // Registers the kind 0 injector, so any subclass that is not a SplashActivity throws
        // ClassCastException here.
        addContextReadyListener(new ActivityInjector((SplashActivity) this, 0));
    }

    @Override
    public final Object component() {
        return getComponentManager().component();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.buildViewModelProvider(this, base);
    }

    public final ComponentManagerImpl getComponentManager() {
        // Volatile read, then a recheck under lock, so only one manager is ever created.
        if (this.componentManager == null) {
            Object monitor;
            monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
                    ComponentManagerImpl manager = new ComponentManagerImpl(this);
                    this.componentManager = manager;
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application supplies no components, onCreate returns early and navigator stays
        // null.
        if (!(getApplication() instanceof ComponentSupplier)) {
            return;
        }
        ComponentManagerImpl impl = getComponentManager();
        LifecycleObserverHolder holder = impl.savedStateHolder();
        this.navigator = holder;
        boolean invalid = this.navigator.isInvalid();
        if (!invalid) {
            return;
        }
        // The holder needs the creation extras when it is not yet valid.
        LifecycleObserverHolder nav = this.navigator;
        nav.extras = getDefaultViewModelCreationExtras();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleObserverHolder nav = this.navigator;
        if (nav != null) {
            // Drops the extras on destroy; navigator is null when onCreate returned early.
            nav.extras = null;
        }
    }
}
