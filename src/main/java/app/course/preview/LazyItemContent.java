/*
 * Renders one row of a lazy list. Given the item scope and an index, it looks up the lesson at
 * that index and shows it full width through showLessonState with the stored callback. When
 * dividers are on, it draws a line in the theme's stroke colour below the row. The four
 * constructor values are captured once and read on every row call. The divider check is made
 * against the separate list field, not against items.
 */
package app.course.preview;

import app.dialog.YogaColors;
import app.dispatch.ComposeHelpers;
import app.theme.ThemeLocals;
import app.ui6.DividerLine;

import course.preview.LessonItem;

import U.B0_2;
import U.D0_2;

import Y.o_2;
import Y.p_2;
import Y.t0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mj.y_2;

import functions.d_2;

import zj.L_2;
import kotlin.jvm.internal.Lambda;

public final class LazyItemContent extends Lambda implements d_2 {

    public final List<LessonItem> items;
    public final Function1 function1;
    public final boolean showDividers;
    public final List list;

    /**
     * The super(4) arity matches the four arguments l receives: the item scope, the index, the
     * composer and the change flags.
     */
    public LazyItemContent(List<LessonItem> list, Function1 function1, boolean z, List list2) {
        super(4);
        this.items = list;
        this.function1 = function1;
        this.showDividers = z;
        this.list = list2;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;

        int intValue = ((Number) obj2).intValue();
        o_2 composer = (o_2) obj3;

        int intValue3 = ((Number) obj4).intValue();

        // When the bits for the scope argument are unset, they are filled from
        // composer.h(itemScope): 4 when it returns true, 2 otherwise.
        if ((intValue3 & 6) == 0) {
            intValue3 |= ((p_2) composer).h(itemScope) ? 4 : 2;
        }

        // The index gets the same treatment in the next bit pair: 32 when f(intValue) returns
        // true, 16 otherwise.
        if ((intValue3 & 0x30) == 0) {
            intValue3 |= ((p_2) composer).f(intValue) ? 32 : 16;
        }

        // The mask 0x93 keeps bits 1, 2, 16 and 128. The else branch is taken only when bits 2, 16
        // and 128 are all set, bit 1 is clear, and F() returns true; any other flag value redraws
        // the row.
        if ((intValue3 & 0x93) != 0x92 || !((p_2) composer).F()) {
            t0_2 runtimeLocal = Y.r_2.a;

            // The index comes straight from the lazy list, so items must be at least as long as
            // the item count given to it, or get throws.
            LessonItem item = this.items.get(intValue);

            p_2 composerImpl = (p_2) composer;
            composerImpl.Z(-1296536968);

            k0.p_2 fillWidth = androidx.compose.foundation.layout.r_2.f(k0.m_2.a, 1.0F);

            LessonComposables2.showLessonState(item, fillWidth, this.function1, composerImpl, 48);
            composerImpl.Z(235275355);

            // separators go between items only, not after the last one
            if (this.showDividers && intValue < y_2.h(this.list)) {
                B0_2 colorScheme = (B0_2) composerImpl.m(D0_2.a);
                Object provided = composerImpl.m(ThemeLocals.localColors);
                // Anything other than a YogaColors from ThemeLocals.localColors, including null,
                // counts as missing and makes the row throw IllegalStateException naming the
                // class.
                YogaColors colors = provided instanceof YogaColors ? (YogaColors) provided : null;
                if (colors == null) {
                    throw new IllegalStateException(ComposeHelpers.message(
                            "No instance of ",
                            L_2.a(YogaColors.class).c(),
                            " provided. Check your ExtendedMaterialTheme declaration"
                    ));
                }

                DividerLine.show(null, colors.strokeColor, 0.0F, 0.0F, composerImpl, 0, 13);
            }

            // These two t(false) calls pair with the two Z(...) calls made above on this path, so
            // adding or removing one needs the matching change.
            composerImpl.t(false);
            composerImpl.t(false);

        } else {
            ((p_2) composer).T();
        }

        return Unit.INSTANCE;
    }
}
