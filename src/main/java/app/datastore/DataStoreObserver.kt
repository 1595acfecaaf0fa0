/*
 * Creates a lazily started job running DataStoreLoader.load and builds a flow from awaiting that
 * job alongside the store's fileUriFlow, with ReleaseContinuation given the same job.
 */
package app.datastore

import app.coroutine.ReleaseContinuation

class DataStoreObserver(private val store: AppConstants) {
    suspend fun observe(scope: Qj.D_2) {
        val loader = DataStoreLoader(store)
        // Started lazily; the flow below starts and releases it around collection.
        val job = app.ui6.A_2.h(
            scope,
            null,
            Oj.G_2.LAZY
        ) { loader.load(this) }

        Rj.y_2(
            Rj.A_2(
                AwaitDeferred(job, null),
                store.fileUriFlow
            ),
            ReleaseContinuation(job, null, 2)
        ).d(Rj.s_2(scope, 1))
    }
}
