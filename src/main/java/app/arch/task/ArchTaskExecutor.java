/*
 * Lazily created process-wide TaskExecutor holding a MainThreadExecutor and a shared
 * ResourceCounter.
 */
package app.arch.task;

import app.concurrent.ResourceCounter;

public final class ArchTaskExecutor
        extends TaskExecutor {

    public static final ResourceCounter sCounter = new ResourceCounter(2);

    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    /**
     * The volatile read skips locking once sInstance is set, and rechecking under the lock keeps
     * racing threads from building two instances.
     */
    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }

        return sInstance;
    }

    public static volatile ArchTaskExecutor sInstance;

}
