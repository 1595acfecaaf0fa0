/*
 * Builder for a lite protobuf message, starting from the message instance passed to the
 * constructor.
 */
package proto.lite;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


public final class LiteMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public LiteMessageBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

}
