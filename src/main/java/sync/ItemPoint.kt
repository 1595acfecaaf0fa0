package sync

/** What [sync.purchases.PurchaseSyncRepository] is given to restore the session and the user with (auth.SessionRestorer). */
interface ItemPoint
