/*
 * Empty interface marking a SideEffect as a state effect; no members.
 */
package app.mvi;

public interface StateEffect extends SideEffect {
}
