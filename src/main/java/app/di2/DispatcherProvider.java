/*
 * Supplies the coroutine dispatcher for AppModule through Dagger: get() hands its stored module to
 * the static provideDispatcher, which callers can also use directly without a factory instance.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Every get() returns Dispatchers.Default.
 */
public final class DispatcherProvider implements Factory<CoroutineDispatcher> {
    public final AppModule module;

    public DispatcherProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static CoroutineDispatcher provideDispatcher(AppModule appModule) {
        // getClass() throws NullPointerException for a null module, so a missing module fails here
        // even though nothing else reads it.
        appModule.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Checked for null before it is returned.
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }

    @Override
    public final CoroutineDispatcher get() {
        return provideDispatcher(this.module);
    }
}
