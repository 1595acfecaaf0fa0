/*
 * Frame for ObmeTiaViewModel.processUpdateResult, built on coroutinebase.Continuation, that keeps
 * the label, last result, transaction and view model. On resume it sets the label's sign bit and
 * re-enters that static method with itself.
 */
package app.plan6;

import app.mvi.StateViewModel;
import coroutinebase.Continuation;

public final class ProcessContinuation extends Continuation {
    public int state;
    public final ObmeTiaViewModel self;
    public Object result;
    public StateViewModel.Transaction collector;
    public ObmeTiaViewModel L$0;

    public ProcessContinuation(ObmeTiaViewModel obmeTiaVM, Continuation continuation) {
        super(continuation);
        this.self = obmeTiaVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ObmeTiaViewModel.processUpdateResult(this.self, null, null, null, null, this);
    }

}
