/*
 * Composable screen code plus two drawing helpers. ViewModelScreen resolves an ObmeTiaViewModel
 * from the current ViewModelStoreOwner, collects its state, wires navigation and snackbar effects,
 * and passes the state and a remembered event handler to DisplayState, which renders a titled
 * ContentPanel whose body is ObmeTiaContent. Each composable opens a restart group, decides from
 * its changed bits whether it may skip, and after endRestartGroup stores an update block so the
 * runtime can rerun it. toColorStateList and clipOutlineToPath pick platform APIs by SDK level.
 */
package app.ui6;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.callbacks.TutorialCloseCallback;
import app.compose.lambda.UpdateChangedFlagsLambda;
import app.compose.restart.ComposableRecomposeLambda;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerKt;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocals;
import app.compose.runtime.ScopeUpdateScope;
import app.compose.runtime.State;
import app.graphics.outline.OutlineCompat29;
import app.graphics.outline.OutlineCompat30;
import app.navigation.NavController2;
import app.navigation.compose.NavControllerLocal;
import app.practice.settings.LoadScreenContinuation;
import app.practice.settings.ObmeTiaContent;
import app.practice.settings.ObmeTiaViewModel;
import app.runtime.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.ui.RecomposeUpdater;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.snackbar.Defaults;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.extras.ViewModelScope;
import app.viewmodel.extras.ViewModelScopeDefaults;
import app.viewmodel.local.ViewModelStoreOwnerLocal;
import practice.PracticeDurationState;
import profile.ProfileFieldUpdater;
import kotlin.jvm.functions.Function1;

public abstract class ComposeScreens {
    public static final void ProvideContent(ComposableLambda content, Composer composer, int changed) {
        ComposerImpl cmp = (ComposerImpl) composer;
        cmp.startRestartGroup(-1322912246);
        int dirty = changed;
        // When the caller has not settled the content bits, content is compared: 4 marks it
        // changed, 2 unchanged; with changed 0 and the same lambda, dirty is 2, so the body is
        // skipped while the composer is skipping.
        if ((changed & 6) == 0) {
            dirty = (cmp.changed(content) ? 4 : 2) | changed;
        }

        if ((dirty & 3) != 2 || !cmp.getSkipping()) {
            CompositionLocalKey local = CompositionLocals.INSTANCE;

            // Only the content's own bits, dirty & 14, are forwarded to the lambda.
            content.invoke(cmp, dirty & 14);
        } else {
            cmp.skipToGroupEnd();
        }

        ScopeUpdateScope scope = cmp.endRestartGroup();
        if (scope != null) {
            // The rerun block captures the original changed flags rather than dirty.
            scope.updateBlock = new ComposableRecomposeLambda(content, changed, 1);
        }
    }

