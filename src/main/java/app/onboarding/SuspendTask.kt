// SuspendLambda and SafeContinuation are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.onboarding

import android.webkit.WebView
import app.collectors.EventCollector
import app.config.ConfigLoader
import app.flags.FlagSettings
import app.items.data.ItemsRepositoryImpl
import app.items.data.ReplaceItemsBlock
import app.items.domain.ReplaceItemsUseCase
import app.items.domain.StoreItemsUseCase
import app.items.model.Item
import app.items.usecase.StoreItemUseCase
import app.workout.api.WorkoutApiModel
import app.workout.api.WorkoutsResultApiModel
import app.workouts.WorkoutRepository
import com.bralerio.onboarding.ui.wellfunnel.JavascriptResultCallback
import com.bralerio.onboarding.ui.wellfunnel.StateValueReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Packs eleven suspend bodies into one coroutine class: caseIndex picks the body, firstArg and
 * secondArg carry its two inputs, and label records where a suspended run must resume. invoke
 * never runs the current instance; it builds a new one with the same inputs and drives it from
 * label 0.
 */
class SuspendTask : SuspendLambda, Function1<Any?, Any?> {
    /**
     * Holds 0 before the first step, 1 after the first suspending call, and 2 after the second one
     * in cases 4 and 5. Any value a body does not expect makes it throw.
     */
    var label: Int = 0
    /**
     * Chooses the body in both invoke and invokeSuspend, and 10 serves as the catch-all.
     */
    val caseIndex: Int
    /**
     * Per-case input fixed at construction; case 4 keeps its store here and leaves firstArg free.
     */
    val secondArg: Any?
    var firstArg: Any? = null

    /**
     * Used only for case 4. firstArg starts null and is later filled with a read failure so that
     * the failure survives suspension.
     */
    constructor(store: Z1.m_2, continuation: Continuation<Any?>?) : super(1, continuation) {
        this.caseIndex = 4
        this.secondArg = store
    }

    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(1, continuation) {
        this.caseIndex = caseIndex
        this.firstArg = first
        this.secondArg = second
    }

