package categories;

import sections.SectionType;

// Maps SectionType ordinals to the case numbers used by switches over it.
public abstract class StatusEnumMapping {
    public static final int[] $SwitchMap$sections$SectionType;

    static {
        // Sized by the current enum, so any constant not mapped below stays 0 and matches no case.
        int[] mapping = new int[SectionType.values().length];
        // Each catch lets a constant missing at runtime leave its slot at 0 instead of failing
        // class initialization.
        try {
            mapping[SectionType.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.RECOMMENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.POPULAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.TRENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.YOUR_SPECIAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SectionType.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sections$SectionType = mapping;
    }
}
