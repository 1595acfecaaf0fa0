package app.onboarding8;

import app.ui6.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCollector implements Rj.k_2 {

    public final Function1 onChange;

    public BooleanCollector(Function1 function1) {
        this.onChange = function1;
    }

    /**
     * Each emitted value must be a Boolean, else ClassCastException; it goes to onChange and Unit
     * returns without suspending.
     */
    @Override
    public final Object a(Object obj, pj.a_2 continuation) {
        I_2.f(continuation.f());
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.onChange.invoke(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
