package app.proto3;

import com.google.protobuf.E3_2;
import com.google.protobuf.k2_2;

/**
 * Abstract holder of one shared constant; key and value both use the STRING type.
 */
public abstract class EmptyStringDefaults {
  // String key to string value, defaulting to the empty string.
  public static final k2_2
      EMPTY_STRING_ENTRY =
          new k2_2(
              E3_2.STRING,
              E3_2.STRING,
              "");
}
