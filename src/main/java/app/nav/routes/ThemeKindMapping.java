/*
 * Builds a lookup table by Platform ordinal: WEB maps to case 1 and every other platform to 0. A
 * missing WEB constant is ignored.
 */
package app.nav.routes;

import core.Platform;

public abstract class ThemeKindMapping {
    // Case indexes used when switching over Platform.
    public static final int[] $SwitchMap$app$platform$Platform;

    static {
        int[] map = new int[Platform.values().length];
        try {
            map[Platform.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$platform$Platform = map;
    }
}
