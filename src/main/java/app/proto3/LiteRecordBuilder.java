package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x1_2;

/**
 * Final and stateless; all behaviour comes from the superclass.
 */
public final class LiteRecordBuilder extends x1_2 implements LiteRecordMarker {
    public LiteRecordBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
