/*
 * Builds a table from each UiElement ordinal to a case number: PlanActive 1, Savasana 2, PlanType
 * 3, PlanDuration 4, Level 5, PracticeDuration 6 and TargetAreas 7, with unlisted slots left at 0.
 * The order differs from PlanSwitchMap, so a number means something else in each table.
 */
package app.plan.ui2;

import planning.UiElement;

public abstract class StateSwitchMap
{
    public static final int[] $SwitchMap$planning$ObmeTiaItem;

    static {
        final int[] switchMap = new int[UiElement.values().length];
        // A NoSuchFieldError for any one constant leaves only that slot at 0, and the table still
        // loads.
        try {
            switchMap[UiElement.PlanActive.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            switchMap[UiElement.Savasana.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            switchMap[UiElement.PlanType.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            switchMap[UiElement.PlanDuration.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            switchMap[UiElement.Level.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            switchMap[UiElement.PracticeDuration.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            switchMap[UiElement.TargetAreas.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        $SwitchMap$planning$ObmeTiaItem = switchMap;
    }
}
