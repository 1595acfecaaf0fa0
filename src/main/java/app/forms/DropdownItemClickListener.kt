/*
 * Handles a tap on a dropdown row by showing the chosen option in the text view, reporting it to
 * the SelectElement and then closing the popup.
 */
package app.forms

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow

class DropdownItemClickListener(
    private val select: SelectElement,
    private val textView: TextView,
    private val dialog: ListPopupWindow,
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The position indexes select.values directly, so the popup's adapter must list the
            // same options in the same order.
            val selectedOption = select.values[position]
            textView.text = selectedOption
            select.onItemSelected (selectedOption)
            dialog.dismiss()
        }
    }
