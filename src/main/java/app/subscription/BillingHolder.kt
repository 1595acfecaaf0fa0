package app.subscription

import app.billing3.BillingManager

class BillingHolder(val billingManager: BillingManager)
