package app.feedback;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.navigation2.NavTab;

/**
 * Coroutine block that records the Home tab key through navigator. The argument to p is ignored.
 */
public final class SaveHomeTabEffect extends rj.i_2 implements Function2 {
    public final G3.n_2 navigator;

    public SaveHomeTabEffect(G3.n_2 navController, pj.a_2 continuation) {
        super(2, continuation);
        navigator = navController;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SaveHomeTabEffect) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        return new SaveHomeTabEffect(navigator, continuation);
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        // The key is passed under the literal "target_home_tab_key". Any reader of it has to use
        // exactly this string.
        app.ui6.G4_2.f(navigator, "target_home_tab_key", NavTab.Home.getKey());
        return Unit.INSTANCE;
    }

}
