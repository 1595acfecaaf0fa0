/*
 * Enumerates the fitness goals a user can select, giving each a KeyedOption key plus a title and
 * an icon resource. The constants are read-only after construction, and getEntries hands out all
 * eight in declared order.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum FitnessGoal implements KeyedOption {
    /**
     * Icons need not be unique: IMPROVING_HEALTH and ENJOY_LIFESTYLE both use R.drawable.ic_heart,
     * so an icon alone does not identify a goal.
     */
    IMPROVING_HEALTH("improving_health", R.string.goal_health, R.drawable.ic_heart),
    BOOSTING_IMMUNE("boosting_immune_system", R.string.goal_immune, R.drawable.ic_immune),
    LOOKING_BETTER("looking_better", R.string.goal_better, R.drawable.ic_charm),
    BUILDING_STRENGTH("building_strength_and_endurance", R.string.goal_strength, R.drawable.ic_goal_strength),
    BOOSTING_LIBIDO("boosting_libido", R.string.goal_libido, R.drawable.ic_libido),
    LOSING_WEIGHT("losing_weight", R.string.goal_weight, R.drawable.ic_goal_weight),
    BEING_MORE_CONFIDENT("being_more_confident", R.string.goal_confident, R.drawable.ic_muscles),
    ENJOY_LIFESTYLE("enjoying_a_healthier_lifestyle", R.string.goal_lifestyle, R.drawable.ic_heart);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int iconRes;
    @NotNull
    private final String key;
    private final int titleRes;

    /**
     * Arguments arrive as key, title, icon, matching the column order in the constants above.
     */
    private FitnessGoal(String key, int titleRes, int iconRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @Override // Vl.KeyedOption
    @NotNull
    public String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
