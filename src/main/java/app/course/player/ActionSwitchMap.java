package app.course.player;

import app.course.model.PlaybackCommand;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$course$model$PlaybackCommand;

    static {
        // Only PAUSE and RESUME get nonzero slots. All other commands keep 0.
        int[] ordinals = new int[PlaybackCommand.values().length];
        try {
            ordinals[PlaybackCommand.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackCommand.RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$course$model$PlaybackCommand = ordinals;
    }
}
