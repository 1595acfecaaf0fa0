package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

/**
 * Final and stateless; the constructor only forwards the message upward.
 */
public final class LiteBlockBuilder extends x1_2 implements r2_2 {
    public LiteBlockBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
