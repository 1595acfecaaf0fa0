package app.consent2;

import app.consent.state.SolteBexWorkout;
import app.training.ZenlaToSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for handleWorkoutClick. Besides the label, it keeps the context, decision, counters, cache value
 * and handler that must survive each suspension point.
 */
public final class ProcessingStepState extends ContinuationImpl {
    public Object result;
    public ZenlaToHandler.PlanWorkoutContext L$0;
    public ZenlaToSettings context;
    public SolteBexWorkout decision;
    public int state;
    public final ZenlaToHandler self;
    public int force;
    public int params;
    public Object result1;
    public long useCache;
    public ZenlaToHandler handler;

    public ProcessingStepState(ZenlaToHandler zenlaToHandler, Continuation continuation) {
        super(continuation);
        this.self = zenlaToHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        int i = ZenlaToHandler.DEFAULT_INDEX;
        return this.self.handleWorkoutClick(null, 0, 0L, this);
    }

}
