/*
 * Holds Compose screens for a ZenveRiaState view and a body-area checkbox row, plus a count
 * formatter and a reflective media3 lookup. Screen builds an ObmeTiaPresenter with a factory from
 * NetworkHelpers, collects its state, and routes its side effects to the nav and snackbar
 * controllers. It then hands the state and a handleEvent callback to Content. The three static
 * reflection fields are filled together by initScaleRotateBuilder, so one successful lookup serves
 * the whole process.
 */
package app.ui6;

import androidx.lifecycle.ViewModel;

import app.ui.RecomposeUpdater;
import app.compose.lambda.UpdateChangedFlagsLambda;
import app.compose2.ClickCallback;
import app.flow3.FlowCollectorSetup;
import app.flow3.ObmeTiaPresenter;
import app.format.NumberFormatting;
import app.gender.BodyArea;
import app.language.LanguageScreenContent;
import app.mvi.StateViewModel;
import app.navigation.NavigationLocals;
import app.zenveria.ZenveRiaState;
import app.settings.plan.CheckboxItemLambda;
import app.ui.snackbar.Defaults;
import app.ui.snackbar.SnackbarController;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;
import com.google.android.gms.internal.measurement.D3_2;
import profile.ProfileFieldUpdater;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ScreenHelpers3 {
    public static Constructor builderConstructor;
    public static Method rotationMethod;
    public static Method buildMethod;

    /**
     * Screen has no inputs besides the composer, so only a zero flag word lets it skip; any
     * nonzero i runs the body.
     */
    public static final void Screen(androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.ComposerImpl composerY = (androidx.compose.runtime.ComposerImpl) composer;
        composerY.b0(1125021329);
        if (i == 0 && composerY.getSkipping()) {
            composerY.skipToGroupEnd();
        } else {
            composerY.startReplaceableGroup(1890788296);
            androidx.lifecycle.t0_2 storeOwner = u2.b_2.a(composerY);
            if (storeOwner != null) {
                ej.d_2 factory = NetworkHelpers.createHiltViewModelFactory(storeOwner, composerY);
                composerY.startReplaceableGroup(1729797275);
                t2.c_2 extras = storeOwner instanceof androidx.lifecycle.p_2 ? ((androidx.lifecycle.p_2) storeOwner).i() : t2.a_2.b;
                ViewModel model = QuestionUi.rememberViewModel(ObmeTiaPresenter.class, storeOwner, null, factory, extras, composerY, 0);
                composerY.endReplaceGroup();
                composerY.endReplaceGroup();
                StateViewModel obmeTiaPresenter = (ObmeTiaPresenter) model;
                androidx.compose.runtime.State state = Y.w_2.p(obmeTiaPresenter.stateFlow, composerY, 8);
                G3.n_2 navController = (G3.n_2) composerY.consume(NavigationLocals.LocalNavController);
                SnackbarController snackbarController = (SnackbarController) composerY.consume(Defaults.defaultConfig);
                FlowCollectorSetup flowCollectorSetup = new FlowCollectorSetup(navController, snackbarController, null);
                UtilKt.handleSideEffects(obmeTiaPresenter, flowCollectorSetup, composerY, 72);
                // Events Content raises through ProfileFieldUpdater go to handleEvent on this same
                // presenter.
                Content((ZenveRiaState) state.getValue(), new ProfileFieldUpdater(1, obmeTiaPresenter, ObmeTiaPresenter.class, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 4), null, composerY, 0);
            } else {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerY.endRestartGroup();
        if (scope != null) {
            scope.d = new RecomposeUpdater(i, 18);
        }
    }

    /**
     * Shows a switch for buttonEnabled, then a ContentPanel with a resource-string title, a
     * LanguageScreenContent body and the loading flag from the state.
     */
    public static final void Content(ZenveRiaState zenveRiaState, ProfileFieldUpdater profileFieldUpdater, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int i) {
        int i2;
        androidx.compose.ui.Modifier modifierStartRestartGroup;
        androidx.compose.runtime.ComposerImpl composerY = (androidx.compose.runtime.ComposerImpl) composer;
        composerY.b0(-196086500);
        if ((i & 14) == 0) {
            i2 = (composerY.changed(zenveRiaState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerY.j(profileFieldUpdater) ? 32 : 16;
        }
        // The modifier slot is always marked unchanged, so skipping depends only on the state and
        // callback bits and the force bit. Example: unchanged state (2) and callback (16) plus 128
        // from here give 146, and the XOR with 146 is 0.
        i2 |= 384;
        if (((i2 & 731) ^ 146) != 0 || !composerY.getSkipping()) {
            k0.m_2 l = k0.m_2.a;
            ProblemAreaWidgets.SwitchWithTooltip(zenveRiaState.buttonEnabled, composerY, 0);
            UiText.Companion.getClass();
            androidx.compose.runtime.internal.ComposableLambdaImpl title = DialogComposablesKt.TitleSlot(new ResourceString(2131887457), null, null, 6);
            androidx.compose.runtime.internal.ComposableLambdaImpl content = g0.c_2.c(1126956020, new LanguageScreenContent(zenveRiaState, 19, profileFieldUpdater), composerY);
            boolean loading = zenveRiaState.loading;
            modifierStartRestartGroup = l;
            // i2 >> 6 moves the modifier bits from positions 7 to 9 into positions 1 to 3, the
            // slot of ContentPanel's first argument; with 384 set, 384 >> 6 = 6 and 6 & 14 = 6.
            DialogComposablesKt.ContentPanel(modifierStartRestartGroup, false, loading, false, title, content, composerY, (i2 >> 6 & 14) | 196608, 10);
        } else {
            composerY.skipToGroupEnd();
            modifierStartRestartGroup = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerY.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.d = new UpdateChangedFlagsLambda(zenveRiaState, profileFieldUpdater, modifierStartRestartGroup, i, 6);
        }
    }

    /**
     * Renders a CheckboxItem labelled with the body area's title resource; toggling goes through a
     * ClickCallback built from onCheckedChange and the current checked value.
     */
    public static final void ClassTitle(BodyArea bodyArea, boolean checked, Function1 onCheckedChange, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int i) {
        int i2;
        androidx.compose.ui.Modifier modifier2;
        androidx.compose.runtime.ComposerImpl composerY = (androidx.compose.runtime.ComposerImpl) composer;
        composerY.b0(-691111558);
        if ((i & 14) == 0) {
            i2 = (composerY.changed(bodyArea) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerY.changed(checked) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerY.j(onCheckedChange) ? 256 : 128;
        }
        // With the modifier bits fixed at 3072, the skip test passes only when 1170 = 2 + 16 + 128
        // + 1024 remains: body area, checked and callback all unchanged and the force bit clear.
        i2 |= 3072;
        if ((i2 & 5851) != 1170 || !composerY.getSkipping()) {
            k0.m_2 l = k0.m_2.a;
            ResourceString bodyName = D3_2.f(UiText.Companion, bodyArea.getTitleRes(), composerY, -1801235321);
            // Is 1 when the callback's bits show it changed (256) or checked changed (32); the
            // ClickCallback is then rebuilt, as it is when the slot still holds Y.n_2.a, so it
            // captures the current values.
            int callbackChanged = ((i2 & 896) == 256 ? 1 : 0) | ((i2 & 112) != 32 ? 0 : 1);
            Object objRememberedValue = composerY.rememberedValue();
            if (callbackChanged != 0 || objRememberedValue == Y.n_2.a) {
                objRememberedValue = new ClickCallback(onCheckedChange, checked, 4);
                composerY.updateRememberedValue(objRememberedValue);
            }
            Function0 reference = (Function0) objRememberedValue;
            composerY.endReplaceGroup();
            Q0.k_2.b.getClass();
            // i2 & 7280 keeps only the checked bits (112) and the modifier bits (7168), which sit
            // in the same argument positions, second and fourth, in CheckboxItem.
            ProblemAreaWidgets.CheckboxItem(bodyName, checked, reference, l, null, Q0.k_2.c, composerY, i2 & 7280, 16);
            modifier2 = l;
        } else {
            composerY.skipToGroupEnd();
            modifier2 = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerY.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.d = new CheckboxItemLambda(bodyArea, checked, onCheckedChange, modifier2, i, 1);
        }
    }

    /**
     * Values below 1000, negatives included, are returned as plain digits; larger ones are divided
     * by 1000 or a million and passed to roundFloat with 1 before the suffix. Example: 1500
     * becomes 1.5 and then gets K.
     */
    public static final String formatCount(int i) {
        if (i < 1000) {
            return String.valueOf(i);
        }
        // 999949 stays on this branch and is scaled to about 999.949 before rounding.
        if (i < 999950) {
            return NumberFormatting.roundFloat(i / 1000.0f, 1) + "K";
        }
        // Integer.MAX_VALUE arrives here as about 2147.48 before rounding, so no suffix beyond M
        // is produced.
        return NumberFormatting.roundFloat(i / 1000000.0f, 1) + "M";
    }

    // Looks up the media3 rotation builder reflectively, once
    public static void initScaleRotateBuilder() throws ClassNotFoundException, NoSuchMethodException {
        // The lookup reruns while any field is null, so a call that fails partway, for example
        // after the constructor is found, is retried later; a missing media3 class surfaces as
        // ClassNotFoundException.
        if (builderConstructor == null || rotationMethod == null || buildMethod == null) {
            Class<?> cls = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation$Builder");
            builderConstructor = cls.getConstructor(null);
            rotationMethod = cls.getMethod("setRotationDegrees", Float.TYPE);
            buildMethod = cls.getMethod("build", null);
        }
    }
}
