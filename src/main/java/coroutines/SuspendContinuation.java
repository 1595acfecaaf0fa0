package coroutines;

/**
 * Same pattern for ProfileLoader: s() records the result and re-enters loadProfile with this
 * object.
 */
public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ProfileLoader loader;

    public int label;
    public Object result;

    public SuspendContinuation(ProfileLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed for the loader's state machine
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadProfile(this);
    }
}
