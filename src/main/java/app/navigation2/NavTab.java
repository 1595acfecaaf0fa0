package app.navigation2;

import options.KeyedOption;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntries;

/**
 * Each tab carries a fixed string key through KeyedOption. Keys are compared as plain strings, so
 * renaming one changes which tab a stored key resolves to.
 */
public enum NavTab implements KeyedOption {
    Home(
            "home"
    ),
    ZenlaTo(
            "workout_builder"
    ),
    History(
            "history"
    ),
    MyPlan(
            "my_plan"
    ),
    Settings(
            "settings"
    );

    /**
     * Built once at class load from values(), so entries follow declaration order and every
     * getEntries call returns this same object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
    @NotNull
    private final String key;
    NavTab(String key) {
        this.key = key;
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
}
