/*
 * Holds a resolved A/B test: name, variant, time window, duration and string flags, plus an
 * AbTestSource saying where the data came from; a New source also carries a force flag and the
 * previous test name.
 */
package abtest.flags

import java.time.LocalDateTime

data class AbTestData(
    val abTestName: String?,
    val abTestNameVariant: String?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val experienceDuration: Int?,

    val flags: Map<String, String>,
    val source: AbTestSource,
) {
    sealed class AbTestSource {
        data class New(
            val force: Boolean,
            val prevAbTestName: String?,
        ) : AbTestSource()
    }

    companion object {
        /**
         * EMPTY has every field null, no flags and the Invalid source.
         */
        val EMPTY = AbTestData(
            abTestName = null,
            abTestNameVariant = null,
            startDate = null,
            endDate = null,
            experienceDuration = null,
            flags = emptyMap(),
            source = Invalid,
        )
    }
}
