/*
 * Keeps one shared instance and runs a two-step FieldTag build chain at class load; its a method
 * always throws.
 */
package app.ui6;

import R7.d_2;
import com.google.android.gms.internal.measurement.D3_2;

public final class TwoStepChainOne implements d_2 {
    public static final TwoStepChainOne instance;

    static {
        TwoStepChainOne original = new TwoStepChainOne();
        instance = original;

        // Chains the tagged field descriptors for tags 1 to 2
        TagBuilder builder1 = new TagBuilder();
        builder1.tag = 1;
        TagBuilder builder2 = D3_2.h(D3_2.u(FieldTag.class, builder1.build()));
        builder2.tag = 2;
        D3_2.D(D3_2.u(FieldTag.class, builder2.build()));
    }

    @Override
    public final void a(Object value, Object ctx) {
        // Builds an exception from value with A.x_2.d and throws it.
        throw A.x_2.d(value);
    }
}
