package app.home;

public final class FetchContinuation extends rj.c_2 {
    public final RatingPairMapper owner;
    public Object result;
    public int label;

    public FetchContinuation(RatingPairMapper ratingPairMapper, pj.a_2 continuation) {
        super(continuation);
        owner = ratingPairMapper;
    }

    @Override
    public final Object s(Object obj) {
        // Records the result, sets the sign bit of label and re-enters owner.a with a null first
        // argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
