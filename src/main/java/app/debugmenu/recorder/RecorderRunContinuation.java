package app.debugmenu.recorder;

public final class RecorderRunContinuation extends rj.c_2 {

    public final RecordingEndCollector outer;
    public int label;
    public Object result;

    public RecorderRunContinuation(RecordingEndCollector argOuter, pj.a_2 continuation) {
        super(continuation);
        this.outer = argOuter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        RecordingEndCollector recordingEndCollector = this.outer;
        // Sets the sign bit in label, then re-enters a with this continuation. The resumed value
        // stays in result.
        this.label |= Integer.MIN_VALUE;
        return recordingEndCollector.a(null, this);
    }
}
