package app.proto3;

import com.google.protobuf.r2_2;

/**
 * Declares no members; it adds only a type name over its parent.
 */
public interface LiteItemMarker extends r2_2 {
}
