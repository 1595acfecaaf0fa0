/*
 * Resume state for the static StartupScreenResolver.resolveNpsScreen, saving a LoadFirstShowZ
 * bundle and an input value across suspension. The s method records the result, flags label and
 * re-enters that method with the resolver and itself.
 */
package app.deeplink2;

public final class StepContinuation extends rj.c_2 {
    public LoadFirstShowZ bundle;
    public Object input;
    public int label;
    public Object result;
    public final StartupScreenResolver service;

    public StepContinuation(StartupScreenResolver startupScreenResolver, rj.c_2 continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StartupScreenResolver startupScreenResolver = this.service;
        return StartupScreenResolver.resolveNpsScreen(startupScreenResolver, this);
    }
}
