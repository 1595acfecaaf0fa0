/*
 * Composable body that keeps the selected yoga style in remembered state, starting at CLASSIC. It
 * renders the App screen with the current style and with a callback built around that state. The
 * callback is cached in the composer so that it survives recompositions.
 */
package app.onboarding12;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.ui6.ComposeScreens2;
import app.ui6.TextFieldStateHolder;
import onboarding4.YogaStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModeSelector implements Function2 {

    public static final ModeSelector INSTANCE = new ModeSelector();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags masked with 11 equal 2 and the composer reports skipping, the
        // whole body is skipped and no state is read.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        YogaStyle yogaStyle = YogaStyle.CLASSIC;
        MutableState styleState = TextFieldStateHolder.rememberState(yogaStyle, composer, 6);
        // Reading the value here ties this body to the state, so a new style value brings a
        // recomposition with the new selection.
        YogaStyle selectedStyle = (YogaStyle) styleState.getValue();
        ComposerImpl groupComposer = (ComposerImpl) composer;
        groupComposer.startReplaceableGroup(-947460597);
        boolean stateChanged = groupComposer.changed(styleState);
        Object remembered = groupComposer.rememberedValue();
        // The callback is rebuilt only when the state object differs from last time or the slot is
        // still empty. Otherwise App receives the same Function1 instance across recompositions.
        if (stateChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new StateUpdateLambda(29, styleState);
            groupComposer.updateRememberedValue(remembered);
        }
        Function1 onStyleChange = (Function1) remembered;
        // Closes the group opened with key -947460597. The start and end calls must stay paired.
        groupComposer.endReplaceableGroup();
        ComposeScreens2.INSTANCE.App(selectedStyle, onStyleChange, null, groupComposer, 0);
        return Unit.INSTANCE;
    }
}
