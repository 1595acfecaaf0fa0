/*
 * Draws one selectable option for a list, chosen by kind: 0 shows a GoalType as an OptionRow
 * labelled with its enum name, and any other kind shows an integer item as an image with a
 * coloured border and a click handler. Both paths read change bits from changedArg and fill in any
 * bits the caller left at zero by asking the composer. They skip drawing when the masked bits
 * match the skip pattern and composer.F() holds. Each option's callback is kept in the composer
 * and reused until the item bits, the state or an empty slot force a new one.
 */
package app.palette

import Y.h0_2
import Y.n_2
import Y.o_2
import Y.p_2
import Y.r0_2
import androidx.compose.foundation.layout.r_2
import app.onboarding.ui.GoalType
import f1.g_2
import icons.IconClickLambda
import k0.m_2
import onboarding.components.OptionRows
import options.OptionLambdas
import app.theme.AppColors
import app.theme.ThemeLocals

/**
 * kind picks the branch in l, and state is handed to every callback built here, so both kinds of
 * option write through the same object.
 */
class QuizOptionLambda(
    @JvmField val kind: Int,
    @JvmField val state: r0_2,
) : yj.d_2 {
    override fun l(item: Any?, selected: Any?, composerArg: Any?, changedArg: Any?): Any {
        val empty: h0_2 = n_2.a
        when (kind) {
            0 -> {
                val type = item as GoalType
                val isSelected = selected as Boolean
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                // When the caller left the first argument's bits (mask 0xe) at zero, they become 4
                // or 2 depending on composer.h(type); otherwise the caller's bits are kept.
                var flags = if ((changed and 0xe) == 0) {
                    (if ((composer as p_2).h(type)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    // The second argument's bits (mask 0x70) are filled the same way; e.g. changed
                    // = 0, h true and i false gives flags = 4 or 16 = 20.
                    flags = flags or if (!(composer as p_2).i(isSelected)) 16 else 32
                }
                // Skip when neither argument changed
                if ((flags and 0x2db) == 146 && (composer as p_2).F()) {
                    // Reached only when flags and 0x2db equals 146 (bits 2, 16 and 128), so the
                    // example value 20, which masks to 16, always draws.
                    composer.T()
                } else {
                    val alignment = g_2.e
                    val modifier = androidx.compose.foundation.layout.b_2.r(m_2.a, 16f, 0.0f, 0.0f, 0.0f, 14)
                    val label = type.name
                    val composerImpl = composer as p_2
                    composerImpl.Z(-1184525851)
                    // The stored callback is replaced when the first argument's bits are 4, when
                    // composer.h(state) is true, or when P() returns the empty marker from n_2.a.
                    val invalid = ((flags and 0xe) == 4) or composerImpl.h(state)
                    var onCheckedChange = composerImpl.P()
                    if (invalid || onCheckedChange === empty) {
                        onCheckedChange = OptionLambdas(type, 14, state)
                        composerImpl.j0(onCheckedChange)
                    }
                    val function = onCheckedChange as Function1<Boolean, Unit>
                    composerImpl.t(false)
                    // Only the isSelected bits (0x70) are passed on, with 0x180 added.
                    OptionRows.OptionRow((flags and 0x70) or 0x180, 0, composerImpl, label, modifier, function, isSelected)
                }
            }

            else -> {
                val iconRes = (item as Number).toInt()
                val isSelected = selected as Boolean
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                var flags = if ((changed and 0xe) == 0) {
                    (if ((composer as p_2).f(iconRes)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as p_2).i(isSelected)) 32 else 16
                }
                // Skip when neither argument changed
                if ((flags and 0x2db) == 146 && (composer as p_2).F()) {
                    composer.T()
                } else {
                    val borderColor: Long
                    // The border uses highlight when selected and outline otherwise, both from
                    // ThemeLocals.LocalColors; each branch pairs its own Z key with t(false).
                    if (isSelected) {
                        val composerImpl = composer as p_2
                        composerImpl.Z(-1860722521)
                        borderColor = (composerImpl.m(ThemeLocals.LocalColors) as AppColors).highlight
                        composerImpl.t(false)
                    } else {
                        val composerImpl = composer as p_2
                        composerImpl.Z(-1860630513)
                        borderColor = (composerImpl.m(ThemeLocals.LocalColors) as AppColors).outline
                        composerImpl.t(false)
                    }
                    val alignment = g_2.e
                    val modifier = B0.f_2.c(r_2.r(m_2.a, 50f), 1f, borderColor, r0.o0_2.a)
                    val composerImpl = composer as p_2
                    composerImpl.Z(-1999674282)
                    val stateChanged = composerImpl.h(state)
                    // The same masked bits decide whether the click lambda is rebuilt and are also
                    // passed to O0.c_2.a with iconRes.
                    val iconFlags = flags and 0xe
                    val invalid = (iconFlags == 4) or stateChanged
                    var onClick = composerImpl.P()
                    if (invalid || onClick === empty) {
                        onClick = IconClickLambda(iconRes, state)
                        composerImpl.j0(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    composerImpl.t(false)
                    val clickable = androidx.compose.foundation.c_2.c(modifier, false, null, null, function, 7)
                    d4.a_2.a(
                        O0.c_2.a(iconRes, composerImpl, iconFlags), null, clickable, null, null, 0.0f, null,
                        composerImpl, 48, 120
                    )
                }
            }
        }
        // Both kinds return Unit, so the result carries no data.
        return Unit
    }
}
