package app.consent2;

import app.navigation.Destinations;
import app.training.WbPreviewArguments;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessingState extends ContinuationImpl {
    public Object result;
    public int state;
    public final ZenlaToHandler self;
    public WbPreviewArguments L$0;
    public Destinations.WorkoutPoint L$1;

    public ProcessingState(ZenlaToHandler zenlaToHandler, Continuation continuation) {
        super(continuation);
        this.self = zenlaToHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        int i = ZenlaToHandler.LOG_TAG;
        // Re-enters resolveWorkout with this frame. L$0 and L$1 keep the preview arguments and
        // workout point across the suspension.
        return this.self.resolveWorkout(0, false, null, null, this);
    }

}
