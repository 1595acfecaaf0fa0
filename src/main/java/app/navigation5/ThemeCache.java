package app.navigation5;

public final class ThemeCache {
    public static final ThemeCache INSTANCE;
    public static final g0.b_2 themedContent;

    static {
        // Built once at class load. Every caller shares this single content object.
        INSTANCE = new ThemeCache();
        AnimatedAlphaVisibilityContent content = AnimatedAlphaVisibilityContent.instance;
        themedContent = new g0.b_2(1996932767, false, content);
    }
}
