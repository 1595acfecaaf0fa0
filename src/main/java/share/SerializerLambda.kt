/*
 * A callback whose behaviour depends on kind. With kind 0 it casts value to a ScreenLambda and
 * descriptorName to a MessagingApp, calls the lambda with that app and returns Unit. With any
 * other kind it returns a descriptor for an EnumSerializer; a wrong type on either path fails the
 * cast.
 */
package share

import app.transport.MessagingApp
import app.navigation3.ScreenLambda
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer

class SerializerLambda(
    private val value: Any,
    private val kind: Int,
    private val descriptorName: Any,
) : () -> Any {
    override fun invoke(): Any {
        if (kind == 0) {
            val onClick = value as ScreenLambda
            val socialShareApp = descriptorName as MessagingApp
            onClick(socialShareApp)
            return Unit
        } else {
            val instance = value as EnumSerializer<*>
            val serialName = descriptorName as String
            val existing = instance.overriddenDescriptor
            // A descriptor already set on the serializer takes precedence. Otherwise the new one
            // gets one element per enum value, in value order, and none of them is optional.
            if (existing != null) return existing
            val newDescriptor = EnumDescriptor(serialName, instance.values.size)
            instance.values.forEach { newDescriptor.addElement(it.name, false) }
            return newDescriptor
        }
    }
}
