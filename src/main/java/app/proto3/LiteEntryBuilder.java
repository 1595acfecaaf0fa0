/*
 * Lite builder typed as LiteEntryMarker; it passes its message to the base builder.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;


public final class LiteEntryBuilder extends GeneratedMessageLite.Builder implements LiteEntryMarker {
    public LiteEntryBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
