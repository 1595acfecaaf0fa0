/*
 * Adapts a target to a FlowCollector according to kind: 0 is a plain BitmapCreator callback, 1 is
 * an EventSender whose channel receives each value, and any other kind is a suspend function. For
 * each kind it also exposes a function delegate, and equals and hashCode go through that delegate
 * rather than the adapter's identity.
 */
package app.ui.compose2

import app.foundation.BitmapCreator
import app.navigation.ChannelEventSender
import app.navigation.EventSender
import app.navigation.NavigationEvent
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Chooses the path in emit, getFunctionDelegate, equals and hashCode; any value other than 0
     * or 1 takes the suspend-function path.
     */
    val kind: Int

    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always yields kind 2, the suspend-function path.
     */
    constructor(function: suspend (Any?) -> Unit) {
        kind = 2
        target = function
    }

    /**
     * Kind 0 calls the callback without suspending. Kind 1 needs a ChannelEventSender, not just
     * any EventSender, and suspends in channel.send until the channel accepts the value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as kotlin.jvm.functions.Function1<BitmapCreator?, Unit>).invoke(value as BitmapCreator?)
            }
            1 -> ((target as EventSender) as ChannelEventSender).channel.send(value as NavigationEvent?)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as suspend (Any?) -> Unit).invoke(value)
            }
        }
    }

    /**
     * Kinds 0 and 1 build a new adapted reference on each call, with arity 2 for the value plus
     * the continuation. Other kinds return the target itself, since a one-argument suspend
     * function is a two-argument function on the JVM.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                target as kotlin.jvm.functions.Function1<*, *>,
                Intrinsics.Kotlin::class.java,
                "suspendConversion0",
                "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ltech/torravel/fitapps_compose_foundation/BitmapCreator;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )
            1 -> AdaptedFunctionReference(
                2,
                target as EventSender,
                EventSender::class.java,
                "send",
                "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )
            else -> target as kotlin.jvm.functions.Function2<*, *, *>
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Both sides build new reference objects, so the result rests on the reference's own
            // equals rather than identity.
            0 -> if (other is FlowCollector<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            1 -> if (other is FlowCollector<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            else -> {
                val isCollector = other is FlowCollector<*>
                var result = false
                if (isCollector && other is FunctionAdapter) {
                    val delegate = other.getFunctionDelegate()
                    // Against another kind-2 adapter, the other delegate is its target, so two
                    // adapters compare their targets.
                    result = target == delegate
                }
                result
            }
        }
    }

    /**
     * Hashes the same value equals compares; a null target hashes to 0 through Any?.hashCode.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            else -> target.hashCode()
        }
    }
}
