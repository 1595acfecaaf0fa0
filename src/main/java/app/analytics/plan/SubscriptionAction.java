/*
 * Two subscription actions, start and cancel, each exposing its lowercase key through getKey.
 * getEntries returns one list built from values() when the enum initializes, so repeated calls
 * share it.
 */
package app.analytics.plan;

import app.options.KeyedOption;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SubscriptionAction implements KeyedOption {
    START("start"),

    CANCEL("cancel");

    private static final kotlin.enums.EnumEntries<SubscriptionAction> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<SubscriptionAction> getEntries() {
        return entries;
    }
    
    @NotNull
    private final String key;

    SubscriptionAction(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
