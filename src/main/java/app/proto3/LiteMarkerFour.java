package app.proto3;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members, so implementers need only satisfy MessageLiteOrBuilder.
 */
public interface LiteMarkerFour extends
    MessageLiteOrBuilder {
}
