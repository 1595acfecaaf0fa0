/*
 * Keeps one shared settings page, tagged with the FROM_SETTINGS plan source.
 */
package app.plan.ui;

import app.plan5.PlanSource;

public final class FromSettings extends SettingsPage {

    public FromSettings(PlanSource source) {
        super(source);
    }

    public static final FromSettings fromSettings = new FromSettings(PlanSource.FROM_SETTINGS);
}
