/*
 * Holds the same ProgressState switch table as ProgressStateMap: DEFAULT 1, COMPLETED 2,
 * IN_PROGRESS 3, with 0 for any other constant.
 */
package app.ui.status;

public abstract class ProgressStateMapAlt {
    public static final int[] $SwitchMap$app$ui$status$WorkoutState$Filled$Status;

    static {
        int[] mapping = new int[WorkoutState.Filled.ProgressState.values().length];
        // Each try guards one constant, so NoSuchFieldError leaves that slot 0 and the remaining
        // entries still get filled.
        try {
            mapping[WorkoutState.Filled.ProgressState.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutState.Filled.ProgressState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutState.Filled.ProgressState.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$status$WorkoutState$Filled$Status = mapping;
    }
}
