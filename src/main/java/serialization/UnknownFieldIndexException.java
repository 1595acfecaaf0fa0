package serialization;

public final class UnknownFieldIndexException extends SerializerException {

    public UnknownFieldIndexException(String message) {
        super(message);
    }

    /**
     * Formats the index into the message, for example index 7 gives "An unknown field for index
     * 7".
     */
    public UnknownFieldIndexException(int index) {
        this("An unknown field for index " + index);
    }
}
