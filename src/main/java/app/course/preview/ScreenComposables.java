/*
 * Builds composable lambda wrappers once, when the class loads. The two public fields wrap
 * SpacerItem constants. The static block wraps DietTextLambda and ScaffoldLambda, but keeps
 * neither wrapper in a field.
 */
package app.course.preview;

public final class ScreenComposables {

    public static final ScreenComposables INSTANCE = new ScreenComposables();
    public static final g0.b_2 firstContent =
            new g0.b_2(1485654233, false, SpacerItem.SPACER_16);
    public static final g0.b_2 secondContent = new g0.b_2(
            -1957227045,
            false,
            SpacerItem.SPACER_6
    );

    static {
        new g0.b_2(
                -1532894479,
                false,
                DietTextLambda.INSTANCE
        );
        new g0.b_2(-1920225733, false, ScaffoldLambda.INSTANCE);
    }

}
