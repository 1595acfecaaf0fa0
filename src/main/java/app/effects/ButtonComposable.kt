/*
 * Acts as a composable block that takes a receiver, a composer and changed flags. The variant
 * picks the role, and value is reused: in variant 0 it is the delay in milliseconds before the
 * action in subject runs, and in variant 1 it is the label color. Variant 0 reads the lifecycle
 * from LocalLifecycleOwner and gives the modifier a block that calls lifecycleRepeatCoroutine, so
 * each pointer event restarts the delay before the action runs. Variant 1 resolves subject as a
 * ResourceString and styles it with ChipTypography.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.effects

import U.Y3_2
import U.Z3_2
import U.a4_2
import Y.C_2
import Y.S_2
import Y.w_2
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import app.ui.strings.ResourceString
import com.google.android.gms.internal.measurement.D3_2
import kotlin.coroutines.EmptyCoroutineContext

// Variant 0 runs a delayed action after pointer input; variant 1 draws a button label.
class ButtonComposable(
    val subject: Any?,
    val value: Long,
    val variant: Int,
) : yj.c_2<Any?, Any?, Any?, Any?> {

    override fun e(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val subject = this.subject
        when (variant) {
            0 -> {
                val modifier = receiver as androidx.compose.ui.Modifier
                val c = composer as androidx.compose.runtime.ComposerImpl
                // The group opens here and closes just before returning; the remembered slot read
                // below belongs to this group.
                c.startReplaceGroup(-215280584)
                val remembered = c.rememberedValue()
                // Coroutine scope kept for the lifetime of this composition
                val coroutineScope = (
                    if (remembered === androidx.compose.runtime.Composer.Empty) {
                        D3_2.g(S_2.h(EmptyCoroutineContext, c), c)
                    } else {
                        remembered
                    } as C_2
                    ).d
                val state = w_2.H(subject as Function0<*>, c)
                val lifecycle = (c.consume(LocalLifecycleOwner) as LifecycleOwner).lifecycle
                val result = D0.S_2.a(modifier, Unit) {
                    lifecycleRepeatCoroutine(coroutineScope, value, lifecycle, state)
                }
                c.endReplaceGroup()
                return result
            }
            else -> {
                val c = composer as androidx.compose.runtime.Composer
                val flags = (changed as Number).toInt()
                // The label is skipped only when the masked flags and the composer both allow it;
                // otherwise the text is resolved and drawn again.
                if ((flags and 0x51) == 16 && (c as androidx.compose.runtime.ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    val text: String = (subject as ResourceString).resolve(c, 0)
                    Y3_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ChipTypography.withColor(
                            ChipTypography.baseStyle(((c as androidx.compose.runtime.ComposerImpl).consume(a4_2.b) as Z3_2).i),
                            value
                        ),
                        c, 0, 0, 65534
                    )
                }
                return Unit
            }
        }
    }
}
