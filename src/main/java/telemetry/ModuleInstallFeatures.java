package telemetry;

public abstract class ModuleInstallFeatures {
    public static final Q5.d_2 MODULE_INSTALL_FEATURE;

    public static final Q5.d_2[] FEATURES;

    static {
        MODULE_INSTALL_FEATURE = new Q5.d_2("moduleinstall", 7L);
        // One-element array holding the same instance as MODULE_INSTALL_FEATURE.
        FEATURES = new Q5.d_2[]{MODULE_INSTALL_FEATURE};
    }
}
