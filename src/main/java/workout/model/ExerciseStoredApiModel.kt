/*
 * Holds one exercise entry: its activity reading, audio list, id, intro duration, media URL,
 * preview, mets, pace and time, with name as the only nullable field.
 */
package workout.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ExerciseStoredApiModelSerializer::class)
public data class ExerciseStoredApiModel(
  public val activityData: ActivityDataStoredApiModel,
  public val activityType: String,
  public val audio: List<AudioStoredApiModel>,
  public val exerciseId: Int,
  public val introDuration: Int,
  public val mediaUrl: String,
  public val mets: Double,
  public val name: String?,
  public val pace: Double,
  public val preview: String,
  public val time: Int,
) {
    public companion object {
        /**
         * The eleven entries line up with the eleven serialized elements, and only index 2, the
         * audio list serializer, is non-null.
         */
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(AudioStoredApiModelSerializer), null, null, null, null, null, null, null, null)
    }
}
