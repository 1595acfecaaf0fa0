/*
 * Top-level composables for the quiz screen. ViewModelScreen gets a QuizViewModel from the current
 * ViewModelStoreOwner through a Hilt factory and collects its state. It wires up event observation
 * with EventCollector, lifecycle and quit handlers, and back-press handling, then passes the state
 * and a handleEvent reference to ScreenBody. ScreenBody remembers a maximum content height taken
 * from the screen height and renders ContentPanel with the loading flag and a ScreenContent
 * lambda. Each of the two registers a restart block that carries its arguments.
 */
package app.quiz;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerKt;
import app.compose.runtime.ScopeUpdateScope;
import app.compose.runtime.State;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.navigation.NavController2;
import app.navigation.compose.NavigationLocals;
import app.plan.hidden.QuizQuitDestination;
import app.quiz2.QuizState;
import app.runtime.ComposableLambdas;
import app.ui.ActionRunner;
import app.ui.ComposableLambdaAdapter;
import app.ui.RecomposeUpdater;
import app.ui.ReferenceCallback;
import app.ui.layout.Alignment;
import app.ui.layout.Alignments;
import app.ui.snackbar.Defaults;
import app.ui.snackbar.SnackbarController;
import app.ui6.DialogComposablesKt;
import app.ui6.NetworkHelpers;
import app.ui6.OnboardingScreens;
import app.ui6.QuestionUi;
import app.ui6.RatingBarKt;
import app.viewmodel.EmptyViewModelScope;
import app.viewmodel.HiltViewModelFactory;
import app.viewmodel.LocalViewModelStoreOwner;
import app.viewmodel.ViewModelScope;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import compose.effects.OnStateChangedEffectKt;

public abstract class ScreenEntry {

    public static final void ViewModelScreen(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1543886495);
        // With no changed flags (i == 0) and a skipping composer, the whole body is skipped. Any
        // nonzero i forces it to run.
        if (i == 0 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.get(composerImpl);
            // The screen fails at once when no owner is provided, because the view model has no
            // store to be scoped to.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            HiltViewModelFactory factory = NetworkHelpers.createHiltViewModelFactory(owner, composerImpl);
            composerImpl.startReplaceGroup(1729797275);
            // Owners that supply default creation extras pass them on, and others get
            // EmptyViewModelScope.INSTANCE.
            ViewModelScope extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyViewModelScope.INSTANCE;
            ViewModel rememberViewModel = QuestionUi.rememberViewModel(QuizViewModel.class, owner, null, factory, extras, composerImpl, 0);
            // These two ends close the groups opened with keys 1729797275 and 1890788296, in
            // reverse order.
            composerImpl.endReplaceableGroup(false);
            composerImpl.endReplaceableGroup(false);
            QuizViewModel quizViewModel = (QuizViewModel) rememberViewModel;
            State observeState = ComposerKt.collectAsState(quizViewModel.state, composerImpl, 8);
            NavController2 navController2 = (NavController2) composerImpl.consume(NavigationLocals.LocalNavController);
            SnackbarController snackbarController = (SnackbarController) composerImpl.consume(Defaults.defaultConfig);
            // The collector is built with a null completion. Its invoke makes a fresh instance for
            // each event, holding this navigator and snackbar.
            RatingBarKt.ObserveEffects(quizViewModel, new EventCollector(navController2, snackbarController, null), composerImpl, 72);
            // The integer chooses the EventHandlerLambda variant: 0 here, 1 for the quit
            // destination, and 2 in PageAdvanceCollector.
            OnStateChangedEffectKt.observeLifecycleEvents(new EventHandlerLambda(0, quizViewModel), composerImpl, 0);
            QuizQuitDestination.INSTANCE.Content(navController2, new EventHandlerLambda(1, quizViewModel), composerImpl);
            OnboardingScreens.handleBackPress(false, new ActionRunner(quizViewModel, 4), composerImpl, 0, 1);
            // The collected state value is read here, and the ReferenceCallback points at
            // QuizViewModel.handleEvent.
            ScreenBody((QuizState) observeState.getValue(), new ReferenceCallback(1, quizViewModel, QuizViewModel.class, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 2), null, composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block carries the same i, and it is registered only when endRestartGroup
            // returns a scope.
            endRestartGroup.block = new RecomposeUpdater(i, 1);
        }
    }

    public static final void ScreenBody(QuizState quizState, ReferenceCallback callbacks, Modifier modifier, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(947086370);
        int changedFlags;
        // When the caller's bits for quizState (mask 0xe) are 0, the composer is asked whether it
        // changed: 4 means changed and 2 means the same. Callbacks get 32 or 16 in the same way
        // under mask 0x70.
        if ((i & 0xe) == 0) {
            changedFlags = i | (composerImpl.changed(quizState) ? 4 : 2);
        } else {
            changedFlags = i;
        }
        Modifier usedModifier;
        // Skips recomposition when neither the state nor the callbacks changed
        if (((((i & 0x70) == 0 ? changedFlags | (composerImpl.changedInstance(callbacks) ? 32 : 16) : changedFlags) | 0x180) & 0x2db) == 146 && composerImpl.isSkipping()) {
            // Example: state and callbacks both unchanged give 2 | 16 | 0x180 = 402, and 402 &
            // 0x2db = 146, so the body is skipped. A changed state gives 4 instead, the result is
            // 148, and the body runs.
            composerImpl.skipToGroupEnd();
            // On a skip, the caller's modifier is kept so the restart block passes it on.
            usedModifier = modifier;
        } else {
            ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // Configuration.screenHeightDp is an int in dp, widened here to float.
            float screenHeight = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenHeightDp;
            Alignment companion = Alignments.Companion;
            composerImpl.startReplaceableGroup(1544262256);
            boolean changed = composerImpl.changed(screenHeight);
            Object rememberedValue = composerImpl.rememberedValue();
            // The value is rebuilt only on first composition or when screenHeight changed.
            // Example: 840 dp gives 840 / 3 * 2 = 560 as maxHeight.
            if (changed || rememberedValue == ComposerEmpty.Empty) {
                // Two thirds of the screen height
                rememberedValue = new Alignments(screenHeight / 3 * 2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            float maxHeight = ((Alignments) rememberedValue).value;
            composerImpl.endReplaceableGroup(false);
            // ContentPanel receives quizState.loading. ScreenContent receives the default
            // modifier, the callbacks, the remembered maxHeight and the context.
            DialogComposablesKt.ContentPanel(null, false, quizState.loading, false, null, ComposableLambdas.composableLambdaInstance(612870394, new ScreenContent(quizState, defaultModifier, callbacks, maxHeight, context), composerImpl), composerImpl, 199680, 19);
            usedModifier = defaultModifier;
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers ComposableLambdaAdapter with the same state, callbacks, modifier and
            // flags, so the restart scope can run ScreenBody again.
            endRestartGroup.block = new ComposableLambdaAdapter(quizState, callbacks, usedModifier, i, 2);
        }
    }
}
