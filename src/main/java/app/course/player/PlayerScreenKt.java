/*
 * Compose UI for the course video player. PlayerScreen gets a factory from the app's component
 * provider and creates or reuses a VideoPlayerViewModel in the current ViewModelStoreOwner. It
 * then reads the view model's state, wires effect, lifecycle and back-press handling, and passes
 * the state and an event callback to PlayerControls, which puts the content in a scaffold. Both
 * functions skip their body when the inputs are unchanged and the composer allows skipping. Both
 * store a lambda that lets them rerun alone.
 */
package app.course.player;

import Y.A1_2;
import Y.J0_2;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t0_2;

import app.countdown.HashUtils;
import app.course.player2.CourseVideoPlayerState;
import app.di.DependencyHolder;
import app.di.PlayerViewModelFactory;
import app.entrypoint.ComponentProvider;
import app.guides3.CallbackDispatcher;
import app.guides3.RecomposeLambda;
import app.music.MultiLambda;
import app.navigation.compose.NavigationLocals;
import app.runtime.ComposableLambda;
import app.splash.ScreenContentInvoker;
import app.ui.snackbar.Defaults;
import app.ui.snackbar.SnackbarActionLambda;
import app.ui.snackbar.SnackbarController;
import app.ui6.BackHandlers;
import app.ui6.EffectCollectors;
import app.ui6.ScaffoldComposables;
import app.ui6.ViewModelHelpers;

import compose.effects.OnStateChangedEffectKt;

public abstract class PlayerScreenKt {
    public static final void PlayerScreen(SnackbarType args, Y.o_2 composer, int changed) {
        Y.p_2 composerImpl = (Y.p_2) composer;
        composerImpl.b0(-1699825535);
        // The low four bits of changed describe args. When they are unset, the composer compares
        // args and records 4 (changed) or 2 (same). For example, changed 0 with an unchanged args
        // gives 2, and 2 & 11 is 2, so the body is skipped.
        if ((((changed & 14) == 0 ? (composerImpl.h(args) ? 4 : 2) | changed : changed) & 11) == 2 && composerImpl.F()) {
            composerImpl.T();
        } else {
            composerImpl.Z(774747405);
            composerImpl.Z(-1990428150);
            ComponentProvider provider = (ComponentProvider) HashUtils.resolveComponent((Context) composerImpl.m(AndroidCompositionLocals_androidKt.b), ComponentProvider.class, composerImpl, false);
            composerImpl.Z(256817777);
            // The factory is taken from the provider once and cached in the composition slot.
            // Later recompositions read it back instead of calling get again.
            Object cached = composerImpl.P();
            if (cached == Y.n_2.a) {
                cached = (PlayerViewModelFactory) ((DependencyHolder) provider).stateProvider.get();
                composerImpl.j0(cached);
            }
            PlayerViewModelFactory viewModelFactory = (PlayerViewModelFactory) cached;
            composerImpl.t(false);
            composerImpl.t(false);
            // The creation callback captures the factory and the screen args and is handed to the
            // factory builder below.
            MultiLambda callback = new MultiLambda(viewModelFactory, 10, args);
            composerImpl.a0(419377738);
            t0_2 storeOwner = u2.b_2.a(composerImpl);
            // Without a store owner there is nowhere to keep the view model, so the function fails
            // fast.
            if (storeOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            zj.i_2 viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoPlayerViewModel.class);
            t2.e_2 factoryBuilder = new t2.e_2();
            // The callback is registered under the VideoPlayerViewModel class, the same class the
            // lookup below asks for.
            factoryBuilder.a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoPlayerViewModel.class), callback);
            ViewModel viewModel = ViewModelHelpers.rememberViewModelByClass(viewModelClass, storeOwner, factoryBuilder.b(),
                    storeOwner instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) storeOwner).i() : t2.a_2.b, composerImpl);
            composerImpl.t(false);
            VideoPlayerViewModel videoPlayerViewModel = (VideoPlayerViewModel) viewModel;
            // playerState is read below with getValue to get the current CourseVideoPlayerState
            // passed to the controls.
            A1_2 playerState = Y.w_2.p(videoPlayerViewModel.state, composerImpl, 8);
            G3.n_2 navController = (G3.n_2) composerImpl.m(NavigationLocals.LocalNavController);
            View view = (View) composerImpl.m(AndroidCompositionLocals_androidKt.f);
            SnackbarController snackbarController = (SnackbarController) composerImpl.m(Defaults.defaultConfig);
            // One-shot effects go to ScreenEffectCollector, which navigates with navController or
            // shows errors through snackbarController.
            EffectCollectors.ObserveEffects(videoPlayerViewModel, new ScreenEffectCollector(navController, snackbarController, null), composerImpl, 72);
            // The lifecycle observer's callback captures both the view model and the host view.
            OnStateChangedEffectKt.observeLifecycleEvents(new MultiLambda(videoPlayerViewModel, 11, view), composerImpl, 0);
            BackHandlers.handleBackPress(false, new SnackbarActionLambda(videoPlayerViewModel, 4), composerImpl, 0, 1);
            CourseVideoPlayerState courseVideoPlayerState = (CourseVideoPlayerState) playerState.getValue();
            // The callback is bound to the view model's handleEvent, so PlayerControls receives
            // only the state and this callback.
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(1, videoPlayerViewModel, VideoPlayerViewModel.class, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 12);
            PlayerControls(courseVideoPlayerState, callbackDispatcher, null, composerImpl, 0);
        }
        J0_2 scope = composerImpl.w();
        if (scope != null) {
            // The restart lambda keeps the same args and changed, so the composer can rerun
            // PlayerScreen on its own.
            scope.d = new ComposableLambda(args, changed, 7);
        }
    }

    public static final void PlayerControls(CourseVideoPlayerState state, CallbackDispatcher onEvent, k0.p_2 modifier, Y.o_2 composer, int changed) {
        Y.p_2 composerImpl = (Y.p_2) composer;
        composerImpl.b0(186875411);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.h(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 0x70 describe onEvent, with 32 meaning changed and 16 meaning same; 0x180 is always
        // added. For example, state same (2) plus onEvent same (16) plus 0x180 gives 0x192, and
        // 0x192 & 0x2db is 146, so the body is skipped.
        int dirtyFlags = ((changed & 0x70) == 0 ? dirty | (composerImpl.j(onEvent) ? 32 : 16) : dirty) | 0x180;
        k0.p_2 appliedModifier;
        if ((dirtyFlags & 0x2db) == 146 && composerImpl.F()) {
            composerImpl.T();
            // When skipped, the modifier that was passed in is kept for the restart lambda.
            appliedModifier = modifier;
        } else {
            k0.m_2 defaultModifier = k0.m_2.a;
            // The content captures state and onEvent and is keyed by a fixed group id.
            g0.b_2 content = g0.c_2.c(-435900181, new ScreenContentInvoker(state, 17, onEvent), composerImpl);
            // When the body runs, it uses the default modifier.
            appliedModifier = defaultModifier;
            ScaffoldComposables.Scaffold(appliedModifier, false, false, false, null, content, composerImpl, dirtyFlags >> 6 & 0xe | 0x30000, 30);
        }
        J0_2 scope = composerImpl.w();
        if (scope != null) {
            // The restart lambda reuses the state, callback, applied modifier and original changed
            // bits.
            scope.d = new RecomposeLambda(state, onEvent, appliedModifier, changed, 14);
        }
    }
}
