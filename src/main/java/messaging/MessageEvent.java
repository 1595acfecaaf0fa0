/*
 * Message lifecycle events as protobuf lite enum values; getNumber returns each constant's wire
 * number, from 0 for unknown to 2 for open.
 */
package messaging;

public enum MessageEvent
        implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    private final int number_;

    private MessageEvent(int number) {
        number_ = number;
    }

    @Override
    public final int getNumber() {
        return number_;
    }
}
