@file:Suppress("UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

// cover18: the child-serializer tables of WorkoutPoint's classes that the hand-written serializers of
// this package read by index (entry i serializes element i): the plugin's own childSerializers() of
// each class, so each index holds what the plugin puts there (e.g. PlanPoint's 0 the source, 6 the start point).

private fun tableOf(serializer: KSerializer<*>): Array<KSerializer<Any>> =
    (serializer as GeneratedSerializer<*>).childSerializers() as Array<KSerializer<Any>>

/** Element 0 (the source) of every subclass. */
val WorkoutPoint.Companion.serializers: Array<KSerializer<Any>>
    get() = tableOf(WorkoutPoint.PlanPoint.serializer())

val WorkoutPoint.Companion.childSerializers: Array<KSerializer<Any>>
    get() = serializers

val WorkoutPoint.PlanPoint.Companion.serializers2: Array<KSerializer<Any>>
    get() = tableOf(WorkoutPoint.PlanPoint.serializer())

val WorkoutPoint.SeriesPoint.Companion.serializers3: Array<KSerializer<Any>>
    get() = tableOf(WorkoutPoint.SeriesPoint.serializer())

val WorkoutPoint.ZenlaToPoint.Companion.childSerializers: Array<KSerializer<Any>>
    get() = tableOf(WorkoutPoint.ZenlaToPoint.serializer())

val WorkoutPoint.VideoTutorialInfo.Companion.serializers: Array<KSerializer<Any>>
    get() = tableOf(WorkoutPoint.VideoTutorialInfo.serializer())
