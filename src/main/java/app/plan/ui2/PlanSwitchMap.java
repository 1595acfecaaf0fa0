/*
 * Builds a table from each UiElement ordinal to a case number: PlanActive 1, PlanType 2,
 * PlanDuration 3, Level 4, PracticeDuration 5, TargetAreas 6 and Savasana 7, with unlisted slots
 * left at 0. StateSwitchMap numbers the same enum in a different order, so the two tables aren't
 * interchangeable.
 */
package app.plan.ui2;

import planning.UiElement;

public abstract class PlanSwitchMap
{
    public static final int[] $SwitchMap$planning$ObmeTiaItem;

    static {
        final int[] switchMap = new int[UiElement.values().length];
        // Each lookup sits in its own try, so a NoSuchFieldError leaves only that slot at 0 and
        // the class still loads.
        try {
            switchMap[UiElement.PlanActive.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[UiElement.PlanType.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            switchMap[UiElement.PlanDuration.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            switchMap[UiElement.Level.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            switchMap[UiElement.PracticeDuration.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            switchMap[UiElement.TargetAreas.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            switchMap[UiElement.Savasana.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        $SwitchMap$planning$ObmeTiaItem = switchMap;
    }
}
