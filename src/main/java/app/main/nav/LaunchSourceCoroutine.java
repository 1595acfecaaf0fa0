/*
 * Runs once per launch inside a coroutine scope. Unless the view model already reports authorized,
 * it clears the strategy state and starts the view model's start and prepare coroutines. It then
 * strips the launch-source extra from the activity intent and launches a splash-redirect child
 * that gets the view model's redirect flow and the context.
 */
package app.main.nav;

import android.content.Context;

import com.bralerio.ui.main.main.MainActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.deeplink2.LaunchSource;
import flow.EventFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import premain.PrepareAppLaunchCoroutine;
import premain.PreMainStartCoroutine;
import premain.PreMainViewModel;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class LaunchSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreMainViewModel viewModel;
    public final LaunchSource repository;
    public final MainActivity activity;
    public final Context context;
    /**
     * Holds the receiver scope and is set only by create. invokeSuspend uses it for the child
     * launch, so the instance that runs must come from invoke or create.
     */
    public Object scope;

    public LaunchSourceCoroutine(PreMainViewModel viewModel, LaunchSource repository, MainActivity activity, Context context, Continuation completion) {

        super(2, completion);

        this.viewModel = viewModel;
        this.repository = repository;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchSourceCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchSourceCoroutine cont = new LaunchSourceCoroutine(viewModel, repository, activity, context, completion);
        cont.scope = value;
        return cont;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        PreMainViewModel viewModel = this.viewModel;
        // Unboxing throws NullPointerException if the authorized flow holds null; a true value
        // skips the reset and the restart.
        if (!((Boolean) viewModel.authorizedStateFlow.getValue())) {
            viewModel.strategyState.setValue(null);
            viewModel.launch(EmptyCoroutineContext.INSTANCE, true, new PreMainStartCoroutine(viewModel), new PrepareAppLaunchCoroutine(viewModel));
        }
        // After this, later reads of the same intent no longer find arg_launch_source.
        activity.getIntent().removeExtra("arg_launch_source");
        EmptyCoroutineContext d = EmptyCoroutineContext.INSTANCE;
        Context context = this.context;
        EventFlow state = viewModel.redirectFlow;
        // The child runs on its own in the same scope. invokeSuspend returns without waiting for
        // it, and the child is cancelled along with that scope.
        BuildersKt.launch($this$launch, d, CoroutineStart.DEFAULT, new SplashRedirectCoroutine(state, false, context));
        return Unit.INSTANCE;
    }
}
