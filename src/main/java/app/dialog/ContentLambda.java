/*
 * Runs one of several composable bodies chosen by a kind fixed at construction, each passing the
 * same stored content to a UI call on the given composer. Kinds 0 and 1 make the identical D3_2.a
 * call; kind 2 and the default branch first build a modifier and then call d4.a_2.a.
 */
package app.dialog;

import app.ui6.D3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * 0 and 1 behave alike; any value other than 0, 1 or 2, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final w0.c_2 content;

    /**
     * The content comes first and the kind second, the reverse of the field order.
     */
    public ContentLambda(w0.c_2 painter, int i) {
        this.kind = i;
        this.content = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Example: flags 2 give 2 & 11 = 2, so the group is skipped if the composer is
                // skipping; flags 3 give 3 & 11 = 3 and the body runs.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                } else {
                    D3_2.a(null, this.content, 0L, null, composer, 0, 13);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    D3_2.a(null, this.content, 0L, null, composer2, 0, 13);
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer3).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    k0.m_2 companion = k0.m_2.a;
                    f1.f_2 alignment = f1.g_2.e;
                    // Builds the modifier inside out: b_2.r gets the base modifier, 10, three
                    // zeros and mask 14, then r_2.r wraps that result with 88.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.r_2.r(androidx.compose.foundation.layout.b_2.r(companion, 10, 0.0f, 0.0f, 0.0f, 14), 88);
                    d4.a_2.a(this.content, null, modifier, null, null, 0.0f, null, composer3, 432, 120);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((androidx.compose.runtime.ComposerImpl) composer4).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) composer4).skipToGroupEnd();
                } else {
                    k0.m_2 companion2 = k0.m_2.a;
                    f1.f_2 alignment2 = f1.g_2.e;
                    // Same shape as kind 2 but with 24 in the third float slot, mask 10 instead of
                    // 14, and 32 instead of 88.
                    androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.r_2.r(androidx.compose.foundation.layout.b_2.r(companion2, 10, 0.0f, 24, 0.0f, 10), 32);
                    d4.a_2.a(this.content, null, modifier2, null, null, 0.0f, null, composer4, 432, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
