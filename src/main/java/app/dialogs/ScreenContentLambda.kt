/*
 * Holds three untyped arguments, a modifier and a branch number, and when invoked renders one of
 * eight composables chosen by that number. Before the call it casts the three arguments to the
 * types that composable expects. Branch 0 shows the discard dialog, branches 1 to 6 show rows and
 * panels from several screens, and every other number shows the content section. The modifier is
 * passed unchanged to each of them.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import app.plan.hidden.NavigateAction
import androidx.compose.ui.Modifier
import app.ui6.CalendarComposables
import app.dates.DayEntry
import app.onboarding14.ScreenComposables
import app.onboarding14.WeightUnitComposables
import app.onboarding14.BmiCategory
import app.countdown.TempPassLoginContent
import otp.OtpState
import profile.ProfileFieldUpdater
import app.graphics.geometry.V_2
import app.palette.ColorComposables
import fenvarix.FenvaRixScreenData
import fenvarix.ZoneActionAdapter
import app.ui6.ComposeScreens3
import app.mellera.ScreenDataModel
import app.navigation.PlanType
import app.compose.screen.ScreenComponents
import app.measurement.MeasurementEvent.Modification
import units2.MeasurementSystem

/**
 * The types that primary, secondary and tertiary must have depend wholly on branch, and a mismatch
 * fails at the cast when invoke runs, not at construction.
 */
class ScreenContentLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val modifier: Modifier,
    private val branch: Int,
) {

    @Composable
    operator fun invoke() {
        // Branch values outside 0 to 6, including negative ones, all reach the final
        // ContentSection case.
        when (branch) {
            // In branch 0, primary must be the DiscardConfirmationDialog object itself, and the
            // NavigateAction in secondary serves as the no-argument discard callback.
            0 -> (primary as DiscardConfirmationDialog).showDiscardDialog(
                onDiscard = secondary as NavigateAction,
                onDismiss = tertiary as () -> Unit,
                modifier = modifier,
            )
            1 -> CalendarComposables.WeekDaysRow(
                days = primary as List<DayEntry>,
                selectedDay = secondary as DayEntry,
                onDayClick = tertiary as (DayEntry) -> Unit,
                modifier = modifier,
            )
            // Branches 2 and 3 both take a Modification as tertiary. Their value casts are
            // nullable, so null values pass them.
            2 -> ScreenComposables.UnitValueRow(
                units = primary as MeasurementSystem,
                valueFeet = secondary as Int?,
                modification = tertiary as Modification,
                modifier = modifier,
            )
            3 -> WeightUnitComposables.UnitValueRow(
                valueMain = primary as Int?,
                valueFraction = secondary as BmiCategory?,
                modification = tertiary as Modification,
                modifier = modifier,
            )
            4 -> TempPassLoginContent(
                uiState = primary as OtpState<String>,
                email = secondary as String,
                onNewEvent = tertiary as ProfileFieldUpdater,
                modifier = modifier,
            )
            5 -> ColorComposables.LabeledTextRow(
                title = primary as String,
                colorString = secondary as String,
                previewBackground = tertiary as V_2,
                modifier = modifier,
            )
            // Here tertiary is a single ZoneActionAdapter used as the selection-change handler,
            // while secondary holds the selected list.
            6 -> ComposeScreens3.ChipFilterPanel(
                data = primary as FenvaRixScreenData,
                selected = secondary as List<ZoneActionAdapter>,
                onChangeSelection = tertiary as ZoneActionAdapter,
                modifier = modifier,
            )
            else -> ScreenComponents.ContentSection(
                screenDataModel = primary as ScreenDataModel,
                zenveTec = secondary as PlanType,
                recommendedZenveTec = tertiary as PlanType,
                modifier = modifier,
            )
        }
    }
}
