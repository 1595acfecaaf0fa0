/*
 * Holds static g0.b_2 wrappers, each pairing a fixed int key and false with a SettingsPage or
 * SettingsComposableLambda instance. The class initializer also wraps stateBodyContent.
 */
package app.nav.routes;

public final class ThemeComposables {
    public static final ThemeComposables INSTANCE = new ThemeComposables();
    public static final g0.b_2 headerTitleLambda = new g0.b_2(378399689, false, SettingsPage.headerTitleContent);

    public static final g0.b_2 commonSettingsViewLambda = new g0.b_2(-2103199079, false, SettingsComposableLambda.commonSettingsView);

    public static final g0.b_2 settingsSpacerLambda = new g0.b_2(1151476378, false, SettingsComposableLambda.settingsSpacer);

    static {
        new g0.b_2(231424834, false, SettingsPage.stateBodyContent);
    }
}
