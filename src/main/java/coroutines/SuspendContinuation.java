package coroutines;

/**
 * Same pattern for ProfileLoader: s() records the result and hands it on to the caller, as
 * loadProfile keeps its own state and re-entering it would load anew.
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
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
