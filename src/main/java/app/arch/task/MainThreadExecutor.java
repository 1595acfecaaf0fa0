/*
 * TaskExecutor with a four-thread pool from a PriorityThreadFactory, a lock, a volatile Handler
 * field and a factory that builds a Handler for a given Looper.
 */
package app.arch.task;

import app.threads.PriorityThreadFactory;

import J1.e_2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainThreadExecutor
        extends TaskExecutor {

    public final Object mLock = new Object();

    public final ExecutorService executor = Executors.newFixedThreadPool(4, new /* ThreadFactory */ PriorityThreadFactory(2));

    public volatile Handler mainHandler;

    /**
     * From API 28 this defers to e_2.c. Older levels reflectively call Handler's (Looper,
     * Callback, boolean) constructor with a null callback and true, and a missing, inaccessible or
     * throwing constructor leads to the fallback.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return e_2.c(looper);
        }

        try {
            Class<?>[] param = new Class[]{Looper.class, Handler.Callback.class, boolean.class};
            return Handler.class
                    .getDeclaredConstructor(param)
                    .newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // falls back to a plain handler below
        } catch (InvocationTargetException e) {
            // falls back to a plain handler below
        }

        return new Handler(looper);
    }

}
