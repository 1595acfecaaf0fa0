package app.onboarding6;

import app.ui6.u3_2;

import sj.a_2;
import options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum BodyShape implements KeyedOption {
    /**
     * getKey returns the key string, not the constant name, so renaming a constant leaves stored
     * keys unaffected.
     */
    FAT("fat"),
    NOT_FAT("not_fat");

    private static final a_2 $ENTRIES = u3_2.d(values());
    @NotNull
    private final String key;

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private BodyShape(String str) {
        this.key = str;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
