package app.proto2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

public final class LiteMessageBuilder extends x1_2 implements r2_2 {
    /**
     * Adds no state. The default instance goes straight to the superclass constructor.
     */
    public LiteMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
