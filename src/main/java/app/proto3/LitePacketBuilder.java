/*
 * Lite builder that passes its message to GeneratedMessageLite.Builder and declares no members of
 * its own.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public final class LitePacketBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LitePacketBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
