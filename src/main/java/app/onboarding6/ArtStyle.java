package app.onboarding6;

import app.ui6.u3_2;

import sj.a_2;
import options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum ArtStyle implements KeyedOption {
    /**
     * Keys differ from the names: ILLUSTRATIONS maps to "illustration" and ICONS to "emoji". Match
     * on getKey, not name().
     */
    ILLUSTRATIONS("illustration"),
    ICONS("emoji");

    private static final a_2 $ENTRIES = u3_2.d(values());
    @NotNull
    private final String key;

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private ArtStyle(String str) {
        this.key = str;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
