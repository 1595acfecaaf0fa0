/*
 * Enum with two playback commands, PAUSE and RESUME, whose constants are also exposed as a Kotlin
 * EnumEntries list.
 */
package app.course.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlaybackAction {
    PAUSE,
    RESUME;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES;

    static {
        PlaybackAction[] $values = new PlaybackAction[]{ PAUSE, RESUME };
        // The list is built once when the class loads, so getEntries returns the same object on
        // every call.
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }
}
