/*
 * Holds one block: its id, type label, exercise list and loop count.
 */
package workout.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = BlockStoredApiModelSerializer::class)
public data class BlockStoredApiModel(
  public val blockId: Int,
  public val blockType: String,
  public val exercises: List<ExerciseStoredApiModel>,
  public val loopCount: Int,
) {
    public companion object {
        /**
         * Index 2 holds the list serializer for exercises, and the null entries mark elements that
         * BlockStoredApiModelSerializer takes from builtins; that serializer reads this array.
         */
        public val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(ExerciseStoredApiModelSerializer), null)
    }
}
