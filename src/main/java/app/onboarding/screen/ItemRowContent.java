package app.onboarding.screen;

import Y.A1_2;
import Y.o_2;
import Y.p_2;
import Y.t0_2;

import app.onboarding.model.GenderOption;
import onboarding4.OnBoardingUser;

import app.listitem.OnBoardingBackHandlerState;

import app.ui6.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.onboarding.ui.GoalOptionKt;

/**
 * Draws one row of a lazy list from rowItems. Every entry must be a GenderOption, because each one
 * is cast by its index.
 */
public final class ItemRowContent
extends Lambda
implements yj.d_2 {
    public final Object[] rowItems;
    public final OnBoardingBackHandlerState rowViewModel;
    public final A1_2 selectedState;

    public ItemRowContent(Object[] objectArray, OnBoardingBackHandlerState rowViewModel, A1_2 selectedState) {
        super(4);
        this.rowItems = objectArray;
        this.rowViewModel = rowViewModel;
        this.selectedState = selectedState;
    }

    @Override
    public final Object l(Object object, Object object2, Object object3, Object object4) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)object;
        int n = ((Number)object2).intValue();
        o_2 composer = (o_2)object3;
        int changed = ((Number)object4).intValue();
        int n2;
        // When the 6 bits are clear, the scope's flag is set to 4 or 2 from the composer's answer.
        if ((changed & 6) == 0) {
            n2 = (((p_2)composer).h(itemScope) ? 4 : 2) | changed;
        } else {
            n2 = changed;
        }
        // 0x93 is 147. Skipping needs the masked flags to equal exactly 146 (0x92). When 0x30 is
        // clear, the index bits are filled with 32 or 16 first.
        p_2 impl;
        // Skip recomposition when neither the scope nor the index changed
        if ((((changed & 0x30) == 0 ? n2 | (((p_2)composer).f(n) ? 32 : 16) : n2) & 0x93) == 146
                && (impl = (p_2)composer).F()) {
            impl.T();
        } else {
            t0_2 compositionLocal = Y.r_2.a;
            // The index must be within rowItems. Any entry that is not a GenderOption fails this
            // cast.
            GenderOption option = (GenderOption)this.rowItems[n];
            p_2 impl2 = (p_2)composer;
            impl2.Z(-210598611);
            String string2 = q_2.e(impl2, option.getGender().getTitleRes());
            w0.c_2 painter = O0.c_2.a(option.getImgRes(), impl2, 0);
            // Selected only when the user's gender is this exact option. A null gender leaves
            // every row unselected.
            boolean bl = ((OnBoardingUser)this.selectedState.getValue()).gender == option;
            impl2.Z(1794329421);
            OnBoardingBackHandlerState viewModel = this.rowViewModel;
            // The handler is rebuilt only when the view model or the option changes, or when the
            // slot still holds Y.n_2.a.
            boolean bl2 = impl2.h(viewModel) | impl2.h(option);
            Object object9 = impl2.P();
            if (bl2 || object9 == Y.n_2.a) {
                object9 = new OnBoardingActionHandler(viewModel, 0, option);
                impl2.j0(object9);
            }
            Function1 function = (Function1)object9;
            impl2.t(false);
            GoalOptionKt.EmojiSelectableOption(0, 28, impl2, string2, null, null, function, null, painter, bl);
            impl2.t(false);
        }
        return Unit.a;
    }
}
