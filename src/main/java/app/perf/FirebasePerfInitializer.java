/*
 * Sets up performance monitoring during construction. It sets the shared config's enabled flag
 * from the context and starts its manager. It then registers the shared foreground tracker for
 * lifecycle callbacks once and adds a listener. With a remote config provider, it also gets or
 * creates the shared app start trace, registers it once, and runs its task on the executor. Gauge
 * collection starts last in every case.
 */
package app.perf;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.U_2;

import app.appstate.ForegroundTracker;
import app.core.ComponentProvider;
import app.core.ComponentRegistry;
import app.dispatch3.ConfigResolver;
import app.transport.TimeSource;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.util.p_2;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FirebasePerfInitializer {
    public FirebasePerfInitializer(ComponentRegistry app, ComponentProvider remoteConfig, Executor executor) {
        AppStartTrace appStartTrace;
        // The registry is initialized before its context is read.
        app.ensureInitialized();
        Context context = app.context;
        ConfigResolver configResolver = ConfigResolver.getInstance();
        configResolver.getClass();
        boolean enabled = p_2.a(context);
        ConfigResolver.configSettings.enabled = enabled;
        configResolver.sdkManager.init(context);
        ForegroundTracker tracker = ForegroundTracker.getInstance();
        // Locking the tracker makes the registered check and its update a single step, so
        // concurrent setups register the callbacks only once. Without an Application context
        // nothing is registered, and a later setup tries again.
        synchronized (tracker) {
            if (!tracker.registered) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(tracker);
                    tracker.registered = true;
                }
            }
        }
        ForegroundListener foregroundListener = new ForegroundListener();
        synchronized (tracker.listeners) {
            // A new listener is added on every construction, so two setups add two listeners.
            tracker.listeners.add(foregroundListener);
        }
        if (remoteConfig != null) {
            if (AppStartTrace.a0 != null) {
                appStartTrace = AppStartTrace.a0;
            } else {
                TimeSource timeSource = TimeSource.INSTANCE;
                com.google.firebase.perf.util.a_2 clock = new com.google.firebase.perf.util.a_2();
                // Checked again under the class lock so that two threads cannot both create the
                // shared trace.
                if (AppStartTrace.a0 == null) {
                    synchronized (AppStartTrace.class) {
                        if (AppStartTrace.a0 == null) {
                            // The executor has no core threads, at most one worker and an
                            // unbounded queue. Its tasks therefore run one at a time, and an idle
                            // worker ends after Z + 10 seconds.
                            AppStartTrace.a0 = new AppStartTrace(timeSource, clock, ConfigResolver.getInstance(), new ThreadPoolExecutor(0, 1, AppStartTrace.Z + 10L, TimeUnit.SECONDS, new LinkedBlockingQueue()));
                        }
                    }
                }
                appStartTrace = AppStartTrace.a0;
            }
            synchronized (appStartTrace) {
                // Registration runs only while d is false and sets d afterward, so a later setup
                // with the same instance skips it.
                if (!appStartTrace.d) {
                    U_2.D.getClass();
                    U_2.E.A.a(appStartTrace);
                    Context applicationContext2 = context.getApplicationContext();
                    if (applicationContext2 instanceof Application) {
                        ((Application) applicationContext2).registerActivityLifecycleCallbacks(appStartTrace);
                        appStartTrace.X = appStartTrace.X || AppStartTrace.d((Application) applicationContext2);
                        appStartTrace.d = true;
                        appStartTrace.w = (Application) applicationContext2;
                    }
                }
            }
            // The trace's task runs on the given executor, not on the constructing thread.
            executor.execute(new AppStartTrace.a_2(appStartTrace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
