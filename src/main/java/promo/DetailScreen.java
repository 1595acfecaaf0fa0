package promo;

import Y.J0_2;
import Y.S_2;

import androidx.lifecycle.t0_2;

import app.billing.ui.BillingScreensKt;
import app.billing4.PaymentViewModel;
import app.navigation.compose.Modifiers;
import app.payments.PaymentFactories;
import app.paywall.model.StartDestinationPaywall;
import app.ui6.BillingScreens;

import app.ui6.G3_2;
import app.ui6.J3_2;

import kotlin.Unit;

import zj.L_2;

public abstract class DetailScreen {

    public static void showDetail(String pid, StartDestinationPaywall initialFilter, Y.o_2 composer, int changed) {
        Y.p_2 composerImpl = (Y.p_2) composer;
        composerImpl.b0(-165433576);
        int dirty = changed;
        // Bits 14 track pid and bits 112 track initialFilter. For each, 4 or 32 marks changed and
        // 2 or 16 marks unchanged.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.h(pid) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.h(initialFilter) ? 32 : 16;
        }
        // Mask 91 covers both parameters' bits plus bit 1. A result of 18 means both are
        // unchanged, so the body may be skipped.
        if ((dirty & 91) == 18 && composerImpl.F()) {
            composerImpl.T();
        } else {
            G3.n_2 navController = (G3.n_2) composerImpl.m(Modifiers.navControllerLocal);

            // The promo view model comes from a Hilt view model factory
            composerImpl.a0(1890788296);
            t0_2 storeOwner = u2.b_2.a(composerImpl);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ej.d_2 createHiltViewModelFactory = i6.n_2.d(storeOwner, composerImpl);
            composerImpl.a0(1729797275);
            t2.c_2 extras = storeOwner instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) storeOwner).i() : t2.a_2.b;
            PromoViewModel promoViewModel = (PromoViewModel) G3_2.h(PromoViewModel.class, storeOwner, null, createHiltViewModelFactory, extras, composerImpl, 0);
            composerImpl.t(false);
            // Closes both groups opened for the promo view model, at 1890788296 and 1729797275.
            // The pairs must stay balanced.
            composerImpl.t(false);

            PaymentViewModel.PaymentViewModelFactory paymentViewModelFactory = PaymentFactories.remember(composerImpl);

            composerImpl.a0(1729797275);
            t0_2 storeOwner2 = u2.b_2.a(composerImpl);
            if (storeOwner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            t2.c_2 extras2 = storeOwner2 instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) storeOwner2).i() : t2.a_2.b;

            PaymentViewModel paymentViewModel = (PaymentViewModel) G3_2.i(L_2.a(PaymentViewModel.class), storeOwner2, paymentViewModelFactory, extras2, composerImpl);
            // Closes the group opened at 1729797275 for the payment view model.
            composerImpl.t(false);

            S_2.d(composerImpl, Unit.a, new StartupLambda(promoViewModel, navController, null));

            BillingScreens.showAccountPrompt(paymentViewModel, null, composerImpl, 8);

            // Shifting left by 3 moves pid's bits from 14 into BillingRoute's second slot, 112.
            // For example, 4 becomes 32.
            BillingScreensKt.BillingRoute(paymentViewModel, pid, composerImpl, 8 | ((dirty << 3) & 112));

            J3_2.a(false, new NavigateLambda(initialFilter, navController, 1), composerImpl, 0, 1);
        }
        // Restart lambda used on recomposition
        J0_2 scope = composerImpl.w();
        if (scope != null) {
            // The restart passes the original changed flags so the next pass recomputes both
            // parameters' bits.
            scope.d = new ContentWrapperLambda(pid, initialFilter, changed, 2);
        }
    }
}
