/*
 * Three shared composable bodies selected by kind: 0 hands the result of O0.c_2.a for a fixed
 * number to D3_2.a, 1 hands a literal greeting string and a styled text style to Y3_2.b, and 2
 * builds a title slot and passes it with greetingLambda to i6.x_2.c. Each branch first runs the
 * skip check on the changed flags.
 */
package app.dialog;

import S0.l0_2;

import U.Y3_2;
import U.Z3_2;
import U.a4_2;

import Y.B1_2;
import Y.t0_2;

import app.effects.TextStyles;

import app.ui.strings.LocalizedStrings;

import app.ui6.D3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public static final ScreenContent iconContent = new ScreenContent(0);
    public static final ScreenContent greetingContent = new ScreenContent(1);
    public static final ScreenContent scaffoldContent = new ScreenContent(2);
    /**
     * Fixed per instance; every value other than 0 and 1 takes the default branch.
     */
    public final int kind;

    public ScreenContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The result of O0.c_2.a is the second argument of D3_2.a, the same slot that
                    // ContentLambda fills with its stored content.
                    D3_2.a(null, O0.c_2.a(2131231124, composer, 0), 0L, null, composer, 0, 13);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.r_2.d(k0.m_2.a, 1.0f);
                    int textAlign = d1.v_2.e;
                    t0_2 localKey = Y.r_2.a;
                    B1_2 local = a4_2.b;
                    // Reads the value provided for a4_2.b in the current composition, takes its
                    // field c and passes it through TextStyles.withFontStyleItalic, so the style
                    // follows whatever that local holds here.
                    l0_2 withFontStyleItalic = TextStyles.withFontStyleItalic(((Z3_2) ((androidx.compose.runtime.ComposerImpl) composer2).consume(local)).c);
                    Y3_2.b("Hello Compose", fillMaxWidth, 0L, 0L, null, null, null, 0L, null, new d1.v_2(textAlign), 0L, 0, false, 0, 0, null, withFontStyleItalic, composer2, 54, 0, 65020);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer3).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    androidx.compose.runtime.internal.ComposableLambdaImpl titleSlot = i6.x_2.d(LocalizedStrings.text("Hello Android"), null, null, 6);
                    // greetingLambda wraps the kind-1 instance, so this branch nests kind 1's body
                    // inside the call, next to the title slot built just above.
                    i6.x_2.c(null, false, true, false, titleSlot, ComposableSingletons.greetingLambda, composer3, 196992, 11);
                }
                return Unit.INSTANCE;
        }
    }
}
