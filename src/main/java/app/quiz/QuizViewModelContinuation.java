/*
 * Continuation frame for QuizViewModel.fetchQuizState. It holds the transaction, the view model
 * and the result across suspensions, and on resume it calls fetchQuizState again with itself.
 */
package app.quiz;

import app.coroutines.Continuation;
import app.mvi.StateViewModel.Transaction;

public final class QuizViewModelContinuation extends Continuation {
    public final QuizViewModel outer;
    public Transaction stateFlow;
    public QuizViewModel viewModel;
    public Object result;
    public int stateBits;

    public QuizViewModelContinuation(QuizViewModel outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of stateBits, marking this frame as a resumption.
        this.stateBits |= Integer.MIN_VALUE;
        return QuizViewModel.fetchQuizState(this.outer, null, this);
    }
}
