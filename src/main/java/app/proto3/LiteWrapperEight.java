package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x1_2;

/**
 * Final, with no state of its own; the constructor only passes the message to the superclass.
 */
public final class LiteWrapperEight extends x1_2 implements LiteMarkerSeven {
  public LiteWrapperEight(GeneratedMessageLite lite) {
    super(lite);
  }
}
