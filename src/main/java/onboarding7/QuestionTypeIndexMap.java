package onboarding7;

import question.QuestionType;

/**
 * Maps each QuestionType ordinal to a fixed number from 1 to 50. Types not listed below, and any
 * whose assignment fails, stay 0.
 */
public abstract class QuestionTypeIndexMap {
    public static final int[] SWITCH_MAP;

    static {
        // Sized from values() so every ordinal of the running enum is in range, even if constants
        // were added or reordered.
        int[] is = new int[QuestionType.values().length];
        // Each assignment has its own try block, so a constant missing at runtime raises
        // NoSuchFieldError for that entry only. That entry stays 0 and the rest are still filled.
        try {
            // Indexed by ordinal, not by position in this list. For example, if WELLFUNNEL had
            // ordinal 4, is[4] would become 1.
            is[QuestionType.WELLFUNNEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.YOGA_LEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.ACTUAL_BODY_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.TARGET_BODY_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.QUESTION_FITTER_A.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.QUESTION_RELAXED_A.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.QUESTION_SLEEP_A.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.PROBLEM_ZONES_B.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FITNESS_LEVEL_A.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.USER_FIELD_HEIGHT_B.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.USER_FIELD_WEIGHT_B.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.USER_FIELD_TARGET_WEIGHT_B.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.USER_FIELD_AGE_B.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.UNLOCK_V29_C.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.UNLOCK_V30_C.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.PROCESSING_A.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.CHART_B.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.WELCOME.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.GENDER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.TAGS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FITNESS_QUESTION_LIFESTYLE_A.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FITNESS_QUESTION_SQUATS_A.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FITNESS_QUESTION_BENDING_TO_KNEES_A.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FITNESS_QUESTION_WALK_DAILY_A.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.ACCOUNT_EXIST_A.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FEEDBACK.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FACE_ZONES.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.YOGA_TYPES.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.OCCASION.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.OCCASION_RESULT.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.SLEEP.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.WATER.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.MEALS.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.HAPPY_WEIGHT.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.MOTIVATION.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FORTUNATELY.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.UNFORTUNATELY.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.STRUGGLE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FLEXIBILITY.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.BAD_HABITS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.SOCIAL_PROOF_A.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.EXPLANATION.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.SENSITIVE_ZONES.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.RECOMMENDATION.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.POLICY_CONSENT.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.BRANCH_TYPE.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.GUIDES_A.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.GUIDES_B.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.UNLOCK_INTERNAL.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        // A new QuestionType constant stays 0 here until it gets its own block with the next
        // number, 51.
        try {
            is[QuestionType.UNLOCK_PROMO.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is written, and the class initializer runs once, so
        // SWITCH_MAP is never seen half-filled.
        SWITCH_MAP = is;
    }
}
