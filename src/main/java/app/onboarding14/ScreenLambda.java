/*
 * Packs the arguments of one of three weight screens into a single Function2 so that invoke can
 * call that screen again with a composer. Each constructor fixes variant and stores its arguments
 * in shared, loosely typed fields. invoke switches on variant, casts those fields back to the
 * types that constructor stored, and forwards them with the composer and the recorded changed
 * flags. A constructor's field layout and its matching invoke branch must be changed together, or
 * the casts throw ClassCastException.
 */
package app.onboarding14;

import Y.w_2;

import app.onboarding6.UserFieldBConfig;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import references.MethodReference;

import ui.WeightScreens;

import userfields.Units;

/**
 * Recomposes one of three weight screens; {@code variant} selects which one
 * (0: target weight, 1: current weight, 2: weight with tip).
 */
public final class ScreenLambda implements Function2 {
    /**
     * Fixed by each constructor to 0, 1 or 2; invoke's default branch serves 2.
     */
    public final int variant;
    public final Units units;
    public final double weight;
    public final boolean isMetric;
    /**
     * Holds the Modification in variants 0 and 1, and the weight callback in variant 2.
     */
    public final Serializable modificationOrWeightCallback;
    /**
     * Holds the weight loss percent in variant 0, the selected weight in variant 1 and the units
     * callback in variant 2.
     */
    public final Serializable valueOrUnitsCallback;
    /**
     * The units MethodReference in variants 0 and 1, the tip lambda in variant 2.
     */
    public final lj.h_2 unitsCallbackOrTip;
    /**
     * The weight or target weight MethodReference in variants 0 and 1, the modifier in variant 2.
     */
    public final Object selectionCallbackOrModifier;
    public final Function0 onContinueClick;
    /**
     * Changed flags recorded at construction; every invoke branch ORs in 1 and passes the result
     * through w_2.N before forwarding.
     */
    public final int changed;

    public ScreenLambda(Units units, double weight, boolean isMetric, UserFieldBConfig.Modification modification,
            Double selectedWeight, MethodReference onUnitsSelected, MethodReference onWeightSelected,
            Function0 onContinueClick, int changed) {
        this.variant = 1;
        this.units = units;
        this.weight = weight;
        this.isMetric = isMetric;
        this.modificationOrWeightCallback = modification;
        valueOrUnitsCallback = selectedWeight;
        unitsCallbackOrTip = onUnitsSelected;
        selectionCallbackOrModifier = onWeightSelected;
        this.onContinueClick = onContinueClick;
        this.changed = changed;
    }

    /**
     * Stores weightLossPercent in the field the first constructor uses for the selected weight;
     * modification goes into the same field in both.
     */
    public ScreenLambda(Units units, double weight, boolean isMetric, Integer weightLossPercent,
            UserFieldBConfig.Modification modification, MethodReference onUnitsSelected,
            MethodReference onTargetWeightSelected, Function0 onContinueClick, int changed) {
        variant = 0;
        this.units = units;
        this.weight = weight;
        this.isMetric = isMetric;
        valueOrUnitsCallback = weightLossPercent;
        this.modificationOrWeightCallback = modification;
        unitsCallbackOrTip = onUnitsSelected;
        selectionCallbackOrModifier = onTargetWeightSelected;
        this.onContinueClick = onContinueClick;
        this.changed = changed;
    }

    /**
     * Both Function1 callbacks are cast to zj.o_2 when stored, so any other Function1
     * implementation throws ClassCastException here.
     */
    public ScreenLambda(Units units, double weight, boolean isMetric, Function1 onUnitsSelected,
            Function1 onWeightSelected, Function0 onContinueClick, androidx.compose.runtime.internal.ComposableLambdaImpl tip, k0.p_2 modifier, int changed) {
        variant = 2;
        this.units = units;
        this.weight = weight;
        this.isMetric = isMetric;
        valueOrUnitsCallback = (zj.o_2) onUnitsSelected;
        modificationOrWeightCallback = (zj.o_2) onWeightSelected;
        this.onContinueClick = onContinueClick;
        unitsCallbackOrTip = tip;
        selectionCallbackOrModifier = modifier;
        this.changed = changed;
    }

    /**
     * The second argument is not read; only the composer passed first is forwarded.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    Y.o_2 composer = (Y.o_2) o;
                    UserFieldBConfig.Modification modification =
                            (UserFieldBConfig.Modification) this.modificationOrWeightCallback;
                    MethodReference onUnitsSelected = (MethodReference) unitsCallbackOrTip;
                    MethodReference onTargetWeightSelected = (MethodReference) selectionCallbackOrModifier;
                    int updatedChanged = w_2.N(changed | 1);
                    Integer weightLossPercent = (Integer) valueOrUnitsCallback;
                    TargetWeightContent.targetWeightScreen(units, this.weight, isMetric, weightLossPercent,
                            modification, onUnitsSelected, onTargetWeightSelected, onContinueClick, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Y.o_2 composer = (Y.o_2) o;
                    UserFieldBConfig.Modification modification =
                            (UserFieldBConfig.Modification) this.modificationOrWeightCallback;
                    MethodReference onUnitsSelected = (MethodReference) unitsCallbackOrTip;
                    MethodReference onWeightSelected = (MethodReference) selectionCallbackOrModifier;
                    int updatedChanged = w_2.N(changed | 1);
                    Double selectedWeight = (Double) valueOrUnitsCallback;
                    CurrentWeightContent.currentWeightScreen(units, this.weight, isMetric, modification,
                            selectedWeight, onUnitsSelected, onWeightSelected, onContinueClick, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Y.o_2 composer = (Y.o_2) o;
                    // The units callback comes from valueOrUnitsCallback and the weight callback
                    // from modificationOrWeightCallback, matching how the third constructor stores
                    // them.
                    Function1 onUnitsSelected = (Function1) valueOrUnitsCallback;
                    Function1 onWeightSelected = (Function1) this.modificationOrWeightCallback;
                    androidx.compose.runtime.internal.ComposableLambdaImpl tip = (androidx.compose.runtime.internal.ComposableLambdaImpl) unitsCallbackOrTip;
                    int updatedChanged = w_2.N(changed | 1);
                    k0.p_2 modifier = (k0.p_2) selectionCallbackOrModifier;
                    WeightScreens.weightWithTipScreen(units, this.weight, isMetric, onUnitsSelected,
                            onWeightSelected, onContinueClick, tip, modifier, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
