/*
 * Encodes and decodes ExerciseStoredApiModel as an eleven-element structure under snake_case keys.
 * The nested activity data goes to ActivityDataStoredApiModelSerializer, and the audio list goes
 * to a ListSerializer over AudioStoredApiModelSerializer, so one exercise pulls in both
 * serializers. serialize writes the elements in descriptor order. deserialize accepts them in any
 * order, keeps each in a local and in an 11-bit mask, and constructs the model only when every bit
 * is set.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The generated-serializer helpers below are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package workout.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object ExerciseStoredApiModelSerializer : GeneratedSerializer<ExerciseStoredApiModel> {
  /**
   * The element order here fixes indices 0 to 10, which serialize, deserialize and the mask bits
   * all use; moving an element means renumbering all three.
   */
  public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bralerio.workout_builder.data.prefs.model.ExerciseStoredApiModel") {
    element("activity_data", ActivityDataStoredApiModelSerializer.descriptor)
    element("activity_type", String.serializer().descriptor)
    // The audio descriptor comes from the companion array, while childSerializers() and serialize
    // build their own ListSerializer over the same element serializer.
    element("audio", ExerciseStoredApiModel.childSerializers[2]!!.descriptor)
    element("exercise_id", Int.serializer().descriptor)
    element("intro_duration", Int.serializer().descriptor)
    element("media_url", String.serializer().descriptor)
    element("mets", Double.serializer().descriptor)
    // name is the only nullable element, and its descriptor is the nullable string one, so formats
    // can represent an explicit null.
    element("name", String.serializer().nullable.descriptor)
    element("pace", Double.serializer().descriptor)
    element("preview", String.serializer().descriptor)
    element("time", Int.serializer().descriptor)
  }

   public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ActivityDataStoredApiModelSerializer , String.serializer()
      , ListSerializer(AudioStoredApiModelSerializer) , Int.serializer(),
      Int.serializer() , String.serializer() , Double.serializer() ,
      String.serializer().nullable  , Double.serializer() ,
      String.serializer() , Int.serializer())

  public override fun serialize(encoder: Encoder, `value`: ExerciseStoredApiModel) {
    val desc = descriptor
    val output: CompositeEncoder = encoder.beginStructure(desc)
    output.encodeSerializableElement(desc, 0, ActivityDataStoredApiModelSerializer, value.activityData)

    output.encodeStringElement(desc, 1, value.activityType)
    output.encodeSerializableElement(desc, 2, ListSerializer(AudioStoredApiModelSerializer), value.audio)
    output.encodeIntElement(desc, 3, value.exerciseId)

    output.encodeIntElement(desc, 4, value.introDuration)

    output.encodeStringElement(desc, 5, value.mediaUrl)

    output.encodeDoubleElement(desc, 6, value.mets)
    // The plain string serializer is passed here because encodeNullableSerializableElement handles
    // the null case itself.
    output.encodeNullableSerializableElement(desc, 7, String.serializer(), value.name)

    output.encodeDoubleElement(desc, 8, value.pace)

    output.encodeStringElement(desc, 9, value.preview)

    output.encodeIntElement(desc, 10, value.time)

    output.endStructure(desc)
  }

  @Suppress("UNCHECKED_CAST")
  public override fun deserialize(decoder: Decoder): ExerciseStoredApiModel {
      val desc = descriptor
    var readAll: Boolean = false
    // Bit n of the mask, 1 shl n, records that index n was decoded; for example, 0x400 is index
    // 10, time.
    var bit_mask0 : Int = 0
    val input: CompositeDecoder = decoder.beginStructure(desc)
    var activityData: ActivityDataStoredApiModel? = null
    var activityType: String? = null
    var audio: List<AudioStoredApiModel>? = null
    var exerciseId: Int = 0
    var introDuration: Int = 0
    var mediaUrl: String? = null
    var mets: Double = 0.0
    var name: String? = null
    var pace: Double = 0.0
    var preview: String? = null
    var time: Int = 0
    do  {
      val index: Int = input.decodeElementIndex(desc)
      when(index) {
        -1 -> {
          readAll = true
        }
        0 -> {
          // The activity data read so far is passed as the previous value; it is null unless the
          // key repeats.
          activityData = input.decodeSerializableElement(desc, index, ActivityDataStoredApiModelSerializer,
              activityData)
          bit_mask0 = bit_mask0 or 0x00000001
        }
        1 -> {
          activityType = input.decodeStringElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000002
        }
        2 -> {
          // This cast is unchecked and holds only because index 2 of the companion array is a
          // ListSerializer of AudioStoredApiModelSerializer.
          audio = input.decodeSerializableElement(desc, index,
              ExerciseStoredApiModel.childSerializers[2] as KSerializer<List<AudioStoredApiModel>> , audio)
          bit_mask0 = bit_mask0 or 0x00000004
        }
        3 -> {
          exerciseId = input.decodeIntElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000008
        }
        4 -> {
          introDuration = input.decodeIntElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000010
        }
        5 -> {
          mediaUrl = input.decodeStringElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000020
        }
        6 -> {
          mets = input.decodeDoubleElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000040
        }
        7 -> {
          // A decoded null still sets bit 0x80, so name may be null but the element must be
          // present in the input.
          name = input.decodeNullableSerializableElement(desc, index, String.serializer(), name)
          bit_mask0 = bit_mask0 or 0x00000080
        }
        8 -> {
          pace = input.decodeDoubleElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000100
        }
        9 -> {
          preview = input.decodeStringElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000200
        }
        10 -> {
          time = input.decodeIntElement(desc, index)
          bit_mask0 = bit_mask0 or 0x00000400
        }
        else -> throw UnknownFieldException(index)
      }
    } while(!readAll)
    input.endStructure(desc)
    // every field is required
    if (2047 != (bit_mask0 and 0x7ff)) {
      // 2047 is 0x7ff, which covers all eleven bits; for example, input without preview lacks
      // 0x200, gives 0x5ff, and so throws naming preview.
      throwMissingFieldException(bit_mask0, 2047, desc)
    }
    // The mask covers the non-null assertions, name passes through as decoded and may be null, and
    // the numeric locals start at zero only as placeholders.
    return ExerciseStoredApiModel(activityData!! , activityType!! , audio!! , exerciseId , introDuration ,
        mediaUrl!! , mets , name , pace , preview!! , time)
  }
}
