/*
 * Holds composable lambda singletons created once in the static initializer. itemRowLambda
 * forwards its scope, composer and changed flags unchanged to BranchTypeStep.INSTANCE and returns
 * Unit.
 */
package app.onboarding12;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.listitem.OnBoardingBackHandlerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PickerLambdas {

    public static final PickerLambdas INSTANCE = new PickerLambdas();
    public static final ComposableLambdaImpl itemRowLambda;

    static {
        BranchTypeStep branchTypeStep = BranchTypeStep.INSTANCE;
        // The first argument is the lambda's composition key, and false is passed for the tracked
        // parameter.
        itemRowLambda = new ComposableLambdaImpl(-1739976521, false, (Function3<OnBoardingBackHandlerState, Composer, Integer, Unit>) (scope, composer, changed) -> {
            branchTypeStep.invoke(scope, composer, changed);
            return Unit.INSTANCE;
        });
        new ComposableLambdaImpl(1188766788, false, ModeSelector.INSTANCE);
    }
}
