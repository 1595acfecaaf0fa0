/*
 * Lists subscription billing periods, each keyed by an ISO-8601 duration string that is parsed
 * into a java.time.Period, with string resources used to describe the period.
 */
package billing2

import android.content.Context
import androidx.annotation.StringRes
import options.KeyedOption
import java.time.Period

enum class BillingPeriod(override val key: String, val periodDuration: Int, @StringRes val periodStrId: Int, @StringRes val billedPeriodStrId: Int) : KeyedOption {
    INVALID("", 0, 2131886258, 2131886250),
    WEEKLY("P1W", 1, 2131886261, 2131886253),
    MONTHLY("P1M", 1, 2131886256, 2131886249),
    THREE_MONTHS("P3M", 3, 2131886257, 2131886251),
    SIX_MONTHS("P6M", 6, 2131886257, 2131886247),
    YEARLY("P1Y", 1, 2131886262, 2131886254);

    /**
     * Only INVALID has an empty key, so it gets Period.ZERO directly, because Period.parse throws
     * on empty text.
     */
    val period: Period = if (key.isEmpty()) Period.ZERO else Period.parse(key)
    fun getPeriod(context: Context): String {
        val period = context.getString(periodStrId)
        // The count is prefixed only when above 1: THREE_MONTHS gives "3 " followed by its period
        // string, while MONTHLY gives the bare string.
        return if (periodDuration > 1) "$periodDuration $period" else period
    }
}
