package app.onboarding12;

import app.runtime.ComposableLambda;

public final class PickerLambdas {

    public static final PickerLambdas INSTANCE = new PickerLambdas();
    public static final ComposableLambda itemRowLambda;

    static {
        BranchTypeStep branchTypeStep = BranchTypeStep.INSTANCE;
        // Created once during class initialization. Every reader shares this one instance.
        itemRowLambda = new ComposableLambda(-1739976521, false, branchTypeStep);
        new ComposableLambda(1188766788, false, ModeSelector.INSTANCE);
    }
}
