/*
 * Lists six player control commands, each paired with a lowercase string key. getKey returns that
 * key, and getEntries exposes the constants through a Kotlin EnumEntries list built once from
 * values().
 */
package app.course.player2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlaybackControl {
    PAUSE("pause"),
    RESUME("resume"),
    FORWARD("forward"),
    REWIND("rewind"),
    REWIND_VIDEO("rewind_video"),
    FORWARD_VIDEO("forward_video");

    private final static EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    PlaybackControl(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
