package app.graphics.geometry;

import java.util.function.DoubleUnaryOperator;

/**
 * Suffers from boxing
 */
public final class DoubleOperatorAdapter
        implements DoubleUnaryOperator {

    public final int arity;

    public final zj.r_2 function;

    public DoubleOperatorAdapter(zj.r_2 function, int arity) {
        this.arity = arity;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Every arity takes the same path: d is boxed for invoke, and a result that is not a
        // Number fails the cast.
        switch (arity) {
            case 0:
                return ((Number) ((s0.v_2) function).invoke(d)).doubleValue();

            default:
                return ((Number) ((s0.v_2) function).invoke(d)).doubleValue();
        }
    }
}
