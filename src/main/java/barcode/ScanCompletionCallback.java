/*
 * Callback run when a scan task finishes. It turns the task's outcome into a result code (201 for
 * cancelled, 0 for success, or the code taken from the ErrorCodeException) and passes that code,
 * with the start times captured at construction, to BarcodeScannerImpl.logScanEvent.
 */
package barcode;

import app.error.ErrorCodeException;

import base.Checks;

import tasks.TaskCallback;
import tasks.TaskResult;

public final class ScanCompletionCallback implements TaskCallback {
    public final BarcodeScannerImpl scanner;
    public final long startRealtime;
    public final long startTimeMillis;

    public ScanCompletionCallback(BarcodeScannerImpl barcodeScannerImpl, long realtime, long startTime) {
        this.scanner = barcodeScannerImpl;
        this.startRealtime = realtime;
        this.startTimeMillis = startTime;
    }

    @Override
    public final void onComplete(TaskResult taskResult) {
        int eventType;
        // Cancellation is tested before success, so a cancelled task is always logged as 201.
        if (taskResult.isCanceled()) {
            eventType = 201;
        } else if (taskResult.isSuccessful()) {
            eventType = 0;
        } else {
            // A failed task must hold an ErrorCodeException. Any other exception type makes this
            // cast throw ClassCastException before anything is logged.
            ErrorCodeException errorCodeException = (ErrorCodeException) taskResult.getException();
            Checks.checkNotNull(errorCodeException);
            eventType = errorCodeException.code;
        }
        this.scanner.logScanEvent(eventType, this.startRealtime, this.startTimeMillis);
    }
}
