package app.ui.animation;

import app.ui.animation.P0_2;
import app.ui.animation.U0_2;
import app.ui.animation.l;

public interface TransitionSpec extends l {
    /**
     * Builds a vector spec for the given converter.
     */
    U0_2 createVectorSpec(P0_2 converter);
}
