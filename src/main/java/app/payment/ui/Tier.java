package app.payment.ui;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum Tier {
    BEST,
    MIDDLE,
    WORST;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final sj.a_2 $ENTRIES = u3_2.d(values());

    @NotNull
    public static sj.a_2 getEntries() {
        return $ENTRIES;
    }
}
