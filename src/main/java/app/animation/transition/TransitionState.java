/*
 * The three states of an enter or exit transition; lookups test segments running PreEnter to
 * Visible and Visible to PostExit.
 */
package app.animation.transition;

public enum TransitionState {
    PreEnter,
    Visible,
    PostExit
}
