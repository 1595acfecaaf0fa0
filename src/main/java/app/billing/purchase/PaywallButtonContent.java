/*
 * Composable lambda that draws an IconBox tinted with the NavBarInfo tint. The icon comes from the
 * DisclaimerStyles that the composer returns for the defaultDisclaimerStyle key. screenIndex 0
 * takes the primary style and any other value the secondary one. Both branches can first return
 * early on their changed bits.
 */
package app.billing.purchase;

import app.ui4.IconBox;

import app.onboarding.paywall.Disclaimer;
import app.onboarding.paywall.DisclaimerStyles;

import app.compose.runtime.ComposerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaywallButtonContent implements Function2 {
    /**
     * Only zero is special: 1, 5 or -1 all pick styles.secondary.
     */
    public final int screenIndex;
    public final NavBarInfo state;

    public PaywallButtonContent(NavBarInfo state,  int screenIndex) {
        this.screenIndex = screenIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.screenIndex) {
            case 0: {
                Y.o_2 parentComposer = (Y.o_2) composer;
                int changedFlags = ((Number) i).intValue();
                Y.p_2 composerImpl = (Y.p_2) parentComposer;

                // Example: flags 2 give 2 & 11 = 2, so the branch returns after T when F holds;
                // flags 3 give 3 and flags 0 give 0, so the icon is always drawn.
                if ((changedFlags & 11) == 2 && composerImpl.F()) {
                    composerImpl.T();
                    return Unit.INSTANCE;
                }

                ComposerState disclaimerStyleLocal = Disclaimer.defaultDisclaimerStyle;
                // The styles are read again on every invocation that is not skipped.
                DisclaimerStyles styles = ((DisclaimerStyles) composerImpl.m(disclaimerStyleLocal));
                NavBarInfo navBarInfo = this.state;

                IconBox.draw(styles.primary, null, null, navBarInfo.tint, composerImpl,  48, 4);
                return Unit.INSTANCE;
            }
            default: {
                Y.o_2 composer2 = (Y.o_2) composer;
                int changedFlags = ((Number) i).intValue();
                Y.p_2 composerImpl = (Y.p_2) composer2;

                // Same early-return test as the primary branch, so changes to one should keep the
                // two in step.
                if ((changedFlags & 11) == 2 && composerImpl.F()) {
                    composerImpl.T();
                    return Unit.INSTANCE;
                }

                 ComposerState disclaimerStyleLocal = Disclaimer.defaultDisclaimerStyle;
                 DisclaimerStyles styles = ((DisclaimerStyles) composerImpl.m(disclaimerStyleLocal));
                 NavBarInfo navBarInfo = this.state;

                 IconBox.draw(styles.secondary, null, null, navBarInfo.tint, composerImpl,  48, 4);
                 return Unit.INSTANCE;
            }
        }
    }
}
