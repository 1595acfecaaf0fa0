/*
 * Lists four feedback triggers, each with a snake_case string key read through KeyedOption;
 * ScreenLoadEventContinuation sends that key as the event source.
 */
package app.feedback2;

import app.options.KeyedOption;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeedbackTrigger implements KeyedOption {

    NPS("nps"),
    RATE_US("rate_us"),
    WORKOUT("workout"),
    QUICK_ACTION("quick_action");

    @NotNull
    private final String key;
    /**
     * Created once from values(), so getEntries hands back one shared list in declaration order.
     */
    private static final EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    FeedbackTrigger(String key) {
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
