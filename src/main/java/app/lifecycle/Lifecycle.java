package app.lifecycle;

/**
 * Contract for start and stop callbacks; nothing here enforces their order.
 */
public interface Lifecycle {
    void onStart();

    void onStop();
}
