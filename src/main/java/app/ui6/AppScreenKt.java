/*
 * Renders a quiz-start screen with Jetpack Compose and adds a few modifier helpers. Screen obtains
 * a coordinator holder once through the app's entry point and uses it with args to build a
 * QuizStartViewModel. It collects that view model's state, starts its startup and side-effect
 * handlers, and passes the latest state and a handleEvent callback to Content, which draws a
 * ContentPanel. Both composables compute changed flags, skip when inputs are unchanged, and leave
 * an invoker on the returned scope so the group can be rerun.
 */
package app.ui6;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;

import app.callbacks.ContentInvoker;
import app.ui.ReferenceCallback;
import app.content.ScreenContent;
import app.countdown.HashUtils;
import app.di.AppComponent;
import app.di.CoordinatorHolder;
import app.entrypoints.ComponentEntryPoint;
import app.compose.MultiLambda;
import app.navigation.NavigationLocals;
import app.quizstart.EventCollector;
import app.quizstart.QuizStartArgs;
import app.quizstart.QuizStartViewModel;
import app.quizstart.StartupEmitter;
import quiz.QuizStartState;
import app.splash.ScreenContentInvoker;
import app.ui.strings.LocalizedStrings;
import app.ui.strings.UiText;

import kotlin.Unit;

