/*
 * DependencyHolderFactory that keeps the dataStore and dispatcher values (both Y.r0_2) and an
 * Android Context in final fields set once by the constructor.
 */
package app.billing.purchase;

import app.color.DependencyHolderFactory;

import android.content.Context;

public final class PaywallDependenciesFactory implements DependencyHolderFactory {
    public final Y.r0_2 dataStore;
    public final Context context;
    public final Y.r0_2 dispatcher;

    public PaywallDependenciesFactory(Y.r0_2 dataStore, Context context, Y.r0_2 dispatcher) {
        this.dataStore = dataStore;
        this.context = context;
        this.dispatcher = dispatcher;
    }
}
