package app.codec;

import ek.o_2;
import ek.p_2;

public abstract class CodecHolder {
    /**
     * Built once when the class loads and shared by all users.
     */
    public static final o_2 defaultCodec = p_2.a(ek.b_2.d, CodecSettings.INSTANCE);
}
