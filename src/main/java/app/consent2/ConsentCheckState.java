/*
 * Continuation frame for MainScreenViewModel.loadPersonalPlans that keeps its label, last result,
 * view model and transaction across suspensions. Resuming it re-enters that method with this
 * frame.
 */
package app.consent2;

import app.mvi.StateViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentCheckState extends ContinuationImpl {
    public Object result;
    public int state;
    public final MainScreenViewModel self;
    public MainScreenViewModel L$0;
    public StateViewModel.Transaction collector;

    public ConsentCheckState(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption and leaves the label bits intact.
        this.state |= 0x80000000;
        return MainScreenViewModel.loadPersonalPlans(this.self, null, false, this);
    }

}
