/*
 * Draws an icon in the theme's icon tint with its click routed to a stored Function0. invoke
 * passes straight to g, which branches on the variant number i: 0 takes the first branch and every
 * other value takes the default. The two branches differ only in their group key and in the
 * CallbackRunner variant (8 or 9) that wraps the click. Each branch reuses its remembered wrapper
 * unless h(onClick) returns true or the slot holds n_2.a. It calls T() instead of drawing when the
 * change flags allow.
 */
package app.ui.textfield;

import app.account.CallbackRunner;
import app.dialog.YogaColors;
import app.dispatch.ComposeHelpers;
import app.theme.ThemeLocals;

import U.B0_2;
import U.D0_2;
import U.p1_2;

import Y.h0_2;
import Y.n_2;
import Y.o_2;
import Y.p_2;
import Y.r_2;
import Y.t0_2;

import k0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import zj.L_2;

public final class ButtonContentLambda implements Function2 {

    public final Function0 onClick;
    public final w0.c_2 icon;
    /**
     * Variant selector read by g: 0 picks the first branch, any other value picks the default
     * branch.
     */
    public final int i;

    public ButtonContentLambda(Function0 function0, w0.c_2 icon, int i) {
        this.i = i;
        this.onClick = function0;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return g(obj, obj2);
    }

    public final Object g(Object obj, Object obj2) {
        h0_2 empty = n_2.a;
        Function0 function0 = this.onClick;
        switch (this.i) {
            case 0: {
                o_2 composer = (o_2) obj;
                // The body runs unless the flags masked with 11 equal 2 and F() also returns true;
                // in that case only T() is called.
                if ((((Number) obj2).intValue() & 11) != 2 || !((p_2) composer).F()) {
                    m_2 modifierCompanion = m_2.a;
                    p_2 composerImpl = (p_2) composer;
                    composerImpl.Z(-398377343);
                    boolean changed = composerImpl.h(function0);
                    Object callback = composerImpl.P();
                    // The CallbackRunner wrapping onClick is rebuilt when h(function0) returns
                    // true or P() yields n_2.a. Otherwise the value from P() is reused as the
                    // click callback.
                    if (changed || callback == empty) {
                        callback = new CallbackRunner(function0, 8);
                        composerImpl.j0(callback);
                    }
                    Function0 clickCallback = (Function0) callback;
                    composerImpl.t(false);
                    // The click callback is attached through c_2.c to the plain modifier value
                    // m_2.a, which gives the modifier the icon is drawn with.
                    k0.p_2 clickable = androidx.compose.foundation.c_2.c(modifierCompanion, false, null, null, clickCallback, 7);
                    t0_2 runtimeLocal = r_2.a;
                    B0_2 colorScheme = (B0_2) composerImpl.m(D0_2.a);
                    Object provided = composerImpl.m(ThemeLocals.localColors);
                    // If the theme's colours are missing or are not a YogaColors, composing throws
                    // IllegalStateException naming the class, and no icon is drawn.
                    YogaColors colors = provided instanceof YogaColors ? (YogaColors) provided : null;
                    if (colors == null) {
                        throw new IllegalStateException(ComposeHelpers.message(
                                "No instance of ",
                                L_2.a(YogaColors.class).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                        ));
                    }

                    // The icon is passed with a null second argument, the clickable modifier and
                    // the theme's iconTint.
                    p1_2.a(
                            this.icon,
                            null,
                            clickable,
                            colors.iconTint,
                            composerImpl,
                            48,
                            0
                    );
                } else {
                    ((p_2) composer).T();
                }
                return Unit.a;
            }
            // Mirrors case 0 step for step; only the group key and the CallbackRunner variant (9
            // instead of 8) differ.
            default: {
                o_2 composer = (o_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !((p_2) composer).F()) {
                    m_2 modifierCompanion = m_2.a;
                    p_2 composerImpl = (p_2) composer;
                    composerImpl.Z(-398364638);
                    boolean changed = composerImpl.h(function0);
                    Object callback = composerImpl.P();
                    if (changed || callback == empty) {
                        callback = new CallbackRunner(function0, 9);
                        composerImpl.j0(callback);
                    }
                    Function0 clickCallback = (Function0) callback;
                    composerImpl.t(false);
                    k0.p_2 clickable = androidx.compose.foundation.c_2.c(modifierCompanion, false, null, null, clickCallback, 7);
                    t0_2 runtimeLocal = r_2.a;
                    B0_2 colorScheme = (B0_2) composerImpl.m(D0_2.a);
                    Object provided = composerImpl.m(ThemeLocals.localColors);
                    YogaColors colors = provided instanceof YogaColors ? (YogaColors) provided : null;
                    if (colors == null) {
                        throw new IllegalStateException(ComposeHelpers.message(
                                "No instance of ",
                                L_2.a(YogaColors.class).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"
                        ));
                    }

                    p1_2.a(
                            this.icon,
                            null,
                            clickable,
                            colors.iconTint,
                            composerImpl,
                            48,
                            0
                    );
                } else {
                    ((p_2) composer).T();
                }
                return Unit.a;
            }
        }
    }
}
