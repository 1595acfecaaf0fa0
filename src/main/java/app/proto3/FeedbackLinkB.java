package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

/**
 * Passes the message straight to the x1_2 superclass and keeps no fields of its own.
 */
public final class FeedbackLinkB extends x1_2 implements r2_2 {
    public FeedbackLinkB(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
