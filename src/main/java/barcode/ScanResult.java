/*
 * Wraps a single BarcodeResult as a ScanOutcome so it can be passed back to the scan caller.
 */
package barcode;

import app.ui6.BarcodeResult;

import outcome.ScanOutcome;

public final class ScanResult implements ScanOutcome {
    public final BarcodeResult result;

    public ScanResult(BarcodeResult barcodeResult) {
        this.result = barcodeResult;
    }
}
