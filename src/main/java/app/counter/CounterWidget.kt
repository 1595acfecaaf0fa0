package app.counter

import F.B0_2
import F.x0_2
import F.y_2
import J0.k_2
import N.y0_2
import Rj.i_2
import androidx.compose.ui.text.TextStyle
import U.N3_2
import U.Y3_2
import U.Z3_2
import U.a4_2
import U.p1_2
import Y.A1_2
import Y.n_2
import Y.o_2
import Y0.x_2
import actions.CapturedAction
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.r_2
import androidx.lifecycle.z_2
import buttons.ButtonLabel
import buttons.Buttons
import callbacks.ValueCallback
import d1.v_2
import helpers.ComposeOutlines
import k0.m_2
import k0.p_2
import app.graphics.geometry.C_2
import recompose.RestartLambda
import ui.Clickables
import ui.ComposeViews
import ui.RememberedStates
import ui.WidgetIds
import widgets.Widget

/**
 * With initialValue null the field starts empty, and the first step yields 0 for minus or 1 for
 * plus.
 */
class CounterWidget(
    val title: String,
    val onButtonClick: (clickedValue: Int) -> Unit,
    val allowedRange: IntRange = Int.MIN_VALUE..Int.MAX_VALUE,
    val initialValue: Int? = null,
    val loadingFlow: Rj.j_2<Boolean> = i_2.d,
    override val id: String = WidgetIds.idOf(title),
    override val description: String = title,
) : Widget {
    /**
     * Only an argument that parses as Int is accepted and passed to onButtonClick unchanged, e.g.
     * "12" gives 12. A null or non-integer argument such as "abc" throws IllegalStateException.
     */
    override fun setKeys(vararg args: String) {
        val argument = mj.w_2.x(args) as String?
        if (argument != null) {
            val count = argument.toIntOrNull()
            if (count != null) {
                onButtonClick(count)
                return
            }
        }
        throw IllegalStateException("require one integer argument (count)")
    }

    /**
     * This widget never supplies fetched values.
     */
    override suspend fun fetchValues(keys: Array<String?>?): Any? = null

    override fun createView(context: Context, scope: z_2): View {
        // Kind 2 is the outermost layer; it builds the theme, color and body chain.
        val content = CounterContent(this, 2)
        return ComposeViews.create(context, g0.b_2(531796072, true, content))
    }

    fun render(modifier: p_2?, composer: o_2, changed: Int) {
        val composerImpl = composer as Y.p_2
        composerImpl.b0(644582895)
        val baseModifier = m_2.a
        val columnModifier = r_2.f(baseModifier, 1.0F)
        val columnPolicy = y_2.a(F.i_2.c, k0.b_2.n, composerImpl, 0)
        Y.r_2.a
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.o()
        val columnMaterialized = k0.r_2.d(composerImpl, columnModifier)
        val constructor = k_2.b
        if (composerImpl.a == null) {
            // Fails when no applier is attached
            Y.w_2.y()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = k_2.g
        Y.w_2.J(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = k_2.f
        Y.w_2.J(composerImpl, columnLocalMap, setLocalMap)
        val setKeyHash = k_2.j
        if (composerImpl.O || composerImpl.P() != columnKeyHash) {
            ComposeOutlines.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = k_2.d
        Y.w_2.J(composerImpl, columnMaterialized, setModifier)
        // The count state is seeded from initialValue.
        val selectedCount = RememberedStates.rememberState(initialValue, composerImpl, 0)
        composerImpl.Z(-397595043)
        var remembered = composerImpl.P()
        val empty = n_2.a
        // currentCount is built once from selectedCount and stored in the slot, so every later
        // composition reads the same instance.
        if (remembered == empty) {
            remembered = Y.w_2.v(CapturedAction(this, 16, selectedCount))
            composerImpl.j0(remembered)
        }
        val currentCount = remembered as A1_2<Int?>
        composerImpl.t(false)

        // Row with the label, the minus button, the count field and the plus button
        val verticalCenter = k0.b_2.l
        val rowPolicy = x0_2.a(F.i_2.a, verticalCenter, composerImpl, 48)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.o()
        val rowMaterialized = k0.r_2.d(composerImpl, baseModifier)
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.m0()
        }
        Y.w_2.J(composerImpl, rowPolicy, setMeasurePolicy)
        Y.w_2.J(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.P() != rowKeyHash) {
            ComposeOutlines.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        Y.w_2.J(composerImpl, rowMaterialized, setModifier)
        val rowScope = B0_2.a
        Y3_2.b("count", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070)
        F.b_2.b(composerImpl, rowScope.b(baseModifier, 1.0F, true))

        val minusIcon = O0.c_2.a(2131231193, composerImpl, 0)
        val iconSize = 24f
        f1.g_2.e
        val minusModifier = r_2.r(baseModifier, iconSize)
        composerImpl.Z(281896227)
        // The action is rebuilt when selectedCount changes or the slot is empty, so it never holds
        // a stale state.
        val minusChanged = composerImpl.h(selectedCount)
        var decrement = composerImpl.P()
        if (minusChanged || decrement == empty) {
            decrement = CountStepAction(currentCount, selectedCount, 0)
            composerImpl.j0(decrement)
        }
        val onDecrement = decrement as () -> Unit
        composerImpl.t(false)
        p1_2.a(minusIcon, null, Clickables.clickable(minusModifier, false, null, onDecrement, 7), 0L, composerImpl, 48, 8)

        val value = currentCount.value
        // A null count shows as an empty field rather than "null".
        val text = value?.toString() ?: ""
        y0_2.h
        val numberType = x_2.e
        val keyboardOptions = y0_2(0, null, numberType, 0, null, null, null, 123, null)
        val textStyle = composerImpl.m(Y3_2.a) as TextStyle
        val countStyle = TextStyle.a(textStyle, 0L, 0L, null, null, 0L, v_2.e, 0L, null, null, 16744447)
        val fieldWidth = r_2.u(baseModifier, 120f)
        val spacing = 8f
        val fieldModifier = androidx.compose.foundation.layout.b_2.p(fieldWidth, spacing, 0.0F, 2)
        composerImpl.Z(281902203)
        // This follows the same rebuild rule as the step actions, so the input callback always
        // writes to the current selectedCount.
        val inputChanged = composerImpl.h(selectedCount)
        var onInput = composerImpl.P()
        if (inputChanged || onInput == empty) {
            onInput = ValueCallback(28, selectedCount)
            composerImpl.j0(onInput)
        }
        val onValueChange = onInput as (String) -> Unit
        composerImpl.t(false)
        N3_2.a(
            text, onValueChange, fieldModifier, false, false, countStyle, null, null, null, null, false, null,
            keyboardOptions, null, false, 0, 0, null, null, null, composerImpl, 384, 384, 1044440,
        )

        val plusIcon = O0.c_2.a(2131231232, composerImpl, 0)
        val plusModifier = r_2.r(baseModifier, iconSize)
        composerImpl.Z(281922403)
        val plusChanged = composerImpl.h(selectedCount)
        var increment = composerImpl.P()
        if (plusChanged || increment == empty) {
            increment = CountStepAction(currentCount, selectedCount, 1)
            composerImpl.j0(increment)
        }
        val onIncrement = increment as () -> Unit
        composerImpl.t(false)
        p1_2.a(plusIcon, null, Clickables.clickable(plusModifier, false, null, onIncrement, 7), 0L, composerImpl, 48, 8)
        // This closes the row; the t(true) after the button closes the column.
        composerImpl.t(true)

        val label = ButtonLabel.Text(title)
        // Unlike the step actions, this action is not remembered and is created anew on every
        // composition.
        val onClick = CapturedAction(this, 17, currentCount)
        U.r0_2.a
        Buttons.actionButton(
            label,
            onClick,
            U.r0_2.a(C_2.d, 0L, 0L, 0L, composerImpl, 6, 14),
            (composerImpl.m(a4_2.b) as Z3_2).k,
            r_2.f(androidx.compose.foundation.layout.b_2.r(baseModifier, 0.0F, spacing, 0.0F, 0.0F, 13), 1.0F),
            false,
            null,
            null,
            null,
            composerImpl,
            24576,
            480,
        )
        composerImpl.t(true)
        val scope = composerImpl.w()
        // A restart is registered only when w() returns a scope.
        if (scope != null) {
            scope.d = RestartLambda(this, baseModifier, changed, 9)
        }
    }
}
