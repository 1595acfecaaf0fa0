/*
 * Lists the tutorial screens in declaration order, whose ordinals ScreenSwitchMap indexes, and
 * exposes them as an EnumEntries list built once.
 */
package app.tutorial;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum Screen {
    Initial,
    BigScreen,
    FastForward,
    ExerciseNavigation,
    MusicSettings,
    TvCast;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
