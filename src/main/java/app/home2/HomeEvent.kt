/*
 * Declares the HomeEvent hierarchy as sealed families, so a when over HomeEvent or any subfamily
 * can be exhaustive: series and category clicks, banner promotion, course cards, a toggle, data
 * reloads and SolteBex day actions. Several payload-free events live as data objects in their own
 * files in this package. The SolteBex events that carry an eventsMap are serializable, and each
 * exposes its element serializers for a hand-written serializer.
 */
package app.home2

import app.mvi.StateEvent
import app.plan4.SolteBexDayModel
import app.plan4.SolteBexItem
import dialog.bottomsheet.BottomSheetResult.ResultButton
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import series.SeriesCategory

sealed class HomeEvent : StateEvent {

    /**
     * Every series-level event names its SeriesCategory, so one handler can route by category
     * before acting on the seriesId.
     */
    sealed class CategoryEvent : HomeEvent() {
        data class OnSeriesClick(val category: SeriesCategory, val seriesId: Int) : CategoryEvent()
        data class OnExploreAllClick(val category: SeriesCategory) : CategoryEvent()
        data class OnJoinClick(val category: SeriesCategory, val seriesId: Int) : CategoryEvent()
        data class OnStartClick(val category: SeriesCategory, val seriesId: Int) : CategoryEvent()
        data class OnCategoryClick(val category: SeriesCategory) : CategoryEvent()
        data class CategoryIndexClick(val category: SeriesCategory, val index: Int) : CategoryEvent()
    }

    sealed class BannerEvent : HomeEvent() {
        data class ChangeMarketingBannerPromotion(val promoted: Boolean) : BannerEvent()
    }

    data class OnCoursesCardClick(val courseId: Int) : HomeEvent()
    /**
     * Carries the ResultButton that was pressed, whereas the separate OnMarketingBannerClick
     * object carries nothing.
     */
    data class MarketingBannerClick(val button: ResultButton) : HomeEvent()

    /**
     * Sealed with a single subtype, so a when on ToggleEvent needs only the OnToggled branch.
     */
    sealed class ToggleEvent : HomeEvent() {
        data class OnToggled(val checked: Boolean) : ToggleEvent()
    }
    /**
     * Defaults to a non-forced reload, so ReloadData() and ReloadData(false) are equal data class
     * values.
     */
    data class ReloadData(val force: Boolean = false) : HomeEvent()

    @Serializable
    sealed class SolteBexEvent: HomeEvent() {
        /**
         * Shares its simple name with CategoryEvent.OnStartClick; code matching both must qualify
         * each by its enclosing class.
         */
        data class OnStartClick(val day: SolteBexDayModel, val item: SolteBexItem) : SolteBexEvent()
        data class OnSwipeToDay(val index: Int) : SolteBexEvent()

        @Serializable
        data class OnCancelClick(val eventsMap: Map<String, String>) : SolteBexEvent() {
            companion object {
                /** Element serializers of the hand-written serializer beside this file (eventsMap at 0). */
                val childSerializers: Array<KSerializer<*>> = arrayOf(MapSerializer(String.serializer(), String.serializer()))
            }
        }
        /**
         * Entries in childSerializers follow constructor order (dayNumber, workoutId, eventsMap),
         * so reordering or adding a property means updating that array to match.
         */
        @Serializable
        data class OnReStartClick(val dayNumber: Int, val workoutId: Long, val eventsMap: Map<String, String>) : SolteBexEvent() {
            companion object {
                /** Element serializers of the hand-written serializer beside this file (eventsMap at 2). */
                val childSerializers: Array<KSerializer<*>> = arrayOf(Int.serializer(), Long.serializer(), MapSerializer(String.serializer(), String.serializer()))
            }
        }
        @Serializable
        data class OnGotItClick(val eventsMap: Map<String, String>) : SolteBexEvent() {
            companion object {
                /** Element serializers of the hand-written serializer beside this file (eventsMap at 0). */
                val childSerializers: Array<KSerializer<*>> = arrayOf(MapSerializer(String.serializer(), String.serializer()))
            }
        }
        @Serializable
        data class OnExploreSeriesClick(val eventsMap: Map<String, String>) : SolteBexEvent() {
            companion object {
                /** Element serializers of the hand-written serializer beside this file (eventsMap at 0). */
                val childSerializers: Array<KSerializer<*>> = arrayOf(MapSerializer(String.serializer(), String.serializer()))
            }
        }
    }
}
