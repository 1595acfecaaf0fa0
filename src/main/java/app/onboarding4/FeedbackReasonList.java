/*
 * Renders one row of a lazy list of feedback reasons. For the given index it reads the reason and
 * marks it selected when it is the same constant as $selected. It reuses a FeedbackReasonClick
 * unless the callback or reason check reports a change, then shows a TitledToggleCard.
 */
package app.onboarding4;

import app.ui6.WorkoutSummaryKt;

import functions.ItemComposeSlot;

import dimen.Dimension;
import dimen.Dimensions;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.CompositionLocals;

import ui.BaseModifier;
import ui.Modifier;

public final class FeedbackReasonList extends Lambda implements ItemComposeSlot {
    public final List $this_items;
    public final FeedbackReason $selected;
    public final Function1 $onSelect;

    public FeedbackReasonList(List list, FeedbackReason feedbackReason, Function1 onSelect) {
        super(4);
        this.$this_items = list;
        this.$selected = feedbackReason;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object renderFour(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When the caller left bits 6 unset, bit 4 or bit 2 records the h(itemScope) result, and
        // the caller's own flags are kept alongside.
        if ((changed & 6) == 0) {
            if (((ComposerImpl) composer).h(itemScope)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // Bits 48 likewise receive 32 or 16 from f(index).
        if ((changed & 48) == 0) {
            if (((ComposerImpl) composer).f(index)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        ComposerImpl skippingComposer;
        // 147 covers bits 1, 2, 16 and 128, and 146 requires all of them except bit 1. For
        // example, changed = 128 with both checks false gives 130 | 16 = 146, so T() runs if F()
        // is true; changed = 0 gives 18 and the row composes.
        if ((dirty & 147) == 146 && (skippingComposer = (ComposerImpl) composer).F()) {
            skippingComposer.T();
        } else {
            CompositionLocalKey localKey = CompositionLocals.PRIMARY;
            FeedbackReason feedbackReason = (FeedbackReason) this.$this_items.get(index);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.Z(-1911860383);
            // Enum constants are singletons, so == is enough, and a null $selected leaves every
            // row unselected.
            boolean isSelected = feedbackReason == this.$selected;
            composerImpl.Z(1739446178);
            Function1 onSelect = this.$onSelect;
            // The plain | operator makes both h calls run every time; a true result from either
            // one replaces the stored click handler.
            boolean inputsChanged = composerImpl.h(onSelect) | composerImpl.h(feedbackReason);
            Object rememberedClick = composerImpl.P();
            if (inputsChanged || rememberedClick == ComposerDefaults.EMPTY) {
                // Variant 0 makes FeedbackReasonClick pass the reason to onSelect as a
                // FeedbackReason.
                rememberedClick = new FeedbackReasonClick(onSelect, feedbackReason, 0);
                composerImpl.j0(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            composerImpl.t(false);
            Modifier fillWidth = androidx.compose.foundation.layout.r_2.f(BaseModifier.INSTANCE, 1.0f);
            Dimension spacing = Dimensions.DEFAULT;
            WorkoutSummaryKt.TitledToggleCard(feedbackReason, isSelected, onClick, androidx.compose.foundation.layout.b_2.r(fillWidth, 0.0f, 12, 0.0f, 0.0f, 13), composerImpl, 3072);
            composerImpl.t(false);
        }
        return Unit.INSTANCE;
    }
}
