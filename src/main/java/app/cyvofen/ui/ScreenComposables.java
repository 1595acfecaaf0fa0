/*
 * Holds g0.b_2 instances. The composable field wraps ImagePreviewLambda.INSTANCE, and the static
 * block builds another around ScreenContentLambda.INSTANCE.
 */
package app.cyvofen.ui;

public final class ScreenComposables {
    public static final ScreenComposables INSTANCE = new ScreenComposables();

    public static final g0.b_2 composable = new g0.b_2(1082457567, false, ImagePreviewLambda.INSTANCE);

    static {
        new g0.b_2(1773200906, false, ScreenContentLambda.INSTANCE);
    }
}
