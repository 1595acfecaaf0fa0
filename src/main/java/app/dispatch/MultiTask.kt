/*
 * Packs three untyped captured values and an integer kind into one zero-argument function, so many
 * small unrelated actions share a single class. Calling invoke casts the captured values to
 * whatever the selected branch expects, so a value built with the wrong kind fails with a
 * ClassCastException when it runs, not when it is constructed. Most branches return Unit; kind 3
 * yields a LocalDate or null, kind 8 a name-and-parameters Pair, kind 11 a certificate list.
 * PainterNode builds kind 0 to compute its outline.
 */
package app.dispatch

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.View
import analytics.AnalyticsManager
import app.analytics.model.AnalyticsEvent
import app.data.SettingsRepository
import app.picker.PlanViewModel
import app.settings.SettingsUpdateTask
import app.ui.ActivityTask
import java.security.cert.X509Certificate
import java.time.LocalDate
import java.time.Month
import java.time.chrono.IsoChronology
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Zero-argument action; [kind] selects what is done with the three captured values.
@Suppress("UNCHECKED_CAST")
class MultiTask(
    val receiver: Any?,
    val state: Any?,
    val callback: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 6, whose branch casts the arguments in this same order: node as receiver,
     * coordinator as state, boundsProvider as callback.
     */
    constructor(node: K.g_2, coordinator: J0.q0_2, boundsProvider: () -> Any?) :
        this(node, coordinator, boundsProvider, 6)

    /**
     * Kinds 0 through 17 have their own branches; any other value, negatives included, reaches the
     * else branch and changes the app locale.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The outline goes back through the ObjectRef in receiver, not the return value,
            // because PainterNode passes this action to another function and reads the ref
            // afterwards.
            val node = state as PainterNode
            val scope = callback as J0.H_2
            val outline = node.colorFilter.a(scope.d.c(), scope.layoutDirection, scope)
            (receiver as Ref.ObjectRef<Any?>).element = outline
            Unit
        }
        1 -> {
            val that = receiver as C.j_2
            val children = that.U
            // Resume and drop every pending request whose bounds are gone or already fully visible.
            while (children.a.n()) {
                // The entry at index i - 1 is checked first and removed with p only after its
                // bounds pass, so a request that still needs scrolling stays queued and stops the
                // loop.
                val vector = children.a
                if (vector.m()) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val rect = (vector.d[vector.i - 1] as C.j_2.a_2).a.invoke() as q0.f_2?
                if (rect != null && !that.X0(rect, that.Y)) {
                    break
                }
                val continuation = (vector.p(vector.i - 1) as C.j_2.a_2).b
                continuation.resume(Unit)
            }
            // X is cleared only once W0 gives a non-null rect that passes X0 against Y; otherwise
            // it stays set for a later call.
            if (that.X) {
                val rect = that.W0()
                if (rect != null && that.X0(rect, that.Y)) {
                    that.X = false
                }
            }
            val delta = C.j_2.V0(that, callback as C.f_2)
            (state as C.w1_2).e = delta
            Unit
        }
        2 -> {
            val value = (receiver as Y.I_2).value as G.j_2
            val owner = state as G.D_2
            val range = owner.d.e.value as IntRange
            val rangeValue = I.z0_2(range, value)
            G.n_2(owner, value, callback as G.c_2, rangeValue)
        }
        3 -> run {
            // Each part comes from its own picker, and the branch returns null as soon as one has
            // no selection, checking the year first.
            val y = (receiver as PlanViewModel).selectedValue.value as Int? ?: return@run null
            val leap = IsoChronology.INSTANCE.isLeapYear(y.toLong())
            val m = (state as PlanViewModel).selectedValue.value as Int? ?: return@run null
            val d = (callback as PlanViewModel).selectedValue.value as Int? ?: return@run null
            // The day is clamped to the month's length: month 2 in a non-leap year has length 28,
            // so a selected day of 31 becomes 28. Month.of throws for a month outside 1 to 12.
            val len = Month.of(m).length(leap)
            LocalDate.of(y, m, if (d > len) len else d)
        }
        4 -> {
            val value = (receiver as androidx.compose.runtime.MutableState).value as yj.d_2
            val function = (state as androidx.compose.runtime.MutableState).value as Function1<*, *>
            val count = ((callback as () -> Any?).invoke() as Number).toInt()
            J.w_2(value, function, count)
        }
        5 -> {
            (receiver as J0.q0_2).X0(state as r0.w_2, callback as u0.d_2)
            Unit
        }
        6 -> {
            val coordinator = state as J0.q0_2
            val boundsProvider = callback as () -> Any?
            val that = receiver as K.g_2
            // A null rect from V0 makes the branch return null; otherwise the responder's Y must
            // be non-zero, which the check treats as its parents being placed.
            val rect = K.g_2.V0(that, coordinator, boundsProvider)
            if (rect != null) {
                val responder = that.Q as C.j_2
                if (f1.q_2.a(responder.Y, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val offset = responder.Z0(rect, responder.Y)
                // Flipping the sign bit of both packed coordinates negates the offset.
                rect.k(offset xor 0x8000000080000000uL.toLong())
            } else {
                null
            }
        }
        7 -> {
            val view: View = receiver as K0.a_2
            view.removeOnAttachStateChangeListener(state as K0.v_2)
            val listener = callback as K0.w1_2
            i6.x5_2.b(view).a.remove(listener)
            Unit
        }
        8 -> {
            val that = receiver as AnalyticsManager
            val name = state as String
            val params = callback as Map<String, Any?>?
            val event = AnalyticsEvent(name, params)
            that.observer.onEvent(that, event)
            val out = that.transformer.transform(that, event)
            // Null-valued entries are dropped, so a to 1 and b to null become just a to 1; a null
            // parameter map stays null rather than becoming empty.
            val outParams = out.params
                ?.filterValues { it != null }
                ?.map { (key, value) -> Pair(key, value!!) }
                ?.toMap()
            Pair(out.name, outParams)
        }
        9 -> {
            val requests = listOf(receiver as h4.M_2)
            r4.a_2.a(i4.C_2(state as i4.Q_2, callback as String, h4.q_2.KEEP, requests))
            Unit
        }
        10 -> {
            val measurables = receiver as List<*>
            for (index in measurables.indices) {
                // When the parent data is not an l1.q_2 the scope work is skipped, yet that null
                // is still added to the callback's A list, so A gains one entry per measurable.
                val parentData = (measurables[index] as H0.V_2).a() as? l1.q_2
                if (parentData != null) {
                    val scope = l1.i_2(parentData.d.a)
                    parentData.e.invoke(scope)
                    val layoutState = state as l1.W_2
                    for (task in scope.b as List<*>) {
                        (task as (Any?) -> Any?).invoke(layoutState)
                    }
                }
                (callback as l1.v_2).A.add(parentData)
            }
            Unit
        }
        11 -> {
            val cleaner = (receiver as lk.k_2).b
            var certificates = state as List<*>
            // With no cleaner, or when it returns null, the incoming list passes through
            // unchanged; either way each element must be an X509Certificate or the cast throws.
            if (cleaner != null) {
                val cleaned = cleaner.a(callback as String, certificates)
                if (cleaned != null) {
                    certificates = cleaned
                }
            }
            certificates.map { it as X509Certificate }
        }
        12 -> {
            val cleaner = (receiver as lk.k_2).b!!
            val certificates = (state as lk.A_2).a()
            cleaner.a((callback as lk.a_2).i.d, certificates)
        }
        13 -> {
            (receiver as Function2<String, Any?, Any?>).invoke(state as String, callback)
            Unit
        }
        14 -> {
            (receiver as Function2<String, Any?, Any?>).invoke(state as String, callback)
            Unit
        }
        15 -> {
            (receiver as Function2<String, Any?, Any?>).invoke(state as String, callback)
            Unit
        }
        16 -> {
            (receiver as Function1<Any?, Any?>).invoke(state)
            (callback as androidx.compose.runtime.MutableState).value = false
            Unit
        }
        17 -> {
            val jobRef = receiver as Ref.ObjectRef<Any?>
            (jobRef.element as Oj.p0_2?)?.a(null)
            jobRef.element = app.ui6.A_2.h(
                Oj.h0_2.d,
                null,
                null,
                SettingsUpdateTask(state as SettingsRepository, callback as Context, null),
                3
            )
            Unit
        }
        else -> {
            val context = state as Context
            val languageTag = callback as String
            // From API 33 the per-app locale goes through LocaleManager; older versions change the
            // process default locale and the resources configuration directly instead.
            if (Build.VERSION.SDK_INT >= 33) {
                val localeManager = context.getSystemService(LocaleManager::class.java)
                localeManager.setApplicationLocales(LocaleList(Locale.forLanguageTag(languageTag)))
            } else {
                val locale = Locale.forLanguageTag(languageTag)
                Locale.setDefault(locale)
                val configuration = context.resources.configuration
                configuration?.setLocale(locale)
                val resources = context.resources
                resources?.updateConfiguration(configuration, context.resources.displayMetrics)
                val activity = context as? Activity
                if (activity != null) {
                    activity.runOnUiThread(ActivityTask(activity, 2))
                }
            }
            Unit
        }
    }
}
