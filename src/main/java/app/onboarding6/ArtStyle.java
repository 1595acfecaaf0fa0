/*
 * Lists the art style options, each tied to the fixed string key that getKey returns through
 * KeyedOption.
 */
package app.onboarding6;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum ArtStyle implements KeyedOption {
    ILLUSTRATIONS("illustration"),
    ICONS("emoji");

    /**
     * Built once at class load from values(), so it keeps declaration order: ILLUSTRATIONS, then
     * ICONS.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private ArtStyle(String str) {
        this.key = str;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
