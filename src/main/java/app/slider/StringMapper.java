package app.slider;

import kotlin.jvm.functions.Function1;
import app.lambda.LambdaBase;

public final class StringMapper extends LambdaBase implements Function1 {
    /**
     * Shared single-argument instance, since the mapper keeps no state.
     */
    public static final StringMapper INSTANCE = new StringMapper(1);

    public StringMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object0) {
        // String.valueOf gives "null" for a null value instead of throwing.
        return String.valueOf(object0);
    }
}
