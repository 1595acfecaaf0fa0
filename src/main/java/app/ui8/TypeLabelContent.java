package app.ui8;

import U.Y3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TypeLabelContent extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Kind 0 renders "type key"; any other kind renders "type value".
     */
    public static final TypeLabelContent typeKey = new TypeLabelContent(2, 0);
    public static final TypeLabelContent typeValue = new TypeLabelContent(2, 1);
    public final int $kind;

    public TypeLabelContent(int arity, int kind) {
        super(arity);
        this.$kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$kind) {
            case 0: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // skip when the composer can reuse the previous output
                if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer).F()) {
                    composerImpl.T();
                } else {
                    // Only the text and the composer differ between the two cases.
                    Y3_2.b("type key", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so typeValue uses this branch.
            default: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Same skip rule as case 0: masked flags equal to 2 and F() returning true.
                if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer).F()) {
                    composerImpl.T();
                } else {
                    Y3_2.b("type value", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, currentComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
