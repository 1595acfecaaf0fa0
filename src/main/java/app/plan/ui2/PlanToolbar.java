/*
 * Composes the top area of the plan screen from an ObmeTiaV2State in one of three ways. It shows a
 * full-width retry error screen when error is set, and draws nothing when the state is loading and
 * still equals DEFAULT. In every other case it shows a header scaffold built around
 * PlanComposables.headerLambda. The callbacks built from onBack are remembered, so recompositions
 * reuse them until their inputs change.
 */
package app.plan.ui2;

import Y.Composer;
import Y.ComposerImpl;
import Y.h0_2;

import app.dialog.AppLocals;
import app.dialog.YogaPaddings;
import app.music.MultiLambda;
import app.ui5.EventDispatcher;
import app.ui6.EnumEntriesFactory;
import app.ui6.UiHelpers;

import app.runtime.ComposableLambdaImpl;

import k0.Modifier;
import k0.m_2;

import app.error.ErrorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import planning.ObmeTiaV2State;

public final class PlanToolbar implements Function2 {
    public final ObmeTiaV2State plan;
    public final Function1 onBack;

    public PlanToolbar(ObmeTiaV2State obmeTiaV2State, Function1 function1) {
        this.plan = obmeTiaV2State;
        this.onBack = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Returns early only when the flags masked with 11 equal 2 and the composer is skipping;
        // for example, flags 2 with skipping on return Unit without drawing.
        if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ErrorState errorState = this.plan.error;
        h0_2 emptyMarker = Y.n_2.a;
        m_2 modifierCompanion = m_2.a;
        Function1 function1 = this.onBack;
        // error wins over loading: a set error shows the retry screen even while loading is true.
        if (errorState != null) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.Z(-2083120448);
            Modifier fillModifier = androidx.compose.foundation.layout.r_2.d(modifierCompanion, 1.0f);
            composerImpl.Z(-2083117673);
            boolean callbackChanged = composerImpl.changed(function1);
            Object remembered = composerImpl.rememberedValue();
            // The EventDispatcher is rebuilt only when onBack changed or the slot still holds
            // emptyMarker, and it becomes the retry action.
            if (callbackChanged || remembered == emptyMarker) {
                remembered = new EventDispatcher(25, function1);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onRetry = (Function0) remembered;
            composerImpl.t(false);
            UiHelpers.RetryErrorScreen(fillModifier, onRetry, composerImpl, 6, 0);
            // This branch opens two Z groups and closes both with t(false) calls, the inner one
            // before RetryErrorScreen and the outer one after it.
            composerImpl.t(false);
        } else {
            // Loading by itself doesn't hide the header; only a loading state that equals DEFAULT
            // in every field leads to an empty group and an early return.
            if (this.plan.loading) {
                if (this.plan.equals(ObmeTiaV2State.DEFAULT)) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.Z(-150549578);
                    // The early return still closes its Z group with t(false).
                    composerImpl2.t(false);
                    return Unit.INSTANCE;
                }
            }
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.Z(-151965441);
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.p(F.b_2.j(modifierCompanion), ((YogaPaddings) composerImpl2.consume(AppLocals.defaultLocal)).defaultHorizontalPadding, 0.0f, 2);
            float collapsedHeight = 56;
            f1.f_2 textStyle = f1.g_2.e;
            float expandedHeight = 96;
            ComposableLambdaImpl headerLambda = PlanComposables.headerLambda;
            composerImpl2.Z(-2083074319);
            // The plain | makes both changed calls run every time; the MultiLambda is rebuilt when
            // either the plan or onBack changed, or when nothing is remembered yet.
            boolean inputsChanged = composerImpl2.changed(this.plan) | composerImpl2.changed(function1);
            Object remembered2 = composerImpl2.rememberedValue();
            if (inputsChanged || remembered2 == emptyMarker) {
                remembered2 = new MultiLambda(this.plan, 16, function1);
                composerImpl2.updateRememberedValue(remembered2);
            }
            Function1 onItemAction = (Function1) remembered2;
            composerImpl2.t(false);
            // Heights 56 and 96 go in as the first two arguments, then the padded modifier,
            // headerLambda and the remembered item action.
            EnumEntriesFactory.headerScaffold(collapsedHeight, expandedHeight, paddedModifier, false, null, null, null, null, headerLambda, onItemAction, composerImpl2, 100663350, 248);
            composerImpl2.t(false);
        }
        return Unit.INSTANCE;
    }
}
