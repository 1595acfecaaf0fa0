package app.plan.ui2;

import planning.ObmeTiaItem;

public abstract class StateSwitchMap
{
    public static final int[] $SwitchMap$planning$ObmeTiaItem;

    static {
        // Here Savasana is case 2, right after PlanActive, and every later item sits one number
        // higher than in PlanSwitchMap. The two maps over this enum must not be mixed.
        final int[] switchMap = new int[ObmeTiaItem.values().length];
        try {
            switchMap[ObmeTiaItem.PlanActive.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[ObmeTiaItem.Savasana.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            switchMap[ObmeTiaItem.PlanType.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            switchMap[ObmeTiaItem.PlanDuration.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            switchMap[ObmeTiaItem.Level.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            switchMap[ObmeTiaItem.PracticeDuration.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            switchMap[ObmeTiaItem.TargetAreas.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        $SwitchMap$planning$ObmeTiaItem = switchMap;
    }
}
