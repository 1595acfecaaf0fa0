/*
 * Composes only the weight goal message from the stored units, weight loss percent and
 * modification, and ignores the first argument it receives.
 */
package app.onboarding14;

import app.onboarding6.UserFieldBConfig;

import kotlin.Unit;

import userfields.Units;

public final class WeightContentLambda implements yj.c_2 {
    public final Units units;
    public final Integer weightLossPercent;
    public final UserFieldBConfig.Modification modification;

    public WeightContentLambda(Units units, Integer weightLossPercent, UserFieldBConfig.Modification modification) {
        this.units = units;
        this.weightLossPercent = weightLossPercent;
        this.modification = modification;
    }

    @Override
    public final Object e(Object o, Object o1, Object o2) {
        Y.o_2 composer = (Y.o_2) o1;
        // Only the 0x51 bits of changed are tested; a result of 16 together with F() returning
        // true leaves the message uncomposed.
        int changed = ((Number) o2).intValue();
        Y.p_2 composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 0x51) == 16 && (composerImpl = (Y.p_2) composer).F()) {
            composerImpl.T();
        } else {
            UserFieldBConfig.Modification modification = this.modification;
            // The fourth argument is passed as null and the changed flags as 0, whatever the
            // incoming changed value was.
            TargetWeightContent.weightGoalMessage(units, weightLossPercent, modification, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
