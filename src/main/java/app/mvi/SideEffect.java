/*
 * Empty marker interface for side effects; StateEffect extends it.
 */
package app.mvi;

public interface SideEffect {
}
