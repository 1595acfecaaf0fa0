package app.compose3;

public final class TextStyles {
  public static final g0.b_2 primaryStyle;
  public static final g0.b_2 secondaryStyle;

  public static final TextStyles instance = new TextStyles();

  static {
    // Both styles are built once at class load, each bound to its own content slot.
    primaryStyle =
        new g0.b_2(-1282818314, false, ComposeSlotLambda.CONTENT_SLOT);
    secondaryStyle =
        new g0.b_2(-2145794324, false, ComposeSlotLambda.CONTENT_SLOT_ALT);
  }
}
