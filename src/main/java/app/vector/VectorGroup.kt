/*
 * Holds an immutable vector group description and a Builder for assembling one. Unless a serial id
 * is passed in, each instance takes one from a companion counter, but equals and hashCode ignore
 * that id and compare the other properties field by field, some through helper comparison
 * functions. Builder keeps its own copy of the scalar settings alongside a list of GroupData
 * entries, each describing a transform, clip path data and child nodes.
 */
package app.vector

import app.graphics.geometry.BrushDefaults
import app.graphics.geometry.ColorValue
import app.countdown.HashUtils
import units.Alignments

class VectorGroup(
    val name: String,
    val pivotX: Float,
    val pivotY: Float,
    val scaleX: Float,
    val scaleY: Float,
    val clipPath: ItemPoint,
    val groupKey: Long,
    val flags: Int,
    val autoMirror: Boolean,
    val serialId: Int = nextSerialId(),
) {
    /**
     * Carries the same settings as VectorGroup except the clip path, plus a mutable list of
     * GroupData entries; groups already holds the default root entry once the builder is created.
     */
    class Builder(
        val name: String = "",
        val pivotX: Float,
        val pivotY: Float,
        val scaleX: Float,
        val scaleY: Float,
        val groupKey: Long = ColorValue.Default,
        val flags: Int = BrushDefaults.Default,
        val autoMirror: Boolean = false,
    ) {
        /**
         * Forwards to the primary constructor with autoMirror set to false.
         */
        @Deprecated("Use the constructor with autoMirror")
        constructor(
            name: String = "",
            pivotX: Float,
            pivotY: Float,
            scaleX: Float,
            scaleY: Float,
            groupKey: Long = ColorValue.Default,
            flags: Int = BrushDefaults.Default,
        ) : this(name, pivotX, pivotY, scaleX, scaleY, groupKey, flags, false)

        val groups = ArrayList<GroupData>()
        private val root = GroupData()
        init {
            groups.add(root)
        }

        private var isFirst = false

        class GroupData
        constructor(
            val name: String = "",
            val rotation: Float = 0f,
            val pivotX: Float = 0f,
            val pivotY: Float = 0f,
            val scaleX: Float = 1f,
            val scaleY: Float = 1f,
            val translateX: Float = 0f,
            val translateY: Float = 0f,
            val clipPathData: List<FeedbackLinkA> = ChipOutlinedDefaults.defaultPathData,
            val children: List<PathNode> = ArrayList(),
        )
    }

    /**
     * Because serialId is skipped, two groups built from identical values compare equal even
     * though their ids differ; scales use plain float comparison, under which a NaN scale never
     * equals itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VectorGroup) return false

        if (name != other.name) return false
        if (!Alignments.areEqual(pivotX, other.pivotX)) return false
        if (!Alignments.areEqual(pivotY, other.pivotY)) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (clipPath != other.clipPath) return false
        if (!ColorValue.areEqual(groupKey, other.groupKey)) return false

        if (!BrushDefaults.areEqual(flags, other.flags)) return false

        return autoMirror == other.autoMirror
    }

    /**
     * Matches equals by skipping serialId; each field is folded in through HashUtils with
     * multiplier 31, clipPath is added and then multiplied by 31, and the autoMirror hash is added
     * last without scaling.
     */
    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = HashUtils.combineFloat(result, pivotX, 31)
        result = HashUtils.combineFloat(result, pivotY, 31)
        result = HashUtils.combineFloat(result, scaleX, 31)
        result = HashUtils.combineFloat(result, scaleY, 31)
        result = (clipPath.hashCode() + result) * 31
        result = HashUtils.combineLong(result, groupKey, 31)
        result = HashUtils.combineInt(flags, result, 31)
        result += autoMirror.hashCode()
        return result
    }
    companion object {
        private var instanceCounter = 0
        /**
         * The lock on the companion keeps concurrent constructions from sharing an id; ids start
         * at 0 and wrap to negative values after Int.MAX_VALUE.
         */
        private fun nextSerialId(): Int = synchronized(this) { instanceCounter++ }
    }
}
