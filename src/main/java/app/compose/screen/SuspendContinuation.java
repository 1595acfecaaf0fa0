/*
 * Holds the saved state of TutorialComposables.process between suspensions; on resume it stores
 * the result, marks label, and calls process again with null and itself so process can pick up
 * from the saved label.
 */
package app.compose.screen;

import app.mvi.StateViewModel;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TutorialComposables pendingOwner;
    public Object result;
    public StateViewModel.Transaction collector;
    public int label;
    public final TutorialComposables owner;

    public SuspendContinuation(TutorialComposables tutorialComposables, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = tutorialComposables;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspend method is resumed, not entered anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
