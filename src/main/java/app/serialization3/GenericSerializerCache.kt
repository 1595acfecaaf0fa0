/*
 * Caches serializers per class and per list of type arguments. The class selects a soft-reference
 * holder, and its ParametrizedEntry maps wrapped type lists to Results. A compute call that throws
 * is therefore kept as a failed Result instead of being run again for the same types.
 */
package app.serialization3

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

public class GenericSerializerCache(
    @JvmField public val compute: (
        KClass<Any>,
        List<KType>,
    ) -> KSerializer<Any?>?,
) : ParametrizedSerializerLookup {
    @JvmField
    public val cache: ReferenceClassValue = ReferenceClassValue()

    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<KSerializer<Any?>?> {
        val holder = cache.get(key.java) as SoftReferenceHolder
        val cached = holder.reference.get()
        val entry = (cached ?: holder.getOrCreate(ParametrizedEntryFactory())) as ParametrizedEntry
        val wrappedTypes = types.map { TypeWrapper(it) }
        return entry.serializers.getOrPut(wrappedTypes) {
            runCatching { compute(key, types) }
        }
    }
}
