/*
 * A float-only animation spec described by value, velocity and duration at a given play time. a
 * wraps this spec in V0_2 whatever converter is passed.
 */
package app.ui.animation;

import app.ui.animation.O0_2;
import app.ui.animation.R0_2;
import app.ui.animation.V0_2;
import app.ui.animation.l;

public interface FloatAnimationSpec extends l {
    float valueAtNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float velocityAtNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long durationNanos(float initialValue, float targetValue, float initialVelocity);

    @Override
    default R0_2 a(O0_2 converter) {
        return new V0_2(this);
    }

    /**
     * The end velocity is the velocity at the moment the duration ends. For a 300 ms duration it
     * reads velocityAtNanos at 300000000 ns.
     */
    default float endVelocity(float initialValue, float targetValue, float initialVelocity) {
        return velocityAtNanos(durationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }
}
