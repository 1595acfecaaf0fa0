package app.onboarding12;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PickerLambdas {

    public static final PickerLambdas INSTANCE = new PickerLambdas();
    public static final ComposableLambdaImpl itemRowLambda;

    static {
        BranchTypeStep branchTypeStep = BranchTypeStep.INSTANCE;
        // Created once during class initialization. Every reader shares this one instance.
        itemRowLambda = new ComposableLambdaImpl(-1739976521, false, branchTypeStep);
        new ComposableLambdaImpl(1188766788, false, ModeSelector.INSTANCE);
    }
}
