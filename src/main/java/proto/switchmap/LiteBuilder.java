package proto.switchmap;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

public final class LiteBuilder extends x1_2
        implements r2_2 {
    /**
     * The default message instance is passed unchanged to the superclass.
     */
    public LiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
