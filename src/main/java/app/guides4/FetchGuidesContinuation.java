/*
 * Holds the resumption state for GuidesListViewModel.isFileCached, keeping the last result and the
 * state word. When the coroutine resumes, it calls isFileCached again with null and itself.
 */
package app.guides4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGuidesContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final GuidesListViewModel owner;

    public FetchGuidesContinuation(GuidesListViewModel guidesListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = guidesListViewModel;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the re-entry as a resume.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.isFileCached(null, this);
    }
}
