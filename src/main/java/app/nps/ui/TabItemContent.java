/*
 * Four-argument lazy-list item body that draws one survey category as a checkbox row using its
 * title, description and selected flag. It receives the item scope, the index, the composer and
 * the changed flags, and it first fills in the flag bits for the scope and the index. The row's
 * Function1 is an OnBoardingActionHandler wrapping itemContent and the category, and it is rebuilt
 * only when either of those changes.
 */
package app.nps.ui;

import survey.category.SurveyCategoryModel;

import app.onboarding.screen.OnBoardingActionHandler;

import app.ui6.ComposeDialogs2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabItemContent extends zj.r_2 implements yj.d_2 {
    public final List items;
    public final Function2 itemContent;

    public TabItemContent(List list, Function2 function2) {
        super(4);
        this.items = list;
        this.itemContent = function2;
    }

    @Override
    public final Object l(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.foundation.lazy.a_2 $this$item = (androidx.compose.foundation.lazy.a_2) p1;
        int index = ((Number) p2).intValue();
        Y.o_2 $composer = (Y.o_2) p3;
        int $changed = ((Number) p4).intValue();
        int $changed2 = $changed;
        // When bits 6 are clear, the result of h($this$item) sets 4 if true and 2 otherwise.
        if ((6 & $changed2) == 0) {
            Y.p_2 composerImpl5 = (Y.p_2) $composer;
            if (composerImpl5.h($this$item)) {
                $changed2 |= 4;
            } else {
                $changed2 |= 2;
            }
        }
        // The index uses the same scheme in bits 48: f(index) true sets 32, false sets 16. For
        // example, starting from 0 with both calls false gives 2 | 16 = 18. Then 18 & 147 = 18,
        // not 146, so the row is built.
        if (((48 & $changed2) == 0)) {
            Y.p_2 composerImpl4 = (Y.p_2) $composer;
            if (composerImpl4.f(index)) {
                $changed2 |= 32;
            } else {
                $changed2 |= 16;
            }
        }
        // Skip when neither the item scope nor the index changed
        if (((((147 & $changed2) == 146)) && ((Y.p_2) $composer).F())) {
            ((Y.p_2) $composer).T();
        } else {
            Y.t0_2 marker = Y.r_2.a;
            // The index must be valid for items, or get throws. This category supplies every value
            // shown in the row.
            SurveyCategoryModel surveyCategoryModel = (SurveyCategoryModel) this.items.get(index);
            Y.p_2 composerImpl6 = (Y.p_2) $composer;
            composerImpl6.Z(-1956101229);
            Function2 function2 = this.itemContent;
            SurveyCategoryModel surveyCategoryModel2 = surveyCategoryModel;
            String str = surveyCategoryModel2.title;
            k0.m_2 companion = k0.m_2.a;
            f1.f_2 center_vertical = f1.g_2.e;
            k0.p_2 modifier = androidx.compose.foundation.layout.b_2.r(companion, 0.0f, 12, 0.0f, 0.0f, 13);
            String str2 = surveyCategoryModel.description;
            boolean z = surveyCategoryModel.selected;
            composerImpl6.Z(-340186202);
            // If h() flags either function2 or the category, or P() returns the Y.n_2.a sentinel,
            // a new handler is created and passed to j0. Otherwise the value from P() is reused.
            boolean invalid$iv = composerImpl6.h(function2) | composerImpl6.h(surveyCategoryModel2);
            Object preferences$iv = composerImpl6.P();
            if (invalid$iv || preferences$iv == Y.n_2.a) {
                preferences$iv = new OnBoardingActionHandler(function2, 13, surveyCategoryModel2);
                composerImpl6.j0(preferences$iv);
            }
            Function1 function1 = (Function1) preferences$iv;
            composerImpl6.t(false);
            ComposeDialogs2.checkboxRow(str, str2, z, function1, modifier, composerImpl6, 24576);
            // Matches the Z(-1956101229) call at the start of this branch, just as the earlier
            // t(false) matches Z(-340186202).
            composerImpl6.t(false);
        }
        final Unit unit = Unit.INSTANCE;
        return unit;
    }
}
