/*
 * Maps each ValueKind ordinal to a switch case: PRIMITIVE gives 1, ARRAY 2, OBJECT 3, and any
 * other slot stays 0.
 */
package app.ui8;

public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$app$configeditor$ValueKind;

    static {
        int[] mapping = new int[ValueKind.values().length];
        // Separate guards mean one constant absent at run time leaves only its own slot at 0.
        try {
            mapping[ValueKind.PRIMITIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValueKind.ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ValueKind.OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$configeditor$ValueKind = mapping;
    }
}
