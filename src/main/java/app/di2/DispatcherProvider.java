package app.di2;

import Oj.V_2;
import app.ui6.a5;

/**
 * Every get() returns the object in V_2.a.
 */
public final class DispatcherProvider implements jj.d_2 {
    public final AppModule module;

    public DispatcherProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static Vj.d_2 provideDispatcher(AppModule appModule) {
        // Throws NullPointerException for a null module.
        appModule.getClass();
        Vj.d_2 dispatcher = V_2.a;
        // a5.a receives the object before it is returned.
        a5.a(dispatcher);
        return dispatcher;
    }

    @Override
    public final Object get() {
        return provideDispatcher(this.module);
    }
}
