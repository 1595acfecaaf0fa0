/*
 * Inflates a new view from R.layout.success_view, with no parent, on each call. It sets the text
 * view's label and text color and gives it a filled shape background whose corner radius comes
 * from the theme.
 */
package app.ui7

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import app.R
import app.ui6.resolveThemeAttribute
import app.util2.dpToPx
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView

/**
 * Inflates the "success" view with rounded background corners.
 */
class SuccessViewFactory constructor(
        private val context: Context,
        @param:ColorInt private val textColor: Int,
        @param:ColorInt private val backgroundColor: Int
) : () -> View {
    override fun invoke(): View {
        return View.inflate(context, R.layout.success_view, null).also {
            // Throws if the layout has no view with the id R.id.text.
            it.findViewById<MaterialTextView>(R.id.text)!!.run {
                text = "success"
                setTextColor(textColor)
                val bgShape = this@SuccessViewFactory.context.resolveThemeAttribute(R.attr.snackbarBackgroundShape)
                // Uses the theme attribute's dimension when the attribute resolves, and 12dp in
                // pixels otherwise. The same radius is applied to all four corners.
                val topRadius = bgShape?.getDimension(this@SuccessViewFactory.context.resources.displayMetrics) ?: 12f.dpToPx()
                background = MaterialShapeDrawable(ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, topRadius)
                        .build())
                        .apply { fillColor = ColorStateList.valueOf(backgroundColor) }
            }
        }
    }
}
