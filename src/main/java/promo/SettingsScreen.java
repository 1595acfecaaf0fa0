/*
 * Renders the paywall settings screen for a start destination in Jetpack Compose. It reads the
 * NavController from LocalNavController and gets two view models from the current
 * ViewModelStoreOwner: a PaymentViewModel through the remembered payment factory, and a
 * PromoViewModel through a Hilt factory. A one-time effect runs ScreenEffectsLambda with the start
 * destination. The screen shows the account prompt and the billing screen, and sends back presses
 * to NavigateLambda. A restart group with change bits lets Compose skip the body when
 * initialFilter is unchanged.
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

import app.billing.ui.BillingComposables;
import app.billing.ui2.PaymentComposablesKt;
import app.billing4.PaymentViewModel;
import app.navigation.compose.LocalNavControllerKt;
import app.paywall.model.StartDestinationPaywall;
import app.ui6.BillingScreens;

import kotlin.Unit;

public abstract class SettingsScreen {

    /**
     * In changed, bits 1 to 3 carry the caller's change state for initialFilter; where the caller
     * gives none, this call compares the value itself.
     */
    public static void render(StartDestinationPaywall initialFilter, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-968910341);
        int dirty = changed;
        if ((changed & 14) == 0) {
            // Example: with changed 0, an unchanged filter makes dirty 2 and a new one makes it 4.
            dirty = (composerImpl.changed(initialFilter) ? 4 : 2) | changed;
        }
        // Example: a dirty of 2 gives 2 & 11 = 2, so the body is skipped while the composer is
        // skipping; a dirty of 4 gives 4 & 11 = 0, so the body runs.
        if ((dirty & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            NavController navController = (NavController) composerImpl.consume(LocalNavControllerKt.getLocalNavController());

            // Here the payment view model is obtained before the promo one, which is the reverse
            // of DetailScreen's order.
            PaymentViewModel.PaymentViewModelFactory paymentViewModelFactory = PaymentComposablesKt.rememberPaymentHelper(composerImpl, 0);

            composerImpl.startReplaceableGroup(1729797275);
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            // Without a ViewModelStoreOwner in the composition, neither view model can be
            // obtained, so the screen throws IllegalStateException.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that supply default creation extras pass them to the factory; all other
            // owners fall back to CreationExtras.Empty.
            CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            // ViewModelKt.viewModel returns the instance already stored in the owner for this
            // class, so recompositions reuse it.
            PaymentViewModel paymentViewModel = ViewModelKt.viewModel(PaymentViewModel.class, storeOwner, null, paymentViewModelFactory, extras, composerImpl, 0, 0);
            composerImpl.endReplaceableGroup();

            // The promo view model comes from a Hilt view model factory
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner storeOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
            if (storeOwner2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // The Hilt factory is built for this owner and handed to the lookup below.
            ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(storeOwner2, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            CreationExtras extras2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            PromoViewModel promoViewModel = ViewModelKt.viewModel(PromoViewModel.class, storeOwner2, null, createHiltViewModelFactory, extras2, composerImpl, 0, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();

            // Keyed on the constant Unit.INSTANCE, the effect runs once when the screen enters
            // composition, is not restarted by recomposition, and is cancelled when the screen
            // leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new ScreenEffectsLambda(promoViewModel, navController, initialFilter, null), composerImpl, 70);

            BillingScreens.INSTANCE.showAccountPrompt(paymentViewModel, Modifier.Companion, composerImpl, 8);

            // This screen uses showBillingScreen, which takes no product id, where DetailScreen
            // uses BillingRoute.
            BillingComposables.INSTANCE.showBillingScreen(paymentViewModel, composerImpl, 8);

            // Back presses call NavigateLambda with the filter, the NavController and the int 0,
            // where DetailScreen passes 1.
            BackHandlerKt.BackHandler(false, new NavigateLambda(initialFilter, navController, 0), composerImpl, 0, 1);
        }
        // Restart lambda used on recomposition
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On recomposition this re-runs render with the same filter, and the caller's flags
            // pass through updateChangedFlags with bit 0 set.
            scope.updateScope((nextComposer, ignored) -> {
                render(initialFilter, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
