/*
 * Holds five Symbol sentinels, each created once in the static initializer, naming select states
 * (registered, completed, cancelled), an absent result and a clause parameter.
 */
package app.coroutines.select;

import kotlinx.coroutines.internal.Symbol;

public abstract class SelectSymbols {
    public static final Symbol noResult;
    public static final Symbol paramClause0;
    public static final Symbol stateCancelled;
    public static final Symbol stateCompleted;
    public static final Symbol stateReg;

    static {
        stateReg = new Symbol("STATE_REG");
        stateCompleted = new Symbol("STATE_COMPLETED");
        stateCancelled = new Symbol("STATE_CANCELLED");
        noResult = new Symbol("NO_RESULT");
        paramClause0 = new Symbol("PARAM_CLAUSE_0");
    }
}
