package app.datastore

import androidx.datastore.core.CorruptionException

/** The failure a [DataProducer] is handed when a store's data can't be read. */
typealias DataContext = CorruptionException

/** Produces the data that takes the place of a store's unreadable data. */
interface DataProducer {
    fun produceData(context: DataContext): Any?
}
