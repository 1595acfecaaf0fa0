/*
 * Keeps one shared settings page tagged with the FROM_CRM plan source.
 */
package app.plan.ui;

import app.plan5.PlanSource;

public final class FromCrm extends SettingsPage {

    public FromCrm(PlanSource source) {
        super(source);
    }

    public static final FromCrm fromCrm = new FromCrm(PlanSource.FROM_CRM);
}
