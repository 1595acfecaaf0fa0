package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

/**
 * Adds no fields or methods; behaviour is entirely inherited.
 */
public final class LitePacketBuilder extends x1_2 implements r2_2 {
    public LitePacketBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
