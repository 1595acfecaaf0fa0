package app.settings.plan

import app.analytics.plan.PlanScreenSource
import app.navigation.PlanType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The confirm dialog's arguments ([ObmeTiaConfirmDialog]): [Args], whose serial name is
 * `ConfirmSelectPlanDialog.Args`.
 */
typealias ConfirmSelectedPlanArgs = Args

/**
 * The serializers of [Args]'s two fields, selectedPlan at 0 and source at 1, as its generated
 * serializer names them.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
val Args.Companion.serializers: Array<KSerializer<Any?>>
    get() = (Args.serializer() as GeneratedSerializer<*>).childSerializers() as Array<KSerializer<Any?>>

/**
 * The deserializing constructor: [seen] has bit 1 for selectedPlan and bit 2 for source, and a
 * field that was never read fails the decoding as the generated one does. [marker] stands for the
 * generated constructor's marker and is always null.
 */
@OptIn(InternalSerializationApi::class)
fun ConfirmSelectedPlanArgs(
    seen: Int,
    selectedPlan: PlanType?,
    source: PlanScreenSource?,
    @Suppress("UNUSED_PARAMETER") marker: Nothing?,
): Args {
    if (seen and 3 != 3) {
        throwMissingFieldException(seen, 3, ConfirmSelectPlanDialogArgsSerializer.descriptor)
    }
    return Args(selectedPlan!!, source!!)
}
