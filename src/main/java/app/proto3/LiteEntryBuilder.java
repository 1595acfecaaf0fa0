package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x1_2;

/**
 * Final and stateless; the constructor only forwards the message upward.
 */
public final class LiteEntryBuilder extends x1_2 implements LiteEntryMarker {
    public LiteEntryBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
