package app.onboarding6;

import app.ui6.u3_2;

import sj.a_2;
import options.KeyedOption;

import org.jetbrains.annotations.NotNull;

public enum PlanBadge implements KeyedOption {
    BEST_VALUE("best_value"),
    SAVE("save");

    /**
     * Built once from values(), so entries follow declaration order: BEST_VALUE, then SAVE.
     */
    private static final a_2 $ENTRIES = u3_2.d(values());
    @NotNull
    private final String key;

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private PlanBadge(String str) {
        this.key = str;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
