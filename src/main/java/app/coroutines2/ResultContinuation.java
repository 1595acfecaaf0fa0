/*
 * Resumption record for CompletedWorkoutPagingSource.load. When the suspended load resumes,
 * invokeSuspend stores the delivered result in value, sets the flag in state, and calls load again
 * with a null first argument and itself as the continuation.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class ResultContinuation extends ContinuationImpl {
    public final CompletedWorkoutPagingSource interactor;
    public int index;
    public CompletedWorkoutPagingSource owner;
    public Object value;
    public int state;

    public ResultContinuation(CompletedWorkoutPagingSource interactor, ContinuationImpl completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Marks this call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return this.interactor.load(null, this);
    }
}
