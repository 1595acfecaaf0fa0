/*
 * Forwards each string, null included, to the delegate wrapped in a StringAction with 12.
 */
package app.debugmenu3

import app.dispatch.StringAction
import kotlinx.coroutines.flow.FlowCollector

public class StringMappingFlowCollector(
    val delegate: FlowCollector<StringAction>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
            delegate.emit(StringAction(value, 12))
        }
}
