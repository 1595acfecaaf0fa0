/*
 * Shared, lazily created object; FirebasePerformanceLogger fills the static field.
 */
package app.perflog;

public final class LogSource {
    public static LogSource instance;
}
