/*
 * Wraps one drawListItem call for a guide row as a (Composer, Int) -> Unit object that holds every
 * argument the call needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.guide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle as TextStyle2
import androidx.compose.ui.Modifier

internal class GuideItemRowLambda(private val item_l: GuideItem, private val onItemClick_l: (GuideItem) -> Unit, private val endBockWidth_l: MutableState2<Int>, private val modifier_l: Modifier, private val paddingStart_l: Float, private val paddingEnd_l: Float, private val textStyle_l: TextStyle2, private val `$changed`: Int) : (Composer, Int) -> Unit {
    /**
     * Each run passes the construction-time flags with the lowest bit set by or 1. It reuses the
     * same MutableState object for the end block width, so any writes to it are seen by whoever
     * created this wrapper.
     */
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) = drawListItem(item_l, onItemClick_l, endBockWidth_l, modifier_l, paddingStart_l, paddingEnd_l, textStyle_l, `$composer`, updateChangedFlags(this.`$changed` or 1))
}
