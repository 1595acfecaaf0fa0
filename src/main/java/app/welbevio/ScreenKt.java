package app.welbevio;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.countdown.HashUtils;
import app.di.AppComponent;
import app.di.SettingsHolder;
import app.guides3.CallbackDispatcher;
import app.guides3.RecomposeLambda;
import app.language.ScreenContent;
import app.music.MultiLambda;
import app.navigation.compose.LocalNavController;
import app.splash.ScreenContentInvoker;
import app.ui.connectivity.ActionDispatcher;
import app.ui.snackbar.Defaults;
import app.ui.snackbar.SnackbarController;

import component.ComponentHolder;

import course.preview.CoursePreviewState;

public abstract class ScreenKt {
    /**
     * Entry composable. It resolves the view model, wires events and effects, and draws Content
     * with the current state.
     */
    public static final void Screen(final CoursePreviewArgs coursePreviewArgs, androidx.compose.runtime.Composer composer, final int i) {
        int i2;
        androidx.compose.runtime.ComposerImpl composerImplW = (androidx.compose.runtime.ComposerImpl) composer;
        composerImplW.b0(-1109352357);
        // Without caller-supplied change bits for the args, compute them: 4 if changed, 2 if
        // unchanged.
        if ((i & 14) == 0) {
            i2 = (composerImplW.h(coursePreviewArgs) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Skips only when the args are unchanged and the composer permits skipping.
        if ((i2 & 11) != 2 || !composerImplW.F()) {
            composerImplW.Z(-2027113926);
            composerImplW.Z(-1990428150);
            final ComponentHolder componentHolder = (ComponentHolder) HashUtils.getComponent((Context) composerImplW.m(AndroidCompositionLocals_androidKt.b), ComponentHolder.class, composerImplW, false);
            composerImplW.Z(830758332);
            // The provider is asked only on first composition. Later recompositions reuse the
            // remembered SettingsHolder.
            Object objRememberedValue = composerImplW.P();
            if (objRememberedValue == Y.n_2.a) {
                objRememberedValue = (SettingsHolder) ((AppComponent) componentHolder).settingsHolderProvider.get();
                composerImplW.j0(objRememberedValue);
            }
            final SettingsHolder settingsHolder = (SettingsHolder) objRememberedValue;
            composerImplW.t(false);
            composerImplW.t(false);
            final MultiLambda function0V3 = new MultiLambda(settingsHolder, 6, coursePreviewArgs);
            composerImplW.a0(419377738);
            // Composition fails here when no ViewModelStoreOwner is in scope.
            ViewModelStoreOwner statsRouteContentCurrent = u2.b_2.a(composerImplW);
            if (statsRouteContentCurrent == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            zj.i_2 orCreateKotlinClass = zj.L_2.a(CoursePreviewViewModel.class);
            // The factory maps CoursePreviewViewModel to function0V3, so a new view model is built
            // from settingsHolder and these args.
            t2.e_2 viewModelFactoryBuilder = new t2.e_2();
            viewModelFactoryBuilder.a(zj.L_2.a(CoursePreviewViewModel.class), function0V3);
            // Uses the owner's default creation extras when it has them, otherwise t2.a_2.b.
            ViewModel viewModelRememberViewModelByClass = app.ui6.G3_2.i(orCreateKotlinClass, statsRouteContentCurrent, viewModelFactoryBuilder.b(), statsRouteContentCurrent instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) statsRouteContentCurrent).i() : t2.a_2.b, composerImplW);
            composerImplW.t(false);
            final CoursePreviewViewModel coursePreviewViewModel = (CoursePreviewViewModel) viewModelRememberViewModelByClass;
            final Y.A1_2 stateCollectAsState = Y.w_2.p(coursePreviewViewModel.state, composerImplW, 8);
            final androidx.navigation.NavController navController2 = (androidx.navigation.NavController) composerImplW.m(LocalNavController.instance);
            final SnackbarController snackbarController = (SnackbarController) composerImplW.m(Defaults.defaultConfig);
            // Events are handled with the nav controller and snackbar controller read in this
            // composition.
            i6.q5_2.c(coursePreviewViewModel, new EventHandler(navController2, snackbarController, null), composerImplW, 72);
            Boolean bool = Boolean.TRUE;
            androidx.compose.runtime.ComposerImpl composerImpl = composerImplW;
            // The key is the constant TRUE, so a change in the args never restarts this effect.
            Y.S_2.d(composerImpl, bool, new InitEffect(coursePreviewViewModel, null));
            app.ui6.J3_2.a(false, new ViewModelAction(coursePreviewViewModel, 0), composerImpl, 0, 1);
            i6.k3_2.a(new ActionDispatcher(coursePreviewViewModel, 19, stateCollectAsState), composerImpl, 0);
            // Draws the current state snapshot. UI callbacks are routed to the view model's
            // handleEvent.
            Content((CoursePreviewState) stateCollectAsState.getValue(), new CallbackDispatcher(1, coursePreviewViewModel, CoursePreviewViewModel.class, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 8), null, composerImpl, 0);
            composerImplW = composerImpl;
        } else {
            composerImplW.T();
        }
        // Registers a restart lambda so this scope can recompose alone with the same args and
        // flags.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplW.w();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.d = new ScreenContentInvoker(coursePreviewArgs, i, 6);
        }
    }

    /**
     * Draws the course preview for the given state and forwards user events to the callback
     * dispatcher.
     */
    public static final void Content(final CoursePreviewState coursePreviewState, final CallbackDispatcher callbackDispatcher, k0.p_2 modifier, androidx.compose.runtime.Composer composer, final int i) {
        int i2;
        k0.p_2 modifier2;
        androidx.compose.runtime.ComposerImpl composerImplW = (androidx.compose.runtime.ComposerImpl) composer;
        composerImplW.b0(-1854497114);
        if ((i & 14) == 0) {
            i2 = (composerImplW.h(coursePreviewState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Callback change bits go in the mask-112 slot (32 changed, 16 unchanged). 384 is always
        // ORed in for the modifier slot.
        int i3 = ((i & 112) == 0 ? i2 | (composerImplW.j(callbackDispatcher) ? 32 : 16) : i2) | 384;
        if ((i3 & 731) != 146 || !composerImplW.F()) {
            k0.p_2 modifier3 = k0.m_2.a;
            i6.x_2.c(modifier3, false, false, false, null, g0.c_2.c(1899036878, new ScreenContent(coursePreviewState, 14, callbackDispatcher), composerImplW), composerImplW, ((i3 >> 6) & 14) | 199728, 20);
            modifier2 = modifier3;
        } else {
            composerImplW.T();
            // On a skip, the caller's modifier is kept for the restart lambda.
            modifier2 = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplW.w();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.d = new RecomposeLambda(coursePreviewState, callbackDispatcher, modifier2, i, 10);
        }
    }
}
