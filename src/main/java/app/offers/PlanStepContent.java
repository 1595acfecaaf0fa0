/*
 * Hosts a constraint layout for a plan step. It obtains a LayoutMeasurer, a ConstraintScope and a
 * Boolean mutable state starting at false, building each one only when its P() read returns
 * ComposerDefaults.EMPTY. RatingBarLayouts.rememberMeasurerPair turns these into a measure policy
 * and a callback. Layouts.layout then receives that policy, a semantics modifier built from the
 * measurer, and a content lambda wrapping PlanStepLayoutContent with the scope, callback, title,
 * subtitle and plan.
 */
package app.offers;

import app.offer.GuidesOffer;
import app.ui6.RatingBarLayouts;

import app.runtime.ComposableLambdas;

import constraint.ConstraintScope;
import constraint.LayoutMeasurer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Layouts;
import layout.MeasurePolicy;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.SnapshotStates;

import semantics.ClickableModifier;

import ui.BaseModifier;
import ui.Modifier;

public final class PlanStepContent implements Function2 {
    public final String $title;
    public final String $subtitle;
    /**
     * The offer is passed unchanged to PlanStepLayoutContent.
     */
    public final GuidesOffer $plan;

    public PlanStepContent(String title, String subtitle, GuidesOffer guidesOffer) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$plan = guidesOffer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // With the masked flag bits equal to 2 and F() true, T() runs instead of building the
        // layout.
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).F()) {
            skippingComposer.T();
        } else {
            Modifier fillWidth = androidx.compose.foundation.layout.r_2.f(BaseModifier.INSTANCE, 1.0f);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(-270267587);
            composerImpl.a0(-3687241);
            Object rememberedMeasurer = composerImpl.P();
            if (rememberedMeasurer == ComposerDefaults.EMPTY) {
                rememberedMeasurer = new LayoutMeasurer();
                composerImpl.j0(rememberedMeasurer);
            }
            composerImpl.t(false);
            // The same measurer instance feeds both rememberMeasurerPair and SemanticsApplier2, so
            // measurement and semantics work on one object.
            LayoutMeasurer measurer = (LayoutMeasurer) rememberedMeasurer;
            composerImpl.a0(-3687241);
            Object rememberedScope = composerImpl.P();
            if (rememberedScope == ComposerDefaults.EMPTY) {
                rememberedScope = new ConstraintScope();
                composerImpl.j0(rememberedScope);
            }
            composerImpl.t(false);
            ConstraintScope scope = (ConstraintScope) rememberedScope;
            composerImpl.a0(-3687241);
            Object rememberedState = composerImpl.P();
            if (rememberedState == ComposerDefaults.EMPTY) {
                // Starts as false and, in this code, is handed only to rememberMeasurerPair.
                rememberedState = SnapshotStates.mutableStateOf(Boolean.FALSE, EmptyMarker.POLICY);
                composerImpl.j0(rememberedState);
            }
            composerImpl.t(false);
            Pair rememberMeasurerPair = RatingBarLayouts.rememberMeasurerPair(scope, (MutableState) rememberedState, measurer, composerImpl);
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberMeasurerPair.getFirst();
            // Given to PlanStepLayoutContent along with the same scope used to build the measure
            // policy.
            Function0 onHelpersChanged = (Function0) rememberMeasurerPair.getSecond();
            Layouts.layout(ClickableModifier.semantics(fillWidth, false, new SemanticsApplier2(measurer)), ComposableLambdas.composableLambda(composerImpl, -819894182, new PlanStepLayoutContent(scope, 6, onHelpersChanged, this.$title, this.$subtitle, this.$plan)), measurePolicy, composerImpl, 48);
            composerImpl.t(false);
        }
        return Unit.INSTANCE;
    }
}
