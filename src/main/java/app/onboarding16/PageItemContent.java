package app.onboarding16;

import Y.A1_2;
import Y.n_2;
import Y.o_2;
import Y.p_2;
import Y.t0_2;

import app.onboarding.screen.OnBoardingActionHandler;
import onboarding4.ExperienceLevel;
import onboarding4.OnBoardingUser;
import app.listitem.OnBoardingBackHandlerState;
import app.onboarding.ui.GoalOptionKt;

import app.ui6.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Renders one ExperienceLevel option per pager index. items must hold non-null ExperienceLevel
 * values, because their resources are read right away.
 */
public final class PageItemContent extends Lambda implements yj.d_2 {

    public final Object[] items;
    public final OnBoardingBackHandlerState callback;
    public final A1_2 selectedState;

    public PageItemContent(Object[] objArr, OnBoardingBackHandlerState argCallback, A1_2 argSelectedState) {
        super(4);
        this.items = objArr;
        this.callback = argCallback;
        this.selectedState = argSelectedState;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        int flags;
        androidx.compose.foundation.lazy.a_2 pagerScope = (androidx.compose.foundation.lazy.a_2) obj;
        int index = ((Number) obj2).intValue();
        p_2 composerImpl = (p_2) ((o_2) obj3);
        int changedMask = ((Number) obj4).intValue();
        // pagerScope is probed only when the caller passed none of the bits in mask 6. Any bits
        // already given are kept as they are.
        if ((changedMask & 6) == 0) {
            flags = changedMask | (composerImpl.h(pagerScope) ? 4 : 2);
        } else {
            flags = changedMask;
        }
        int dirtyFlags = flags;

        // Same rule for index, under mask 48.
        if ((flags & 48) == 0) {
            dirtyFlags = flags | (composerImpl.f(index) ? 32 : 16);
        }

        // Skip when nothing changed and the composer allows skipping
        if ((dirtyFlags & 147) == 146 && composerImpl.F()) {
            composerImpl.T();
            return Unit.INSTANCE;
        }

        t0_2 localConfiguration = Y.r_2.a;

        ExperienceLevel itemData = (ExperienceLevel) items[index];
        p_2 composer = composerImpl;
        composer.Z(-657166300);
        int titleRes = itemData.getTitleRes();
        String title = q_2.e(composer, titleRes);
        String description = q_2.e(composer, itemData.getDescriptionRes());
        w0.c_2 image = O0.c_2.a(itemData.getImgRes(), composer, 0);
        // This is an identity comparison with the user's yogaLevel. A null yogaLevel leaves every
        // option unselected.
        boolean selected = itemData == ((OnBoardingUser) selectedState.getValue()).yogaLevel;
        composer.Z(-21189229);
        OnBoardingBackHandlerState callback = this.callback;
        // The handler is rebuilt only when callback or itemData changed, or when the remembered
        // slot still holds n_2.a. Otherwise each recomposition reuses the stored handler.
        boolean changed = composer.h(callback) | composer.h(itemData);
        Object handler = composer.P();
        if (changed || handler == n_2.a) {
            handler = new OnBoardingActionHandler(callback, 14, itemData);
            composer.j0(handler);
        }
        Function1 function = (Function1) handler;
        composer.t(false);
        GoalOptionKt.EmojiSelectableOption(0, 20, composer, title, description, null, function, null, image, selected);
        composer.t(false);
        return Unit.INSTANCE;
    }
}
