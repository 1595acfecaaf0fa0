package units

/**
 * A dotted app version ("10.42.0"), compared part by part as numbers; a missing part counts as 0
 * and a part that is not a number as 0.
 */
class Version(val value: String) : Comparable<Version> {

    private val parts: List<Int> = value.split('.').map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val cmp = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (cmp != 0) return cmp
        }
        return 0
    }
}
