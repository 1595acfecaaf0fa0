package billing3

import Z1.c_2
import e2.g_2
import e2.h_2
import app.ui6.y_2

object BillingErrorHandler : Function1<c_2, g_2> {
    /**
     * Reports the wrapped failure only when y_2.a is set, then always returns h_2.a().
     */
    override fun invoke(ex: c_2): g_2 {
        val billingDataException = BillingDataStoreException(ex)
        y_2.a?.invoke(billingDataException)
        return h_2.a()
    }
}
