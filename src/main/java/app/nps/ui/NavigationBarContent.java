/*
 * Composable body, called with a composer and changed flags, that sets up the list area for a set
 * of items. It reads the Material colour scheme and the ExtendedColors value from ThemeLocals, and
 * it fails fast if no ExtendedColors is available. The list's modifier gets scroll shadows tinted
 * with shadowColor. A ScreenActions content callback, built from items and itemContent, is held
 * across calls and rebuilt only when either input changes.
 */
package app.nps.ui;

import app.effects.ShadowModifiers;

import app.theme.ExtendedColors;
import app.theme.locals.ThemeLocals;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import plan.settings.ScreenActions;

import util.Strings;

public final class NavigationBarContent implements Function2 {
    public final List items;
    public final yj.c_2 itemContent;

    public NavigationBarContent(List list, yj.c_2 itemContent) {
        this.items = list;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Y.o_2 $composer = (Y.o_2) p1;
        int $changed = ((Number) p2).intValue();
        // The flags are masked with 11. The T() branch replaces all content building only when the
        // result is 2 and F() also returns true. For example, $changed 2 gives 2 & 11 = 2, while
        // $changed 3 gives 3 and builds content.
        if (((($changed & 11) == 2) && ((Y.p_2) $composer).F())) {
            ((Y.p_2) $composer).T();
        } else {
            G.D_2 scrollApp = G.N_2.a($composer);
            k0.p_2 modifier = androidx.compose.foundation.layout.r_2.f(k0.m_2.a, 1.0f);
            Y.t0_2 marker = Y.r_2.a;
            Y.B1_2 colorSchemeLocal = U.D0_2.a;
            Y.p_2 composerImpl5 = (Y.p_2) $composer;
            U.B0_2 colorScheme = (U.B0_2) composerImpl5.m(colorSchemeLocal);
            Object themeValue = composerImpl5.m(ThemeLocals.LocalExtendedColors);
            // A value of any other type, or none at all, becomes null, so the check below throws
            // IllegalStateException naming ExtendedColors.
            ExtendedColors extendedColors = (ExtendedColors) (!(themeValue instanceof ExtendedColors) ? null : themeValue);
            if (extendedColors == null) {
                throw new IllegalStateException(Strings.concat("No instance of ", zj.L_2.a(ExtendedColors.class).c(),
                        " provided. Check your ExtendedMaterialTheme declaration"));
            }
            // The same scrollApp object is passed here and to the list call below, and the shadow
            // colour comes from the theme.
            k0.p_2 modifier2 = ShadowModifiers.scrollShadows(modifier, scrollApp, 0L, extendedColors.shadowColor, 10);
            f1.f_2 center_horizontal = f1.g_2.e;
            F.s0_2 outlineShapeImpl = androidx.compose.foundation.layout.b_2.e(0.0f, 0.0f, 0.0f, 16, 7);
            composerImpl5.Z(-816879405);
            List selectedItems = this.items;
            final yj.c_2 composeSlotTriple = this.itemContent;
            // The non-short-circuit | runs h() on both inputs every time. If either check is true,
            // or P() returns the Y.n_2.a sentinel, a new ScreenActions is built and passed to j0.
            // Otherwise the value from P() is reused.
            boolean invalid$iv = composerImpl5.h(selectedItems) | composerImpl5.h(composeSlotTriple);
            Object preferences$iv = composerImpl5.P();
            if (invalid$iv || preferences$iv == Y.n_2.a) {
                preferences$iv = new ScreenActions(selectedItems, 18, composeSlotTriple);
                composerImpl5.j0(preferences$iv);
            }
            Function1 function1 = (Function1) preferences$iv;
            composerImpl5.t(false);
            app.ui6.I3_2.a(modifier2, scrollApp, outlineShapeImpl, false, null, null, null, false, function1, composerImpl5, 384, 248);
        }
        return Unit.INSTANCE;
    }
}
