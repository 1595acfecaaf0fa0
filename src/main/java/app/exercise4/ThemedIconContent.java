/*
 * Renders one icon as a Compose body and picks one of two layouts by variant. Variant 0 checks the
 * icon's runtime type: a q_2 vector is drawn by p1_2.a with the YogaColors icon tint over a
 * background color taken from YogaColors, and any other icon goes to d4.a_2.a with a fixed content
 * scale. Every other variant draws the icon through p1_2.a, tinted with a color from
 * OnBoardingColors. In both bodies compact only picks which of two theme colors is used.
 */
package app.exercise4;

import A.x_2;

import H0.g0_2;

import U.B0_2;
import U.D0_2;
import U.p1_2;

import androidx.compose.runtime.State;
import Y.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import Y.r_2;
import Y.t0_2;

import app.dialog.YogaColors;

import app.onboarding9.BadgeTheme;
import app.onboarding9.OnBoardingColors;

import app.theme.LocalContentColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.graphics.geometry.C_2;

import app.vector.q_2;

import app.animation.transition.b0_2;

import zj.L_2;

// Compose content for a themed icon; variant selects which body runs
public final class ThemedIconContent implements Function2 {
    /**
     * 0 selects the vector-or-image body; any other value selects the OnBoardingColors-tinted
     * body.
     */
    public final int variant;
    public final w0.c_2 icon;
    /**
     * In variant 0 it picks backgroundSecondary over backgroundMain; otherwise it picks
     * backgroundMain over backgroundProductSelected.
     */
    public final boolean compact;

    /**
     * Parameter order differs from field order, so callers pass the icon first and the variant
     * last.
     */
    public ThemedIconContent(w0.c_2 icon, boolean compact, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.compact = compact;
    }

    /**
     * Receives the composer first and a Number of change flags second, and returns Unit.a after
     * drawing or skipping.
     */
    @Override
    public final Object g(Object object, Object object2) {
        boolean compact = this.compact;
        switch (variant) {
            case 0:
                {
                    o_2 composer = (o_2) object;
                    p_2 composerImpl;
                    // The body is skipped through T() only when the flags masked with 0xb equal 2
                    // and F() returns true; flags 2 or 6 give 2 and may skip, while flags 3 give 3
                    // and always draw.
                    if ((((Number) object2).intValue() & 0xb) == 2 && (composerImpl = (p_2) composer).F()) {
                        composerImpl.T();
                    } else {
                        w0.c_2 icon = this.icon;
                        boolean isVector = icon instanceof q_2;
                        k0.m_2 modifierCompanion = k0.m_2.a;
                        if (isVector) {
                            p_2 composerImpl3 = (p_2) composer;
                            // Each Z call on this path is closed by a later t(false), three of
                            // each here and one of each in the image path; keep them paired when
                            // adding or removing steps.
                            composerImpl3.Z(1850746730);
                            composerImpl3.Z(752440694);
                            t0_2 compositionLocal = r_2.a;
                            B1_2 localColors = D0_2.a;
                            B0_2 colorScheme = (B0_2) composerImpl3.m(localColors);
                            Object fallback = null;
                            long backgroundColor;
                            if (compact) {
                                composerImpl3.Z(-1263690136);
                                Object theme = composerImpl3.m(LocalContentColor.INSTANCE);
                                // The value under LocalContentColor.INSTANCE must be a YogaColors;
                                // anything else, including null, ends in an IllegalStateException
                                // that names the class.
                                YogaColors yogaColors = (YogaColors) (!(theme instanceof YogaColors) ? null : theme);
                                if (yogaColors == null) {
                                    throw new IllegalStateException(x_2.C("No instance of ", L_2.a(YogaColors.class).c(),
                                            " provided. Check your ExtendedMaterialTheme declaration"));
                                }
                                composerImpl3.t(false);
                                backgroundColor = yogaColors.backgroundSecondary;
                            } else {
                                composerImpl3.Z(-1263689341);
                                Object theme = composerImpl3.m(LocalContentColor.INSTANCE);
                                YogaColors yogaColors = (YogaColors) (!(theme instanceof YogaColors) ? null : theme);
                                if (yogaColors == null) {
                                    throw new IllegalStateException(x_2.C("No instance of ", L_2.a(YogaColors.class).c(),
                                            " provided. Check your ExtendedMaterialTheme declaration"));
                                }
                                composerImpl3.t(false);
                                backgroundColor = yogaColors.backgroundMain;
                            }
                            composerImpl3.t(false);
                            // The chosen color goes through b0_2.a, and the long field a of the
                            // returned State's value becomes the background color in the modifier
                            // chain.
                            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.r_2.r(androidx.compose.foundation.a_2.b(modifierCompanion,
                                    ((C_2) b0_2.a(backgroundColor, null, null, composerImpl3, 0, 14).getValue()).a, M.h_2.a(8)), 54), 9);
                            q_2 vectorIcon = (q_2) icon;
                            B0_2 colorScheme2 = (B0_2) composerImpl3.m(localColors);
                            // The theme is read again for the tint, so the same YogaColors
                            // requirement applies here too.
                            Object theme = composerImpl3.m(LocalContentColor.INSTANCE);
                            YogaColors yogaColors = (YogaColors) (theme instanceof YogaColors ? theme : fallback);
                            if (yogaColors == null) {
                                throw new IllegalStateException(x_2.C("No instance of ", L_2.a(YogaColors.class).c(),
                                        " provided. Check your ExtendedMaterialTheme declaration"));
                            }
                            p1_2.a(vectorIcon, null, modifier, yogaColors.iconTint, composerImpl3, 48, 0);
                            composerImpl3.t(false);
                        } else {
                            p_2 composerImpl3 = (p_2) composer;
                            composerImpl3.Z(1851379874);
                            f1.f_2 alignment = f1.g_2.e;
                            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.r_2.r(i6.j_2.c(modifierCompanion, M.h_2.a(8)), 54);
                            g0_2 contentScale = H0.p_2.b;
                            // This path reads no theme colors; the icon is handed to d4.a_2.a
                            // untinted.
                            d4.a_2.a(this.icon, null, modifier, null, contentScale, 0.0F, null, composerImpl3, 24624, 104);
                            composerImpl3.t(false);
                        }
                    }
                    return Unit.a;
                }
            default:
                {
                    o_2 composer = (o_2) object;
                    p_2 composerImpl;
                    if ((((Number) object2).intValue() & 0xb) == 2 && (composerImpl = (p_2) composer).F()) {
                        composerImpl.T();
                    } else {
                        B1_2 badgeTheme = BadgeTheme.INSTANCE;
                        // The value under BadgeTheme.INSTANCE is cast straight to
                        // OnBoardingColors, so a different type fails with ClassCastException
                        // instead of the descriptive error used in variant 0.
                        OnBoardingColors onBoardingColors = (OnBoardingColors) ((p_2) composer).m(badgeTheme);
                        // Unlike variant 0, the chosen color becomes the icon tint and not a
                        // background.
                        State state = b0_2.a(compact ? onBoardingColors.backgroundMain : onBoardingColors.backgroundProductSelected,
                                null, null, composer, 0, 14);
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.r_2.r(androidx.compose.foundation.layout.b_2.r(k0.m_2.a,
                                10, 0.0F, 24, 0.0F, 10), 32);
                        long tint = ((C_2) state.getValue()).a;
                        p1_2.a(this.icon, null, modifier, tint, composer, 432, 0);
                    }
                    return Unit.a;
                }
        }
    }
}
