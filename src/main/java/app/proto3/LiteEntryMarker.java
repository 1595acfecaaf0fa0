package app.proto3;

import com.google.protobuf.r2_2;

/**
 * Declares no members; LiteEntryBuilder is the implementer shown here.
 */
public interface LiteEntryMarker extends r2_2 {
}
