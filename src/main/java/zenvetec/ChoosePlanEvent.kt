package zenvetec

/** What the choose-plan screen sends its view model. */
sealed interface ChoosePlanEvent : app.mvi.Event {
    data object Load : ChoosePlanEvent

    data object CancelPlanClick : ChoosePlanEvent

    data object SubmitPlanClick : ChoosePlanEvent
}
