/*
 * Supplies a fresh Boolean array with one slot per upstream flow; every slot starts null.
 */
package app.guides6;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

public final class BooleanArrayFactory implements Function0<Object> {

    public final Object invoke() {
        return (Object) new Boolean[upstreams.length];
    }

    public final Flow[] upstreams;

    public BooleanArrayFactory(Flow[] upstreams) {
        super();
        this.upstreams = upstreams;
    }
}
