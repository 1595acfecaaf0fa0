package app.exercise3

import app.options.KeyedOption
import java.io.Serializable

/**
 * ## Description
 * BlockExercisePlayer represents a single block of exercises, identified by [id],
 * with its [blockType] and the exercises within.
 */
data class BlockExercisePlayer(
    val id: Int,
    val blockType: BlockType,
    val exercises: List<Exercise>,
) : Serializable {
    /**
     * Each key is the string form of its block type through KeyedOption, so no two constants
     * should share one.
     */
    enum class BlockType(override val key: String) : KeyedOption {
        WARM_UP("warm_up"),
        TRAINING("training"),
        COOL_DOWN("cool_down"),
        RELAX("relax")
    }
}
