/*
 * Builds the rate-us prompt. ReviewPromptScreen gets a RateUsViewModel and a ReviewManager from
 * entry points. It then starts collecting the view model's reviewInfoFlow, so each ReviewInfo
 * emitted there opens the Play review flow. For variant E it also shows RatingEmojiContent. That
 * content keeps no state of its own: it shows the rating it is given as an emoji and passes star
 * taps and the Send button to two separate callbacks. The view model's rating flow then supplies
 * the next rating.
 */
package app.review

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.button.TextButton
import app.di.RateUsEntryPoint
import app.di.ReviewManagerEntryPoint
import app.di.entryPoint
import app.theme.LocalExtendedColors
import app.featureflags3.FeatureFlags
import app.marketing.ShowType
import app.nps2.NpsViewModel
import app.ui6.RatingBar
import app.effects.withFontStyleItalic as asHint
import app.ui.theme.bold as asTitle
import app.theme.ExtendedColors
import app.theme.LocalPaddings
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.stringResource

/**
 * rating 0 means nothing is chosen yet; it shows the fallback emoji and disables Send.
 */
@Composable
fun RatingEmojiContent(
    rating: Int,
    loadReviewOrOpenFeedback: (Int) -> Unit,
    onRate: () -> Unit,
    @SuppressLint("ModifierParameter") modifier: Modifier = androidx.compose.ui.Modifier,
) {
    val paddings = LocalPaddings.current
    androidx.compose.foundation.layout.Column(
        modifier =
            modifier
                .fillMaxWidth(1.0f)
                .padding(horizontal = paddings.defaultHorizontalPadding)
                .padding(top = 16.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
    ) {
        // Ratings 1 to 5 each get their own emoji. Zero, negative numbers and anything above 5 all
        // fall to the else emoji.
        val emoji =
            when (rating) {
                1 -> "\uD83D\uDE2D"
                2 -> "\uD83D\uDE22"
                3 -> "\uD83E\uDD7A"
                4 -> "\uD83D\uDE42"
                5 -> "\uD83D\uDE0A"
                else -> "\uD83D\uDE0D"
            }

        Text(emoji, fontSize = 42.sp)

        Text(
            UiText.stringResource(R.string.edu_unlock_rate_us_title_3),
            modifier = androidx.compose.ui.Modifier.padding(top = paddings.sectionPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2.asTitle(),
        )

        // If the enclosing theme provides no ExtendedColors, composition fails with
        // IllegalStateException instead of falling back to default colors.
        val extendedColors =
            LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )
        Text(
            stringResource(R.string.edu_unlock_rate_us_subtitle_3),
            modifier = androidx.compose.ui.Modifier.padding(top = paddings.itemPadding),
            color = extendedColors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )

        // app.ui6.RatingBar keeps the tapped rating itself (filled stars starFilled, empty strokeColor) and reports it.
        RatingBar(
            modifier =
                androidx.compose.ui.Modifier
                    .fillMaxWidth(1.0f)
                    .padding(top = paddings.itemPadding)
                    .padding(horizontal = paddings.itemPadding),
            onRatingChange = loadReviewOrOpenFeedback,
        )

        // The hint text is centred across the full width and capped at 190dp. The arrow icon is
        // pinned to the end edge of the same Box.
        Box(
            androidx.compose.ui.Modifier.padding(top = paddings.sectionPadding).fillMaxWidth(1.0f),
        ) {
            Text(
                stringResource(R.string.common_feedback),
                androidx.compose.ui.Modifier.widthIn(max = 190.dp).align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.asHint(),
            )

            Icon(
                painter = painterResource(R.drawable.ic_down_right),
                modifier = androidx.compose.ui.Modifier.padding(start = 8.dp, end = 27.dp).align(Alignment.CenterEnd),
                contentDescription = null,
            )
        }

        // Send stays disabled until the rating is above 0, so onRate cannot be clicked before a
        // star is picked.
        TextButton(
            text = ResourceString(R.string.common_send),
            onClick = onRate,
            modifier = Modifier.padding(top = paddings.buttonPadding).fillMaxWidth(1.0f),
            enabled = rating > 0,
        )
    }
}

@Composable
fun ReviewPromptScreen(
    yogaNpsViewModel: NpsViewModel,
    triggerId: ShowType,
    flag: FeatureFlags.RateUsVariant,
) {
    val rateUsEntryPoint = entryPoint(LocalContext.current, RateUsEntryPoint::class.java)
    // remember keeps one factory across recompositions. viewModel creates the RateUsViewModel only
    // the first time for this owner, so a later triggerId or flag does not rebuild it.
    val viewModelFactory = remember { rateUsEntryPoint.rateUsViewModelFactory() }
    val rateUsViewModel: RateUsViewModel = viewModel { viewModelFactory.create(triggerId, flag, createSavedStateHandle()) }

    val context = LocalContext.current
    val reviewManagerEntryPoint = entryPoint(LocalContext.current, ReviewManagerEntryPoint::class.java)
    val reviewManager = remember { reviewManagerEntryPoint.reviewManager() }

    // The effect is keyed on a constant, so it starts once when the screen enters composition and
    // is cancelled when it leaves. Because the buffer flag is false, each ReviewInfo is handled in
    // turn, and each waits for the previous review flow to finish.
    LaunchedEffect(true) {
        ReviewFlowLauncherLambda(
            rateUsViewModel.reviewInfoFlow,
            false,
            context,
            reviewManager,
            yogaNpsViewModel,
        ).invoke(this)
    }

    // Only variant E draws any content. For other variants the effect above still launches the
    // review flow whenever the view model emits a ReviewInfo.
    if (flag == FeatureFlags.RateUsVariant.E) {
        RatingEmojiContent(
            rating = rateUsViewModel.rating.collectAsState().value,
            loadReviewOrOpenFeedback = { rating -> rateUsViewModel.onRatingSelected(rating) },
            onRate = rateUsViewModel::loadReviewOrOpenFeedback,
        )
    }
}
