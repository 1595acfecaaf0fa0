package app.guides6;

import app.coroutines.Flow2;

import kotlin.jvm.functions.Function0;

public final class BooleanArrayFactory implements Function0 {

    public final Object invoke() {
        // One slot per upstream flow; the slots start as null, not false.
        return (Object) new Boolean[upstreams.length];
    }

    public final Flow2[] upstreams;

    public BooleanArrayFactory(Flow2[] upstreams) {
        super();
        this.upstreams = upstreams;
    }
}
