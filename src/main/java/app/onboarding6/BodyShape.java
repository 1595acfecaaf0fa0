/*
 * Lists the body shape options, each tied to the fixed string key that getKey returns through
 * KeyedOption.
 */
package app.onboarding6;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum BodyShape implements KeyedOption {
    FAT("fat"),
    NOT_FAT("not_fat");

    /**
     * Built once at class load from values(), so it keeps declaration order: FAT, then NOT_FAT.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private BodyShape(String str) {
        this.key = str;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
