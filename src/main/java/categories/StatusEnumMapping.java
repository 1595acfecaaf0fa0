/*
 * Builds a lookup table from each SeriesCategory ordinal to case numbers 1 to 6, in the order
 * IN_PROGRESS, RECOMMENDED, POPULAR, TRENDING, YOUR_SPECIAL, NONE.
 */
package categories;

import series.SeriesCategory;

// Maps SectionType ordinals to the case numbers used by switches over it.
public abstract class StatusEnumMapping {
    public static final int[] $SwitchMap$sections$SectionType;

    static {
        // The array is sized by values().length, so any ordinal left unset keeps 0. Each
        // NoSuchFieldError catch lets the remaining entries still be filled if a listed constant
        // is absent at run time.
        int[] mapping = new int[SeriesCategory.values().length];
        try {
            mapping[SeriesCategory.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeriesCategory.RECOMMENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeriesCategory.POPULAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeriesCategory.TRENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeriesCategory.YOUR_SPECIAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SeriesCategory.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sections$SectionType = mapping;
    }
}
