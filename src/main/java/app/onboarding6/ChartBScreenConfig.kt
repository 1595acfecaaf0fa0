/*
 * Holds one Modification choice, a continue button, a get-plan button or no button, and exposes
 * ChartBScreenConfigSerializer through the companion.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

public data class ChartBScreenConfig(
  public val modification: ChartBScreenConfig.Modification,
) : ScreenConfig {
  public enum class Modification(
    public override val key: kotlin.String,
  ) : KeyedOption {
    BUTTON_CONTINUE("button_continue"),
    BUTTON_GET("button_get_my_plan"),
    NO_BUTTON("without_button"),
  }

  public companion object {
    /**
     * Position 0 is the enum serializer that ChartBScreenConfigSerializer uses for the
     * modification element; it writes the constant name, such as NO_BUTTON, not the key.
     */
    @kotlin.jvm.JvmField
    internal val childSerializers: kotlin.Array<KSerializer<*>> = arrayOf(createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.ChartBScreenConfig.Modification", Modification.values()))

    public fun serializer(): KSerializer<ChartBScreenConfig> = ChartBScreenConfigSerializer
  }
}
