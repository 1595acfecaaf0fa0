/*
 * Maps PlaybackControl ordinals to case numbers 1 to 6 in this order: PAUSE, RESUME, FORWARD,
 * REWIND, REWIND_VIDEO, FORWARD_VIDEO. Each entry has its own try, so a constant absent at run
 * time leaves just its slot at 0 and the rest still fill.
 */
package app.course.player;

import app.course.player2.PlaybackControl;

public abstract class PlaybackActionSwitchMap {
    public static final int[] $SwitchMap$app$course$player2$PlaybackControl;

    static {
        // The array is sized to the enum's value count, so every ordinal is a valid index and any
        // unmapped control reads 0.
        int[] ordinals = new int[PlaybackControl.values().length];
        try {
            ordinals[PlaybackControl.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackControl.RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackControl.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackControl.REWIND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackControl.REWIND_VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlaybackControl.FORWARD_VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$course$player2$PlaybackControl = ordinals;
    }
}
