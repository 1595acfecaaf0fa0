package app.compose.list;

import app.body.BodyPart;

public abstract class BodyPartSwitchMap
{
    public static final int[] $SwitchMap$app$body$BodyPart;

    static {
        // Case numbers are BACK 1, KNEES 2 and SHOULDERS 3. Any other BodyPart, or one missing at
        // run time, stays 0.
        final int[] switchMap = new int[BodyPart.values().length];
        try {
            switchMap[BodyPart.BACK.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[BodyPart.KNEES.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            switchMap[BodyPart.SHOULDERS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        $SwitchMap$app$body$BodyPart = switchMap;
    }
}
