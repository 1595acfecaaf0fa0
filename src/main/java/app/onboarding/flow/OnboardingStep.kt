/*
 * Lists the onboarding steps, each with a string id and three flags: withProgress, canGoBack and
 * allowedInFlow. Entries state only the flags that differ from the defaults, plus canGoBack = true
 * on most. The ids are all distinct and do not always match the constant names, so lookups by id
 * and by name are not interchangeable.
 */
package app.onboarding.flow

/**
 * Defaults are withProgress false, canGoBack true and allowedInFlow true, so an entry that omits a
 * flag gets these values.
 */
enum class OnboardingStep(
    val id: String,
    val withProgress: Boolean = false,
    val canGoBack: Boolean = true,
    val allowedInFlow: Boolean = true,
) {
    /**
     * No withProgress is given here, so it takes the default of false, as do WELCOME,
     * SOCIAL_PROOF_A, both GUIDES steps and all four UNLOCK steps.
     */
    WELLFUNNEL("wellfunnel_webview", canGoBack = true),
    /**
     * Entry order sets ordinal and the order of entries(), so inserting or moving a step changes
     * both for every later entry.
     */
    YOGA_LEVEL("y_level", canGoBack = true, withProgress = true),
    ACTUAL_BODY_TYPE("actual_body_type", canGoBack = true, withProgress = true),
    TARGET_BODY_TYPE("target_body_type", canGoBack = true, withProgress = true),
    QUESTION_FITTER_A("question_fitter_a", canGoBack = true, withProgress = true),
    QUESTION_RELAXED_A("question_relaxed_a", canGoBack = true, withProgress = true),
    QUESTION_SLEEP_A("question_sleep_a", canGoBack = true, withProgress = true),
    PROBLEM_ZONES_B("problem_zones_b", canGoBack = true, withProgress = true),
    FITNESS_LEVEL_A("fitness_level_a", canGoBack = true, withProgress = true),
    USER_FIELD_HEIGHT_B("height_b", canGoBack = true, withProgress = true),
    USER_FIELD_WEIGHT_B("weight_b", canGoBack = true, withProgress = true),
    USER_FIELD_TARGET_WEIGHT_B("target_weight_b", canGoBack = true, withProgress = true),
    USER_FIELD_AGE_B("age_b", canGoBack = true, withProgress = true),
    /**
     * PROCESSING_A, CHART_B and WELCOME are the only steps with canGoBack false; their ids
     * creating_a, plan_b and ob_welcome differ from their names.
     */
    PROCESSING_A("creating_a", withProgress = false, canGoBack = false),
    CHART_B("plan_b", withProgress = false, canGoBack = false),
    WELCOME("ob_welcome", canGoBack = false),
    GENDER("gender", canGoBack = true, withProgress = true),
    TAGS("tags", canGoBack = true, withProgress = true),
    FITNESS_QUESTION_LIFESTYLE_A("question_life_style_a", canGoBack = true, withProgress = true),
    FITNESS_QUESTION_SQUATS_A("question_squats_pushups_a", canGoBack = true, withProgress = true),
    FITNESS_QUESTION_BENDING_TO_KNEES_A(
        "question_bending_to_knees_a",
        canGoBack = true,
        withProgress = true
    ),
    FITNESS_QUESTION_WALK_DAILY_A(
        "question_walk_daily_a",
        canGoBack = true,
        withProgress = true
    ),
    ACCOUNT_EXIST_A("account_exist_a", canGoBack = true, withProgress = true),
    FEEDBACK("feedback", canGoBack = true, withProgress = true),
    FACE_ZONES("face_zones", canGoBack = true, withProgress = true),
    YOGA_TYPES("yoga_types", canGoBack = true, withProgress = true),
    OCCASION("occasion", canGoBack = true, withProgress = true),
    OCCASION_RESULT("occasion_result", canGoBack = true, withProgress = true),
    SLEEP("sleep", canGoBack = true, withProgress = true),
    WATER("water", canGoBack = true, withProgress = true),
    MEALS("meals", canGoBack = true, withProgress = true),
    HAPPY_WEIGHT("happy_weight", canGoBack = true, withProgress = true),
    MOTIVATION("motivation", canGoBack = true, withProgress = true),
    /**
     * GUIDES_A, GUIDES_B, UNLOCK_INTERNAL and UNLOCK_PROMO are the only entries with allowedInFlow
     * false; none of them sets withProgress.
     */
    GUIDES_A(
        "guides_a",
        canGoBack = true,
        allowedInFlow = false,
    ),
    GUIDES_B("guides_b", canGoBack = true, allowedInFlow = false),
    FORTUNATELY("fortunately", canGoBack = true, withProgress = true),
    UNFORTUNATELY("unfortunately", canGoBack = true, withProgress = true),
    STRUGGLE("struggle", canGoBack = true, withProgress = true),
    FLEXIBILITY("flexibility", canGoBack = true, withProgress = true),
    BAD_HABITS("bad_habits", canGoBack = true, withProgress = true),
    /**
     * Only canGoBack is set, so this step has the default false for withProgress.
     */
    SOCIAL_PROOF_A("social_proof_a", canGoBack = true),
    EXPLANATION("explanation", canGoBack = true, withProgress = true),
    SENSITIVE_ZONES("sensitive_zones", canGoBack = true, withProgress = true),
    RECOMMENDATION("recommendation", canGoBack = true, withProgress = true),
    POLICY_CONSENT("policy_consent", canGoBack = true, withProgress = true),
    BRANCH_TYPE("branch_type", canGoBack = true, withProgress = true),
    /**
     * The ids put the number last, as in unlock_c_29, though the names put it first.
     */
    UNLOCK_V29_C("unlock_c_29", canGoBack = true),
    UNLOCK_V30_C("unlock_c_30", canGoBack = true),
    /**
     * The ids of this step and UNLOCK_PROMO end in _2, which their constant names do not carry.
     */
    UNLOCK_INTERNAL("unlock_internal_2", canGoBack = true, allowedInFlow = false),
    UNLOCK_PROMO("unlock_promo_2", canGoBack = true, allowedInFlow = false),

    /**
     * The semicolon closes the entry list; Kotlin requires it here because a member follows the
     * entries.
     */
    ;

    /**
     * The empty companion gives OnboardingStep.Companion as a receiver, so helpers can be written
     * as extension functions called on OnboardingStep.
     */
    companion object;
}
