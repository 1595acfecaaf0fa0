package app.effects;

import kotlin.jvm.functions.Function0;

import app.graphics.geometry.C_2;

/**
 * Every kind, including values outside 0 to 4, returns the same thing: a new C_2 built from value,
 * created fresh on each invoke.
 */
public final class LongValueFactory implements Function0 {
    public final int kind;
    public final long value;

    public LongValueFactory(long j, int i) {
        this.kind = i;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new C_2(this.value);
            case 1:
                return new C_2(this.value);
            case 2:
                return new C_2(this.value);
            case 3:
                return new C_2(this.value);
            case 4:
                return new C_2(this.value);
            default:
                return new C_2(this.value);
        }
    }
}
