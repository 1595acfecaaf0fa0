/*
 * Continuation frame for MainScreenViewModel.loadCategories that holds its label, last result,
 * transaction and two view model references across suspensions. Resuming it re-enters that method
 * with this frame.
 */
package app.consent2;

import app.mvi.StateViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TargetState extends ContinuationImpl {
    public MainScreenViewModel target;
    public Object result;
    public int state;
    public final MainScreenViewModel self;
    public StateViewModel.Transaction collector;
    public MainScreenViewModel L$0;

    public TargetState(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resumption, and the low bits remain the label.
        this.state |= 0x80000000;
        return MainScreenViewModel.loadCategories(this.self, null, false, this);
    }

}
