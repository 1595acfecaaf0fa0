/*
 * Composable entry for the paywall screen. It obtains a PaymentViewModel from a remembered
 * factory, and a GuidesViewModel whose initializer wraps a GuidesRepository taken from the app
 * component. It remembers one PurchaseHandler built from both models plus analytics and the
 * lifecycle. The GuidesViewModel's flows become states that feed back handling, a collector effect
 * and a ListItem. The ListItem's title depends on OfferType, its primary action calls buyProduct,
 * and its body is PaywallContent. Finally it registers a RecomposeUpdater carrying the original
 * flags.
 */
package app.offers;

import Y.A1_2;
import Y.J0_2;
import Y.S_2;
import Y.r0_2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t0_2;

import android.content.Context;

import analytics.AnalyticsManager;
import app.billing.ui2.PaymentComposablesKt;
import app.billing4.PaymentViewModel;
import app.countdown.HashUtils;
import app.deleteaccount.ActionContentLambda;
import app.di.AppComponent;
import app.di.GuidesRepository;
import app.guides.payment.PurchaseHandler;
import app.listitem.ListItemsKt;
import app.navigation.NavigationLocals;
import app.onboarding.ActionCallback;
import app.onboarding3.GuidesViewModel;
import app.playback.PlaybackViewModel;
import app.ui.ActionRunner;
import app.ui.RecomposeUpdater;
import app.ui.SwitchLambda;
import app.ui6.ComposeComponents;
import app.ui6.OnboardingScreens;
import app.ui6.QuestionUi;
import app.ui6.ScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PaywallScreen {
    public static final void show(Y.o_2 $composer, int $changedPrimary) {
        Y.p_2 composer = (Y.p_2) $composer;
        composer.b0(-2003780076);
        // The screen is built when the flags are nonzero or composer.F() returns false; otherwise
        // only composer.T() runs in the else branch.
        if ($changedPrimary != 0 || !composer.F()) {
            G3.n_2 navController = (G3.n_2) composer.m(NavigationLocals.localNavController);

            androidx.lifecycle.F_2 localLifecycleOwner = (androidx.lifecycle.F_2) composer.m(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            androidx.lifecycle.u_2 localLifecycle = localLifecycleOwner.r();

            AnalyticsManager analyticsManager = ScreenComponents.rememberAnalyticsManager(composer);

            PaymentViewModel.PaymentViewModelFactory rememberedFactory = PaymentComposablesKt.rememberPaymentHelper(composer);

            composer.a0(1729797275);
            t0_2 viewModelStore = u2.b_2.a(composer);
            // Both view model lookups fail fast with IllegalStateException when no store owner is
            // present. The same check is repeated for the second lookup.
            if (viewModelStore == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            // A store that is an androidx.lifecycle.p_2 supplies its own extras through i(); any
            // other store uses t2.a_2.b.
            t2.c_2 extras = viewModelStore instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) viewModelStore).i() : t2.a_2.b;

            zj.i_2 forClassModelKClass = zj.L_2.a(PaymentViewModel.class);
            ViewModel model = QuestionUi.getViewModel(forClassModelKClass, viewModelStore, rememberedFactory, extras, composer);
            composer.t(false);
            PaymentViewModel paymentViewModel = (PaymentViewModel) model;

            composer.Z(768751608);

            composer.Z(-1990428150);
            Context context = (Context) composer.m(AndroidCompositionLocals_androidKt.b);
            PlaybackViewModel playbackViewModel = (PlaybackViewModel) HashUtils.rememberEntryPoint(context, PlaybackViewModel.class, composer, false);

            composer.Z(-1717671600);
            Object dependency = composer.P();

            // The result of playbackViewModel is cast to AppComponent, so it must be that type.
            // The repository is taken from the provider only on the first pass and reused on later
            // passes.
            if (dependency == Y.n_2.a) {
                AppComponent appComponent = (AppComponent) playbackViewModel;
                dependency = appComponent.guidesRepositoryProvider.get();
                composer.j0(dependency);
            }
            GuidesRepository dependencyToModel = (GuidesRepository) dependency;
            composer.t(false);

            composer.t(false);

            // The number 18 selects the SwitchLambda variant that receives the repository. It is
            // registered below as the initializer for GuidesViewModel.
            SwitchLambda switchLambda = new SwitchLambda(dependencyToModel, 18);

            composer.a0(419377738);
            t0_2 viewModelStore2 = u2.b_2.a(composer);
            if (viewModelStore2 == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            t2.e_2 builder = new t2.e_2();
            builder.a(zj.L_2.a(GuidesViewModel.class), switchLambda);
            
            t2.c_2 extras2 = viewModelStore2 instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) viewModelStore2).i() : t2.a_2.b;
            zj.i_2 forClassModel2KClass = zj.L_2.a(GuidesViewModel.class);

            // The factory passed here is builder.b(), built from the single GuidesViewModel
            // registration made above.
            ViewModel model2 = QuestionUi.getViewModel(forClassModel2KClass, viewModelStore2, builder.b(), extras2, composer);
            composer.t(false);
            GuidesViewModel guidesViewModel = (GuidesViewModel) model2;

            composer.Z(-118133612);
            Object guidePaymentViewModel = composer.P();
            if (guidePaymentViewModel == Y.n_2.a) {
                // The handler is created only on the first pass. Later passes keep the first
                // handler even if the analytics manager, either view model or the lifecycle are
                // different objects.
                guidePaymentViewModel = new PurchaseHandler(analyticsManager, paymentViewModel, guidesViewModel, localLifecycle);
                composer.j0(guidePaymentViewModel);
            }
            PurchaseHandler guidePayment = (PurchaseHandler) guidePaymentViewModel;

            composer.t(false);

            r0_2 state3 = Y.w_2.p(guidesViewModel.offerType, composer, 8); // offerType
            r0_2 state4 = Y.w_2.p(guidesViewModel.visibility, composer, 8); // visibility

            // The value of sourceState is unboxed into actionEnable below, so it must never be
            // null there.
            A1_2 sourceState = Y.w_2.o(guidePayment.sources, Boolean.TRUE, null, composer, 56, 2);

            r0_2 state5 = Y.w_2.p(guidesViewModel.title, composer, 8);
            r0_2 state6 = Y.w_2.p(guidesViewModel.price, composer, 8);
            r0_2 state7 = Y.w_2.p(guidesViewModel.offer, composer, 8);
            r0_2 state8 = Y.w_2.p(guidesViewModel.events, composer, 8);

            ActionRunner bridge = new ActionRunner(guidesViewModel, 20);
            // The number 0 selects this SwitchedFunction0 variant. It captures the view model, nav
            // controller, runner and the offerType and visibility states.
            SwitchedFunction0 onBackClick = new SwitchedFunction0(guidesViewModel, navController, bridge, state3, state4, 0);

            composer.Z(-118092250);
            boolean changed3 = composer.h(onBackClick);

            Object wrapperClass = composer.P();
            // The ActionRunner wrapper, with number 21, is rebuilt whenever composer.h reports a
            // changed onBackClick, so the back handler always wraps the current one.
            if (changed3 || wrapperClass == Y.n_2.a) {
                wrapperClass = new ActionRunner(onBackClick, 21);
                composer.j0(wrapperClass);
            }

            Function0 handlerFunction = (Function0) wrapperClass;
            composer.t(false);

            OnboardingScreens.handleBackPress(true, handlerFunction, composer, 6, 0);

            S_2.d(composer, Unit.INSTANCE, new CollectorsLauncher(guidePayment, guidesViewModel, state5, navController, null));

            String titleText1;

            // Only FULL selects the first title string; DISCOUNT or a null value selects the
            // second.
            if (((OfferType) state3.getValue()) == OfferType.FULL) {
                titleText1 = ComposeComponents.getString2(composer, 2131886816);
            } else {
                titleText1 = ComposeComponents.getString2(composer, 2131886807);
            }

            String primaryActionText1 = ComposeComponents.getString2(composer, 2131886133);

            boolean actionEnable = (Boolean) sourceState.getValue();

            String secondaryActionText = ComposeComponents.getString2(composer, 2131886809);

            // The arguments describe GuidesViewModel.buyProduct, which takes no arguments, bound
            // to this view model; it is used as the primary action.
            ActionCallback buyProductAction = new ActionCallback(0, guidesViewModel, GuidesViewModel.class, "buyProduct", "buyProduct()V", 0, 8);

            // The header slot wraps onBackClick in ActionContentLambda with number 4.
            // PaywallContent receives state4 as visibility, state7 (offer) for the dialog, state3
            // (offerType) for the animation, and state6, state8 and state5 for OfferStateContent.
            ListItemsKt.ListItem(null, false, primaryActionText1, buyProductAction, titleText1, secondaryActionText, actionEnable, null,
                    g0.c_2.c(-1454510821, new ActionContentLambda(onBackClick, 4), composer),
                    g0.c_2.c(-1272777572, new PaywallContent(bridge, state4, state7, state3, state6, guidesViewModel, state8, state5), composer),
                    composer, 905969664, 131);

        } else {
            composer.T();
        }

        // Lets the runtime recompose this screen with the same arguments
        J0_2 scopeUpdateScope = composer.w();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new RecomposeUpdater($changedPrimary, 9);
        }
    }
}
