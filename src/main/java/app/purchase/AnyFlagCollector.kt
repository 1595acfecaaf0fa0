/*
 * Emits true to the collector if any flag is true, and false for an empty array.
 */
package app.purchase

internal suspend fun anyFlagCollector(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>, flags: Array<Boolean>) { collector.emit(flags.any { it }) }
