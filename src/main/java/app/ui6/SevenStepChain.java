/*
 * Keeps one shared instance and, at class initialisation, builds seven FieldTag entries in
 * sequence through D3_2, each with its own tag; the class's a method always throws.
 */
package app.ui6;

import R7.d_2;
import com.google.android.gms.internal.measurement.D3_2;

public final class SevenStepChain implements d_2 {
    public static final SevenStepChain instance;

    static {
        SevenStepChain original = new SevenStepChain();
        instance = original;

        // Chains the tagged field descriptors for tags 1 to 7
        TagBuilder builder1 = new TagBuilder();
        builder1.tag = 1;
        // Every builder after the first comes from the previous build result, so tag n is set only
        // after tag n minus 1 is built and the steps cannot be reordered.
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
        TagBuilder builder7 = D3_2.h(D3_2.u(FieldTag.class, builder6.build()));
        builder7.tag = 7;
        D3_2.D(D3_2.u(FieldTag.class, builder7.build()));
    }

    @Override
    public final void a(Object value, Object ctx) {
        // Builds an exception from value with A.x_2.d and throws it.
        throw A.x_2.d(value);
    }
}
