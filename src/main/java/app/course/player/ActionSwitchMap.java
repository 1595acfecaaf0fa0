/*
 * Builds a lookup table from PlaybackAction ordinals to case numbers for switch statements: PAUSE
 * maps to 1, RESUME to 2, and every other action stays 0.
 */
package app.course.player;

import app.course.model.PlaybackAction;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$course$model$PlaybackCommand;

    static {
        int[] ordinals = new int[PlaybackAction.values().length];
        try {
            ordinals[PlaybackAction.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackAction.RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after both entries are filled. A constant missing at run time
        // leaves only its own slot at 0.
        $SwitchMap$app$course$model$PlaybackCommand = ordinals;
    }
}
