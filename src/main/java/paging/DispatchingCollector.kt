/*
 * Dispatches each value emitted by a flow according to an integer kind fixed at construction.
 * owner and extra carry no declared type; each branch casts them, and the value, to what that kind
 * needs, so a mismatched pairing throws ClassCastException at the first emit. Most branches
 * forward the value, or a field of it, to methods on owner, using extra as a scope, flag holder or
 * second argument. The secondary constructor fixes kind 10, and kind 6 delegates to startOnce.
 */
package paging

import E.d_2
import E.e_2
import E.h_2
import E.i_2
import E.j_2
import E.n_2
import E.p_2
import E.q_2
import J3.L_2
import J3.X0_2
import J3.Y_2
import J3.h0_2
import J3.i1_2
import J3.k1_2
import J3.n1_2
import N.B0_2
import X.w_2
import X.z_2
import Y.r0_2
import android.os.Build
import android.util.Log
import errors.ErrorState
import app.ui6.F4_2
import app.ui6.G_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.Event
import app.mvi.StateViewModel
import w.H_2

internal class DispatchingCollector(
    private val owner: Any,
    private val kind: Int,
    private val extra: Any
) : FlowCollector<Any?> {

    /**
     * Builds a kind 10 collector: each value is first mapped by processEvent, and the result is
     * handed to the view model.
     */
    constructor(
        viewModel: StateViewModel,
        processEvent: suspend (Any?) -> Event
    ) : this(viewModel, 10, processEvent)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as j_2
                @Suppress("UNCHECKED_CAST")
                val list = owner as ArrayList<Any?>
                // A d_2 is appended, an e_2 removes the first entry equal to its a field, and any
                // other type leaves the list unchanged, yet the non-empty flag is still
                // republished.
                if (event is d_2) {
                    list.add(event)
                } else if (event is e_2) {
                    list.remove(event.a)
                }
                (extra as r0_2).value = list.isNotEmpty()
            }
            1 -> {
                val update = value as L_2
                X0_2.b(owner as X0_2, extra as Y_2, update)
            }
            2 -> {
                val loadState = value as h0_2
                // Logs at verbose priority (2) only when the Paging tag allows it.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $loadState", null)
                }
                val mutableCombinedLoadStateCollection = owner as n1_2
                // withContext suspends the collector until the k1_2 block finishes, so the next
                // load state is not taken before the current one is handled.
                withContext(
                    mutableCombinedLoadStateCollection.a,
                    k1_2(
                        loadState,
                        mutableCombinedLoadStateCollection,
                        extra as i1_2,
                        null
                    )
                )
            }
            3 -> {
                val any = value as j_2
                // h_2, d_2 and LongValueEvent values go to b; for i_2, e_2, p_2 and n_2, their a
                // field goes to c; other types skip both.
                val isMutable = any is h_2 || any is d_2 || any is LongValueEvent
                val mutableAction = owner as H_2
                if (isMutable) {
                    mutableAction.b(any)
                } else if (any is i_2) {
                    mutableAction.c(any.a)
                } else if (any is e_2) {
                    mutableAction.c(any.a)
                } else if (any is p_2) {
                    mutableAction.c(any.a)
                } else if (any is n_2) {
                    mutableAction.c(any.a)
                }
                // The mask is rebuilt from the first size entries: h_2 sets 2, d_2 sets 1,
                // LongValueEvent sets 4, so one d_2 plus one LongValueEvent gives 5.
                var flagMask = 0
                val array = mutableAction.a
                val size = mutableAction.b
                var i: Int = 0
                while (i < size) {
                    val element = array[i] as j_2
                    if (element is h_2) flagMask = flagMask or 2
                    else if (element is d_2) flagMask = flagMask or 1
                    else if (element is LongValueEvent) flagMask = flagMask or 4
                    i++
                }
                (extra as B0_2).a.j(flagMask)
            }
            4 -> {
                val errorState = value as ErrorState
                @Suppress("UNCHECKED_CAST")
                val predicate = (extra as r0_2).value as ((ErrorState) -> Boolean?)?
                if (predicate?.invoke(errorState) == true) return
                val error = F9.f_2.c(errorState)
                (owner as W9.l).b(error)
            }
            5 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (owner as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (extra as zj.K_2).d = e
                    throw e
                }
            }
            6 -> {
                startOnce((value as Number).toInt())
            }
            7 -> {
                val graphInstanceId = (value as q0.e_2).a
                val zoomableLayoutAccessibilityImpl = owner as z.c_2
                // The T.K_2 block is launched in extra's scope only when both ids pass G_2.f and
                // their e values differ; otherwise the new id goes straight to owner's f.
                if (G_2.f((zoomableLayoutAccessibilityImpl.e() as q0.e_2).a) &&
                    G_2.f(graphInstanceId) &&
                    q0.e_2.e((zoomableLayoutAccessibilityImpl.e() as q0.e_2).a) != q0.e_2.e(graphInstanceId)
                ) {
                    val dataCategoriesListFragment = extra as CoroutineScope
                    dataCategoriesListFragment.launch(
                        block = T.K_2(
                            zoomableLayoutAccessibilityImpl,
                            graphInstanceId,
                            null
                        )
                    )
                } else {
                    zoomableLayoutAccessibilityImpl.f(q0.e_2(graphInstanceId))
                }
            }
            8 -> {
                val interaction = value as j_2
                val carouselItemAnimatedSwitcherImplementation =
                    owner as w_2
                // LongValueEvent goes to a, p_2 and n_2 pass their a field to c, and every other
                // interaction goes to e.b with the scope in extra.
                if (interaction is LongValueEvent) {
                    carouselItemAnimatedSwitcherImplementation.a(interaction)
                } else if (interaction is p_2) {
                    carouselItemAnimatedSwitcherImplementation.c(interaction.a)
                } else if (interaction is n_2) {
                    carouselItemAnimatedSwitcherImplementation.c(interaction.a)
                } else {
                    carouselItemAnimatedSwitcherImplementation.e.b(interaction, extra as CoroutineScope)
                }
            }
            9 -> {
                val interaction = value as j_2
                val fixedSizeRippleIndicationInstance =
                    owner as z_2
                if (interaction is q_2) {
                    // Y decides whether a q_2 goes to X0 or to Z.b.
                    if (fixedSizeRippleIndicationInstance.Y)
                        fixedSizeRippleIndicationInstance.X0(interaction)
                    else
                        fixedSizeRippleIndicationInstance.Z.b(interaction)
                } else {
                    var rippleEffect = fixedSizeRippleIndicationInstance.V
                    // V is created on the first interaction that is not a q_2, from R and U, then
                    // cached, so later interactions reuse it.
                    if (rippleEffect == null) {
                        rippleEffect = X.G_2(
                            fixedSizeRippleIndicationInstance.R,
                            fixedSizeRippleIndicationInstance.U
                        )
                        F4_2.h(fixedSizeRippleIndicationInstance)
                        fixedSizeRippleIndicationInstance.V = rippleEffect
                    }
                    rippleEffect.b(interaction, extra as CoroutineScope)
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val processEvent =
                    extra as suspend (Any?) -> Any?
                val event = processEvent(value) as Event
                (owner as StateViewModel).processEvent(event)
            }
            else -> {
                // Any kind from 11 upward lands here, passing extra and the entry to owner's d.
                val entry = value as m4.c_2
                val pair = extra as q4.m_2
                (owner as m4.i_2).d(pair, entry)
            }
        }
    }

    /**
     * Emits [SharingCommand.START] downstream the first time a positive [i] arrives.
     */
    suspend fun startOnce(i: Int) {
        // A run of values 0, 1, 2 emits START once, on 1: zero and negative values return early,
        // and owner's d flag blocks every later emission.
        if (i <= 0) return
        val toDestination = owner as zj.G_2
        if (toDestination.d) return
        toDestination.d = true
        @Suppress("UNCHECKED_CAST")
        (extra as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
