/*
 * Encodes and decodes ConfirmSelectedPlanArgs as a two-element structure, with selectedPlan at
 * index 0 and source at index 1, using the element serializers in
 * ConfirmSelectedPlanArgs.serializers. serialize writes both elements in index order. deserialize
 * reads elements in whatever order the decoder reports them, records which ones arrived in a bit
 * mask, and passes that mask to the ConfirmSelectedPlanArgs constructor. The descriptor,
 * childSerializers and both methods must agree on the same indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings.plan

import app.analytics.plan.PlanScreenSource
import app.navigation.PlanType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConfirmSelectPlanDialogArgsSerializer :
    GeneratedSerializer<ConfirmSelectedPlanArgs> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bralerio.personal_plan.ui.settings.screens.ConfirmSelectPlanDialog.Args",
            this,
            2,
        ).apply {
            // Both elements are marked as not optional.
            addElement("selectedPlan", false)
            addElement("source", false)
        }

    /**
     * The order matches the descriptor indices, so entry 0 serves selectedPlan and entry 1 serves
     * source.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ConfirmSelectedPlanArgs.serializers[0],
            ConfirmSelectedPlanArgs.serializers[1],
        )

    override fun serialize(
        encoder: Encoder,
        value: ConfirmSelectedPlanArgs,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ConfirmSelectedPlanArgs.serializers[0],
            value.selectedPlan,
        )
        composite.encodeSerializableElement(
            descriptor,
            1,
            ConfirmSelectedPlanArgs.serializers[1],
            value.source,
        )
        // Closing the structure lets the encoder finish the object it opened with beginStructure.
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConfirmSelectedPlanArgs {
        val composite = decoder.beginStructure(descriptor)
        var selectedPlan: PlanType? = null
        var source: PlanScreenSource? = null
        // Bit 1 marks selectedPlan and bit 2 marks source. Both present gives 3, and only source
        // present gives 2.
        var seen = 0
        var index: Int
        var keepGoing = true
        while (keepGoing) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepGoing = false
                0 -> {
                    selectedPlan =
                        composite.decodeSerializableElement(
                            descriptor,
                            0,
                            ConfirmSelectedPlanArgs.serializers[0],
                            selectedPlan,
                        ) as PlanType?
                    seen = seen or 1
                }

                1 -> {
                    source =
                        composite.decodeSerializableElement(
                            descriptor,
                            1,
                            ConfirmSelectedPlanArgs.serializers[1],
                            source,
                        ) as PlanScreenSource?
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, then both fields, then a trailing null argument. A field stays null
        // if its element never appeared.
        return ConfirmSelectedPlanArgs(
            seen,
            selectedPlan,
            source,
            null,
        )
    }
}
