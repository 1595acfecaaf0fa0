package app.training

import app.R
import app.gender.BodyArea
import app.ui.strings.UiText

/**
 * The builder's problem-zone groups: each stands for the body areas it trains. TOTAL_BODY is the
 * recommended default (ZenlaToSettings.DEFAULT).
 */
enum class Tag(val title: UiText, val problemZones: List<BodyArea>) {
    TOTAL_BODY(
        UiText.resource(R.string.tag_total_body),
        listOf(BodyArea.ARMS, BodyArea.BELLY, BodyArea.LEGS, BodyArea.CHEST, BodyArea.SHOULDERS, BodyArea.BUTTOCKS, BodyArea.BACK),
    ),
    UPPER_BODY(UiText.resource(R.string.tag_upper_body), listOf(BodyArea.ARMS, BodyArea.CHEST, BodyArea.SHOULDERS)),
    CORE(UiText.resource(R.string.tag_core), listOf(BodyArea.BELLY, BodyArea.BACK)),
    LOWER_BODY(UiText.resource(R.string.tag_lower_body), listOf(BodyArea.LEGS, BodyArea.BUTTOCKS)),
    STRETCHING(UiText.resource(R.string.tag_stretching), listOf(BodyArea.NECK, BodyArea.BACK, BodyArea.SHOULDERS));

    companion object {
        /**
         * The groups a set of body areas stands for: the whole body when it covers it or is empty (a user
         * who gave no zones, DefaultWorkoutSettingsProvider; the builder's tile needs one), else each
         * group it touches.
         */
        fun toExerciseList(problemZones: Collection<BodyArea>): List<Tag> =
            if (problemZones.isEmpty() || problemZones.containsAll(TOTAL_BODY.problemZones)) {
                listOf(TOTAL_BODY)
            } else {
                entries.filter { it != TOTAL_BODY && it.problemZones.any { zone -> zone in problemZones } }
            }
    }
}
