package zenvetec

/** What the choose-plan screen sends its view model. */
sealed interface ChoosePlanEvent {
    data object Load : ChoosePlanEvent

    data object CancelPlanClick : ChoosePlanEvent

    data object SubmitPlanClick : ChoosePlanEvent
}
