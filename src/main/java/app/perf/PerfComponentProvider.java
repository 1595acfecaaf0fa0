/*
 * Factory that builds a new PerfComponent on each get, taking one value from each of seven
 * providers and passing them in constructor order.
 */
package app.perf;

import app.core.ComponentRegistry;
import app.dispatch3.ConfigResolver;
import app.inject.ProviderFactory;
import app.installations.Installations;
import app.observer.ProviderResult;
import app.provider.InstanceProvider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfComponentProvider implements ProviderFactory {
    public final InstanceProvider appProvider;
    public final InstanceProvider firstResultProvider;
    public final InstanceProvider installationsProvider;
    public final InstanceProvider secondResultProvider;
    public final InstanceProvider remoteConfigManagerProvider;
    public final InstanceProvider configResolverProvider;
    public final InstanceProvider sessionManagerProvider;

    /**
     * The argument order must match the fields. The two ProviderResult providers share a type, so
     * swapping them still compiles.
     */
    public PerfComponentProvider(InstanceProvider appProvider, InstanceProvider firstResultProvider, InstanceProvider installationsProvider, InstanceProvider secondResultProvider, InstanceProvider remoteConfigManagerProvider, InstanceProvider configResolverProvider, InstanceProvider sessionManagerProvider) {
        this.appProvider = appProvider;
        this.firstResultProvider = firstResultProvider;
        this.installationsProvider = installationsProvider;
        this.secondResultProvider = secondResultProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Each get asks every provider again, so whether parts are shared between components
        // depends on those providers. A provider that returns the wrong type throws
        // ClassCastException here.
        return new PerfComponent((ComponentRegistry) this.appProvider.get(), (ProviderResult) this.firstResultProvider.get(), (Installations) this.installationsProvider.get(), (ProviderResult) this.secondResultProvider.get(), (RemoteConfigManager) this.remoteConfigManagerProvider.get(), (ConfigResolver) this.configResolverProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
