/*
 * Produces an updated copy of a state object from one SolteBexSettings captured at construction.
 * The selector is also fixed when the object is built, so every call on an instance handles the
 * same state type.
 */
package obmeTia;

import kotlin.jvm.functions.Function1;
import mj.J_2;
import app.consent.state.SolteBexSettings;
import app.contract2.PlanDurationState;
import practice.PracticeDurationState;
import app.zenveria.ZenveRiaState;
import app.base.YogaLevelState;

/**
 * Copies one section of SolteBexSettings into its state. Selector 0 is plan duration, 1
 * practice duration, 2 problem areas, any other value yoga level.
 */
public final class ModelSelectorFunction implements Function1<Object, Object> {
    public final int selector;
    public final SolteBexSettings config;

    public ModelSelectorFunction(SolteBexSettings config, int selector) {
        this.selector = selector;
        this.config = config;
    }

    @Override
    public final Object invoke(Object param) {
        // param must be of the state type for the selector, or the cast throws ClassCastException.
        switch (selector) {
            case 0: {
                PlanDurationState state = (PlanDurationState) param;
                // Each branch calls the state's copy with false, false, the chosen setting passed
                // twice, and 3. Only the problem-zones branch passes J_2.m0(config.problemZones)
                // first and the raw list second.
                return PlanDurationState.copy(state, false, false, config.planDuration, config.planDuration, 3);
            }
            case 1: {
                PracticeDurationState state = (PracticeDurationState) param;
                return PracticeDurationState.copy(state, false, false, config.practiceDuration, config.practiceDuration, 3);
            }
            case 2: {
                ZenveRiaState state = (ZenveRiaState) param;
                return ZenveRiaState.copy(state, false, false, J_2.m0(config.problemZones), config.problemZones, 3);
            }
            default: {
                YogaLevelState state = (YogaLevelState) param;
                return YogaLevelState.copy(state, false, false, config.fitnessLevel, config.fitnessLevel, 3);
            }
        }
    }
}
