package app.plandialog

import androidx.annotation.StringRes
import com.bralerio.R
import app.home2.HomeEvent.SolteBexEvent
import app.home2.HomeEvent.SolteBexEvent.OnCancelClick
import app.home2.HomeEvent.SolteBexEvent.OnReStartClick
import internal.LinkedHashMapSerializer
import app.serialization3.SerializationConstructorMarker
import app.serialization3.StringSerializer
import internal.throwMissingFieldException
import serialization.KSerializer
import serialization.Serializable

@Serializable(with = PlanDialogModelSerializer::class)
data class PlanDialogModel(
    val positiveEvent: SolteBexEvent,
    val negativeEvent: SolteBexEvent,
    val day: Int,
    val currentDay: Int?,
    val screenLoadedEventsMap: Map<String, String>?,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val positiveButtonText: Int,
    @StringRes val negativeButtonText: Int,
) {
    constructor(
        seen: Int,
        positiveEvent: SolteBexEvent?,
        negativeEvent: SolteBexEvent?,
        day: Int,
        currentDay: Int?,
        screenLoadedEventsMap: Map<String, String>?,
        title: Int,
        subtitle: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        run {
            // all nine elements are required
            if (511 != (seen and 0x1ff)) {
                // 511 is 0x1ff, bits 0 to 8. The check sits inside the first argument so it runs
                // before the !! unwraps below and reports missing fields by name rather than as a
                // null pointer error.
                throwMissingFieldException(seen, 511, PlanDialogModelSerializer.descriptor)
            }
            // Once the check passes, bits 0 and 1 show both events were decoded through
            // non-nullable serializers.
            positiveEvent!!
        },
        negativeEvent!!,
        day,
        currentDay,
        screenLoadedEventsMap,
        title,
        subtitle,
        positiveButtonText,
        negativeButtonText
    )

    companion object {
        // Each entry lines up with a descriptor index. It is null where the serializer uses a
        // fixed serializer for that element instead.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            SolteBexEvent.serializer(),
            SolteBexEvent.serializer(),
            null,
            null,
            LinkedHashMapSerializer(StringSerializer, StringSerializer),
            null,
            null,
            null,
            null
        )

        // For create(3, 42L, 5), planned_day is "3" and current_day is "5". workoutId goes only
        // into the positive event, and currentDay is never null here.
        fun create(day: Int, workoutId: Long, currentDay: Int): PlanDialogModel {
            val screenLoadedEventsMap = mapOf(
                "planned_day" to day.toString(),
                "current_day" to currentDay.toString(),
                "popup" to "repeat",
                "content_type" to "workout"
            )
            val positiveEventsMap = mapOf(
                "popup" to "repeat",
                "action" to "repeat",
                "content_type" to "workout"
            )
            val negativeEventsMap = mapOf(
                "popup" to "repeat",
                "action" to "cancel",
                "content_type" to "workout"
            )
            // The dialog text fields hold string resource ids, not text.
            return PlanDialogModel(
                positiveEvent = OnReStartClick(day, workoutId, positiveEventsMap),
                negativeEvent = OnCancelClick(negativeEventsMap),
                day = day,
                currentDay = currentDay,
                screenLoadedEventsMap = screenLoadedEventsMap,
                title = R.string.want_to_start_again,
                subtitle = R.string.setup_reminder,
                positiveButtonText = R.string.i_would_like_to_practice,
                negativeButtonText = R.string.common_cancel
            )
        }

        fun serializer(): KSerializer<PlanDialogModel> = PlanDialogModelSerializer
    }
}
