/*
 * Defines OccasionModification as a single title chosen from a two-value enum, in which each value
 * carries a string key and a string resource id. It also provides the serializer array and object
 * that OccasionModificationSerializer uses.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import androidx.annotation.StringRes
import app.options.KeyedOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

public data class OccasionModification(
  public val `title`: Title,
) {
  /**
   * key satisfies KeyedOption. The enum serializer below writes constant names such as
   * LOSE_WEIGHT, not key.
   */
  public enum class Title(
    override val `key`: String,
    @StringRes
    public val titleRes: Int,
  ) : KeyedOption {
    LOSE_WEIGHT("lose_weight", 2131887219),
    GET_IN_SHAPE("get_in_shape", 2131887218);
  }

  public companion object {
    /**
     * Entry 0 serializes title and is read by index in OccasionModificationSerializer.
     */
    public val childSerializers: Array<KSerializer<*>> = arrayOf(
        createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.OccasionModification.Title",
            Title.values()),
    )

    public fun serializer(): KSerializer<OccasionModification> = OccasionModificationSerializer
  }
}
