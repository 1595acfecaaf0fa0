package app.onboarding.screen;

import androidx.compose.runtime.Composer;

import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The gender screen's content under the screen frame, as a composable lambda of
 * (OnBoardingBackHandlerState, Composer, changed): GenderListKt.GenderList.
 */
public final class OnBoardingScreenContent extends Lambda implements Function3 {
    public static final OnBoardingScreenContent instance = new OnBoardingScreenContent();

    public OnBoardingScreenContent() {
        super(3);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        GenderListKt.GenderList((OnBoardingBackHandlerState) object, (Composer) object2, ((Number) object3).intValue() & 14);
        return Unit.INSTANCE;
    }
}
