/*
 * Three network kinds, each exposing its fixed lowercase key through KeyedOption.getKey.
 */
package net;

import app.options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum NetworkType implements KeyedOption {
    
    WIFI("wifi"),
    MOBILE("mobile"),
    OTHER("other");

    /**
     * Built once from values() when the enum loads; getEntries hands out this same list.
     */
    private static final kotlin.enums.EnumEntries<NetworkType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;
    
    NetworkType(String key) {
        this.key = key;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<NetworkType> getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }
    
}
