/*
 * Composable content lambda that draws one TextField bound to a string MutableState and the
 * captured focus manager. classId chooses between two nearly identical branches that differ only
 * in the group key, the StateUpdateLambda id and the string resource for the label. Each branch
 * skips when Compose allows it, otherwise reads the YogaColors theme colours, remembers a
 * value-update callback keyed on the state, and passes the current text, that callback and the
 * theme's field colour to TextField.
 */
package app.profile.dialogs;

import app.account.StateUpdateLambda;

import app.dialog.YogaColors;

import app.ui.strings.UiText;

import app.ui.textfield.TextFieldKt2;

import app.ui4.ColorSchemeKt;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState2;

import androidx.compose.foundation.layout.r_2;

import com.google.android.gms.internal.measurement.D3_2;

import modifier.Modifier;
import modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import reflection.Reflection;

import text.Strings;

import theme.LocalContentColor;

public final class TextFieldContentLambda implements Function2 {
    /**
     * 0 selects the first branch in invoke; any other value selects the second.
     */
    public final int classId;
    public final androidx.compose.ui.focus.f_2 focusManager;
    public final MutableState2 valueState;

    public TextFieldContentLambda(MutableState2 mutableState2, androidx.compose.ui.focus.f_2 focusManager2, int i) {
        this.classId = i;
        this.valueState = mutableState2;
        this.focusManager = focusManager2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
        MutableState2 mutableState2 = this.valueState;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the masked change flags equal 2 and the composer
                // reports skipping; e.g. flags 3 give 3 & 11 = 3, so the field is composed again.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier f = r_2.f(androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, 16, 0.0f, 0.0f, 13), 1.0f);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.consume(ColorSchemeKt.LocalColorScheme);
                    // A missing value or one of another type yields null here and then an
                    // IllegalStateException, with no fallback colours.
                    Object provided = composerImpl.consume(LocalContentColor.key);
                    YogaColors colors = (YogaColors) (provided instanceof YogaColors ? provided : null);
                    if (colors == null) {
                        throw new IllegalStateException(Strings.concat("No instance of ", Reflection.kotlinClass(YogaColors.class).getName(),
                                " provided. Check your ExtendedMaterialTheme declaration"));
                    }
                    // The remembered callback lives in this replaceable group; end(false) must
                    // close it before TextField is emitted, or the group nesting is unbalanced.
                    composerImpl.startReplaceableGroup(-1835801908);
                    boolean h = composerImpl.changed(mutableState2);
                    Object P = composerImpl.rememberedValue();
                    // The callback is rebuilt when the state object changed or nothing was
                    // remembered yet, signalled by the EMPTY marker; otherwise the same instance
                    // is reused across recompositions.
                    if (h || P == emptyMarker) {
                        P = new StateUpdateLambda(14, mutableState2);
                        composerImpl.updateRememberedValue(P);
                    }
                    composerImpl.end(false);
                    // The shown text always comes from valueState, and edits go through the
                    // remembered callback, so the field reflects whatever that callback writes
                    // back.
                    TextFieldKt2.TextField((String) mutableState2.getValue(), (Function1) P, f, false, false, null, D3_2.e(UiText.Companion, 2131886509), null, null, null, null, null, null, null, false, 0, null, colors.fieldColor, null, null, this.focusManager, composer, 384, 0, 6, 917432);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip rule as the first branch, applied to this instance's flags.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                    Modifier f2 = r_2.f(androidx.compose.foundation.layout.b_2.r(modifierCompanion2, 0.0f, 16, 0.0f, 0.0f, 13), 1.0f);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.consume(ColorSchemeKt.LocalColorScheme);
                    Object provided2 = composerImpl2.consume(LocalContentColor.key);
                    YogaColors colors2 = (YogaColors) (provided2 instanceof YogaColors ? provided2 : null);
                    if (colors2 == null) {
                        throw new IllegalStateException(Strings.concat("No instance of ", Reflection.kotlinClass(YogaColors.class).getName(),
                                " provided. Check your ExtendedMaterialTheme declaration"));
                    }
                    // A group key distinct from the first branch gives this remembered slot its
                    // own identity.
                    composerImpl2.startReplaceableGroup(2080249938);
                    boolean h2 = composerImpl2.changed(mutableState2);
                    Object P2 = composerImpl2.rememberedValue();
                    if (h2 || P2 == emptyMarker) {
                        // Id 15 here versus 14 in the first branch picks a different
                        // StateUpdateLambda variant over the same state.
                        P2 = new StateUpdateLambda(15, mutableState2);
                        composerImpl2.updateRememberedValue(P2);
                    }
                    composerImpl2.end(false);
                    // Matches the first branch's call except for the string resource passed
                    // through D3_2.e.
                    TextFieldKt2.TextField((String) mutableState2.getValue(), (Function1) P2, f2, false, false, null, D3_2.e(UiText.Companion, 2131886519), null, null, null, null, null, null, null, false, 0, null, colors2.fieldColor, null, null, this.focusManager, composer2, 384, 0, 6, 917432);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
