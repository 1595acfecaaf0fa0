/*
 * Looks up an enum constant by its wire number, with kind choosing which enum type answers.
 */
package app.proto3;

import com.google.protobuf.Internal;

public final class EnumTypeSelector implements Internal.EnumLiteMap {
    public final int kind;

    public EnumTypeSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        // Kind 0 uses LegacyEnum; every other kind, negative ones included, uses CurrentEnum.
        switch (this.kind) {
            case 0:
                return LegacyEnum.forNumber(number);
            default:
                return CurrentEnum.forNumber(number);
        }
    }
}
