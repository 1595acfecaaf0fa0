package app.proto3;

import com.google.protobuf.J1_2;
import com.google.protobuf.K1_2;

public final class EnumTypeSelector implements K1_2 {
    public final int kind;

    public EnumTypeSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final J1_2 a(int number) {
        // Kind 0 maps to LegacyEnum; any other kind, including negative ones, maps to CurrentEnum.
        switch (this.kind) {
            case 0:
                return LegacyEnum.forNumber(number);
            default:
                return CurrentEnum.forNumber(number);
        }
    }
}
