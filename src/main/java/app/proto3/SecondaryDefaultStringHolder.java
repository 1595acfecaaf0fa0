package app.proto3;

import com.google.protobuf.E3_2;
import com.google.protobuf.k2_2;

/**
 * Same constructor arguments as the primary holder, but a separate object.
 */
public abstract class SecondaryDefaultStringHolder {
    // Default entry for a string-to-string map field.
    public static final k2_2 DEFAULT_STRING = new k2_2(E3_2.STRING, E3_2.STRING, "");
}
