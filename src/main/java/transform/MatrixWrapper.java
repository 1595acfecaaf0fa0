package transform;

import app.checks.Checks;
import app.scan.ScanOutcome;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

public class MatrixWrapper {

    public final ScanOutcome source;

    /**
     * Holds only the scan outcome; the matrix passed here or defaulted to null is dropped.
     */
    public MatrixWrapper(@NonNull ScanOutcome source) {
        this(source, null);
    }

    // The matrix argument is accepted but not kept.
    public MatrixWrapper(@NonNull ScanOutcome source, Matrix transform) {
        Checks.checkNotNull(source);
        this.source = source;
    }
}
