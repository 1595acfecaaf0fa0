/*
 * A suspend block that, when run, sets the NavController argument "target_home_tab_key" to the
 * Home tab's key through setNavArgument and then completes without suspending. invoke clones it
 * through create with the same NavController and runs the clone.
 */
package app.feedback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.navigation2.NavTab;

public final class SaveHomeTabEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.navigation.NavController navigator;

    public SaveHomeTabEffect(androidx.navigation.NavController navController, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        navigator = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveHomeTabEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveHomeTabEffect(navigator, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The stored value is NavTab.Home.getKey() and not the tab object. Code that reads this
        // argument has to use the same key string.
        app.ui6.CalendarUtilsKtKt.setNavArgument(navigator, "target_home_tab_key", NavTab.Home.getKey());
        return Unit.INSTANCE;
    }

}
