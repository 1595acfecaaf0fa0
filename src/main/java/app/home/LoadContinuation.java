package app.home;

public final class LoadContinuation extends rj.c_2 {
    public final StateMapper owner;
    public Object result;
    public int label;

    public LoadContinuation(StateMapper flowTransformer, pj.a_2 continuation) {
        super(continuation);
        owner = flowTransformer;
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
