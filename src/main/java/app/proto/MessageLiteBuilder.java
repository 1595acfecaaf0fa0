package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

/**
 * Adds nothing beyond the constructor; all behaviour is inherited from the superclass.
 */
public final class MessageLiteBuilder extends x1_2 implements r2_2 {
    public MessageLiteBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
