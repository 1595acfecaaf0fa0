package debugmenu

import F3.g_2
import F3.k_2
import F3.m_2
import F3.u_2
import Z6.d_2
import Z6.j_2
import Z6.v_2
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.p_2
import app.screenrecorder.DebugMenuDialogFragment
import app.forms.ButtonElement
import app.forms.TextElement
import q.v0_2

/**
 * Click listener that runs one of several click actions on [target], selected by [type].
 */
class ClickDispatcher(
    private val target: Any, private val type: Int
) : View.OnClickListener {
    /**
     * The value of type decides how target is cast, so a mismatched pair throws ClassCastException
     * on the first click.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // transitionsCallback runs before the visibility flips; onStateChanged then gets
                // true when the content is now shown.
                val section = target as ExpandableSection
                section.transitionsCallback.invoke()
                val content = section.contentView
                content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                section.onStateChanged?.invoke(content.visibility == View.VISIBLE)
                val expanded = content.visibility == View.VISIBLE
                // The arrow turns to 180 degrees when expanded and back to 0 when collapsed, over
                // 200 ms.
                section.arrowImageView.animate().rotation(if (expanded) 180.0f else 0.0f).setDuration(200L).start()
            }
            1 -> k_2.a(target as k_2)
            2 -> {
                val controlView = (target as g_2).f
                val player = controlView.K0
                // Unless K0 is non-null and I(29) returns true, nothing changes and N stays open.
                if (player != null && player.I(29)) {
                    val parameters = controlView.K0.T()
                    controlView.K0.A(parameters.a().b(1).f(1).a())
                    val string = controlView.resources.getString(2131886626)
                    controlView.A.e[1] = string
                    controlView.N.dismiss()
                }
            }
            3 -> {
                val holder = target as k_2.b_2
                // position stays -1 unless the holder is bound to the adapter that r currently
                // holds.
                var position = -1
                if (holder.s != null) {
                    val recyclerView = holder.r
                    if (recyclerView != null) {
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            val globalPosition = holder.r.G(holder)
                            if (globalPosition != -1 && holder.s === adapter) {
                                position = globalPosition
                            }
                        }
                    }
                }
                val controlView = holder.`this$0`
                val settingsView = controlView.f0
                // Position 0 opens B, position 1 opens D, and anything else, including -1,
                // dismisses N.
                if (position == 0) {
                    controlView.e(controlView.B, settingsView)
                } else if (position == 1) {
                    controlView.e(controlView.D, settingsView)
                } else {
                    controlView.N.dismiss()
                }
            }
            4 -> {
                val controlView = (target as m_2).f
                val player = controlView.K0
                if (player != null && player.I(29)) {
                    val parameters = controlView.K0.T()
                    controlView.K0.A(parameters.a().b(3).d().a())
                    controlView.N.dismiss()
                }
            }
            5 -> {
                val layoutManager = target as u_2
                layoutManager.g()
                // g() runs for every view; only these two view IDs go on to start q or r.
                if (view.id == 2131362030) {
                    layoutManager.q.start()
                } else if (view.id == 2131362029) {
                    layoutManager.r.start()
                }
            }
            6 -> {
                val delegate = target as d_2
                val editText = delegate.i
                // With no i, neither the clear nor q() runs.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            7 -> (target as j_2).u()
            8 -> {
                val delegate = target as v_2
                val textView = delegate.f
                if (textView != null) {
                    // The cursor end is saved before masking is toggled and restored afterwards;
                    // -1, meaning no selection, is not restored.
                    val selectionEnd = textView.selectionEnd
                    val current = delegate.f
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            9 -> {
                (target as p_2).U()
                throw NullPointerException()
            }
            // Nothing happens when L0 is null.
            10 -> (target as DebugMenuDialogFragment).L0?.dismiss()
            11 -> (target as ButtonElement).onClick.invoke()
            12 -> (target as TextElement).popup.c()
            else -> (target as v0_2).c()
        }
    }
}
