/*
 * Names four reasons for stalled progress. Each carries a KeyedOption key, a title resource and a
 * fixed string returned unchanged by getEmoji.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum PlateauReason implements KeyedOption {
    /**
     * Each third argument is written as one UTF-16 surrogate pair. String.length() on it reports
     * 2, while codePointCount reports 1.
     */
    SLOW("slow", R.string.plateau_slow, "\uD83D\uDE14"),
    DISCIPLINE("discipline", R.string.plateau_discipline, "\uD83D\uDE44"),
    MOTIVATION("motivation", R.string.plateau_motivation, "\uD83D\uDE12"),
    PLATEAU("plateau", R.string.plateau_plateau, "\uD83D\uDE24");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String emoji;
    @NotNull
    private final String key;
    private final int titleRes;

    PlateauReason(String key, int titleRes, String emoji) {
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
