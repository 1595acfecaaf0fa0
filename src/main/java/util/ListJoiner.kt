package util

class ListJoiner {
    companion object {
        // Joins the items with "," and gives null for a missing or empty result
        @JvmStatic
        fun join(list: List<*>?): String? {
            // A null item is written as "null", so [null] gives "null" rather than null.
            val str = list?.joinToString(",") { it.toString() }
            if (str != null && str.isNotEmpty()) {
                return str
            }
            return null
        }

        const val ZERO = 0
    }
}
