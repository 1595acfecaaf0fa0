package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.r2_2;
import com.google.protobuf.x1_2;

/**
 * Final and implements r2_2 directly; the constructor only passes the message to the superclass.
 */
public final class LiteWrapperThree extends x1_2 implements
    r2_2 {
  public LiteWrapperThree(GeneratedMessageLite lite) {
    super(lite);
  }
}
