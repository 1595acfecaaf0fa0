/*
 * Suspend lambda that, when run, sends OnScreenLoad.INSTANCE to the owning VideoViewModel's
 * handleEvent once and completes with Unit without suspending. create gives each run a new
 * instance bound to the same view model and ignores the scope argument.
 */
package app.ui5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.workout.player.OnScreenLoad;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ VideoViewModel owner;

    public StopPlaybackCoroutine(VideoViewModel videoViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = videoViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopPlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopPlaybackCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The same singleton event object is sent on every run, so repeated runs deliver identical
        // events.
        this.owner.handleEvent(OnScreenLoad.INSTANCE);
        return Unit.INSTANCE;
    }
}
