package app.proto3;

import com.google.protobuf.r2_2;

/**
 * Declares no members; LiteRecordBuilder is the implementer shown here.
 */
public interface LiteRecordMarker extends r2_2 {
}
