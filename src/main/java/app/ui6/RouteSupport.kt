/*
 * Provides static helpers for four jobs: building and copying float animation states under a bit
 * mask, resolving a nav type from a serial descriptor, encoding a route object into a route
 * string, and running the in-app review request as a suspending call. requestInAppReview produces
 * a task and hands it to awaitReviewTask, which turns the task's completion listeners into a
 * cancellable coroutine result. The three cached fields are public mutable state that any caller
 * may read or replace.
 */
package app.ui6

import android.os.Parcelable
import android.util.Log
import java.io.Serializable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object RouteSupport {
  /**
   * Starts as null, so readers must handle the unset case.
   */
  @JvmField
  var cachedImage: r0.g_2? = null

  @JvmField
  var cachedCanvas: r0.c_2? = null

  @JvmField
  var cachedDrawScope: t0.a_2? = null

  /**
   * Creates a float animation state. When bit 2 of [mask] is set, the velocity starts at zero
   * instead of [initialVelocity].
   */
  @JvmStatic
  fun createFloatSpec(initialValue: Float, mask: Int, initialVelocity: Float): z.n_2<Float, z.o_2> {
    // Only bit 2 matters here: mask 2 or 3 gives velocity 0, while mask 0 or 1 keeps
    // initialVelocity.
    val velocity = if (mask and 2 != 0) 0.0f else initialVelocity
    // The two Long.MIN_VALUE arguments fill the positions that copyWithDefaults copies from src.v
    // and src.w, and false fills the one copied from src.A.
    return z.n_2(app.ui.animation.Q0_2.a, initialValue, z.o_2(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
  }

  /**
   * Copies a float animation state. Bit 1 of [mask] keeps the current value, bit 2 keeps the
   * current velocity.
   */
  @JvmStatic
  fun copyWithDefaults(
    src: z.n_2<Float, z.o_2>,
    value: Float,
    velocity: Float,
    mask: Int
  ): z.n_2<Float, z.o_2> {
    // Mask 3 keeps both value and velocity from src, and mask 0 takes both parameters; the casts
    // throw if src holds other types.
    val newValue = if (mask and 1 != 0) (src.e.value as Number).toFloat() else value
    val newVelocity = if (mask and 2 != 0) (src.i as z.o_2).a else velocity
    // These fields and src.d carry over whatever the mask is.
    val lastFrame = src.v
    val finished = src.w
    val running = src.A
    return z.n_2(src.d, newValue, z.o_2(newVelocity), lastFrame, finished, running)
  }

  /**
   * Finds the nav type for [descriptor], first among the types of [typeMap], then among the
   * built-in types. Returns null when no type fits.
   */
  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun findNavType(descriptor: bk.p_2, typeMap: Map<Fj.h_2, G3.T_2<*>>): G3.T_2<Any?>? {
    // The first key, in map iteration order, whose b() equals descriptor.i() and whose serializer
    // descriptor equals descriptor wins.
    val kType = typeMap.keys.firstOrNull { type ->
      if (descriptor.i() != type.b()) {
        false
      } else {
        // This runs only for keys whose names match, and a null serializer aborts the whole lookup
        // instead of moving on to the next key.
        val serializer = SerializerLookup.serializerOrNull(gk.g_2.a, type)
          ?: throw IllegalStateException(
            "Custom serializers declared directly on a class field via @Serializable(with = ...) is currently not supported by safe args for both custom types and third-party types. Please use @Serializable or @Serializable(with = ...) on the class or object declaration."
          )
        descriptor == serializer.a()
      }
    }
    val fromMap = if (kType != null) typeMap[kType] else null
    // This runs when no key matched: the descriptor's kind, mapped through the switch table, picks
    // a built-in type, and I3.o_2.r marks "no type".
    val navType: G3.T_2<*> = fromMap ?: run {
      val kinds = I3.h_2.`$SwitchMap$I3$g_2`
      when (kinds[I3.i_2.b(descriptor).ordinal]) {
        1 -> G3.T_2.c
        2 -> G3.T_2.l
        3 -> G3.T_2.i
        4 -> G3.T_2.f
        5 -> I3.f_2.g
        6 -> G3.T_2.o
        7 -> {
          val clazz = I3.i_2.a(descriptor)
          // Parcelable is tested before Enum and Serializable, so a class that is both Parcelable
          // and Serializable gets the Parcelable type.
          val type: G3.T_2<*>? = if (Parcelable::class.java.isAssignableFrom(clazz)) {
            G3.T_2.d_2(clazz as Class<Parcelable>)
          } else if (Enum::class.java.isAssignableFrom(clazz)) {
            G3.T_2.b_2(clazz as Class<Enum<*>>)
          } else if (Serializable::class.java.isAssignableFrom(clazz)) {
            G3.T_2.f_2(clazz as Class<Serializable>)
          } else {
            null
          }
          type ?: I3.o_2.r
        }
        8 -> I3.f_2.a
        9 -> I3.f_2.b
        10 -> I3.f_2.c
        11 -> I3.f_2.d
        12 -> I3.f_2.e
        13 -> I3.f_2.f
        14 -> G3.T_2.d
        15 -> G3.T_2.m
        16 -> I3.f_2.i
        17 -> G3.T_2.j
        18 -> G3.T_2.g
        // Only string elements of descriptor.k(0) are accepted here; any other element kind gives
        // the marker.
        19 -> if (I3.i_2.b(descriptor.k(0)) == I3.g_2.STRING) G3.T_2.p else I3.o_2.r
        // The same switch table is applied again, this time to the first element's descriptor.
        20 -> when (kinds[I3.i_2.b(descriptor.k(0)).ordinal]) {
          1 -> G3.T_2.e
          2 -> G3.T_2.n
          3 -> G3.T_2.k
          4 -> G3.T_2.h
          5 -> G3.T_2.q
          6 -> I3.f_2.h
          7 -> I3.c_2(I3.i_2.a(descriptor.k(0)))
          else -> I3.o_2.r
        }
        21 -> {
          val clazz = I3.i_2.a(descriptor)
          if (Enum::class.java.isAssignableFrom(clazz)) {
            I3.d_2(clazz as Class<Enum<*>>)
          } else {
            I3.o_2.r
          }
        }
        else -> I3.o_2.r
      }
    }
    // The marker becomes null, so callers never receive it.
    return if (navType != I3.o_2.r) navType as G3.T_2<Any?> else null
  }

  /** Hashes the serial name and the element names of this serializer's descriptor. */
  @JvmStatic
  fun Zj.c_2<*>.descriptorHash(): Int {
    // For example, serial name "A" with elements "x" and "y" gives
    // (hash("A")*31+hash("x"))*31+hash("y"), wrapping on Int overflow.
    var hash = a().b().hashCode()
    for (index in 0 until a().e()) {
      hash = hash * 31 + a().f(index).hashCode()
    }
    return hash
  }

  /** Builds the route string of [route], with its arguments encoded through [typeMap]. */
  @JvmStatic
  fun buildRoutePattern(route: Any, typeMap: LinkedHashMap<String, G3.T_2<Any?>>): String {
    val serializer = SerializerLookup.serializerFor(route::class)
    val encoder = I3.l(serializer, typeMap)
    // Encodes the route first, so the argument values in encoder.d exist before the entries are
    // built.
    encoder.a.c(encoder, route)
    val arguments = mj.W_2.l(encoder.d)
    val builder = I3.j_2(serializer)
    val entries = A.v0_2(arguments, 2, builder)
    // Every element name, taken in index order, must have a typeMap entry, or error throws
    // IllegalStateException.
    for (index in 0 until serializer.a().e()) {
      val elementName = serializer.a().f(index)
      val navType = typeMap[elementName]
        ?: error("Cannot locate NavType for argument [$elementName]")
      entries.e(index, elementName, navType)
    }
    return builder.b + builder.c + builder.d
  }

  /** Requests the in-app review flow and waits for its result. */
  @JvmStatic
  suspend fun requestInAppReview(reviewManager: i7.c_2): Any {
    val manager = (reviewManager as i7.f_2).a
    val logger = i7.j_2.c
    logger.a("requestInAppReview (%s)", manager.b)
    val connection = manager.a
    val task: t6.B_2<*>
    // Without a connection, only an error log is written, and the task comes from
    // t6.n_2.d(i7.a_2(-1)) instead of from a posted request.
    if (connection == null) {
      if (Log.isLoggable("PlayCore", Log.ERROR)) {
        Log.e(
          "PlayCore",
          j7.f_2.c(logger.a, "Play Store app is either not installed or not the official version")
        )
      }
      task = t6.n_2.d(i7.a_2(-1))
    } else {
      val completionSource = t6.l()
      val callback = i7.h_2(manager, completionSource, completionSource)
      connection.a().post(j7.j_2(connection, callback.d, completionSource, callback))
      task = completionSource.a
    }
    // The !! throws NullPointerException if the task yields a null result.
    return awaitReviewTask(task)!!
  }

  /** Suspends until [task] completes and returns its result or throws its exception. */
  @JvmStatic
  suspend fun awaitReviewTask(task: t6.B_2<*>): Any? = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation(T.h0_2(g7.b_2.d, 3))
    // A task that is already complete resumes at once; otherwise both listeners are registered and
    // resume the continuation later.
    if (task.l()) {
      if (task.m()) {
        continuation.resume(task.i())
      } else {
        // A failed task must carry an exception, or the !! throws.
        continuation.resumeWithException(task.h()!!)
      }
    } else {
      task.e(e5.d_2(J3.S1_2(continuation, 1)))
      task.p(Ek.y_2(continuation, 2))
    }
  }

  /**
   * Builds the error text for a route argument that has no NavType, inserting all four values
   * exactly as given.
   */
  @JvmStatic
  fun routeNavTypeError(
    name: String,
    typeName: String,
    routeName: String,
    typeMap: String
  ): String {
    return "Route $routeName could not find any NavType for argument $name of type $typeName - typeMap received was $typeMap"
  }
}
