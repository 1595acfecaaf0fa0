/*
 * Abstract config view; CompositeLogger adds its logging listener only when isEnabled returns
 * true.
 */
package app.ui6;

public abstract class ConfigSnapshot {
    public abstract boolean isEnabled();
    public abstract String  getLabel();
    public abstract int     getSize();
}
