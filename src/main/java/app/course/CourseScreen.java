package app.course;

import app.navigation.compose.Modifiers;

import app.navigation4.NotificationsRationaleState;

import app.theme.NavigationColorsKt;

import app.dialog.YogaColors;

import app.ui.ActionRunner;
import app.ui.RecomposeUpdater;
import app.ui.RecomposeWithArgs;
import app.ui.ReferenceCallback;
import app.ui.SwitchLambda;

import U.B0_2;
import U.D0_2;

import Y.A1_2;
import Y.J0_2;
import Y.S_2;
import Y.o_2;
import Y.p_2;
import Y.r_2;
import Y.w_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import compose.effects.OnStateChangedEffectKt;

import app.ui6.D3_2;
import app.ui6.G3_2;
import app.ui6.J3_2;
import app.ui6.q5_2;

import k0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.graphics.geometry.C_2;

import zj.L_2;

public abstract class CourseScreen {

    public static final void Content(NotificationsRationaleState notificationsRationaleState, ReferenceCallback referenceCallback, k0.p_2 modifier, o_2 composer, int i) {
        int i2;
        k0.p_2 modifier2;
        p_2 composerImpl = (p_2) composer;
        composerImpl.b0(1137985952);
        // When the caller left bits 2 to 8 of i clear, composerImpl.h on the state fills them with
        // 4 or 2; the callback gets 32 or 16 below.
        if ((i & 14) == 0) {
            i2 = (composerImpl.h(notificationsRationaleState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.j(referenceCallback) ? 32 : 16;
        }
        // Skipping needs (i2 & 731) == 146, i.e. 2 for the state, 16 for the callback and 128 from
        // this forced 384.
        i2 |= 384;
        // Skip the body when nothing changed and the composer allows skipping
        if ((i2 & 731) != 146 || !composerImpl.F()) {
            m_2 modifierCompanion = m_2.a;
            w0.c_2 painter = O0.c_2.a(2131231124, composerImpl, 0);
            Y.t0_2 compositionLocal = r_2.a;
            B0_2 colorScheme = (B0_2) composerImpl.m(D0_2.a);
            Object colorsObject = composerImpl.m(NavigationColorsKt.LocalNavigationColors);
            YogaColors colors = (YogaColors) (!(colorsObject instanceof YogaColors) ? null : colorsObject);
            // Throws when the provided value is absent or is not a YogaColors.
            if (colors == null) {
                throw new IllegalStateException(A.x_2.C("No instance of ", L_2.a(YogaColors.class).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"));
            }
            C_2 iconColor = new C_2(colors.iconColor);
            composerImpl.Z(350309777);
            // z is true only when bit 32 is set for the callback; then a new EventCallback
            // replaces the stored one. Otherwise the stored one is reused unless P returned
            // Y.n_2.a.
            boolean z = (i2 & 112) == 32;
            Object objP = composerImpl.P();
            if (z || objP == Y.n_2.a) {
                objP = new EventCallback(referenceCallback, 0);
                composerImpl.j0(objP);
            }
            Function0 onClick = (Function0) objP;
            composerImpl.t(false);
            modifier2 = modifierCompanion;
            i6.x_2.c(null, false, false, false, i6.x_2.d(null, null, D3_2.f(painter, iconColor, onClick), 3),
                    g0.c_2.c(-1179813432, new ComposableLambdaAdapter(modifierCompanion, referenceCallback, notificationsRationaleState), composerImpl),
                    composerImpl, 196608, 15);
        } else {
            // On the skipped path the caller's modifier is what goes to RecomposeWithArgs.
            composerImpl.T();
            modifier2 = modifier;
        }
        J0_2 scopeUpdateScopeW = composerImpl.w();
        if (scopeUpdateScopeW != null) {
            // The original flags i are stored, not the computed i2.
            scopeUpdateScopeW.d = new RecomposeWithArgs(notificationsRationaleState, referenceCallback, modifier2, i, 15);
        }
    }

    public static final void Screen(o_2 composer, int i) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.b0(1249758323);
        // Skipping is only tried when the caller passed no flags.
        if (i != 0 || !composerImpl.F()) {
            composerImpl.a0(1890788296);
            ViewModelStoreOwner viewModelStoreOwner = u2.b_2.a(composerImpl);
            // Throws before any view model lookup when no owner is present.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ej.d_2 viewModelFactory = i6.n_2.d(viewModelStoreOwner, composerImpl);
            composerImpl.a0(1729797275);
            // Owners that offer default creation extras use them; any other owner falls back to
            // t2.a_2.b.
            t2.c_2 creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                    : t2.a_2.b;
            ViewModel viewModel = G3_2.h(NotificationsRationaleViewModel.class, viewModelStoreOwner, null, viewModelFactory, creationExtras, composerImpl, 0);
            composerImpl.t(false);
            composerImpl.t(false);
            NotificationsRationaleViewModel notificationsRationaleViewModel = (NotificationsRationaleViewModel) viewModel;
            A1_2 state = w_2.p(notificationsRationaleViewModel.uiState, composerImpl, 8);
            G3.n_2 navController = (G3.n_2) composerImpl.m(Modifiers.LocalNavController);
            Context context = (Context) composerImpl.m(AndroidCompositionLocals_androidKt.getLocalContext());
            // Created with a null continuation; p supplies the real one when the body runs.
            S_2.d(composerImpl, Unit.INSTANCE, new InitialEventSender(notificationsRationaleViewModel, null));
            q5_2.c(notificationsRationaleViewModel, new NotificationSettingsEffect(navController, context, null), composerImpl, 72);
            OnStateChangedEffectKt.observeLifecycleEvents(new SwitchLambda(notificationsRationaleViewModel, 11), composerImpl, 0);
            J3_2.a(false, new ActionRunner(notificationsRationaleViewModel, 15), composerImpl, 0, 1);
            // The state is read here, so Content gets the current value, and its events go to
            // handleEvent on the view model.
            Content((NotificationsRationaleState) state.getValue(), new ReferenceCallback(1, notificationsRationaleViewModel, NotificationsRationaleViewModel.class, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 14), null, composerImpl, 0);
        } else {
            composerImpl.T();
        }
        J0_2 scopeUpdateScopeW = composerImpl.w();
        if (scopeUpdateScopeW != null) {
            scopeUpdateScopeW.d = new RecomposeUpdater(i, 8);
        }
    }
}
