/*
 * Holds a barcode source that must not be null. Both constructors reject a null source through
 * Preconditions.checkNotNull, which throws NullPointerException.
 */
package transform;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

public class MatrixWrapper {

    public final BarcodeSource source;

    public MatrixWrapper(@NonNull BarcodeSource source) {
        // Delegates with a null matrix, so the null-source check sits in one place.
        this(source, null);
    }

    // The matrix argument is accepted but not kept.
    public MatrixWrapper(@NonNull BarcodeSource source, Matrix transform) {
        Preconditions.checkNotNull(source);
        this.source = source;
    }
}
