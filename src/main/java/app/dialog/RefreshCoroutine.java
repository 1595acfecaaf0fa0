package app.dialog;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends rj.i_2 implements Function2 {
    public final DataOwner this$0;
    public Object L$0;

    public RefreshCoroutine(DataOwner dataOwner, pj.a_2 continuation) {
        super(2, continuation);
        this.this$0 = dataOwner;
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // Same shape as InitCoroutine, with AnimateOffsetDown and AnimateScaleUp. Each run gets a
        // fresh copy carrying the scope in L$0.
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.this$0, continuation);
        refreshCoroutine.L$0 = obj;
        return refreshCoroutine;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        E_2 coroutineScope = (E_2) this.L$0;
        // Start both jobs in the given scope.
        app.ui6.A_2.h(coroutineScope, null, null, new AnimateOffsetDown(this.this$0, null), 3);
        // AnimateOffsetDown starts first and its handle is dropped; only the AnimateScaleUp job is
        // returned.
        return app.ui6.A_2.h(coroutineScope, null, null, new AnimateScaleUp(this.this$0, null), 3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }
}
