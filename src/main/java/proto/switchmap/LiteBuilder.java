/*
 * A protobuf lite builder with no members of its own; it is made from a message's default
 * instance, which is handed straight to the superclass.
 */
package proto.switchmap;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public final class LiteBuilder extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public LiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
