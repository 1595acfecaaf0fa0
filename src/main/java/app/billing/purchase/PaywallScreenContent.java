/*
 * Composable lambda whose screenIndex picks one of five paywall buttons. Case 0 draws a
 * TutorialComposables button and the default case a label-styled text through R9.c_2.a, both with
 * a callback naming onRestoreClick. Cases 1 and 2 draw SharedHelpers action buttons and case 3 a
 * ButtonComponents text button, all with callbacks naming onPurchaseClick. Each variant may return
 * early on its changed bits. It then looks up or builds its callback between Z and t(false) on the
 * composer, and draws.
 */
package app.billing.purchase;

import app.onboarding.ActionCallback;

import app.ui4.ChipTheme;
import app.ui4.ChipTypography;

import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocals;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.EmptyMarker;

import app.button.ButtonComponents;

import app.effects.TextStyles;

import app.ui.modifier.ModifierCompanion;

import app.tutorial.callbacks.TutorialCloseCallback;

import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import app.ui6.SharedHelpers;

import com.google.android.gms.internal.measurement.D3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaywallScreenContent implements Function2 {
    /**
     * 0 to 3 pick the matching case; any other value, negatives included, falls through to the
     * restore text variant.
     */
    public final int screenIndex;
    public final PaywallView viewModel;

    public PaywallScreenContent(PaywallView viewModel,  int screenIndex) {
        this.screenIndex = screenIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object i) {

        // Root of the modifier chains in case 3 and the default case.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Compared by identity with what P returns; a match forces a new callback to be built.
        EmptyMarker emptyMarker = ComposerEmpty.INSTANCE;

        switch (this.screenIndex) {

            case 0: {
                Y.o_2 parentComposer = (Y.o_2) composer;
                int bits = ((Number) i).intValue();
                Y.p_2 composerImpl = (Y.p_2) parentComposer;

                // Example: bits 2 give 2 & 11 = 2, so the branch returns after T if F holds; bits
                // 0 or 3 give 0 or 3 and the button is always drawn. Every case opens with this
                // test.
                if ((bits & 11) == 2 && composerImpl.F()) {
                    composerImpl.T();
                    return Unit.INSTANCE;
                }

                // Each case uses its own key here and closes the lookup with t(false), so the two
                // calls stay paired around the callback.
                composerImpl.Z(-27904785);

                PaywallView vm = this.viewModel;
                boolean changed = composerImpl.h(vm);
                Object cached = composerImpl.P();

                // A new callback is built when h reports vm as changed or the stored value is the
                // empty marker; otherwise the object from P is reused as is.
                if (changed || cached == emptyMarker) {
                    cached = new ActionCallback(0, vm, PaywallView.class, "onRestoreClick", "onRestoreClick()V", 0, 4);
                    // Only the rebuild path hands the new callback to j0; the reuse path skips it.
                    composerImpl.j0(cached);
                }

                // The stored object is cast to TutorialCloseCallback and then used as Function0,
                // so whatever sits there must be both.
                TutorialCloseCallback action = (TutorialCloseCallback) cached;
                composerImpl.t(false);
                TutorialComposables.renderButton(0, composerImpl, null, (Function0) action);
                return Unit.INSTANCE;
            }

            case 1: {
                Y.o_2 composer2 = (Y.o_2) composer;
                int bits = ((Number) i).intValue();
                Y.p_2 composerImpl = (Y.p_2) composer2;

                if ((bits & 11) == 2 && composerImpl.F()) {
                    composerImpl.T();
                    return Unit.INSTANCE;
                }

                // Same lookup as case 0 with its own key, and an ActionCallback naming
                // onPurchaseClick.
                composerImpl.Z(1057170289);

                PaywallView vm = this.viewModel;
                boolean changed = composerImpl.h(vm);
                Object cached = composerImpl.P();

                if (changed || cached == emptyMarker) {
                    cached = new ActionCallback(0, vm, PaywallView.class, "onPurchaseClick", "onPurchaseClick()V", 0, 9);
                    composerImpl.j0(cached);
                }

                TutorialCloseCallback action = (TutorialCloseCallback) cached;
                composerImpl.t(false);
                Function0 onClick = (Function0) action;

                // Case 1 passes flags 0 and 14, while case 2 passes 3072 and 6; the other
                // arguments match.
                SharedHelpers.actionButton(onClick, null, null, false, composerImpl, 0, 14);
                return Unit.INSTANCE;
            }

            case 2: {
                Y.o_2 composer3 = (Y.o_2) composer;
                int bits = ((Number) i).intValue();
                Y.p_2 composerImpl = (Y.p_2) composer3;

                if ((bits & 11) == 2 && composerImpl.F()) {
                    composerImpl.T();
                    return Unit.INSTANCE;
                }

                // Same lookup again with its own key; only the callback's last argument differs
                // from case 1.
                composerImpl.Z(1656958637);

                PaywallView vm = this.viewModel;
                boolean changed = composerImpl.h(vm);
                Object cached = composerImpl.P();

                if (changed || cached == emptyMarker) {
                    cached = new ActionCallback(0, vm, PaywallView.class, "onPurchaseClick", "onPurchaseClick()V", 0, 10);
                    composerImpl.j0(cached);
                }

                TutorialCloseCallback action = (TutorialCloseCallback) cached;
                composerImpl.t(false);
                Function0 onClick = (Function0) action;

                 SharedHelpers.actionButton(onClick, null, null, false, composerImpl, 3072,  6);
                 return Unit.INSTANCE;
            }

            case 3: {
                 Y.o_2 composer4 = (Y.o_2) composer;
                 int bits = ((Number) i).intValue();
                 Y.p_2 composerImpl = (Y.p_2) composer4;

                 if ((bits & 11) == 2 && composerImpl.F()) {
                     composerImpl.T();
                     return Unit.INSTANCE;
                 }

                 UiText.Companion companion = UiText.Companion;
                 // The label comes from UiText.Companion and a fixed integer through D3_2.e. It is
                 // built before the callback lookup on every invocation that is not skipped.
                 ResourceString text = D3_2.e(companion, 2131886990);
                 composerImpl.Z(429760078);

                 PaywallView vm = this.viewModel;
                 boolean changed = composerImpl.h(vm);
                 Object cached = composerImpl.P();

                 if (changed || cached == emptyMarker) {
                      cached = new ActionCallback(0, vm, PaywallView.class, "onPurchaseClick", "onPurchaseClick()V", 0, 11);
                      composerImpl.j0(cached);
                  }

                 TutorialCloseCallback action = (TutorialCloseCallback) cached;
                 composerImpl.t(false);
                 Function0 onClick = (Function0) action;
                 // Weight 1.0 is applied to modifierCompanion first. The result is wrapped by
                 // b_2.r with 16, then b_2.p with 4, then r_2.h with 60, innermost first.
                 float weight = 1.0F;
                 k0.p_2 filledModifier = androidx.compose.foundation.layout.r_2.f(modifierCompanion, weight);
                 f1.f_2 alignment = f1.g_2.e;
                 k0.p_2 paywallButtonModifier = androidx.compose.foundation.layout.r_2.h(
                         androidx.compose.foundation.layout.b_2.p(
                                 androidx.compose.foundation.layout.b_2.r(filledModifier, 0.0F, 0.0F, 0.0F, 16, 7),
                                 4, 0.0F, 2),
                         60);

                 // The label, the purchase callback and the modifier chain go to the text button
                 // with flags 384.
                 ButtonComponents.textButton(text, onClick, paywallButtonModifier, false, composerImpl,  384);
                 return Unit.INSTANCE;
            }

            default: {
                 Y.o_2 composer5 = (Y.o_2) composer;
                 int bits = ((Number) i).intValue();
                 Y.p_2 composerImpl = (Y.p_2) composer5;

                 if ((bits & 11) == 2 && composerImpl.F()) {
                     composerImpl.T();
                     return Unit.INSTANCE;
                 }

                 UiText.Companion companion = UiText.Companion;
                 // Same shape as case 3, but with a different label integer and a callback naming
                 // onRestoreClick.
                 ResourceString text = D3_2.e(companion, 2131887805);
                 composerImpl.Z(429775149);

                 PaywallView vm = this.viewModel;
                 boolean changed = composerImpl.h(vm);
                 Object cached = composerImpl.P();

                 if (changed || cached == emptyMarker) {
                     cached = new ActionCallback(0, vm, PaywallView.class, "onRestoreClick", "onRestoreClick()V", 0, 12);
                     composerImpl.j0(cached);
                 }

                 TutorialCloseCallback action = (TutorialCloseCallback) cached;
                 composerImpl.t(false);

                 CompositionLocalKey key = CompositionLocals.defaultKey;
                 // Typography is read from the composer through ChipTheme.typographyLocal, and the
                 // text style is derived from its labelStyle.
                 ChipTypography typography = ((ChipTypography) composerImpl.m(ChipTheme.typographyLocal));
                 S0.l0_2 style = TextStyles.derive(typography.labelStyle);

                 // Matches the case 3 chain value for value.
                 k0.p_2 filledModifier = androidx.compose.foundation.layout.r_2.f(modifierCompanion, 1.0F);
                 f1.f_2 alignment = f1.g_2.e;
                 k0.p_2 paywallButtonModifier = androidx.compose.foundation.layout.r_2.h(
                         androidx.compose.foundation.layout.b_2.p(
                                 androidx.compose.foundation.layout.b_2.r(filledModifier, 0.0F, 0.0F, 0.0F, 16, 7),
                                 4, 0.0F, 2),
                         60);

                 // Label, modifier, derived style and the restore callback go to R9.c_2.a with
                 // flags 48 and 108; the other arguments are 0.0F, false and 0L.
                 R9.c_2.a(text, paywallButtonModifier, 0.0F, false, style, 0L, 0L, (Function0) action, composerImpl, 48,  108);
                 return Unit.INSTANCE;
            }
        }
    }
}
