/*
 * Collects quiz answer options as constants that carry only a string key for KeyedOption. The name
 * prefixes (LIFESTYLE, WALK, PUSHUPS, BENDING) group answers by topic, but no field links an
 * answer to a QuizQuestion.
 */
package onboarding4;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum QuizAnswer implements KeyedOption {
    /**
     * Keys are literal strings with mixed case, apostrophes and hyphens. String.equals is
     * case-sensitive, so matching against stored keys must reproduce them exactly.
     */
    LIFESTYLE_YES("yes"),
    LIFESTYLE_NO("no"),
    WALK_LESS_1("less_than_1_hour"),
    WALK_1_2("1_2_hours"),
    WALK_MORE_2("more_than_2_hours"),
    PUSHUPS_20("less_than_20"),
    PUSHUPS_20_35("20-35"),
    PUSHUPS_35("more_than_35"),
    PUSHUPS_DONT_KNOW("I_don't_know"),
    BENDING_CANT("i_can't"),
    BENDING_FINGER("I_can_touch_the_floo_with_my_fingertips"),
    BENDING_PALMS("I_can_touch_the_floor_with_the_palms_of_my_hands");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    QuizAnswer(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
