/*
 * An AnimationSpec that, given a TwoWayConverter, can build a finite vectorized spec for any value
 * type through createVectorSpec.
 */
package app.ui.animation;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public interface TransitionSpec extends AnimationSpec {
    VectorizedFiniteAnimationSpec createVectorSpec(TwoWayConverter converter);
}
