/*
 * Holds one field, the navigation bar style a paywall screen is configured with. Its companion
 * supplies the serializer parts: createSimpleEnumSerializer writes and reads the style by its
 * constant name, not by its key.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.onboarding6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** A paywall screen's modification: the style of its navigation bar. */
data class PaymentModification(val navBarStyle: PaymentNavBarStyle) {
  companion object {
    /** Read by PaymentModificationSerializer at index 0. */
    val childSerializers: Array<KSerializer<*>> = arrayOf(
        createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.PaymentNavBarStyle",
            PaymentNavBarStyle.values()),
    )

    /**
     * Each call returns the same object, so no serializer is built here.
     */
    fun serializer(): KSerializer<PaymentModification> = PaymentModificationSerializer
  }
}
