package app.runtime

/**
 * An [Int] that is passed by reference.
 */
internal class IntHolder(@JvmField var value: Int = 0) {
    /**
     * The hashCode is printed in hexadecimal, so 255 shows as ff.
     */
    override fun toString(): String = "IntRef(element = $value)@${hashCode().toString(16)}"
}
