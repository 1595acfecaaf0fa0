/*
 * A final Builder built from a given GeneratedMessageLite, typed as LiteMarkerOne.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;


public final class LiteWrapperOne extends GeneratedMessageLite.Builder implements LiteMarkerOne {
  public LiteWrapperOne(GeneratedMessageLite lite) {
    super(lite);
  }
}
