/*
 * Provides a fixed payment screen state for previews. One sample monthly subscription and an empty
 * in-app list are mapped through ProductMappers into a PreviewPaymentScreenState, with nothing
 * selected and not busy.
 */
package app.billing.purchase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.purchase.ProductMappers
import billing2.BillingPeriod
import billing2.Product

@Composable
fun rememberPreviewPaymentState(
    paymentVideoInfo: VideoSource = WithoutVideo,
): PreviewPaymentScreenState {
    val context = LocalContext.current

    val subList: List<Product.Subscription> = listOf(
        Product.Subscription(
            "invalid",
            "Sample subscription",
            "$ 125.0",
            125.0,
            "$",
            "USD",
            null,
            "$ 0.0",
            0.0,
            null,
            1,
            0,
            BillingPeriod.MONTHLY,
        ),
    )
    val productsList: List<Product> = emptyList()
    val navBarInfo: NavBarInfo = NavBarInfo(true, false, app.graphics.geometry.C_2.f, null)
    // With no keys, the state is built only on the first composition. It keeps the first
    // paymentVideoInfo and the first sample lists for the life of the composable.
    return remember {
        PreviewPaymentScreenState(
            context = context,
            navBarInfo = navBarInfo,
            paymentVideoInfo = paymentVideoInfo,
            subscriptionItems = ProductMappers.mapSubscriptions(subList),
            inAppProductItems = ProductMappers.mapInAppProducts(productsList),
            selectedProduct = null,
            isBusy = false,
        )
    }
}
