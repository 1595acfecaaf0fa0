/*
 * Builds two ordinal lookup tables once, when the class loads: ImageType CIRCLE maps to 1 and
 * LOTUS to 2, and TitlePosition ABOVE_IMAGE maps to 1 and UNDER_IMAGE to 2.
 */
package app.mapping;

import app.onboarding6.FortunatelyConfig;

// Ordinal lookup tables for switches over the image decoration enums
public abstract class ShapeStyleMapping {
    public static final int[] $SwitchMap$app$decor$ImageDecoration$Shape;
    public static final int[] $SwitchMap$app$decor$ImageDecoration$Position;

    public ShapeStyleMapping() {
    }

    static {
        // Sized from values(), so every ordinal has a slot, and constants not listed here stay 0.
        int[] shapes = new int[FortunatelyConfig.ImageType.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class loading.
        try {
            shapes[FortunatelyConfig.ImageType.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shapes[FortunatelyConfig.ImageType.LOTUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$decor$ImageDecoration$Shape = shapes;
        int[] positions = new int[FortunatelyConfig.TitlePosition.values().length];
        try {
            positions[FortunatelyConfig.TitlePosition.ABOVE_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[FortunatelyConfig.TitlePosition.UNDER_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$decor$ImageDecoration$Position = positions;
    }
}
