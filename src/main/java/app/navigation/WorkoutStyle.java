/*
 * Lists the workout styles, each with a string key reported through KeyedOption and two integer
 * title resource ids, a base title and an extended one, read through separate getters. getEntries
 * returns them in declaration order, fixed when the class loads.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

import app.options.KeyedOption;

public enum WorkoutStyle implements KeyedOption {
    CLASSIC("classic", 2131886361, 2131887393),
    CHAIR_YOGA("chair_yoga", 2131886346, 2131887392),
    WALL_PILATES("wall_pilates", 2131886406, 2131887397),
    SOFA_YOGA("sofa_yoga", 2131886372, 2131887394),
    SOMATIC_YOGA("somatic_yoga", 2131886395, 2131887395);

    private static final kotlin.enums.EnumEntries<WorkoutStyle> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;
    /**
     * Second title id, returned by getTitleResExt and independent of titleRes; each style has its
     * own value.
     */
    private final int titleResExt;

    WorkoutStyle(String key, int titleRes, int titleResExt) {
        this.key = key;
        this.titleRes = titleRes;
        this.titleResExt = titleResExt;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<WorkoutStyle> getEntries() {
        return $ENTRIES;
    }

    @Override // app.options.KeyedOption
    @NotNull
    public String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getTitleResExt() {
        return this.titleResExt;
    }
}
