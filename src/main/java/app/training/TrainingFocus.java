package app.training;

import app.options.KeyedOption;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Training focus options, each with a fixed string key that does not depend on the constant name,
 * e.g. BALANCE -> "balance".
 */
public enum TrainingFocus implements KeyedOption {
    BALANCE("balance"),
    STRENGTH("strength"),
    FLEXIBILITY("flexibility");

    @NotNull
    private final String key;
    private static final EnumEntries<TrainingFocus> ENTRIES = EnumEntriesKt.enumEntries(values());

    TrainingFocus(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries<TrainingFocus> getEntries() {
        return ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
