/*
 * Payload-free HomeEvent, unlike MarketingBannerClick, which carries the chosen ResultButton.
 */
package app.home2

data object OnMarketingBannerClick : HomeEvent()
