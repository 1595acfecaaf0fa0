package proto.lite;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

/**
 * Builder bound to the given lite message; the class adds nothing beyond passing it to the
 * superclass constructor.
 */
public final class LiteMessageBuilder extends x1_2 implements r2_2 {

    public LiteMessageBuilder(GeneratedMessageLite lite) {
        super(lite);
    }

}
