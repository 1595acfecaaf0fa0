/*
 * Continuation for RecordingEndCollector.emit: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and re-enters emit with a null value and this continuation.
 */
package app.debugmenu.recorder;

public final class RecorderRunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final RecordingEndCollector outer;
    public int label;
    public Object result;

    public RecorderRunContinuation(RecordingEndCollector argOuter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = argOuter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        RecordingEndCollector recordingEndCollector = this.outer;
        this.label |= Integer.MIN_VALUE;
        return recordingEndCollector.emit(null, this);
    }
}
