/*
 * Kotlin two-argument function that passes its stored state and callbacks, plus the first argument
 * as composer, to rendererScreen.l with flag 64; its body is the same as PrimaryScreenLambda's.
 */
package app.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondaryScreenLambda extends zj.r_2 implements Function2 {

    public final yj.d_2 rendererScreen;
    public final Al.m_2 state;
    public final G3.j_2 callbacks;

    public SecondaryScreenLambda(yj.d_2 rendererScreen, Al.m_2 state, G3.j_2 callbacks) {
        super(2);
        this.rendererScreen = rendererScreen;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        Y.o_2 composer = (Y.o_2) value;
        // The int argument is masked with 11: 2 or 6 yields 2, so F decides whether T runs and the
        // method returns early; 3 yields 3, so l is called.
        if ((((Number) object).intValue() & 11) == 2) {
            if (((Y.p_2) composer).F()) {
                ((Y.p_2) composer).T();
                return Unit.INSTANCE;
            }
        }
        Y.t0_2 runtimeKey = Y.r_2.a;
        rendererScreen.l(state, callbacks, composer, 64);
        return Unit.INSTANCE;

    }
}