    public static final void ViewModelScreen(Composer composer, int changed) {
        ComposerImpl cmp = (ComposerImpl) composer;
        cmp.startRestartGroup(1124997379);

        // With no parameters, changed 0 leaves nothing that could differ, so the body skips
        // whenever the composer allows it.
        if (changed == 0 && cmp.getSkipping()) {
            cmp.skipToGroupEnd();
        } else {
            cmp.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = ViewModelStoreOwnerLocal.current(cmp);

            if (owner != null) {
                ViewModelFactory factory = NetworkHelpers.createHiltViewModelFactory(owner, cmp);

                cmp.startReplaceableGroup(1729797275);

                // Creation extras come from the owner when it supplies defaults, otherwise from
                // ViewModelScopeDefaults.DEFAULT.
                ViewModelScope scope =
                        (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory)
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : ViewModelScopeDefaults.DEFAULT;

                ViewModel base = QuestionUi.rememberViewModel(ObmeTiaViewModel.class, owner, null, factory, scope, cmp, 0);
                // These two endGroup calls close the groups opened for the owner lookup and the
                // view-model lookup, innermost first, and must stay balanced with those starts.
                cmp.endGroup(false);
                cmp.endGroup(false);
                ObmeTiaViewModel viewModel = (ObmeTiaViewModel) base;
                State planState = ComposerKt.collectAsState(viewModel.state, cmp, 8);
                NavController2 navController = (NavController2) cmp.consume(NavControllerLocal.INSTANCE);
                SnackbarController snackbar = (SnackbarController) cmp.consume(Defaults.defaultConfig);

                RatingBarKt.ObserveEffects(viewModel, new LoadScreenContinuation(navController, snackbar, null), cmp, 64);
                PracticeDurationState value = (PracticeDurationState) planState.getValue();

                cmp.startGroup(1894181862);

                boolean changedInstance = cmp.changedInstance(viewModel);
                Object rememberedValue = cmp.rememberedValue();

                // The handler is rebuilt only when the view model instance changes or nothing is
                // remembered yet, so DisplayState receives the same callback object across
                // recompositions and its callback comparison can report unchanged.
                if (changedInstance || rememberedValue == ComposerEmpty.INSTANCE) {
                    ProfileFieldUpdater updater = new ProfileFieldUpdater(1, viewModel, ObmeTiaViewModel.class, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 1);
                    rememberedValue = updater;
                    cmp.updateRememberedValue(updater);
                }

                cmp.endGroup(false);
                DisplayState(value, (Function1) (TutorialCloseCallback) rememberedValue, null, cmp, 0);
            } else {
                // Reached when no ViewModelStoreOwner is provided in composition; the screen
                // cannot build its view model without one.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }

        ScopeUpdateScope scope = cmp.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeUpdater(changed, 17);
        }
    }

    public static final void DisplayState(PracticeDurationState planState, Function1 tutorialCloseCallback, Modifier modifier, Composer composer, int changed) {
        ComposerImpl cmp = (ComposerImpl) composer;
        cmp.startRestartGroup(1383202422);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= cmp.changedInstance(planState) ? 4 : 2;
        }

        if ((changed & 112) == 0) {
            dirty |= cmp.changed(tutorialCloseCallback) ? 32 : 16;
        }

        // The modifier bits are forced to 384, so after masking with 731 they always contribute
        // 128 and never affect the skip decision.
        dirty |= 384;
        Modifier usedModifier;
        // Skip trace: planState and callback both unchanged with changed 0 gives dirty 2 | 16 |
        // 384 = 402, and 402 & 731 = 146, so rendering is skipped if the composer allows it.
        if ((dirty & 731) != 146 || !cmp.getSkipping()) {
            // The modifier argument is not used in this branch; ModifierCompanion.INSTANCE goes to
            // ContentPanel and is later recorded as the modifier used.
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            boolean buttonEnabled = planState.buttonEnabled;

            ComposeComponents.SwitchWithTooltip(buttonEnabled, cmp, 0);
            UiText.Companion.getClass();
            UiText uiText = new ResourceString(2131887445);
            int titleDefaults = 6;

            ComposableLambda composableLambda = DialogComposablesKt.TitleSlot(uiText, null, null, titleDefaults);
            ObmeTiaContent obmeTiaContent = new ObmeTiaContent(planState, tutorialCloseCallback);
            ComposableLambda composableLambdaInstance = ComposableLambdas.composableLambdaInstance(-1470431410, obmeTiaContent, cmp);
            boolean loading = planState.loading;

            usedModifier = modifierCompanion;
            DialogComposablesKt.ContentPanel(usedModifier, false, loading, false, composableLambda, composableLambdaInstance, cmp, ((dirty >> 6) & 14) | 196608, 10);
        } else {
            cmp.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = cmp.endRestartGroup();
        if (scope != null) {
            // Records the modifier actually used in this pass, together with the original changed
            // flags.
            scope.updateBlock = new UpdateChangedFlagsLambda(planState, tutorialCloseCallback, usedModifier, changed, 4);
        }
    }

    public static ColorStateList toColorStateList(Drawable drawable) {
        ColorStateList list;

        // A ColorDrawable becomes a single-color list, a ColorStateListDrawable is recognised only
        // on API 29 and up, and anything else, null included, gives null.
        if (drawable instanceof ColorDrawable) {
            list = ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            list = ((ColorStateListDrawable) drawable).getColorStateList();
        } else {
            list = null;
        }

        return list;
    }

    public static void clipOutlineToPath(Outline outline, Path path) {
        int sdk = Build.VERSION.SDK_INT;
        // API 30 and up set the path directly; API 29 does the same but ignores an
        // IllegalArgumentException from it; older releases set it only for convex paths and
        // otherwise leave the outline untouched.
        if (sdk >= 30) {
            OutlineCompat30.setPath(outline, path);
        } else if (sdk >= 29) {
            try {
                OutlineCompat29.setPath(outline, path);
            } catch (IllegalArgumentException ignored) {
            }
        } else if (path.isConvex()) {
            OutlineCompat29.setPath(outline, path);
        }
    }
}
