/*
 * Works as a suspend lambda: invoke makes a fresh copy through create that holds the emitted
 * value, then runs invokeSuspend on it straight away. invokeSuspend returns the event without ever
 * suspending.
 */
package app.nav.routes;

import app.settings.items.SettingsEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Maps each emitted name to SettingsEvent.EmailChanged; the String cast fails for any other
 * value.
 */
public final class ThemeNameResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object name;

    public ThemeNameResolver(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object name, Object completion) {
        return ((ThemeNameResolver) create(name, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The arity is fixed at 2 here, whatever the arity of the instance that create is called
        // on.
        ThemeNameResolver it = new ThemeNameResolver(2, completion);
        it.name = value;
        return it;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result is a failure; invoke always passes Unit.INSTANCE, which is not a
        // failure.
        ResultKt.throwOnFailure(result);
        String name = (String) this.name;
        return new SettingsEvent.EmailChanged(name);
    }
}
