/*
 * Copies a billing-library Purchase, paired with the product it was bought for, into the app's
 * records: PurchaseData for one-time products and SubscriptionPurchase for subscriptions.
 */
package app.purchase2

import android.text.TextUtils
import billing2.Product.InAppProduct
import billing2.Product.Subscription
import com.android.billingclient.api.Purchase
import purchases.PurchaseData
import purchases.SubscriptionPurchase

/**
 * A missing order ID is stored as an empty string; quantity becomes itemCount.
 */
internal fun Purchase.toPurchaseRecord(inAppProduct: InAppProduct) = PurchaseData(
    purchaseToken = purchaseToken,
    orderId = orderId ?: "",
    acknowledged = isAcknowledged,
    packageName = packageName,
    purchaseTime = purchaseTime,
    itemCount = quantity,
    isAutoRenewing = isAutoRenewing,
    inAppProduct = inAppProduct
)

internal fun Purchase.toSubscriptionRecord(subscription: Subscription) = SubscriptionPurchase(
    purchaseToken = purchaseToken,
    orderId = orderId ?: "",
    acknowledged = isAcknowledged,
    packageName = packageName,
    purchaseTime = purchaseTime,
    itemCount = quantity,
    isAutoRenewing = isAutoRenewing,
    subscription = subscription
)
