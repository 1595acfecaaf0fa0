/*
 * Unchecked base exception for serialization errors; as an IllegalArgumentException subclass,
 * handlers catching that type also catch it. Constructors mirror the standard four forms.
 */
package serialization;

public class SerializerException extends IllegalArgumentException {

    public SerializerException() {
    }

    public SerializerException(String message) {
        super(message);
    }

    public SerializerException(String message, Throwable cause) {
        super(message, cause);
    }

    public SerializerException(Throwable cause) {
        super(cause);
    }
}
