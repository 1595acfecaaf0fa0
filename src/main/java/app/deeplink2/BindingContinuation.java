package app.deeplink2;

public final class BindingContinuation extends rj.c_2 {
    public Object first;
    public boolean flag;
    public int label;
    public LaunchSource.DeeplinkTarget lock;
    public Object result;
    public Object second;
    public final StartupScreenResolver service;

    public BindingContinuation(StartupScreenResolver startupScreenResolver, rj.c_2 continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the low bits still hold the saved step.
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        // The first argument is always null on this resume path.
        return StartupScreenResolver.resolveNextScreen(startupScreenResolver, null, this);
    }
}
