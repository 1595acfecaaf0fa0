/*
 * Lite builder that hands its message to GeneratedMessageLite.Builder and declares no members of
 * its own.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public final class LiteBlockBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LiteBlockBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
