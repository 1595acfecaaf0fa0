package app.consent.state;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ConsentDecision {
    NOT_DECIDED,
    DECLINED,
    ACCEPTED;

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
