/*
 * A final Builder built from a given GeneratedMessageLite, typed as LiteMarkerSeven.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;


public final class LiteWrapperEight extends GeneratedMessageLite.Builder implements LiteMarkerSeven {
  public LiteWrapperEight(GeneratedMessageLite lite) {
    super(lite);
  }
}
