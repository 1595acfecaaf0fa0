// Stand-in for the Reteno Android SDK (com.reteno:core, not served on Maven Central): only what the app calls.
package com.reteno.core;

/** The SDK's entry point; the app reaches only its synchronization manager. */
public final class Reteno {
    private final SynchronizationManager synchronizationManager = new SynchronizationManager();

    public SynchronizationManager synchronizationManager() {
        return synchronizationManager;
    }

    /** Sends the device's push token to Reteno; here it only counts the requests (SYNCHRONIZED). */
    public static final class SynchronizationManager {
        public static final java.util.concurrent.atomic.AtomicInteger SYNCHRONIZED = new java.util.concurrent.atomic.AtomicInteger();

        public void synchronizePushToken() {
            SYNCHRONIZED.incrementAndGet();
        }
    }
}
