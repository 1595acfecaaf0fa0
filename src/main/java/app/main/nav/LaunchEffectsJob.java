/*
 * Coroutine body that wires a MainViewModel to its screen. On the first run for a given view model
 * it starts that view model's five background jobs. On every run it starts two collectors in the
 * given scope: one over the view model's effects, using the Android context, and one over its
 * outcomes, using the AppUpdateHelper. invoke builds a fresh copy bound to the scope through p and
 * then runs that copy through s.
 */
package app.main.nav;

import android.content.Context;

import viewmodel.CoroutineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchEffectsJob extends rj.i_2 implements Function2 {
    /**
     * Set by p on each new copy; s reads it as the scope in which both collectors are started.
     */
    public Object scope;
    public final MainViewModel viewModel;
    public final Context context;
    public final AppUpdateHelper handler;

    public LaunchEffectsJob(MainViewModel viewModel, Context context, AppUpdateHelper handler, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchEffectsJob) p((Oj.E_2) scope, (kotlin.coroutines.Continuation) continuation)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(Object scope, kotlin.coroutines.Continuation continuation) {
        Context context = this.context;
        AppUpdateHelper handler = this.handler;
        // A new instance is made per call, so the scope field of this instance is never
        // overwritten.
        LaunchEffectsJob job = new LaunchEffectsJob(viewModel, context, handler, continuation);
        job.scope = scope;
        return job;
    }

    @Override
    public final Object s(Object result) {
        qj.a_2 suspended = qj.a_2.COROUTINE_SUSPENDED;
        lj.t_2.b(result);
        Oj.E_2 scope = (Oj.E_2) this.scope;
        MainViewModel viewModel = this.viewModel;
        // The view model's own jobs are started only once
        if (!viewModel.initialized) {
            // The flag is set before the five launches, so any later run of s on the same view
            // model skips all of them.
            viewModel.initialized = true;
            CoroutineViewModel.launch(viewModel, null, false, null, new RestartCheckJob(viewModel, null), 7);
            CoroutineViewModel.launch(viewModel, null, false, null, new StateObserverJob(viewModel, null), 7);
            CoroutineViewModel.launch(viewModel, null, false, null, new UserPropertiesJob(viewModel, null), 7);
            CoroutineViewModel.launch(viewModel, null, false, null, new PrefetchJob(viewModel, null), 7);
            CoroutineViewModel.launch(viewModel, null, false, null, new StartupTasksJob(viewModel, null), 7);
        }
        kotlin.coroutines.i_2 coroutineContext = kotlin.coroutines.i_2.d;
        Context context = this.context;
        Rj.r0_2 effects = viewModel.effects;
        // Unlike the view model jobs, both collectors are started again on every run, in the scope
        // passed to invoke.
        app.ui6.A_2.h(scope, coroutineContext, null, new EffectCollectorJob(effects, false, null, context), 2);
        AppUpdateHelper handler = this.handler;
        Rj.G0 outcomes = viewModel.outcomes;
        app.ui6.A_2.h(scope, coroutineContext, null, new OutcomeCollectorJob(outcomes, false, null, handler), 2);
        return Unit.INSTANCE;
    }
}
