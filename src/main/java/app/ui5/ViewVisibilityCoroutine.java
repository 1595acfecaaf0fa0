/*
 * Suspend lambda that, when run, calls ScreenComposables.applyFullscreen on the stored View with
 * false and completes with Unit without suspending.
 */
package app.ui5;

import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View captured at construction and copied into every instance create builds; the
     * CoroutineScope passed to invoke is not kept.
     */
    public final /* synthetic */ View view;

    public ViewVisibilityCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewVisibilityCoroutine(this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the view is touched; invoke passes Unit, so on that
        // path the call always runs.
        ResultKt.throwOnFailure(obj);
        ScreenComposables.applyFullscreen(this.view, false);
        return Unit.INSTANCE;
    }
}
