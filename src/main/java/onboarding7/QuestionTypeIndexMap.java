/*
 * Builds a lookup table that turns an OnboardingStep into a small int code, so code can branch on
 * a step with a plain int switch. The static initializer writes codes 1 to 50, in the order
 * listed, into the slot at each step's ordinal; every step left out keeps 0. The table is filled
 * once, during class initialization, and published through SWITCH_MAP at the end.
 */
package onboarding7;

import app.onboarding.flow.OnboardingStep;

public abstract class QuestionTypeIndexMap {
    /**
     * Indexed by OnboardingStep.ordinal(); 0 means the step has no code. For example,
     * SWITCH_MAP[OnboardingStep.GENDER.ordinal()] is 19 and
     * SWITCH_MAP[OnboardingStep.WATER.ordinal()] is 32.
     */
    public static final int[] SWITCH_MAP;

    static {
        // Sized from OnboardingStep.values().length, so every ordinal is a valid index, and Java's
        // zero fill of new int arrays supplies the 0 default for unlisted steps.
        int[] is = new int[OnboardingStep.values().length];
        // Each write sits in its own try: if the OnboardingStep present at run time lacks a listed
        // constant, the field access throws NoSuchFieldError, which is caught, that one slot stays
        // 0, and the following writes still run.
        try {
            is[OnboardingStep.WELLFUNNEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.YOGA_LEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.ACTUAL_BODY_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.TARGET_BODY_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.QUESTION_FITTER_A.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.QUESTION_RELAXED_A.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.QUESTION_SLEEP_A.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.PROBLEM_ZONES_B.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Codes follow the order of this list, not the enum's ordinal order; FITNESS_LEVEL_A
            // gets 9 regardless of where it sits in OnboardingStep.
            is[OnboardingStep.FITNESS_LEVEL_A.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.USER_FIELD_HEIGHT_B.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.USER_FIELD_WEIGHT_B.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.USER_FIELD_TARGET_WEIGHT_B.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.USER_FIELD_AGE_B.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // A constant added to OnboardingStep but not listed here still gets a slot, because the
        // array grows with values().length, and that slot reads 0.
        try {
            is[OnboardingStep.UNLOCK_V29_C.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.UNLOCK_V30_C.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.PROCESSING_A.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.CHART_B.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.WELCOME.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.GENDER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.TAGS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FITNESS_QUESTION_LIFESTYLE_A.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FITNESS_QUESTION_SQUATS_A.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FITNESS_QUESTION_BENDING_TO_KNEES_A.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FITNESS_QUESTION_WALK_DAILY_A.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.ACCOUNT_EXIST_A.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FEEDBACK.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FACE_ZONES.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.YOGA_TYPES.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.OCCASION.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.OCCASION_RESULT.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.SLEEP.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.WATER.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.MEALS.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.HAPPY_WEIGHT.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.MOTIVATION.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FORTUNATELY.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.UNFORTUNATELY.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.STRUGGLE.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.FLEXIBILITY.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.BAD_HABITS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.SOCIAL_PROOF_A.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.EXPLANATION.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.SENSITIVE_ZONES.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.RECOMMENDATION.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.POLICY_CONSENT.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.BRANCH_TYPE.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.GUIDES_A.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.GUIDES_B.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            is[OnboardingStep.UNLOCK_INTERNAL.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        // UNLOCK_PROMO takes the last code, 50; the listed codes run from 1 to 50 without gaps or
        // repeats, one per named step.
        try {
            is[OnboardingStep.UNLOCK_PROMO.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        // Assigns the final field only after every attempt above has run, so once class
        // initialization completes all readers see the fully filled array.
        SWITCH_MAP = is;
    }
}
