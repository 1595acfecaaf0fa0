/*
 * Message kinds as protobuf lite enum values, numbered 0 to 3; getNumber exposes the number given
 * to each constant's constructor.
 */
package messaging;

public enum MessageType
        implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    private final int number_;

    private MessageType(int number) {
        number_ = number;
    }

    @Override
    public final int getNumber() {
        return number_;
    }
}
