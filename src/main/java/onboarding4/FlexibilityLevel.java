/*
 * Holds the four self-rated flexibility answers, each with the string key KeyedOption requires and
 * a title resource.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum FlexibilityLevel implements KeyedOption {
    /**
     * Constant names differ from their keys; for example, QUITE returns quite_flexible from
     * getKey. Code matching on keys must therefore use the key string, not the constant name.
     */
    QUITE("quite_flexible", R.string.flexibility_quite),
    JUST_STARTED("just_started", R.string.flexibility_just_started),
    NOT_VERY("not_very", R.string.flexibility_not_very),
    NOT_KNOW("not_know", R.string.flexibility_not_know);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;

    FlexibilityLevel(String key, int titleRes) {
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
