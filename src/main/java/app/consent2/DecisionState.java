/*
 * Continuation frame for MainScreenViewModel.loadPlanState. It holds the label and last result,
 * plus the workout, decision, flag, transaction and view model references that the method needs
 * again after a suspension.
 */
package app.consent2;

import app.consent.state.SolteBex;
import app.consent.state.SolteBexWorkout;
import app.mvi.StateViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecisionState extends ContinuationImpl {
    public SolteBexWorkout decisionState;
    public Object result;
    public StateViewModel.Transaction collector;
    public boolean flag;
    public SolteBex decision;
    public final MainScreenViewModel self;
    public int state;
    public MainScreenViewModel L$0;
    public Object L$1;

    public DecisionState(MainScreenViewModel mainScreenViewModel, Continuation continuation) {
        super(continuation);
        this.self = mainScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit. OR-ing it in flags this call as a resumption, while
        // the lower bits keep the label.
        this.state |= Integer.MIN_VALUE;
        return MainScreenViewModel.loadPlanState(this.self, null, false, this);
    }

}
