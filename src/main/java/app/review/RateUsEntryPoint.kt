package app.review

/** What ReviewPromptScreen takes from the application graph (AppComponent implements it). */
interface RateUsEntryPoint {
    fun rateUsViewModelFactory(): RateUsViewModelFactory
}
