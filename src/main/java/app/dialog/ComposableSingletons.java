package app.dialog;

/**
 * Holds one wrapper per composable body. Each has its own fixed int key and false as its flag, and
 * all are built once when the class loads.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final g0.b_2 contentLambda;
    public static final g0.b_2 iconLambda;
    public static final g0.b_2 greetingLambda;

    static {
        ComposableContent content = ComposableContent.content;
        contentLambda = new g0.b_2(-2126012604, false, content);
        ScreenContent iconContent = ScreenContent.iconContent;
        iconLambda = new g0.b_2(1221104857, false, iconContent);
        ScreenContent greetingContent = ScreenContent.greetingContent;
        greetingLambda = new g0.b_2(-761795804, false, greetingContent);
        ScreenContent scaffoldContent = ScreenContent.scaffoldContent;
        new g0.b_2(1195561724, false, scaffoldContent);
    }
}
