package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources

/** What the context's theme gives for [attr], or null when the theme does not set it. */
fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
    val typedValue = TypedValue()
    return typedValue.takeIf { context.theme.resolveAttribute(attr, typedValue, true) }
}

/** The colour the context's theme gives for [attr], or null when the theme does not set it. */
fun resolveThemeInt(context: Context, attr: Int): Int? = app.ui6.resolveThemeInt(context, attr)

/** The drawable [resId], a new instance for each call (a view may change its own, e.g. its corners). */
fun loadStarDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)?.mutate()
