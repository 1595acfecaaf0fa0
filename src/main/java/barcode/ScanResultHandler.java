/*
 * Handles the result of the scanning activity. On success it rebuilds a BarcodeResult from the
 * marshalled bytes in the returned intent and hands it to BarcodeScannerImpl.reportResult;
 * otherwise it reports an error code. In both cases the delegate activity is then finished.
 */
package barcode;

import base.Checks;

import app.ui6.BarcodeResult;

import parcels.Parcelable2;

import results.LaunchResult;
import results.ResultCallback;

import transform.MatrixWrapper;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;

public final class ScanResultHandler implements ResultCallback {
    public final GmsBarcodeScanningDelegateActivity activity;

    public ScanResultHandler(GmsBarcodeScanningDelegateActivity gmsBarcodeScanningDelegateActivity) {
        this.activity = gmsBarcodeScanningDelegateActivity;
    }

    @Override
    public final void onActivityResult(Object object) {
        LaunchResult launchResult = (LaunchResult) object;
        Intent data = launchResult.data;
        // Success requires RESULT_OK (-1), a non-null intent and the byte array extra; any other
        // combination takes the error branch.
        if (launchResult.resultCode == -1 && data != null && data.hasExtra("extra_barcode_result")) {
            byte[] resultBytes = data.getByteArrayExtra("extra_barcode_result");
            Checks.checkNotNull(resultBytes);
            Parcelable.Creator<BarcodeResult> creator = BarcodeResult.CREATOR;
            Checks.checkNotNull(creator);
            // The bytes are a marshalled Parcel. unmarshall copies them in, the read position is
            // reset to 0 before the object is created, and the Parcel is recycled once the object
            // is built.
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(resultBytes, 0, resultBytes.length);
            parcel.setDataPosition(0);
            Parcelable2 parcelable = creator.createFromParcel(parcel);
            parcel.recycle();
            BarcodeResult barcodeResult = (BarcodeResult) parcelable;
            BarcodeScannerImpl.reportResult(new MatrixWrapper(new ScanResult(barcodeResult)), 0);
        } else {
            // The error code is read from extra_error_code and defaults to 13 when there is no
            // intent or the extra is absent.
            BarcodeScannerImpl.reportResult(null, data != null ? data.getIntExtra("extra_error_code", 13) : 13);
        }
        // The activity finishes on both paths, and only after the result has been reported.
        this.activity.finish();
    }
}
