/*
 * Lists five answers about how long ago the user was last active. Each gives a KeyedOption key, a
 * title resource and an image resource.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum LastActivityTime implements KeyedOption {
    /**
     * Keys are fixed text such as less_than_1_year_ago rather than the constant names, so renaming
     * a constant leaves its key unchanged.
     */
    LESS_YEAR("less_than_1_year_ago", R.string.last_activity_less_year, R.drawable.ic_calendar),
    BETWEEN_1_2("1_to_2_years_ago", R.string.last_activity_between_1_2, R.drawable.ic_meditation),
    MORE_3("more_than_3_years_ago", R.string.last_activity_more_3, R.drawable.ic_weight_training),
    I_HAPPY("i_am_happy", R.string.last_activity_i_happy, R.drawable.ic_happy),
    NEVER("never", R.string.last_activity_never, R.drawable.ic_questionmark);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int imageRes;
    private final int titleRes;

    /**
     * The arguments come as key, title, image, while the fields are declared with imageRes before
     * titleRes. Each value is assigned by parameter name, so field order does not matter.
     */
    LastActivityTime(String key, int titleRes, int imageRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.imageRes = imageRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getImageRes() {
        return this.imageRes;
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
