package app.proto3;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * The L suffix keeps the default a long, matching the INT64 value type.
 */
public abstract class ZeroLongDefaults {
  // String key to int64 value, defaulting to zero.
  public static final MapEntryLite
      ZERO_LONG_ENTRY =
          MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
}
