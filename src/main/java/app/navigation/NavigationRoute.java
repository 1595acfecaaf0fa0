/*
 * Lists navigation destinations, each identified by a string key through KeyedOption, with
 * getEntries returning them in declaration order.
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

import app.options.KeyedOption;

public enum NavigationRoute implements KeyedOption {
    MAIN("main"),
    PUSH("push"),
    CONTINUE_ACTIVITY("continue_activity"),
    WORKOUT_BUILDER("workout_builder"),
    SERIES_COLLECTION("series_collection"),
    /**
     * The key differs from the constant name, so code that maps keys to routes must compare getKey
     * rather than name().
     */
    PLAN_ADJUST("today_main_activity"),
    CLOSE_WORKOUT("close_workout"),
    QUIZZES("quizzes");

    private static final kotlin.enums.EnumEntries<NavigationRoute> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    NavigationRoute(String key) {
        this.key = key;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<NavigationRoute> getEntries() {
        return $ENTRIES;
    }

    @Override // app.options.KeyedOption
    @NotNull
    public String getKey() {
        return this.key;
    }
}
