/*
 * Holds view and layout helpers: cancelling jobs recorded on views, keeping a per-view tag holder,
 * remembering a constraint-layout measure policy and formatting a time. cancelAllTagged walks the
 * views produced from a starting view and uses getOrCreateTagHolder on each, so walking also
 * leaves a holder attached to every visited view.
 */
package app.ui6

import android.view.View
import app.compose.Composer
import app.compose.ComposerCompanion
import app.compose.ComposerImpl
import app.compose.MutableState2
import app.constraintlayout.ConstraintMeasurePolicy
import app.constraintlayout.ConstraintMeasurer
import app.constraintlayout.ConstraintSet
import app.layout.MeasurePolicy
import app.platform.TaggedJob
import app.sequences.SequenceBuilders
import app.tags.TagHolder
import app.views.ViewDescendantsLambda
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.EnumSet

object ViewUtils {
    fun cancelAllTagged(view: View) {
        val views = SequenceBuilders.iterator(SequenceBuilders.sequence(ViewDescendantsLambda(view, null)).block)
        while (views.hasNext()) {
            val tagHolder = getOrCreateTagHolder(views.next() as View)
            val list = tagHolder.listeners
            val lastIndex = list.lastIndex
            // Jobs are cancelled from the last listener to the first; an empty list has lastIndex
            // -1 and is skipped.
            if (lastIndex >= 0) {
                var j = lastIndex
                while (true) {
                    (list[j] as TaggedJob).job.cancel()
                    if (j == 0) break
                    j--
                }
            }
        }
    }

    fun getOrCreateTagHolder(view: View): TagHolder {
        // The holder is kept under a fixed tag id, so every view gets at most one holder, created
        // on first request.
        var tagHolder = view.getTag(2131362260) as TagHolder?
        if (tagHolder == null) {
            tagHolder = TagHolder()
            view.setTag(2131362260, tagHolder)
        }
        return tagHolder
    }

    fun rememberConstraintSetState(debug: EnumSet<*>, constraintSetStart: ConstraintSet, constraintSetEnd: ConstraintSet, progress: MutableState2, measurer: ConstraintMeasurer, composer: Composer): MeasurePolicy {
        val impl = composer as ComposerImpl
        impl.startMovableGroup(-1875584384)
        val keys = arrayOf<Any?>(257, debug, 0L, constraintSetStart, constraintSetEnd, null)
        impl.startMovableGroup(-3685570)
        var anyChanged = false
        for (key in keys) {
            anyChanged = anyChanged or impl.changed(key)
        }
        var rememberedValue = impl.rememberedValue()
        // When any key changes, the transition is cleared and rebuilt from the start set as state
        // 0 and the end set as state 1, then interpolated at the current progress.
        if (anyChanged || rememberedValue == ComposerCompanion.Empty) {
            // progress is read only while rebuilding; between rebuilds the returned policy holds
            // the progress state itself.
            val progVal = (progress.value as Number).toFloat()
            val transition = measurer.transition
            transition.states.clear()
            measurer.measures.clear()
            constraintSetStart.applyTo(transition, 0)
            constraintSetEnd.applyTo(transition, 1)
            transition.interpolate(0, progVal, 0)
            rememberedValue = ConstraintMeasurePolicy(measurer, constraintSetStart, constraintSetEnd, progress)
            impl.updateRememberedValue(rememberedValue)
        }
        impl.endReplaceableGroup(false)
        val policy = rememberedValue as MeasurePolicy
        impl.endReplaceableGroup(false)
        return policy
    }

    fun formatIsoInstant(time: ZonedDateTime): String {
        // ISO_INSTANT prints the UTC instant with a trailing Z and drops the zone, so 10:00 at
        // +02:00 prints as 08:00 UTC.
        return time.format(DateTimeFormatter.ISO_INSTANT)
    }
}
