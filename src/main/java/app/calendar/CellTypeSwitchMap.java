package app.calendar;

public abstract class CellTypeSwitchMap {
    public static final int[] $SwitchMap$h9$c_2;

    static {
        // Indexed by h9.c_2 ordinal: MonthDate 1, InDate 2, OutDate 3; a constant missing at run
        // time leaves 0.
        int[] is = new int[h9.c_2.values().length];
        try {
            is[h9.c_2.MonthDate.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[h9.c_2.InDate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[h9.c_2.OutDate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$h9$c_2 = is;
    }
}
