/*
 * Enumerates six snack habits, each with a KeyedOption key, a title resource and a fixed string
 * from getEmoji. NONE is an ordinary constant with the key none, listed last by getEntries.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum SnackType implements KeyedOption {
    /**
     * Each third argument is a single UTF-16 surrogate pair, so length() is 2 while codePointCount
     * is 1. Code that measures or slices it must work by code point.
     */
    REST("rest", R.string.snack_rest, "\uD83C\uDF19"),
    CANDIES("candies", R.string.snack_candies, "\uD83E\uDDC1"),
    SODA("soda", R.string.snack_soda, "\uD83E\uDD64"),
    SALTY_FOOD("salty_food", R.string.snack_salty_food, "\uD83E\uDDC2"),
    SNACKS("snacks", R.string.snack_snacks, "\uD83C\uDF5F"),
    NONE("none", R.string.snack_none, "\uD83D\uDC4C");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String emoji;

    @NotNull
    private final String key;

    private final int titleRes;

    SnackType(String key, int titleRes, String emoji) {
        this.key = key;
        this.titleRes = titleRes;
        this.emoji = emoji;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getEmoji() {
        return this.emoji;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
