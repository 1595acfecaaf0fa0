/*
 * Enumerates the onboarding questions, pairing each with the string key that getKey returns
 * through KeyedOption and an int that getTitleRes returns unchanged. The thirteen constants are
 * fixed at class load.
 */
package app.onboarding6;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum OnboardingQuestion implements KeyedOption {
    HAVE_ACCOUNT("do_you_have_an_account", 2131886115),
    PREMIUM_ACCOUNT("already_have_premium_account", 2131886114),
    ACCESS_TO_YOGA("already_have_access_to_yogago", 2131886112),
    PROBLEM_ZONES("problem_zones", 0),
    EXERCISE("exercise", 0),
    AREAS_TO_WORK_ON("areas_to_work_on", 2131887142),
    AREAS_TO_IMPROVE("areas_to_improve", 2131887143),
    PREVENT_WRINKLES("prevent_wrinkles", 2131887144),
    AREAS_TO_FACELIFT("areas_to_facelift", 2131887145),
    CHOOSE_YOUR_YOGA_TYPE("choose_your_yoga_type", 2131886410),
    WHICH_TYPE_YOU_PREFER("which_type_of_yoga_do_you_prefer", 2131887891),
    CHOOSE_TYPE_YOU_ENJOY("choose_the_yoga_type_you_enjoy_most", 2131886408),
    CHOOSE_TYPE_YOU_PREFER("choose_the_yoga_type_you_prefer", 2131886409);

    /**
     * Built from values(), so getEntries lists the constants in declaration order, HAVE_ACCOUNT
     * first.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;
    /**
     * PROBLEM_ZONES and EXERCISE store 0 here while every other constant stores a nonzero value;
     * getTitleRes passes it through as is, so the 0 reaches callers unchanged.
     */
    private final int titleRes;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private OnboardingQuestion(String str, int i) {
        this.key = str;
        this.titleRes = i;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
