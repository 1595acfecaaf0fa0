/*
 * A separate singleton with the same conversion: String.valueOf of the argument, giving "null" for
 * null and toString otherwise.
 */
package app.slider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringMapperAlt extends Lambda implements Function1 {
    public static final StringMapperAlt INSTANCE = new StringMapperAlt(1);

    public StringMapperAlt(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object0) {
        return String.valueOf(object0);
    }
}
