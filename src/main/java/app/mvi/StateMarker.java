/*
 * Empty marker interface with no members; StateSignal extends it.
 */
package app.mvi;

public interface StateMarker {
}
