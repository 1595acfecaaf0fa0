/*
 * Tells whether a number names a known constant of the enum picked by kind, counting it in range
 * only when that enum's forNumber lookup returns non-null.
 */
package app.proto3;

import com.google.protobuf.Internal;

public final class EnumVerifier implements Internal.EnumVerifier {
    public final int kind;

    public EnumVerifier(int kind) {
        this.kind = kind;
    }

    /**
     * Shared instances: kind 0 checks LegacyEnum, and kind 1 checks CurrentEnum.
     */
    public static final EnumVerifier LEGACY_VERIFIER = new EnumVerifier(0);

    public static final EnumVerifier CURRENT_VERIFIER = new EnumVerifier(1);

    @Override
    public final boolean isInRange(int number) {
        switch (this.kind) {
            case 0:
                return LegacyEnum.forNumber(number) != null;
            default:
                return CurrentEnum.forNumber(number) != null;
        }
    }
}
