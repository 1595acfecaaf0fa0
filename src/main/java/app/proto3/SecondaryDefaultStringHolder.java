package app.proto3;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Same constructor arguments as the primary holder, but a separate object.
 */
public abstract class SecondaryDefaultStringHolder {
    // Default entry for a string-to-string map field.
    public static final MapEntryLite DEFAULT_STRING = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
