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
    private static final sj.a_2 $ENTRIES = EnumEntriesFactory.create(values());

    @NotNull
    public static sj.a_2 getEntries() {
        return $ENTRIES;
    }
}
