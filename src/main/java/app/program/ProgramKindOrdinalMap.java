/*
 * Builds, at class load, a table indexed by ProgramKind ordinal that gives case numbers 1 to 4 in
 * the order MENOPAUSE, TAICHI, SOMATIC_MALE, WALLPILATES_MALE. A constant missing at runtime keeps
 * its slot at 0.
 */
package app.program;

// Maps ProgramKind ordinals to switch case indices.
public abstract class ProgramKindOrdinalMap {
    public static final int[] $SwitchMap$app$program$ProgramKind;

    static {
        int[] map = new int[ProgramKind.values().length];
        try {
            map[ProgramKind.MENOPAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProgramKind.TAICHI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProgramKind.SOMATIC_MALE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProgramKind.WALLPILATES_MALE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$program$ProgramKind = map;
    }
}
