/*
 * Publishes one shared value, built once at class load from a DefaultValueFactory given 11.
 */
package app.dialog;

import Y.P_2;

import app.factories.DefaultValueFactory;

public abstract class AppLocals {
    public static final P_2 defaultLocal = Y.w_2.q(new DefaultValueFactory(11));

    public static final P_2 getDefaultLocal() {
        return defaultLocal;
    }
}
