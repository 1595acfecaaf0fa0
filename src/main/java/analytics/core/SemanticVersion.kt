package analytics.core

/** Version of an event's params schema, sent as "major.minor.patch". */
data class SemanticVersion(val major: Int, val minor: Int = 0, val patch: Int = 0) {
    override fun toString(): String = "$major.$minor.$patch"
}
