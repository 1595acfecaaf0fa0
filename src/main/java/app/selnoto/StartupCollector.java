/*
 * Coroutine lambda, run with a CoroutineScope, that sends the OnScreenLoad event to the SelnoTo
 * view model each time it runs. invoke builds a new instance through create and runs its body
 * immediately. The body never suspends, so one run delivers the event in a single step.
 */
package app.selnoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartupCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final SelnoToViewModel owner;

    public StartupCollector(SelnoToViewModel selnoToViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = selnoToViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is not stored; only the view model is carried over to the new
        // instance.
        return new StartupCollector(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so handleEvent is never reached in that case.
        kotlin.ResultKt.throwOnFailure($result);
        SelnoToViewModel selnoToViewModel = this.owner;
        OnScreenLoad onScreenLoadAction = OnScreenLoad.INSTANCE;
        selnoToViewModel.handleEvent(onScreenLoadAction);
        return Unit.INSTANCE;
    }
}
