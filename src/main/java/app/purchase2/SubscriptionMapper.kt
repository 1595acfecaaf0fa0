/*
 * Builds the app's Subscription from billing-library ProductDetails using only the first
 * subscription offer, whose pricing phases are ranked by price to pick the regular, introductory
 * and trial phases.
 */
package app.purchase2

import billing2.BillingPeriod
import billing2.Product
import billing2.Product.Subscription
import com.android.billingclient.api.ProductDetails
import java.time.Period
import java.util.Currency

internal object SubscriptionMapper : TitleCleaner() {

    override fun transform(from: ProductDetails): Product {
        // A null or empty offer list ends in the error below rather than a partial product.
        return from.subscriptionOfferDetails.orEmpty().firstOrNull()
            ?.let { offerDetails ->
                val pricingPhases = offerDetails.pricingPhases
                // Prices arrive in micros. Phases priced 0, 1_990_000 and 9_990_000 give a regular
                // price of 9.99, an introductory price of 1.99 and the free phase as trial; with
                // only 0 and 9_990_000 there is no introductory phase, so its text stays empty and
                // its price and cycles are 0.
                val scaleFactor = 1_000_000.0

                // The most expensive phase is the regular price; the cheapest of at least two paid phases is the introductory one.
                val (usedPhase: ProductDetails.PricingPhase, discountPhase: ProductDetails.PricingPhase?) = pricingPhases.pricingPhaseList
                    .let { phases -> phases to phases.maxBy { it.priceAmountMicros } }
                    .let { (phases, usedPhase) ->
                        usedPhase to phases
                            .filterNot { it.priceAmountMicros <= 0 }
                            .takeIf { it.size >= 2 }
                            ?.minBy { it.priceAmountMicros }
                    }

                // A free phase is the trial.
                val trialPhase = pricingPhases.pricingPhaseList
                    .filterNot { it.priceAmountMicros != 0L }
                    .let { it.singleOrNull() ?: it.firstOrNull() }

                // Only the days field of the trial period is read: P7D and P1W both give 7, P1M
                // gives 0. An unmatched billing period falls back to the first BillingPeriod
                // constant.
                val subscription = Subscription(
                    productId = from.productId,
                    title = cleanTitle(from.title),
                    priceText = usedPhase.formattedPrice,
                    price = usedPhase.priceAmountMicros.div(scaleFactor),
                    currency = Currency.getInstance(usedPhase.priceCurrencyCode).symbol
                        ?: usedPhase.priceCurrencyCode,
                    currencyCode = usedPhase.priceCurrencyCode,
                    productDetails = from,
                    introductoryPriceText = discountPhase?.formattedPrice.orEmpty(),
                    introductoryPrice = (discountPhase?.priceAmountMicros ?: 0L).div(scaleFactor),
                    introductoryPricePeriod = discountPhase?.billingPeriod?.let(Period::parse),
                    introductoryPriceCycles = discountPhase?.billingCycleCount ?: 0,
                    trialDaysCount = trialPhase?.billingPeriod.orEmpty()
                        .let { if (it.isNotEmpty()) Period.parse(it).days else 0 },
                    billingPeriod = BillingPeriod.values().firstOrNull { it.key == usedPhase.billingPeriod }
                        ?: BillingPeriod.values()[0]
                )
                subscription
            } ?: error("Offer details can't be null")
    }
}
