/*
 * Continuation frame for MainScreenViewModel.loadDailyQuiz that keeps its label, last result,
 * flag, transaction and view model across suspensions. Resuming it re-enters that method with this
 * frame.
 */
package app.consent2;

import app.mvi.StateViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagState extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int state;
    public StateViewModel.Transaction collector;
    public final MainScreenViewModel self;
    public MainScreenViewModel L$0;

    public FlagState(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resumption; the label stays in the low bits.
        this.state |= Integer.MIN_VALUE;
        return MainScreenViewModel.loadDailyQuiz(this.self, null, false, this);
    }

}
