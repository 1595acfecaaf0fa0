package app.deeplink2;

import java.util.List;

public final class ListContinuation extends rj.c_2 {
    public Object input;
    public List items;
    public int label;
    public Object result;
    public final StartupScreenResolver service;

    public ListContinuation(StartupScreenResolver startupScreenResolver, rj.c_2 continuation) {
        super(continuation);
        this.service = startupScreenResolver;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume without disturbing the step number kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.service.drainEventQueue(this);
    }
}
