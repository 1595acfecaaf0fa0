/*
 * Empty interface extending MessageLiteOrBuilder; it declares no methods of its own.
 */
package app.proto3;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteEntryMarker extends MessageLiteOrBuilder {
}
