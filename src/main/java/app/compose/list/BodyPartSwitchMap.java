/*
 * Builds a lookup table from each PainArea ordinal to a small case number: BACK is 1, KNEES is 2
 * and SHOULDERS is 3, and every other slot stays 0.
 */
package app.compose.list;

import onboarding4.PainArea;

public abstract class BodyPartSwitchMap
{
    public static final int[] $SwitchMap$app$body$BodyPart;

    static {
        final int[] switchMap = new int[PainArea.values().length];
        // A NoSuchFieldError is swallowed here, so the table still loads and that slot keeps 0.
        try {
            switchMap[PainArea.BACK.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[PainArea.KNEES.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            switchMap[PainArea.SHOULDERS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        $SwitchMap$app$body$BodyPart = switchMap;
    }
}
