/*
 * Composable preview that shows a quiz status button by passing a sample in-progress quiz and a
 * click handler to ComposeWidgets.StatusMessageButton. Each of the two objects is built only when
 * the value read from the composer equals n_2.a, and is then passed to j0 before use; otherwise
 * the value that was read is used as is. The quiz is a QuizState.InProgressState titled Daily Quiz
 * 1 with a localized 3 min duration.
 */
package app.home3;

import Y.h0_2;
import Y.n_2;
import Y.o_2;
import Y.p_2;

import app.common.QuizState;
import app.onboarding6.SerializerSupplier;
import app.ui.strings.LocalizedStringPartB;
import app.ui.strings.LocalizedStrings;
import app.ui6.ComposeWidgets;

import com.google.android.gms.internal.measurement.D3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizCardPreview implements Function2 {
    public static final QuizCardPreview INSTANCE;

    static {
        QuizCardPreview quizCardPreview = new QuizCardPreview();
        INSTANCE = quizCardPreview;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o_2 $composer = (o_2) p0;
        p_2 composerImpl;
        // Skip recomposition when nothing changed and the composer allows it.
        if ((((Number) p1).intValue() & 11) == 2 && (composerImpl = (p_2) $composer).F()) {
            composerImpl.T();
        } else {
            p_2 composer = (p_2) $composer;
            composer.Z(-1432647593);
            Object rememberedValue = composer.P();
            h0_2 empty = n_2.a;
            if (rememberedValue == empty) {
                LocalizedStringPartB duration = LocalizedStrings.of("3 min");
                rememberedValue = new QuizState.InProgressState("Daily Quiz 1", 5, duration, 1, 2131231646);
                composer.j0(rememberedValue);
            }
            QuizState.InProgressState quiz = (QuizState.InProgressState) rememberedValue;
            Object rememberedValue2 = D3_2.i(-1432635770, composer, false);
            if (rememberedValue2 == empty) {
                rememberedValue2 = new SerializerSupplier(18);
                composer.j0(rememberedValue2);
            }
            // The cast requires the value read back to be a Function0; SerializerSupplier(18) is
            // what the building branch supplies here.
            Function0 onClick = (Function0) rememberedValue2;
            composer.t(false);
            ComposeWidgets.StatusMessageButton(54, quiz, composer, null, onClick);
        }
        return Unit.INSTANCE;
    }
}
