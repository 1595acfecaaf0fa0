package app.selnoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sends OnScreenLoadAction to the view model once each time it is started.
 */
public final class StartupCollector extends rj.i_2 implements Function2 {

    public final SelnoToViewModel owner;

    public StartupCollector(SelnoToViewModel selnoToViewModel, pj.a_2 continuation) {
        super(2, continuation);
        this.owner = selnoToViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCollector) p((Oj.E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // Each start gets a fresh instance bound to the same view model and the new continuation;
        // the scope argument is not kept.
        return new StartupCollector(this.owner, continuation);
    }

    @Override
    public final Object s(Object $result) {
        qj.a_2 coroutineSuspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b($result);
        SelnoToViewModel selnoToViewModel = this.owner;
        OnScreenLoadAction onScreenLoadAction = OnScreenLoadAction.INSTANCE;
        selnoToViewModel.onAction(onScreenLoadAction);
        return Unit.INSTANCE;
    }
}
