package app.bmi

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.effects.withFontStyleNormal
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.ui.theme.semiBold
import app.ui6.ScreenHelpers
import feedback.FeedbackStepContent
import onboarding4.ScreenData

/** The gauge's labelled BMI bands; a band is lit while start <= bmi < end. */
private val bmiRanges: List<Pair<Int, ClosedFloatingPointRange<Double>>> = listOf(
    R.string.bmi_range_underweight to 0.0..18.5,
    R.string.bmi_range_normal to 18.5..25.0,
    R.string.bmi_range_overweight to 25.0..30.0,
    R.string.bmi_range_obese to 30.0..Double.MAX_VALUE,
)

/** The BMI the gauge's start and end stand for. */
private const val GAUGE_MIN_BMI = 15.0
private const val GAUGE_MAX_BMI = 40.0

/**
 * The FEEDBACK step: the user's BMI feedback (onboarding3.OnboardingScreenLambda kind 6 and up,
 * which builds the UserFeedbackData and draws showBmiContent) in the screen frame.
 */
@Composable
fun showBmiScreen(screenData: ScreenData) {
    ScreenHelpers.ScreenContent(currentScreen = screenData) {
        FeedbackStepContent(screenData, this)
    }
}

/**
 * The whole feedback: BMI header and gauge, the silhouette, the description card and the detail
 * rows. Unless [expanded], the card and the rows come in once the screen is shown.
 */
@Composable
fun showBmiContent(feedbackData: UserFeedbackData, modifier: Modifier, expanded: Boolean) {
    var shown by remember { mutableStateOf(expanded) }
    LaunchedEffect(Unit) { shown = true }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showBmiHeader(feedbackData.bmi, Modifier.fillMaxWidth())
        showBmiGauge(feedbackData.bmi, Modifier.fillMaxWidth().padding(top = 8.dp))
        Image(
            painter = painterResource(feedbackData.imageRes),
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp).size(160.dp),
        )
        showInfoCard(
            feedbackData.descriptionBackgroundColor.value.toLong(),
            feedbackData.descriptionEmoji,
            feedbackData.descriptionTitle,
            feedbackData.descriptionMessage,
            shown,
            Modifier.fillMaxWidth().padding(top = 16.dp),
        )
        showFeedbackDetails(feedbackData, Modifier.fillMaxWidth().padding(top = 16.dp), shown)
    }
}

/** The detail rows of the feedback, one per item, shown while [expanded]. */
@Composable
fun showFeedbackDetails(feedbackData: UserFeedbackData, modifier: Modifier, expanded: Boolean) {
    AnimatedVisibility(visible = expanded, modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            feedbackData.items.forEach { item ->
                showResultRow(item, Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * A rounded card in [backgroundColor] (a Color's value) with the emoji beside the title and the
 * message under the title (PairedButtonsContent's constraints), shown while [visible].
 */
@Composable
fun showInfoCard(
    backgroundColor: Long,
    emoji: String,
    title: String,
    message: String,
    visible: Boolean,
    modifier: Modifier,
) {
    AnimatedVisibility(visible = visible, modifier = modifier) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(backgroundColor.toULong()), RoundedCornerShape(16.dp))
                .padding(16.dp),
        ) {
            val (emojiRef, titleRef, messageRef) = createRefs()
            Text(
                text = emoji,
                modifier = Modifier.constrainAs(emojiRef, { TopConstraintLambda(titleRef).invoke(this) }),
                style = LocalOnBoardingTypography.current.body1,
            )
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef, { MiddleConstraintLambda(emojiRef).invoke(this) }),
                color = LocalOnBoardingColors.current.textMainBlack,
                style = LocalOnBoardingTypography.current.body3.semiBold(),
            )
            Text(
                text = message,
                modifier = Modifier.constrainAs(messageRef, { BottomConstraintLambda(titleRef).invoke(this) }),
                color = LocalOnBoardingColors.current.textMainBlack,
                style = LocalOnBoardingTypography.current.caption1,
            )
        }
    }
}

/** One feedback item: its icon, then its title over its content. */
@Composable
fun showResultRow(item: UserFeedbackData.Item, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                color = LocalOnBoardingColors.current.textMainWhite,
                style = LocalOnBoardingTypography.current.body3.semiBold(),
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = item.content,
                color = LocalOnBoardingColors.current.textGrayLight,
                style = LocalOnBoardingTypography.current.caption1.withFontStyleNormal(),
            )
        }
    }
}

/** The title of the BMI block. */
@Composable
fun showBmiHeader(bmi: Double, modifier: Modifier) {
    Text(
        text = stringResource(R.string.bmi_header_title),
        modifier = modifier,
        color = LocalOnBoardingColors.current.textMainWhite,
        style = LocalOnBoardingTypography.current.h3,
    )
}

/**
 * The BMI gauge (BmiBoxContent): the badge and marker sit at the BMI's place between
 * GAUGE_MIN_BMI and GAUGE_MAX_BMI, held at the ends.
 */
@Composable
fun showBmiGauge(bmi: Double, modifier: Modifier) {
    val fraction = ((bmi - GAUGE_MIN_BMI) / (GAUGE_MAX_BMI - GAUGE_MIN_BMI)).coerceIn(0.0, 1.0).toFloat()
    val content = remember(fraction, bmi) { BmiBoxContent(fraction, bmi, bmiRanges) }
    BoxWithConstraints(modifier = modifier) {
        content(this)
    }
}
