package app.serialization

/** A list of keys in the one-string form the API's list parameters take: joined with commas. */
class KeyListSerializer(private val keys: List<String>) {
    override fun toString(): String = keys.joinToString(",")
}
