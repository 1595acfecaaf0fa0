/*
 * Lists the four quiz questions, each exposing only a string key through KeyedOption. getEntries
 * yields them in declared order, starting with BENDING_KNESS.
 */
package onboarding4;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum QuizQuestion implements KeyedOption {
    /**
     * Every key shares the question_ prefix and the _a suffix. getKey returns that key, not the
     * constant name.
     */
    BENDING_KNESS("question_bending_to_knees_a"),
    LIFESTYLE("question_life_style_a"),
    SQUATS_PUSHUPS("question_squats_pushups_a"),
    WALK_DAILY("question_walk_daily_a");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    QuizQuestion(String key) {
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
