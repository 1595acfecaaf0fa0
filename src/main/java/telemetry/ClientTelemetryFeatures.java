package telemetry;

public abstract class ClientTelemetryFeatures {
    public static final Q5.d_2 CLIENT_TELEMETRY_FEATURE;

    public static final Q5.d_2[] FEATURES;

    static {
        CLIENT_TELEMETRY_FEATURE = new Q5.d_2("CLIENT_TELEMETRY", 1L);
        // One-element array holding the same instance as CLIENT_TELEMETRY_FEATURE.
        FEATURES = new Q5.d_2[]{CLIENT_TELEMETRY_FEATURE};
    }
}
