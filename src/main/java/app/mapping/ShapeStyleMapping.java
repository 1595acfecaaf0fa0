package app.mapping;

import app.decor.ImageDecoration;

// Ordinal lookup tables for switches over the image decoration enums
public abstract class ShapeStyleMapping {
    /**
     * Values 1 and 2 are case labels, not ordinals.
     */
    public static final int[] $SwitchMap$app$decor$ImageDecoration$Shape;
    public static final int[] $SwitchMap$app$decor$ImageDecoration$Position;

    public ShapeStyleMapping() {
    }

    static {
        // Sized by the enum present at runtime so ordinals stay in range; a constant missing at
        // runtime leaves its slot 0, which matches no case.
        int[] shapes = new int[ImageDecoration.Shape.values().length];
        try {
            shapes[ImageDecoration.Shape.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            shapes[ImageDecoration.Shape.LOTUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$decor$ImageDecoration$Shape = shapes;
        int[] positions = new int[ImageDecoration.Position.values().length];
        try {
            positions[ImageDecoration.Position.ABOVE_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[ImageDecoration.Position.UNDER_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$decor$ImageDecoration$Position = positions;
    }
}
