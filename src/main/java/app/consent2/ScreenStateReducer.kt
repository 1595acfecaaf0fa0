/*
 * Function object that performs one of three unrelated updates, chosen by the public constructor
 * that built it. Each constructor fixes an internal kind code and stores its two payloads in the
 * untyped input and extra fields. invoke casts its argument and those fields back to the types
 * that kind expects, so a value of any other type throws ClassCastException.
 */
package app.consent2

import androidx.compose.foundation.lazy.LazyItemScope
import app.runtime.asComposable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.R
import app.answer.Quiz
import app.answer.QuizStartDescription
import app.booking.ui.ItemListContent
import app.booking.ui.MappedItemSelector
import app.booking.ui.NullSelector
import app.durations.DurationSelectListener
import app.home2.HomeState
import app.marketing.MarketingPromotionBannerModel
import app.marketing.reminder.MarketingSetReminderState
import app.ui.strings.ResourceString
import app.ui.strings.ResourceStringWithArgs
import app.util.isSet
import java.time.LocalTime

class ScreenStateReducer private constructor(
    private val kind: Int,
    private val index: Int,
    private val input: Any?,
    private val extra: Any?
) : Function1<Any, Any> {

    constructor(quiz: Quiz, duration: ResourceStringWithArgs, index: Int) : this(0, index, quiz, duration)

    constructor(list: List<Any>, index: Int, onSelect: DurationSelectListener) : this(1, index, list, onSelect)

    constructor(index: Int, time: LocalTime, banner: MarketingPromotionBannerModel) : this(2, index, time, banner)

    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            // Kind 0 replaces the quiz card on a HomeState.
            val q = value as HomeState
            val quiz = input as Quiz
            val duration = extra as ResourceStringWithArgs
            val size = quiz.questions.size
            // The in-progress description carries the quiz title, its question count, the duration
            // text and the stored index, so a quiz with 5 questions reports a count of 5.
            val c = QuizStartDescription.InProgressState(quiz.title, size, duration, index, R.drawable.ic_quiz)
            // The new card is built with true as its first argument and takes its subtitle, number
            // and status from the quiz; the other HomeState fields are copied unchanged.
            q.copy(
                quizCard = HomeState.QuizCard(true, c, quiz.subtitle, quiz.number, quiz.status)
            )
        }

        1 -> {
            // Kind 1 adds items to the given lazy-list scope rather than transforming a state, so
            // it returns Unit.
            val j = value as LazyListScope
            @Suppress("UNCHECKED_CAST")
            val list = input as List<Any>
            val onSelect = extra as DurationSelectListener
            val size = list.size
            val d = NullSelector
            // One item is emitted per list element, and its content type comes from a selector
            // over the same list.
            val q = MappedItemSelector(d, list)
            // Each item renders through ItemListContent, which receives the list, the stored index
            // and the selection listener.
            val r = ItemListContent(list, index, onSelect)
            @Suppress("UNCHECKED_CAST")
            j.items(
                count = size,
                key = null,
                contentType = q,
                itemContent = composableLambdaInstance(-632812321, true, r).asComposable()
            )
        }

        else -> {
            // Kind 2 uses the stored index as a string resource id for selectedTime.
            val o = value as MarketingSetReminderState
            val k = ResourceString(index)
            val time = input as LocalTime
            // The time is always stored, but chosen takes it only when the banner's reminder
            // passes isSet and is null otherwise.
            val chosen = if (isSet((extra as MarketingPromotionBannerModel).reminder)) time else null
            o.copy(selectedTime = k, time = time, chosen = chosen)
        }
    }
}
