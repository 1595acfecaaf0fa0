/*
 * Declares the moduleinstall feature at version 7 and wraps it in a one-element array for APIs
 * that take a feature array.
 */
package telemetry;

public abstract class ModuleInstallFeatures {
    public static final com.google.android.gms.common.Feature MODULE_INSTALL_FEATURE;

    public static final com.google.android.gms.common.Feature[] FEATURES;

    static {
        MODULE_INSTALL_FEATURE = new com.google.android.gms.common.Feature("moduleinstall", 7L);
        FEATURES = new com.google.android.gms.common.Feature[]{MODULE_INSTALL_FEATURE};
    }
}
