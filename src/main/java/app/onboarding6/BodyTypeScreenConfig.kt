/*
 * Sealed base whose clothes color and option-count enums ActualBodyTypeScreenConfig uses as its
 * field types.
 */
package app.onboarding6

import app.options.KeyedOption

public sealed class BodyTypeScreenConfig : ScreenConfig {
  public enum class Clothes(
    public override val key: kotlin.String,
  ) : KeyedOption {
    BLACK("black"),
    RED("red"),
  }

  public enum class Options(
    public override val key: kotlin.String,
  ) : KeyedOption {
    THREE("3"),
    FIVE("5"),
  }
}
