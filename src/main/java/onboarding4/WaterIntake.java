/*
 * Lists five daily water-intake answers, pairing each KeyedOption key with a title resource.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum WaterIntake implements KeyedOption {
    /**
     * TEA_COFFEE is declared first, so getEntries puts it ahead of the glass-count ranges, which
     * then run from FEWER_2 up to MORE_10.
     */
    TEA_COFFEE("tea_and_coffee", R.string.water_tea_coffee),
    FEWER_2("less_than_2_glasses", R.string.water_fewer_2),
    BETWEEN_2_6("2_6_glasses", R.string.water_between_2_6),
    BETWEEN_7_10("7_10_glasses", R.string.water_between_7_10),
    MORE_10("over_10_glasses", R.string.water_more_10);

    /**
     * Filled once from values() when the class loads, keeping that order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;

    WaterIntake(String key, int titleRes) {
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
