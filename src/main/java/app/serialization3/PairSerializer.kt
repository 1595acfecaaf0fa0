/*
 * Serializes kotlin.Pair as a class of two elements, built from the key and value serializers. The
 * overrides split a pair into first and second and rebuild one from a decoded key and value.
 */
package app.serialization3

import kotlin.Pair
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serializes [kotlin.Pair] from its key and value serializers.
 */
public class PairSerializer<A, B>(
    keySerializer: KSerializer<A>,
    valueSerializer: KSerializer<B>,
) : FeedbackContent<Pair<A, B>, A, B>(
    keySerializer,
    valueSerializer,
) {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "kotlin.Pair",
        builderInit = KeyValueElementsBuilder(keySerializer, valueSerializer, 1),
    )

    override fun key(pair: Pair<A, B>): A = pair.first
    override fun value(pair: Pair<A, B>): B = pair.second
    override fun toResult(key: A, value: B): Pair<A, B> =
        Pair(key, value)
}
