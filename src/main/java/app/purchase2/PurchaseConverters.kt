package app.purchase2

import android.text.TextUtils
import billing2.Product.InAppProduct
import billing2.Product.Subscription
import com.android.billingclient.api.Purchase
import purchases.PurchaseData
import purchases.SubscriptionPurchase

/**
 * Keep in step with toSubscriptionRecord; the two differ only in the product they attach.
 */
internal fun Purchase.toPurchaseRecord(inAppProduct: InAppProduct) = PurchaseData(
    purchaseToken = c.r("token", c.r("purchaseToken", "")),
    orderId = c.r("orderId", "").let { if (TextUtils.isEmpty(it)) null else it } ?: "",
    acknowledged = c.l("acknowledged", true),
    packageName = c.r("packageName", ""),
    purchaseTime = c.q(0L, "purchaseTime"),
    itemCount = c.n(1, "quantity"),
    isAutoRenewing = c.l("autoRenewing", false),
    inAppProduct = inAppProduct
)

/**
 * Field mapping must match toPurchaseRecord field for field.
 */
internal fun Purchase.toSubscriptionRecord(subscription: Subscription) = SubscriptionPurchase(
    purchaseToken = c.r("token", c.r("purchaseToken", "")),
    orderId = c.r("orderId", "").let { if (TextUtils.isEmpty(it)) null else it } ?: "",
    acknowledged = c.l("acknowledged", true),
    packageName = c.r("packageName", ""),
    purchaseTime = c.q(0L, "purchaseTime"),
    itemCount = c.n(1, "quantity"),
    isAutoRenewing = c.l("autoRenewing", false),
    subscription = subscription
)
