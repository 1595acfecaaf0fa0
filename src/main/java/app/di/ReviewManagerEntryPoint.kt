package app.di

import com.google.android.play.core.review.ReviewManager

/** The app's Play review manager (AppComponent implements it). */
interface ReviewManagerEntryPoint {
    fun reviewManager(): ReviewManager
}
