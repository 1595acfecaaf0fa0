package app.consent2;

import app.buttons.ActionButton;

/* Ordinal lookup table used by switches over ActionButton.Style. */
public abstract class ConsentSwitchMap {
    public static final int[] $SwitchMap$app$buttons$ActionButton$Style;

    static {
        int[] ordinals = new int[ActionButton.Style.values().length];
        try {
            // Catching NoSuchFieldError keeps the table building if a style is removed. That
            // ordinal then stays 0 and matches no case.
            ordinals[ActionButton.Style.Primary.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionButton.Style.Secondary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ActionButton.Style.Nothing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$buttons$ActionButton$Style = ordinals;
    }
}
