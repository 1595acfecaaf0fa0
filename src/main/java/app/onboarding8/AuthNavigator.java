package app.onboarding8;

import android.app.Activity;
import android.content.Intent;

import app.function.GuidesPurchaseSetup;
import app.navigation.Navigator;

import com.bralerio.auth.ui.AuthActivity;

import app.ui6.I_2;

import kotlin.Unit;

public final class AuthNavigator implements Rj.k_2 {

    public final Navigator navigator;
    public final Activity activity;

    public AuthNavigator(Navigator navigator, Activity activity) {
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj, kotlin.coroutines.Continuation continuation) {
        I_2.f(continuation.f());
        Unit unit = (Unit) obj;
        GuidesPurchaseSetup graph = (GuidesPurchaseSetup) this.navigator;
        graph.getClass();
        // Every emitted Unit starts AuthActivity from the held activity; the navigator is only
        // cast, so it must be a GuidesPurchaseSetup.
        activity.startActivity(new Intent(activity, AuthActivity.class));
        qj.a_2 coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
