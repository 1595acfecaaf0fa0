package app.util3;

/**
 * Maps one untyped value to another. Input and output types are left to implementers.
 */
public interface Transformer {
    Object transform(Object input);
}
