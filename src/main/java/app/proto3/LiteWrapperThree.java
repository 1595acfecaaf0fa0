package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Final and implements MessageLiteOrBuilder directly; the constructor only passes the message to the superclass.
 */
public final class LiteWrapperThree extends GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public LiteWrapperThree(GeneratedMessageLite lite) {
    super(lite);
  }
}
