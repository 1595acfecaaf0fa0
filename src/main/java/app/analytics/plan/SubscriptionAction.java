package app.analytics.plan;

import app.common.KeyedOption;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum SubscriptionAction implements KeyedOption {
    /**
     * Keys are what getKey returns; renaming a constant is harmless, but changing a key string
     * changes the stored value.
     */
    START("start"),

    CANCEL("cancel");

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final sj.a_2 entries = u3_2.d(values());

    @NotNull
    public static sj.a_2 getEntries() {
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
