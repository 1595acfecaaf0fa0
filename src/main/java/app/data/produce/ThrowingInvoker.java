package app.data.produce;

import androidx.datastore.core.CorruptionException;
import app.datastore.DataProducer;

public final class ThrowingInvoker implements DataProducer {
    /**
     * produceData never returns normally. It rethrows the given exception unchanged, whether checked or not.
     */
    @Override
    public final Object produceData(CorruptionException exception) {
        throw sneakyThrow(exception);
    }

    // Rethrows the exception without declaring it in the signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
