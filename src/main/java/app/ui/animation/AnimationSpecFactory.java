/*
 * A TransitionSpec that can also produce a duration-based vectorized spec from a value converter
 * through a.
 */
package app.ui.animation;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public interface AnimationSpecFactory extends TransitionSpec {
    VectorizedDurationBasedAnimationSpec a(TwoWayConverter converter);
}
