/*
 * Enum of four programs, each with a key returned through KeyedOption and a separate analytics
 * key. The entries list is built once from values() via EnumEntriesFactory.
 */
package app.program;

import app.options.KeyedOption;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ProgramKind implements KeyedOption {
    /**
     * Only MENOPAUSE has two different keys: its key is wallpilates_female and its analytics key
     * is wallpilates_menopause. The other three constants use the same string for both.
     */
    MENOPAUSE("wallpilates_female", "wallpilates_menopause"),
    TAICHI("taichi", "taichi"),
    SOMATIC_MALE("somatic_male", "somatic_male"),
    WALLPILATES_MALE("wallpilates_male", "wallpilates_male");

    private static final kotlin.enums.EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    @NotNull
    private final String key;
    @NotNull
    private final String analyticsKey;

    private ProgramKind(String str, String str2) {
        this.key = str;
        this.analyticsKey = str2;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getAnalyticsKey() {
        return analyticsKey;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }
}
