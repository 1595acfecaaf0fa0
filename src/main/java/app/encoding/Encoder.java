package app.encoding;

/**
 * Writes one value of its type into an encoding context (the generated field encoders of
 * app.ui6 implement it).
 */
public interface Encoder {
    void encode(Object value, Object context);
}
