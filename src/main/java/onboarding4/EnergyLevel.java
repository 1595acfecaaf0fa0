/*
 * Defines the four energy-level answers, each with a string key for KeyedOption and a title string
 * resource, both fixed per constant.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum EnergyLevel implements KeyedOption {
    FEEL_SLEEPY("feel_sleepy", R.string.feel_sleepy),
    FEEL_TIRED("feel_tired", R.string.feel_tired),
    FEEL_GOOD("feel_good", R.string.feel_good),
    FEEL_ENERGIZED("feel_energized", R.string.feel_energized);

    /**
     * Created once from values() at class load, giving the four levels from FEEL_SLEEPY to
     * FEEL_ENERGIZED in declared order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;

    EnergyLevel(String key, int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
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

    public final int getTitleRes() {
        return this.titleRes;
    }
}
