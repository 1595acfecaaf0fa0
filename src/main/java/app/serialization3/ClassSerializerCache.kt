/*
 * Caches one serializer per class. Each class maps through ReferenceClassValue to a soft-reference
 * holder. A missing or cleared entry is rebuilt through getOrCreate with a CacheEntryFactory for
 * this cache and class.
 */
package app.serialization3

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

public class ClassSerializerCache(
    @JvmField public val compute: (KClass<Any>) -> KSerializer<Any?>?,
) : SerializerLookup {
    @JvmField
    public val cache: ReferenceClassValue = ReferenceClassValue()

    override fun get(key: KClass<Any>): KSerializer<Any?>? {
        val holder = cache.get(key.java) as SoftReferenceHolder
        val cached = holder.reference.get()
        return ((cached ?: holder.getOrCreate(CacheEntryFactory(this, key))) as CacheEntry).serializer
    }
}
