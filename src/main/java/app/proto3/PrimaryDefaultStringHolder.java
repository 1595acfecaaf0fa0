package app.proto3;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Holds only a static constant, so it cannot be instantiated directly.
 */
public abstract class PrimaryDefaultStringHolder {
    // Default entry for a string-to-string map field.
    public static final MapEntryLite DEFAULT_STRING = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
