/*
 * Lays out a rating survey screen and sends the user's choices back to two view models. npsScreen
 * starts the feedback view model once, collects its rating flow and hands the current rating plus
 * two callbacks to npsSurvey, which draws a question heading, the rating card and a submit button.
 * showResultCard holds no state of its own: the rating flows down into RatingScale, and each
 * change flows back up through onRatingChange as a SelectRating intent. Submitting sends a
 * SubmitFeedback intent and also passes a score to the second view model's submitScore.
 */
package app.ui6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.button.PrimaryButton
import app.theme.LocalExtendedColors
import app.nps.NpsContract
import app.nps2.NpsViewModel as YogaNpsViewModel
import app.nps2.submitScore
import app.rating.RatingScale
import app.typography.primaryTextStyle as bodyStyle
import app.typography.secondaryTextStyle as headingStyle
import app.theme.ExtendedColors
import app.theme.LocalSpacing
import app.ui.strings.UiText
import app.ui.strings.localizedResource
import app.ui.strings.localizedText
import nps.feedback.FeedbackViewModel as NpsViewModel

@Composable
fun showResultCard(
    rating: Int,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // Scale labels at both ends of the rating row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val nps_result_title = UiText.localizedText(
                R.string.nps_result_title
            )
            val titleStyle = bodyStyle(MaterialTheme.typography.bodyLarge)
            // Throws unless an enclosing theme provides an ExtendedColors through
            // LocalExtendedColors, so this card only works inside such a theme.
            val titleColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of " + ExtendedColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                nps_result_title,
                color = titleColors.textSecondary,
                style = titleStyle,
            )

            val nps_thank_you_message = localizedResource(
                R.string.nps_thank_you_message
            )
            val messageStyle = bodyStyle(MaterialTheme.typography.bodyLarge)
            // Repeats the same lookup and check as the title, so both labels use the same
            // textSecondary colour.
            val messageColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of " + ExtendedColors::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                nps_thank_you_message,
                color = messageColors.textSecondary,
                style = messageStyle,
            )
        }

        // The rating and callback are passed straight through, so the scale always shows what the
        // caller passes in.
        RatingScale(rating, onRatingChange, Modifier.padding(top = 16.dp))
    }
}

@Composable
fun npsScreen(
    viewModel: NpsViewModel,
    yogaNpsViewModel: YogaNpsViewModel,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // Because the key is Unit, start runs only on the first composition and not on recompositions.
    // The scope it gets is cancelled when npsScreen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.start(coroutineScope)
    }

    // The flow's value is converted with toInt wherever it is used, so npsSurvey always receives a
    // whole number.
    val ratingState = viewModel.ratingHolder.ratingFlow().collectAsState()
    npsSurvey(
        rating = ratingState.value.toInt(),
        onRatingChange = { viewModel.onEvent(NpsContract.Intent.SelectRating(rating = it)) },
        onSubmit = {
            viewModel.onEvent(NpsContract.Intent.SubmitFeedback(rating = ratingState.value.toInt()))
            yogaNpsViewModel.submitScore(viewModel.state.value ?: 0, ratingState.value.toInt())
        },
        modifier = modifier
    )
}

@Composable
fun npsSurvey(
    rating: Int,
    onRatingChange: (Int) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = LocalSpacing.current.screenPadding)
            .padding(top = LocalSpacing.current.screenPadding)
            .fillMaxWidth()
    ) {
        val contextWrapper = LocalContext.current
        // Themed label resource, 0 when the attribute is not set
        val resolvedAttributeResId = remember {
            contextWrapper.resolveThemeAttribute(
                R.attr.npsQuestionLabelTextAppearance
            )?.resourceId ?: 0
        }
        // If the attribute resolves to 0, an empty label is passed to the question text.
        val s = if (resolvedAttributeResId == 0) {
            ""
        } else {
            UiText.localizedText(
                resolvedAttributeResId
            )
        }
        val arg1 = s
        Text(
            UiText.formatted(R.string.nps_question_text_2, arg1).asString(),
            style = headingStyle(MaterialTheme.typography.displayMedium),
        )

        showResultCard(
            rating = rating,
            onRatingChange = onRatingChange,
            modifier = Modifier.padding(top = 24.dp)
        )

        // Enabled only for a positive rating: a rating of 0 disables the button, while 3 enables
        // it.
        PrimaryButton(
            UiText.resource(R.string.nps_submit_button_text),
            onSubmit,
            Modifier.fillMaxWidth().padding(top = 32.dp),
            enabled = rating > 0
        )
    }
}
