package app.home;

import kotlin.Unit;

public final class ExposedFlowWrapper implements Rj.j_2 {
    public final Rj.j_2 upstream;

    public ExposedFlowWrapper(Rj.j_2 flow) {
        upstream = flow;
    }

    @Override
    public final Object d(Rj.k_2 ratingInputs, pj.a_2 continuation) {
        RatingPairMapper mapper = new RatingPairMapper(ratingInputs);
        // Each collection wraps the given collector in a new RatingPairMapper. COROUTINE_SUSPENDED
        // passes through as is; any other result becomes Unit.
        Object result = upstream.d(mapper, continuation);
        if (result == qj.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
