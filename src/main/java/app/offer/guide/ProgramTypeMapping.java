package app.offer.guide;

import app.onboarding6.GuidesAConfig;

/**
 * Maps category ordinals to the case numbers used when switching over a category.
 */
public abstract class ProgramTypeMapping
{
    public static final int[] $SwitchMap$app$program$Program$Category;

    static
    {
        // Indexed by ordinal. Categories not listed stay 0, which matches no case. Each catch lets
        // the map still load when a constant is missing at runtime.
        int[] map = new int[GuidesAConfig.Modification.values().length];
        try
        {
            map[GuidesAConfig.Modification.FAT_BURN_NUTRITION.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            map[GuidesAConfig.Modification.NUTRITION_SLEEP.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        $SwitchMap$app$program$Program$Category = map;
    }
}
