/*
 * Wraps a function as a DataProducer; produceData returns produceNewData(context) unchanged.
 */
package app.data.produce

import app.datastore.DataContext
import app.datastore.DataProducer

class FunctionDataProducer(
    val produceNewData: (DataContext) -> Any?
) : DataProducer {
    override fun produceData(context: DataContext): Any? {
        return produceNewData(context)
    }
}
