/*
 * Continuation frame for ZenlaToHandler.resolveVideoTutorialDestination that stores its label and
 * last result. invokeSuspend flags the resumption with the sign bit and calls back into that
 * method with this frame.
 */
package app.consent2;

import app.navigation.WorkoutPoint;
import app.training.WbPreviewArguments;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessingState extends ContinuationImpl {
    public Object result;
    public int state;
    /**
     * The handler whose method is re-entered, fixed at construction.
     */
    public final ZenlaToHandler self;
    public WbPreviewArguments L$0;
    public WorkoutPoint.VideoTutorialInfo L$1;

    public ProcessingState(ZenlaToHandler zenlaToHandler, Continuation continuation) {
        super(continuation);
        this.self = zenlaToHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        int i = ZenlaToHandler.DEFAULT_INDEX;
        // Re-enters resolveVideoTutorialDestination with this frame. L$0 and L$1 keep the preview arguments and
        // workout point across the suspension.
        return this.self.resolveVideoTutorialDestination(0, false, null, null, this);
    }

}
