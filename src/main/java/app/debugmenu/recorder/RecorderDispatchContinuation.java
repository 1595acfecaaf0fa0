package app.debugmenu.recorder;

public final class RecorderDispatchContinuation extends rj.c_2 {

    public final ScreenshotSavedCollector outer;
    public int label;
    public Object result;

    public RecorderDispatchContinuation(ScreenshotSavedCollector argOuter, pj.a_2 continuation) {
        super(continuation);
        this.outer = argOuter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        ScreenshotSavedCollector screenshotSavedCollector = this.outer;
        // Sets the sign bit in label, then re-enters a with this continuation and keeps the
        // resumed value in result. The first argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return screenshotSavedCollector.a(null, this);
    }
}
