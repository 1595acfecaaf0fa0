package app.proto3;

import com.google.protobuf.E3_2;
import com.google.protobuf.k2_2;

/**
 * The L suffix keeps the default a long, matching the INT64 value type.
 */
public abstract class ZeroLongDefaults {
  // String key to int64 value, defaulting to zero.
  public static final k2_2
      ZERO_LONG_ENTRY =
          new k2_2(
              E3_2.STRING,
              E3_2.INT64,
              0L);
}
