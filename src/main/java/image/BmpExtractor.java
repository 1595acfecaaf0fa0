package image;

import X2.I_2;
import X2.N_2;
import X2.s_2;
import X2.t_2;
import X2.u_2;

import java.io.IOException;

/**
 * Thin wrapper. Every call except a goes straight to the shared parser, and a does nothing.
 */
public final class BmpExtractor implements s_2 {
    /**
     * Parser set up for the image/bmp MIME type, with the other two arguments passed as given.
     */
    public final N_2 parser = new N_2(16973, 2, "image/bmp");

    @Override
    public final void j(u_2 output) {
        this.parser.j(output);
    }

    @Override
    public final int c(t_2 input, I_2 holder) throws IOException {
        return this.parser.c(input, holder);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void d(long first, long second) {
        this.parser.d(first, second);
    }

    @Override
    public final boolean e(t_2 input) throws IOException {
        return this.parser.e(input);
    }
}
