/*
 * Builds a vertical layout with a 50 dp clickable header row, holding a bold title and an arrow
 * icon, above a caller-supplied content view that starts hidden. A header click goes through
 * ClickDispatcher type 0, which calls transitionsCallback, toggles contentView, reports the new
 * state to onStateChanged and rotates arrowImageView.
 */
package debugmenu

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui6.resolveThemeInt
import app.util2.dpToPx

/**
 * A titled section whose header row shows or hides [contentView] when clicked.
 */
class ExpandableSection(
    context: Context,
    title: String,
    val contentView: View,
    val transitionsCallback: () -> Unit,
) : LinearLayout(context) {
    /**
     * Receives true when contentView becomes visible and false when it is hidden; null means no
     * one is told.
     */
    var onStateChanged: ((Boolean) -> Unit)? = null

    val titleTextView: TextView = TextView(context).apply {
        textSize = 16.0f
        gravity = Gravity.CENTER
        setPadding(24f.dpToPx().toInt(), 0, 0, 0)
        typeface = Typeface.create(typeface, Typeface.BOLD)
        val color = resolveThemeInt(context, android.R.attr.textColorPrimary)
        // The text colour is set only when the theme attribute resolves; otherwise TextView's
        // default stays.
        if (color != null) {
            setTextColor(color.toInt())
        }
    }

    val arrowImageView: ImageView = ImageView(context).apply {
        setImageResource(2131231144)
        // Properties initialize in declaration order, so titleTextView must be declared above this
        // for its colours to be read here.
        imageTintList = titleTextView.textColors
    }

    var title: String
        get() = titleTextView.text.toString()
        set(value) {
            titleTextView.text = value
        }

    init {
        orientation = VERTICAL
        this.title = title
        val layout = LinearLayout(context)
        layout.setVerticalGravity(Gravity.CENTER_VERTICAL)
        val margin = 16f
        layout.setPadding(margin.dpToPx().toInt(), 0, margin.dpToPx().toInt(), 0)
        // Type 0 makes ClickDispatcher treat this section as the target to toggle.
        layout.setOnClickListener(ClickDispatcher(this, 0))
        addView(
            layout,
            LayoutParams(LayoutParams.MATCH_PARENT, 50f.dpToPx().toInt())
        )
        val titleParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Weight 1 gives the title all spare width, pushing the arrow to the row's end.
            weight = 1.0f
        }
        layout.addView(titleTextView, titleParams)
        layout.addView(arrowImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        val contentParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin.dpToPx().toInt(), 0, margin.dpToPx().toInt(), margin.dpToPx().toInt())
        }
        // Content starts collapsed, matching the arrow's initial rotation of 0.
        contentView.visibility = GONE
        addView(contentView, contentParams)
    }
}
