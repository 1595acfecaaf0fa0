/*
 * Defines five status constants in a fixed order, from Initial to GenerateVideoFinished, and
 * exposes them through one EnumEntries list built once at class load.
 */
package app.generation;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum VideoGenerationStatus {
    Initial, DownloadMediaStarted, DownloadingMedia, GenerateVideoStarted, GenerateVideoFinished;
    private static final EnumEntries entries = EnumEntriesFactory.enumEntries((Enum[]) values());

    public static @NotNull EnumEntries getEntries() {
        return entries;
    }
}
