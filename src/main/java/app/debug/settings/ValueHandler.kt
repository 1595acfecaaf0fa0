/*
 * One callback class shared by many screens. The id picks one of seventeen behaviours, captured
 * holds the object that behaviour works on, and p1 is cast to the type that branch expects. Some
 * branches pass p1 to a captured function or view model and return Unit. Others return a state
 * copy with one field changed, a hash, or a newly built ProgramDescriptionViewModel. If captured
 * or p1 has the wrong type for the id, the code throws ClassCastException.
 */
package app.debug.settings

import analytics.AnalyticsTracker
import app.dates.DayEntry
import app.dates.BrideLixPlanningState
import app.dates.OnChangeTimeClick
import app.dates.Pickable
import app.di.AppComponent
import app.di.ViewModelEntryPoint
import app.di2.DispatcherProvider
import dialog.bottomsheet.TimePickerDialogResult
import app.feature2.ScreenEvent
import app.nps.compose.SeriesPreviewViewModel
import otp.OtpEvent
import otp.OtpState
import planning2.BrideLixPlanningViewModel
import app.program.ProgramKind
import app.program.ui.ProgramDescriptionViewModel
import progress.series.SelnoToInfo
import app.review.RatingViewModel
import app.selnoto.SelnoToState
import app.ui.internal.LinkStateHolder
import units2.MeasurementSystem
import bodymetrics.Height
import hashing.HashUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import app.transport.MessagingApp
import app.onboarding.fitness.QuestionProvider
import app.listitem.OnBoardingBackHandlerState
import seriesstats.SeriesStats
import sharecard.CardBitmapSelected
import sharecard.ScreenState
import zj.I_2