public abstract class AppScreenKt {
    public static final void Screen(QuizStartArgs args, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.ComposerImpl composerY = (androidx.compose.runtime.ComposerImpl) composer;
        composerY.b0(-1885037750);
        int changedFlags = i;
        // The low three bits of i describe args; when they are zero the composer is asked, and the
        // flag becomes 4 if args changed or 2 if it did not.
        if ((i & 14) == 0) {
            changedFlags |= composerY.changed(args) ? 4 : 2;
        }
        // Masking with 11 keeps the args bits and the force bit 8; exactly 2 means args is
        // unchanged and no recomposition is forced, so the previous output is reused when the
        // composer allows skipping.
        if ((changedFlags & 11) == 2 && composerY.getSkipping()) {
            composerY.skipToGroupEnd();
        } else {
            composerY.startReplaceGroup(89214911);
            composerY.startReplaceGroup(-1990428150);
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) HashUtils.resolveEntryPoint(
                    (Context) composerY.consume(AndroidCompositionLocals_androidKt.b), ComponentEntryPoint.class, composerY,
                    false);
            composerY.startReplaceGroup(-1289547220);
            // The holder is fetched from lazyCoordinator only while the remembered slot still
            // holds Y.n_2.a; it is then stored, so later recompositions reuse the same holder.
            Object objRememberedValue = composerY.rememberedValue();
            if (objRememberedValue == Y.n_2.a) {
                objRememberedValue = (CoordinatorHolder) ((AppComponent) entryPoint).lazyCoordinator.get();
                composerY.updateRememberedValue(objRememberedValue);
            }
            CoordinatorHolder coordinatorHolder = (CoordinatorHolder) objRememberedValue;
            composerY.endReplaceGroup();
            composerY.endReplaceGroup();
            // Carries the holder and args together and is registered against the
            // QuizStartViewModel class below, so the view model built here is tied to both.
            MultiLambda multilambda = new MultiLambda(coordinatorHolder, 16, args);
            composerY.startReplaceableGroup(419377738);
            androidx.lifecycle.t0_2 storeOwner = u2.b_2.a(composerY);
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            zj.i_2 viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuizStartViewModel.class);
            t2.e_2 factoryBuilder = new t2.e_2();
            factoryBuilder.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuizStartViewModel.class), multilambda);
            ViewModel model = QuestionUi.rememberViewModelByClass(viewModelClass, storeOwner, factoryBuilder.b(),
                    storeOwner instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) storeOwner).i() : t2.a_2.b,
                    composerY);
            composerY.endReplaceGroup();
            QuizStartViewModel viewModel = (QuizStartViewModel) model;
            // Reading getValue() of this State in the Content call below makes each new emission
            // of stateFlow recompose Screen with the fresh QuizStartState.
            androidx.compose.runtime.State stateCollectAsState = Y.w_2.p(viewModel.stateFlow, composerY, 8);
            G3.n_2 navController = (G3.n_2) composerY.consume(NavigationLocals.LocalNavController);
            Y.S_2.d(composerY, Unit.INSTANCE, new StartupEmitter(viewModel, null));
            UtilKt.handleSideEffects(viewModel, new EventCollector(navController, null), composerY, 72);
            // The callback is bound to handleEvent on this same view model, so events from Content
            // go back to the instance whose state is shown.
            Content((QuizStartState) stateCollectAsState.getValue(), new ReferenceCallback(1, viewModel, QuizStartViewModel.class, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 22), null, composerY, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerY.endRestartGroup();
        // The scope's invoker carries args and the caller's original flags i, not the computed
        // changedFlags.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.d = new ScreenContentInvoker(args, i, 2);
        }
    }

    /**
     * The body always receives k0.m_2.a as its modifier; the modifier argument reaches the restart
     * invoker only when the group is skipped.
     */
    public static final void Content(QuizStartState quizStartState, ReferenceCallback referenceCallback, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int i) {
        int i2;
        androidx.compose.ui.Modifier modifierStartRestartGroup;
        androidx.compose.runtime.ComposerImpl composerY = (androidx.compose.runtime.ComposerImpl) composer;
        composerY.b0(-396648363);
        if ((i & 14) == 0) {
            i2 = (composerY.changed(quizStartState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerY.j(referenceCallback) ? 32 : 16;
        }
        // ORing 384 always marks the modifier slot unchanged. Example: unchanged state (2),
        // unchanged callback (16) and 128 from 384 give 146, the XOR is 0, and the group is
        // skipped if the composer allows; any changed parameter or a set force bit yields a
        // nonzero result and recomposes.
        if ((((i2 | 384) & 731) ^ 146) != 0 || !composerY.getSkipping()) {
            k0.m_2 l = k0.m_2.a;
            UiText.Companion.getClass();
            DialogComposablesKt.ContentPanel(null, false, false, false,
                    DialogComposablesKt.TitleSlotFor(LocalizedStrings.EMPTY, null),
                    g0.c_2.c(388977277, new ScreenContent(l, quizStartState, referenceCallback, 2), composerY),
                    composerY, 196608, 15);
            modifierStartRestartGroup = l;
        } else {
            composerY.skipToGroupEnd();
            modifierStartRestartGroup = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerY.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.d = new ContentInvoker(quizStartState, referenceCallback, modifierStartRestartGroup, i, 23);
        }
    }

    /**
     * withShape and withoutShape make the same call and differ only in the shape position (the
     * given shape versus null) and in the trailing mask.
     */
    public static final androidx.compose.ui.Modifier withShape(androidx.compose.ui.Modifier modifier, r0.t0_2 shape) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L, shape, true, 124927);
    }

    public static final androidx.compose.ui.Modifier withoutShape(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 126975);
    }

    public static final boolean isSameInt(int i, int i2) {
        return i == i2;
    }

    public static final androidx.compose.ui.Modifier scrollableContainer(androidx.compose.ui.Modifier modifier, C.L0_2 scrollState, C.j0_2 orientation, boolean enabled, boolean reverseDirection, C.f0_2 flingBehavior, E.m_2 interactionSource, J.o_2 bringIntoViewSpec, androidx.compose.runtime.Composer composer, int i) {
        // Bit 64 of i marks bringIntoViewSpec as defaulted, and then null is passed on whatever
        // the argument was.
        J.o_2 spec = (i & 64) != 0 ? null : bringIntoViewSpec;
        Y.t0_2 staticLocal = Y.r_2.a;
        Y.B1_2 localContext = AndroidCompositionLocals_androidKt.b;
        androidx.compose.runtime.ComposerImpl composerY = (androidx.compose.runtime.ComposerImpl) composer;
        Context context = (Context) composerY.consume(localContext);
        A.J0_2 dispatchConfig = (A.J0_2) composerY.consume(A.K0_2.a);
        A.L0_2 dispatchBehavior;
        // With a config present, an A.o_2 is remembered and rebuilt only when the context or the
        // config changes; without one, the fixed A.I0_2.e is used.
        if (dispatchConfig != null) {
            composerY.startReplaceGroup(1586021609);
            boolean changed32 = composerY.changed(context) | composerY.changed(dispatchConfig);
            Object value = composerY.rememberedValue();
            if (changed32 || value == Y.n_2.a) {
                value = new A.o_2(context, dispatchConfig);
                composerY.updateRememberedValue(value);
            }
            dispatchBehavior = (A.o_2) value;
            composerY.endReplaceGroup();
        } else {
            // An empty group is opened here so both branches leave a group at the same position,
            // keeping the remembered values that follow aligned when the branch taken changes.
            composerY.startReplaceGroup(1586120933);
            composerY.endReplaceGroup();
            dispatchBehavior = A.I0_2.e;
        }
        float clipPadding = A.M_2.a;
        C.j0_2 orientation2 = C.j0_2.Vertical;
        // In right-to-left layouts, horizontal scrolling keeps the given direction; otherwise it is inverted
        return androidx.compose.foundation.gestures.a_2.b(
                modifier.p(orientation == orientation2 ? A.M_2.c : A.M_2.b).p(dispatchBehavior.e()), scrollState,
                orientation, dispatchBehavior, enabled,
                (f1.r_2) composerY.consume(K0.x0_2.l) == f1.r_2.Rtl && orientation != orientation2 ? reverseDirection : !reverseDirection,
                flingBehavior, interactionSource, spec);
    }
}
