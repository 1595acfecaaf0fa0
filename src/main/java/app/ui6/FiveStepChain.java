/*
 * Keeps one shared instance and builds five tagged FieldTag entries at class load; its a method
 * always throws.
 */
package app.ui6;

import R7.d_2;
import com.google.android.gms.internal.measurement.D3_2;

public final class FiveStepChain implements d_2 {
    public static final FiveStepChain instance;

    static {
        FiveStepChain original = new FiveStepChain();
        instance = original;

        // Chains the tagged field descriptors for tags 1 to 5
        TagBuilder builder1 = new TagBuilder();
        builder1.tag = 1;
        // Each builder comes from the previous build, so a tag is set only after its predecessor
        // is built.
        TagBuilder builder2 = D3_2.h(D3_2.u(FieldTag.class, builder1.build()));
        builder2.tag = 2;
        TagBuilder builder3 = D3_2.h(D3_2.u(FieldTag.class, builder2.build()));
        builder3.tag = 3;
        TagBuilder builder4 = D3_2.h(D3_2.u(FieldTag.class, builder3.build()));
        builder4.tag = 4;
        TagBuilder builder5 = D3_2.h(D3_2.u(FieldTag.class, builder4.build()));
        builder5.tag = 5;
        D3_2.D(D3_2.u(FieldTag.class, builder5.build()));
    }

    @Override
    public final void a(Object value, Object ctx) {
        // Throws the exception A.x_2.d builds from value.
        throw A.x_2.d(value);
    }
}
