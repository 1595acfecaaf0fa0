/*
 * Composable lambda with two behaviours chosen by an integer tag. Tag 0 reads the current
 * GuidesOffer from the state holder and shows CloseDialogContent with that offer's discount. Any
 * other tag builds a new tag-0 instance with the same runner and holder and passes it to
 * ProvideFontScale. Both variants therefore see the same offer state.
 */
package app.offers;

import Y.r0_2;

import app.offer.GuidesOffer;
import app.ui.ActionRunner;
import app.ui6.LayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final ActionRunner onAction;

    public final r0_2 stateHolder;

    // Selects which of the two contents this lambda composes
    public final int id_usingThisAsTagOnlyToDistinguishInvokeOverrides;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 selects the plain content; every other value, such as the 1 used by
        // PaywallContent, selects the wrapped variant.
        switch (id_usingThisAsTagOnlyToDistinguishInvokeOverrides) {
            case 0:
                invokeContent((Y.o_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                invokeProvided((Y.o_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
       }
    }

    public ContentLambda(ActionRunner onAction, r0_2 stateHolder, int idAsArgumentToDistinguishHopefully) {
        this.id_usingThisAsTagOnlyToDistinguishInvokeOverrides = idAsArgumentToDistinguishHopefully;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
    }

    private void invokeContent(Y.o_2 $composer, int $changed) {
        Y.p_2 composer;
        // If the changed bits masked with 11 equal 2 and composer.F() returns true, only
        // composer.T() runs and the dialog content is not called.
        if (($changed & 11) == 2 && (composer = (Y.p_2) $composer).F()) {
            composer.T();
        } else {
            GuidesOffer currentOffer = (GuidesOffer) this.stateHolder.getValue();
            // A null offer gives a discount of 0 instead of throwing, so the dialog can be shown
            // before an offer arrives.
            int discount = currentOffer != null ? currentOffer.discountPercent : 0;
            ActionRunner bridge = this.onAction;
            CloseDialogScreens.CloseDialogContent(discount, bridge, null, $composer, 0);
        }
    }

    // Wraps the content of the first kind in a provider
    private void invokeProvided(Y.o_2 $composer, int $changed) {
        Y.p_2 composer;
        if (($changed & 11) == 2 && (composer = (Y.p_2) $composer).F()) {
            composer.T();
        } else {
            // A new tag-0 instance is built on every pass and passed with the number 898828437 to
            // g0.c_2.c; the result goes to ProvideFontScale with flags 6.
            LayoutUtils.ProvideFontScale(g0.c_2.c(898828437, new ContentLambda(this.onAction, this.stateHolder, 0), $composer), $composer, 6);
        }
    }
}
