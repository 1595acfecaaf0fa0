/*
 * Lite builder typed as LiteRecordMarker; it passes its message to the base builder.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;


public final class LiteRecordBuilder extends GeneratedMessageLite.Builder implements LiteRecordMarker {
    public LiteRecordBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
