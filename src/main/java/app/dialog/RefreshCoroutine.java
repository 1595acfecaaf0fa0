/*
 * Suspend block that, given a CoroutineScope, starts two jobs bound to the same DataOwner,
 * AnimateOffsetDown first and AnimateScaleUp second. Both launch with an empty context and default
 * start, so they run concurrently in that scope and finish independently; the block itself does
 * not wait for either.
 */
package app.dialog;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DataOwner this$0;
    /**
     * Holds the scope handed to create; invokeSuspend reads it, so create must run before
     * invokeSuspend.
     */
    public Object L$0;

    public RefreshCoroutine(DataOwner dataOwner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = dataOwner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.this$0, continuation);
        refreshCoroutine.L$0 = obj;
        return refreshCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Start both jobs in the given scope.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateOffsetDown(this.this$0, null));
        // Returns the Job of the second launch only; the first job stays reachable only through
        // the scope.
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateScaleUp(this.this$0, null));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
