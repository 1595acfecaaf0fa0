package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;


/**
 * Final and implements MessageLiteOrBuilder directly; the constructor only passes the message to the superclass.
 */
public final class LiteWrapperSix extends GeneratedMessageLite.Builder implements
    MessageLiteOrBuilder {
  public LiteWrapperSix(GeneratedMessageLite lite) {
    super(lite);
  }
}
