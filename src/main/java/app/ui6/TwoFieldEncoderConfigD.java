/*
 * Encoder whose encode always throws what ComposeHelpers.unsupported returns for the value. At
 * class load its static block builds field descriptors tagged 1 and 2, each passed with
 * LogEvent.class to D3_2, the second builder coming from D3_2.h.
 */
package app.ui6;

import app.dispatch.ComposeHelpers;
import app.encoding.Encoder;
import com.google.android.gms.internal.measurement.D3_2;

public final class TwoFieldEncoderConfigD implements Encoder {
    public static final TwoFieldEncoderConfigD INSTANCE = new TwoFieldEncoderConfigD();

    @Override
    public final void encode(Object value, Object context) {
        throw ComposeHelpers.unsupported(value);
    }

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder();
        builder.tag = 1;
        FieldDescriptorBuilder secondBuilder = D3_2.h(D3_2.u(LogEvent.class, builder.build()));
        secondBuilder.tag = 2;
        D3_2.D(D3_2.u(LogEvent.class, secondBuilder.build()));
    }
}
