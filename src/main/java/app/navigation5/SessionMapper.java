package app.navigation5;

import app.navigation.compose.Destination;

import navigation.UpdateDestinationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

/**
 * Wraps each Destination in an UpdateDestinationEvent. No value is filtered, dropped or combined.
 */
public final class SessionMapper extends i_2 implements Function2 {
    public Object state;

    public SessionMapper(int n, pj.a_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object g(Object destination, Object continuation) {
        // A value that is not a Destination fails this cast with ClassCastException.
        return ((SessionMapper) p((Destination) destination, (pj.a_2) continuation)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object object, pj.a_2 continuation) {
        // The copy always takes arity 2, whatever n this instance was built with.
        SessionMapper sessionMapper = new SessionMapper(2, continuation);
        sessionMapper.state = object;
        return sessionMapper;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        Destination destination = (Destination)this.state;
        return new UpdateDestinationEvent(destination);
    }
}
