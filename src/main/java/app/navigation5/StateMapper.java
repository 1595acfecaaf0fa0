package app.navigation5;

import navigation.NavigationState;

import navigation.UpdateBottomNavigationTabConfigEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.t_2;

import rj.i_2;

/**
 * Wraps each NavigationState in an UpdateBottomNavigationTabConfigEvent. No value is filtered or
 * dropped.
 */
public final class StateMapper extends i_2 implements Function2 {
    public Object state;

    public StateMapper(int n, pj.a_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object g(Object navigationState, Object continuation) {
        // A value that is not a NavigationState fails this cast with ClassCastException before any
        // event is built.
        return ((StateMapper) p((NavigationState) navigationState, (pj.a_2) continuation)).s(Unit.a);
    }

    @Override
    public final pj.a_2 p(Object object, pj.a_2 continuation) {
        // The copy always takes arity 2, whatever n this instance was built with.
        StateMapper stateMapper = new StateMapper(2, continuation);
        stateMapper.state = object;
        return stateMapper;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        NavigationState navigationState = (NavigationState)this.state;
        return new UpdateBottomNavigationTabConfigEvent(navigationState);
    }
}
