/*
 * Holds one composable lambda wrapper around AnimatedFieldContent.instance, built once when the
 * class loads.
 */
package app.ui.textfield;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final g0.b_2 buttonContent =
            new g0.b_2(1759589300, false, AnimatedFieldContent.instance);

}
