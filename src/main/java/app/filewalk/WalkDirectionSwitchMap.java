/*
 * Gives each FileWalkDirection constant a fixed case number, indexed by ordinal: TOP_DOWN maps to
 * 1 and BOTTOM_UP to 2. Switches built on this table keep working if the enum's order changes.
 */
package app.filewalk;

import kotlin.io.FileWalkDirection;

// Switch table for FileWalkDirection constants
public abstract class WalkDirectionSwitchMap {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

    static {
        int[] ordinals = new int[FileWalkDirection.values().length];
        // A constant missing from the runtime enum raises NoSuchFieldError, which is ignored, so
        // its slot stays 0.
        try {
            ordinals[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$io$FileWalkDirection = ordinals;
    }
}
