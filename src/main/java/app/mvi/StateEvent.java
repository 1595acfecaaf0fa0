/*
 * Empty interface marking an Event as a state event; no members.
 */
package app.mvi;

public interface StateEvent extends Event {
}
