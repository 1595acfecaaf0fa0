/*
 * Enter holder whose a() returns the StateTransition given at construction, passing null to the
 * j_2 superclass constructor.
 */
package app.animation.transition;

public final class EnterTransitionHolder extends androidx.compose.animation.j_2 {
    public final StateTransition data;

    public EnterTransitionHolder(StateTransition argData) {
        super(null);
        this.data = argData;
    }

    @Override
    public final StateTransition a() {
        return this.data;
    }
}
