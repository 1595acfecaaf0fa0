/*
 * Persists single values into a SharedPreferences store that is loaded lazily on a single-thread
 * executor. Each put method checks the volatile prefs field first. If prefs is still null, it asks
 * initPrefs to queue a PrefsLoader with the application context from ComponentRegistry, then
 * checks again and drops the write if prefs is still null. Stored values go through apply, so they
 * are written to disk asynchronously.
 */
package app.dispatch3;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ComponentRegistry;
import app.perflog.FirebasePerformanceLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConfigCache {
   public static final FirebasePerformanceLogger log = FirebasePerformanceLogger.getInstance();
   public static ConfigCache instance;
   /**
    * Runs the PrefsLoader tasks; getInstance gives it a single worker thread, so queued loads run
    * one after another.
    */
   public final ExecutorService executor;
   /**
    * The put methods read this without locking; volatile makes a write made on another thread
    * visible to them.
    */
   public volatile SharedPreferences prefs;

   public ConfigCache(ExecutorService executor) {
      this.executor = executor;
   }

   public static Context getAppContext() {
      // This first call only probes whether the registry exists; an IllegalStateException means it
      // is not set up, so null is returned and initPrefs then does nothing.
      try {
         ComponentRegistry.getInstance();
      } catch (IllegalStateException e) {
         return null;
      }

      ComponentRegistry registry = ComponentRegistry.getInstance();
      registry.checkNotDeleted();
      return registry.applicationContext;
   }

   /**
    * Synchronized so that concurrent first calls create only one instance and one executor.
    */
   public static synchronized ConfigCache getInstance() {
      if (instance == null) {
         instance = new ConfigCache(Executors.newSingleThreadExecutor());
      }
      return instance;
   }

   // Loads the preferences on the executor; writes are skipped until they are available.
   public final synchronized void initPrefs(Context context) {
      // Nothing is queued when prefs is already set or context is null. Each call made before
      // prefs is set queues another loader.
      if (this.prefs == null && context != null) {
         this.executor.execute(new PrefsLoader(this, 0, context));
      }

   }

   public final void putBoolean2(String key, boolean value) {
      if (this.prefs == null) {
         this.initPrefs(getAppContext());
         if (this.prefs == null) {
            return;
         }
      }

      this.prefs.edit().putBoolean(key, value).apply();
   }

   public final void putDouble(String key, double value) {
      if (this.prefs == null) {
         this.initPrefs(getAppContext());
         if (this.prefs == null) {
            return;
         }
      }

      // The double is kept as its raw 64-bit pattern in a long entry; for example 1.0 is stored as
      // 0x3FF0000000000000, so readers must convert back with longBitsToDouble.
      this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
   }

   /**
    * The value comes before the key here, unlike in the other put methods.
    */
   public final void putLong2(long value, String key) {
      if (this.prefs == null) {
         this.initPrefs(getAppContext());
         if (this.prefs == null) {
            return;
         }
      }

      this.prefs.edit().putLong(key, value).apply();
   }

   public final void putString2(String key, String value) {
      if (this.prefs == null) {
         this.initPrefs(getAppContext());
         if (this.prefs == null) {
            return;
         }
      }

      // A null value removes the key rather than storing anything.
      if (value == null) {
         this.prefs.edit().remove(key).apply();
         return;
      }
      this.prefs.edit().putString(key, value).apply();
   }
}
