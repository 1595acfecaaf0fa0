/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and wraps it in a one-element array for APIs
 * that take a feature array.
 */
package telemetry;

public abstract class ClientTelemetryFeatures {
    public static final com.google.android.gms.common.Feature CLIENT_TELEMETRY_FEATURE;

    public static final com.google.android.gms.common.Feature[] FEATURES;

    static {
        CLIENT_TELEMETRY_FEATURE = new com.google.android.gms.common.Feature("CLIENT_TELEMETRY", 1L);
        FEATURES = new com.google.android.gms.common.Feature[]{CLIENT_TELEMETRY_FEATURE};
    }
}
