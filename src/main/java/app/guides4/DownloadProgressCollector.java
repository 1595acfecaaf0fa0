/*
 * Maps each DownloadState emission for one guide onto the guide state held by GuidesListViewModel.
 * Progress sets a progress state. Complete sets a loading state and then launches
 * SendNameContinuation on the view model. Any other state type throws IllegalBranchException.
 * Because create stores each emission in a fresh copy, every value is handled by its own instance.
 */
package app.guides4;

import continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.download.DownloadState;
import app.guide.GuideItem;
import app.guide.GuideStateLoading;
import app.coroutines.state.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinbase.IllegalBranchException;
import kotlinbase.ResultKt;
import viewmodel.CoroutineViewModel;

public final class DownloadProgressCollector extends SuspendLambda implements Function2 {
    /**
     * The emitted DownloadState, set by create before invokeSuspend reads it.
     */
    public Object emission;
    public final GuideItem guide;
    public final GuidesListViewModel owner;

    public DownloadProgressCollector(GuidesListViewModel guidesListViewModel, GuideItem guideItem, Continuation continuation) {
        super(2, continuation);
        this.owner = guidesListViewModel;
        this.guide = guideItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadProgressCollector) create((DownloadState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        DownloadProgressCollector downloadProgressCollector = new DownloadProgressCollector(this.owner, this.guide, continuation);
        downloadProgressCollector.emission = obj;
        return downloadProgressCollector;
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the emission is looked at.
        ResultKt.throwOnFailure(obj);
        DownloadState downloadState = (DownloadState) this.emission;
        GuidesListViewModel guidesListViewModel = this.owner;
        if (downloadState instanceof DownloadState.Progress) {
            // The progress value is divided by 100 before it is wrapped in GuideStateProgress.
            guidesListViewModel.updateGuideState(this.guide, new GuideItem.GuideState.GuideStateProgress(((DownloadState.Progress) downloadState).progress / 100));
        } else if (downloadState instanceof DownloadState.Complete) {
            // The loading state is set before the follow-up coroutine is launched, so the guide
            // already shows loading when that work starts.
            guidesListViewModel.updateGuideState(this.guide, GuideStateLoading.instance);
            // A new SendNameContinuation is built for each completion, with this guide and a null
            // continuation.
            CoroutineViewModel.launch(guidesListViewModel, null, false, null, new SendNameContinuation(guidesListViewModel, this.guide, null), 7);
        } else {
            // Reached by any DownloadState that is neither Progress nor Complete.
            throw new IllegalBranchException();
        }
        return Unit.INSTANCE;
    }
}
