/*
 * Client operating systems as protobuf lite enum values; getNumber returns each constant's wire
 * number, 0 being unknown.
 */
package messaging;

public enum ClientOs
        implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    private final int number_;

    private ClientOs(int number) {
        number_ = number;
    }

    @Override
    public final int getNumber() {
        return number_;
    }
}
