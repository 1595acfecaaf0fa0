/*
 * Continuation for ScreenshotSavedCollector.emit: invokeSuspend keeps the resumed result, sets the
 * sign bit of label, and calls emit again with a null value and this continuation to continue it.
 */
package app.debugmenu.recorder;

public final class RecorderDispatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ScreenshotSavedCollector outer;
    public int label;
    public Object result;

    public RecorderDispatchContinuation(ScreenshotSavedCollector argOuter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = argOuter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        ScreenshotSavedCollector screenshotSavedCollector = this.outer;
        this.label |= Integer.MIN_VALUE;
        return screenshotSavedCollector.emit(null, this);
    }
}
