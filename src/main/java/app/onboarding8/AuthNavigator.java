/*
 * Flow collector that, on each emitted Unit value, opens AuthActivity from the held activity
 * through an explicit Intent. It first checks that the collecting coroutine is still active.
 */
package app.onboarding8;

import android.app.Activity;
import android.content.Intent;

import app.function.GuidesPurchaseSetup;
import app.onboarding.screens.OnboardingEnvironment;

import com.bralerio.auth.ui.AuthActivity;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class AuthNavigator implements FlowCollector {

    public final OnboardingEnvironment navigator;
    public final Activity activity;

    public AuthNavigator(OnboardingEnvironment navigator, Activity activity) {
        this.navigator = navigator;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        Unit unit = (Unit) obj;
        // The environment must be a non-null GuidesPurchaseSetup, or the cast or the getClass call
        // throws before any activity starts.
        GuidesPurchaseSetup graph = (GuidesPurchaseSetup) this.navigator;
        graph.getClass();
        activity.startActivity(new Intent(activity, AuthActivity.class));
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
