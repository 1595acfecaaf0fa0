package app.onboarding.tags

import Y.S_2
import Y.n_2
import Y.p_2
import Y.w_2
import builder.BuilderScope
import app.onboarding6.TagsScreenConfig
import model.OnboardingState
import model.SeriesTag

/**
 * Body of the tag screen. variant chooses which tag list is offered.
 */
class TagSelectionContent(
    @JvmField val variant: TagsScreenConfig.Modification,
) : yj.c_2 {
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as BuilderScope
        val composer = o1 as p_2
        var changed = (o2 as Number).toInt()
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.h(scope)) 4 else 2
        }
        if ((changed and 0x5b) == 18 && composer.F()) {
            composer.T()
        } else {
            val state = w_2.p(scope.viewModel.uiState, composer, 8)
            val selected = (state.value as OnboardingState).seriesTags
            composer.Z(-1039388347)
            // The effect is rebuilt when bits 0xe report scope as changed (value 4) or state
            // differs from the stored one.
            val invalid = ((changed and 0xe) == 4) or composer.h(state)
            var effect = composer.P()
            val empty = n_2.a
            if (invalid || effect === empty) {
                effect = a_2(scope, state, null)
                composer.j0(effect)
            }
            composer.t(false)
            S_2.d(composer, selected, effect as Function2<*, *, *>)
            composer.Z(-1039384269)
            var tags = composer.P()
            // The list is built once and then reused. A later change of variant does not rebuild
            // it.
            if (tags === empty) {
                // TAGS_12 offers twelve tags in this order. Every other variant offers the sixteen
                // below.
                tags = if (variant == TagsScreenConfig.Modification.TAGS_12) listOf(
                    SeriesTag.BACK_PAIN_REDUCTION,
                    SeriesTag.LIBIDO_BOOSTING,
                    SeriesTag.FACE_LIFTING,
                    SeriesTag.FLEXIBILITY,
                    SeriesTag.FAT_BURN,
                    SeriesTag.WEIGHT_LOSS,
                    SeriesTag.STRESS_REDUCTION,
                    SeriesTag.STRENGTH,
                    SeriesTag.BODY_SCULPTING,
                    SeriesTag.ENERGIZING,
                    SeriesTag.FOCUS,
                    SeriesTag.AGILITY,
                ) else listOf(
                    SeriesTag.AGILITY,
                    SeriesTag.BACK_PAIN_REDUCTION,
                    SeriesTag.FACE_LIFTING,
                    SeriesTag.BETTER_SLEEP,
                    SeriesTag.BODY_SCULPTING,
                    SeriesTag.CONCENTRATION,
                    SeriesTag.DETOX,
                    SeriesTag.ENDURANCE,
                    SeriesTag.ENERGIZING,
                    SeriesTag.FAT_BURN,
                    SeriesTag.FLEXIBILITY,
                    SeriesTag.FOCUS,
                    SeriesTag.LIBIDO_BOOSTING,
                    SeriesTag.STRENGTH,
                    SeriesTag.STRESS_REDUCTION,
                    SeriesTag.WEIGHT_LOSS,
                )
                composer.j0(tags)
            }
            composer.t(false)
            // A null seriesTags counts as no selection.
            val selectedTags = (state.value as OnboardingState).seriesTags
            TagList(
                tags as List<SeriesTag>,
                selectedTags ?: emptyList(),
                scope.viewModel::addOrRemoveSeriesTag,
                null,
                composer,
                6,
            )
        }
        return Unit
    }
}
