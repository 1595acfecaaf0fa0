/*
 * A Compose Interaction that carries a single Long value.
 */
package paging

import androidx.compose.foundation.interaction.Interaction

class LongValueEvent(
    val value: Long,
) : Interaction
