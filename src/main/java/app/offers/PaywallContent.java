/*
 * Body lambda for the paywall. On each full pass it builds a ContrastApplier from the system bars
 * controller and the theme's backgroundMain color and runs it through S_2.d. While the visibility
 * state is VISIBLE, it shows a dialog holding a tag-1 ContentLambda. It then calls AnimatedContent
 * with the current OfferType, using OfferStateContent for the content. The eight fields are states
 * and objects supplied by the caller and forwarded to these children.
 */
package app.offers;

import Y.B1_2;
import Y.S_2;
import Y.r0_2;

import app.actions.RetryAction;
import app.onboarding3.GuidesViewModel;
import app.onboarding9.BadgeTheme;
import app.onboarding9.OnBoardingColors;
import app.ui.ActionRunner;
import app.ui6.JsonErrors;
import app.ui6.ScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaywallContent implements Function2 {

    public final ActionRunner navigator;

    public final r0_2 visibilityState;

    public final r0_2 scrollState;

    public final GuidesViewModel viewModel;

    public final r0_2 titleState;

    public final r0_2 offerTypeState;

    public final r0_2 priceState;

    public final r0_2 eventState;

    /**
     * Argument order differs from field order. The third argument becomes scrollState, the fourth
     * offerTypeState, the fifth priceState, the seventh eventState and the eighth titleState.
     */
    public PaywallContent(ActionRunner navigator, r0_2 stateVisibility, r0_2 stateOnboarding, r0_2 stateContent, r0_2 stateOffer, GuidesViewModel guidesViewModel, r0_2 stateLoading, r0_2 stateGuides) {
        this.navigator = navigator;
        this.visibilityState = stateVisibility;
        this.scrollState = stateOnboarding;
        this.offerTypeState = stateContent;
        this.priceState = stateOffer;
        this.viewModel = guidesViewModel;
        this.eventState = stateLoading;
        this.titleState = stateGuides;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Y.o_2 composerArg = (Y.o_2) $composer;
        Y.p_2 skippingComposer;
        if ((((Number) changed).intValue() & 11) == 2 && (skippingComposer = (Y.p_2) composerArg).F()) {
            skippingComposer.T();
        } else {
            v5.a_2 systemBarsController = v5.c_2.a(composerArg);

            B1_2 localThemeController = BadgeTheme.localColors;
            Y.p_2 composer = (Y.p_2) composerArg;
            long rememberedColor = ((OnBoardingColors) composer.m(localThemeController)).backgroundMain;
            Unit unit = Unit.INSTANCE;

            composer.Z(-57598532);

            boolean systemBarsChanged = composer.h(systemBarsController);
            boolean colorChanged = composer.g(rememberedColor);

            Object contrastApplier = composer.P();

            // The applier is rebuilt when composer.h reports a new controller or composer.g
            // reports a new long color, so the effect always holds the current pair.
            if (systemBarsChanged || colorChanged || contrastApplier == Y.n_2.a) {
                contrastApplier = new ContrastApplier(systemBarsController, rememberedColor, null);
                composer.j0(contrastApplier);
            }

            Function2 contrastEffectGeneratorInstance = (Function2) contrastApplier;
            composer.t(false);
            S_2.d(composer, unit, contrastEffectGeneratorInstance);

            composer.Z(-57594165);

            // For HIDE or a null value nothing is shown, but the t(false) below runs in both
            // cases, so this Z call is always matched.
            if ((Visibility) this.visibilityState.getValue() == Visibility.VISIBLE) {
                ActionRunner navigator = this.navigator;
                ScreenComponents.ShowDialog(
                        navigator, 
                        null, 
                        g0.c_2.c(-1890106546, new ContentLambda(navigator, this.scrollState, 1), composer), 
                        composer, 
                        384, 
                        2
                );
            }

            composer.t(false);
            OfferType offerTypeValue = (OfferType) this.offerTypeState.getValue();

            composer.Z(-57577678);

            Object rememberedLambda = composer.P();
            // RetryAction(17) depends on no input, so it is created once, while the slot holds
            // Y.n_2.a, and reused afterwards.
            if (rememberedLambda == Y.n_2.a) {
                rememberedLambda = new RetryAction(17);

                composer.j0(rememberedLambda);
            }
            Function1 emptyLambda = (Function1) rememberedLambda;

            composer.t(false);

            GuidesViewModel viewModel = this.viewModel;
            r0_2 guides = this.titleState;
            r0_2 stateOnboarding = this.scrollState;
            r0_2 stateOffer = this.priceState;
            r0_2 stateLoading = this.eventState;

            // The current OfferType is the first argument. OfferStateContent receives priceState,
            // the view model, eventState, titleState and scrollState.
            JsonErrors.AnimatedContent(
                offerTypeValue,
                null,
                emptyLambda,
                null,
                null,
                null,
                g0.c_2.c(
                        -532127056, 
                        new OfferStateContent(stateOffer, viewModel, stateLoading, guides, stateOnboarding), 
                        composer
                ),
                composer,
                1573248,
                58
            );
        }

        return Unit.INSTANCE;
    }
}
