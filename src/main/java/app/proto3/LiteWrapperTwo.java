/*
 * A final Builder built from a given GeneratedMessageLite, typed as LiteMarkerTwo.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;


public final class LiteWrapperTwo extends GeneratedMessageLite.Builder implements LiteMarkerTwo {
  public LiteWrapperTwo(GeneratedMessageLite lite) {
    super(lite);
  }
}
