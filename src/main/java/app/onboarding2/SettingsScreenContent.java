/*
 * Composable lambda that forwards its two colors, the enabled flag and two flag ints to
 * PaymentComponents.render with the given composer.
 */
package app.onboarding2;

import Y.o_2;
import Y.w_2;

import app.ui6.PaymentComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenContent implements Function2 {
    public final long primaryColor;
    public final long secondaryColor;
    public final boolean enabled;
    public final int sizeFlags;
    public final int modifierFlags;

    /**
     * Parameter order differs from field order: enabled comes last here, after both flag ints.
     */
    public SettingsScreenContent(long primaryColor, long secondaryColor, int sizeFlags, int modifierFlags, boolean enabled) {

        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.enabled = enabled;
        this.sizeFlags = sizeFlags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        o_2 composerObj = (o_2) composer;

        ((Integer) changed).getClass();

        // Only sizeFlags is changed: it is ORed with 1 and passed through w_2.N, so 6 becomes 7
        // and 1 stays 1. The changed argument is only cast.
        PaymentComponents.render(

                this.primaryColor, this.secondaryColor, this.enabled, composerObj,

                w_2.N(this.sizeFlags | 1), this.modifierFlags);

        return Unit.INSTANCE;
    }
}
