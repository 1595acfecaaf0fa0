/*
 * A final Builder built from a given GeneratedMessageLite, typed as LiteMarkerSix.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;


public final class LiteWrapperSeven extends GeneratedMessageLite.Builder implements LiteMarkerSix {
  public LiteWrapperSeven(GeneratedMessageLite lite) {
    super(lite);
  }
}
