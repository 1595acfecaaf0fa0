package app.consent;

import app.compose.measure.LayoutComposables;
import app.compose.measure.MeasurePolicy;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.EmptyMarker;
import app.compose.runtime.MutableState2;
import app.compose.runtime.RestartScope;
import app.compose.runtime.StateFactories;

import app.compose.ComposeLambda;
import app.compose.constraint.ConstraintScope;
import app.compose.constraint.Measurer;
import app.compose.semantics.SemanticsModifiers;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.dialog.LoadingIndicators;
import app.plan.hidden.NavigateAction;
import app.runtime.ComposableLambdas;
import app.ui.profile.ComposableContentWrapper;
import app.ui6.RatingBarLayouts;
import app.graphics.geometry.ColorUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Composables for the sign-up email consent screens.
 */
public abstract class SignUpScreens {
    public static final void ToggleSection(boolean stateHolder, SignUpEmailContinueAction continueAction, NavigateAction onNavigate, Modifier modifier, Composer $composer, int $dirty) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(738289351);
        int $changed;
        // Bits 0xe carry the caller's change state for stateHolder. The value is compared here
        // only when the caller left those bits zero: 4 means changed, 2 means unchanged.
        if (($dirty & 0xe) == 0) {
            $changed = (composer.changedBoolean(stateHolder) ? 4 : 2) | $dirty;
        } else {
            $changed = $dirty;
        }
        if (($dirty & 0x70) == 0) {
            $changed |= composer.changedInstance(continueAction) ? 32 : 16;
        }
        // The modifier bits are set to 0xc00 without any comparison, so the modifier never counts
        // as changed here.
        int dirty = (($dirty & 0x380) == 0 ? $changed | (composer.changedInstance(onNavigate) ? 256 : 128) : $changed) | 0xc00;
        Modifier usedModifier;
        // 1170 is 0x492, the "unchanged" code 2 in each of the four parameter groups. Example: 0x2
        // + 0x10 + 0x80 + 0x400. The body is skipped only in that case, and only if the composer
        // allows skipping.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            LoadingIndicators.showLoadingIndicator(companion, true, false, ComposableLambdas.composableLambdaInstance(2136335026, new SignUpEmailContentLambda(continueAction, stateHolder, onNavigate, 1), composer), composer, dirty >> 9 & 0xe | 0xc30, 4);
            usedModifier = companion;
        }
        // The restart scope is null when nothing in the group can be invalidated. Otherwise it
        // re-runs this function with the same arguments and the original $dirty.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambda(stateHolder, continueAction, onNavigate, usedModifier, $dirty, 9);
        }
    }

    public static final void ScreenContent(SignUpEmailContinueAction continueAction, Modifier modifier, Composer $composer, int $dirty) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-515547726);
        int $changed;
        if (($dirty & 0xe) == 0) {
            $changed = (composer.changedInstance(continueAction) ? 4 : 2) | $dirty;
        } else {
            $changed = $dirty;
        }
        int dirty = ($dirty & 0x70) == 0 ? $changed | (composer.changed(modifier) ? 32 : 16) : $changed;
        // 18 is 0x12, code 2 for both parameters. That means neither continueAction nor modifier
        // changed.
        if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier background = androidx.compose.foundation.a_2.b(modifier, ColorUtils.fromArgb(4280361249L), ColorUtils.rectangleShape);
            // The Measurer, the ConstraintScope and a Boolean state starting at false are each
            // created only on the first composition. They then live in their own slot.
            composer.startReplaceableGroup(-270267587);
            composer.startReplaceableGroup(-3687241);
            Object measurerValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.marker;
            if (measurerValue == empty) {
                measurerValue = new Measurer();
                composer.updateRememberedValue(measurerValue);
            }
            composer.end(false);
            Measurer measurer = (Measurer) measurerValue;
            composer.startReplaceableGroup(-3687241);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = new ConstraintScope();
                composer.updateRememberedValue(scopeValue);
            }
            composer.end(false);
            ConstraintScope toggleState = (ConstraintScope) scopeValue;
            composer.startReplaceableGroup(-3687241);
            Object stateValue = composer.rememberedValue();
            if (stateValue == empty) {
                stateValue = StateFactories.createState(Boolean.FALSE, EmptyMarker.defaultPolicy);
                composer.updateRememberedValue(stateValue);
            }
            composer.end(false);
            // The pair gives the measure policy and a callback. The callback is handed to the
            // content so it can request a new measurement when the helpers change.
            Pair pair = RatingBarLayouts.measurePolicy(toggleState, (MutableState2) stateValue, measurer, composer);
            MeasurePolicy measurePolicy = (MeasurePolicy) pair.d;
            Function0 onHelpersChanged = (Function0) pair.e;
            // dirty is passed on as the content's flags. This is where continueAction's change
            // bits come from for the button.
            LayoutComposables.layout(SemanticsModifiers.semantics(background, false, new SemanticsApplier(measurer)), ComposableLambdas.rememberComposableLambda(composer, -819894182, new SettingsContentLambda(toggleState, 0, onHelpersChanged, continueAction, dirty)), measurePolicy, composer,
                    48);
            composer.end(false);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableContentWrapper(continueAction, modifier, $dirty, 27);
        }
    }
}
