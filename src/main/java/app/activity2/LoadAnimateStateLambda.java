/*
 * On start, reads a one-time animate flag from the saved state of the current back-stack entry,
 * publishes it to animateState, and then sends OnInit to the view model. invoke builds a fresh
 * copy through create, which ignores the scope argument and reuses the three captured references,
 * then runs the body on that copy.
 */
package app.activity2;

import app.ui6.BackstackResult;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.history.events.OnInit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class LoadAnimateStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navController;
    public final ActivityStatisticsViewModel viewModel;
    public final MutableState animateState;

    public LoadAnimateStateLambda(NavController navController2, ActivityStatisticsViewModel statsViewModel, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.navController = navController2;
        this.viewModel = statsViewModel;
        this.animateState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAnimateStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityStatisticsViewModel activityStatisticsViewModel = this.viewModel;
        MutableState mutableState2 = this.animateState;
        return new LoadAnimateStateLambda(this.navController, activityStatisticsViewModel, mutableState2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool2;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null entry, as when the back stack is empty, is handled the same as a missing flag.
        NavBackStackEntry backStackEntry = this.navController.getCurrentBackStackEntry();
        if (backStackEntry != null) {
            bool2 = (Boolean) backStackEntry.getSavedStateHandle().get(BackstackResult.backstackResultKey("history_animate_item_key"));
            // Removing the key right after reading it makes the flag one-shot: a later run on the
            // same entry finds nothing and yields false.
            backStackEntry.getSavedStateHandle().remove(BackstackResult.backstackResultKey("history_animate_item_key"));
        } else {
            bool2 = null;
        }
        // A missing or null value defaults to false, so animateState becomes true only when the
        // key holds TRUE.
        boolean booleanValue = bool2 != null ? bool2.booleanValue() : false;
        this.animateState.setValue(Boolean.valueOf(booleanValue));
        // OnInit is sent after animateState is set, and on every run, whether or not a flag was
        // found.
        this.viewModel.handleEvent(OnInit.INSTANCE);
        return Unit.INSTANCE;
    }
}
