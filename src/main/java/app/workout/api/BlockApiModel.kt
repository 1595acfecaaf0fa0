/*
 * Gson builds one block from JSON, holding its id, type, exercise list and loop count, with
 * snake_case keys renamed.
 */
package app.workout.api

import com.google.gson.annotations.SerializedName

data class BlockApiModel(
    @SerializedName("block_id")
    val blockId: Int,
    @SerializedName("block_type")
    val blockType: String,
    @SerializedName("exercises")
    val exercises: List<ExerciseApiModel>,
    @SerializedName("loop_count")
    val loopCount: Int
)
