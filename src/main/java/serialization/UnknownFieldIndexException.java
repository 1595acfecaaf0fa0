package serialization;

import S.l;

/**
 * Raised for a field index with no known field. It is still a SerializerException.
 */
public final class UnknownFieldIndexException extends SerializerException {

    public UnknownFieldIndexException(String message) {
        super(message);
    }

    public UnknownFieldIndexException(int index) {
        this(l.h(index, "An unknown field for index "));
    }
}
