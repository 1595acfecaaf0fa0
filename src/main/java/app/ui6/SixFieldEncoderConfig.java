/*
 * Encoder whose encode always throws what ComposeHelpers.unsupported returns for the value. Its
 * static block runs once at class load, after INSTANCE is set, and builds field descriptors tagged
 * 1 to 6, passing each with LogEvent.class through D3_2.
 */
package app.ui6;

import app.dispatch.ComposeHelpers;
import app.encoding.Encoder;
import com.google.android.gms.internal.measurement.D3_2;

public final class SixFieldEncoderConfig implements Encoder {
    public static final SixFieldEncoderConfig INSTANCE = new SixFieldEncoderConfig();

    @Override
    public final void encode(Object value, Object context) {
        throw ComposeHelpers.unsupported(value);
    }

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder();
        builder.tag = 1;
        // Each builder's tag is set before build, and the next builder comes from D3_2.h, so tags
        // run 1 to 6 in order.
        FieldDescriptorBuilder secondBuilder = D3_2.h(D3_2.u(LogEvent.class, builder.build()));
        secondBuilder.tag = 2;
        FieldDescriptorBuilder thirdBuilder = D3_2.h(D3_2.u(LogEvent.class, secondBuilder.build()));
        thirdBuilder.tag = 3;
        FieldDescriptorBuilder fourthBuilder = D3_2.h(D3_2.u(LogEvent.class, thirdBuilder.build()));
        fourthBuilder.tag = 4;
        FieldDescriptorBuilder fifthBuilder = D3_2.h(D3_2.u(LogEvent.class, fourthBuilder.build()));
        fifthBuilder.tag = 5;
        FieldDescriptorBuilder sixthBuilder = D3_2.h(D3_2.u(LogEvent.class, fifthBuilder.build()));
        sixthBuilder.tag = 6;
        D3_2.D(D3_2.u(LogEvent.class, sixthBuilder.build()));
    }
}
