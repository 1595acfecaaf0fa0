/*
 * Continuation state for a suspend call in CaptureDrawing. When resumed, it stores the result,
 * sets the sign bit of resumeLabel, and calls capture.handle again with itself as the
 * continuation.
 */
package app.ui.internal;

import app.coroutines.internal.Continuation;

public final class ResumeWrapper extends Continuation {
    public int resumeLabel;
    public CaptureDrawing pendingCapture;
    public Object result;
    public final CaptureDrawing capture;

    public ResumeWrapper(CaptureDrawing capture, Continuation completion) {
        super(completion);
        this.capture = capture;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower label bits unchanged.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.capture.handle(this);
    }
}
