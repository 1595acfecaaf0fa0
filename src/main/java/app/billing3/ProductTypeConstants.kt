package app.billing3

import billing2.Product
import com.android.billingclient.api.Purchase
import purchases.Purchase2

object ProductTypeConstants {
    /** Maps an "inapp" purchase with its products to an in-app Purchase2. */
    val defaultHandler: (Purchase, List<Product>) -> Purchase2 = { purchase, products -> Purchase2.InApp(purchase, products) }
}
