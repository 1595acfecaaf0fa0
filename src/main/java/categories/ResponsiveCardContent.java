/*
 * Composes a category section: an optional image chosen by theme, followed by the model's cards
 * laid out through CategorySections.SeriesListWithHeader. It works out whether model.cards holds
 * exactly one card and derives the card width from the screen width in dp. header, footer,
 * content, enabled and that width are wrapped in a CategoryCardContent that serves as the per-card
 * slot, and CardComposables.cardLambda is passed as a further slot.
 */
package categories;

import A.x_2;
import H0.g0_2;
import Y.Composer;
import Y.ComposerImpl;
import Y.n_2;
import android.content.res.Configuration;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.dialog.YogaColors;
import app.runtime.ComposableLambdaImpl;
import app.runtime.ComposableLambdaKt;
import app.home2.HomeCategoryModel;
import k0.Modifier;
import k0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import theme.LocalContentColor;
import app.ui6.CategorySections;
import zj.Reflection;

public final class ResponsiveCardContent implements Function2 {
    public final boolean showIcon;
    public final HomeCategoryModel model;
    public final Function1 onSelect;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 content;
    public final boolean enabled;

    public ResponsiveCardContent(boolean showIcon, HomeCategoryModel model, Function1 onSelect, Function2 header, Function2 footer, Function2 content, boolean enabled) {
        this.showIcon = showIcon;
        this.model = model;
        this.onSelect = onSelect;
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) p2).intValue();
        ComposerImpl composer2;
        // When changedFlags & 0xb equals 2 and F() returns true, only T() runs and nothing is
        // composed.
        if ((changedFlags & 0xb) == 2 && (composer2 = (ComposerImpl) composer).F()) {
            composer2.T();
        } else {
            ComposerImpl composer3 = (ComposerImpl) composer;
            composer3.Z(693778449);
            m_2 modifierCompanion = m_2.a;
            // With showIcon set, the value read for LocalContentColor.local must be a YogaColors.
            // Anything else, including null, becomes null and ends in the IllegalStateException
            // below.
            if (showIcon) {
                Object icon = composer3.m(LocalContentColor.local);
                if (!(icon instanceof YogaColors)) {
                    icon = null;
                }
                YogaColors colors = (YogaColors) icon;
                if (colors != null) {
                    // isDark picks which of the two resource ids is loaded.
                    int colorsIcon = colors.isDark ? 2131231319 : 2131231320;
                    Modifier fillModifier = androidx.compose.foundation.layout.r_2.f(modifierCompanion, 1.0F);
                    H0.q_2.a.getClass();
                    g0_2 alignment = H0.p_2.b;
                    d4.a_2.a(O0.c_2.a(colorsIcon, composer3, 0), null, fillModifier, null, alignment, 0.0F, null, composer3, 25008, 104);
                } else {
                    String message = x_2.C("No instance of ", Reflection.a(YogaColors.class).c(), " provided. Check your ExtendedMaterialTheme declaration");
                    throw new IllegalStateException(message);
                }
            }
            composer3.t(false);
            Object cards = model.cards;
            composer3.Z(693794310);
            boolean changed = composer3.h(cards);
            Object next = composer3.P();
            // singleCard is recomputed and handed to j0 only when h(cards) returns true or P()
            // returns n_2.a. Otherwise the value from P() is cast to Boolean and reused.
            if (changed || next == n_2.a) {
                boolean singleCard = model.cards.size() == 1;
                composer3.j0(singleCard);
                next = singleCard;
            }
            boolean singleCard = (Boolean) next;
            composer3.t(false);
            Object cardWidth = composer3.m(AndroidCompositionLocals_androidKt.a);
            int screenWidth = ((Configuration) cardWidth).screenWidthDp;
            // A single card spans the screen less 32, so a 360 dp screen gives 328. Otherwise 0.8
            // × width (288 for 360 dp) and 408 are passed to RangesKt.c.
            float width = singleCard ? (float) screenWidth - 32.0F : kotlin.ranges.RangesKt.c(0.8F * (float) screenWidth, 408.0F);
            f1.f_2 alignment = f1.g_2.e;
            Modifier padded = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0F, 8, 0.0F, 12, 5);
            ComposableLambdaImpl func1 = ComposableLambdaKt.c(-998350851, new CategoryCardContent(singleCard, width, header, model, footer, content, enabled), composer3);

            CardComposables.instance.getClass();
            ComposableLambdaImpl func2 = CardComposables.cardLambda;
            Integer totalCount = model.totalCount;

            // func1 is the per-card slot and func2 the shared cardLambda; the two trailing ints
            // are passed through unchanged.
            CategorySections.SeriesListWithHeader(model.category, model.cards, onSelect, width, func1, padded, totalCount, false, func2, composer3, 907742208, 0);
        }
        return Unit.INSTANCE;
    }
}
