package app.proto3;

import com.google.protobuf.r2_2;

/**
 * Adds no members, so implementers need only satisfy r2_2.
 */
public interface LiteMarkerTwo extends
    r2_2 {
}
