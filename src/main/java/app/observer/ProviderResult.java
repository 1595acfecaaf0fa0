package app.observer;

/**
 * A result handed out by a provider: its value is read with get(). Observer is told of one,
 * TaskRunnable reads one, PerfComponentProvider passes two on; get() is the only member they call.
 */
public interface ProviderResult {
    Object get();
}
