/*
 * A final Builder built from a given GeneratedMessageLite, typed as LiteMarkerFour.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;


public final class LiteWrapperFour extends GeneratedMessageLite.Builder implements LiteMarkerFour {
  public LiteWrapperFour(GeneratedMessageLite lite) {
    super(lite);
  }
}
