/*
 * Shows the tag list for one onboarding variant and keeps the continue state in line with the
 * profile. Content reads the tags from the view model's profileFlow and calls setState with
 * whether any tag is chosen. Clicks go to the view model's addOrRemoveSeriesTag, so the shown
 * selection comes from the profile rather than from local state.
 */
package app.onboarding.tags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.OnBoardingBackHandlerState
import androidx.compose.runtime.getValue
import app.onboarding6.TagsScreenConfig
import onboarding4.WellnessGoal as SeriesTag

class TagSelectionContent(
    @JvmField val variant: TagsScreenConfig.Modification,
) {
    @Composable
    fun Content(scope: OnBoardingBackHandlerState) {
            val state = scope.onBoardingViewModel.profileFlow.collectAsState()
            val selected = state.value.tags
            // Rerun whenever the selection changes: continue is enabled only with at least one
            // tag; null and empty both disable it.
            LaunchedEffect(selected) {
                scope.setState(!selected.isNullOrEmpty())
            }
            // This remember has no key, so the list is fixed at first composition even if variant
            // changes later. TAGS_12 gives 12 tags and any other variant 16; the 12 leave out
            // BETTER_SLEEP, CONCENTRATION, DETOX and ENDURANCE.
            val tags = remember {
                if (variant == TagsScreenConfig.Modification.TAGS_12) listOf(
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
            }
            // A null tag list is shown as no selection.
            val selectedTags = state.value.tags
            TagList(
                tags,
                selectedTags ?: emptyList(),
                scope.onBoardingViewModel::addOrRemoveSeriesTag,
            )
    }
}
