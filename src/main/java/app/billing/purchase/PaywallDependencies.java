/*
 * DependencyHolder that keeps the dataStore and dispatcher values (both Y.r0_2) and an Android
 * Context, each fixed by the constructor.
 */
package app.billing.purchase;

import app.color.DependencyHolder;

import android.content.Context;

public final class PaywallDependencies implements DependencyHolder {
    public final Y.r0_2 dataStore;
    public final Context context;
    public final Y.r0_2 dispatcher;

    public PaywallDependencies(Y.r0_2 dataStore, Context context, Y.r0_2 dispatcher) {
        this.dataStore = dataStore;
        this.context = context;
        this.dispatcher = dispatcher;
    }
}
