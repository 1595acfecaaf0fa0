package nps.feedback

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

/** The score picked on the NPS start screen, 0 while none is; kept in the saved state. */
class NpsRatingHolder(private val savedStateHandle: SavedStateHandle) {
    fun ratingFlow(): StateFlow<Int> = savedStateHandle.getStateFlow(KEY_RATING, 0)

    fun setRating(rating: Int) {
        savedStateHandle[KEY_RATING] = rating
    }

    private companion object {
        const val KEY_RATING = "key_nps_rating"
    }
}