// Shared callback: [id] selects the behaviour, [captured] holds the value it works on.
class ValueHandler(
    val captured: Any?,
    val id: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // Id 0 does the same work as the RemoteConfigItem toggle: it stores the flag, then
                // rewrites any stored config JSON without feature_flags while the flag is on.
                val updated = p1 as Boolean
                val remoteConfig = captured as RemoteConfigItem
                remoteConfig.debugPrefsManager.useEmptyFeatureFlags = updated

                // re-generate debugConfig json
                remoteConfig.debugPrefsManager.debugConfigJson?.let { debugConfigJson ->
                    var config = Json.parseToJsonElement(debugConfigJson).jsonObject

                    // Reads back the value stored just above, so removal happens only when updated
                    // is true.
                    if (remoteConfig.debugPrefsManager.useEmptyFeatureFlags) {
                        val configMap = config.toMutableMap()
                        configMap.remove("feature_flags")
                        config = JsonObject(configMap)
                    }

                    val configString = Json.encodeToString(JsonObject.serializer(), config)
                    remoteConfig.debugPrefsManager.debugConfigJson = configString
                }

                Unit
            }
            1 -> {
                // Id 1 passes the picker result's chosenTime to the planning view model as an
                // OnChangeTimeClick event.
                val r = p1 as TimePickerDialogResult
                val vm = captured as BrideLixPlanningViewModel
                vm.handleEvent(OnChangeTimeClick(r.chosenTime))
                Unit
            }
            2 -> {
                val field = p1 as Pickable
                // Ids 2, 6, 7, 9 and 14 cast captured to a function type. The check covers only
                // that it is a one-argument function, so a wrong parameter type fails only when
                // the function is called.
                val onNewEvent = captured as (Pickable) -> Unit
                onNewEvent(field)
                Unit
            }
            // Id 3 ignores p1 and returns the captured state with isSetReminderEnabled set to
            // true. Id 4 instead copies p1, setting the captured DayEntry as selectedDay and also
            // enabling the reminder.
            3 -> (captured as BrideLixPlanningState).copy(isSetReminderEnabled = true)
            4 -> (p1 as BrideLixPlanningState).copy(selectedDay = captured as DayEntry, isSetReminderEnabled = true)
            5 -> {
                // Id 5 sends the chosen series count to the preview view model as a debug
                // completion event.
                val count = p1 as Int
                val vm = captured as SeriesPreviewViewModel
                vm.handleEvent(
                    ScreenEvent.OnCompleteTrainingDebugSection(
                        seriesAmount = count,
                    )
                )
                Unit
            }
            6 -> {
                val system = p1 as MeasurementSystem
                val onUnitsSelected = captured as (MeasurementSystem) -> Unit
                onUnitsSelected(system)
                Unit
            }
            7 -> {
                val data = p1 as Height
                val onHeightSelected = captured as (Height) -> Unit
                onHeightSelected(data)
                Unit
            }
            8 -> {
                val value = p1 as Int
                val viewModel = captured as RatingViewModel
                // Id 8 passes the rating and the "key_rating" string to the view model's
                // savedValues.put.
                viewModel.savedValues.put(value, "key_rating")
                Unit
            }
            9 -> {
                val newValue = p1 as String
                val block = captured as (OtpEvent) -> Unit
                // Id 9 wraps the new text in OnOtpChange before handing it to the captured event
                // handler.
                block(OtpEvent.OnOtpChange(value = newValue))
                Unit
            }
            // Id 10 returns the OTP state with resendTime taken from d on the captured I_2.
            10 -> (p1 as OtpState).copy(resendTime = (captured as I_2).d)
            11 -> {
                val info = p1 as SelnoToState
                // Id 11 maps SeriesStats into SelnoToInfo: joinedDate goes to firstOpenDate,
                // completionDate to openDate, duration to trainTime, exercise to totalSeries, and
                // calories to caloriesBurned.
                info.copy(completeInfo = (captured as SeriesStats).let {
                    SelnoToInfo(
                        firstOpenDate = it.joinedDate,
                        openDate = it.completionDate,
                        trainTime = it.duration,
                        totalSeries = it.exercise,
                        caloriesBurned = it.calories,
                    )
                })
            }
            12 -> {
                val entryPoint = p1 as ViewModelEntryPoint
                val branch = captured as ProgramKind
                val dependencies = entryPoint.dependencies
                // Id 12 builds a ProgramDescriptionViewModel for the captured ProgramKind. It gets
                // the tracker, the controller and the dispatchers from the entry point's
                // component.
                val analyticsTracker = dependencies.component.analyticsTrackerProvider.get() as AnalyticsTracker
                val component = dependencies.component
                val solteBexController = AppComponent.createViewModel(component)
                val provider = DispatcherProvider.provideDispatcher(component.helper)

                ProgramDescriptionViewModel(
                    programKind = branch,
                    analyticsTracker = analyticsTracker,
                    solteBexController = solteBexController,
                    dispatchers = provider,
                )
            }
            13 -> {
                val questionProvider = captured as QuestionProvider
                val builderScope = p1 as OnBoardingBackHandlerState
                // Id 13 hashes the current question's key together with the key of the answer
                // stored for that question. If answers is null or holds no answer for it, the
                // second value is null.
                val questionKey = questionProvider.currentQuestion().key
                val currentId = builderScope.onBoardingViewModel.currentState()
                    .answers?.get(questionProvider.currentQuestion())?.key

                HashUtils.hashOf(
                    first = questionKey,
                    second = currentId,
                )
            }
            14 -> {
                val state = p1 as LinkStateHolder
                val slot = captured as (CardBitmapSelected) -> Unit
                // Id 14 wraps the LinkStateHolder in CardBitmapSelected and passes it to the
                // captured function.
                slot(CardBitmapSelected(state))
                Unit
            }
            15 -> {
                val state = p1 as ScreenState
                // Id 15 returns the share screen state with the captured MessagingApp set as app.
                state.copy(app = captured as MessagingApp)
            }

            else ->  {
                // Any other id returns the share screen state with the captured LinkStateHolder
                // set as selectedCardBitmap.
                val state = p1 as ScreenState
                state.copy(selectedCardBitmap = captured as LinkStateHolder)
            }
        }
    }
}
