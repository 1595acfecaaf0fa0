/*
 * Holds two shared Compose lambdas created once when the class initializes. Each is a
 * ComposableLambdaImpl with its own fixed key, false as the second argument, and a
 * ComposeSlotLambda constant as its body.
 */
package app.compose3;

public final class TextStyles {
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryStyle;
  public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryStyle;

  public static final TextStyles instance = new TextStyles();

  static {
    primaryStyle =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-1282818314, false, ComposeSlotLambda.CONTENT_SLOT);
    secondaryStyle =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-2145794324, false, ComposeSlotLambda.CONTENT_SLOT_ALT);
  }
}
