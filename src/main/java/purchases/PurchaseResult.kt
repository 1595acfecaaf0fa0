package purchases

/** A purchase sync's answer, as the billing view model's effects carry it. */
typealias PurchaseResult = sync.purchases.PurchaseResult
