package app.onboarding8;

import android.os.Bundle;

import androidx.lifecycle.r0_2;

import app.debugmenu.BaseDebugActivity;
import app.splash.ActivityInjector;

import com.bralerio.onboarding.ui.activity.start.StartActivity;
import com.bralerio.ui.main.main.MainActivity;

import app.ui6.G3_2;

/**
 * Base for MainActivity (variant 1) and StartActivity (any other variant); the variant picks the
 * injector registered at construction.
 */
public abstract class InjectableActivity extends BaseDebugActivity implements ij.b_2 {

    public final int variant;
    public volatile fj.a_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;
    public e5.d_2 loader;

    public InjectableActivity(int variant) {
        this.variant = variant;
        this.componentManagerLock = new Object();
        this.injected = false;
        // The cast must match the variant: a non-MainActivity built with variant 1 throws
        // ClassCastException.
        switch (variant) {
            case 1:
                u(new ActivityInjector((MainActivity) this, 4));
                break;
            default:
                u(new ActivityInjector((StartActivity) this, 1));
                break;
        }
    }

    /**
     * Double-checked lazy creation: the volatile field plus the lock give one fj.a_2 per activity
     * even with concurrent callers. Both branches behave the same.
     */
    public final fj.a_2 componentManager() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new fj.a_2(this);
                        }
                    }
                }
                return this.componentManager;
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new fj.a_2(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return componentManager().a();
            default:
                return componentManager().a();
        }
    }

    @Override
    public final r0_2 h() {
        switch (this.variant) {
            case 0:
                r0_2 defaultViewModelProviderFactory = super.h();
                return G3_2.g(this, defaultViewModelProviderFactory);
            default:
                r0_2 defaultViewModelProviderFactory2 = super.h();
                return G3_2.g(this, defaultViewModelProviderFactory2);
        }
    }

    /**
     * super.onCreate runs before any injection lookup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                super.onCreate(bundle);
                // Without an ij.b_2 application nothing is set up and loader stays null, which
                // onDestroy tolerates.
                if (!(getApplication() instanceof ij.b_2)) {
                    return;
                }
                e5.d_2 loader = componentManager().c();
                this.loader = loader;
                // The loader receives i() only when q() is true; onDestroy clears that field
                // again.
                if (loader.q()) {
                    this.loader.e = i();
                    break;
                }
                break;
            default:
                super.onCreate(bundle);
                if (!(getApplication() instanceof ij.b_2)) {
                    return;
                }
                e5.d_2 loader2 = componentManager().c();
                this.loader = loader2;
                if (loader2.q()) {
                    this.loader.e = i();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.variant) {
            case 0:
                // super.onDestroy runs first; loader is null if onCreate returned early, so the
                // check is needed.
                super.onDestroy();
                e5.d_2 holder = this.loader;
                if (holder != null) {
                    holder.e = null;
                    return;
                }
                return;
            default:
                super.onDestroy();
                e5.d_2 holder2 = this.loader;
                if (holder2 != null) {
                    holder2.e = null;
                    return;
                }
                return;
        }
    }
}
