package promo;

import Y.J0_2;
import Y.S_2;

import androidx.lifecycle.t0_2;

import app.billing.ui.BillingComposables;
import app.billing4.PaymentViewModel;
import app.navigation.compose.Modifiers;
import app.payments.PaymentFactories;
import app.paywall.model.StartDestinationPaywall;
import app.splash.ScreenContentInvoker;
import app.ui6.BillingScreens;

import app.ui6.G3_2;
import app.ui6.J3_2;

import kotlin.Unit;

import zj.L_2;

public abstract class SettingsScreen {

    public static void render(StartDestinationPaywall initialFilter, Y.o_2 composer, int changed) {
        Y.p_2 composerImpl = (Y.p_2) composer;
        composerImpl.b0(-968910341);
        int dirty = changed;
        // Bits 14 hold initialFilter's change state. When they are unset, it is compared: 4 means
        // changed and 2 means unchanged.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.h(initialFilter) ? 4 : 2) | changed;
        }
        // Skipping happens only when initialFilter is unchanged (2) and the composer permits it.
        // Otherwise the whole body runs again.
        if ((dirty & 11) == 2 && composerImpl.F()) {
            composerImpl.T();
        } else {
            G3.n_2 navController = (G3.n_2) composerImpl.m(Modifiers.navControllerLocal);

            PaymentViewModel.PaymentViewModelFactory paymentViewModelFactory = PaymentFactories.remember(composerImpl);

            composerImpl.a0(1729797275);
            t0_2 storeOwner = u2.b_2.a(composerImpl);
            // A view model cannot be obtained without a store owner, so rendering fails fast with
            // this message.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            t2.c_2 extras = storeOwner instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) storeOwner).i() : t2.a_2.b;

            PaymentViewModel paymentViewModel = (PaymentViewModel) G3_2.i(L_2.a(PaymentViewModel.class), storeOwner, paymentViewModelFactory, extras, composerImpl);
            // Closes the group opened at 1729797275. Each a0 must have a matching t(false) or
            // later groups misalign.
            composerImpl.t(false);

            // The promo view model comes from a Hilt view model factory
            composerImpl.a0(1890788296);
            t0_2 storeOwner2 = u2.b_2.a(composerImpl);
            if (storeOwner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ej.d_2 createHiltViewModelFactory = i6.n_2.d(storeOwner2, composerImpl);
            composerImpl.a0(1729797275);
            t2.c_2 extras2 = storeOwner2 instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) storeOwner2).i() : t2.a_2.b;
            PromoViewModel promoViewModel = (PromoViewModel) G3_2.h(PromoViewModel.class, storeOwner2, null, createHiltViewModelFactory, extras2, composerImpl, 0);
            composerImpl.t(false);
            // Two closes are needed for the two groups opened above for the promo view model.
            composerImpl.t(false);

            S_2.d(composerImpl, Unit.a, new ScreenEffectsLambda(promoViewModel, navController, initialFilter, null));

            BillingScreens.showAccountPrompt(paymentViewModel, null, composerImpl, 8);

            BillingComposables.showBillingScreen(paymentViewModel, composerImpl, 8);

            J3_2.a(false, new NavigateLambda(initialFilter, navController, 0), composerImpl, 0, 1);
        }
        // Restart lambda used on recomposition
        J0_2 scope = composerImpl.w();
        if (scope != null) {
            // The restart passes the caller's original changed flags, not dirty, so the next pass
            // recomputes them.
            scope.d = new ScreenContentInvoker(initialFilter, changed, 28);
        }
    }
}
