package app.di

/** What ReviewPromptScreen takes from the application graph (AppComponent implements it). */
interface RateUsEntryPoint {
    fun rateUsViewModelFactory(): app.review.RateUsViewModelFactory
}
