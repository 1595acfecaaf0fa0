package sync.purchases

/** The subscription server client as its holders keep it; the one implementation is [PurchaseSyncRepository]. */
interface PurchaseRepository
