/*
 * Runs one of many unrelated actions picked by an integer kind, casting the untyped target and
 * argument to the types that kind expects. The caller must pair each kind with matching object
 * types, or run throws a ClassCastException. Any kind without its own branch falls to the last
 * branch, which treats target as a map entry whose key is an event subscriber.
 */
package app.dispatch3

import android.content.Context
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import app.ui6.SessionRegistry
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import components.LazyProvider
import components.ProviderBuffer
import events.Event
import events.EventSubscriber
import executor.RunnableGuard
import java.util.UUID
import listeners.ValueListener
import metrics.ApplicationState
import metrics.MetricSource
import navigation.NavigationHost
import notifier.Notifier
import operations.OperationQueue
import operations.OperationQueueImpl
import app.observer.Observer
import app.observer.ProviderResult
import recorder.MetricPair
import recorder.MetricsRecorder
import strictmode.StrictModeViolation
import transitions.FragmentTransitionHelper
import transitions.FragmentTransitionParams
import viewtracking.ViewTagConfig

/** Runs one of several small tasks, chosen by [kind], on [target] and [argument]. */
class TaskRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> FragmentTransitionHelper.setupTransitions(target as FragmentTransitionParams, argument as LongSparseArray<*>)
            6 -> {
                val subs = target as List<*>
                for (sub in subs) {
                    // The value is read again for each listener, so each one gets whatever the
                    // notifier holds at the moment it is called.
                    val event = (argument as Notifier).value
                    (sub as ValueListener).onValue(event)
                }
            }
            11 -> {
                val pv = target as ProviderBuffer
                val o = argument as ProviderResult
                // The lock on the buffer decides between two cases: while values is null the
                // unresolved result is queued in pending, otherwise it is resolved at once and
                // appended.
                synchronized(pv) {
                    val list = pv.values
                    if (list == null) pv.pending.add(o) else list.add(o.get())
                }
            }
            10 -> {
                val lp = target as LazyProvider
                val o = argument as ProviderResult
                // A second call finds result already set and throws.
                if (lp.result !== LazyProvider.UNSET) throw IllegalStateException("provide() can be called only once.")
                var obs: Observer? = null
                // Taking the observer, clearing it and storing the result happen under one lock;
                // the observer is notified after the lock is released.
                synchronized(lp) { obs = lp.observer; lp.observer = null; lp.result = o }
                obs!!.notifyChanged(o)
            }
            2 -> { (target as OperationQueueImpl).execute(argument as OperationQueue.Operation) }
            // The finally block releases the guard even when the command throws.
            1 -> { val command = argument as Runnable; val guard = target as RunnableGuard; try { command.run() } finally { guard.release() } }
            9 -> {
                val tc = target as ViewTagConfig; val sources = argument as Array<View>
                // A tag id of -1 turns that step off; otherwise every view gets the current
                // nanoTime under the start id and has its end tag cleared.
                if (tc.start != -1) for (src in sources) src.setTag(tc.start, System.nanoTime())
                if (tc.end != -1) for (i in sources.indices) sources[i].setTag(tc.end, null)
            }
            0 -> {
                // Preferences are opened only once, and only when a context is given.
                val store = target as ConfigCache; val appCtx = argument as Context?
                if (store.prefs == null && appCtx != null) store.prefs = appCtx.getSharedPreferences("FirebasePerfSharedPrefs", 0)
            }
            5 -> {
                val s = target as AppStartTrace; val m = argument as MetricSource
                s.transportManager.log(m.build() as TraceMetric, ApplicationState.FOREGROUND_BACKGROUND)
            }
            8 -> { val rec = target as MetricsRecorder; val v = argument as MetricPair; rec.record(v.left, v.right) }
            4 -> {
                val violation = argument as StrictModeViolation; val name = target as String?
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $name", violation)
                // The violation is logged first and then rethrown, so it reaches whoever runs this
                // task.
                throw violation
            }
            7 -> SessionRegistry.register(target as NavigationHost, (argument as UUID).toString())
            else -> { val p = target as Map.Entry<*, *>; (p.key as EventSubscriber).observe(argument as Event) }
        }
    }
}
