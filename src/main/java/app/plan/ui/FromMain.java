/*
 * Keeps one shared settings page tagged with the FROM_MAIN plan source.
 */
package app.plan.ui;

import app.plan5.PlanSource;

public final class FromMain extends SettingsPage {

    public FromMain(PlanSource source) {
        super(source);
    }

    public static final FromMain fromMain = new FromMain(PlanSource.FROM_MAIN);
}
