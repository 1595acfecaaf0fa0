package app.offer.guide;

import app.program.Program;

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
        int[] map = new int[Program.Category.values().length];
        try
        {
            map[Program.Category.FAT_BURN_NUTRITION.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            map[Program.Category.NUTRITION_SLEEP.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        $SwitchMap$app$program$Program$Category = map;
    }
}
