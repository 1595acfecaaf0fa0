/*
 * Empty interface refining StateMarker; it adds no members of its own.
 */
package app.mvi;

public interface StateSignal extends StateMarker {
}
