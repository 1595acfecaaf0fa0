package app.util3;

/**
 * Maps one value to another. Input and output types are left to implementers.
 */
public interface Transformer<I, O> {
    O transform(I input);
}
