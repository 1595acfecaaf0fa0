package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Passes the message straight to the GeneratedMessageLite.Builder superclass and keeps no fields of its own.
 */
public final class FeedbackLinkB extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FeedbackLinkB(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
