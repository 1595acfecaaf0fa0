/*
 * Renders the promo detail screen for a product id in Jetpack Compose. It reads the NavController
 * from LocalNavController and gets two view models from the current ViewModelStoreOwner: a
 * PromoViewModel through a Hilt factory, and a PaymentViewModel through the remembered payment
 * factory. A one-time effect starts StartupLambda. The screen then shows the account prompt and
 * the billing route for pid, and sends back presses to NavigateLambda. The body sits in a restart
 * group whose change bits let Compose skip it when neither argument has changed.
 */
package promo;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavController;

import app.billing.ui.BillingScreensKt;
import app.billing.ui2.PaymentComposablesKt;
import app.billing4.PaymentViewModel;
import app.navigation.compose.LocalNavControllerKt;
import app.paywall.model.StartDestinationPaywall;
import app.ui6.BillingScreens;

import kotlin.Unit;

public abstract class DetailScreen {

    /**
     * In changed, bits 1 to 3 carry the caller's change state for pid and bits 4 to 6 carry it for
     * initialFilter; where the caller gives none, dirty adds this call's own comparison.
     */
    public static void showDetail(String pid, StartDestinationPaywall initialFilter, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-165433576);
        int dirty = changed;
        // Example: with changed 0, an unchanged pid makes dirty 2 and a new pid makes it 4.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(pid) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(initialFilter) ? 32 : 16;
        }
        // Example: with both arguments unchanged, dirty is 18 and 18 & 91 is 18, so the body is
        // skipped while the composer is skipping; a new pid gives 20, and 20 & 91 is 16, so the
        // body runs.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            NavController navController = (NavController) composerImpl.consume(LocalNavControllerKt.getLocalNavController());

            // The promo view model comes from a Hilt view model factory
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            // Without a ViewModelStoreOwner in the composition, neither view model can be
            // obtained, so the screen throws IllegalStateException.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners that supply default creation extras pass them on to the factory; all other
            // owners fall back to CreationExtras.Empty.
            CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // ViewModelKt.viewModel returns the instance already stored in the owner for this
            // class, so recompositions keep the same PromoViewModel.
            PromoViewModel promoViewModel = ViewModelKt.viewModel(PromoViewModel.class, storeOwner, null, createHiltViewModelFactory, extras, composerImpl, 0, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();

            // The remembered payment factory is handed to the lookup below, so PaymentViewModel is
            // built by it and not by a default factory.
            PaymentViewModel.PaymentViewModelFactory paymentViewModelFactory = PaymentComposablesKt.rememberPaymentHelper(composerImpl, 0);

            composerImpl.startReplaceableGroup(1729797275);
            // The owner is looked up again inside its own group, and the same missing-owner rule
            // applies.
            ViewModelStoreOwner storeOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            if (storeOwner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            CreationExtras extras2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            PaymentViewModel paymentViewModel = ViewModelKt.viewModel(PaymentViewModel.class, storeOwner2, null, paymentViewModelFactory, extras2, composerImpl, 0, 0);
            composerImpl.endReplaceableGroup();

            // Keyed on the constant Unit.INSTANCE, the effect starts once when the screen enters
            // composition, is not restarted by recomposition, and is cancelled when the screen
            // leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new StartupLambda(promoViewModel, navController, null), composerImpl, 70);

            BillingScreens.INSTANCE.showAccountPrompt(paymentViewModel, Modifier.Companion, composerImpl, 8);

            // (dirty << 3) & 112 moves pid's change bits into the slot for BillingRoute's second
            // argument. For example, a dirty of 4 becomes 32, and the fixed 8 stays in the first
            // argument's slot.
            BillingScreensKt.BillingRoute(paymentViewModel, pid, composerImpl, 8 | ((dirty << 3) & 112));

            // Back presses call NavigateLambda with the initial filter, the NavController and the
            // int 1; SettingsScreen passes 0 to the same lambda type.
            BackHandlerKt.BackHandler(false, new NavigateLambda(initialFilter, navController, 1), composerImpl, 0, 1);
        }
        // Restart lambda used on recomposition
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On recomposition this re-runs showDetail with the same arguments, and the caller's
            // flags pass through updateChangedFlags with bit 0 set.
            scope.updateScope((nextComposer, ignored) -> {
                showDetail(pid, initialFilter, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
