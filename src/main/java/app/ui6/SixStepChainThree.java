/*
 * Holds one shared instance and runs a six-step FieldTag build chain during class loading; its a
 * method always throws.
 */
package app.ui6;

import R7.d_2;
import com.google.android.gms.internal.measurement.D3_2;

public final class SixStepChainThree implements d_2 {
    public static final SixStepChainThree instance;

    static {
        SixStepChainThree original = new SixStepChainThree();
        instance = original;

        // Chains the tagged field descriptors for tags 1 to 6
        TagBuilder builder1 = new TagBuilder();
        builder1.tag = 1;
        // Each builder is derived from the prior build, so the tags must be assigned in this
        // order.
        TagBuilder builder2 = D3_2.h(D3_2.u(FieldTag.class, builder1.build()));
        builder2.tag = 2;
        TagBuilder builder3 = D3_2.h(D3_2.u(FieldTag.class, builder2.build()));
        builder3.tag = 3;
        TagBuilder builder4 = D3_2.h(D3_2.u(FieldTag.class, builder3.build()));
        builder4.tag = 4;
        TagBuilder builder5 = D3_2.h(D3_2.u(FieldTag.class, builder4.build()));
        builder5.tag = 5;
        TagBuilder builder6 = D3_2.h(D3_2.u(FieldTag.class, builder5.build()));
        builder6.tag = 6;
        D3_2.D(D3_2.u(FieldTag.class, builder6.build()));
    }

    @Override
    public final void a(Object value, Object ctx) {
        // Builds an exception from value with A.x_2.d and throws it.
        throw A.x_2.d(value);
    }
}
