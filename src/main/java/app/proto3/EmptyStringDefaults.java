package app.proto3;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Abstract holder of one shared constant; key and value both use the STRING type.
 */
public abstract class EmptyStringDefaults {
  // String key to string value, defaulting to the empty string.
  public static final MapEntryLite
      EMPTY_STRING_ENTRY =
          MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
