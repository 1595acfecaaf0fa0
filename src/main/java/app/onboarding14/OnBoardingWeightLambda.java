/*
 * Composes the target-weight onboarding step for a screen by reading the view model's state and
 * building the target weight screen's inputs. It keeps a starting weight, a derived metric flag,
 * the weight loss percent and a continue action, then hands them to
 * TargetWeightContent.targetWeightScreen with the config's modification and references to
 * updateUnits and updateTargetWeight. Each kept value is read with P and compared with the empty
 * value Y.n_2.a. Only then is it computed and stored with j0, between a Z call with a fixed key
 * and t(false).
 */
package app.onboarding14;

import Y.A1_2;
import Y.h0_2;
import Y.r0_2;
import Y.w_2;

import actions.ScopeAction;

import builder.BaseOnBoardingBuilderScreen;

import app.onboarding6.UserFieldBConfig;

import derivations.StateDerivation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import references.MethodReference;

import onboarding4.OnBoardingUser;

import userfields.Units;

import onboarding6.OnboardingViewModel;

public final class OnBoardingWeightLambda implements yj.c_2 {
    /**
     * Supplies the modification passed on to the target weight screen.
     */
    public final UserFieldBConfig config;

    public OnBoardingWeightLambda(UserFieldBConfig config) {
        this.config = config;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        BaseOnBoardingBuilderScreen screen = (BaseOnBoardingBuilderScreen) o;
        Y.o_2 composer = (Y.o_2) o1;
        int changed = ((Number) o2).intValue();
        // When the screen's bits in changed are unset, h(screen) chooses between 4 and 2; a 4
        // later forces the continue action to be rebuilt.
        if ((changed & 0xe) == 0) {
            changed |= ((Y.p_2) composer).h(screen) ? 4 : 2;
        }
        Y.p_2 skippingComposer;
        // Only when the masked flags equal 18 and F() returns true is the body replaced by a
        // single T() call.
        if ((changed & 0x5b) == 18 && (skippingComposer = (Y.p_2) composer).F()) {
            skippingComposer.T();
        } else {
            r0_2 state = w_2.p(screen.viewModel.state, composer, 8);
            Y.p_2 composerImpl = (Y.p_2) composer;
            composerImpl.Z(57240957);
            Object initialWeight = composerImpl.P();
            h0_2 empty = Y.n_2.a;
            if (initialWeight == empty) {
                // Target weight, else 10% below the current weight, else the default weight.
                Double targetWeight = ((OnBoardingUser) state.getValue()).targetWeight;
                double value;
                if (targetWeight == null) {
                    Number currentWeight = ((OnBoardingUser) state.getValue()).weight;
                    if (currentWeight != null) {
                        double doubleValue = currentWeight.doubleValue();
                        // Example: a current weight of 80 gives 80 - 8 + 0.1 = 72.1.
                        targetWeight = doubleValue - doubleValue * 0.1 + 0.1;
                    } else {
                        targetWeight = null;
                    }
                    if (targetWeight == null) {
                        // Neither a target nor a current weight is set, so the user's default
                        // weight is used.
                        value = ((OnBoardingUser) state.getValue()).weightOrDefault();
                    } else {
                        value = targetWeight;
                    }
                } else {
                    value = targetWeight;
                }
                initialWeight = value;
                composerImpl.j0(initialWeight);
            }
            // Once a value is stored, it is reused and later state changes do not recompute the
            // starting weight.
            double initialValue = ((Number) initialWeight).doubleValue();
            composerImpl.t(false);
            composerImpl.Z(57249495);
            Object derived = composerImpl.P();
            if (derived == empty) {
                // The value derived from StateDerivation(23, state) is read below as the Boolean
                // isMetric.
                derived = w_2.v(new StateDerivation(23, state));
                composerImpl.j0(derived);
            }
            A1_2 derivedState = (A1_2) derived;
            composerImpl.t(false);
            boolean isMetric = (Boolean) derivedState.getValue();
            Units units = ((OnBoardingUser) state.getValue()).units;
            Double weight = ((OnBoardingUser) state.getValue()).weight;
            Double targetWeight = ((OnBoardingUser) state.getValue()).targetWeight;
            composerImpl.Z(57255430);
            // The percent is recomputed whenever h returns true for either weight, or when nothing
            // is stored yet.
            boolean weightsChanged = composerImpl.h(weight) | composerImpl.h(targetWeight);
            Object percent = composerImpl.P();
            if (weightsChanged || percent == empty) {
                percent = ((OnBoardingUser) state.getValue()).weightLossPercent();
                composerImpl.j0(percent);
            }
            Integer weightLossPercent = (Integer) percent;
            composerImpl.t(false);
            UserFieldBConfig config = this.config;
            MethodReference updateUnits = new MethodReference(1, screen.viewModel, OnboardingViewModel.class,
                    "updateUnits", "updateUnits(Ltech/torravel/fitapps_userfields/model/Units;)V", 0, 22);
            MethodReference updateTargetWeight = new MethodReference(1, screen.viewModel, OnboardingViewModel.class,
                    "updateTargetWeight", "updateTargetWeight(Ljava/lang/Double;)V", 0, 23);
            composerImpl.Z(57266327);
            // The continue action is rebuilt when h(state) returns true or the screen bits equal
            // 4, so it captures the current screen and state.
            boolean stateChanged = composerImpl.h(state) | (changed & 0xe) == 4;
            Object onContinue = composerImpl.P();
            if (stateChanged || onContinue == empty) {
                onContinue = new ScopeAction(screen, state, 4);
                composerImpl.j0(onContinue);
            }
            Function0 onContinueClick = (Function0) onContinue;
            composerImpl.t(false);
            TargetWeightContent.targetWeightScreen(units, initialValue, isMetric, weightLossPercent,
                    config.modification, updateUnits, updateTargetWeight, onContinueClick, composerImpl, 48);
        }
        return Unit.INSTANCE;
    }
}
