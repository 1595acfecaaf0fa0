/*
 * Collects a snapshot flow built from the pager options, then invokes whatever callback the state
 * holds once collection returns.
 */
package app.occasion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.pager.PagerOptions
import app.stats.ProgressValueLambda
import kotlinx.coroutines.flow.collect

suspend fun loadAndInvoke(callbackState: MutableState<() -> Unit>, pagerOptions: PagerOptions) {
	snapshotFlow(ProgressValueLambda(pagerOptions, 3)).collect(CollectorLambda(2, null))
	callbackState.value()
}
