/*
 * Describes a bad-habits screen by a title choice, a one- or two-column layout and a checkbox
 * flag, and exposes BadHabitsScreenConfigSerializer through the companion. The companion's
 * childSerializers array holds enum serializers for the two enum fields and null for the Boolean,
 * which the serializer writes directly.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import androidx.annotation.StringRes
import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

public data class BadHabitsScreenConfig(
  public val title: BadHabitsScreenConfig.Title,
  public val layout: BadHabitsScreenConfig.Layout,
  public val withCheckbox: kotlin.Boolean,
) : ScreenConfig {
  /**
   * Each title points to string resources; TITLE_2 has no subtitle, so code reading subtitleRes
   * must handle null.
   */
  public enum class Title(
    public override val key: kotlin.String,
    @get:StringRes
    public val titleRes: kotlin.Int,
    @get:StringRes
    public val subtitleRes: kotlin.Int?,
  ) : KeyedOption {
    TITLE_1(
      key = "bad_habits",
      titleRes = 2131886228,
      subtitleRes = 2131886227,
    ),
    TITLE_2(
      key = "do_you_have_bad_habits",
      titleRes = 2131886229,
      subtitleRes = null,
    ),
  }

  public enum class Layout(
    public override val key: kotlin.String,
  ) : KeyedOption {
    COLUMNS_1("1_column"),
    COLUMNS_2("2_columns"),
  }

  public companion object {
    /**
     * The array type allows null because position 2, withCheckbox, has no entry here.
     */
    @kotlin.jvm.JvmField
    internal val childSerializers: kotlin.Array<KSerializer<*>?> = arrayOf(createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.BadHabitsScreenConfig.Title", Title.values()), createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.BadHabitsScreenConfig.Layout", Layout.values()), null)

    public fun serializer(): KSerializer<BadHabitsScreenConfig> = BadHabitsScreenConfigSerializer
  }
}
