/*
 * Lists the navigation tabs, each tied to a fixed string key returned by getKey. getEntries
 * returns an entry list that is built once from values() and keeps declaration order.
 */
package app.navigation2;

import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavTab implements KeyedOption {
    Home(
            "home"
    ),
    /**
     * This constant's key does not match its name, so code that matches tabs by key must use the
     * key.
     */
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

    private static final EnumEntries<NavTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;
    NavTab(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries<NavTab> getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
