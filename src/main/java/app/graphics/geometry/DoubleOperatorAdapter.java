/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator.
 */
package app.graphics.geometry;

import java.util.function.DoubleUnaryOperator;

/**
 * Suffers from boxing
 */
public final class DoubleOperatorAdapter
        implements DoubleUnaryOperator {

    public final int arity;

    public final kotlin.jvm.functions.Function1 function;

    public DoubleOperatorAdapter(kotlin.jvm.functions.Function1 function, int arity) {
        this.arity = arity;
        this.function = function;
    }

    /**
     * Every arity value takes the same call: d is boxed to Double and passed to function, then the
     * result is cast to Number and unboxed. A non-Number result throws ClassCastException.
     */
    @Override
    public final double applyAsDouble(double d) {
        switch (arity) {
            case 0:
                return ((Number) function.invoke(d)).doubleValue();

            default:
                return ((Number) function.invoke(d)).doubleValue();
        }
    }
}
