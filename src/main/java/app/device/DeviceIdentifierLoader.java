/*
 * Reads two device identifiers in one coroutine body, using the context held by ContextHolder: the
 * Android ID from secure settings and the advertising ID from AdvertisingIdHelper. It returns them
 * as a Pair in that order.
 */
package app.device;

import app.ads.AdvertisingIdHelper;
import android.provider.Settings;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DeviceIdentifierLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextHolder owner;

    public DeviceIdentifierLoader(ContextHolder contextHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = contextHolder;
    }

    /**
     * Each call builds a fresh instance bound to the new continuation through create, then runs
     * its body at once with Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceIdentifierLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceIdentifierLoader(this.owner, continuation);
    }

    /**
     * The body never suspends, so the Pair is the direct result; throwOnFailure first rethrows if
     * the incoming result holds a failure.
     */
    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ContextHolder contextHolder = this.owner;
        // The first element comes from Settings.Secure.getString, which returns null when the
        // setting is absent; a new AdvertisingIdHelper is built on every run.
        return new Pair(Settings.Secure.getString(contextHolder.context.getContentResolver(), "android_id"), new AdvertisingIdHelper(contextHolder.context).getAdvertisingId());
    }
}
