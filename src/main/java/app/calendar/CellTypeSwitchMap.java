package app.calendar;

import app.calendar2.DayCellType;

public abstract class CellTypeSwitchMap {
    public static final int[] $SwitchMap$h9$c_2;

    static {
        // Indexed by DayCellType ordinal: MonthDate 1, InDate 2, OutDate 3; a constant missing at run
        // time leaves 0.
        int[] is = new int[DayCellType.values().length];
        try {
            is[DayCellType.MonthDate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayCellType.InDate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DayCellType.OutDate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$h9$c_2 = is;
    }
}
