/*
 * Provides composable content for the settings route as a Function2, with caseId choosing what is
 * drawn: 0 draws HeaderTitle, and any other value builds the settings screen. The settings branch
 * gets a SettingsState holder through the composer's P() and j0 calls and reads the YogaColors
 * local for a background. It then creates one StateUpdateLambda over the holder and hands the
 * state, that handler and the modifier to StateBody. The two shared instances are the only ones
 * created in this file, and ThemeComposables wraps both.
 */
package app.nav.routes;

import U.B0_2;
import U.D0_2;

import Y.h0_2;
import Y.r0_2;
import Y.t0_2;

import app.account.StateUpdateLambda;
import app.dialog.YogaColors;
import app.onboarding11.PlatformUrl;
import core.Platform;
import app.settings.items.AccountSettingsItem;
import app.settings.items.ContactUsItem;
import app.settings.items.FaqItem;
import app.settings.items.GuidesItem;
import app.settings.items.LanguageItem;
import app.settings.items.LegalItem;
import app.settings.items.ManageSubscriptionItem;
import app.settings.items.PersonalDetailsItem;
import app.settings.items.ObmeTiaItem;
import app.settings.items.RemindersItem;
import app.settings.items.SettingsState;
import app.theme.LocalYogaColor;
import app.ui6.PaywallScreensKt;
import app.util.NavEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.graphics.geometry.n0_2;
import app.graphics.geometry.o0_2;

import zj.L_2;

public final class SettingsPage implements Function2 {
    public static final SettingsPage headerTitleContent = new SettingsPage(0);
    public static final SettingsPage stateBodyContent = new SettingsPage(1);
    public final int caseId;

    public SettingsPage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseId) {
            case 0: {
                Y.o_2 composer = (Y.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body runs unless (changed & 0xb) is exactly 2 and F() returns true; in that
                // case T() is called instead. For example, changed 2 depends on F(), while changed
                // 3 or 10 masks to 3 or 10 and always runs the body.
                if ((changed & 0x0000000b) != 2 || !((Y.p_2) composer).F()) {
                    PaywallScreensKt.HeaderTitle(null, composer, 0);
                } else {
                    ((Y.p_2) composer).T();
                }
                return Unit.a;
            }
            default: {
                Y.o_2 composer = (Y.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 0x0000000b) != 2 || !((Y.p_2) composer).F()) {
                    Y.p_2 composerImpl = (Y.p_2) composer;
                    // Z(1273385481) is matched by the t(false) below. The state holder is built
                    // only when P() returns the marker Y.n_2.a, and it is then stored with j0.
                    composerImpl.Z(1273385481);
                    Object rememberedState = composerImpl.P();
                    h0_2 empty = Y.n_2.a;
                    if (rememberedState == empty) {
                        // The ten items go in this fixed order, then pass through mj.x_2.a before
                        // becoming the SettingsState action list.
                        nj.b_2 items = mj.x_2.b();
                        items.add(PersonalDetailsItem.instance);
                        items.add(AccountSettingsItem.instance);
                        items.add(RemindersItem.instance);
                        items.add(GuidesItem.instance);
                        items.add(new ManageSubscriptionItem(new PlatformUrl("", Platform.ANDROID)));
                        items.add(ObmeTiaItem.instance);
                        items.add(LanguageItem.instance);
                        items.add(FaqItem.instance);
                        items.add(LegalItem.instance);
                        items.add(ContactUsItem.instance);
                        nj.b_2 actions = mj.x_2.a(items);
                        // The holder from Y.w_2.D is later cast to r0_2, read with getValue and
                        // captured by the update lambda.
                        rememberedState = Y.w_2.D(new SettingsState(actions, true, false), h0_2.A);
                        composerImpl.j0(rememberedState);
                    }
                    r0_2 state = (r0_2) rememberedState;
                    composerImpl.t(false);
                    k0.m_2 modifier = k0.m_2.a;
                    t0_2 localValue = Y.r_2.a;
                    B0_2 materialColors = (B0_2) composerImpl.m(D0_2.a);
                    Object current = composerImpl.m(LocalYogaColor.INSTANCE);
                    // Any current value that is not a YogaColors, null included, ends in the
                    // IllegalStateException below, which names the YogaColors class.
                    YogaColors colors = (YogaColors) (current instanceof YogaColors ? current : null);
                    if (colors == null) {
                        throw new IllegalStateException(NavEffects.Stub("No instance of ", L_2.a(YogaColors.class).c(),
                                " provided. Check your ExtendedMaterialTheme declaration"));
                    }
                    n0_2 shape = o0_2.a;

                    // Built from k0.m_2.a, the main background colour and shape o0_2.a, and then
                    // passed to StateBody.
                    k0.p_2 composed = androidx.compose.foundation.a_2.b(modifier, colors.backgroundMain, shape);
                    SettingsState uiState = (SettingsState) state.getValue();

                    composerImpl.Z(1273413425);
                    Object onEvent = composerImpl.P();
                    // Follows the same pattern as the state holder: the StateUpdateLambda over
                    // that holder is created only on the marker value and stored with j0, so the
                    // handler stays paired with that state.
                    if (onEvent == empty) {
                        onEvent = new StateUpdateLambda(7, state);
                        composerImpl.j0(onEvent);
                    }
                    Function1 function = (Function1) onEvent;
                    composerImpl.t(false);
                    PaywallScreensKt.StateBody(uiState, function, composed, composerImpl, 48);
                } else {
                    ((Y.p_2) composer).T();
                }
                return Unit.a;
            }
        }
    }
}
