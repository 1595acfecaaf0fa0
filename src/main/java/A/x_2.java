package A;

/** Shared helpers the app's files call under this name; only the members the callers use. */
public final class x_2 {
    private x_2() {
    }

    /** The error an encoder throws for a value it never writes. */
    public static RuntimeException d(Object value) {
        return new UnsupportedOperationException(
                "No encoding for " + (value == null ? "null" : value.getClass().getName()));
    }
}
