/*
 * Encoder whose encode always throws what ComposeHelpers.unsupported returns for the value. Its
 * static block runs once at class load, after INSTANCE is set, and builds field descriptors tagged
 * 1 to 4, each passed with LogEvent.class to D3_2, every later builder coming from D3_2.h.
 */
package app.ui6;

import app.dispatch.ComposeHelpers;
import app.encoding.Encoder;
import com.google.android.gms.internal.measurement.D3_2;

public final class FourFieldEncoderConfig implements Encoder {
    public static final FourFieldEncoderConfig INSTANCE = new FourFieldEncoderConfig();

    @Override
    public final void encode(Object value, Object context) {
        throw ComposeHelpers.unsupported(value);
    }

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder();
        builder.tag = 1;
        FieldDescriptorBuilder secondBuilder = D3_2.h(D3_2.u(LogEvent.class, builder.build()));
        secondBuilder.tag = 2;
        FieldDescriptorBuilder thirdBuilder = D3_2.h(D3_2.u(LogEvent.class, secondBuilder.build()));
        thirdBuilder.tag = 3;
        FieldDescriptorBuilder fourthBuilder = D3_2.h(D3_2.u(LogEvent.class, thirdBuilder.build()));
        fourthBuilder.tag = 4;
        D3_2.D(D3_2.u(LogEvent.class, fourthBuilder.build()));
    }
}
