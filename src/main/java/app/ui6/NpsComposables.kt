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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.R
import app.button.PrimaryButton
import app.content.EmbedContent
import app.theme.LocalExtendedColors
import app.embed.ViewCreator
import app.nps.NpsContract
import app.nps2.NpsViewModel
import app.properties.PropertyConfiguration
import app.properties.PropertyKey
import app.rating.RatingScale
import app.selection.OptionSelectHandler
import app.survey.OptionGroup
import app.text.bodyStyle
import app.text.headingStyle
import app.theme.ExtendedColors
import app.theme.LocalSpacing
import app.typography.LocalAppTypography
import app.uitext.ResourceText
import app.ui.strings.UiText
import app.yoga.YogaNpsContract
import app.yoga.YogaNpsViewModel
import com.google.android.gms.internal.measurement.D3_2

@Composable
fun embedView(
    creator: ViewCreator,
    modifier: Modifier,
    content: EmbedContent
) {
    // factory builds the view once; update binds it after creation and again when state it reads
    // changes.
    AndroidView(
        factory = { context -> content.createView(context) },
        modifier = modifier,
        update = { view -> creator.bind(view) }
    )
    // Keyed on creator: when a different creator is passed, or the view leaves composition, the
    // previous one is released.
    DisposableEffect(creator) {
        onDispose { creator.release() }
    }
}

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
            val nps_result_title = D3_2.l(
                UiText,
                R.string.nps_result_title
            )
            val titleStyle = bodyStyle(MaterialTheme.typography.bodyLarge)
            // Fails fast when no ExtendedColors is provided by the theme rather than drawing with
            // default colors.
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

            val nps_thank_you_message = D3_2.k(
                R.string.nps_thank_you_message
            )
            val messageStyle = bodyStyle(MaterialTheme.typography.bodyLarge)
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

        RatingScale(rating, onRatingChange, Modifier.padding(top = 16.dp))
    }
}

@Composable
fun npsScreen(
    viewModel: NpsViewModel,
    yogaNpsViewModel: YogaNpsViewModel,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberEffectScope()
    // Keyed on Unit, so start runs once each time the screen enters composition; recompositions do
    // not restart it.
    LaunchedEffect(Unit) {
        viewModel.start(coroutineScope)
    }

    val ratingState = collectState(viewModel.ratingHolder.ratingFlow())
    // onSubmit reads ratingState.value at click time rather than the rating captured at
    // composition, so both view models receive the same, latest value.
    npsSurvey(
        rating = ratingState.value.toInt(),
        onRatingChange = { viewModel.onEvent(NpsContract.Intent.SelectRating(rating = it)) },
        onSubmit = {
            viewModel.onEvent(NpsContract.Intent.SubmitFeedback(rating = ratingState.value.toInt()))
            yogaNpsViewModel.onEvent(YogaNpsContract.Intent.NpsFinished(ratingState.value.toInt()))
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
            resolveAttribute(
                contextWrapper,
                R.attr.npsQuestionLabelTextAppearance
            )?.resourceId ?: 0
        }
        // An unset attribute yields an empty string, so the question text is formatted with an
        // empty argument instead of looking up resource id 0.
        val s = if (resolvedAttributeResId == 0) {
            ""
        } else {
            D3_2.l(
                UiText,
                resolvedAttributeResId
            )
        }
        val arg1 = s
        Text(
            UiText.format(R.string.nps_question_text_2, arg1).asString(),
            style = headingStyle(MaterialTheme.typography.displayMedium),
        )

        showResultCard(
            rating = rating,
            onRatingChange = onRatingChange,
            modifier = Modifier.padding(top = 24.dp)
        )

        // Submit is enabled only for a rating above zero.
        PrimaryButton(
            ResourceText(R.string.nps_submit_button_text),
            onSubmit,
            Modifier.fillMaxWidth().padding(top = 32.dp),
            enabled = rating > 0
        )
    }
}

@Composable
fun titledOptions(
    title: String,
    options: OptionGroup?,
    onSelect: OptionSelectHandler,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // A fixed 108dp height with at most three lines keeps the option list at the same position
        // whatever the title length.
        AppText(
            title,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp)
                .height(108.dp),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = headingStyle(LocalAppTypography.current.heading)
        )
        // options is handed through unchanged and may be null.
        OptionList { option ->
            onSelect.onSelect(options, option)
        }
    }
}

/**
 * Returns the value stored under key, or null when the key has no entry.
 */
fun getLocalValue(
    config: PropertyConfiguration,
    key: PropertyKey
): Any? {
    var any: Any? = config.props[key]
    if (any == null) {
        any = null
    }
    return any
}
