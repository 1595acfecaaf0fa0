/*
 * Builds a settings row with a title, a value label and a dropdown popup listing values, whose
 * item listener receives this element; execute lets callers choose a value by string and hands it
 * to onItemSelected. The label text is fed from the value flow, collected in the scope passed to
 * createView, and fetchValues reads that same flow.
 */
package app.forms

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.LifecycleCoroutineScope
import debugmenu.ClickDispatcher
import app.util2.CommonUtils.dpToPx
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.ui6.resolveThemeInt

class SelectElement(
    private val title: String,
    private val value: Flow<String>,
    val values: List<String>,
    val onItemSelected: (String) -> Unit,
    override val id: String = title.toElementId(),
    override val description: String = title,
) : SettingsItem {
    override fun createView(context: Context, scope: LifecycleCoroutineScope): View {
        val layout =
            LinearLayout(
                context,
            ).apply {
                setVerticalGravity(Gravity.CENTER_VERTICAL)
                orientation = LinearLayout.HORIZONTAL
                minimumHeight = dpToPx(56).toInt()
            }
        val titleView =
            TextView(context).apply {
                text = title
            }
        layout.addView(
            titleView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Weight 1 gives the title all leftover width, which pushes the value label to the
                // far end of the row.
                weight = 1f
            },
        )
        val valueView = TextView(context)
        layout.addView(valueView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val radioDialog = ListPopupWindow(context)
        radioDialog.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, values))
        radioDialog.setOnItemClickListener(DropdownItemClickListener(this, valueView, radioDialog))
        // Anchoring to the whole row places the popup relative to the row rather than to the value
        // label.
        radioDialog.setAnchorView(layout)
        layout.setOnClickListener(ClickDispatcher(radioDialog,13))
        resolveThemeInt(context, android.R.attr.textColorPrimary)?.let {
            titleView.setTextColor(it)
            valueView.setTextColor(it)
        }
        // Keeps the shown value in sync with the flow
        scope.launch(EmptyCoroutineContext) {
            // collect does not return on its own; each emission replaces the label text until the
            // lifecycle scope is cancelled.
            value.collect { valueView.text = it }
        }
        return layout
    }
    /**
     * Matching is exact: with values [a, b], "b" succeeds, while "B", "c" or no key throw
     * IllegalStateException listing both options.
     */
    override fun execute(vararg keys: String) {
        val key = keys.firstOrNull()
        check(key != null && key in values) {
            "element $id require one text argument. Available arguments: $values, found argument: `$key`"
        }
        onItemSelected(key)
    }
    /**
     * Suspends until the flow emits once and returns that first value.
     */
    override suspend fun fetchValues(vararg keys: String) = value.first()
}
