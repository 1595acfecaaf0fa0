/*
 * Turns a download failure for one guide into an Error state on GuidesListViewModel. This
 * three-argument suspend lambda takes the Throwable from its second argument, copies itself with
 * that error, and writes the new state through updateGuideState.
 */
package app.guides4;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeSlotTriple;
import app.guide.GuideItem;
import app.coroutines.state.CoroutineState;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DownloadErrorHandler extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on each new copy before the body runs.
     */
    public Throwable error;
    public final GuideItem guide;
    public final GuidesListViewModel owner;

    public DownloadErrorHandler(GuidesListViewModel guidesListViewModel, GuideItem guideItem, Continuation continuation) {
        super(3, continuation);
        this.owner = guidesListViewModel;
        this.guide = guideItem;
    }

    /**
     * The first argument is ignored; building a fresh instance per call keeps each error apart
     * from earlier ones.
     */
    @Override // functions.ComposeSlotTriple
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        DownloadErrorHandler downloadErrorHandler = new DownloadErrorHandler(this.owner, this.guide, continuation);
        downloadErrorHandler.error = th;
        return downloadErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        // The throwable is wrapped unchanged, so the guide state carries the original cause.
        owner.updateGuideState(this.guide, new app.guide.GuideState.Error(th));
        return Unit.INSTANCE;
    }
}
