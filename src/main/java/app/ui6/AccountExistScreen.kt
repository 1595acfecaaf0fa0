package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.auth.YesNoOption as ConfirmChoiceAction
import app.billing.ui2.rememberBillingConfig
import app.effects.accountAnswerHandler
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding.ui.TextButton
import app.onboarding6.OnboardingQuestion
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import onboarding4.ScreenData

// misc: the ACCOUNT_EXIST_A screen, MessageWithActions and ScreenWithData moved out of
// app/ui6/DialogComposables2.kt (listed for its NPS half).

/**
 * Shows an image, a header, the given message and two choice buttons in a row.
 */
@Composable
internal fun MessageWithActions(
    message: String,
    modifier: Modifier = Modifier,
    onChoice: (ConfirmChoiceAction) -> Unit
) {
    // The three equal weights split the free height evenly around the header and message.
    Column(modifier = modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(
                R.drawable.ic_authentication_message
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        TextComposable(
            text = stringResource(R.string.icon_header_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 20.dp),
            color = LocalOnBoardingColors.current.textGrayLight,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = LocalOnBoardingTypography.current.h2,
        )

        Spacer(modifier = Modifier.weight(1f))

        TextComposable(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = LocalOnBoardingColors.current.textMainWhite,
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = LocalOnBoardingTypography.current.body1,
        )

        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Equal weights give both choice buttons the same width. They map to Yes and No
            // respectively.
            TextButton(
                text = stringResource(ConfirmChoiceAction.YES.titleRes),
                modifier = Modifier.weight(1f),
                onClick = { onChoice(ConfirmChoiceAction.YES) }
            )
            TextButton(
                text = stringResource(ConfirmChoiceAction.NO.titleRes),
                modifier = Modifier.weight(1f),
                onClick = { onChoice(ConfirmChoiceAction.NO) }
            )
        }
    }
}

@Composable
internal fun ScreenWithData(screenData: ScreenData) {
    val context = LocalContext.current
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        // The answer buttons move the flow on, so the frame draws no continue button.
        config = BaseOnBoardingBuilderScreenConfig(hasContinueButton = false),
        content = {
            // app.language.ScreenContentLambda case 11: the config's title modification, by default
            // HAVE_ACCOUNT, is the question asked.
            val accountStatus = screenData.getActualScreenConfig()?.titleModification ?: OnboardingQuestion.HAVE_ACCOUNT
            val environment = rememberBillingConfig()
            val coroutineScope = rememberCoroutineScope()
            MessageWithActions(
                stringResource(accountStatus.titleRes),
                onChoice = accountAnswerHandler(this, coroutineScope, environment, context)
            )
        }
    )
}
