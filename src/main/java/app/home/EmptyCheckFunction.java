package app.home;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyCheckFunction extends rj.i_2 implements Function2 {
    public Object input;

    public EmptyCheckFunction(int arity, pj.a_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((EmptyCheckFunction) p((ScreenContentInner) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        EmptyCheckFunction emptyCheckFunction = new EmptyCheckFunction(2, continuation);
        emptyCheckFunction.input = obj;
        return emptyCheckFunction;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        // The state arrives through input, set by p, and not through the argument of s.
        ScreenContentInner state = (ScreenContentInner) this.input;
        // True when the playlist is empty or no selectedMediaItemPosition is set. False only when
        // both are present.
        return !(!((Collection) state.playlist).isEmpty() && state.selectedMediaItemPosition != null);
    }

}
