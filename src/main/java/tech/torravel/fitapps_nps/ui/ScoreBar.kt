/*
 * Draws a row of ten numbered score items and lets the user pick a score by tapping or dragging
 * across the row. Theme attributes supply the starting score, the item background and four
 * colours, with fallbacks when they are unset. The container takes every touch and turns its x
 * position into a score. It writes that score through the score setter, which clamps it, notifies
 * ratingChangeListener and restyles the items.
 */
package tech.torravel.fitapps_nps.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.textview.MaterialTextView
import dimens.dpToPx
import kotlin.math.ceil
import tech.torravel.fitapps_nps.R
import util.loadStarDrawable
import util.resolveThemeAttribute
import util.resolveThemeInt

internal class ScoreBar @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrSet, defStyleAttr) {

    var score: Int = 0
        private set(value) {
            // Clamps to 0..10, so a drag past the right edge gives 10.
            field = value.coerceIn(0, maxScore)

            ratingChangeListener?.invoke(score)

            // Items with index up to score - 1 are active: score 3 lights items 0, 1 and 2
            // (labelled 1 to 3), and score 0 lights none.
            val toScoreIndex = score - 1
            itemViews.forEachIndexed { index, itemView ->
                itemView.applyActiveState(active = index <= toScoreIndex)
            }
        }

    private val maxScore = 10
    private val itemViews = ArrayList<ScoreItemView>()

    private var itemBackgroundRes = R.drawable.bg_score_item

    /**
     * Falls back to the theme's colorPrimary when the attribute is unset; inactiveTextColor uses
     * the same fallback.
     */
    private val activeTintColor = resolveThemeInt(context, R.attr.npsActiveTintColor)
        ?: run {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorPrimary, outValue, true)
            outValue.data
        }

    private val inactiveTintColor = resolveThemeInt(context, R.attr.npsInactiveTintColor)
        ?: context.getColor(R.color.score_button_inactive_tint_color)

    private val inactiveTextColor = resolveThemeInt(context, R.attr.npsInactiveTextColor)
        ?: run {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorPrimary, outValue, true)
            outValue.data
        }

    private val activeTextColor = resolveThemeInt(context, R.attr.npsActiveTextColor)
        ?: context.getColor(android.R.color.white)

    init {
        clipChildren = false
        clipToPadding = false
        // No items exist yet, so the setter restyles nothing here; each item built below applies
        // the starting state itself.
        score = resolveThemeAttribute(context, R.attr.npsScore)?.data ?: score
        itemBackgroundRes =
            resolveThemeAttribute(context, R.attr.npsItemBackground)?.resourceId ?: itemBackgroundRes


        (0 until 10).forEach { index ->
            val itemView = ScoreItemView(context).apply {
                // Each item is a fixed 28dp square, and every item after the first gets a 4dp
                // start margin.
                layoutParams = ConstraintLayout.LayoutParams(28f.dpToPx().toInt(), 28f.dpToPx().toInt()).apply {
                    if (index > 0) marginStart = 4f.dpToPx().toInt()
                }
                gravity = Gravity.CENTER
                text = "${index + 1}"
                background = loadStarDrawable(context, itemBackgroundRes)
                id = View.generateViewId()
                applyActiveState(active = index < score)
            }
            addView(itemView)
            itemViews.add(itemView)
        }

        // Chains the items horizontally between the parent's left and right edges.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        val ids = itemViews
            .map { it.id }
            .toIntArray()
        require(ids.size >= 2) { "must have 2 or more widgets in a chain" }
        // Spread-inside pins the first and last items to the parent's edges and spaces the rest
        // evenly between them.
        constraintSet.setHorizontalChainStyle(ids[0], ConstraintSet.CHAIN_SPREAD_INSIDE)
        constraintSet.connect(ids[0], ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        // Each neighbouring pair is linked in both directions, which makes ConstraintLayout treat
        // the row as one chain.
        for (i in 1 until ids.size) {
            constraintSet.connect(ids[i], ConstraintSet.LEFT, ids[i - 1], ConstraintSet.RIGHT)
            constraintSet.connect(ids[i - 1], ConstraintSet.RIGHT, ids[i], ConstraintSet.LEFT)
        }
        constraintSet.connect(ids[ids.size - 1], ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.applyTo(this)
    }

    var ratingChangeListener: ((Int) -> Unit)? = null

    var itemCornerRadius: Float = 0f
        set(value) {
            // The value is stored in pixels after conversion, so reading it back returns pixels,
            // not the dp that was set; only GradientDrawable backgrounds take the radius.
            field = value.dpToPx()
            itemViews.forEach { itemView ->
                (itemView.background as? GradientDrawable)?.cornerRadius = field
            }
        }

    /**
     * Holds the last score produced by touch, so repeated MOVE events over the same item don't
     * notify the listener again.
     */
    private var lastTouchedScore: Int = -1

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Claiming every touch here keeps the items from consuming events, so onTouchEvent sees
        // the whole gesture.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
                -> {
                // Each item owns width / 10 pixels (integer division). With width 400, a touch at
                // x = 85 gives ceil(85 / 40) = 3.
                val selected = ceil(event.x / (width / maxScore)).toInt().coerceAtLeast(0)

                if (selected == lastTouchedScore) return true

                lastTouchedScore = selected

                score = selected
            }
        }
        return true
    }

    inner class ScoreItemView(context: Context) : MaterialTextView(context) {
        init {
            setTextAppearance(R.style.TextAppearance_FitappsNPS_ScoreItem)
        }

        fun applyActiveState(active: Boolean) {
            isSelected = active

            // Stateful backgrounds take their look from isSelected, so a flat tint is only laid
            // over plain backgrounds.
            if (background == null || !background.isStateful) {
                backgroundTintList = ColorStateList.valueOf(
                    if (active) activeTintColor else inactiveTintColor
                )
            }

            setTextColor(
                if (active) {
                    ColorStateList.valueOf(activeTextColor)
                } else {
                    ColorStateList.valueOf(inactiveTextColor)
                }
            )
        }
    }
}
