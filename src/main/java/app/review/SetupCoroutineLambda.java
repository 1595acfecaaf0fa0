/*
 * Coroutine body that wires a SnackbarState's two event flows to the review and feedback handlers.
 * invoke calls p, which makes a new copy holding the same captured values and the given
 * continuation and records the first argument as scope, then runs s on that copy with Unit. s
 * passes the scope and kotlin.coroutines.i_2.d to A_2.h twice. The first call gets a
 * ReviewFlowLauncherLambda over reviewEvents with the context, repository and NpsViewModel, and
 * the second a ReviewFlowCollectLambda over feedbackEvents with the NpsViewModel. s then returns
 * Unit.
 */
package app.review;

import Oj.E_2;
import Rj.F0_2;
import android.content.Context;
import app.nps2.NpsViewModel;
import app.ui6.A_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lj.t_2;

public final class SetupCoroutineLambda extends rj.i_2 implements Function2 {
    public final Context context;
    /**
     * Null until p sets it, so s must only run on a copy returned by p.
     */
    public Object scope;
    public final NpsViewModel store;
    public final i7.c_2 repository;
    public final SnackbarState viewModel;

    public SetupCoroutineLambda(SnackbarState snackbarState, Context context, i7.c_2 repository, NpsViewModel npsViewModel, pj.a_2 continuation) {
        super(2, continuation);
        this.viewModel = snackbarState;
        this.context = context;
        this.repository = repository;
        this.store = npsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast to E_2 and pj.a_2, so other types throw ClassCastException before any
        // work starts.
        return ((SetupCoroutineLambda) p((E_2) obj, (pj.a_2) obj2)).s(Unit.INSTANCE);
    }

    @Override
    public final pj.a_2 p(Object obj, pj.a_2 continuation) {
        i7.c_2 repository = this.repository;
        NpsViewModel npsViewModel = this.store;
        SetupCoroutineLambda setupCoroutineLambda = new SetupCoroutineLambda(this.viewModel, this.context, repository, npsViewModel, continuation);
        // Set after construction because the constructor takes no scope; s later reads it back as
        // E_2.
        setupCoroutineLambda.scope = obj;
        return setupCoroutineLambda;
    }

    @Override
    public final Object s(Object obj) {
        qj.a_2 coroutineState = qj.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        E_2 coroutineScope = (E_2) this.scope;
        SnackbarState snackbarState = this.viewModel;
        F0_2 reviewEvents = snackbarState.reviewEvents;
        kotlin.coroutines.i_2 coroutineContext = kotlin.coroutines.i_2.d;
        // Handlers are given in a fixed order: reviewEvents first, then feedbackEvents.
        A_2.h(coroutineScope, coroutineContext, null, new ReviewFlowLauncherLambda(reviewEvents, false, this.context, this.repository, this.store), 2);
        F0_2 feedbackEvents = snackbarState.feedbackEvents;
        A_2.h(coroutineScope, coroutineContext, null, new ReviewFlowCollectLambda(feedbackEvents, false, this.store), 2);
        return Unit.INSTANCE;
    }
}
