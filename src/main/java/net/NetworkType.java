package net;

import app.ui6.u3_2;

import options.KeyedOption;

import org.jetbrains.annotations.NotNull;

/**
 * Network kinds; getKey returns the lowercase string given to each constant.
 */
public enum NetworkType implements KeyedOption {
    
    WIFI("wifi"),
    MOBILE("mobile"),
    OTHER("other");

    /**
     * Built once from values() when the enum loads.
     */
    private static final sj.a_2 $ENTRIES = u3_2.d(values());
    @NotNull
    private final String key;
    
    NetworkType(String key) {
        this.key = key;
    }

    @NotNull
    public static sj.a_2 getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }
    
}
