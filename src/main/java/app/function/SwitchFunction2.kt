/*
 * Implements one two-argument function whose behaviour is picked by the kind fixed at
 * construction. Each call casts p0 and p1 to the types its branch expects, so a wrong argument
 * type throws ClassCastException. Kinds 5 to 12 act as fold steps over a CoroutineContext: p0 is
 * the running accumulator and p1 the current element. The other kinds compare workout days, sum
 * playlist durations, show error toasts, place a tutorial popup, build serializers and save screen
 * state. Only kind 12 changes one of its arguments.
 */
package app.function

import android.content.Context
import app.R
import app.consent.state.SolteBex
import app.consent.state.SolteBexDay
import app.exercise3.ExerciseYogaPlayer
import app.generation.PlaylistItem
import app.motion.PopupConstraintReferences
import app.nps2.ScreenState
import app.tutorial.TutorialPopup
import app.ui.status.WorkoutState
import app.ui6.showToastResource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class SwitchFunction2(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val plan = p0 as SolteBex
                val workout = p1 as SolteBexDay
                // True unless this day has the plan's last day number; last() throws if the plan
                // has no days.
                workout.number != plan.days.last().number
            }

            1 -> true

            // The !! throws if p1 is null rather than treating it as zero.
            2 -> p0 as Int - (p1 as Int?)!!

            3 -> {
                val (
                    prev,
                    duration,
                ) = p0 as Pair<PlaylistItem, Long>
                val item = p1 as PlaylistItem
                val yogaPlayer = prev.exercise as ExerciseYogaPlayer

                // Running-sum step: the pair's Long is the time before prev, so adding prev's
                // activity and intro durations gives item's start; e.g. 1000 ms with 30 s activity
                // and 5 s intro yields (item, 36000). prev.exercise must be an ExerciseYogaPlayer.
                item to
                    (
                        duration +
                            (
                                yogaPlayer.activityDuration.plus(
                                    yogaPlayer.introDuration,
                                ).toMillis()
                            )
                    )
            }

            4 -> {
                val context = p0 as Context
                val code = p1 as Int

                // Code 7 selects the network error text; any other code, unknown ones included,
                // gets the general error.
                if (code == 7) {
                    context.showToastResource(R.string.error_network)
                } else {
                    context.showToastResource(R.string.error_general)
                }
                Unit
            }

            5 -> {
                p1 as CoroutineContext.Element
                // Ignores the element and passes the accumulated Boolean through unchanged.
                p0 as Boolean
            }

            6 -> {
                val context = p0 as CoroutineContext
                val element = p1 as CoroutineContext.Element

                // Adds each element to the accumulated context; kind 7 below takes the same step.
                context.plus(element)
            }

            7 -> {
                val context = p0 as CoroutineContext
                val element = p1 as CoroutineContext.Element

                context.plus(element)
            }

            8 -> p0 == p1

            9 -> {
                p1 as CoroutineContext.Element
                // Adds one to the running Int for every element, whatever its type.
                p0 as Int + 1
            }

            // Counts thread context elements; a single one is returned itself
            10 -> {
                val element = p1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = p0 as? Int
                    val hasCount = count != null
                    // A non-Int accumulator counts as 1. Starting from 0, the first thread element
                    // is returned itself; the next call sees that element, treats it as 1 and
                    // gives 2, and later thread elements add one each. Other elements leave p0 as
                    // it is.
                    val inCount = if (hasCount) count!! else 1

                    when (inCount) {
                        0 -> element
                        else -> inCount + 1
                    }
                } else {
                    p0
                }
            }

            // Keeps the first thread context element found
            11 -> {
                // Once p0 holds an element, it wins over every later one; a non-thread element
                // never replaces a null accumulator.
                val element = p1 as CoroutineContext.Element
                (p0 as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>)
            }

            // Stores each thread context element with the value it replaced
            12 -> {
                val state = p0 as Tj.D_2
                val element = p1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val threadElement = element as ThreadContextElement<Any?>
                    // The previous value returned for state.a is stored at the same index as its
                    // element.
                    val oldValue = threadElement.updateThreadContext(state.a)
                    // state.d is the next free slot. b and c are filled at the same index, so old
                    // values and elements stay paired, and both arrays need room for every thread
                    // element.
                    val i = state.d
                    state.b[i] = oldValue
                    state.d = 1 + i
                    state.c[i] = threadElement
                }
                state
            }

            13 -> {
                val scope = p0 as l1.w_2
                val references = p1 as PopupConstraintReferences<*>
                val popup = references.popup as TutorialPopup
                val popupRef = references.popupRef
                val anchorRef = references.anchorRef
                // The guideline taken at 0.5f goes to Gd.a_2 with the popup and anchor reference,
                // and the result is applied to popupRef.
                val guideline = scope.a(0.5f)
                scope.b(popupRef, Gd.a_2(popup, guideline, anchorRef, 3))
                Unit
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val clazz = p0 as KClass<Any>
                val types = p1 as List<*>
                // The !! throws if i6.u_2.o returns null for these type arguments.
                val serializers = i6.u_2.o(gk.g_2.a, types, true)!!
                i6.u_2.g(clazz, serializers, Bh.c_2(types, 1))
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                val clazz = p0 as KClass<Any>
                val types = p1 as List<*>
                val serializers = i6.u_2.o(gk.g_2.a, types, true)!!
                val serializer = i6.u_2.g(clazz, serializers, Bh.c_2(types, 2))
                // A found serializer is made nullable so it also accepts null; a missing one stays
                // null.
                if (serializer != null) serializer.nullable else null
            }

            16 -> {
                val state = p1 as g9.m_2
                // Seven values, two of them from the scroll position, go to mj.y_2.i as one array;
                // p0 is not used.
                val scrollPosition = state.f.d
                mj.y_2.i(
                    arrayOf<Any?>(
                        state.g(),
                        state.b.value,
                        state.e.value.d,
                        state.c.value,
                        state.d.value,
                        scrollPosition.a.h(),
                        scrollPosition.b.h(),
                    ),
                )
            }

            // Filled states supply their workout number; any other state, or null, falls back to
            // p0, which must then be an Int.
            17 -> (p1 as? WorkoutState.Filled)?.workoutNumber ?: p0 as Int

            else -> {
                // Every kind outside 0 to 17 lands here and saves p1's screen list.
                @Suppress("UNCHECKED_CAST")
                val screens = p1 as SnapshotStateList<ScreenState>
                ScreenState.save(screens)
            }
        }
}
