/*
 * Holds static helpers for offset-based array work, argument checks, awaiting a task from a
 * continuation, and emitting an image layout node through the composer. The array helpers index
 * from an offset and leave bounds to the caller, so an out-of-range offset, size or end raises
 * ArrayIndexOutOfBoundsException. The image helper builds a dirty mask from the caller's changed
 * and defaults flags, then either skips or resolves defaults and emits the node, and finally
 * stores a value built from its arguments in the scope that w() returns.
 */
package app.util4

import java.util.concurrent.CancellationException

object ArrayHelpers {
    @JvmStatic
    public fun rangeEquals(
        array: Array<Any?>,
        offset: Int,
        size: Int,
        list: List<*>?,
    ): Boolean {
        // A null list fails the !! with NullPointerException before any comparison, and a size
        // mismatch returns false without reading the array.
        if (size != list!!.size) {
            return false
        }

        // Elements compare with equals, so a null matches a null; array [a, b, c] with offset 1,
        // size 2 and list [b, c] gives true, while list [b, d] returns false at i = 1.
        for (i in 0..<size) {
            if (array[offset + i] != list[i]) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    public fun fillNulls(arr: Array<Any?>, start: Int, end: Int) {
        // Clears the half-open range from start up to end; an end at or below start changes
        // nothing.
        for (i in start..<end) {
            arr[i] = null
        }
    }

    @JvmStatic
    public fun arrayToString(elements: Array<Any?>, offset: Int, len: Int, excludedElement: mj.k_2?): String {
        // The capacity allows two brackets plus three characters per element, and the builder
        // grows past it when needed.
        val sb = StringBuilder(2 + len * 3)
        sb.append('[')
        for (i in 0..<len) {
            if (i > 0) {
                sb.append(", ")
            }
            val element = elements[offset + i]
            // Identity, not equals, picks out the excluded element, so an element that only equals
            // it still prints; a null excludedElement matches every null element, and other nulls
            // print as null, as in [x, null].
            if (element === excludedElement) {
                sb.append("(this Collection)")
            } else {
                sb.append(element)
            }
        }
        sb.append(']')
        return sb.toString()
    }

    // Finished tasks return directly; running ones suspend on a cancellable continuation.
    @JvmStatic
    fun awaitTask(task: t6.k_2, continuation: rj.c_2): Any? {
        val result: Any?
        if (task.l()) {
            val exception = task.h()
            if (exception != null) {
                throw exception
            }
            if (task.k()) {
                throw CancellationException("Task $task was cancelled normally.")
            }
            result = task.i()
        } else {
            // The continuation is wrapped and s() is called before task.b receives Ek.z_2 built
            // around the wrapper, so that registration is in place before r() is read and
            // returned.
            val cancellable = Oj.l(qj.f_2.b(continuation), 1)
            cancellable.s()
            task.b(Yj.a_2.d, Ek.z_2(cancellable, 2))
            result = cancellable.r()
        }
        return result
    }

    @JvmStatic
    public fun checkNonNegative(value: Int) {
        // Zero passes; only negative values throw, and the exception has no message.
        if (value < 0) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    public fun checkNotNull(
        obj: Any?,
        message: String,
    ) {
        if (obj == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    public fun checkArgument(
        message: String?,
        value: Boolean,
    ) {
        if (!value) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun drawIcon(
        painter: w0.c_2?,
        contentDescription: String?,
        vm: k0.p_2?,
        alignment: k0.e_2?,
        contentScale: H0.q_2?,
        alpha: Float,
        colorFilter: app.graphics.geometry.D_2?,
        composer: Y.o_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as Y.p_2
        // The composer is cast to Y.p_2 up front, so any other Y.o_2 implementation fails with
        // ClassCastException.
        composerImpl.b0(1142754848)
        // Flags for arguments that changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.j(painter)) 4 else 2) or changed
        } else {
            changed
        }
        // Each argument owns a two-bit field in changed and dirty: masks 6, 0x30, 0x180, 0xc00,
        // 0x6000, 0x30000 and 0x180000 in parameter order. A zero field makes the composer get
        // asked and one of the field's two values written; changed 0 with h(contentDescription)
        // true adds 32.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.h(contentDescription)) 32 else 16
        }
        val modifierDefault = defaults and 4
        var modifier = vm
        // A set defaults bit fills the field with both bits (0x180 here) and skips the composer
        // query, because the argument is replaced later.
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.h(vm)) 256 else 128
        }
        val alignmentDefault = defaults and 8
        var resolvedAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.h(alignment)) 2048 else 1024
        }
        val contentScaleDefault = defaults and 0x10
        var resolvedContentScale = contentScale
        if (contentScaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composerImpl.h(contentScale)) 16384 else 8192
        }
        val alphaDefault = defaults and 0x20
        var resolvedAlpha = alpha
        if (alphaDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composerImpl.e(alpha)) 131072 else 65536
        }
        val colorFilterDefault = defaults and 0x40
        if (colorFilterDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composerImpl.h(colorFilter)) 1048576 else 524288
        }
        val resolvedColorFilter: app.graphics.geometry.D_2?
        if ((dirty and 0x92493) == 599186 && composerImpl.F()) {
            composerImpl.T()
            resolvedColorFilter = colorFilter
        } else {
            // Defaults are resolved only on the non-skipped path: modifier k0.m_2.a, alignment
            // k0.b_2.f, contentScale H0.p_2.c, alpha 1.0f and no colour filter.
            var semantics: k0.p_2 = k0.m_2.a
            if (modifierDefault != 0) {
                modifier = semantics
            }
            if (alignmentDefault != 0) {
                resolvedAlignment = k0.b_2.f
            }
            if (contentScaleDefault != 0) {
                resolvedContentScale = H0.p_2.c
            }
            if (alphaDefault != 0) {
                resolvedAlpha = 1.0f
            }
            resolvedColorFilter = if (colorFilterDefault != 0) null else colorFilter
            Y.r_2.a
            if (contentDescription != null) {
                composerImpl.Z(1040258775)
                val descriptionChanged = (dirty and 0x70) == 32
                var cached = composerImpl.P()
                // The cached semantics value is rebuilt and stored with j0 when the description
                // field holds 32 or P() returns Y.n_2.a; otherwise the stored value is reused.
                if (descriptionChanged || cached === Y.n_2.a) {
                    cached = A.r0_2(contentDescription, 0)
                    composerImpl.j0(cached)
                }
                semantics = Q0.p_2.a(semantics, false, cached as Function1<*, *>)
                composerImpl.t(false)
            } else {
                composerImpl.Z(1040398089)
                composerImpl.t(false)
            }
            val paintModifier = androidx.compose.ui.draw.a_2.d(
                i6.j_2.d(modifier!!.p(semantics)),
                painter,
                resolvedAlignment,
                resolvedContentScale,
                resolvedAlpha,
                resolvedColorFilter,
                2,
            )
            // Emit the layout node for the image
            val measurePolicy = A.p0_2.a
            val compositeKeyHash = composerImpl.P
            val materialized = k0.r_2.d(composerImpl, paintModifier)
            val localMap = composerImpl.o()
            val nodeFactory = J0.k_2.b
            // With composerImpl.a null, Y.w_2.y() runs and a NullPointerException is thrown before
            // any node starts.
            if (composerImpl.a == null) {
                Y.w_2.y()
                throw NullPointerException()
            }
            composerImpl.d0()
            // When O holds, a node is created from nodeFactory, otherwise m0() runs; the three J
            // calls then set the measure policy, local map and modifier under their J0.k_2 keys.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.m0()
            }
            Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g)
            Y.w_2.J(composerImpl, localMap, J0.k_2.f)
            Y.w_2.J(composerImpl, materialized, J0.k_2.d)
            // The hash is written again only for a new node or when P() differs from the hash
            // captured before the node began.
            if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                u9.c_2.k(compositeKeyHash, composerImpl, compositeKeyHash, J0.k_2.j)
            }
            composerImpl.t(true)
        }
        val scope = composerImpl.w()
        // With no scope from w(), nothing is stored; otherwise d gets A.q0_2 holding the resolved
        // arguments with the original changed and defaults masks.
        if (scope != null) {
            scope.d = A.q0_2(
                painter,
                contentDescription,
                modifier,
                resolvedAlignment,
                resolvedContentScale,
                resolvedAlpha,
                resolvedColorFilter,
                changed,
                defaults,
            )
        }
    }
}
