package onboarding4;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

import sj.a_2;

import Vl.KeyedOption;

/**
 * Keys follow a "question_..._a" pattern and do not match the constant names.
 */
public enum QuizQuestion implements KeyedOption {
    /**
     * BENDING_KNESS maps to "question_bending_to_knees_a".
     */
    BENDING_KNESS("question_bending_to_knees_a"),
    LIFESTYLE("question_life_style_a"),
    SQUATS_PUSHUPS("question_squats_pushups_a"),
    WALK_DAILY("question_walk_daily_a");

    private static final a_2 $ENTRIES = u3_2.d(values());

    @NotNull
    private final String key;

    QuizQuestion(String key) {
        this.key = key;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
