package app.deeplink2;

public final class ArgContinuation extends rj.c_2 {
    public int label;
    public Object result;
    public final StartupScreenResolver service;

    public ArgContinuation(StartupScreenResolver startupScreenResolver, rj.c_2 continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the low bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        // Resumes resolveSignUpEmailScreen with this frame.
        return StartupScreenResolver.resolveSignUpEmailScreen(startupScreenResolver, this);
    }
}
