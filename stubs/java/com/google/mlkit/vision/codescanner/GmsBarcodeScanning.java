// Stand-in for the Google code scanner's entry point (its scanner runs in Play services with the camera): the scan answers the code given in the system property codescanner.result, or is cancelled when none is given.
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

public final class GmsBarcodeScanning {
    private GmsBarcodeScanning() {
    }

    public static GmsBarcodeScanner getClient(Context context) {
        return new GmsBarcodeScanner() {
            @Override
            public Task<Barcode> startScan() {
                String code = System.getProperty("codescanner.result");
                if (code == null) return Tasks.forCanceled();
                return Tasks.forResult(new Barcode(new ScannedCode(code)));
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }
        };
    }

    /** A QR code holding plain text. */
    private static final class ScannedCode implements BarcodeSource {
        private final String value;

        ScannedCode(String value) {
            this.value = value;
        }

        /**
         * Every scan is reported as a text QR code whatever the string holds, whereas the real
         * scanner reports the format it decoded and a parsed type, such as TYPE_URL for a link.
         */
        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return value; }
        @Override public String getRawValue() { return value; }
        @Override public byte[] getRawBytes() { return value.getBytes(java.nio.charset.StandardCharsets.UTF_8); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
