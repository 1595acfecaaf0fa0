package app.deeplink2;

import app.onboarding11.User;

public final class ResultContinuation extends rj.c_2 {
    public StartupScreenResolver target;
    public int label;
    public Object result;
    public User token;
    public final StartupScreenResolver service;

    public ResultContinuation(StartupScreenResolver startupScreenResolver, rj.c_2 continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume while leaving the saved step number in the low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        return StartupScreenResolver.resolveLegalPopupScreen(startupScreenResolver, this);
    }
}
