package app.home2

import app.marketing.MarketingPromotionBannerModel

/** The marketing promotion banner of the home tab: none, or the banner to show. */
sealed interface SubscriptionState

/** No banner to show. */
data object NoSubscription : SubscriptionState

/** The loaded banner, shown above the home sections. */
data class Show(val banner: MarketingPromotionBannerModel) : SubscriptionState
