package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x1_2;

/**
 * Final, with no state of its own; the constructor only passes the message to the superclass.
 */
public final class LiteWrapperTwo extends x1_2 implements LiteMarkerTwo {
  public LiteWrapperTwo(GeneratedMessageLite lite) {
    super(lite);
  }
}
