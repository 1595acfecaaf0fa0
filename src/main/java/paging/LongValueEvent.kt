package paging

import E.q_2

/**
 * Kind 3 counts this event as flag 4, and kind 8 passes it to a.
 */
class LongValueEvent(
    val value: Long,
) : q_2
