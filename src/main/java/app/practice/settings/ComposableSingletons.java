/*
 * Static holder that builds two g0.b_2 wrappers at class load, one around
 * AnimatedHintContent.INSTANCE kept as lambda1 and one around PreviewFunction.INSTANCE, each with
 * a fixed integer key and a false flag.
 */
package app.practice.settings;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final g0.b_2 lambda1;

    static {
        ComposableSingletons composableSingletons = new ComposableSingletons();
        INSTANCE = composableSingletons;

        AnimatedHintContent animatedHintContent = AnimatedHintContent.INSTANCE;
        lambda1 = new g0.b_2(-929610596, false, animatedHintContent);

        // The second lambda is created but not kept.
        PreviewFunction previewFunction = PreviewFunction.INSTANCE;
        new g0.b_2(-1899738841, false, previewFunction);
    }
}
