package app.ui6

import app.workout.domain.Workout
import java.time.Duration
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

// complete3: the forms app.workout.complete and first_workout_complete (BrideLixComplete) call.

/** The kcal of the part of the workout done in [experienced] (scaledCeilSeconds). */
fun Workout.calculateActualCalories(experienced: Duration): Int = scaledCeilSeconds(this, experienced)

/** The class's generated serializer (the library's lookup; ScreenComposables5 holds a copy of it). */
@OptIn(InternalSerializationApi::class)
fun <T : Any> serializerForKType(type: KClass<T>): KSerializer<T> = type.serializer()
