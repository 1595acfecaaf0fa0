/*
 * Immutable screen state holding optional user measurements (age, height, target weight,
 * experience level), the unit system, screen texts, an info list and a loading flag. All fields
 * are vals, so any update must go through copy().
 */
package app.contract

import app.gender.ExperienceLevel
import app.navigation2.ImageData
import app.ui.strings.UiText
import units2.MeasurementSystem
import app.mvi.StateSignal

data class MelleRaState(
    val age: Int?,
    val height: Float?,
    val targetWeight: Float?,
    val level: ExperienceLevel?,
    val units: MeasurementSystem = MeasurementSystem.METRIC,
    val title: UiText,
    val subtitle: UiText,
    val infos: List<Info>,
    val buttonTitle: UiText,
    val loading: Boolean = false,
) : StateSignal {
    /**
     * One info row, made of a title, a subtitle and an icon.
     */
    data class Info(
        val title: UiText,
        val subtitle: UiText,
        val icon: ImageData,
    )

    companion object {
        /**
         * Blank starting value where null means an unknown measurement, with empty texts and no
         * infos. It restates METRIC and false although those are already the defaults.
         */
        val defaultState = MelleRaState(
            age = null,
            height = null,
            targetWeight = null,
            level = null,
            units = MeasurementSystem.METRIC,
            title = UiText.EMPTY,
            subtitle = UiText.EMPTY,
            infos = emptyList(),
            buttonTitle = UiText.EMPTY,
            loading = false,
        )
    }
}
