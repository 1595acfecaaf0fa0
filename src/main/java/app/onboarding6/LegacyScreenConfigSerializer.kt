/*
 * Converts LegacyScreenConfig to and from a structured encoding with kotlinx.serialization, using
 * a twelve-element descriptor whose indices follow constructor order. serialize passes fields in
 * index order and skips the two trailing optional fields when they are null and the format does
 * not ask for defaults. deserialize takes elements in whatever order the decoder reports them and
 * marks each seen index in a bit mask. It rejects input that lacks any of the first ten elements.
 * Nested and enum serializers come from LegacyScreenConfig.childSerializers,
 * PaymentModificationSerializer and OccasionModificationSerializer, so their positions must stay
 * in step with this descriptor.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION_ERROR")

package app.onboarding6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object LegacyScreenConfigSerializer :
  GeneratedSerializer<LegacyScreenConfig> {
  /**
   * Element order here defines the indices used by serialize, deserialize and childSerializers,
   * which is why all three must change together.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName =
        "com.bralerio.onboarding.domain.model.screen_config.LegacyScreenConfig", generatedSerializer =
        LegacyScreenConfigSerializer, elementsCount = 12
  ).apply {
    // The first ten elements are non-optional even when their fields are nullable. deserialize
    // fails unless the decoder reports each of them.
    addElement(name = "showTargetWeight", isOptional = false)
    addElement(name = "skipPosition", isOptional = false)
    addElement(name = "videoLink", isOptional = false)
    addElement(name = "videoLinkMale", isOptional = false)
    addElement(name = "selectionColor", isOptional = false)
    addElement(name = "titleModification", isOptional = false)
    addElement(name = "iconsModification", isOptional = false)
    addElement(name = "productTitle", isOptional = false)
    addElement(name = "paymentModification", isOptional = false)
    addElement(name = "fat", isOptional = false)
    // These two are optional because the constructor defaults them to null. When they are absent,
    // deserialize leaves them null.
    addElement(name = "occasionModification", isOptional = true)
    addElement(name = "focus", isOptional = true)
  }

  /**
   * Lists element serializers in descriptor order. Each nullable field's serializer is wrapped
   * with .nullable. Index 8 is not wrapped because paymentModification cannot be null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = run {
    val childSerializers = LegacyScreenConfig.childSerializers
    // The casts assume that entries 1, 5, 6, 7 and 9 of the companion array hold serializers of
    // the matching field types.
    arrayOf(
        BooleanSerializer.nullable,
        (childSerializers[1] as KSerializer<SkipPosition>).nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        (childSerializers[5] as KSerializer<TitleModification>).nullable,
        (childSerializers[6] as KSerializer<IconsModification>).nullable,
        (childSerializers[7] as KSerializer<ProductTitle>).nullable,
        PaymentModificationSerializer,
        (childSerializers[9] as KSerializer<Fat>).nullable,
        OccasionModificationSerializer.nullable,
        onboarding6.FocusType.serializer().nullable
    )
  }

  public override fun serialize(encoder: Encoder, `value`: LegacyScreenConfig) {
    val compositeOutput = encoder.beginStructure(descriptor = descriptor)
    // The encoder is called for indices 0 to 9 even when the value is null. Whether a null is
    // actually written is left to the format.
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 0,
        serializer = BooleanSerializer, value = `value`.showTargetWeight)
    // This is fetched after index 0 because index 0 uses BooleanSerializer directly rather than an
    // array entry.
    val childSerializers = LegacyScreenConfig.childSerializers
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 1,
        serializer = childSerializers[1] as KSerializer<SkipPosition>, value = `value`.skipPosition)
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 2,
        serializer = StringSerializer, value = `value`.videoLink)
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 3,
        serializer = StringSerializer, value = `value`.videoLinkMale)
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 4,
        serializer = StringSerializer, value = `value`.selectionColor)
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 5,
        serializer = childSerializers[5] as KSerializer<TitleModification>,
        value = `value`.titleModification)
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 6,
        serializer = childSerializers[6] as KSerializer<IconsModification>,
        value = `value`.iconsModification)
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 7,
        serializer = childSerializers[7] as KSerializer<ProductTitle>, value = `value`.productTitle)
    // This is the only required non-null element, so it is encoded without the nullable path.
    compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 8,
        serializer = PaymentModificationSerializer, value = `value`.paymentModification)
    compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 9,
        serializer = childSerializers[9] as KSerializer<Fat>, value = `value`.fat)
    val tmpValue0 = `value`.occasionModification
    // Index 10 is emitted if the format wants defaults encoded or the value differs from its null
    // default. If both are false and the value is null, index 10 is absent from the output, and
    // deserialize falls back to null.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || tmpValue0 != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 10,
          serializer = OccasionModificationSerializer, value = tmpValue0)
    }
    val tmpValue1 = `value`.focus
    // The same rule as index 10 applies here, for focus.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 11) || tmpValue1 != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor = descriptor, index = 11,
          serializer = onboarding6.FocusType.serializer(), value = tmpValue1)
    }
    compositeOutput.endStructure(descriptor = descriptor)
  }

  /**
   * Rebuilds a LegacyScreenConfig from the elements the decoder reports. One local per field
   * collects values until the structure ends, and the bit mask then proves that all required
   * elements arrived.
   */
  public override fun deserialize(decoder: Decoder): LegacyScreenConfig {
    var tmpShowTargetWeight0: Boolean? = null
    var tmpSkipPosition1: SkipPosition? = null
    var tmpVideoLink2: String? = null
    var tmpVideoLinkMale3: String? = null
    var tmpSelectionColor4: String? = null
    var tmpTitleModification5: TitleModification? = null
    var tmpIconsModification6: IconsModification? = null
    var tmpProductTitle7: ProductTitle? = null
    var tmpPaymentModification8: PaymentModification? = null
    var tmpFat9: Fat? = null
    var tmpOccasionModification10: OccasionModification? = null
    var tmpFocus11: onboarding6.FocusType? = null
    // Bit i is set once element i has been read, so twelve bits cover indices 0 to 11.
    var bitMask0 = 0
    val compositeDecoder = decoder.beginStructure(descriptor = descriptor)
    val childSerializers = LegacyScreenConfig.childSerializers
    var loop = true
    // Loops until DECODE_DONE. A repeated index is decoded again with the earlier value passed as
    // previousValue, and the result replaces that value.
    while (loop) {
      val index = compositeDecoder.decodeElementIndex(descriptor = descriptor)
      when (index) {
        0 -> {
          tmpShowTargetWeight0 = compositeDecoder.decodeNullableSerializableElement(
              descriptor = descriptor, index = 0, deserializer = BooleanSerializer, previousValue =
              tmpShowTargetWeight0)
          // Each branch sets 1 shl index. For example, index 9 sets 512 and index 11 sets 2048.
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          tmpSkipPosition1 = compositeDecoder.decodeNullableSerializableElement(descriptor =
              descriptor, index = 1, deserializer = childSerializers[1] as KSerializer<SkipPosition>,
              previousValue = tmpSkipPosition1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          tmpVideoLink2 = compositeDecoder.decodeNullableSerializableElement(descriptor =
              descriptor, index = 2, deserializer = StringSerializer, previousValue = tmpVideoLink2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          tmpVideoLinkMale3 = compositeDecoder.decodeNullableSerializableElement(descriptor =
              descriptor, index = 3, deserializer = StringSerializer, previousValue =
              tmpVideoLinkMale3)
          bitMask0 = bitMask0 or 8
        }
        4 -> {
          tmpSelectionColor4 = compositeDecoder.decodeNullableSerializableElement(descriptor =
              descriptor, index = 4, deserializer = StringSerializer, previousValue =
              tmpSelectionColor4)
          bitMask0 = bitMask0 or 16
        }
        5 -> {
          tmpTitleModification5 = compositeDecoder.decodeNullableSerializableElement(descriptor =
              descriptor, index = 5,
              deserializer = childSerializers[5] as KSerializer<TitleModification>, previousValue =
              tmpTitleModification5)
          bitMask0 = bitMask0 or 32
        }
        6 -> {
          tmpIconsModification6 = compositeDecoder.decodeNullableSerializableElement(descriptor =
              descriptor, index = 6,
              deserializer = childSerializers[6] as KSerializer<IconsModification>, previousValue =
              tmpIconsModification6)
          bitMask0 = bitMask0 or 64
        }
        7 -> {
          tmpProductTitle7 = compositeDecoder.decodeNullableSerializableElement(descriptor =
              descriptor, index = 7, deserializer = childSerializers[7] as KSerializer<ProductTitle>,
              previousValue = tmpProductTitle7)
          bitMask0 = bitMask0 or 128
        }
        8 -> {
          // Index 8 goes through decodeSerializableElement, the non-nullable path, matching how
          // serialize writes it.
          tmpPaymentModification8 = compositeDecoder.decodeSerializableElement(descriptor =
              descriptor, index = 8, deserializer = PaymentModificationSerializer, previousValue =
              tmpPaymentModification8)
          bitMask0 = bitMask0 or 256
        }
        9 -> {
          tmpFat9 = compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor,
              index = 9, deserializer = childSerializers[9] as KSerializer<Fat>, previousValue = tmpFat9)
          bitMask0 = bitMask0 or 512
        }
        10 -> {
          tmpOccasionModification10 = compositeDecoder.decodeNullableSerializableElement(descriptor
              = descriptor, index = 10, deserializer = OccasionModificationSerializer, previousValue
              = tmpOccasionModification10)
          bitMask0 = bitMask0 or 1024
        }
        11 -> {
          tmpFocus11 = compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor,
              index = 11, deserializer = onboarding6.FocusType.serializer(), previousValue = tmpFocus11)
          bitMask0 = bitMask0 or 2048
        }
        // DECODE_DONE ends the loop. Any index outside 0 to 11 throws UnknownFieldException.
        DECODE_DONE -> loop = false
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor = descriptor)
    // 0b11_11111111 is 1023, which covers bits 0 to 9, the ten non-optional elements. Masking
    // drops bits 10 and 11, so the optional fields never affect this check. For example, input
    // missing only fat leaves 511 in those bits, which is not 1023, so throwMissingFieldException
    // receives the mask and names the absent element.
    if (0b11_11111111 != (bitMask0 and 0b11_11111111)) {
      throwMissingFieldException(bitMask0, 0b11_11111111, descriptor)
    }
    // After the check, bit 8 is known to be set, so the !! only converts the nullable local's
    // type. Optional fields that were never seen stay null.
    return LegacyScreenConfig(showTargetWeight = tmpShowTargetWeight0, skipPosition =
    tmpSkipPosition1, videoLink = tmpVideoLink2, videoLinkMale = tmpVideoLinkMale3, selectionColor
    = tmpSelectionColor4, titleModification = tmpTitleModification5, iconsModification =
        tmpIconsModification6, productTitle = tmpProductTitle7, paymentModification =
        tmpPaymentModification8!!, fat = tmpFat9, occasionModification = tmpOccasionModification10,
        focus = tmpFocus11)
  }
}
