package ui.onboarding2;

import androidx.compose.runtime.Composer;

import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The sleep screen's content under the screen frame, as a composable lambda of
 * (OnBoardingBackHandlerState, Composer, changed): SleepListKt.SleepList.
 */
public final class OnboardingBuilderContent extends Lambda implements Function3 {
    public static final OnboardingBuilderContent INSTANCE = new OnboardingBuilderContent();

    public OnboardingBuilderContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        SleepListKt.SleepList((OnBoardingBackHandlerState) object, (Composer) object2, ((Number) object3).intValue() & 14);
        return Unit.INSTANCE;
    }
}
