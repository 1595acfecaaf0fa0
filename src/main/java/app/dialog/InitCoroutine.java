package app.dialog;

import Oj.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitCoroutine extends rj.i_2 implements Function2 {
    public final DataOwner this$0;
    public Object L$0;

    public InitCoroutine(DataOwner dataOwner, pj.a_2 continuation) {
        super(2, continuation);
        this.this$0 = dataOwner;
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        // Each invocation gets a fresh copy holding the scope in L$0, so s reads the scope from
        // that copy.
        InitCoroutine initCoroutine = new InitCoroutine(this.this$0, continuation);
        initCoroutine.L$0 = obj;
        return initCoroutine;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(obj);
        E_2 coroutineScope = (E_2) this.L$0;
        // Start both jobs in the given scope.
        app.ui6.A_2.h(coroutineScope, null, null, new AnimateOffsetUp(this.this$0, null), 3);
        // The offset job is launched first and its handle dropped; only the scale job's result is
        // returned.
        return app.ui6.A_2.h(coroutineScope, null, null, new AnimateScaleDown(this.this$0, null), 3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitCoroutine) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }
}
