package app.data.produce;

import Z1.c_2;
import Z1.d_2;

public final class ThrowingInvoker implements d_2 {
    /**
     * a never returns normally. It rethrows the given exception unchanged, whether checked or not.
     */
    @Override
    public final Object a(c_2 exception) {
        throw sneakyThrow(exception);
    }

    // Rethrows the exception without declaring it in the signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