    /**
     * Building a fresh instance keeps one run's label and firstArg from leaking into another, and
     * the argument becomes the completion that receives the final value. Any caseIndex other than
     * 0 to 9 is rebuilt as 10, the single-item store body.
     */
    override fun invoke(continuation: Any?): Any? {
        val completion = continuation as Continuation<Any?>
        return when (this.caseIndex) {
            0 -> SuspendTask(this.firstArg as EventPresenter, this.secondArg as FlowHolderArg, completion, 0).invokeSuspend(Result.success(Unit))
            1 -> SuspendTask(this.firstArg as Rj.k_2, this.secondArg as Ref.ObjectRef<*>, completion, 1).invokeSuspend(Result.success(Unit))
            2 -> SuspendTask(this.firstArg as U.r_2, this.secondArg as A8.C_2, completion, 2).invokeSuspend(Result.success(Unit))
            3 -> SuspendTask(this.firstArg as X0.j_2, this.secondArg as X0.r_2, completion, 3).invokeSuspend(Result.success(Unit))
            4 -> SuspendTask(this.secondArg as Z1.m_2, completion).invokeSuspend(Result.success(Unit))
            5 -> SuspendTask(this.firstArg as Y.r0_2, this.secondArg as Y.r0_2, completion, 5).invokeSuspend(Result.success(Unit))
            6 -> SuspendTask(this.firstArg as StoreItemsUseCase, this.secondArg as Set<*>, completion, 6).invokeSuspend(Result.success(Unit))
            7 -> SuspendTask(this.firstArg as ReplaceItemsUseCase, this.secondArg as Set<*>, completion, 7).invokeSuspend(Result.success(Unit))
            8 -> SuspendTask(this.firstArg as ConfigLoader, this.secondArg as FlagSettings, completion, 8).invokeSuspend(Result.success(Unit))
            9 -> SuspendTask(this.firstArg as List<*>, this.secondArg as WorkoutRepository, completion, 9).invokeSuspend(Result.success(Unit))
            else -> SuspendTask(this.firstArg as StoreItemUseCase, this.secondArg as Item, completion, 10).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Each branch follows the same pattern. At label 0 it first rethrows a failed starting
        // result, then sets label before the suspending call so a later resume enters the right
        // branch, and returns COROUTINE_SUSPENDED when the callee suspends. On resume, result
        // carries the callee's value or exception, which getOrThrow rethrows.
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val data = secondArg as FlowHolderArg
                    val receiver = data.receiver
                    val presenter = firstArg as EventPresenter
                    // presenter.receiver is set before collection begins, and the EventCollector
                    // is built from the same presenter. The body returns Unit only once collecting
                    // data.events finishes.
                    presenter.receiver = receiver
                    val collector = EventCollector(presenter, 2, data)
                    label = 1
                    if (data.events.collect(collector, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            1 -> {
                val ref = secondArg as Ref.ObjectRef<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The sentinel read from Sj.C_2.a is handed on as null, and any other element
                    // as is. Once a returns, either directly or on resume, ref.element is cleared
                    // to null.
                    val nullSymbol = Sj.C_2.a
                    val current = ref.element
                    val pending = if (current === nullSymbol) null else current
                    label = 1
                    if ((firstArg as Rj.k_2).a(pending, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                ref.element = null
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Both helpers built here share target. The call through F4_2.b may suspend,
                    // and the body returns Unit only after it completes.
                    val target = firstArg as U.r_2
                    val reader = U.t_2(target, 0)
                    val block = U.u_2(secondArg as A8.C_2, target, null)
                    label = 1
                    if (app.ui6.F4_2.b(reader, block, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            3 -> {
                var value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    // Whatever d produces is returned unchanged, either at once or as the resumed
                    // value at label 1.
                    value = (firstArg as X0.j_2).d(secondArg as X0.r_2, this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return value
            }
            4 -> {
                val store = secondArg as Z1.m_2
                // Produces a Z1.g0_2 either from a successful read or, on failure, as a Z1.X_2
                // built from the exception and an int. Both the direct call and the label-1 resume
                // run inside try, so a read that fails after suspending is caught too. The initial
                // label-0 getOrThrow sits outside the try.
                val state: Z1.g0_2 = run read@{
                    val readError: Throwable
                    var value: Any? = null
                    if (label != 0 && label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        readError = firstArg as Throwable
                        value = result.getOrThrow()
                    } else {
                        if (label == 0) {
                            result.getOrThrow()
                        }
                        try {
                            if (label != 0) {
                                value = result.getOrThrow()
                            } else {
                                label = 1
                                value = Z1.m_2.d(store, true, this)
                                if (value === coroutineSuspended) {
                                    return coroutineSuspended
                                }
                            }
                            return@read value as Z1.g0_2
                        } catch (e: Throwable) {
                            // a failed read is reported together with the current version
                            Z1.m_2.l
                            val coordinator = store.e()
                            // Locals do not survive suspension, so the exception is parked in
                            // firstArg and read back when the body resumes at label 2.
                            firstArg = e
                            label = 2
                            // The value returned by a goes through toInt, so it must be a Number;
                            // for example, 3 gives Z1.X_2(e, 3).
                            val version: Any? = (coordinator as Z1.f0_2).a()
                            if (version === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            readError = e
                            value = version
                        }
                    }
                    Z1.X_2(readError, (value as Number).toInt())
                }
                // The second element of the pair is true on both the success and the failure path.
                return Pair(state, true)
            }
            5 -> {
                var value: Any? = null
                run evaluate@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            value = result.getOrThrow()
                            return@evaluate
                        }
                        value = result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        // When firstArg's value is true, the body answers false at once and never
                        // touches the WebView.
                        if ((firstArg as Y.r0_2).value as Boolean) {
                            return false
                        }
                        // label is set to 1 before any wait, so a resume carrying the WebView
                        // continues straight to the script call below.
                        label = 1
                        val webViewState: Y.A1_2 = secondArg as Y.r0_2
                        value = webViewState.value
                        if (value == null) {
                            // waits for the first non-null WebView
                            val webViews = Y.w_2.K(StateValueReader(webViewState, 0))
                            value = Rj.v_2.o(Rj.o0_2(webViews), this)
                        }
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    val view = value as WebView
                    label = 2
                    // SafeContinuation bridges the WebView callback: getOrThrow returns
                    // COROUTINE_SUSPENDED if the callback has not fired yet, and the script result
                    // then arrives as the label-2 resume. intercepted() routes that resume through
                    // this coroutine's dispatcher.
                    val safeContinuation = SafeContinuation<Any?>(intercepted())
                    view.evaluateJavascript("window.nativeCallbacks.navigateBack()", JavascriptResultCallback(safeContinuation))
                    value = safeContinuation.getOrThrow()
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // only a script result of "true" counts as handled
                var handled = false
                // evaluateJavascript delivers the result as JSON text. A JavaScript true arrives
                // as true, while the string 'true' arrives wrapped in quotes and fails the strict
                // parse, just like null or any other text.
                val parsed = (value as String).toBooleanStrictOrNull()
                if (parsed != null) {
                    handled = parsed
                }
                return handled
            }
            6 -> {
                var value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The cast succeeds only if the repository is an ItemsRepositoryImpl, and
                    // storeAll's result is returned unchanged.
                    val repository = (firstArg as StoreItemsUseCase).repository
                    label = 1
                    value = (repository as ItemsRepositoryImpl).storeAll(secondArg as Set<*>, this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return value
            }
            7 -> {
                var value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = (firstArg as ReplaceItemsUseCase).repository
                    label = 1
                    val repositoryImpl = repository as ItemsRepositoryImpl
                    // The replacement runs as a ReplaceItemsBlock through app.ui6.E_2.e, and its
                    // result is returned unchanged.
                    value = app.ui6.E_2.e(ReplaceItemsBlock(repositoryImpl, secondArg as Set<*>, null), this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return value
            }
            8 -> {
                var value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    value = (firstArg as ConfigLoader).load(this)
                    if (value === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // The loaded config is returned untouched when hiding is off. Otherwise a copy is
                // made and only its feature_flags entry is dropped, so keys feature_flags and x
                // become just x, while config itself stays as loaded.
                val config = value as ek.w_2
                val hideFlags = (secondArg as FlagSettings).hideFeatureFlags()
                if (!hideFlags) {
                    return config
                }
                val map = config.toMutableMap()
                map.remove("feature_flags")
                return ek.w_2(map)
            }
            9 -> {
                val ids = firstArg as List<*>
                val repository = secondArg as WorkoutRepository
                var value: Any? = null
                run fetch@{
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        value = result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        // ids of -1 are skipped; only ids missing from the cache are fetched
                        val validIds = ArrayList<Any?>()
                        // Example: ids [5, -1, 7, 5] with only 5 cached give validIds [5, 7, 5]
                        // and missingIds [7], so the query text from List.toString is [7]. A
                        // missing id that repeats appears twice in the query.
                        for (id in ids) {
                            if ((id as Number).toLong() != -1L) {
                                validIds.add(id)
                            }
                        }
                        val missingIds = ArrayList<Any?>()
                        for (id in validIds) {
                            val longValue = (id as Number).toLong()
                            if (repository.cache.find(longValue) == null) {
                                missingIds.add(id)
                            }
                        }
                        if (missingIds.isEmpty()) {
                            // When nothing is missing, no request is sent and the cache is not
                            // updated; control goes straight to building the result.
                            return@fetch
                        }
                        val api = repository.api
                        val query = missingIds.toString()
                        label = 1
                        value = api.fetchWorkouts(query, this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // fetched workouts replace cached ones with the same id or are appended
                    for (workout in (value as WorkoutsResultApiModel).workouts as List<WorkoutApiModel>) {
                        val cache = repository.cache
                        val items = cache.items
                        val iterator = items.iterator()
                        // A linear search looks for a cached entry with the same id, and index
                        // ends at -1 when none matches. Example: with cache [a(1), b(2)], a
                        // fetched b' with id 2 gives index 1, so b' replaces b at position 1 and
                        // the order is kept.
                        var index = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1
                                break
                            }
                            if ((iterator.next() as WorkoutApiModel).id == workout.id) {
                                break
                            }
                            index++
                        }
                        if (index == -1) {
                            items.add(workout)
                        } else {
                            items.removeAt(index)
                            items.add(index, workout)
                        }
                    }
                }
                val workouts = ArrayList<Any?>()
                // The answer follows the original ids in order, duplicates included, and leaves
                // out any id the cache cannot resolve. For example, [5, 7, 5] yields the workouts
                // for 5, 7 and 5 when all are cached.
                for (id in ids as List<Number>) {
                    val longValue = id.toLong()
                    val workout = repository.cache.find(longValue)
                    if (workout != null) {
                        workouts.add(workout)
                    }
                }
                return workouts
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Stores the single Item through ItemsRepositoryImpl.store and returns Unit
                    // once the store completes.
                    val repository = (firstArg as StoreItemUseCase).repository
                    label = 1
                    if ((repository as ItemsRepositoryImpl).store(secondArg as Item, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }
}
