/*
 * Encoder whose encode always throws what ComposeHelpers.unsupported returns; at class load its
 * static block builds one tag-1 field descriptor and passes it with LogEvent.class to D3_2.
 */
package app.ui6;

import app.dispatch.ComposeHelpers;
import app.encoding.Encoder;
import com.google.android.gms.internal.measurement.D3_2;

public final class SingleFieldEncoderConfig implements Encoder {
    public static final SingleFieldEncoderConfig INSTANCE = new SingleFieldEncoderConfig();

    @Override
    public final void encode(Object value, Object context) {
        throw ComposeHelpers.unsupported(value);
    }

    static {
        FieldDescriptorBuilder builder = new FieldDescriptorBuilder();
        builder.tag = 1;
        D3_2.D(D3_2.u(LogEvent.class, builder.build()));
    }
}
