/*
 * Holds the integer constant ONE, set to 1, and a companion created at class initialization.
 */
package app.graphics.geometry;

public abstract class EmptyStateJob {
    public static final EmptyStateJobCompanion Companion = new EmptyStateJobCompanion(null);

    public static final int ONE;

    static {
        ONE = 1;
    }
}
